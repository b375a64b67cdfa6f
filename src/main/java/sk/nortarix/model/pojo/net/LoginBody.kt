/*
 * Login request body; it is open for subclassing, and fcmToken may be null.
 */
package sk.nortarix.model.pojo.net

open class LoginBody(val email: String, val password: String, val fcmToken: String?)
