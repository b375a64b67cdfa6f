/*
 * Displays a swipeable pager of image URLs that opens on a chosen image. The parameter pairs the
 * selected URL with the full list, and both go to the ViewModel, which feeds the pager adapter.
 */
package sk.nortarix.view.fragment.banknote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import sk.nortarix.R
import sk.nortarix.databinding.FragmentImageGalleryBinding
import sk.nortarix.view.adapter.ImagePagerAdapter
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.banknote.ImageGalleryViewModel

class ImageGalleryFragment : ESBaseFragment<ImageGalleryViewModel, FragmentImageGalleryBinding, Pair<String, List<String>>>() {
    override val actionBarParams = ActionBarParams(
        rightButton = closeButton
    )

    /**
     * Lazy, so it is first built in onViewCreated, after the ViewModel exists and can supply
     * imageUrls.
     */
    val adapter: ImagePagerAdapter by lazy { ImagePagerAdapter(requireContext(), viewModel.imageUrls) }

    override fun inflateBindingLayout(inflater: LayoutInflater) = FragmentImageGalleryBinding.inflate(inflater)

    /**
     * Requires a non-null param, because the !! throws otherwise.
     */
    override fun setupViewModel() = getViewModel<ImageGalleryViewModel> { parametersOf(param!!.first, param!!.second) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter

        // When there is no selected URL, the pager stays on its first page.
        viewModel.selectedImageUrl?.let {
            // indexOf returns -1 for a URL that is not in the list, and ViewPager clamps a
            // negative index to the first page.
            val index = viewModel.imageUrls.indexOf(it)
            // Passing false jumps straight to the page instead of animating through the earlier
            // ones.
            requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(index, false)
        }
    }
}
