/*
 * Request body whose only field is a nullable fcmToken.
 */
package sk.nortarix.model.pojo.net

data class LogoutBody(val fcmToken: String?)
