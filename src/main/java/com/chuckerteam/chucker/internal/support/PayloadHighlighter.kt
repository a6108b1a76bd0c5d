@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.chuckerteam.chucker.internal.support

import android.text.SpannableStringBuilder

/** Marks every occurrence of a search query in a payload, with the given colours. */
internal object PayloadHighlighter {
    fun highlightWithDefinedColors(
        text: String,
        search: String,
        backgroundColor: Int,
        foregroundColor: Int
    ): SpannableStringBuilder = text.highlightWithDefinedColors(search, backgroundColor, foregroundColor)
}
