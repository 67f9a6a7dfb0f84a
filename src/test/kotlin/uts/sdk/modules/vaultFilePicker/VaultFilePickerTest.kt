/*
 * Checks that, on this platform, choosing a file, making thumbnails and copying a chunk each
 * report failure and never success. Each one calls fail and then complete with the same object,
 * whose errCode is 1000.
 */
package uts.sdk.modules.vaultFilePicker

import io.dcloud.uts.UTSCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VaultFilePickerTest {
	/**
	 * All recorders append here in call order, so the list shows both which callbacks ran and
	 * their order.
	 */
	private val calls = ArrayList<Pair<String, Any?>>()

	private fun recorder(name: String) = object : UTSCallback() {
		override fun invoke(vararg args: Any?): Any? = calls.add(name to args[0])
	}

	private fun assertFailedThenCompleted() {
		assertEquals(listOf("fail", "complete"), calls.map { it.first })
		// `assertSame` requires the very same object to reach fail and complete, not merely equal
		// ones.
		assertSame(calls[0].second, calls[1].second)
		assertEquals(1000, (calls[0].second as VaultFilePickerFail).errCode)
		// Clearing the list lets each following call be checked on its own.
		calls.clear()
	}

	@Test
	fun everyCallFailsThenCompletes() {
		chooseVaultFileByJs(ChooseVaultFileOptionsJSONObject().apply {
			destinationDirectory = "/vault"
			success = recorder("success"); fail = recorder("fail"); complete = recorder("complete")
		})
		assertFailedThenCompleted()
		generateVaultMediaThumbnailsByJs(GenerateVaultMediaThumbnailsOptionsJSONObject().apply {
			sourcePath = "/in.jpg"; fileName = "in.jpg"; mimeType = "image/jpeg"; outputDirectory = "/thumbs"
			success = recorder("success"); fail = recorder("fail"); complete = recorder("complete")
		})
		assertFailedThenCompleted()
		copyVaultFileChunkByJs(CopyVaultFileChunkOptionsJSONObject().apply {
			sourcePath = "/in.bin"; targetPath = "/out.bin"; offset = 0; length = 1024
			success = recorder("success"); fail = recorder("fail"); complete = recorder("complete")
		})
		assertFailedThenCompleted()
	}
}
