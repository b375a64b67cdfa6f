/*
 * Resolves the category repository from the captured Koin scope each time it is invoked.
 */
package sk.nortarix

import org.koin.core.scope.Scope
import sk.nortarix.model.repository.ICategoryRepository

internal class CategoryRepositoryProvider(private val scope: Scope) : Function0<ICategoryRepository> {
    override fun invoke(): ICategoryRepository {
        return scope.get()
    }
}
