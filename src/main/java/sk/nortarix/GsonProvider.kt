package sk.nortarix

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Create new gson instance with desired settings
 */
internal object GsonProvider: () -> Gson {
    /**
     * IDENTITY keeps property names as JSON keys, and null fields are written explicitly.
     */
    override fun invoke(): Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .serializeNulls()
        .create()
}
