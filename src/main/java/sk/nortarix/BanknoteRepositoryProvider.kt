/*
 * Resolves the banknote repository from the captured Koin scope each time it is invoked.
 */
package sk.nortarix

import org.koin.core.scope.Scope
import sk.nortarix.model.repository.IBanknoteRepository

internal class BanknoteRepositoryProvider(private val scope: Scope) : Function0<IBanknoteRepository> {
    override fun invoke(): IBanknoteRepository {
        return scope.get()
    }
}
