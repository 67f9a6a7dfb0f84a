/*
 * Describes one thumbnail file with its variant label, locations, size and MIME type; every field
 * is a required constructor argument without a default.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class VaultMediaThumbnail(
    @JsonNotNull
    open var variant: String,
    @JsonNotNull
    open var fileName: String,
    @JsonNotNull
    open var path: String,
    @JsonNotNull
    open var tempFilePath: String,
    @JsonNotNull
    open var size: Number,
    @JsonNotNull
    open var mimeType: String
) : UTSObject() {}
