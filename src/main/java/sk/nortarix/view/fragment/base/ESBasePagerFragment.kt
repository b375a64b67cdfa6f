/*
 * Connects a ViewPager to its adapter once the view exists and tracks which page is selected. Each
 * page selection records the position and sends that page's action bar params to the hosting
 * activity, and pausing reads the pager's current item again. Subclasses supply the pager and the
 * adapter.
 */
package sk.nortarix.view.fragment.base

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager

import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

import sk.nortarix.view.adapter.BaseFragmentAdapter

abstract class ESBasePagerFragment<TViewModel : BaseViewModel, TViewDataBinding : ViewDataBinding, TParam : Any> :
    ESBaseFragment<TViewModel, TViewDataBinding, TParam>() {

    abstract val mViewPager: ViewPager
    abstract val adapter: BaseFragmentAdapter

    /**
     * Last known page index. It starts at 0 and is set by the page listener and in onPause.
     */
    var currentItem = 0
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewPager.adapter = adapter
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentItem = position
                baseActivity.updateActionBar(adapter.fragments[position].actionBarParams)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onPause() {
        super.onPause()
        currentItem = mViewPager.currentItem
    }
}
