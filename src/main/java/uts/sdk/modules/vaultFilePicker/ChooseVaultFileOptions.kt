/*
 * Holds the options for choosing a vault file: a required destination directory plus optional
 * success, fail and complete callbacks.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ChooseVaultFileOptions(
    @JsonNotNull
    open var destinationDirectory: String,
    open var success: ((res: VaultFilePickerSuccess) -> Unit)? = null,
    open var fail: ((res: VaultFilePickerFail) -> Unit)? = null,
    open var complete: ((res: UTSObject) -> Unit)? = null
) : UTSObject()
