package sk.nortarix.model.pojo.net

/** The user's data as formatted on the server. */
data class UserResult(
    override var id: String,
    val name: String,
    val email: String,

    val settingsNotifications: Boolean,
    val settingsEmails: Boolean,
    val settingsFilterCountries: List<String>,
    val settingsFilterCategories: List<String>,
    override var createdAt: String,
    override var updatedAt: String?,
    override var deletedAt: String?
) : ModifiableResult
