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
        // No qualifier and no scope name, so the controller is looked up by its class alone.
        val beanDefinition0 = BeanDefinition<LaunchFlowController>(null, null, LaunchFlowController::class)
        // The factory runs only when the controller is first requested, so declaration order here
        // does not decide construction order.
        beanDefinition0.definition = LaunchFlowControllerDefinition
        // Single keeps one instance per Koin container, so every screen that asks for this
        // controller shares it.
        beanDefinition0.kind = Kind.Single
        // Not created eagerly at start, and not allowed to override an existing definition for the
        // same class.
        module.declareDefinition(beanDefinition0, Options(false, false))
        val beanDefinition1 = BeanDefinition<LoginFlowController>(null, null, LoginFlowController::class)
        beanDefinition1.definition = LoginFlowControllerDefinition
        beanDefinition1.kind = Kind.Single
        module.declareDefinition(beanDefinition1, Options(false, false))
        val beanDefinition2 = BeanDefinition<MainFlowController>(null, null, MainFlowController::class)
        beanDefinition2.definition = MainFlowControllerDefinition
        beanDefinition2.kind = Kind.Single
        module.declareDefinition(beanDefinition2, Options(false, false))
        val beanDefinition3 = BeanDefinition<NewsFlowController>(null, null, NewsFlowController::class)
        beanDefinition3.definition = NewsFlowControllerDefinition
        beanDefinition3.kind = Kind.Single
        module.declareDefinition(beanDefinition3, Options(false, false))
        val beanDefinition4 = BeanDefinition<CatalogueFlowController>(null, null, CatalogueFlowController::class)
        beanDefinition4.definition = CatalogueFlowControllerDefinition
        beanDefinition4.kind = Kind.Single
        module.declareDefinition(beanDefinition4, Options(false, false))
        val beanDefinition5 = BeanDefinition<BanknoteDetailFlowController>(null, null, BanknoteDetailFlowController::class)
        beanDefinition5.definition = BanknoteDetailFlowControllerDefinition
        beanDefinition5.kind = Kind.Single
        module.declareDefinition(beanDefinition5, Options(false, false))
        val beanDefinition6 = BeanDefinition<AlbumFlowController>(null, null, AlbumFlowController::class)
        beanDefinition6.definition = AlbumFlowControllerFactory
        beanDefinition6.kind = Kind.Single
        module.declareDefinition(beanDefinition6, Options(false, false))
        val beanDefinition7 = BeanDefinition<ProfileFlowController>(null, null, ProfileFlowController::class)
        beanDefinition7.definition = ProfileFlowControllerFactory
        beanDefinition7.kind = Kind.Single
        module.declareDefinition(beanDefinition7, Options(false, false))
    }
}
