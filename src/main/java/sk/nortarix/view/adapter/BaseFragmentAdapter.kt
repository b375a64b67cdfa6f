package sk.nortarix.view.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment

/**
 * Pager adapter over the given fragments, one page each, in array order. A fragment replaced in
 * [fragments] is shown after notifyDataSetChanged.
 */
class BaseFragmentAdapter(fragmentManager: FragmentManager, val fragments: Array<BaseFragment<*, *, *>>) :
    FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    // Every fragment instance gets its own id, so a replaced page is not found again under the old one's tag.
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    // A page whose view the fragment manager re-created (the host's view came back from the back stack) was
    // measured before the pager tracked it, at zero width; a new layout pass sizes it.
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { container.requestLayout() }

    override fun getItemPosition(`object`: Any): Int = fragments.indexOf(`object`).takeIf { it >= 0 } ?: POSITION_NONE
}
