package sk.nortarix.model.pojo.net

import com.google.gson.annotations.SerializedName

/**
 * Post request - result of synchronization containing result for albums and ownership in albums
 */
data class SyncPostResult(
    val albums: List<PostResult>,
    val albumsBanknotes: List<PostResult>?
) {
    /**
     * Maps the JSON field "id" to apiId, paired with the entry's localId.
     */
    data class PostResult(
        @SerializedName("id") val apiId: String,
        val localId: String
    )
}
