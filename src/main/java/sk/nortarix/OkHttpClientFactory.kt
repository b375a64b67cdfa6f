package sk.nortarix

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import sk.nortarix.model.net.AuthInterceptor

/**
 * Create new OkHttp client with auth and logging interceptors
 */
internal object OkHttpClientFactory: (AuthInterceptor) -> OkHttpClient {
    override fun invoke(interceptor: AuthInterceptor): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // Full request/response logging only in debug builds, it includes auth headers and credentials
        logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()

        // Interceptors run in the order they are added. Logging therefore sees the request after
        // the auth interceptor has changed it.
        httpClient.addInterceptor(interceptor)
        httpClient.addInterceptor(logging)


        return httpClient.build()
    }
}
