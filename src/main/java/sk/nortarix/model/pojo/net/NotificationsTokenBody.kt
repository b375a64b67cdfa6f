/*
 * Pairs a required new token with an optional previous one.
 */
package sk.nortarix.model.pojo.net

data class NotificationsTokenBody(val oldToken: String? , val token: String)
