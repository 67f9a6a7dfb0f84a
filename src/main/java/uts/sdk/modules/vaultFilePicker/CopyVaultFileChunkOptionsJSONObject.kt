/*
 * JSON-object form of the chunk copy options; its four lateinit fields must be set before
 * copyVaultFileChunkByJs reads them, or Kotlin throws UninitializedPropertyAccessException.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class CopyVaultFileChunkOptionsJSONObject : UTSJSONObject() {
    open lateinit var sourcePath: String
    open lateinit var targetPath: String
    open lateinit var offset: Number
    open lateinit var length: Number
    open var success: UTSCallback? = null
    open var fail: UTSCallback? = null
    open var complete: UTSCallback? = null
}
