/*
 * Starts the main flow after emptying the navigator back stack, and on a forced logout empties the
 * stack and shows the enter screen. If there is no current activity, start skips only the clearing
 * step, while forceLogout does nothing at all.
 */
package sk.nortarix.view.flowControl

import sk.nortarix.extension.clear
import sk.nortarix.view.activity.base.ActivityProvider

class LaunchFlowController(
    internal val loginFlowController: LoginFlowController,
    private val mainFlowController: MainFlowController,
    private val activityProvider: ActivityProvider
) {

    fun start() {
        activityProvider.activity?.fragmentNavigator?.clear()
        mainFlowController.start()
    }

    fun forceLogout() {
        activityProvider.activity?.let { activity ->
            activity.runOnUiThread {
                activity.fragmentNavigator.clear()
                loginFlowController.enter()
            }
        }
    }
}
