/*
 * Shows news as two swipeable pages, banknotes and articles, with a tab strip kept in step with
 * the pager. The adapter builds both child fragments through the activity's fragment navigator and
 * the child fragment manager. onViewCreated adds one tab per page and links them both ways, so
 * choosing a tab moves the pager and swiping selects the tab. Tabs and pages share positions, so
 * the tab order must match the adapter's fragment order.
 */
package sk.nortarix.view.fragment.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import sk.nortarix.R
import sk.nortarix.databinding.FragmentNewsBinding
import sk.nortarix.view.adapter.BaseFragmentAdapter
import sk.nortarix.view.fragment.base.ESBasePagerFragment
import sk.nortarix.viewModel.news.NewsViewModel

class NewsFragment : ESBasePagerFragment<NewsViewModel, FragmentNewsBinding, Unit>(){

    override val actionBarParams: ActionBarParams = ActionBarParams(centerText = appTitle)

    /**
     * Built on first access, so the hosting activity must already be attached by then; array order
     * fixes the page positions, banknotes at 0 and articles at 1.
     */
    override val adapter by lazy {
        val fragments = arrayOf(
            baseActivity.fragmentNavigator.createFragment(NewsBanknotesFragment::class) as BaseFragment<*, *, *>,
            baseActivity.fragmentNavigator.createFragment(NewsArticlesFragment::class) as BaseFragment<*, *, *>)
        BaseFragmentAdapter(childFragmentManager, fragments)
    }

    /**
     * Looked up through requireView on every read, so reading it before the view exists or after
     * it is destroyed throws.
     */
    override val mViewPager: ViewPager
        get() = requireView().findViewById(R.id.viewPager)

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentNewsBinding = FragmentNewsBinding.inflate(inflater)

    override fun setupViewModel(): NewsViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TabLayout>(R.id.tabs).apply {
            addTab(newTab().setText(R.string.news_banknotes_title))
            addTab(newTab().setText(R.string.news_articles_title))
            tabGravity = TabLayout.GRAVITY_FILL
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to page 0; true animates the scroll.
                    requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(tab?.position ?: 0, true)
                }
            })
        }

        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById(R.id.tabs)))
    }
}
