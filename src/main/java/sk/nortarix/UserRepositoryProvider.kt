/*
 * Resolves the user repository from the captured Koin scope each time it is invoked.
 */
package sk.nortarix

import org.koin.core.scope.Scope
import sk.nortarix.model.repository.IUserRepository

internal class UserRepositoryProvider(private val scope: Scope) : Function0<IUserRepository> {
    override fun invoke(): IUserRepository {
        return scope.get()
    }
}
