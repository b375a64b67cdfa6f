package sk.nortarix

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.model.pojo.NewsArticle
import sk.nortarix.model.pojo.UserSettings
import sk.nortarix.service.ESFirebaseMessagingService
import sk.nortarix.view.activity.MainActivity
import sk.nortarix.view.fragment.banknote.BanknoteDetailFragment
import sk.nortarix.view.fragment.main.MainFragment
import sk.nortarix.view.fragment.news.NewsArticleDetailFragment
import sk.nortarix.view.fragment.news.NewsArticlesFragment
import sk.nortarix.view.fragment.news.NewsBanknotesFragment
import sk.nortarix.view.fragment.profile.SettingsFragment
import sk.nortarix.view.other.FilterIconView
import java.time.Duration

/** News (J2-J4), settings (J24) and push notifications (J25), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class NewsSettingsPushTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * The navigator's last fragment is the screen on top; the !! throws if nothing has been pushed
     * yet.
     */
    private val top get() = activity.fragmentNavigator.lastFragment!!
    private val articleTitles = listOf("Lynx of Sumava coming soon", "Uprising anniversary", "New euro souvenir from Kosice", "Budapest note sold out")

    /**
     * Stops the Koin context after each test, so the next test starts from a fresh app graph.
     */
    @After
    fun tearDown() = Host.finish()

    private fun start() {
        controller = Host.launch()
        // Every test begins here: the launch screen syncs first, so the main screen may take up to
        // the 15 s default of runUntil.
        assertTrue(Host.runUntil { activity.fragmentNavigator.lastFragment is MainFragment })
    }

    /**
     * Pre-order walk that includes hidden views; callers filter with isShown or Host.texts.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * Depth-first over nested child fragments, so shown<T>() finds a tab's fragment inside a
     * pager, and throws if none of type T is present.
     */
    private fun fragments(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::fragments)
    private inline fun <reified T> shown(): T = fragments(top).filterIsInstance<T>().first()

    /** Taps the clickable view holding the shown text, as a finger would. */
    private fun tap(text: String, root: () -> View = { top.requireView() }) {
        // Re-run on each poll, because the text may only appear once loading or a dialog finishes.
        val find = { all(root()).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
        assertTrue("$text not shown", Host.runUntil { find() != null })
        var view = find()!!
        // A row's label is often not clickable itself, so the click goes to the nearest ancestor
        // that is clickable or has a listener.
        while (!view.isClickable && !view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Drops every shown text that is not a known article title, leaving the titles in layout
     * order.
     */
    private fun titles(root: View) = Host.texts(root).filter { it in articleTitles }

    private fun articles(): View {
        // The "Articles" label selects the articles page of the News tab.
        tap("Articles")
        val list = shown<NewsArticlesFragment>().requireView()
        // Waits until all four titles are shown in full order, so callers start from an unfiltered
        // list.
        assertTrue(Host.runUntil { titles(list) == articleTitles })
        return list
    }

    /**
     * Builds an intent like the one a push notification carries, with each pair as a string extra.
     */
    private fun notificationIntent(vararg extras: Pair<String, String>) =
        Intent(activity, MainActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }

    @Test
    fun newBanknotesGridOpensDetail() {
        start()
        val grid = shown<NewsBanknotesFragment>().requireView()
        // The new-banknotes grid uses two columns.
        assertEquals(2, (all(grid).filterIsInstance<RecyclerView>().first().layoutManager as GridLayoutManager).spanCount)
        // Created 3, 10 and 25 days ago, newest first; the one of 90 days ago is not new.
        val names = listOf("Lynx of Sumava", "Uprising anniversary euro", "Kosice St Elisabeth")
        // "Reunification jubilee" is included in the filter, so if the 90-day-old note appeared
        // the shown list would differ from names and the wait would fail.
        assertTrue(Host.runUntil { Host.texts(grid).filter { it in names + "Reunification jubilee" } == names })
        // Searching only inside the grid keeps a matching label elsewhere on screen from being
        // tapped.
        tap("Lynx of Sumava") { grid }
        assertTrue(Host.runUntil { activity.fragmentNavigator.lastFragment is BanknoteDetailFragment })
        assertTrue("Lynx of Sumava" in Host.texts(top.requireView()))

        // Back on the main screen from a screen opened on another tab, the News tab shows its grid again.
        val tab = { id: Int -> assertTrue(Host.runUntil { activity.findViewById<View>(id) != null }); activity.findViewById<View>(id).performClick() }
        // Pops the detail; then a screen is opened from the Albums tab and popped, before
        // returning to News.
        activity.onBackPressed()
        tab(R.id.action_albums)
        tap("Log in")
        activity.onBackPressed()
        tab(R.id.action_news)
        // The grid must be rebuilt after the tab switches, not left empty.
        assertTrue(Host.runUntil { Host.texts(shown<NewsBanknotesFragment>().requireView()).containsAll(names) })
    }

    @Test
    fun articlesSearchIsDebouncedAndFilterNarrows() {
        start()
        val list = articles()
        // All three expected matches below involve euro notes, but two of their titles lack the
        // word, and the query is written with an accented capital.
        all(list).filterIsInstance<EditText>().first().setText("Éuro")
        // After 700 ms of looper time the list is still unchanged, so the search waits longer than
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(articleTitles, titles(list))
        // 60 ms more, 760 ms in all, and the filtered list must appear; the debounce therefore
        // lies between 700 and 760 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        assertTrue(Host.runUntil { titles(list) == listOf("Uprising anniversary", "New euro souvenir from Kosice", "Budapest note sold out") })

        all(list).filterIsInstance<EditText>().first().setText("")
        // Clearing the query restores all four titles once the debounce passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertTrue(Host.runUntil { titles(list) == articleTitles })
        all(list).first { it is FilterIconView }.performClick()
        // The filter dialog stays open while the country dialog is shown on top of it; each is
        // confirmed in turn, inner first.
        val filter = ShadowDialog.getLatestDialog()
        tap("Country") { filter.window!!.decorView }
        val countries = ShadowDialog.getLatestDialog()
        tap("Slovakia") { countries.window!!.decorView }
        tap("Confirm") { countries.window!!.decorView }
        tap("Confirm") { filter.window!!.decorView }
        // Only two articles remain under the Slovakia filter.
        assertTrue(Host.runUntil { titles(list) == listOf("Uprising anniversary", "New euro souvenir from Kosice") })
    }

    @Test
    fun articleDetailFollowsItsCountryOrHidesTheLink() {
        start()
        articles()
        tap("Uprising anniversary")
        assertTrue(Host.runUntil { top is NewsArticleDetailFragment })
        val detail = top.requireView()
        assertTrue(Host.texts(detail).containsAll(listOf("Uprising anniversary", "A zero euro note marks eighty years since the uprising.")))
        // The Follow link opens the article's country page outside the app as an ACTION_VIEW
        // intent.
        tap("Follow")
        // nextStartedActivity removes the intent it returns, so later checks see only newer
        // starts.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://social.example/notes-sk/", started.dataString)

        activity.fragmentNavigator.pop()
        assertTrue(Host.runUntil { top is MainFragment })
        articles()
        tap("Budapest note sold out")
        assertTrue(Host.runUntil { top is NewsArticleDetailFragment })
        // An article whose country has no link hides the Follow view entirely (GONE), rather than
        // leaving it empty.
        assertEquals(View.GONE, top.requireView().findViewById<View>(R.id.vFollow).visibility)
    }

    @Test
    fun settingsAreSavedSyncedAndKept() {
        // Registers before launch; Host.account accepts 409, so an account left by an earlier run
        // also passes.
        Host.account("settings@example.com", "abcd1234")
        start()
        tap("Profile")
        // The first "Log in" opens the login screen from the Profile tab; the second, after
        // typing, taps the form's button.
        tap("Log in")
        val login = all(top.requireView()).filterIsInstance<EditText>()
        login[0].setText("settings@example.com")
        login[1].setText("abcd1234")
        tap("Log in")
        // Login returns to the main screen, where the Profile tab then offers Settings.
        assertTrue(Host.runUntil { top is MainFragment && Host.texts(top.requireView()).contains("Settings") })
        tap("Settings")
        assertTrue(Host.runUntil { top is SettingsFragment })

        fun change(row: String, option: String?) {
            // Counting toasts first lets the wait see the new toast even when the text matches an
            // earlier one.
            val toasts = ShadowToast.shownToastCount()
            tap(row)
            // Rows with an option open a dialog; the option is picked and confirmed there. A null
            // option is a plain toggle row.
            if (option != null) ShadowDialog.getLatestDialog().let { d -> tap(option) { d.window!!.decorView }; tap("Confirm") { d.window!!.decorView } }
            assertTrue(Host.runUntil { ShadowToast.shownToastCount() > toasts })
            assertEquals("Settings saved.", ShadowToast.getTextOfLatestToast())
        }
        // The two toggles are tapped once each and are expected afterwards as push off and email
        // on.
        change("Push notifications", null)
        change("Email notifications", null)
        change("Categories", "Event")
        change("Countries", "Czechia")

        // The locally stored settings; Event and Czechia are kept as the ids c2 and cz.
        val stored = activity.getKoin().get<Realm>().where(UserSettings::class.java).findFirst()!!
        assertEquals(listOf(false, true, listOf("c2"), listOf("cz")), listOf(stored.pushNotificationsEnabled,
            stored.emailNotificationsEnabled, stored.filterCategories.map { it.id }, stored.filterCountries.map { it.id }))

        val token = activity.getKoin().get<IUserManager>().authToken
        val connection = java.net.URL(Host.server.prefix() + "/api/sync/en?allUserData=true").openConnection() as java.net.HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        val user = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["data"].asJsonObject["user"].asJsonObject
        // JsonElement.toString() yields JSON text, hence the quoted ids inside brackets.
        assertEquals("false true [\"c2\"] [\"cz\"]", listOf("settingsNotifications", "settingsEmails",
            "settingsFilterCategories", "settingsFilterCountries").joinToString(" ") { user[it].toString() })

        // Leaving and reopening Settings must rebuild the checkboxes and labels from what was
        // stored.
        activity.fragmentNavigator.pop()
        tap("Profile")
        tap("Settings")
        assertTrue(Host.runUntil { top is SettingsFragment })
        val checks = all(top.requireView()).filterIsInstance<CheckBox>()
        assertEquals(listOf(false, true), checks.map { it.isChecked })
        assertTrue(Host.texts(top.requireView()).containsAll(listOf("Event", "Czechia")))
    }

    @Test
    fun pushMessageBecomesNotificationThatOpensItsTarget() {
        start()
        val service = Robolectric.setupService(ESFirebaseMessagingService::class.java)
        // type 1 targets a news article by its id, here n3.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "News", "body" to "Lynx soon", "type" to "1", "id" to "n3")))
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        // The notification is posted on the "all" channel, which must exist in the manager.
        assertEquals("all", notification.channelId)
        assertTrue(manager.getNotificationChannel("all") != null)
        assertEquals(listOf("News", "Lynx soon"), listOf("android.title", "android.text").map { notification.extras.getCharSequence(it).toString() })

        // Delivers the notification's own saved intent as a new intent, as tapping the
        // notification would.
        controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
        assertTrue(Host.runUntil { top is NewsArticleDetailFragment })
        assertTrue("Lynx of Sumava coming soon" in Host.texts(top.requireView()))

        // type 0 targets a banknote; b9 opens the Lynx of Sumava detail.
        controller.newIntent(notificationIntent("title" to "t", "body" to "b", "type" to "0", "id" to "b9"))
        assertTrue(Host.runUntil { top is BanknoteDetailFragment })
        assertTrue("Lynx of Sumava" in Host.texts(top.requireView()))
    }

    @Test
    fun unknownTargetSyncsOnceThenOpens() {
        start()
        activity.getKoin().get<Realm>().executeTransaction {
            // Removing n2 and clearing lastSync means the article is unknown locally until a sync
            // brings it back.
            it.where(NewsArticle::class.java).equalTo("apiId", "n2").findFirst()!!.deleteFromRealm()
        }
        activity.getKoin().get<ISyncManager>().lastSync = null
        controller.newIntent(notificationIntent("title" to "t", "body" to "b", "type" to "1", "id" to "n2"))
        // The article is not opened at once; the main screen stays until the sync has run.
        assertTrue(top is MainFragment)
        assertTrue(Host.runUntil { top is NewsArticleDetailFragment })
        assertTrue("Uprising anniversary" in Host.texts(top.requireView()))
    }

    @Test
    fun messageWithMissingKeyOrNonNumericTypeIsIgnored() {
        start()
        // Three cases: the body is missing, the type is not a number, and the type is a number
        // with no target. Each must leave the main screen on top.
        listOf(notificationIntent("title" to "t", "type" to "1", "id" to "n3"),
            notificationIntent("title" to "t", "body" to "b", "type" to "news", "id" to "n3"),
            notificationIntent("title" to "t", "body" to "b", "type" to "7", "id" to "n3")).forEach {
            controller.newIntent(it)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(top is MainFragment)
        }
    }

    @Test
    fun newPushTokenReplacesTheOldOneOnTheServer() {
        start()
        val prefs = activity.getKoin().get<SharedPreferences>()
        val device = FirebaseInstanceId.getInstance().instanceId.result.token
        // After start the app stores the current instance token in its preferences.
        assertTrue(Host.runUntil { prefs.getString("push_notifications_token", null) == device })
        Robolectric.setupService(ESFirebaseMessagingService::class.java).onNewToken("token-2")
        assertTrue(Host.runUntil { prefs.getString("push_notifications_token", null) == "token-2" })
        val onServer = Host.server.javaClass.getDeclaredField("pushTokens").apply { isAccessible = true }.get(Host.server) as Map<*, *>
        // The new token must be on the server and the old one removed.
        assertTrue("token-2" in onServer && device !in onServer)
    }
}
