/*
 * Robolectric tests of albums and of the banknotes owned in them: creating and deleting albums,
 * matching albums to a banknote, adding, editing and removing owned banknotes, and syncing changes
 * made offline. Each test logs in through the UI with login or loginUi, then acts by tapping views
 * found by their text. Results are checked both on screen and in the user's data fetched from the
 * server with the app's token through server(). settled and syncNow keep these checks in step with
 * background sync: settled waits until all local rows carry server ids and one more sync has run,
 * while syncNow starts a sync and waits for it. The tall h1600dp screen lets each list attach more
 * of its rows, and row and banknoteNames can only see attached rows.
 */
package sk.nortarix

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.shawnlin.numberpicker.NumberPicker
import io.reactivex.plugins.RxJavaPlugins
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sk.nortarix.databinding.RowAlbumBinding
import sk.nortarix.databinding.ViewOptionPickerBinding
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.model.pojo.Album
import sk.nortarix.model.pojo.BanknoteOwnership
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.net.ModifiableObject
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.model.repository.ICountryRepository
import sk.nortarix.view.activity.MainActivity
import sk.nortarix.view.fragment.album.AlbumAddBanknoteFragment
import sk.nortarix.view.fragment.album.AlbumDetailFragment
import sk.nortarix.view.fragment.album.AlbumsFragment
import sk.nortarix.view.fragment.banknote.BanknoteDetailFragment
import sk.nortarix.view.fragment.login.NotLoggedInFragment
import sk.nortarix.view.fragment.main.MainFragment
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AlbumTest {
    /**
     * login sets activity, or a test sets it directly; top throws when used before that.
     */
    private lateinit var activity: MainActivity
    private val top get() = activity.fragmentNavigator.lastFragment!!

    @After
    fun tearDown() = Host.finish()

    /** J14 + J13: footer row → OptionsDialog; an empty name is refused; the album shows first, with thumbnails. */
    @Test
    fun createAlbumFromFooter() {
        login("create@example.com")
        createAlbum("Slovakia", "Country", "Slovakia")
        // The first Confirm is pressed with the name still empty, to check that an empty name is
        // refused.
        tap(albums().requireView(), "Add album")
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        tap(root, "Confirm")
        assertEquals("Enter an album name.", ShadowToast.getTextOfLatestToast())
        // The empty name only raises a toast; the dialog stays open for another try.
        assertTrue(dialog.isShowing)
        views(root).filterIsInstance<EditText>().first().setText("Slovak landmarks")
        choose(root, "Category", "Landmark")
        choose(root, "Country", "Slovakia")
        // "Year" opens a second dialog with two NumberPickers, the first for the start year and
        // the second for the end. Both are set through their bound view models rather than by
        // scrolling.
        tap(root, "Year")
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<NumberPicker>()
            .map { DataBindingUtil.findBinding<ViewOptionPickerBinding>(it)!!.viewModel!!.value }
            .let { it[0].value = 2016; it[1].value = 2023 }
        // The year dialog is confirmed first, then the album dialog under it.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")
        tap(root, "Confirm")
        assertFalse(dialog.isShowing)

        val names = Host.texts(albums().requireView())
        // The new album comes before the older one, and the "Add album" footer comes last.
        assertEquals(listOf("Slovak landmarks", "Slovakia", "Add album"), names)
        // Counts the non-null URLs among a row's four thumbnail slots. The narrower Slovak
        // landmarks 2016–2023 filter fills 2 of them, the country-only album all 4.
        val thumbnails = { name: String ->
            DataBindingUtil.findBinding<RowAlbumBinding>(row(albums().requireView(), name))!!.viewModel!!
                .run { listOfNotNull(imageUrl1.value, imageUrl2.value, imageUrl3.value, imageUrl4.value).size }
        }
        assertEquals(listOf(2, 4), listOf(thumbnails("Slovak landmarks"), thumbnails("Slovakia")))
        // Waits for the album to get its server id before the server copy is read.
        settled()
        val saved = server().albums().first { it["name"].asString == "Slovak landmarks" }
        // Category and country are stored by their ids, here c4 and sk, and the chosen years are
        // saved as the from and to values.
        assertEquals("[\"c4\"] [\"sk\"] 2016 2023", "${saved["filterCategories"]} ${saved["filterCountries"]} ${saved["filterIssueYearFrom"]} ${saved["filterIssueYearTo"]}")
    }

    /** J15: in editing mode a tap asks first; cancel keeps the album, confirm deletes it here and on the server. */
    @Test
    fun deleteAlbumInEditingMode() {
        login("delete@example.com")
        createAlbum("Old", "Country", "Germany")
        settled()
        // ivRight switches the albums list into editing mode, where tapping an album asks to
        // delete it instead of opening it.
        activity.findViewById<View>(R.id.ivRight).performClick()
        tap(albums().requireView(), "Old")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel")
        assertTrue("Old" in Host.texts(albums().requireView()))
        tap(albums().requireView(), "Old")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Remove")
        // The row goes away asynchronously, so the test waits for it.
        assertTrue(Host.runUntil { "Old" !in Host.texts(albums().requireView()) })
        settled()
        // server().albums() leaves out albums with deletedAt set, so 0 means the server marked the
        // album deleted.
        assertEquals(0, server().albums().size)

        // With the session ended on the server, the sync that fails after adding an album is no crash.
        val crashes = ArrayList<Throwable>()
        // Errors reaching RxJava's global handler are collected here instead of crashing. The
        // handler is reset before the final assertion.
        RxJavaPlugins.setErrorHandler { crashes += it }
        // Ends the session on the server with the app's own token, so the next sync the app runs
        // fails.
        post("auth/logout", "{}")
        tap(albums().requireView(), "Add album")
        ShadowDialog.getLatestDialog().window!!.decorView.let { views(it).filterIsInstance<EditText>().first().setText("New"); tap(it, "Confirm") }
        // The app notices the ended session and logs itself out.
        check(Host.runUntil { !GlobalContext.get().koin.get<IUserManager>().isLoggedIn })
        // The result is ignored; this only allows up to 1 000 for a late error to arrive.
        Host.runUntil(1_000) { crashes.isNotEmpty() }
        RxJavaPlugins.reset()
        assertEquals(listOf<Throwable>(), crashes)
    }

    /** An album another device saved with its years reversed has none here; deleting it still reaches the server. */
    @Test
    fun albumWithReversedYearsCanBeDeleted() {
        login("reversed@example.com")
        // Saved through the sync endpoint as another device would, with from later than to.
        post("sync", """{"albums":[{"localId":"l1","name":"Reversed","filterIssueYearFrom":2024,"filterIssueYearTo":2014,"filterCategories":[],"filterCountries":[]}]}""")
        // Pulls the reversed album into the app before it is deleted there.
        syncNow()
        activity.findViewById<View>(R.id.ivRight).performClick()
        tap(albums().requireView(), "Reversed")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Remove")
        settled()
        assertEquals(0, server().albums().size)
    }

    /** The albums offered for a banknote: each filter matches it or is empty; a banknote without countries fits no country filter. */
    @Test
    fun albumsOfferedForABanknote() {
        // No login here; the repositories are used directly after launch.
        activity = Host.launch().get()
        check(Host.runUntil { activity.fragmentNavigator.lastFragment is MainFragment })
        val koin = GlobalContext.get().koin
        val albums = koin.get<IAlbumRepository>()
        // A filter with only a name puts no limits on the album, so it fits every banknote.
        albums.addAlbum(Filter(name = "Any"))
        albums.addAlbum(Filter(name = "Czech", countries = listOf(koin.get<ICountryRepository>().getCountries().first { it.name == "Czechia" })))
        // b4 is the id the server gives Brno Cathedral, as addBanknoteFromDetail shows.
        val brno = koin.get<IBanknoteRepository>().getBanknoteByApiId("b4")!!
        assertEquals(setOf("Any", "Czech"), albums.getAlbums(brno.id).map { it.name }.toSet())
        // Managed Realm objects can only be changed inside a transaction. Once its countries are
        // cleared, the banknote no longer fits the Czech filter.
        koin.get<Realm>().executeTransaction { brno.countries.clear() }
        assertEquals(setOf("Any"), albums.getAlbums(brno.id).map { it.name }.toSet())
    }

    /** J12: banknote detail → choose the album → every editor → confirm alert; the album detail shows it owned. */
    @Test
    fun addBanknoteFromDetail() {
        login("add@example.com")
        createAlbum("Czech", "Country", "Czechia")
        settled()
        activity.findViewById<View>(R.id.action_catalogue).performClick()
        tap(activity.window.decorView, "Brno Cathedral")
        assertTrue(top is BanknoteDetailFragment)
        // The add button's click listener is on its parent, so the parent is clicked.
        views(top.requireView()).first { it.id == R.id.btnAdd }.let { (it.parent as View).performClick() }
        idle()
        tap(top.requireView(), "Czech")
        assertTrue(top is AlbumAddBanknoteFragment)

        tap(top.requireView(), "Purchase date")
        // DatePicker months start at 0, so 2020, 4, 1 is 1 May 2020 and shows as 01.05.2020.
        views(top.requireView()).filterIsInstance<DatePicker>().single().updateDate(2020, 4, 1)
        tap(top.requireView(), "Confirm")
        // An eleventh digit before the dot is taken back, and the cursor stays where it was typed.
        tap(top.requireView(), "Purchase price")
        val price = views(top.requireView()).filterIsInstance<EditText>().single()
        // Ten digits before the dot are already in the field, so the 9 typed at position 2 would
        // make eleven.
        price.setText("1234567890.5")
        price.setSelection(2)
        price.text.insert(2, "9")
        assertEquals("1234567890.5" to 2, price.text.toString() to price.selectionEnd)
        // Back leaves the editor without confirming, so 1234567890.5 is not kept as the price.
        activity.onBackPressed()
        check(Host.runUntil { top is AlbumAddBanknoteFragment })
        number("Purchase price", "2.5")
        number("Resale value", "4")
        number("Quantity", "2")
        tap(top.requireView(), "Note")
        views(top.requireView()).filterIsInstance<EditText>().single().setText("mint")
        tap(top.requireView(), "Confirm")
        val form = Host.texts(top.requireView())
        // The price 2.5 is shown with two decimals as "2.50 Kč", while the whole-number 4 is shown
        // as "4 Kč".
        assertTrue(form.containsAll(listOf("01.05.2020", "2.50 Kč", "4 Kč", "2", "mint", "Czech")))
        tap(top.requireView(), "Save")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Add")
        assertTrue(Host.runUntil { top is BanknoteDetailFragment })
        settled()

        activity.fragmentNavigator.pop()
        openAlbum("Czech")
        val detail = Host.texts(top.requireView())
        // With quantity 2, paid is 2 × 2.5 = 5 Kč and resale 2 × 4 = 8 Kč. The album header comes
        // first, then the row's name, purchase date, paid and resale values.
        assertEquals(listOf("Paid: 5 Kč", "Resale value: 8 Kč", "Brno Cathedral", "Bought: 01.05.2020", "Paid: 5 Kč", "Resale value: 8 Kč"), detail.take(6))
        val owned = server().ownerships().single()
        // The server keeps per-copy values, 2.5 and 4.0, next to a count of 2.
        assertEquals("b4 2 2.5 4.0 \"mint\"", "${owned["banknoteId"].asString} ${owned["count"]} ${owned["purchaseValue"]} ${owned["sellValue"]} ${owned["note"]}")
    }

    /**
     * J16 (and J12's edit): owned banknotes first, sums per currency counting every copy, an owned row edits
     * without an alert, removal asks first, a banknote that can't be added opens its detail.
     */
    @Test
    fun albumDetail() {
        login("detail@example.com")
        createAlbum("Czech", "Country", "Czechia")
        settled()
        openAlbum("Czech")
        // With nothing owned yet, the banknotes are listed in this order.
        assertEquals(listOf("Brno Cathedral", "Lynx of Sumava", "Milan Rastislav Stefanik"), banknoteNames())
        addFromDetail("Milan Rastislav Stefanik")
        settled()
        // The owned banknote moves to the top.
        assertEquals(listOf("Milan Rastislav Stefanik", "Brno Cathedral", "Lynx of Sumava"), banknoteNames())
        // Only Stefanik is owned, at 3 €.
        assertEquals("Paid: 3 €", header())
        addFromDetail("Brno Cathedral")
        settled()
        // Sums in different currencies are joined with " + ", in no fixed order, so they are
        // compared as a set.
        assertEquals(setOf("3 €", "80 Kč"), header().removePrefix("Paid: ").split(" + ").toSet())

        tap(top.requireView(), "Brno Cathedral")
        // Tapping an owned row opens the form in editing mode, and saving it needs no confirm
        // alert.
        assertTrue((top as AlbumAddBanknoteFragment).viewModel.isEditing)
        number("Quantity", "3")
        tap(top.requireView(), "Save")
        assertTrue(Host.runUntil { top is AlbumDetailFragment })
        settled()
        // Three copies of Brno Cathedral at 80 Kč each give 240 Kč; the euro sum stays.
        assertEquals(setOf("3 €", "240 Kč"), header().removePrefix("Paid: ").split(" + ").toSet())

        row(top.requireView(), "Milan Rastislav Stefanik").findViewById<View>(R.id.vRemove).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel")
        // Cancel left the ownership, and so the sums, unchanged.
        assertEquals(setOf("3 €", "240 Kč"), header().removePrefix("Paid: ").split(" + ").toSet())
        row(top.requireView(), "Milan Rastislav Stefanik").findViewById<View>(R.id.vRemove).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Remove")
        // With Stefanik removed, only the koruna sum is left.
        assertEquals("Paid: 240 Kč", header())
        settled()
        // The removed banknote goes back to its unowned place in the list.
        assertEquals(listOf("Brno Cathedral", "Lynx of Sumava", "Milan Rastislav Stefanik"), banknoteNames())
        val owned = server().ownerships().map { "${it["banknoteId"].asString} ${it["count"]} ${!it["deletedAt"].isJsonNull}" }
        // Removal marks the server entry deleted instead of dropping it: b3 keeps count 1 with
        // deletedAt set, while b4 is live with count 3.
        assertEquals(setOf("b3 1 true", "b4 3 false"), owned.toSet())

        // A row that can't take an add opens the banknote's detail instead.
        tap(top.requireView(), "Lynx of Sumava")
        assertTrue(top is BanknoteDetailFragment)
        assertTrue("Lynx of Sumava" in Host.texts(top.requireView()))
    }

    /**
     * Sync rules: an album and an entry made offline in one batch get their server ids over two syncs (the
     * entry waits for its album's id); after logout, a fresh login brings both back.
     */
    @Test
    fun offlineChangesGetServerIdsAndComeBackAfterLogin() {
        login("sync@example.com")
        Host.setOnline(false)
        createAlbum("Czech", "Country", "Czechia")
        openAlbum("Czech")
        addFromDetail("Brno Cathedral")
        val realm = GlobalContext.get().koin.get<Realm>()
        val album = realm.where(Album::class.java).findFirst()!!
        val ownership = realm.where(BanknoteOwnership::class.java).findFirst()!!
        // Made offline, neither the album nor the entry has a server id yet.
        assertEquals(listOf(null, null), listOf(album.apiId, ownership.apiId))

        Host.setOnline(true)
        syncNow()
        assertEquals(server().albums().single()["id"].asString, album.apiId)
        // The first sync gave only the album an id; the entry waits for the next one.
        assertEquals(null, ownership.apiId)
        syncNow()
        assertEquals(server().ownerships().single()["id"].asString, ownership.apiId)

        // Removed and added again before the next sync, the entry stays, under its server id.
        Host.setOnline(false)
        // The removal and the new add both stay local until the next sync.
        row(top.requireView(), "Brno Cathedral").findViewById<View>(R.id.vRemove).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Remove")
        addFromDetail("Brno Cathedral")
        Host.setOnline(true)
        syncNow()
        assertEquals("Paid: 80 Kč", header())
        // The server still has a single entry under the same id, and it is not marked deleted.
        assertTrue(server().ownerships().single().let { it["id"].asString == ownership.apiId && it["deletedAt"].isJsonNull })

        activity.fragmentNavigator.pop()
        idle()
        activity.findViewById<View>(R.id.action_profile).performClick()
        tap(activity.window.decorView, "Log out")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Log out")
        // After logout the albums page is a NotLoggedInFragment again, and the local albums are
        // gone.
        assertTrue(Host.runUntil { (top as? MainFragment)?.adapter?.fragments?.get(2) is NotLoggedInFragment })
        assertEquals(0, realm.where(Album::class.java).findAll().size)
        // Logs in again in the same activity, so the album and entry can only come from the
        // server.
        loginUi("sync@example.com")
        openAlbum("Czech")
        assertEquals("Paid: 80 Kč", header())
        assertEquals("Brno Cathedral", banknoteNames().first())
    }

    // Helpers

    private fun login(email: String) {
        // Creates the account on the server first, then launches the app and waits for the tabs.
        Host.account(email, PASSWORD)
        activity = Host.launch().get()
        check(Host.runUntil { activity.fragmentNavigator.lastFragment is MainFragment })
        loginUi(email)
    }

    private fun loginUi(email: String) {
        activity.findViewById<View>(R.id.action_albums).performClick()
        tap(activity.window.decorView, "Log in")
        val root = top.requireView()
        views(root).filterIsInstance<EditText>().let { it[0].setText(email); it[1].setText(PASSWORD) }
        tap(root, "Log in")
        // albums() throws until exactly one AlbumsFragment is among the main fragment's children;
        // runCatching turns that into a condition to wait for.
        check(Host.runUntil { runCatching { albums() }.isSuccess })
        // Tapping the albums tab again makes that page the one shown.
        activity.findViewById<View>(R.id.action_albums).performClick()
        idle()
    }

    /**
     * single() throws while there is no AlbumsFragment, or more than one.
     */
    private fun albums() = (top as MainFragment).childFragmentManager.fragments.filterIsInstance<AlbumsFragment>().single()

    private fun createAlbum(name: String, option: String, choice: String) {
        tap(albums().requireView(), "Add album")
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        views(root).filterIsInstance<EditText>().first().setText(name)
        choose(root, option, choice)
        tap(root, "Confirm")
        check(Host.runUntil { name in Host.texts(albums().requireView()) })
    }

    /**
     * Opens the option's own dialog, picks the choice there and confirms it, which leaves the
     * album dialog open underneath.
     */
    private fun choose(dialog: View, option: String, choice: String) {
        tap(dialog, option)
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        tap(root, choice)
        tap(root, "Confirm")
    }

    private fun openAlbum(name: String) {
        idle()
        activity.findViewById<View>(R.id.action_albums).performClick()
        idle()
        tap(albums().requireView(), name)
        check(Host.runUntil { top is AlbumDetailFragment })
    }

    /** Album detail's add button → the form with the album known → save → confirm alert. */
    private fun addFromDetail(name: String) {
        // Uses the row's add control, so the form opens with the album already chosen.
        row(top.requireView(), name).findViewById<View>(R.id.vAdd).performClick()
        idle()
        tap(top.requireView(), "Save")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Add")
        check(Host.runUntil { top is AlbumDetailFragment && name in banknoteNames() })
    }

    /** Opens a number editor from the form; its confirm is disabled while the input is empty. */
    private fun number(option: String, value: String) {
        tap(top.requireView(), option)
        val input = views(top.requireView()).filterIsInstance<EditText>().single()
        // The number editor has exactly one field and one button; single() fails otherwise.
        val confirm = views(top.requireView()).filterIsInstance<Button>().single()
        input.setText("")
        idle()
        assertFalse(confirm.isEnabled)
        input.setText(value)
        idle()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        check(Host.runUntil { top is AlbumAddBanknoteFragment })
    }

    /**
     * The album detail's first text is its header line with the paid sum.
     */
    private fun header() = Host.texts(top.requireView()).first()

    private fun banknoteNames(): List<String> {
        idle()
        val list = views(top.requireView()).filterIsInstance<RecyclerView>().single()
        // The first TextView in each attached row is taken as the banknote name; rows not attached
        // to the list are not read.
        return (0 until list.childCount).map { views(list.getChildAt(it)).filterIsInstance<TextView>().first().text.toString() }
    }

    private fun row(root: View, text: String): View {
        idle()
        val label = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Walks up from the label to the ancestor whose parent is the RecyclerView, which is the
        // whole row.
        return generateSequence(label) { it.parent as? View }.first { it.parent is RecyclerView }
    }

    /** Taps the first shown text [text] that sits in something clickable. */
    private fun tap(root: View, text: String) {
        idle()
        views(root).filter { it is TextView && it.isShown && it.text.toString() == text }
            .firstNotNullOf { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
            .performClick()
        idle()
    }

    private fun idle() = Host.runUntil { true }

    private fun syncNow() {
        var done = false
        // done is set only on success, so a failed sync leaves it false and check fails once
        // runUntil gives up.
        GlobalContext.get().koin.get<ISyncManager>().synchronize().subscribe { _ -> done = true }
        check(Host.runUntil { done })
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** POSTs to the API stand-in with the app's token. */
    private fun post(path: String, body: String) {
        val connection = URL(Host.server.prefix() + "/api/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The token is read at call time, so the request carries the app's current session.
        connection.setRequestProperty("Authorization", "Bearer ${GlobalContext.get().koin.get<IUserManager>().authToken}")
        connection.outputStream.use { it.write(body.toByteArray()) }
        // check throws IllegalStateException for any status other than 200.
        check(connection.responseCode == 200)
    }

    /** The user's data on the API stand-in, read with the app's token. */
    private fun server(): JsonObject {
        val token = GlobalContext.get().koin.get<IUserManager>().authToken
        // allUserData=true asks for all of the user's data. The reply's data object holds the
        // albums and albumsBanknotes arrays.
        val connection = URL(Host.server.prefix() + "/api/sync/en?allUserData=true").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        // getInputStream throws for an error status, so a refused token fails here.
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["data"].asJsonObject
    }

    /** Waits until every change has reached the server: all albums and entries hold server ids, none is left deleted,
     *  and the sync that sent them has also applied its GET (lastSync moves then), so it can't overwrite a later change. */
    private fun settled() {
        check(Host.runUntil {
            val realm = GlobalContext.get().koin.get<Realm>()
            // The Realm is fetched and queried again on every poll, so each pass sees the rows as
            // they are now.
            val rows: List<ModifiableObject> = realm.where(Album::class.java).findAll() + realm.where(BanknoteOwnership::class.java).findAll()
            rows.all { it.apiId != null && it.deletedAt == null }
        })
        val sync = GlobalContext.get().koin.get<ISyncManager>()
        val seen = sync.lastSync
        // The result is ignored: if no sync finishes within 2 000, the test goes on.
        Host.runUntil(2_000) { sync.lastSync != seen }
    }

    /**
     * albums leaves out deleted albums, while ownerships keeps deleted entries, which albumDetail
     * needs in order to read their deletedAt.
     */
    private fun JsonObject.albums() = this["albums"].asJsonArray.map { it.asJsonObject }.filter { it["deletedAt"].isJsonNull }
    private fun JsonObject.ownerships() = this["albumsBanknotes"].asJsonArray.map { it.asJsonObject }

    companion object {
        const val PASSWORD = "abcd1234"
    }
}
