/*
 * Defers the LaunchFlowController lookup until invocation and resolves it from the captured Koin
 * scope on every call.
 */
package sk.nortarix

import org.koin.core.scope.Scope
import sk.nortarix.view.flowControl.LaunchFlowController

internal class LaunchFlowControllerProvider(private val scope: Scope) : () -> LaunchFlowController {
    override fun invoke(): LaunchFlowController = scope.get()
}
