/*
 * Links a banknote to a place with a count and integer status.
 */
package sk.nortarix.model.pojo.net

/**
 * Shares id and timestamps through ModifiableResult.
 */
data class BanknotePlaceResult(
    override var id: String,
    val placeId: String,
    val banknoteId: String,
    val count: Int,
    val status: Int,
    override var createdAt: String,
    override var updatedAt: String?,
    override var deletedAt: String?
) : ModifiableResult
