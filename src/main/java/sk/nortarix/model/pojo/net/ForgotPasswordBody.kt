/*
 * Request body whose only field is a single email address.
 */
package sk.nortarix.model.pojo.net

data class ForgotPasswordBody(val email: String)
