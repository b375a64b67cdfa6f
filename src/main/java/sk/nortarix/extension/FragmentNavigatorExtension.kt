/*
 * These helpers look up and change the fragment back stack, using a fragment class's simple name
 * both as the fragment's tag and as its back-stack entry name. Each call fetches the current
 * FragmentManager through getFragmentManager, so a lookup finds a fragment only if it was added
 * under that tag.
 */
package sk.nortarix.extension

import androidx.fragment.app.FragmentManager
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import com.jaldelin.androidbaselibrary.view.navigation.FragmentNavigator
import kotlin.reflect.KClass

fun <T: BaseFragment<*, *, *>>FragmentNavigator.getTag(klass: KClass<out T>): String {
    return klass.java.simpleName
}

fun <T: BaseFragment<*, *, *>>FragmentNavigator.get(klass: KClass<out T>): T? {
    return getFragmentManager.invoke()
        .findFragmentByTag(getTag(klass)) as? T
}

fun FragmentNavigator.clear() {
    getFragmentManager.invoke().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

/**
 * Returns the class of the fragment whose entry sits just below klass's entry, or null when klass
 * is absent or at the bottom of the stack.
 */
fun <T: BaseFragment<*, *, *>> FragmentNavigator.getPreviousOf(klass: KClass<out T>): KClass<out BaseFragment<*, *, *>>? {
    val fragmentManager = getFragmentManager.invoke()
    for (i in 0 until fragmentManager.backStackEntryCount) {
        val entry = fragmentManager.getBackStackEntryAt(i)
        if (entry.name == getTag(klass)) {
            if (i > 0) {
                val previousEntry = fragmentManager.getBackStackEntryAt(i - 1)
                return (fragmentManager.findFragmentByTag(previousEntry.name) as BaseFragment<*, *, *>)::class
            }
        }
    }
    return null
}

fun <T: BaseFragment<*, *, *>>FragmentNavigator.popToFragment(klass: KClass<out T>) {
    // Flag 0 pops the entries above the named entry and keeps that entry on top.
    getFragmentManager.invoke().popBackStackImmediate(getTag(klass), 0)
}

fun <T: BaseFragment<*, *, *>>FragmentNavigator.contains(klass: KClass<out T>): Boolean {
    return getFragmentManager.invoke().findFragmentByTag(getTag(klass)) != null
}
