/*
 * Options for copying a chunk from one file to another: sourcePath, targetPath, offset and length
 * are all required non-null values, while success, fail and complete are optional typed callbacks.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CopyVaultFileChunkOptions(
    @JsonNotNull
    open var sourcePath: String,
    @JsonNotNull
    open var targetPath: String,
    @JsonNotNull
    open var offset: Number,
    @JsonNotNull
    open var length: Number,
    open var success: ((res: VaultFileChunkCopySuccess) -> Unit)? = null,
    open var fail: ((res: VaultFilePickerFail) -> Unit)? = null,
    open var complete: ((res: UTSObject) -> Unit)? = null
) : UTSObject()
