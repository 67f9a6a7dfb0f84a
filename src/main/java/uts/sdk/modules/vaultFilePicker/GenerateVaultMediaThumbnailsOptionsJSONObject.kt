/*
 * JSON-object form of the thumbnail options; reading any of its four lateinit strings before it is
 * set throws UninitializedPropertyAccessException, and each UTSCallback gets wrapped in a lambda.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class GenerateVaultMediaThumbnailsOptionsJSONObject : UTSJSONObject() {
    open lateinit var sourcePath: String
    open lateinit var fileName: String
    open lateinit var mimeType: String
    open lateinit var outputDirectory: String
    open var success: UTSCallback? = null
    open var fail: UTSCallback? = null
    open var complete: UTSCallback? = null
}
