// Stands in for Places' AutocompletePrediction: a suggested place's id and full text, the part matching the query
// marked with the given style.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

class AutocompletePrediction(val placeId: String, private val fullText: String, private val matchStart: Int, private val matchEnd: Int) {
    fun getFullText(matchStyle: CharacterStyle?): SpannableString = SpannableString(fullText).apply {
        if (matchStyle != null) setSpan(matchStyle, matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
