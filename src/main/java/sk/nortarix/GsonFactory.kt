/*
 * Koin definition that returns a newly built GsonProvider Gson on each invocation and ignores
 * scope and parameters.
 */
package sk.nortarix

import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GsonFactory : (Scope, DefinitionParameters) -> Gson {
    override fun invoke(scope: Scope, param: DefinitionParameters): Gson = GsonProvider()
}
