/*
 * Request body carrying the current password and its replacement together.
 */
package sk.nortarix.model.pojo.net

class ChangePasswordBody(val oldPassword: String, val newPassword: String)
