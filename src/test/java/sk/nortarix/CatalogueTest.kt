/*
 * Robolectric tests that drive MainActivity through the catalogue: filtering the list with nested
 * options dialogs, the filter rules of the banknote and sale point repositories, the map's
 * markers, location and city search, the detail screens, the photo gallery, a sale point's
 * banknotes and rating a sale point. The fields activity and catalogue hold the state the helpers
 * share within one test, so start, openCatalogue or openSalePoint must run before top, shown,
 * list, map or toolbar are used. Dialog helpers always act on the most recent dialog, so a parent
 * dialog is kept in a local before a nested one opens. Repository checks bypass the UI and take
 * their objects from Koin's global context.
 */
package sk.nortarix

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sk.nortarix.databinding.ViewOptionPickerBinding
import sk.nortarix.extension.handleBase
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.SalePoint
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository
import sk.nortarix.model.repository.ISalePointRepository
import sk.nortarix.view.activity.MainActivity
import sk.nortarix.view.fragment.banknote.BanknoteDetailFragment
import sk.nortarix.view.fragment.banknote.ImageGalleryFragment
import sk.nortarix.view.fragment.banknote.SalePointAddRatingFragment
import sk.nortarix.view.fragment.banknote.SalePointBanknotesFragment
import sk.nortarix.view.fragment.banknote.SalePointDetailFragment
import sk.nortarix.view.fragment.catalogue.CatalogueFragment
import sk.nortarix.view.fragment.catalogue.CatalogueListFragment
import sk.nortarix.view.fragment.catalogue.CatalogueMapFragment
import sk.nortarix.view.fragment.login.NotLoggedInFragment
import sk.nortarix.view.fragment.main.MainFragment
import sk.nortarix.view.other.RatingBarView
import java.time.Duration

