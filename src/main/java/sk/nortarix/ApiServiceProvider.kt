/*
 * Resolves IApiService from the captured Koin scope each time it is invoked.
 */
package sk.nortarix

import org.koin.core.scope.Scope
import sk.nortarix.model.net.IApiService

internal class ApiServiceProvider(private val scope: Scope) : () -> IApiService {
    override fun invoke(): IApiService = scope.get()

}
