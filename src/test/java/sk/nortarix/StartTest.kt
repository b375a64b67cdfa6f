/*
 * Startup tests: the launch screen and its first sync, the main screen's tabs and layout, a
 * re-sync on resume, and an offline first start. Each test launches MainActivity through Host and
 * waits, via runUntil, for a MainFragment to sit on top of the navigator.
 */
package sk.nortarix

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.NewsArticle
import sk.nortarix.view.activity.MainActivity
import sk.nortarix.view.fragment.launch.LaunchFragment
import sk.nortarix.view.fragment.main.MainFragment
import sk.nortarix.view.fragment.news.NewsFragment
import java.time.Duration

/** J1: the startup sync, the main screen it opens, the background re-sync and the offline first start. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = Host.finish()

    /**
     * Null while the launch screen or any other screen is on top.
     */
    private fun main(activity: MainActivity) = activity.fragmentNavigator.lastFragment as? MainFragment

    @Test
    fun startSyncsTheCatalogueAndOpensTheFourTabs() {
        // The stand-in answers no request while its lock is held, so the launch screen stays up.
        val activity = synchronized(Host.server) {
            Host.launch().get().also {
                val launch = it.fragmentNavigator.lastFragment as LaunchFragment
                assertEquals("Nortarix", launch.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
            }
        }

        assertTrue(Host.runUntil { main(activity) != null })
        val realm = activity.getKoin().get<Realm>()
        // The first sync stores 9 banknotes and 4 articles.
        assertEquals(9, realm.where(Banknote::class.java).findAll().size)
        assertEquals(4, realm.where(NewsArticle::class.java).findAll().size)
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu
        assertEquals(listOf("News", "Catalogue", "Albums", "Profile"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // Tab 0 of the main pager is News.
        val news = main(activity)!!.adapter.fragments[0] as NewsFragment
        assertTrue(Host.runUntil { "Lynx of Sumava coming soon" in Host.texts(news.requireView()) })
    }

    @Test
    fun newsTabShowsItsTitlePhotosAndContentBelowTheActionBar() {
        val activity = Host.launch().get()
        assertTrue(Host.runUntil { main(activity) != null })
        val toolbar = activity.findViewById<View>(R.id.vToolbar)
        // Waits for layout: the content container must begin at or below the toolbar's bottom
        // edge.
        assertTrue(Host.runUntil { toolbar.bottom > 0 && activity.findViewById<View>(R.id.container).top >= toolbar.bottom })
        // A hidden title gives the string "null", so the assertion fails instead of reading stale
        // text.
        val title = { toolbar.findViewById<TextView>(R.id.tvCenter).takeIf { it.isShown }?.text.toString() }
        assertEquals("Nortarix", title())

        // Each row's photo is loaded from the API stand-in.
        val news = main(activity)!!.adapter.fragments[0] as NewsFragment
        val grid = news.adapter.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Each grid row holds its photo as the first child of its first child group.
        val photos = { (0 until grid.childCount).map { ((grid.getChildAt(it) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ImageView } }
        assertTrue(Host.runUntil { photos().isNotEmpty() && photos().all { it.drawable != null } })

        // Moving to the second News page must leave the centred toolbar title in place.
        news.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Nortarix", title())
    }

    @Test
    fun resumeSyncsAgainWithoutTheLoadingOverlay() {
        val controller = Host.launch()
        val activity = controller.get()
        assertTrue(Host.runUntil { main(activity) != null })
        // Two seconds of looper time let the startup work settle before lastSync is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val syncManager = activity.getKoin().get<ISyncManager>()
        val before = syncManager.lastSync
        // The activity's own loading overlay is the last view MainActivity adds to the content root.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val overlay = root.getChildAt(root.childCount - 1)
        assertEquals(View.GONE, overlay.visibility)

        // Lets the clock move on, so the re-sync's lastSync can differ from the one read before.
        Thread.sleep(5)
        // Pausing and resuming starts a new sync, and the overlay must stay hidden before, during
        // and after it.
        controller.pause().resume()
        assertEquals(View.GONE, overlay.visibility)
        assertTrue(Host.runUntil { syncManager.lastSync != before })
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun offlineFirstStartShowsRetryAndContinuesOnceOnline() {
        val activity = Host.launch(online = false).get()
        assertTrue(Host.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No internet connection.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The dialog cannot be dismissed, so the launch screen is held until the retry succeeds.
        assertFalse(shadowOf(dialog).isCancelable)
        assertTrue(activity.fragmentNavigator.lastFragment is LaunchFragment)

        Host.setOnline(true)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Host.runUntil { main(activity) != null })
        assertNotNull(activity.getKoin().get<ISyncManager>().lastSync)
    }
}
