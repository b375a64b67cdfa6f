/*
 * Network record of a country, with its name, code and Facebook link.
 */
package sk.nortarix.model.pojo.net

data class CountryResult(
    override var id: String,
    val name: String,
    val code: String,
    val facebookUrl: String
) : ObjectResult
