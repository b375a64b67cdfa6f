/*
 * RxJava Single helpers that run work on the io scheduler, deliver results on the main thread,
 * mirror loading state to a view model or a view, and subscribe with errors passed to the view
 * model. A typical chain is handleAll followed by subscribeSafe.
 */
package sk.nortarix.extension

import android.view.View
import com.jaldelin.androidbaselibrary.model.ScreenState
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrGone
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.schedulers.Schedulers

/**
 * handleBase comes first so the success and error callbacks added by handleLoading run after
 * observeOn, on the main thread.
 */
fun <T> Single<T>.handleAll(viewModel: BaseViewModel, blocking: Boolean = true) = handleBase().handleLoading(viewModel, blocking)

fun <T> Single<T>.handleBase() = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * blocking chooses LOADING_BLOCKING over LOADING; both success and error return the state to
 * CONTENT.
 */
fun <T> Single<T>.handleLoading(viewModel: BaseViewModel, blocking: Boolean = true) = doOnSubscribe { viewModel.state.value = if (blocking) ScreenState.LOADING_BLOCKING else ScreenState.LOADING }
        .doOnSuccess { viewModel.state.value = ScreenState.CONTENT }
        .doOnError { viewModel.state.value = ScreenState.CONTENT }

fun <T> Single<T>.handleLoading(loadingView: View, animated: Boolean = true) = doOnSubscribe { loadingView.setVisibleOrGone(true, animated) }
        .doOnSuccess { loadingView.setVisibleOrGone(false, animated) }
        .doOnError { loadingView.setVisibleOrGone(false, animated) }

/**
 * The returned Disposable should be kept so the subscription can be cancelled; errors are printed
 * and then given to handleApiError.
 */
@CheckReturnValue
fun <T> Single<T>.subscribeSafe(viewModel: BaseViewModel, onSuccess: (t: T) -> Unit) = subscribe(
        { onSuccess(it) },
        {
            it.printStackTrace()
            viewModel.handleApiError(it)
        })
