/*
 * Swaps digit characters between ASCII and two sets of non-ASCII code points, and reads the
 * current keyboard language tag. Each conversion runs plain replace calls in turn. No replacement
 * output is an ASCII digit or another source character, so a later step never reconverts the
 * output of an earlier one.
 */
@file:JvmName("LocaleTextKt")

package app.ui.animation

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

fun String.convertToPersianNumber(): String {
    var textNumber = this

    textNumber = textNumber.replace("0", "\u0660")
    textNumber = textNumber.replace("1", "\u0661")
    textNumber = textNumber.replace("2", "\u0662")
    textNumber = textNumber.replace("3", "\u0663")
    textNumber = textNumber.replace("4", "\u06f4")
    textNumber = textNumber.replace("5", "\u06f5")
    textNumber = textNumber.replace("6", "\u06f6")
    textNumber = textNumber.replace("7", "\u0667")
    textNumber = textNumber.replace("8", "\u0668")
    textNumber = textNumber.replace("9", "\u0669")

    return textNumber
}

fun String.convertToArabicNumber(): String {
    var textNumber = this.convertToPersianNumber()

    textNumber = textNumber.replace("\u06f4", "\u0664")
    textNumber = textNumber.replace("\u06f5", "\u0665")
    textNumber = textNumber.replace("\u06f6", "\u0666")

    return textNumber
}

fun String.convertToEnglishNumber(): String {
    var textNumber = this
    textNumber = textNumber.replace("\u0660", "0")
    textNumber = textNumber.replace("\u0661", "1")
    textNumber = textNumber.replace("\u0662", "2")
    textNumber = textNumber.replace("\u0663", "3")
    // Both forms of 4, 5 and 6 map back, so the output of either conversion returns to ASCII.
    // Other characters pass through unchanged.
    textNumber = textNumber.replace("\u06f4", "4")
    textNumber = textNumber.replace("\u0664", "4")
    textNumber = textNumber.replace("\u06f5", "5")
    textNumber = textNumber.replace("\u0665", "5")
    textNumber = textNumber.replace("\u06f6", "6")
    textNumber = textNumber.replace("\u0666", "6")
    textNumber = textNumber.replace("\u0667", "7")
    textNumber = textNumber.replace("\u0668", "8")
    textNumber = textNumber.replace("\u0669", "9")
    return textNumber
}


fun View.getCurrentInputLanguage(): String {
    // API 24 and up use languageTag. Older versions fall back to the subtype's locale string.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val imm = this.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        val ism = imm.getCurrentInputMethodSubtype()
        ism.languageTag
    } else {
        val imm = this.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        val ism = imm.getCurrentInputMethodSubtype()
        ism.locale
    }
}
