/*
 * Success result of a chunk copy: a status code, an optional message, the target path and the
 * count of bytes written.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class VaultFileChunkCopySuccess(
    @JsonNotNull
    open var errCode: Number,
    open var errMsg: String? = null,
    @JsonNotNull
    open var targetPath: String,
    @JsonNotNull
    open var bytesWritten: Number
) : UTSObject()
