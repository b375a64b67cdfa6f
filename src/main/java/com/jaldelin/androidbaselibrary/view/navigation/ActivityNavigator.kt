/*
 * Starts other activities from the BaseActivity returned by getActivity, which is called again on
 * each use rather than kept. Both switch overloads build an Intent and pass it to switchActivity,
 * which sets flags, starts the activity, plays a transition and can finish the caller. Result
 * requests add a callback to the activity's onActivityResultCallbacks before starting with request
 * code 42, and the callback takes itself out when that code comes back. pop asks the activity's
 * fragmentNavigator first and finishes the activity only when that returns false.
 */
package com.jaldelin.androidbaselibrary.view.navigation

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.jaldelin.androidbaselibrary.R
import com.jaldelin.androidbaselibrary.view.activity.BaseActivity
import kotlin.reflect.KClass

open class ActivityNavigator(
    val getActivity: () -> BaseActivity<*>
){

    enum class AnimationType {
        HORIZONTAL, VERTICAL, NONE
    }

    fun <TActivity : BaseActivity<Unit>, TOutput> switchActivityForResult(
        activityClass: KClass<TActivity>,
        onResult: (TOutput) -> Unit){
        // Passes Unit as the input, so activities that take no input share the typed path below.
        switchActivityForResult(activityClass, Unit, onResult)
    }

    fun <TActivity : BaseActivity<TInput>, TInput, TOutput> switchActivityForResult(
        activityClass: KClass<TActivity>,
        input: TInput,
        onResult: (TOutput) -> Unit){

        val intent: Intent = BaseActivity.createIntent(getActivity(), activityClass, input)
        // Declared before it is assigned so the lambda can refer to itself when it removes itself
        // from the list.
        lateinit var callback: (Int, Int, Intent?) -> Unit

        // The callback removes itself once the result for its request has come back
        callback = { requestCode, resultCode, data ->
            if (requestCode == 42) {
                // Only RESULT_OK calls onResult. A cancelled result ends the request too, so the
                // callback is removed either way.
                if (resultCode == Activity.RESULT_OK) {
                    // The value is read from the extra stored under BaseActivity.RESULT_KEY; when
                    // data is null the cast is applied to null.
                    val result: TOutput = data?.getSerializableExtra(BaseActivity.RESULT_KEY) as TOutput
                    onResult(result)
                }
                // Removing the callback after the first result keeps a later result with code 42
                // from reaching this onResult again.
                getActivity().onActivityResultCallbacks.remove(callback)
            }
        }

        // Added before the start so the callback is already listening when the result comes back;
        // the 42 here must match the code checked in the callback.
        getActivity().onActivityResultCallbacks.add(callback)
        getActivity().startActivityForResult(intent, 42)
    }

    fun <TActivity : BaseActivity<TInput>, TInput> switch(activityClass: KClass<TActivity>,
                                                          input: TInput,
                                                          noHistory: Boolean = true,
                                                          closeCurrentActivity: Boolean = false,
                                                          animation: AnimationType = AnimationType.HORIZONTAL){
        switchActivity(BaseActivity.createIntent(getActivity(), activityClass, input), noHistory, closeCurrentActivity, animation)
    }

    fun <T : BaseActivity<Unit>> switch(
        activityClass: KClass<T>,
        noHistory: Boolean = true,
        closeCurrentActivity: Boolean = false,
        animation: AnimationType = AnimationType.HORIZONTAL
    ) {
        // Builds a plain Intent with no input extra, unlike the typed overload, which goes through
        // BaseActivity.createIntent.
        switchActivity(
            Intent(getActivity(), activityClass.java),
            noHistory,
            closeCurrentActivity,
            animation
        )
    }

    open fun pop(){
        // With two fragment back stack entries the fragment navigator handles the back press; with
        // one or none it returns false and the whole activity is finished.
        if (!getActivity().fragmentNavigator.pop()) getActivity().finish()
    }

    private fun switchActivity(intent: Intent,
                               noHistory: Boolean = true,
                               closeCurrentActivity: Boolean = false,
                               animation: AnimationType = AnimationType.HORIZONTAL){
        // With noHistory both CLEAR_TOP and NEW_TASK are added, so a matching activity already on
        // the stack has the ones above it cleared.
        if (noHistory) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        val bundle = ActivityOptionsCompat.makeBasic().toBundle()
        ActivityCompat.startActivity(getActivity(), intent ,bundle)

        // overridePendingTransition comes after the start call so it applies to that transition;
        // NONE leaves the platform default.
        when (animation){
            AnimationType.HORIZONTAL -> getActivity().overridePendingTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
            AnimationType.VERTICAL -> getActivity().overridePendingTransition(
                R.anim.enter_from_bottom,
                R.anim.exit_to_bottom
            )
            else -> {}
        }

        // The caller finishes only after the new activity has been started.
        if (closeCurrentActivity) {
            getActivity().finish()
        }
    }
}
