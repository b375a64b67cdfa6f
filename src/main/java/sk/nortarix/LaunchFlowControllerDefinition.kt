/*
 * Koin definition that builds a LaunchFlowController from the login and main flow controllers plus
 * the ActivityProvider, all resolved from the calling scope.
 */
package sk.nortarix

import org.koin.core.definition.Definition
import sk.nortarix.view.activity.base.ActivityProvider
import sk.nortarix.view.flowControl.LaunchFlowController
import sk.nortarix.view.flowControl.LoginFlowController
import sk.nortarix.view.flowControl.MainFlowController

internal val LaunchFlowControllerDefinition: Definition<LaunchFlowController> =
    {
        LaunchFlowController(
            get<LoginFlowController>(),
            get<MainFlowController>(),
            get<ActivityProvider>(),
        )
    }
