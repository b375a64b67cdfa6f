/*
 * Non-data class wrapping one nullable token; equality is by reference.
 */
package sk.nortarix.model.pojo.net

class ResetTokenBody(val token: String?)
