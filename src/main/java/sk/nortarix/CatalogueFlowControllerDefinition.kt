/*
 * Koin definition that creates a CatalogueFlowController around the BanknoteDetailFlowController
 * resolved from the same calling scope.
 */
package sk.nortarix

import org.koin.core.definition.Definition
import sk.nortarix.view.flowControl.BanknoteDetailFlowController
import sk.nortarix.view.flowControl.CatalogueFlowController

internal val CatalogueFlowControllerDefinition: Definition<CatalogueFlowController> =
    {
        CatalogueFlowController(
            get<BanknoteDetailFlowController>(),
        )
    }
