/*
 * Network record of a category, pairing an identifier with its name.
 */
package sk.nortarix.model.pojo.net

data class CategoryResult(
    override var id: String,
    val name: String
) : ObjectResult
