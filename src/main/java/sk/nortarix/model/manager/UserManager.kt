/*
 * Keeps the signed-in user's id, email, auth token and push-notifications token in
 * SharedPreferences and drives the account flows against IApiService. Each property reads or
 * writes its preference key directly, so the stored values are the only session state. Login and
 * register store the server's LoginResult through onLoggedIn, and login then runs a forced sync.
 * Logout and account removal clear the local user repository and credentials through onLoggedOut,
 * but only after the server calls succeed. Each returned Single starts its network work only when
 * it is subscribed.
 */
package sk.nortarix.model.manager

import android.content.SharedPreferences
import android.util.Log

import com.jaldelin.androidbaselibrary.model.extension.disposeIn

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import sk.nortarix.model.net.IApiService
import sk.nortarix.model.pojo.net.LoginBody
import sk.nortarix.model.pojo.net.LoginResult
import sk.nortarix.model.pojo.net.LogoutBody
import sk.nortarix.model.pojo.net.NotificationsTokenBody
import sk.nortarix.model.pojo.net.RegisterBody
import sk.nortarix.model.repository.IUserRepository

class UserManager(private var prefs: SharedPreferences,
                  private val getIUserRepository: () -> IUserRepository,
                  val getISyncManager: () -> ISyncManager,
                  val apiService: IApiService) : IUserManager  {

    /**
     * Holds only the push-token update subscription; the other flows keep their inner
     * subscriptions alive only through the outer Single.
     */
    private val disposable = CompositeDisposable()

    /**
     * Reads null when the key was never written or was cleared by onLoggedOut; apply() in the
     * setter writes in the background.
     */
    override var userId: String? get() = prefs.getString(PREFS_KEY_USER_ID, null)
        set(value) {
            prefs.edit().putString(PREFS_KEY_USER_ID, value).apply()
        }

    override var userEmail: String? get() = prefs.getString(PREFS_KEY_USER_EMAIL, null)
        set(value) {
            prefs.edit().putString(PREFS_KEY_USER_EMAIL, value).apply()
        }

    override var authToken: String? get() = prefs.getString(PREFS_KEY_AUTH_TOKEN, null)
        set(value) {
            prefs.edit().putString(PREFS_KEY_AUTH_TOKEN, value).apply()
        }

    /**
     * Only onPushNotificationsTokenChanged can set this, and only after the server has accepted
     * the new token.
     */
    internal var pushNotificationsToken: String? get() = prefs.getString(PREFS_KEY_PUSH_NOTIFICATIONS_TOKEN, null)
        private set(value) {
            prefs.edit().putString(PREFS_KEY_PUSH_NOTIFICATIONS_TOKEN, value).apply()
        }

    override fun login(email: String, password: String) = Single.create<Unit> { signal ->
        apiService.login(LoginBody(email, password, pushNotificationsToken))
                .flatMap { result ->
                    onLoggedIn(result.data)
                    // Runs only after the credentials are stored, so the sync request can use the
                    // new auth token.
                    getISyncManager().synchronize(true)
                }
                .subscribe({
                    signal.onSuccess(Unit)
                }, {
                    // Any failure of either the login or the sync wipes whatever onLoggedIn may
                    // already have stored.
                    forceLogout()
                    signal.onError(it)
                })
    }

    /**
     * Unlike login, this neither syncs nor clears state on failure.
     */
    override fun register(email: String, password: String) = Single.create<Unit> { signal ->
        apiService.register(RegisterBody(email, password, pushNotificationsToken))
                .subscribe({ result ->
                    onLoggedIn(result.data)
                    signal.onSuccess(Unit)
                }, {
                    signal.onError(it)
                })
    }

    override fun logout() = Single.create<Unit> { signal ->
        if(userId != null) {
            // Pushes local changes before the server logout, so unsynced data is not lost when
            // onLoggedOut clears the repository.
            getISyncManager().synchronize()
                    .flatMap {
                        apiService.logout(LogoutBody(pushNotificationsToken))
                    }
                    .subscribe({
                        onLoggedOut()
                        signal.onSuccess(Unit)
                    }, {
                        Log.d("ttt", "error: $it")
                        signal.onError(it)
                    })
        }else{
            // No stored user means there is nothing to log out, so this completes at once.
            signal.onSuccess(Unit)
        }
    }

    override fun remove() = Single.create<Unit> { signal ->
        userId?.let {
            apiService.removeAccount(it)
                    .subscribe({
                        onLoggedOut()
                        signal.onSuccess(Unit)
                    }, {
                        Log.d("ttt", "error: $it")
                        signal.onError(it)
                    })
        }?:run{
            signal.onSuccess(Unit)
        }
    }

    override fun forceLogout() {
        onLoggedOut()
    }

    override fun onPushNotificationsTokenChanged(token: String){
        Log.d("nnn", "userManager || onPushNotificationsTokenChanged || willUpdate: ${pushNotificationsToken != token}")
        if(pushNotificationsToken != token){
            // Sends both the old and the new token. If the stored token is "a" and the new one is
            // "b", the body carries ("a", "b"). A repeated call with "b" after success sends
            // nothing; after a failure, "a" stays stored, so the next call tries again.
            apiService.sendNotificationsToken(NotificationsTokenBody(pushNotificationsToken, token))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        pushNotificationsToken = token
                    }, {
                        Log.d("ttt", "e: $it")
                    })
                    .disposeIn(disposable)
        }
    }

    internal fun onLoggedIn(loginResult: LoginResult) {
        userId = loginResult.id
        userEmail = loginResult.email
        authToken = loginResult.token
    }

    internal fun onLoggedOut(){
        // Clears the repository and closes it before the credentials are nulled.
        getIUserRepository().apply {
            clearUserData()
            close()
        }
        userId = null
        userEmail = null
        authToken = null
    }

    companion object {
        private const val PREFS_KEY_USER_ID = "user_id"
        private const val PREFS_KEY_USER_EMAIL = "user_email"
        private const val PREFS_KEY_AUTH_TOKEN = "auth_token"
        private const val PREFS_KEY_PUSH_NOTIFICATIONS_TOKEN = "push_notifications_token"
    }
}
