/*
 * Checks desktop icon switching by reading the enabled state of the app's launcher components from
 * the package manager. Applying a variant enables that variant's alias and disables the other
 * aliases and the main launcher activity. An unknown name falls back to "default", which enables
 * the main activity again.
 */
package uts.sdk.modules.vaultAppIconSwitcher

import android.content.ComponentName
import android.content.pm.PackageManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DesktopIconSwitcherTest {
	/**
	 * Robolectric gives each test a new application, so every test starts from the "default" state
	 * checked first.
	 */
	private val app = RuntimeEnvironment.getApplication()

	/**
	 * Builds the component from the app's package name and a full class name, then reads its
	 * current enabled setting.
	 */
	private fun state(className: String) =
		app.packageManager.getComponentEnabledSetting(ComponentName(app.packageName, className))

	private fun apply(variant: String) = runBlocking { applyDesktopIconVariantByJs(variant).await() }

	@Test
	fun freshInstallReadsDefault() {
		val result = getActiveDesktopIconVariantByJs()
		assertTrue(result.ok)
		assertEquals("default", result.activeVariant)
	}

	@Test
	fun applyingAVariantEnablesOnlyItsAlias() {
		val shield = apply("shield")
		assertTrue(shield.ok)
		assertEquals("shield", shield.activeVariant)
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("uni.app.UNIB7411F1.VaultIconShieldAlias"))
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("uni.app.UNIB7411F1.VaultIconCalendarAlias"))
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("uni.app.UNIB7411F1.VaultIconVaultAlias"))
		// The main launcher activity is disabled as well, so the shield alias is the only enabled
		// entry.
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(MAIN_LAUNCHER_ACTIVITY))

		// Switching again and reading back shows that get reports the variant applied last.
		assertEquals("calendar", apply("calendar").activeVariant)
		assertEquals("calendar", getActiveDesktopIconVariantByJs().activeVariant)
	}

	@Test
	fun unknownVariantGoesBackToDefault() {
		// Applying "vault" first means the fallback must actively disable a previously enabled
		// alias.
		apply("vault")
		val result = apply("bogus")
		assertTrue(result.ok)
		assertEquals("default", result.activeVariant)
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(MAIN_LAUNCHER_ACTIVITY))
		// Each alias component name is the package name followed by its suffix.
		for (suffix in allAliasSuffixes()) {
			assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(app.packageName + suffix))
		}
	}
}
