/*
 * Carries an album to the API as JSON through Gson, with dates as strings and filters as string
 * lists.
 */
package sk.nortarix.model.pojo.net

import com.google.gson.annotations.SerializedName

/**
 * The local id is sent under the JSON key localId and apiId under id, so the keys swap relative to
 * the property names.
 */
data class AlbumPostBody(
        @SerializedName("localId") var id: String,
        @SerializedName("id") var apiId: String?,
        val name: String,
        val filterIssueYearFrom: Int?,
        val filterIssueYearTo: Int?,
        val filterCategories: List<String>,
        val filterCountries: List<String>,
        var createdAt: String,
        var updatedAt: String?,
        var deletedAt: String?
)
