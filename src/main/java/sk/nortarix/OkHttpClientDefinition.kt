/*
 * Koin definition that builds an OkHttpClient by passing the AuthInterceptor resolved from the
 * scope to OkHttpClientFactory.
 */
package sk.nortarix

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : (Scope, DefinitionParameters) -> OkHttpClient {
    override fun invoke(scope: Scope, params: DefinitionParameters): OkHttpClient {
        return OkHttpClientFactory(scope.get())
    }
}
