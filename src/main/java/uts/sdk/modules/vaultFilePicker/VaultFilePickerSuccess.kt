/*
 * Result of a successful pick: errCode and a single file are required, while the message and file
 * list default to null.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class VaultFilePickerSuccess(
    @JsonNotNull
    open var errCode: Number,
    open var errMsg: String? = null,
    @JsonNotNull
    open var file: VaultPickedFile,
    open var files: UTSArray<VaultPickedFile>? = null
) : UTSObject() {}
