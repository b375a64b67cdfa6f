/*
 * Plain, non-data class holding one token; equals compares references.
 */
package sk.nortarix.model.pojo.net

class RegisterTokenResult(val token: String)
