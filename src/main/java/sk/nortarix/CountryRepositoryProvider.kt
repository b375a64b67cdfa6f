/*
 * Resolves the country repository from the captured Koin scope each time it is invoked.
 */
package sk.nortarix

import org.koin.core.scope.Scope
import sk.nortarix.model.repository.ICountryRepository

internal class CountryRepositoryProvider(private val scope: Scope) : Function0<ICountryRepository> {
    override fun invoke(): ICountryRepository {
        return scope.get()
    }
}
