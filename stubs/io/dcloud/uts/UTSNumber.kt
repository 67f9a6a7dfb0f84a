// Stand-in for the app runtime's UTSNumber (io.dcloud.uts), which no registry serves: the script language's number rules.
package io.dcloud.uts

object UTSNumber {
	/** The leading digits that are valid in the radix, after blanks and a sign; NaN where there is none. */
	fun parseInt(text: String, radix: Number): Number {
		val source = text.trimStart()
		val sign = if (source.startsWith("-")) -1 else 1
		val digits = source.removePrefix(if (sign < 0) "-" else "+").takeWhile { Character.digit(it, radix.toInt()) >= 0 }
		if (digits == "") return Double.NaN
		return sign * digits.fold(0.0) { total, digit -> total * radix.toInt() + Character.digit(digit, radix.toInt()) }
	}

	fun isNaN(value: Number): Boolean = value.toDouble().isNaN()
}
