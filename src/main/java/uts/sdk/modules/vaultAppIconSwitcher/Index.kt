/*
 * Switches the launcher icon by enabling one activity alias, named as the package name plus a
 * fixed suffix, and disabling the other aliases and the main launcher activity. The current
 * variant is read back by probing each alias's enabled state. Every outcome, failures included, is
 * returned as a DesktopIconSwitchResult rather than thrown or rejected.
 */
package uts.sdk.modules.vaultAppIconSwitcher

import android.content.ComponentName
import android.content.pm.PackageManager
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.toDeferred
import kotlinx.coroutines.Deferred

/**
 * This entry is enabled only for the "default" variant.
 */
val MAIN_LAUNCHER_ACTIVITY = "io.dcloud.PandoraEntry"

fun response(ok: Boolean, errCode: String, errMsg: String, activeVariant: String): DesktopIconSwitchResult {
	return DesktopIconSwitchResult(ok, errCode, errMsg, activeVariant, false)
}

/**
 * Any unknown value, including an empty string, falls back to "default", so passing "foo" restores
 * the standard icon.
 */
fun normalizeVariant(variant: String): String {
	if (variant == "shield" || variant == "calendar" || variant == "vault") return variant
	return "default"
}

/**
 * "default" maps to an empty suffix, but callers only build a component from it for non-default
 * variants.
 */
fun aliasSuffixForVariant(variant: String): String {
	if (variant == "shield") return ".VaultIconShieldAlias"
	if (variant == "calendar") return ".VaultIconCalendarAlias"
	if (variant == "vault") return ".VaultIconVaultAlias"
	return ""
}

fun variantForAliasSuffix(aliasSuffix: String): String {
	if (aliasSuffix == ".VaultIconShieldAlias") return "shield"
	if (aliasSuffix == ".VaultIconCalendarAlias") return "calendar"
	if (aliasSuffix == ".VaultIconVaultAlias") return "vault"
	return "default"
}

fun allAliasSuffixes(): UTSArray<String> {
	return _uA(
		".VaultIconShieldAlias",
		".VaultIconCalendarAlias",
		".VaultIconVaultAlias"
	)
}

/**
 * state is compared as a Double because it arrives as a Number. Only the explicit ENABLED state
 * counts, so COMPONENT_ENABLED_STATE_DEFAULT reads as not enabled.
 */
fun isEnabledState(state: Number): Boolean {
	return state.toDouble() == PackageManager.COMPONENT_ENABLED_STATE_ENABLED.toDouble()
}

fun getPackageName(): String {
	val context = UTSAndroid.getAppContext() ?: return ""
	return context.getPackageName()
}

fun buildComponent(packageName: String, className: String): ComponentName {
	return ComponentName(packageName, className)
}

/**
 * The first explicitly enabled alias wins, in the order shield, calendar, vault: if both shield
 * and vault are enabled, this returns "shield".
 */
fun getActiveVariantByPackage(packageName: String): String {
	val context = UTSAndroid.getAppContext() ?: return "default"
	val packageManager = context.getPackageManager()
	val suffixes = allAliasSuffixes()

	for (i in suffixes.indices) {
		val suffix = suffixes[i]
		val component = buildComponent(packageName, packageName + suffix)
		val state = packageManager.getComponentEnabledSetting(component)
		if (isEnabledState(state)) {
			return variantForAliasSuffix(suffix)
		}
	}

	return "default"
}

/**
 * DONT_KILL_APP keeps the app's process alive while the change applies.
 */
fun setComponentState(packageManager: PackageManager, component: ComponentName, enabled: Boolean) {
	val newState = if (enabled) {
		PackageManager.COMPONENT_ENABLED_STATE_ENABLED
	} else {
		PackageManager.COMPONENT_ENABLED_STATE_DISABLED
	}

	packageManager.setComponentEnabledSetting(
		component,
		newState,
		PackageManager.DONT_KILL_APP
	)
}

fun hasComponent(packageManager: PackageManager, component: ComponentName): Boolean {
	try {
		// MATCH_DISABLED_COMPONENTS lets disabled aliases still be found; any exception counts as
		// the alias being absent.
		packageManager.getActivityInfo(component, PackageManager.MATCH_DISABLED_COMPONENTS)
		return true
	} catch (e: Throwable) {
		return false
	}
}

