/*
 * Resolves the news repository from the captured Koin scope each time it is invoked.
 */
package sk.nortarix

import org.koin.core.scope.Scope
import sk.nortarix.model.repository.INewsRepository

internal class NewsRepositoryProvider(private val scope: Scope) : Function0<INewsRepository> {
    override fun invoke(): INewsRepository {
        return scope.get()
    }
}
