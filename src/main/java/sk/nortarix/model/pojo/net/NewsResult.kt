/*
 * Data holder for a news item: title and text may be null, while country, category and user ids
 * are required.
 */
package sk.nortarix.model.pojo.net

data class NewsResult(
        override var id: String,
        val title: String?,
        val text: String?,
        val countryId: String,
        val categoryId: String,
        val userId: String,
        override var createdAt: String,
        override var updatedAt: String?,
        override var deletedAt: String?
) : ModifiableResult