/**
 * All three aliases must be declared; one missing gives false.
 */
fun hasIconAliases(packageManager: PackageManager, packageName: String): Boolean {
	val suffixes = allAliasSuffixes()
	for (i in suffixes.indices) {
		val suffix = suffixes[i]
		val component = buildComponent(packageName, packageName + suffix)
		if (!hasComponent(packageManager, component)) {
			return false
		}
	}
	return true
}

fun getActiveDesktopIconVariant(): DesktopIconSwitchResult {
	val packageName = getPackageName()
	if (packageName == "") {
		return response(
			false,
			"UNSUPPORTED",
			"当前 Android 环境不可用",
			"default"
		)
	}

	// The context is fetched again because getPackageName collapses a null context into an empty
	// string.
	val context = UTSAndroid.getAppContext()
	if (context == null) {
		return response(
			false,
			"UNSUPPORTED",
			"当前 Android 环境不可用",
			"default"
		)
	}

	val packageManager = context.getPackageManager()
	if (!hasIconAliases(packageManager, packageName)) {
		return response(
			false,
			"ALIAS_NOT_REGISTERED",
			"当前基座未包含桌面图标配置，请重新运行到手机或重新打包",
			"default"
		)
	}

	return response(true, "", "", getActiveVariantByPackage(packageName))
}

/**
 * The promise only ever resolves; failures come back with ok false and an error code.
 */
fun applyDesktopIconVariant(variant: String): UTSPromise<DesktopIconSwitchResult> {
	val normalizedVariant = normalizeVariant(variant)

	return UTSPromise<DesktopIconSwitchResult>(fun(resolve, reject) {
		try {
			val context = UTSAndroid.getAppContext()
			if (context == null) {
				resolve(response(false, "UNSUPPORTED", "当前 Android 环境不可用", "default"))
				return
			}

			val packageName = context.getPackageName()
			val packageManager = context.getPackageManager()
			val suffixes = allAliasSuffixes()
			val activeSuffix = aliasSuffixForVariant(normalizedVariant)
			val launcherComponent = buildComponent(packageName, MAIN_LAUNCHER_ACTIVITY)
			if (!hasIconAliases(packageManager, packageName)) {
				resolve(response(
					false,
					"ALIAS_NOT_REGISTERED",
					"当前基座未包含桌面图标配置，请重新运行到手机或重新打包",
					getActiveVariantByPackage(packageName)
				))
				return
			}

			// The launcher is enabled before the aliases are disabled, so at no point are all
			// entries off.
			if (normalizedVariant == "default") {
				setComponentState(packageManager, launcherComponent, true)
				for (i in suffixes.indices) {
					val disableComponent = buildComponent(packageName, packageName + suffixes[i])
					setComponentState(packageManager, disableComponent, false)
				}

				resolve(response(true, "", "", "default"))
				return
			}

			// The target alias is enabled first and the launcher disabled last, keeping some entry
			// enabled throughout.
			val activeComponent = buildComponent(packageName, packageName + activeSuffix)
			setComponentState(packageManager, activeComponent, true)
			for (i in suffixes.indices) {
				val suffix = suffixes[i]
				if (suffix == activeSuffix) continue
				val disableComponent = buildComponent(packageName, packageName + suffix)
				setComponentState(packageManager, disableComponent, false)
			}

			setComponentState(packageManager, launcherComponent, false)

			// The variant reported here is read back from the package manager, not taken from the
			// request.
			resolve(response(true, "", "", getActiveVariantByPackage(packageName)))
		} catch (e: Throwable) {
			// The exception's text becomes errMsg, and activeVariant is reported as "default"
			// whatever the actual state.
			resolve(response(false, "SET_ICON_FAILED", "" + e, "default"))
		}
	})
}

fun getActiveDesktopIconVariantByJs(): DesktopIconSwitchResult {
	return getActiveDesktopIconVariant()
}

suspend fun applyDesktopIconVariantByJs(variant: String): Deferred<DesktopIconSwitchResult> {
	return applyDesktopIconVariant(variant).toDeferred()
}
