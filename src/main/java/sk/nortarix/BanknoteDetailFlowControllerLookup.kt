/*
 * Wraps a Koin scope as a plain function, so callers fetch a BanknoteDetailFlowController from
 * that scope each time they invoke it.
 */
package sk.nortarix

import org.koin.core.scope.Scope
import sk.nortarix.view.flowControl.BanknoteDetailFlowController

internal class BanknoteDetailFlowControllerLookup(
    private val scope: Scope,
) : () -> BanknoteDetailFlowController {
    override fun invoke(): BanknoteDetailFlowController = scope.get<BanknoteDetailFlowController>()
}
