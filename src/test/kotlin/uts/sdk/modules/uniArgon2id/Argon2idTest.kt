/*
 * Checks Argon2id key derivation through both the promise-based entry point and the native call
 * against one fixed reference hex string. It also checks how input is prepared: the seed is
 * trimmed and small parameters are raised to floors. Bad input is refused with UTSError through
 * the entry point and with IllegalArgumentException from the native call.
 */
package uts.sdk.modules.uniArgon2id

import com.welrovio.argon2.Argon2Native
import io.dcloud.uts.UTSError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Argon2idTest {
	private val seed = "correct horse battery"

	// "saltsalt12345678" in hex
	private val saltHex = "73616c7473616c743132333435363738"

	// Debian's argon2 -id -v 13 -t 2 -k 64 -p 2 -l 32, the seed on standard input and "saltsalt12345678" as salt.
	private val reference = "57d78a15377744e547343345f34e2375e98a997e09437adac6e8b25c3a8e5cb2"

	/**
	 * Awaiting inside `runBlocking` turns a rejected promise into an exception thrown here, which
	 * is what the `assertThrows` checks rely on.
	 */
	private fun derive(seed: String, saltHex: String, iterations: Number, memorySize: Number, parallelism: Number, hashLength: Number) =
		runBlocking { derivePrivateKeyByJs(seed, saltHex, iterations, memorySize, parallelism, hashLength).await() }

	@Test
	fun derivesTheReferenceKeyFromARecoverySeed() {
		// Iterations 2, memory 64, parallelism 2 and hash length 32 give a 32-byte key, shown as
		// 64 hex characters.
		assertEquals(reference, derive(seed, saltHex, 2, 64, 2, 32))
		assertEquals(reference, Argon2Native.derivePrivateKey(seed, saltHex, 2, 64, 2, 32))
	}

	@Test
	fun trimsTheSeedAndRaisesParametersToTheirFloors() {
		// Leading spaces and a trailing newline are removed before hashing, so the key matches the
		// reference.
		assertEquals(reference, derive("  $seed\n", saltHex, 2, 64, 2, 32))
		// Iterations 0, memory 1, parallelism 0 and hash length 1 are raised to 1, 8, 1 and 16, so
		// the result is a 16-byte key, which is 32 hex characters.
		val floored = derive(seed, saltHex, 0, 1, 0, 1)
		assertEquals(32, floored.length)
		assertEquals(derive(seed, saltHex, 1, 8, 1, 16), floored)
	}

	@Test
	fun refusesAnEmptySeedAndABadSalt() {
		// A seed of only spaces is empty once trimmed.
		assertThrows(UTSError::class.java) { derive("   ", saltHex, 2, 64, 2, 32) }
		// In order, a five-byte salt, an odd-length hex string of 33 digits and non-hex characters
		// are each refused.
		assertThrows(UTSError::class.java) { derive(seed, "0011223344", 2, 64, 2, 32) }
		assertThrows(UTSError::class.java) { derive(seed, saltHex + "a", 2, 64, 2, 32) }
		assertThrows(UTSError::class.java) { derive(seed, "zz" + saltHex, 2, 64, 2, 32) }
		// The native call throws IllegalArgumentException, so the UTSError above is raised by the
		// entry point's own wrapping.
		assertThrows(IllegalArgumentException::class.java) { Argon2Native.derivePrivateKey(seed, saltHex + "a", 2, 64, 2, 32) }
		assertThrows(IllegalArgumentException::class.java) { Argon2Native.derivePrivateKey(seed, "0011223344", 2, 64, 2, 32) }
	}
}
