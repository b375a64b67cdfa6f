/*
 * Marks a repository whose stored user data can be wiped through clearUserData.
 */
package sk.nortarix.model.repository

interface IContainUserDataRepository {

    fun clearUserData(): Unit
}
