/*
 * Supplies a ViewPager with one full-size ImageView per entry in imageUrls, each filled through
 * loadThumbnailUrl. When the pager needs a page, instantiateItem builds the view, attaches it to
 * the container and returns that view as the page key. destroyItem detaches the same view, and
 * isViewFromObject matches views to keys by equality.
 */
package sk.nortarix.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import sk.nortarix.extension.loadThumbnailUrl

class ImagePagerAdapter(
    val context: Context,
    val imageUrls: List<String>
) : PagerAdapter() {
    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val imageView =
            ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                loadThumbnailUrl(imageUrls[position])
            }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        objectValue: Any
    ) {
        container.removeView(objectValue as ImageView)
    }

    override fun isViewFromObject(
        view: View,
        objectValue: Any
    ) = view == objectValue as ImageView

    /**
     * The page count follows imageUrls, so an empty list gives a pager with no pages.
     */
    override fun getCount() = imageUrls.size
}
