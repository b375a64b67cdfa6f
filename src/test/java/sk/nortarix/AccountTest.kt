/*
 * Robolectric tests that walk a user through the account screens, checking the user manager's
 * state, the local Realm data and the server's replies. The private helpers work as a small script
 * language. start and logIn launch MainActivity and wait for MainFragment. tab, tap and type act
 * on views found by their text and then run the main looper. call, serverLogin and serverAlbum
 * post JSON to the server directly, the way a second device would. Host.account creates server
 * accounts before launch, and tearDown ends every test with Host.finish.
 */
package sk.nortarix

import android.os.Looper
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.model.pojo.Album
import sk.nortarix.view.activity.MainActivity
import sk.nortarix.view.fragment.album.AlbumsFragment
import sk.nortarix.view.fragment.launch.EnterFragment
import sk.nortarix.view.fragment.login.ForgotPasswordFragment
import sk.nortarix.view.fragment.login.LoginFragment
import sk.nortarix.view.fragment.login.NotLoggedInFragment
import sk.nortarix.view.fragment.login.RegisterFragment
import sk.nortarix.view.fragment.main.MainFragment
import sk.nortarix.view.fragment.profile.ChangePasswordFragment
import sk.nortarix.view.fragment.profile.ProfileFragment
import sk.nortarix.view.other.SecuredEditText
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** J17-J23: accounts through the app's screens, UserManager, AuthInterceptor and flow controllers. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Only start() sets controller. activity, top and user are read again on every access, so they
     * always reflect the current activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * The !! makes any use of top before a fragment is pushed fail at once instead of passing a
     * null on.
     */
    private val top get() = activity.fragmentNavigator.lastFragment!!
    private val user get() = activity.getKoin().get<IUserManager>()

    @After
    fun tearDown() = Host.finish()

    @Test
    fun loginFromAlbumsTabStoresCredentialsAndSyncsTheUsersData() {
        // The account and its album are created on the server before launch, so only the sync that
        // follows login can bring the album into the app.
        Host.account("login@example.com", PW)
        serverAlbum("login@example.com", "Old notes")
        start()
        // Index 2 is the albums page. While logged out it holds a NotLoggedInFragment, whose "Log
        // in" row opens the LoginFragment.
        tap("Log in", tab(R.id.action_albums, 2).also { assertTrue(it is NotLoggedInFragment) }.requireView())
        assertTrue(top is LoginFragment)
        type("login@example.com", PW)
        tap("Log in")

        // Host.runUntil gives back whether its condition came true in time, so a login that never
        // finishes fails here instead of hanging.
        assertTrue(Host.runUntil { top is MainFragment && user.isLoggedIn })
        assertEquals("login@example.com", user.userEmail)
        assertNotNull(user.authToken)
        // After login the adapter's page 2 has been replaced by an AlbumsFragment, so it is read
        // again from the adapter rather than kept from before.
        val albums = (top as MainFragment).adapter.fragments[2]
        assertTrue(albums is AlbumsFragment)
        // The album name shows only after the post-login sync has put the server album into the
        // list.
        assertTrue(Host.runUntil { "Old notes" in Host.texts(albums.requireView()) })
    }

    @Test
    fun loginNeedsAValidEmailAndPasswordAndRejectsWrongCredentials() {
        Host.account("wrong@example.com", PW)
        start()
        tap("Log in", tab(R.id.action_profile, 3).requireView())
        // The button is looked up once, before typing, so the same view's enabled state can be
        // checked after each change to the fields.
        val button = find("Log in")
        // type fills the email and then the password field, replacing earlier text each time. Here
        // the address has no @, so the button stays disabled.
        type("wrong.example.com", PW)
        assertFalse(button.isEnabled)
        type("wrong@example.com", "")
        assertFalse(button.isEnabled)
        // "abcd12345" is a well-formed password but not the account's PW, so the form enables the
        // button and the server then refuses the login.
        type("wrong@example.com", "abcd12345")
        assertTrue(button.isEnabled)
        // Holding the eye shows the password; a gesture that a parent takes over hides it again.
        val password = views(top.requireView()).filterIsInstance<SecuredEditText>().single()
        // x = width - 1 puts the touch at the field's right end. ACTION_DOWN there switches the
        // field to plain-text input.
        password.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, password.width - 1f, 1f, 0))
        assertEquals(InputType.TYPE_CLASS_TEXT, password.inputType)
        // ACTION_CANCEL is what a view receives when a parent intercepts the gesture.
        password.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, password.width - 1f, 1f, 0))
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType)
        tap("Log in")
        assertTrue(toast("Wrong email or password."))
        assertTrue(top is LoginFragment)
        assertFalse(user.isLoggedIn)
        assertNull(user.authToken)
    }

    @Test
    fun registerFromProfileTabLogsIn() {
        start()
        tap("Register", tab(R.id.action_profile, 3).requireView())
        assertTrue(top is RegisterFragment)
        // The register form has three fields: email, password and repeated password.
        type("new@example.com", PW, PW)
        tap("Register")
        assertTrue(Host.runUntil { top is MainFragment && user.isLoggedIn })
        assertNotNull(user.authToken)
        val profile = (top as MainFragment).adapter.fragments[3]
        assertTrue(profile is ProfileFragment)
        assertTrue("new@example.com" in Host.texts(profile.requireView()))
    }

    @Test
    fun registerNeedsEightMatchingCharactersAndRejectsATakenEmail() {
        Host.account("taken@example.com", PW)
        start()
        tap("Register", tab(R.id.action_albums, 2).requireView())
        val button = find("Register")
        // "abcd123" has only seven characters, one short of PW, so the button stays off. Next, the
        // repeat "abcd1235" differs from PW in its last character.
        type("taken@example.com", "abcd123", "abcd123")
        assertFalse(button.isEnabled)
        type("taken@example.com", PW, "abcd1235")
        assertFalse(button.isEnabled)
        type("taken@example.com", PW, PW)
        tap("Register")
        // The email belongs to the account created above, so registration fails and the form stays
        // open.
        assertTrue(toast("This email is already registered."))
        assertTrue(top is RegisterFragment)
        assertFalse(user.isLoggedIn)
    }

    @Test
    fun forgotPasswordShowsAMessageAndCloses() {
        Host.account("forgot@example.com", PW)
        start()
        tap("Log in", tab(R.id.action_albums, 2).requireView())
        tap("Forgot password")
        assertTrue(top is ForgotPasswordFragment)
        type("forgot@example.com")
        tap("Send")
        assertTrue(toast("Check your email to reset the password."))
        assertTrue(Host.runUntil { top is LoginFragment })
    }

    @Test
    fun forgotPasswordForAnUnknownEmailShowsItsMessage() {
        start()
        tap("Log in", tab(R.id.action_albums, 2).requireView())
        tap("Forgot password")
        // Without an @ the address is not sent at all. The next address is valid in form but has
        // no account on the server.
        type("nobody")
        assertFalse(find("Send").isEnabled)
        type("nobody@example.com")
        tap("Send")
        assertTrue(toast("No account with this email."))
        assertTrue(top is ForgotPasswordFragment)
    }

    @Test
    fun changedPasswordWorksAtTheNextLogin() {
        logIn("change@example.com")
        tap("Change password", profile().requireView())
        assertTrue(top is ChangePasswordFragment)
        // The fields are filled in order: current password, new password, repeated new password.
        type(PW, "newpass99", "newpass99")
        tap("Change")
        assertTrue(toast("Password changed."))
        assertTrue(Host.runUntil { top is MainFragment })
        // serverLogin goes around the app, so this checks the server's own state: the old password
        // now gets the same 453 that a deleted account gets, and the new one gets 200.
        assertEquals(453, serverLogin("change@example.com", PW))
        assertEquals(200, serverLogin("change@example.com", "newpass99"))
    }

    @Test
    fun changePasswordWithAWrongCurrentPasswordShowsItsMessage() {
        logIn("change412@example.com")
        tap("Change password", profile().requireView())
        type("notmypass", "newpass99", "newpass99")
        tap("Change")
        assertTrue(toast("The current password is wrong."))
        assertTrue(top is ChangePasswordFragment)
        // The refused change left the server's password as it was.
        assertEquals(200, serverLogin("change412@example.com", PW))
    }

    @Test
    fun logoutAfterConfirmClearsUserDataAndCredentials() {
        Host.account("logout@example.com", PW)
        serverAlbum("logout@example.com", "Kept on server")
        logIn("logout@example.com")
        val realm = activity.getKoin().get<Realm>()
        // The one album created on the server reached the local Realm through the sync after
        // login.
        assertEquals(1, realm.where(Album::class.java).findAll().size)
        tap("Log out", profile().requireView())
        // The profile's "Log out" only opens the confirm dialog; tapping the dialog's own "Log
        // out" ends the session.
        tap("Log out", dialog())

        assertTrue(Host.runUntil { tabsLoggedOut() })
        assertFalse(user.isLoggedIn)
        assertNull(user.authToken)
        assertNull(user.userEmail)
        // Logout empties the local album table as well, although the album still exists on the
        // server.
        assertEquals(0, realm.where(Album::class.java).findAll().size)
    }

    @Test
    fun deleteAccountMakesTheServerForgetTheUserAndLogsOut() {
        logIn("delete@example.com")
        tap("Delete account", profile().requireView())
        tap("Delete", dialog())

        assertTrue(Host.runUntil { tabsLoggedOut() })
        assertFalse(user.isLoggedIn)
        assertNull(user.authToken)
        // The deleted account can no longer log in, and gets the same status as a wrong password.
        assertEquals(453, serverLogin("delete@example.com", PW))
    }

    @Test
    fun expiredTokenIsRenewedAndTheRequestRepeated() {
        logIn("renew@example.com")
        val token = user.authToken
        val sync = activity.getKoin().get<ISyncManager>()
        val lastSync = sync.lastSync
        // Every token the server has issued stops working. The pause/resume cycle then makes the
        // app sync again, which shows up as a change in lastSync.
        Host.server.expireTokens()
        Thread.sleep(5)
        controller.pause().resume()

        assertTrue(Host.runUntil { sync.lastSync != lastSync })
        assertTrue(user.isLoggedIn)
        // A different non-null token shows the old one was renewed, not simply kept.
        assertNotEquals(token, user.authToken)
        assertNotNull(user.authToken)
    }

    @Test
    fun failedTokenRenewalLogsOutToTheEnterScreen() {
        logIn("ended@example.com")
        // The session ends on the server, so the token can no longer be renewed.
        assertEquals(200, call("POST", "auth/logout", "{}", user.authToken).first)
        val crashes = ArrayList<Throwable>()
        // Anything thrown on this thread during the failed renewal is collected instead of ending
        // the run. The list must be empty at the end, and the handler is cleared before that
        // assertion.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        controller.pause().resume()

        assertTrue(Host.runUntil { top is EnterFragment })
        assertFalse(user.isLoggedIn)
        assertNull(user.authToken)
        // The enter screen offers all three choices; "Continue" goes back to the tabs, still
        // logged out.
        assertTrue(Host.texts(top.requireView()).containsAll(listOf("Log in", "Register", "Continue")))
        tap("Continue")
        assertTrue(Host.runUntil { tabsLoggedOut() })
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), crashes)
    }

    // Steps a user takes

    private fun start() {
        controller = Host.launch()
        assertTrue(Host.runUntil { top is MainFragment })
    }

    private fun logIn(email: String) {
        Host.account(email, PW)
        start()
        tap("Log in", tab(R.id.action_profile, 3).requireView())
        type(email, PW)
        tap("Log in")
        assertTrue(Host.runUntil { top is MainFragment && user.isLoggedIn })
    }

    /** Taps a bottom-navigation tab and returns its page. */
    private fun tab(id: Int, index: Int): BaseFragment<*, *, *> {
        activity.findViewById<View>(id).performClick()
        idle()
        // Callers pass index 2 for the albums page and 3 for the profile page.
        return (top as MainFragment).adapter.fragments[index]
    }

    private fun profile() = tab(R.id.action_profile, 3).also { assertTrue(it is ProfileFragment) }

    /**
     * Every page from index 2 on must be a NotLoggedInFragment. The == true turns a null chain,
     * met while top is not a MainFragment, into false, so runUntil keeps waiting.
     */
    private fun tabsLoggedOut() = (activity.fragmentNavigator.lastFragment as? MainFragment)
        ?.adapter?.fragments?.drop(2)?.all { it is NotLoggedInFragment } == true

    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Depth-first list of the view and all its descendants, parents before children. find and type
     * depend on this order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Only shown TextViews with exactly this text count. When several match, the first one with a
     * click listener wins. With no match at all, first() throws NoSuchElementException.
     */
    private fun find(text: String, root: View = top.requireView()) =
        views(root).filter { it is TextView && it.isShown && it.text.toString() == text }
            .let { found -> found.firstOrNull { it.hasOnClickListeners() } ?: found.first() }

    /** Taps the view showing [text], or the row that holds it. */
    private fun tap(text: String, root: View = top.requireView()) {
        var view = find(text, root)
        // Climbs from the label to the nearest clickable ancestor. If none is found, the cast
        // eventually fails instead of the tap silently doing nothing.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Types into the screen's text fields in order. */
    private fun type(vararg texts: String) {
        // zip stops at the shorter list, so fewer texts than fields leaves the later fields
        // untouched. For example, type("nobody") sets only the email field.
        views(top.requireView()).filterIsInstance<EditText>().zip(texts).forEach { (field, text) -> field.setText(text) }
        idle()
    }

    /**
     * Runs the tasks the main looper has queued for the next 100 ms of simulated time, such as
     * fragment transactions and field validation, before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * True once the latest toast shows exactly this text, within the time runUntil allows.
     */
    private fun toast(text: String) = Host.runUntil { ShadowToast.getTextOfLatestToast() == text }

    // The server, as another device sees it

    private fun call(method: String, path: String, body: String, token: String? = null): Pair<Int, JsonObject> {
        val connection = URL(Host.server.prefix() + "/api/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // Every request here sends a body, so output is always enabled; all callers use POST.
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        val code = connection.responseCode
        // getInputStream throws for status codes of 400 and above, so the error stream is read
        // then. Either way the reply must parse as a JSON object.
        val text = (if (code < 400) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
        return code to JsonParser.parseString(text).asJsonObject
    }

    private fun serverLogin(email: String, password: String) =
        call("POST", "auth/login", """{"email":"$email","password":"$password"}""").first

    private fun serverAlbum(email: String, name: String) {
        // Logs in as that user to read data.token from the reply, then syncs the album as that
        // user's other device would.
        val token = call("POST", "auth/login", """{"email":"$email","password":"$PW"}""")
            .second["data"].asJsonObject["token"].asString
        // Years 2014 to 2024 with empty category and country lists.
        val album = """{"localId":"l1","name":"$name","filterIssueYearFrom":2014,"filterIssueYearTo":2024,"filterCategories":[],"filterCountries":[]}"""
        assertEquals(200, call("POST", "sync", """{"albums":[$album]}""", token).first)
    }

    companion object {
        /**
         * Eight characters, the length that registration accepts; the seven-character password is
         * refused.
         */
        const val PW = "abcd1234"
    }
}
