/*
 * Holds a rating with a star count, an availability flag, text and timestamps stored as strings.
 */
package sk.nortarix.model.pojo

import sk.nortarix.model.pojo.net.ObjectResult

class Rating(override var id: String, val stars: Int, val wasAvailable: Boolean, val text: String, val createdAt: String, val updatedAt: String?, val deletedAt: String?) : ObjectResult
