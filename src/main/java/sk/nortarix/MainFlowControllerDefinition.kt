/*
 * Koin definition that creates a MainFlowController, needing only the ActivityProvider from the
 * calling scope.
 */
package sk.nortarix

import org.koin.core.definition.Definition
import sk.nortarix.view.activity.base.ActivityProvider
import sk.nortarix.view.flowControl.MainFlowController

internal val MainFlowControllerDefinition: Definition<MainFlowController> =
    {
        MainFlowController(
            get<ActivityProvider>(),
        )
    }
