/*
 * Keychain-string stubs for Android: every function returns a fixed failure object with ok false
 * and errCode -1, ignoring its arguments, and the ByJs variants just delegate.
 */
package uts.sdk.modules.utsKeychainString

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO

fun setKeychainString(account: String, value: String): UTSJSONObject {
	return _uO(
		"ok" to false,
		"errCode" to -1,
		"errMsg" to "android not implemented in uts-keychain-string"
	)
}

/**
 * Unlike set and delete, this result also carries a null value field.
 */
fun getKeychainString(account: String): UTSJSONObject {
	return _uO(
		"ok" to false,
		"errCode" to -1,
		"value" to null,
		"errMsg" to "android not implemented in uts-keychain-string"
	)
}

fun deleteKeychainString(account: String): UTSJSONObject {
	return _uO(
		"ok" to false,
		"errCode" to -1,
		"errMsg" to "android not implemented in uts-keychain-string"
	)
}

fun setKeychainStringByJs(account: String, value: String): UTSJSONObject {
	return setKeychainString(account, value)
}

fun getKeychainStringByJs(account: String): UTSJSONObject {
	return getKeychainString(account)
}

fun deleteKeychainStringByJs(account: String): UTSJSONObject {
	return deleteKeychainString(account)
}
