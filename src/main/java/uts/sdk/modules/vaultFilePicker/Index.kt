/*
 * Exposes three vault file operations, each as a typed function value plus a ByJs variant taking a
 * UTSJSONObject subclass. Each ByJs variant copies its fields into the typed options class and
 * wraps every UTSCallback in a forwarding lambda, so both entry points behave the same. On Android
 * each typed function builds a failure with code 1000 and calls fail, then complete, with that one
 * object.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.UTSObject

/**
 * Packs a code and message into the VaultFilePickerFail that all three operations hand to their
 * callbacks.
 */
fun buildFailure(errCode: Number, errMsg: String): VaultFilePickerFail {
    return VaultFilePickerFail(
        errCode = errCode,
        errMsg = errMsg
    )
}

/**
 * Calls fail before complete and gives both the same object; a null callback is simply skipped.
 */
fun emitFailure(options: ChooseVaultFileOptions, errCode: Number, errMsg: String) {
    val fail = buildFailure(errCode, errMsg)
    options.fail?.invoke(fail)
    options.complete?.invoke(fail)
}

fun emitThumbnailFailure(options: GenerateVaultMediaThumbnailsOptions, errCode: Number, errMsg: String) {
    val fail = buildFailure(errCode, errMsg)
    options.fail?.invoke(fail)
    options.complete?.invoke(fail)
}

/**
 * Declared as a function value rather than a fun; it reports code 1000 without reading
 * destinationDirectory.
 */
val chooseVaultFile: (options: ChooseVaultFileOptions) -> Unit = fun(options: ChooseVaultFileOptions) {
    emitFailure(options, 1000, "android not implemented in vault-file-picker")
}

/**
 * Reading options.destinationDirectory throws if that lateinit field was never set, before any
 * callback can run.
 */
fun chooseVaultFileByJs(options: ChooseVaultFileOptionsJSONObject) {
    chooseVaultFile(
        ChooseVaultFileOptions(
            destinationDirectory = options.destinationDirectory,
            success = fun(res: VaultFilePickerSuccess) {
                options.success?.invoke(res)
            },
            fail = fun(res: VaultFilePickerFail) {
                options.fail?.invoke(res)
            },
            complete = fun(res: UTSObject) {
                // complete receives whatever the typed function passes, which on failure is the
                // VaultFilePickerFail itself.
                options.complete?.invoke(res)
            }
        )
    )
}

val generateVaultMediaThumbnails: (options: GenerateVaultMediaThumbnailsOptions) -> Unit = fun(options: GenerateVaultMediaThumbnailsOptions) {
    emitThumbnailFailure(options, 1000, "android not implemented in vault-file-picker")
}

fun generateVaultMediaThumbnailsByJs(options: GenerateVaultMediaThumbnailsOptionsJSONObject) {
    generateVaultMediaThumbnails(
        GenerateVaultMediaThumbnailsOptions(
            sourcePath = options.sourcePath,
            fileName = options.fileName,
            mimeType = options.mimeType,
            outputDirectory = options.outputDirectory,
            success = fun(res: VaultMediaThumbnailSuccess) {
                options.success?.invoke(res)
            },
            fail = fun(res: VaultFilePickerFail) {
                options.fail?.invoke(res)
            },
            complete = fun(res: UTSObject) {
                options.complete?.invoke(res)
            }
        )
    )
}

/**
 * Builds and emits the failure inline instead of through a helper, keeping the fail-then-complete
 * order.
 */
val copyVaultFileChunk: (options: CopyVaultFileChunkOptions) -> Unit = fun(options: CopyVaultFileChunkOptions) {
    val fail = buildFailure(1000, "android not implemented in vault-file-picker")
    options.fail?.invoke(fail)
    options.complete?.invoke(fail)
}

/**
 * offset and length pass through as Number values unchanged; nothing here checks their range or
 * sign.
 */
fun copyVaultFileChunkByJs(options: CopyVaultFileChunkOptionsJSONObject) {
    copyVaultFileChunk(
        CopyVaultFileChunkOptions(
            sourcePath = options.sourcePath,
            targetPath = options.targetPath,
            offset = options.offset,
            length = options.length,
            success = fun(res: VaultFileChunkCopySuccess) {
                options.success?.invoke(res)
            },
            fail = fun(res: VaultFilePickerFail) {
                options.fail?.invoke(res)
            },
            complete = fun(res: UTSObject) {
                options.complete?.invoke(res)
            }
        )
    )
}
