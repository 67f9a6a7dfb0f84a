/*
 * Holds the required error code and message returned for a failed pick.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class VaultFilePickerFail(
    @JsonNotNull
    open var errCode: Number,
    @JsonNotNull
    open var errMsg: String
) : UTSObject() {}
