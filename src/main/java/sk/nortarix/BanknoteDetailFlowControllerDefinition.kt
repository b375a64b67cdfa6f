/*
 * Builds a BanknoteDetailFlowController for Koin by resolving its three collaborators from the
 * calling scope, one after another in argument order.
 */
package sk.nortarix

import org.koin.core.definition.Definition
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.view.flowControl.AlbumFlowController
import sk.nortarix.view.flowControl.BanknoteDetailFlowController
import sk.nortarix.view.flowControl.LoginFlowController

/**
 * Koin throws at resolution time if any of these three types has no registered definition.
 */
internal val BanknoteDetailFlowControllerDefinition: Definition<BanknoteDetailFlowController> =
    {
        BanknoteDetailFlowController(
            get<AlbumFlowController>(),
            get<IUserManager>(),
            get<LoginFlowController>(),
        )
    }
