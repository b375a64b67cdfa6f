package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.net.AuthInterceptor

/**
 * Parameters are ignored. Since lookups happen per invoke, the targets need not exist when the
 * interceptor is built.
 */
internal object AuthInterceptorFactory : (Scope, DefinitionParameters) -> AuthInterceptor {
    // Dependencies are handed over as providers and resolved only when invoked
    override fun invoke(scope: Scope, params: DefinitionParameters):
            AuthInterceptor = AuthInterceptor(
        UserManagerProvider(scope), ApiServiceProvider(scope), LaunchFlowControllerProvider(scope))
}
