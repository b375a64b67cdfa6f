package com.jaldelin.androidbaselibrary.model.extension

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Convenience method for adding a Disposable to a CompositeDisposable.
 */
fun Disposable.disposeIn(compositeDisposable: CompositeDisposable) {
    // If the composite is already disposed, RxJava disposes this immediately instead of adding it.
    compositeDisposable.add(this)
}
