/*
 * Holds a star count, an availability flag and required text.
 */
package sk.nortarix.model.pojo.net

data class PostRatingBody(
        val stars: Int,
        val wasAvailable: Boolean,
        val text: String
)
