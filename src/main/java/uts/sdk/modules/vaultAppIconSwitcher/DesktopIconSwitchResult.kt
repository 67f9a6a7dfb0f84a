/*
 * Result object returned by the icon-switching calls.
 */
package uts.sdk.modules.vaultAppIconSwitcher

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DesktopIconSwitchResult : UTSObject {
	@JsonNotNull
	var ok: Boolean = false

	@JsonNotNull
	var errCode: String

	@JsonNotNull
	var errMsg: String

	@JsonNotNull
	var activeVariant: String

	/**
	 * Every result built through response() in Index.kt carries false here.
	 */
	@JsonNotNull
	var canChangeAppName: Boolean = false

	constructor(ok: Boolean = false, errCode: String, errMsg: String, activeVariant: String, canChangeAppName: Boolean = false) : super() {
		this.ok = ok
		this.errCode = errCode
		this.errMsg = errMsg
		this.activeVariant = activeVariant
		this.canChangeAppName = canChangeAppName
	}
}
