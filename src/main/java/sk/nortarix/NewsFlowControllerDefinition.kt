/*
 * Koin definition that creates a NewsFlowController around the BanknoteDetailFlowController
 * resolved from the same scope.
 */
package sk.nortarix

import org.koin.core.definition.Definition
import sk.nortarix.view.flowControl.BanknoteDetailFlowController
import sk.nortarix.view.flowControl.NewsFlowController

internal val NewsFlowControllerDefinition: Definition<NewsFlowController> =
    {
        NewsFlowController(
            get<BanknoteDetailFlowController>(),
        )
    }
