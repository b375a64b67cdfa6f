package sk.nortarix

import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sk.nortarix.model.net.AuthInterceptor
import sk.nortarix.viewModel.banknote.BanknoteDetailViewModel
import sk.nortarix.viewModel.banknote.ImageGalleryViewModel
import sk.nortarix.viewModel.banknote.SalePointAddRatingViewModel
import sk.nortarix.viewModel.banknote.SalePointBanknotesViewModel
import sk.nortarix.viewModel.banknote.SalePointDetailViewModel
import sk.nortarix.viewModel.catalogue.CatalogueListViewModel
import sk.nortarix.viewModel.catalogue.CatalogueMapViewModel
import sk.nortarix.viewModel.catalogue.CatalogueViewModel
import sk.nortarix.viewModel.launch.EnterViewModel
import sk.nortarix.viewModel.launch.LaunchViewModel
import sk.nortarix.viewModel.news.NewsArticleDetailViewModel
import sk.nortarix.viewModel.other.GetLocationViewModel

val retrofitModule = module {

    single { AuthInterceptor() }

    single { Gson() }

    single<OkHttpClient> {
        val authInterceptor: AuthInterceptor = get()
        OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .build()
    }

    // Retrofit requires the base URL to end with "/", or build() throws. Gson and the client come
    // from the singles above, so every service shares one client and its auth interceptor.
    single {
        val gson: Gson = get()
        val client: OkHttpClient = get()
        Retrofit.Builder()
                .client(client)
                .baseUrl("https://api.catalog-app.example/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

}

val viewModelModule = module {

    // factory builds a new instance on every injection, so view models share no state through
    // Koin.
    factory { LaunchViewModel() }

    factory { EnterViewModel() }

    // Each id-taking factory needs the id passed through parametersOf when resolved; there is no
    // default.
    factory { (id: String) ->
        NewsArticleDetailViewModel(id, get())
    }

    factory { CatalogueViewModel(get(), get()) }

    factory { CatalogueListViewModel(get()) }

    factory { CatalogueMapViewModel(get(), get(), get()) }

    factory { GetLocationViewModel(get()) }

    factory { (id: String) ->
        BanknoteDetailViewModel(id, get())
    }

    factory { (id: String) ->
        SalePointDetailViewModel(id, get())
    }

    // Parameters are destructured by position, so callers must pass the id first and the image
    // list second to parametersOf.
    factory { (id: String, images: List<String>) ->
        ImageGalleryViewModel(id, images)
    }

    factory { (id: String) -> SalePointBanknotesViewModel(id, get(), get()) }

    factory { (id: String) ->
        SalePointAddRatingViewModel(id, get(), get())
    }

}
