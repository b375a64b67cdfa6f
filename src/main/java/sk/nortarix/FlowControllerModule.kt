/*
 * Registers eight flow controller types in a Koin module as singletons, each built by its own
 * definition object. The album and profile controllers use the factory objects in this package,
 * which resolve their arguments from the scope. Nothing is built here; a controller is created
 * only when the scope is first asked for it, and later requests get that same instance. Each type
 * is declared exactly once, because override is off and a second declaration of the same type
 * would clash with the first.
 */
package sk.nortarix

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import sk.nortarix.view.flowControl.AlbumFlowController
import sk.nortarix.view.flowControl.BanknoteDetailFlowController
import sk.nortarix.view.flowControl.CatalogueFlowController
import sk.nortarix.view.flowControl.LaunchFlowController
import sk.nortarix.view.flowControl.LoginFlowController
import sk.nortarix.view.flowControl.MainFlowController
import sk.nortarix.view.flowControl.NewsFlowController
import sk.nortarix.view.flowControl.ProfileFlowController

// Registers every flow controller as a single definition in the given module.
internal object FlowControllerModule : Function1<Module, Unit> {
    /**
     * Each flow controller is registered with the same four steps: bean definition, factory, kind,
     * then declaration in the module.
     */
    override fun invoke(module: Module) {
        // The two nulls leave the definition without a qualifier or scope name, so lookups find it
        // by its class alone.
        val launchBeanDefinition = BeanDefinition<LaunchFlowController>(null, null, LaunchFlowController::class)
        launchBeanDefinition.definition = LaunchFlowControllerDefinition
        // Single makes the container keep the first instance it builds and return it on every
        // later request.
        launchBeanDefinition.kind = Kind.Single
        // Options(false, false) means the controller is not created when the container starts, and
        // this definition may not replace an earlier one of the same type.
        module.declareDefinition(launchBeanDefinition, Options(false, false))
        val loginBeanDefinition = BeanDefinition<LoginFlowController>(null, null, LoginFlowController::class)
        loginBeanDefinition.definition = LoginFlowControllerDefinition
        loginBeanDefinition.kind = Kind.Single
        module.declareDefinition(loginBeanDefinition, Options(false, false))
        val mainBeanDefinition = BeanDefinition<MainFlowController>(null, null, MainFlowController::class)
        mainBeanDefinition.definition = MainFlowControllerDefinition
        mainBeanDefinition.kind = Kind.Single
        module.declareDefinition(mainBeanDefinition, Options(false, false))
        val newsBeanDefinition = BeanDefinition<NewsFlowController>(null, null, NewsFlowController::class)
        newsBeanDefinition.definition = NewsFlowControllerDefinition
        newsBeanDefinition.kind = Kind.Single
        module.declareDefinition(newsBeanDefinition, Options(false, false))
        val catalogueBeanDefinition = BeanDefinition<CatalogueFlowController>(null, null, CatalogueFlowController::class)
        catalogueBeanDefinition.definition = CatalogueFlowControllerDefinition
        catalogueBeanDefinition.kind = Kind.Single
        module.declareDefinition(catalogueBeanDefinition, Options(false, false))
        val banknoteDetailBeanDefinition = BeanDefinition<BanknoteDetailFlowController>(null, null, BanknoteDetailFlowController::class)
        banknoteDetailBeanDefinition.definition = BanknoteDetailFlowControllerDefinition
        banknoteDetailBeanDefinition.kind = Kind.Single
        module.declareDefinition(banknoteDetailBeanDefinition, Options(false, false))
        val albumBeanDefinition = BeanDefinition<AlbumFlowController>(null, null, AlbumFlowController::class)
        // Album and profile take the factory objects shown in this package rather than separate
        // definition objects.
        albumBeanDefinition.definition = AlbumFlowControllerFactory
        albumBeanDefinition.kind = Kind.Single
        module.declareDefinition(albumBeanDefinition, Options(false, false))
        val profileBeanDefinition = BeanDefinition<ProfileFlowController>(null, null, ProfileFlowController::class)
        profileBeanDefinition.definition = ProfileFlowControllerFactory
        profileBeanDefinition.kind = Kind.Single
        module.declareDefinition(profileBeanDefinition, Options(false, false))
    }
}
