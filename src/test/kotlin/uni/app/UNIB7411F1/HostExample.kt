/*
 * Runs the script-facing module entry points by name from the command line and prints each result.
 * The "calls" system property holds calls separated by ";", and each call holds a name and
 * positional string arguments separated by ",". `run` splits this text, `call` picks the entry
 * point and converts the arguments, and `toJSON` turns the value returned into text. Entry points
 * that return a promise are awaited. Entry points that report through success, fail and complete
 * callbacks print through `printer` instead and give back null.
 */
package uni.app.UNIB7411F1

import com.welrovio.argon2.Argon2Native
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.toJSON
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uts.sdk.modules.uniArgon2id.derivePrivateKeyByJs
import uts.sdk.modules.utsKeychainString.deleteKeychainStringByJs
import uts.sdk.modules.utsKeychainString.getKeychainStringByJs
import uts.sdk.modules.utsKeychainString.setKeychainStringByJs
import uts.sdk.modules.vaultAppIconSwitcher.applyDesktopIconVariantByJs
import uts.sdk.modules.vaultAppIconSwitcher.getActiveDesktopIconVariantByJs
import uts.sdk.modules.vaultFilePicker.ChooseVaultFileOptionsJSONObject
import uts.sdk.modules.vaultFilePicker.CopyVaultFileChunkOptionsJSONObject
import uts.sdk.modules.vaultFilePicker.GenerateVaultMediaThumbnailsOptionsJSONObject
import uts.sdk.modules.vaultFilePicker.chooseVaultFileByJs
import uts.sdk.modules.vaultFilePicker.copyVaultFileChunkByJs
import uts.sdk.modules.vaultFilePicker.generateVaultMediaThumbnailsByJs

/**
 * The start: plays the app's script layer in one app that Robolectric installs, calling the modules'
 * …ByJs entry points that -Dcalls names, for instance
 * mvn -q test -Dtest=HostExample -Dcalls="applyDesktopIconVariant,shield;getActiveDesktopIconVariant"
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
	/**
	 * Builds a callback that prints its label and only its first argument, so each success, fail
	 * or complete report shows up as one labelled line.
	 */
	private fun printer(label: String) = object : UTSCallback() {
		override fun invoke(vararg args: Any?): Any? = println("$label: ${args[0]}")
	}

	private fun call(name: String, a: List<String>): Any? = runBlocking {
		when (name) {
			"derivePrivateKey" -> derivePrivateKeyByJs(a[0], a[1], a[2].toDouble(), a[3].toDouble(), a[4].toDouble(), a[5].toDouble()).await()
			"argon2Native" -> Argon2Native.derivePrivateKey(a[0], a[1], a[2].toInt(), a[3].toInt(), a[4].toInt(), a[5].toInt())
			"getActiveDesktopIconVariant" -> getActiveDesktopIconVariantByJs()
			"applyDesktopIconVariant" -> applyDesktopIconVariantByJs(a[0]).await()
			"setKeychainString" -> setKeychainStringByJs(a[0], a[1])
			"getKeychainString" -> getKeychainStringByJs(a[0])
			"deleteKeychainString" -> deleteKeychainStringByJs(a[0])
			"chooseVaultFile" -> chooseVaultFileByJs(ChooseVaultFileOptionsJSONObject().apply {
				destinationDirectory = a[0]
				// `.let { null }` below throws away whatever the entry point returns, so these
				// calls print null and their real outcome comes only through the callbacks.
				success = printer("success"); fail = printer("fail"); complete = printer("complete")
			}).let { null }
			"generateVaultMediaThumbnails" -> generateVaultMediaThumbnailsByJs(GenerateVaultMediaThumbnailsOptionsJSONObject().apply {
				sourcePath = a[0]; fileName = a[1]; mimeType = a[2]; outputDirectory = a[3]
				success = printer("success"); fail = printer("fail"); complete = printer("complete")
			}).let { null }
			"copyVaultFileChunk" -> copyVaultFileChunkByJs(CopyVaultFileChunkOptionsJSONObject().apply {
				sourcePath = a[0]; targetPath = a[1]; offset = a[2].toDouble(); length = a[3].toDouble()
				success = printer("success"); fail = printer("fail"); complete = printer("complete")
			}).let { null }
			else -> throw IllegalArgumentException("unknown call $name")
		}
	}

	@Test
	fun run() {
		// An unset property gives an empty string, so nothing runs, and blank segments are
		// skipped, so a trailing ";" is harmless.
		for (line in System.getProperty("calls", "").split(";").filter { it.isNotBlank() }) {
			// There is no escaping, so an argument cannot contain a comma. Only the call name is
			// trimmed.
			val parts = line.split(",")
			// Any Throwable becomes "error: message", so one failing call does not stop the calls
			// after it.
			val result = try {
				toJSON(call(parts[0].trim(), parts.drop(1)))
			} catch (e: Throwable) {
				"error: " + e.message
			}
			println("$line -> $result")
		}
	}
}
