/*
 * Shows BaseFragment screens in the R.id.container view of the FragmentManager returned by
 * getFragmentManager. The switch and createFragment overloads build fragments through instanceOf,
 * using Unit when there is no parameter, and switch hands the result to navigate. navigate chooses
 * enter, exit and pop animations, replaces the container's fragment and can add the change to the
 * back stack. pop gives the visible fragment a chance to handle back first, and returns false so
 * the caller can finish the activity.
 */
package com.jaldelin.androidbaselibrary.view.navigation

import androidx.fragment.app.FragmentManager
import com.jaldelin.androidbaselibrary.R
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import com.jaldelin.androidbaselibrary.view.utils.instanceOf
import kotlin.reflect.KClass

open class FragmentNavigator(
    val getFragmentManager: () -> FragmentManager
) {

    enum class AnimationType {
        HORIZONTAL,
        VERTICAL,
        ALPHA,
        NONE
    }

    fun <T : BaseFragment<*, *, Unit>> switch(
        fragmentClass: KClass<T>,
        animation: AnimationType = AnimationType.HORIZONTAL,
        addToBackStack: Boolean = true
    ) {
        navigate(
            instanceOf(fragmentClass, Unit),
            animation,
            addToBackStack
        )
    }

    fun <T : BaseFragment<*, *, TParam>, TParam> switch(
        fragmentClass: KClass<T>,
        param: TParam,
        animation: AnimationType = AnimationType.HORIZONTAL,
        addToBackStack: Boolean = true
    ) {
        navigate(
            instanceOf(fragmentClass, param),
            animation,
            addToBackStack
        )
    }

    fun <T : BaseFragment<*, *, Unit>> createFragment(fragmentClass: KClass<T>): T {
        return instanceOf(fragmentClass, Unit)
    }

    fun <T : BaseFragment<*, *, TParam>, TParam> createFragment(
        fragmentClass: KClass<T>,
        param: TParam
    ): T {
        return instanceOf(fragmentClass, param)
    }

    /**
     * Null when the container is empty or holds a fragment that is not a BaseFragment.
     */
    val lastFragment: BaseFragment<*, *, *>? get() = getFragmentManager().findFragmentById(R.id.container) as? BaseFragment<*, *, *>

    open fun pop(): Boolean {
        // Returns true whenever more than one entry exists, even when the fragment handled back
        // itself; with two entries and no handling, popBackStack leaves one.
        return if (getFragmentManager().getBackStackEntryCount() > 1) {
            lastFragment?.let { fragment ->
                if (!fragment.handleBackPress()) getFragmentManager().popBackStack()
            }
            true
        } else false
    }

    private fun navigate(newFragment: BaseFragment<*, *, *>,
                          animation: AnimationType,
                          addToBackStack: Boolean){
        // The simple class name serves as both the fragment tag and the back stack entry name, so
        // two instances of one class share them.
        val className: String = newFragment.javaClass.simpleName

        val transaction = getFragmentManager().beginTransaction()

        when (animation){
            AnimationType.HORIZONTAL -> transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            // The third argument is the enter animation when popping back, and 0 plays none for
            // the fragment that reappears.
            AnimationType.VERTICAL -> transaction.setCustomAnimations(
                R.anim.enter_from_bottom,
                R.anim.exit_alpha,
                0,
                R.anim.exit_to_bottom
            )
            AnimationType.ALPHA -> transaction.setCustomAnimations(
                R.anim.enter_alpha,
                R.anim.exit_alpha,
                R.anim.enter_alpha,
                R.anim.exit_alpha
            )
            else -> {}
        }

        // replace removes whatever fragment the container held before adding the new one.
        transaction.replace(R.id.container, newFragment, className)
        if (addToBackStack)
            transaction.addToBackStack(className)
        // commit schedules the transaction rather than running it at once, so lastFragment may not
        // show the new fragment straight away.
        transaction.commit()
    }
}
