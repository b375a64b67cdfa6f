/*
 * Banknote ownership record as returned.
 */
package sk.nortarix.model.pojo.net

/**
 * id and the three timestamps are mutable overrides from ModifiableResult; the ownership fields
 * stay read-only.
 */
data class BanknoteOwnershipResult(
    override var id: String,
    val banknoteId: String,
    val albumId: String,
    val count: Int,
    val purchaseValue: Double,
    val purchaseDate: String,
    val sellValue: Double,
    val note: String?,
    override var createdAt: String,
    override var updatedAt: String?,
    override var deletedAt: String?
) : ModifiableResult
