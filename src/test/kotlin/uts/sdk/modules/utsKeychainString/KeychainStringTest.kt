/*
 * Checks that, on this platform, set, get and delete all answer with ok false and errCode -1. Get
 * still carries a "value" key, set to null.
 */
package uts.sdk.modules.utsKeychainString

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeychainStringTest {
	@Test
	fun answersNotImplementedOnAndroid() {
		for (result in listOf(setKeychainStringByJs("main", "secret"), getKeychainStringByJs("main"), deleteKeychainStringByJs("main"))) {
			assertEquals(false, result["ok"])
			assertEquals(-1, result["errCode"])
		}
		val read = getKeychainStringByJs("main")
		// `containsKey` tells a key that is present but null apart from a key that is absent.
		assertTrue(read.containsKey("value") && read["value"] == null)
	}
}
