/*
 * Data holder for a place with coordinates, optional text fields, photo and video lists and an
 * overall rating.
 */
package sk.nortarix.model.pojo.net

/**
 * Overrides id and three timestamps from ModifiableResult; only updatedAt and deletedAt accept
 * null.
 */
data class PlaceResult(
        override var id: String,
        val latitude: Double,
        val longitude: Double,
        val isPropagated: Boolean,
        val name: String?,
        val description: String?,
        val opening: String?,
        val address: String?,
        val countryId: String,
        val photos: List<String>,
        val videos: List<String>,
        val overallRating: Float,
        override var createdAt: String,
        override var updatedAt: String?,
        override var deletedAt: String?
) : ModifiableResult
