/*
 * Wraps a thumbnail result: errCode and the thumbnails array are required, while errMsg defaults
 * to null.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class VaultMediaThumbnailSuccess(
    @JsonNotNull
    open var errCode: Number,
    open var errMsg: String? = null,
    @JsonNotNull
    open var thumbnails: UTSArray<VaultMediaThumbnail>
) : UTSObject() {}
