/*
 * Response data pairing the user's id and email with a token.
 */
package sk.nortarix.model.pojo.net

class LoginResult(val id: String, val email: String, val token: String)