/** Catalogue jobs: list and filter, map, banknote and sale point detail, gallery, a sale point's banknotes, rating. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * Set by start; openCatalogue checks isInitialized so a test that already launched the app
     * does not launch it a second time.
     */
    private lateinit var activity: MainActivity
    /**
     * Set by openCatalogue from the second page of the main pager; shown, list and map read its
     * child container, and openBanknote opens the catalogue only while this is unset.
     */
    private lateinit var catalogue: CatalogueFragment

    @After
    fun tearDown() {
        // Each test launches its own activity, so the host is finished after every test, whether
        // it passed or failed.
        Host.finish()
    }

    // Catalogue list

    @Test
    fun filterByNameCategoryAndCountryThenReset() {
        val list = openCatalogue()
        // Nine rows is the whole catalogue with no filter, the same nine series
        // banknoteFilterRules lists for an empty Filter.
        assertEquals(9, rows(list).adapter!!.itemCount)
        // The filter dialog's rows are used by position: 0 name, 1 category, 2 country, 3
        // availability, 4 year and 5 reset.
        toolbar(R.id.vCustomRight).performClick()
        val filter = latest()
        option(filter, 0).performClick()
        // The name row opens a nested dialog holding a single EditText; confirming it returns to
        // the filter dialog still held in filter.
        latest().let { all(it.findViewById(R.id.llOptions)).filterIsInstance<EditText>().single().setText("EURO"); confirm(it) }
        option(filter, 1).performClick()
        latest().let { option(it, "Landmark").performClick(); confirm(it) }
        option(filter, 2).performClick()
        latest().let { option(it, "Slovakia").performClick(); confirm(it) }
        confirm(filter)
        // Name, category and country together leave one row; the breadcrumbs join the choices with
        // " > " in row order, and the toolbar badge counts three choices.
        assertEquals(listOf("Bratislava Castle euro souvenir"), titles(list))
        assertEquals("EURO > Landmark > Slovakia", breadcrumbs(list).text.toString())
        assertTrue(Host.texts(toolbar(R.id.vCustomRight)).contains("3"))

        // Choices made after Reset in the same dialog are what Confirm applies.
        breadcrumbs(list).performClick()
        // Kept before the nested dialogs open, because latest() then points at them.
        val again = latest()
        option(again, 5).performClick()
        option(again, 0).performClick()
        // Reset followed by a new name and availability gives two choices, so the badge should
        // read 2.
        latest().let { all(it.findViewById(R.id.llOptions)).filterIsInstance<EditText>().single().setText("souvenir"); confirm(it) }
        option(again, 3).performClick()
        latest().let { option(it, "Not available").performClick(); confirm(it) }
        confirm(again)
        assertEquals(listOf("Budapest euro souvenir"), titles(list))
        assertEquals("souvenir > Not available", breadcrumbs(list).text.toString())
        assertTrue(Host.texts(toolbar(R.id.vCustomRight)).contains("2"))

        // Reset alone, confirmed, must bring back all nine rows and hide the breadcrumbs; the
        // count is waited for rather than read at once.
        breadcrumbs(list).performClick()
        latest().let { option(it, 5).performClick(); confirm(it) }
        assertTrue(Host.runUntil { rows(list).adapter!!.itemCount == 9 })
        assertFalse(breadcrumbs(list).isShown)

        // A name that finds nothing stays empty when banknotes outside the filter change, as a sync changes them.
        toolbar(R.id.vCustomRight).performClick()
        // f is the filter dialog; the inner latest() is the name dialog it opens.
        latest().let { f -> option(f, 0).performClick(); latest().let { all(it.findViewById(R.id.llOptions)).filterIsInstance<EditText>().single().setText("nothing"); confirm(it) }; confirm(f) }
        assertTrue(Host.runUntil { list.viewModel.isEmpty.value == true })
        // Edits the first banknote's description inside a Realm transaction; the name "nothing"
        // matches no banknote before or after, so the list must still report empty after the
        // change is processed.
        koin<Realm>().executeTransaction { it.where(Banknote::class.java).findFirst()!!.description = "Changed" }
        settle()
        assertEquals(true, list.viewModel.isEmpty.value)
    }

    /**
     * Status and years combine with AND: Available plus 2018 to 2020 leaves two rows.
     */
    @Test
    fun filterByAvailabilityAndYears() {
        val list = openCatalogue()
        toolbar(R.id.vCustomRight).performClick()
        val filter = latest()
        option(filter, 3).performClick()
        latest().let { option(it, "Available").performClick(); confirm(it) }
        pickYears(filter, 2018, 2020)
        confirm(filter)
        assertEquals(listOf("Brno Cathedral", "High Tatras chamois"), titles(list))
        assertEquals("Available > 2018 - 2020", breadcrumbs(list).text.toString())

        // A "to" year before "from": the code clamps the end to the start, so only the start year remains.
        breadcrumbs(list).performClick()
        latest().let { pickYears(it, 2020, 2016); confirm(it) }
        // Of the two rows from 2018 to 2020, only Brno Cathedral remains once the range shrinks to
        // 2020 alone.
        assertEquals(listOf("Brno Cathedral"), titles(list))
        assertEquals("Available > 2020", breadcrumbs(list).text.toString())
    }

    @Test
    fun banknoteFilterRules() {
        // Only the launch is needed; the repositories are queried directly, without opening any
        // screen.
        start()
        val repository = koin<IBanknoteRepository>()
        // Series are joined in result order, so each expected string checks the sort as well as
        // the matches.
        fun series(filter: Filter) = repository.getBanknotes(filter).joinToString(" ") { it.series }
        // Sorted by series; the name matches name or description, ignoring case and accents.
        assertEquals("CZAA CZAB DEAA HUAA SKAA SKAB SKAC SKAD SKAE", series(Filter()))
        // KOŠICE, upper case and with š, finds SKAD, the series shown on the detail of Kosice St
        // Elisabeth.
        assertEquals("SKAD", series(Filter(name = "KOŠICE")))
        assertEquals("HUAA", series(Filter(name = "danube")))
        assertEquals("CZAB SKAB", series(Filter(categories = listOf(category("Animal motif")))))
        assertEquals("CZAA CZAB SKAC", series(Filter(countries = listOf(country("Czechia")))))
        // The lowest status among a banknote's sale points decides; no sale point counts as not available.
        assertEquals("CZAA SKAA SKAB SKAD", series(Filter(statuses = listOf(Banknote.Status.Available))))
        // These five and the four Available series above share none and together make all nine, so
        // each banknote falls under exactly one status.
        assertEquals("CZAB DEAA HUAA SKAC SKAE", series(Filter(statuses = listOf(Banknote.Status.Preparing, Banknote.Status.NotAvailable))))
        // Years: inclusive from the first to the last entry.
        assertEquals("CZAA DEAA HUAA", series(Filter(years = listOf(2020, 2021))))
        // getBanknotes also takes a sale point and returns the banknotes linked to it.
        val castle = koin<ISalePointRepository>().getSalePointByApiId("p1")!!
        assertEquals("SKAA SKAC", repository.getBanknotes(castle).joinToString(" ") { it.series })
    }

    @Test
    fun salePointFilterRules() {
        start()
        val repository = koin<ISalePointRepository>()
        // The ids are sorted here, so these checks ignore the repository's order.
        fun ids(filter: Filter) = repository.getSalePoints(filter).map { it.apiId!! }.sorted().joinToString(" ")
        // Only points with an Available link, whatever else is asked.
        assertEquals("p1 p2 p3 p4", ids(Filter()))
        assertEquals("p4", ids(Filter(name = "lynx")))
        assertEquals("p1 p2 p3", ids(Filter(categories = listOf(category("Landmark")))))
        assertEquals("p4", ids(Filter(countries = listOf(country("Czechia")))))
        // Hungary's only banknote, HUAA, is in the Preparing or NotAvailable result above, so no
        // Hungarian point has an Available link.
        assertEquals("", ids(Filter(countries = listOf(country("Hungary")))))
        // Only the first year counts, as a lower bound.
        assertEquals("p2 p3 p4", ids(Filter(years = listOf(2020, 2020))))
    }

    // Map

    @Test
    fun mapShowsAvailableSalePointsAndCurrentLocation() {
        // The permission is granted and the network provider enabled before the map opens, so the
        // map screen can ask for location updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val map = openMap()
        // The bar keeps the list toggle and the filter.
        assertTrue(toolbar(R.id.ivLeft).isShown && toolbar(R.id.vCustomRight).isShown)
        assertEquals(listOf("Banska Bystrica museum", "Bratislava Castle shop", "Brno Cathedral kiosk", "Kosice info centre"),
                map.markers.map { it.title!! }.sorted())

        val here = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 48.15; longitude = 17.11 }
        // The app asks for the update from a background thread; the fix is sent until it has asked.
        assertTrue(Host.runUntil { shadowOf(locationManager).simulateLocation(here); map.cameraTarget != null })
        // The camera centers on the sent fix at zoom 13.
        assertEquals(48.15, map.cameraTarget!!.latitude, 1e-9)
        assertEquals(13f, map.cameraZoom)

        val castle = map.markers.first { it.title == "Bratislava Castle shop" }
        // The click listener returns true, and the info window shows the point's name and how many
        // banknotes it sells.
        assertTrue(map.markerClickListener!!.onMarkerClick(castle))
        assertTrue(Host.texts(map.infoWindow!!).containsAll(listOf("Bratislava Castle shop", "Sells 2 banknotes")))
        // A point that sells two banknotes opens the list of its banknotes, with the marker's tag
        // as the screen's param.
        map.infoWindowClickListener!!.onInfoWindowClick(castle)
        await<SalePointBanknotesFragment>()
        assertEquals(castle.tag, (top() as SalePointBanknotesFragment).param)

        // Kosice info centre sells one banknote, so its info window names it and the tap opens
        // that banknote's detail directly.
        activity.onBackPressed()
        val kosice = map.markers.first { it.title == "Kosice info centre" }
        map.markerClickListener!!.onMarkerClick(kosice)
        assertTrue(Host.texts(map.infoWindow!!).contains("Sells Kosice St Elisabeth"))
        map.infoWindowClickListener!!.onInfoWindowClick(kosice)
        await<BanknoteDetailFragment>()
        assertTrue(screen().contains("Kosice St Elisabeth"))
    }

    @Test
    fun mapTakesTheListsFilterAndKeepsItsMarkersAfterToggling() {
        // Opens the list only; the map has not been created yet when the filter is set.
        openCatalogue()
        // A filter chosen before the map was ever shown.
        toolbar(R.id.vCustomRight).performClick()
        val filter = latest()
        option(filter, 2).performClick()
        latest().let { option(it, "Czechia").performClick(); confirm(it) }
        confirm(filter)
        toolbar(R.id.ivLeft).performClick()
        assertTrue(Host.runUntil { shown() is CatalogueMapFragment })
        settle()
        // Czechia leaves one Available sale point, as salePointFilterRules also finds only p4 for
        // Czechia.
        assertEquals(listOf("Brno Cathedral kiosk"), map().markers.map { it.title })
        // Map, list, map: the map's new view is set up too.
        toolbar(R.id.ivLeft).performClick()
        assertTrue(Host.runUntil { shown() is CatalogueListFragment })
        toolbar(R.id.ivLeft).performClick()
        assertTrue(Host.runUntil { shown() is CatalogueMapFragment })
        settle()
        assertEquals(listOf("Brno Cathedral kiosk"), map().markers.map { it.title })
    }

    @Test
    fun deniedLocationIsIgnoredAndCitySearchMovesCamera() {
        val map = openMap()
        // Without a granted permission, opening the map requests only fine location.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions.single())
        // Denying it must leave the camera unmoved and show no toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val toasts = ShadowToast.shownToastCount()
        settle()
        assertNull(map.cameraTarget)
        assertEquals(toasts, ShadowToast.shownToastCount())

        // The search field opens a dialog with its own input and a suggestion list.
        shown()!!.requireView().findViewById<View>(R.id.etInput).performClick()
        val dialog = latest()
        val input = dialog.findViewById<EditText>(R.id.etInput)
        val suggestions = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        input.setText("br")
        // Idling the main looper for 800 ms lets the debounced query run; "br" gives two
        // suggestions, an empty input none and "Brno" one.
        debounce()
        assertTrue(Host.runUntil { suggestions.adapter!!.itemCount == 2 })
        input.setText("")
        debounce()
        assertEquals(0, suggestions.adapter!!.itemCount)
        input.setText("Brno")
        debounce()
        assertTrue(Host.runUntil { suggestions.childCount == 1 })
        assertEquals(listOf("Brno, Czechia"), Host.texts(suggestions.getChildAt(0)))
        // Choosing a suggestion moves the camera to the city's coordinates at zoom 13 and closes
        // the dialog.
        suggestions.getChildAt(0).performClick()
        assertTrue(Host.runUntil { map.cameraTarget != null })
        assertEquals(listOf(49.1951, 16.6068), map.cameraTarget!!.let { listOf(it.latitude, it.longitude) })
        assertEquals(13f, map.cameraZoom)
        assertFalse(dialog.isShowing)

        // Switching back to the list keeps the toggle in the toolbar.
        toolbar(R.id.ivLeft).performClick()
        assertTrue(Host.runUntil { shown() is CatalogueListFragment })
        settle()
        assertTrue(toolbar(R.id.ivLeft).isShown)
    }

    // Banknote and sale point detail

    @Test
    fun banknoteDetailShowsTextsGroupsAndAddState() {
        start()
        // This banknote has more than one sale point, so they are grouped by status; with none
        // sold out, that group is absent.
        openBanknote("Kosice St Elisabeth")
        assertTrue(screen().containsAll(listOf("Kosice St Elisabeth", "Series: SKAD", "Price: 3 €", "Availability: Available",
                "Available at", "Kosice info centre", "Coming to", "Banska Bystrica museum", "Add to album")))
        assertFalse(screen().contains("Sold out at"))

        // One sale point only: shown inline instead of the groups. Preparing: the add-to-album card is hidden.
        activity.onBackPressed()
        openBanknote("Uprising anniversary euro")
        assertTrue(screen().containsAll(listOf("Availability: Preparing", "Namestie SNP 4, Banska Bystrica")))
        assertFalse(screen().contains("Coming to") || screen().contains("Add to album"))
    }

    /**
     * The museum has a rating of 3 stars, two photos in the grid and one video row.
     */
    @Test
    fun salePointDetailShowsAddressHoursStarsPhotosAndVideos() {
        val view = openSalePoint("Banska Bystrica museum")
        assertTrue(Host.texts(view).containsAll(listOf("Banska Bystrica museum", "Namestie SNP 4, Banska Bystrica", "Tue-Sun: 10:00 - 17:00")))
        assertEquals(3, all(view).filterIsInstance<RatingBarView>().first().rating)
        assertEquals(2, view.findViewById<GridView>(R.id.vGridPhoto).adapter.count)
        assertEquals(1, view.findViewById<LinearLayout>(R.id.vVideos).childCount)
    }

    @Test
    fun galleryOpensOnTappedPhoto() {
        // Tapping position 1 opens a gallery of two pages that starts on the second.
        openSalePoint("Banska Bystrica museum").findViewById<GridView>(R.id.vGridPhoto).performItemClick(null, 1, 1)
        await<ImageGalleryFragment>()
        val pager = top()!!.requireView().findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun salePointBanknotesListOpensDetail() {
        tap(openSalePoint("Banska Bystrica museum"), "All banknotes")
        await<SalePointBanknotesFragment>()
        val list = rows(top()!!)
        assertTrue(Host.runUntil { list.childCount == 3 })
        assertEquals(listOf("High Tatras chamois", "Kosice St Elisabeth", "Uprising anniversary euro"), titles(top()!!))
        // Each row shows the status at this sale point.
        assertEquals(listOf("Available", "Preparing", "Preparing"), (0 until 3).map { Host.texts(list.getChildAt(it)).last() })
        list.getChildAt(2).performClick()
        await<BanknoteDetailFragment>()
        assertTrue(screen().contains("Uprising anniversary euro"))
    }

    // Rating

    @Test
    fun rateSalePoint() {
        // Other users' ratings, one more than a page.
        val key = System.nanoTime()
        // 31 accounts each post one rating by HTTP; the token is cut out of the register response
        // between "token":" and the next quote.
        repeat(31) { i ->
            val token = http("auth/register", "{\"email\":\"r$key.$i@example.com\",\"password\":\"abcd1234\"}", null)
                    .substringAfter("\"token\":\"").substringBefore("\"")
            http("places/p2/ratings", "{\"stars\":3,\"wasAvailable\":false,\"text\":\"Old $i\"}", token)
        }
        // Logged out, the login pop-up comes instead.
        tap(openSalePoint("Kosice info centre"), "Rate")
        await<NotLoggedInFragment>()
        activity.onBackPressed()
        await<SalePointDetailFragment>()

        Host.account("rater$key@example.com", "abcd1234")
        var loggedIn = false
        // A login error is rethrown inside the subscriber instead of leaving the wait to time out
        // silently.
        koin<IUserManager>().login("rater$key@example.com", "abcd1234").handleBase().subscribe({ loggedIn = true }, { throw it })
        assertTrue(Host.runUntil { loggedIn })
        var view = openRating()
        val ratings = rows(top()!!)
        // The first load brings 30 ratings; scrolling far down loads the 31st.
        assertTrue(Host.runUntil { ratings.adapter!!.itemCount == 30 })
        ratings.scrollBy(0, 100_000)
        assertTrue(Host.runUntil { ratings.adapter!!.itemCount == 31 })

        // Confirm needs text and stars.
        assertEquals(listOf("", 0, false, false, View.GONE), form(view))
        val send = all(view).first { it is TextView && it.text.toString() == "Send" }
        val text = view.findViewById<EditText>(R.id.etInput)
        text.setText("Friendly")
        settle()
        assertFalse(send.isEnabled)
        // starViews[3] is the fourth star, giving the rating of 4 expected in sent.
        view.findViewById<RatingBarView>(R.id.vRatingBar).starViews[3].performClick()
        assertTrue(Host.runUntil { send.isEnabled })
        // Clearing the text disables Send again even with stars set.
        text.setText("")
        settle()
        assertFalse(send.isEnabled)
        text.setText("Friendly")
        // The single checkbox records that the banknote was available, as sent's true shows.
        all(view).filterIsInstance<CheckBox>().single().performClick()
        assertTrue(Host.runUntil { send.isEnabled })
        send.performClick()
        assertTrue(Host.runUntil { ShadowToast.getTextOfLatestToast() == "Thank you for your rating." })
        settle()
        // After sending, the lock over the inputs is visible while the values stay as typed.
        val sent = listOf("Friendly", 4, true, false, View.VISIBLE)
        assertEquals(sent, form(view))

        // Reopened, the screen shows the rating the server kept, locked, and first in the list.
        activity.onBackPressed()
        await<SalePointDetailFragment>()
        view = openRating()
        // The reopened form is rebuilt from the saved rating and must match what was sent.
        assertTrue(Host.runUntil { form(view) == sent })
        assertTrue(Host.runUntil { Host.texts(rows(top()!!)).contains("Friendly") })
    }

    // Helpers

    private fun start() {
        // Launches a new activity each time it is called and waits for the main screen.
        activity = Host.launch().get()
        await<MainFragment>()
    }

    private fun top() = activity.fragmentNavigator.lastFragment

    /**
     * Fails the test if the top fragment never becomes an F.
     */
    private inline fun <reified F> await() = assertTrue(Host.runUntil { top() is F })

    private fun screen() = Host.texts(top()!!.requireView())

    /** The catalogue's child: the list or the map. */
    private fun shown() = catalogue.childFragmentManager.findFragmentById(R.id.container)

    /**
     * Throws ClassCastException while the map is shown.
     */
    private fun list() = shown() as CatalogueListFragment

    /**
     * Taps the catalogue tab, waits for page 1 of the main pager and for the list's first rows.
     */
    private fun openCatalogue(): CatalogueListFragment {
        if (!::activity.isInitialized) start()
        activity.findViewById<View>(R.id.action_catalogue).performClick()
        val main = top() as MainFragment
        assertTrue(Host.runUntil { main.currentItem == 1 })
        catalogue = main.adapter.fragments[1] as CatalogueFragment
        assertTrue(Host.runUntil { rows(list()).childCount > 0 })
        return list()
    }

    private fun openMap(): GoogleMap {
        openCatalogue()
        // ivLeft toggles between list and map.
        toolbar(R.id.ivLeft).performClick()
        assertTrue(Host.runUntil { shown() is CatalogueMapFragment })
        settle()
        return map()
    }

    /** The map of the shown map screen's view. */
    private fun map(): GoogleMap {
        // map!! throws if getMapAsync has not called back before it returns.
        var map: GoogleMap? = null
        (shown()!!.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    /** Scrolls the catalogue list to the banknote's row and taps it. */
    private fun openBanknote(name: String) {
        // Opens the catalogue only on first use; later calls reuse the list already shown.
        if (!::catalogue.isInitialized) openCatalogue()
        assertTrue(Host.runUntil { list().view != null && rows(list()).childCount > 0 })
        // Each position is scrolled into view and laid out before its row is read; firstNotNullOf
        // throws NoSuchElementException when no row's first text equals the name.
        val recycler = rows(list())
        (0 until recycler.adapter!!.itemCount).firstNotNullOf { position ->
            recycler.scrollToPosition(position)
            Host.runUntil { !recycler.isLayoutRequested }
            recycler.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { Host.texts(it).first() == name }
        }.performClick()
        await<BanknoteDetailFragment>()
    }

    /** Opens a sale point of Kosice St Elisabeth through its button on the banknote's detail. */
    private fun openSalePoint(name: String): View {
        // Always relaunches the app, so it starts from the main screen and leaves no earlier
        // navigation behind.
        start()
        openBanknote("Kosice St Elisabeth")
        tap(top()!!.requireView().findViewById(R.id.vSalePoints), name)
        await<SalePointDetailFragment>()
        return top()!!.requireView()
    }


    /**
     * Taps Rate on the sale point screen and waits for the rating form.
     */
    private fun openRating(): View {
        tap(top()!!.requireView(), "Rate")
        await<SalePointAddRatingFragment>()
        return top()!!.requireView()
    }

    /** The rating form: text, stars, availability, confirm enabled, and the lock over the inputs. */
    private fun form(view: View): List<Any> {
        // The lock is read as the second child of the star bar's grandparent, so this depends on
        // that layout.
        val stars = view.findViewById<RatingBarView>(R.id.vRatingBar)
        return listOf(view.findViewById<EditText>(R.id.etInput).text.toString(), stars.rating, all(view).filterIsInstance<CheckBox>().single().isChecked,
                all(view).first { it is TextView && it.text.toString() == "Send" }.isEnabled, (stars.parent.parent as ViewGroup).getChildAt(1).visibility)
    }

    /**
     * The first RecyclerView in depth-first order from the fragment's view.
     */
    private fun rows(fragment: Fragment) = all(fragment.requireView()).filterIsInstance<RecyclerView>().first()

    /**
     * Reads only the children laid out now, so titles covers the visible rows, not the whole
     * adapter.
     */
    private fun titles(fragment: Fragment): List<String> {
        val recycler = rows(fragment)
        Host.runUntil { !recycler.isLayoutRequested }
        return (0 until recycler.childCount).map { Host.texts(recycler.getChildAt(it)).first() }
    }

    private fun breadcrumbs(list: CatalogueListFragment) = list.requireView().findViewById<TextView>(R.id.tvBreadcrumbs)

    /**
     * Looked up inside vToolbar so that ids also used elsewhere in the activity are not matched.
     */
    private fun toolbar(id: Int): View = activity.findViewById<View>(R.id.vToolbar).findViewById(id)

    /**
     * Changes whenever a nested dialog opens, which is why callers keep the parent in a local.
     */
    private fun latest() = ShadowDialog.getLatestDialog()

    /** A row of an options dialog, by position or by its text. */
    private fun option(dialog: Dialog, index: Int): View = dialog.findViewById<LinearLayout>(R.id.llOptions).getChildAt(index)

    /**
     * The first row whose texts contain the text; throws NoSuchElementException if none does.
     */
    private fun option(dialog: Dialog, text: String): View =
            dialog.findViewById<LinearLayout>(R.id.llOptions).let { rows -> (0 until rows.childCount).map(rows::getChildAt) }.first { text in Host.texts(it) }

    private fun confirm(dialog: Dialog) {
        // The condition is true at once, so the wait gives a single round for the dialog's result
        // to be processed.
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        Host.runUntil { true }
    }

    /** Opens the year row of a filter dialog, turns both pickers and confirms. */
    private fun pickYears(filter: Dialog, from: Int, to: Int) {
        // Row 4 opens the Year dialog; its rows 0 and 1 are the from and to pickers, set through
        // their bound view model rather than by scrolling.
        option(filter, 4).performClick()
        val years = latest()
        assertEquals("Year", years.findViewById<TextView>(R.id.tvTitle).text.toString())
        listOf(from, to).forEachIndexed { i, year -> DataBindingUtil.getBinding<ViewOptionPickerBinding>(option(years, i))!!.viewModel!!.value.value = year }
        confirm(years)
    }

    private fun settle() {
        // Host.runUntil checks the condition repeatedly; the counter first makes it true on the
        // eleventh check, so about ten rounds pass.
        var n = 0
        Host.runUntil { ++n > 10 }
    }

    /**
     * 800 ms of main looper time lets a debounced search run.
     */
    private fun debounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

    /**
     * Pre-order list including the root, so the first match is the one highest and earliest in the
     * tree.
     */
    private fun all(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown view with this text. */
    private fun tap(root: View, text: String) = all(root).first { it.isShown && it is TextView && it.text.toString() == text }.performClick()

    /**
     * Looks the object up in Koin's global context by its type.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().koin.get()

    /**
     * Throws NoSuchElementException if no category has this name.
     */
    private fun category(name: String) = koin<ICategoryRepository>().getCategories().first { it.name == name }

    /**
     * Throws NoSuchElementException if no country has this name.
     */
    private fun country(name: String) = koin<ICountryRepository>().getCountries().first { it.name == name }

    /** POSTs to the API stand-in as another device would. */
    private fun http(path: String, body: String, token: String?): String =
            (java.net.URL(Host.server.prefix() + "/api/" + path).openConnection() as java.net.HttpURLConnection).run {
                // Enabling output makes HttpURLConnection send the request as POST.
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                // Only authenticated calls, such as posting a rating, carry the bearer token.
                token?.let { setRequestProperty("Authorization", "Bearer $it") }
                outputStream.use { it.write(body.toByteArray()) }
                // Reading inputStream throws an IOException on an error status, which fails the
                // test.
                inputStream.bufferedReader().use { it.readText() }
            }
}
