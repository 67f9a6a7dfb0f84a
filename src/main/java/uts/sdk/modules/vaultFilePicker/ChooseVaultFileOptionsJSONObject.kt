/*
 * JSON-object form of the choose options; chooseVaultFileByJs copies its lateinit directory and
 * wraps each UTSCallback in a typed lambda.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class ChooseVaultFileOptionsJSONObject : UTSJSONObject() {
    open lateinit var destinationDirectory: String
    open var success: UTSCallback? = null
    open var fail: UTSCallback? = null
    open var complete: UTSCallback? = null
}
