/*
 * Request body for a banknote ownership record, whose SerializedName annotations set the JSON keys
 * that differ from the Kotlin property names.
 */
package sk.nortarix.model.pojo.net

import com.google.gson.annotations.SerializedName

/**
 * The property id is sent as "localId", while the nullable apiId goes out under the JSON key "id".
 */
data class BanknoteOwnershipPostBody(
    @SerializedName("localId") var id: String,
    @SerializedName("id") var apiId: String?,
    @SerializedName("banknoteId") val banknoteApiId: String,
    @SerializedName("albumId") val albumApiId: String,
    val count: Int,
    val purchaseValue: Double,
    val purchaseDate: String,
    val sellValue: Double,
    val note: String?,
    var createdAt: String,
    var updatedAt: String?,
    var deletedAt: String?
)
