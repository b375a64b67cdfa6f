/*
 * Wraps one rating as a list row, using the rating's id as the row id.
 */
package sk.nortarix.viewModel.banknote

import androidx.lifecycle.ViewModel

import com.jaldelin.androidbaselibrary.model.HasId

import sk.nortarix.model.pojo.Rating

class RatingRowViewModel(
    val rating: Rating
) : ViewModel(), HasId {
    override val id get() = rating.id
}
