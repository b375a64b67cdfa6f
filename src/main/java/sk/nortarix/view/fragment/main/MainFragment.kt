/*
 * Shows the app's main screen as a pager of four root fragments, one from each injected flow
 * controller, kept in step with a bottom navigation menu. Swiping the pager checks the matching
 * menu item, and tapping a menu item scrolls the pager to the page with the same index. The login
 * state read in setupViewModel is compared again in onViewCreated, and if it has changed the album
 * and profile pages are rebuilt.
 */
package sk.nortarix.view.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaldelin.androidbaselibrary.model.ActionBarParams

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import sk.nortarix.R
import sk.nortarix.databinding.FragmentMainBinding
import sk.nortarix.view.adapter.BaseFragmentAdapter
import sk.nortarix.view.flowControl.AlbumFlowController
import sk.nortarix.view.flowControl.CatalogueFlowController
import sk.nortarix.view.flowControl.NewsFlowController
import sk.nortarix.view.flowControl.ProfileFlowController
import sk.nortarix.view.fragment.base.ESBasePagerFragment
import sk.nortarix.viewModel.main.MainViewModel

class MainFragment : ESBasePagerFragment<MainViewModel, FragmentMainBinding, Unit>() {

    override val actionBarParams: ActionBarParams = ActionBarParams()

    /**
     * Looked up through requireView on every access, so it is only usable while the fragment's
     * view exists.
     */
    override val mViewPager: ViewPager
        get() = requireView().findViewById(R.id.viewPager)

    /**
     * Login state taken when the view model was obtained; onViewCreated compares it with the view
     * model's current value.
     */
    private var isLoggedIn = false

    private val newsFlowController: NewsFlowController by inject()
    private val catalogueFlowController: CatalogueFlowController by inject()
    private val albumsFlowController: AlbumFlowController by inject()
    private val profileFlowController: ProfileFlowController by inject()

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentMainBinding {
        return FragmentMainBinding.inflate(inflater)
    }

    override fun setupViewModel(): MainViewModel {
        val viewModel = getViewModel<MainViewModel>()

        this.isLoggedIn = viewModel.isLoggedIn

        return viewModel
    }

    /**
     * Built on first access; the order news, catalogue, albums, profile gives indices 0 to 3,
     * which the rebuild in onViewCreated and both navigation listeners rely on.
     */
    override val adapter: BaseFragmentAdapter by lazy {
        BaseFragmentAdapter(
            childFragmentManager,
            arrayOf(
                newsFlowController.getRootFragment(baseActivity),
                catalogueFlowController.getRootFragment(baseActivity),
                albumsFlowController.getRootFragment(baseActivity),
                profileFlowController.getRootFragment(baseActivity)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuild the login-dependent pages when the login state has changed
        if (this.isLoggedIn != viewModel.isLoggedIn) {
            this.isLoggedIn = viewModel.isLoggedIn
            adapter.fragments[2] = albumsFlowController.getRootFragment(baseActivity)
            adapter.fragments[3] = profileFlowController.getRootFragment(baseActivity)
            // Without this the pager would keep showing the old album and profile fragments
            // instead of the replacements.
            adapter.notifyDataSetChanged()
        }

        requireView().findViewById<ViewPager>(R.id.viewPager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {}

                override fun onPageSelected(position: Int) {
                    val navigationView =
                        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                    // Selecting page 2 checks menu item 2, so the menu order must match the page
                    // order.
                    navigationView.menu.getItem(position).isChecked = true
                }
            })

        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            .setOnNavigationItemSelectedListener {
                when (it.itemId) {
                    R.id.action_news -> {
                        requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0, true)
                    }
                    R.id.action_catalogue -> {
                        requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, true)
                    }
                    R.id.action_albums -> {
                        requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(2, true)
                    }
                    R.id.action_profile -> {
                        requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(3, true)
                    }
                }
                // Returning false leaves the tapped item unchecked here; it becomes checked when
                // setCurrentItem moves the pager and onPageSelected runs.
                false
            }
    }

}
