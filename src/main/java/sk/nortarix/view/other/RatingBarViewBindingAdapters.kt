/*
 * Two-way data binding for RatingBarView's rating attribute: a tap calls the binding listener,
 * which reads the value back through getRating.
 */
@file:JvmName("RatingBarViewKt")

package sk.nortarix.view.other

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter("ratingAttrChanged")
fun setListener(
    view: RatingBarView,
    listener: InverseBindingListener?
) {
    if (listener != null)
        view.onRatingChanged {
            listener.onChange()
        }
}

@BindingAdapter("rating")
fun setRating(
    view: RatingBarView,
    value: Int
) {
    // Skipping an equal value avoids redrawing the stars when binding writes the value back.
    if (view.rating != value)
        view.rating = value
}

@InverseBindingAdapter(attribute = "rating")
fun getRating(view: RatingBarView): Int = view.rating
