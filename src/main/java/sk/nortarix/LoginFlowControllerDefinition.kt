/*
 * Koin definition for LoginFlowController; it needs a MainFlowController, so a main flow
 * definition must be reachable from any scope that resolves this one.
 */
package sk.nortarix

import org.koin.core.definition.Definition
import sk.nortarix.view.activity.base.ActivityProvider
import sk.nortarix.view.flowControl.LoginFlowController
import sk.nortarix.view.flowControl.MainFlowController

internal val LoginFlowControllerDefinition: Definition<LoginFlowController> =
    {
        LoginFlowController(
            get<ActivityProvider>(),
            get<MainFlowController>(),
        )
    }
