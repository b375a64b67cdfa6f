/*
 * Contract for the user session: id, token and email, plus login, logout, registration and account
 * removal.
 */
package sk.nortarix.model.manager

import io.reactivex.Single

interface IUserManager {

    var userId: String?

    val isLoggedIn: Boolean
        get() = userId != null

    var authToken: String?

    var userEmail: String?

    fun login(email: String, password: String): Single<Unit>

    fun logout(): Single<Unit>

    fun onPushNotificationsTokenChanged(token: String)

    fun register(email: String, password: String): Single<Unit>

    fun forceLogout()

    fun remove(): Single<Unit>
}
