/*
 * Holds an album as the API returns it, with timestamps as strings and filters as string lists.
 */
package sk.nortarix.model.pojo.net

/**
 * id, createdAt, updatedAt and deletedAt override properties of ModifiableResult.
 */
data class AlbumResult(
        override var id: String,
        val name: String,
        val filterIssueYearFrom: Int?,
        val filterIssueYearTo: Int?,
        val filterCategories: List<String>,
        val filterCountries: List<String>,
        override var createdAt: String,
        override var updatedAt: String?,
        override var deletedAt: String?
) : ModifiableResult
