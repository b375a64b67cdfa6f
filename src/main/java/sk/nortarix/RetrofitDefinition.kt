/*
 * Koin definition that hands Retrofit construction to RetrofitFactory.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RetrofitDefinition : (Scope, DefinitionParameters) -> Retrofit {
    override fun invoke(scope: Scope, params: DefinitionParameters): Retrofit {
        // Each get() infers its type from RetrofitFactory's parameters: Gson first, then
        // OkHttpClient.
        return RetrofitFactory(scope.get(), scope.get())
    }

}
