package sk.nortarix

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.DefinitionFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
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
     * Each flow controller is registered with the same four steps: factory, kind, bean definition,
     * then declaration in the module.
     */
    override fun invoke(module: Module) {
        val definitionFactory0: Function2<Scope, DefinitionParameters, LaunchFlowController> = LaunchFlowControllerDefinition
        val factory0 = DefinitionFactory
        // Single keeps one instance per Koin container, so every screen that asks for this
        // controller shares it.
        val kind0 = Kind.Single
        // No qualifier and no scope name, so the controller is looked up by its class alone.
        val beanDefinition0 = BeanDefinition<LaunchFlowController>(null, null, LaunchFlowController::class)
        // The factory runs only when the controller is first requested, so declaration order here
        // does not decide construction order.
        beanDefinition0.definition = definitionFactory0
        beanDefinition0.kind = kind0
        // Not created eagerly at start, and not allowed to override an existing definition for the
        // same class.
        module.declareDefinition(beanDefinition0, Options(false, false))
        val definitionFactory1: Function2<Scope, DefinitionParameters, LoginFlowController> = LoginFlowControllerDefinition
        val factory1 = DefinitionFactory
        val kind1 = Kind.Single
        val beanDefinition1 = BeanDefinition<LoginFlowController>(null, null, LoginFlowController::class)
        beanDefinition1.definition = definitionFactory1
        beanDefinition1.kind = kind1
        module.declareDefinition(beanDefinition1, Options(false, false))
        val definitionFactory2: Function2<Scope, DefinitionParameters, MainFlowController> = MainFlowControllerDefinition
        val factory2 = DefinitionFactory
        val kind2 = Kind.Single
        val beanDefinition2 = BeanDefinition<MainFlowController>(null, null, MainFlowController::class)
        beanDefinition2.definition = definitionFactory2
        beanDefinition2.kind = kind2
        module.declareDefinition(beanDefinition2, Options(false, false))
        val definitionFactory3: Function2<Scope, DefinitionParameters, NewsFlowController> = NewsFlowControllerDefinition
        val factory3 = DefinitionFactory
        val kind3 = Kind.Single
        val beanDefinition3 = BeanDefinition<NewsFlowController>(null, null, NewsFlowController::class)
        beanDefinition3.definition = definitionFactory3
        beanDefinition3.kind = kind3
        module.declareDefinition(beanDefinition3, Options(false, false))
        val definitionFactory4: Function2<Scope, DefinitionParameters, CatalogueFlowController> = CatalogueFlowControllerDefinition
        val factory4 = DefinitionFactory
        val kind4 = Kind.Single
        val beanDefinition4 = BeanDefinition<CatalogueFlowController>(null, null, CatalogueFlowController::class)
        beanDefinition4.definition = definitionFactory4
        beanDefinition4.kind = kind4
        module.declareDefinition(beanDefinition4, Options(false, false))
        val definitionFactory5: Function2<Scope, DefinitionParameters, BanknoteDetailFlowController> = BanknoteDetailFlowControllerDefinition
        val factory5 = DefinitionFactory
        val kind5 = Kind.Single
        val beanDefinition5 = BeanDefinition<BanknoteDetailFlowController>(null, null, BanknoteDetailFlowController::class)
        beanDefinition5.definition = definitionFactory5
        beanDefinition5.kind = kind5
        module.declareDefinition(beanDefinition5, Options(false, false))
        val definitionFactory6: Function2<Scope, DefinitionParameters, AlbumFlowController> = AlbumFlowControllerFactory
        val factory6 = DefinitionFactory
        val kind6 = Kind.Single
        val beanDefinition6 = BeanDefinition<AlbumFlowController>(null, null, AlbumFlowController::class)
        beanDefinition6.definition = definitionFactory6
        beanDefinition6.kind = kind6
        module.declareDefinition(beanDefinition6, Options(false, false))
        val definitionFactory7: Function2<Scope, DefinitionParameters, ProfileFlowController> = ProfileFlowControllerFactory
        val factory7 = DefinitionFactory
        val kind7 = Kind.Single
        val beanDefinition7 = BeanDefinition<ProfileFlowController>(null, null, ProfileFlowController::class)
        beanDefinition7.definition = definitionFactory7
        beanDefinition7.kind = kind7
        module.declareDefinition(beanDefinition7, Options(false, false))
    }
}
