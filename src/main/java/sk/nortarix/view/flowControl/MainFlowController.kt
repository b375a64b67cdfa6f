/*
 * Starts the main screen by switching the current activity's navigator to MainFragment with an
 * alpha fade, and does nothing when no activity is available.
 */
package sk.nortarix.view.flowControl

import com.jaldelin.androidbaselibrary.view.navigation.FragmentNavigator

import sk.nortarix.view.activity.base.ActivityProvider
import sk.nortarix.view.fragment.main.MainFragment

class MainFlowController(
    private val activityProvider: ActivityProvider
) {
    fun start() {
        activityProvider.activity?.fragmentNavigator?.switch(MainFragment::class, FragmentNavigator.AnimationType.ALPHA)
    }
}
