/*
 * Resolves IUserManager from the captured Koin scope each time it is invoked.
 */
package sk.nortarix

import org.koin.core.scope.Scope
import sk.nortarix.model.manager.IUserManager

internal class UserManagerProvider(private val scope: Scope) : () -> IUserManager {
    override fun invoke(): IUserManager = scope.get()

}
