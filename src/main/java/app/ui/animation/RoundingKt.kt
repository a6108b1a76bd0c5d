/*
 * Sign tests, plus float rounding to an integer or to a fixed number of decimals as text.
 */
@file:JvmName("RoundingKt")

package app.ui.animation

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.roundToInt

fun isPositive(number: Int): Boolean {
	// Zero counts as positive here.
	return number >= 0
}

fun isNegative(number: Int): Boolean {
	return number < 0
}

fun round(value: Float): Int {
	// Halves round toward positive infinity: 2.5 gives 3, and -2.5 gives -2.
	return value.roundToInt()
}

fun roundToString(value: Float): String {
	// The float's decimal text is what gets rounded, so HALF_DOWN turns 2.25 into "2.2" and 2.26
	// into "2.3". toFloat keeps at least one decimal, so 2.0 prints as "2.0".
	return String.format(
			Locale.getDefault(),
			BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_DOWN).toFloat().toString()
	)
}

fun roundToString(value: Float, scale: Int): String {
	return String.format(
			Locale.getDefault(),
			BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_DOWN).toFloat().toString()
	)
}

fun roundToString(value: Float, scale: Int, locale: Locale): String {
	return String.format(
			locale,
			BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_DOWN).toFloat().toString()
	)
}
