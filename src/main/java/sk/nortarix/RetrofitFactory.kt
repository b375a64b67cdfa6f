/*
 * Builds a Retrofit instance aimed at App.api.url. It uses the supplied Gson for JSON conversion,
 * RxJava2 call adapters and the supplied OkHttpClient.
 */
package sk.nortarix

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Create new retrofit instance for the app's API endpoint
 */
internal object RetrofitFactory: (Gson, OkHttpClient) -> Retrofit {
    /**
     * App.api.url is read on each invocation, so only Retrofit instances built afterwards see a
     * changed value.
     */
    override fun invoke(gson: Gson, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(App.api.url)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
    }
}
