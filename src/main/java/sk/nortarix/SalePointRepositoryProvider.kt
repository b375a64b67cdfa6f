/*
 * Resolves the sale point repository from the captured Koin scope each time it is invoked.
 */
package sk.nortarix

import org.koin.core.scope.Scope
import sk.nortarix.model.repository.ISalePointRepository

internal class SalePointRepositoryProvider(private val scope: Scope) : Function0<ISalePointRepository> {
    override fun invoke(): ISalePointRepository {
        return scope.get()
    }
}
