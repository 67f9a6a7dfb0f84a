/*
 * Derives a key from a recovery seed and a hex salt with Argon2id (version 1.3, Bouncy Castle) and
 * returns it as lowercase hex. derivePrivateKey checks and clamps its inputs on the calling
 * thread, then hashes on the "io" dispatcher and settles the promise on the "main" dispatcher. The
 * hex helpers convert the salt in and the hash out, and the JS entry point exposes the promise as
 * a Deferred.
 */
package uts.sdk.modules.uniArgon2id

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSNumber
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.toDeferred
import kotlinx.coroutines.Deferred
import org.bouncycastle.crypto.generators.Argon2BytesGenerator
import org.bouncycastle.crypto.params.Argon2Parameters

/**
 * Pairs are parsed in base 16, and values 128–255 land as negative bytes with the same bits, so
 * "ff" becomes -1.
 */
fun hexToBytes(hexText: String): ByteArray {
	val source = hexText.trim().toLowerCase()
	if (source == "" || source.length % 2 != 0) {
		throw UTSError("saltHex 无效")
	}

	val out = ByteArray(source.length / 2)
	for (i in 0 until source.length step 2) {
		val n = UTSNumber.parseInt(source.substring(i, i + 2), 16)
		if (UTSNumber.isNaN(n)) {
			throw UTSError("saltHex 无效")
		}
		out[i / 2] = n.toByte()
	}
	return out
}

/**
 * Masking with 0xFF undoes sign extension, so byte -1 gives 255 and then "ff". Single digits are
 * padded, so 10 gives "0a", and the output is always two characters per byte.
 */
fun bytesToHex(bytes: ByteArray): String {
	var out = ""
	for (i in bytes.indices) {
		val b = bytes[i].toInt() and 0xFF
		var s = b.toString(16)
		if (s.length == 1) {
			s = "0" + s
		}
		out += s
	}
	return out
}

/**
 * Validation errors are thrown directly, before any promise exists, so callers see a throw rather
 * than a rejection.
 */
fun derivePrivateKey(
	seed: String,
	saltHex: String,
	iterations: Number,
	memorySize: Number,
	parallelism: Number,
	hashLength: Number
): UTSPromise<String> {
	val seedValue = seed.trim()
	val saltHexValue = saltHex.trim()
	if (seedValue == "") {
		throw UTSError("Recovery Seed 不能为空")
	}
	// 16 hex characters decode to 8 bytes, the same minimum that is checked again after decoding.
	if (saltHexValue == "" || saltHexValue.length < 16 || saltHexValue.length % 2 != 0) {
		throw UTSError("saltHex 无效")
	}

	// Values below each floor are raised to it: iterations 0 becomes 1, memorySize 4 becomes 8 KB,
	// and hashLength 10 becomes 16. toInt truncates fractions, so 2.9 becomes 2.
	val safeIterations = if (iterations.toInt() < 1) 1 else iterations.toInt()
	val safeMemorySize = if (memorySize.toInt() < 8) 8 else memorySize.toInt()
	val safeParallelism = if (parallelism.toInt() < 1) 1 else parallelism.toInt()
	val safeHashLength = if (hashLength.toInt() < 16) 16 else hashLength.toInt()

	return UTSPromise<String>(fun(resolve, reject) {
		// Both success and failure are delivered back on the main dispatcher.
		UTSAndroid.getDispatcher("io").async({ _ ->
			try {
				val passwordBytes = seedValue.toByteArray(Charsets.UTF_8)
				val saltBytes = hexToBytes(saltHexValue)
				if (saltBytes.size < 8) {
					throw UTSError("Salt must be at least 8 bytes")
				}

				val params = Argon2Parameters.Builder(Argon2Parameters.ARGON2_id)
					.withVersion(Argon2Parameters.ARGON2_VERSION_13)
					.withIterations(safeIterations)
					.withMemoryAsKB(safeMemorySize)
					.withParallelism(safeParallelism)
					.withSalt(saltBytes)
					.build()

				val gen = Argon2BytesGenerator()
				gen.init(params)

				// The array length sets the key size, so hashLength 32 yields 64 hex characters.
				val out = ByteArray(safeHashLength)
				gen.generateBytes(passwordBytes, out)

				val result = bytesToHex(out)
				UTSAndroid.getDispatcher("main").async({ _ ->
					resolve(result)
				}, null)
			} catch (e: Throwable) {
				UTSAndroid.getDispatcher("main").async({ _ ->
					reject(e)
				}, null)
			}
		}, null)
	})
}

suspend fun derivePrivateKeyByJs(
	seed: String,
	saltHex: String,
	iterations: Number,
	memorySize: Number,
	parallelism: Number,
	hashLength: Number
): Deferred<String> {
	return derivePrivateKey(
		seed,
		saltHex,
		iterations,
		memorySize,
		parallelism,
		hashLength
	).toDeferred()
}
