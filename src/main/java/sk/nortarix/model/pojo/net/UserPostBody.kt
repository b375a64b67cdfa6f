/*
 * Holds the user's notification, email and filter settings for upload during sync.
 */
package sk.nortarix.model.pojo.net

/**
 * Sent as the nullable user field of SyncPostBody.
 */
data class UserPostBody(
    val settingsNotifications: Boolean,
    val settingsEmails: Boolean,
    val settingsFilterCountries: List<String>,
    val settingsFilterCategories: List<String>
)
