/*
 * Turns any throwable into an ApiError and emits its message as a toast event.
 */
package sk.nortarix.extension

import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel
import sk.nortarix.model.pojo.ApiError

fun BaseViewModel.handleApiError(error: Throwable) {
    ApiError.from(error).apply {
        toastEvent.next(message)
    }
}
