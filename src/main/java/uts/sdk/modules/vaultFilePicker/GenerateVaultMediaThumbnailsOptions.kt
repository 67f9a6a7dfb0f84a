/*
 * Options passed to generateVaultMediaThumbnails: the source path, file name, MIME type and output
 * directory are required strings, and success, fail and complete are optional callbacks typed to
 * their results.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GenerateVaultMediaThumbnailsOptions(
    @JsonNotNull
    open var sourcePath: String,
    @JsonNotNull
    open var fileName: String,
    @JsonNotNull
    open var mimeType: String,
    @JsonNotNull
    open var outputDirectory: String,
    open var success: ((res: VaultMediaThumbnailSuccess) -> Unit)? = null,
    open var fail: ((res: VaultFilePickerFail) -> Unit)? = null,
    open var complete: ((res: UTSObject) -> Unit)? = null
) : UTSObject()
