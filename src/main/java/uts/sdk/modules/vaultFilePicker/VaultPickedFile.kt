/*
 * Describes one picked file's name, locations, size and type; no field has a default, so callers
 * must supply all five.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class VaultPickedFile(
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var path: String,
    @JsonNotNull
    open var tempFilePath: String,
    @JsonNotNull
    open var size: Number,
    @JsonNotNull
    open var type: String
) : UTSObject() {}
