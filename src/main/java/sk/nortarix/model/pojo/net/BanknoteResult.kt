/*
 * Holds one banknote record as received over the network; id and the three timestamp strings are
 * vars because ModifiableResult declares them mutable.
 */
package sk.nortarix.model.pojo.net

data class BanknoteResult(
    override var id: String,
    val frontImage: String,
    val rearImage: String,
    var issueDate: String?,
    val serialNumber: String,
    val series: String,
    val variant: String?,
    val quantity: Int?,
    val name: String?,
    val description: String?,
    val categoryId: String,
    val price: Double?,
    val countries: List<String>,
    val year: Int,
    override var createdAt: String,
    override var updatedAt: String?,
    override var deletedAt: String?
) : ModifiableResult
