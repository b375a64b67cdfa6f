/*
 * Builds a sale point's detail block from a SalePointViewModel. bind stores the model in the
 * inflated binding and, when the model already holds a sale point, fills three sections from it.
 * The first is a map image that opens a geo intent on tap. The second is a three-column photo grid
 * sized to show every row, whose taps go to the model's imagesEvent. The third is one YouTube
 * player per embed id, appended to the video container. Each constructor ends in init, which
 * inflates the binding. salePoint is read once per bind, so later changes to it show up only after
 * bind is called again.
 */
package sk.nortarix.view.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import com.jaldelin.androidbaselibrary.view.extension.getDp
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import sk.nortarix.R
import sk.nortarix.databinding.ViewSalePointBinding
import sk.nortarix.extension.loadExternalUrl
import sk.nortarix.extension.loadThumbnailUrl
import sk.nortarix.model.other.MapUtils
import sk.nortarix.model.pojo.Location
import sk.nortarix.viewModel.banknote.SalePointViewModel
import kotlin.math.ceil

class SalePointView : FrameLayout {
    /**
     * Adapter for the photo grid. Every cell is an ImageView fixed at the size computed in
     * setImages, so each row matches the height setDynamicHeight assumes.
     */
    inner class ImageAdapter(
        private val context: Context,
        private val urls: List<String>,
        private val itemWidth: Int,
        private val itemHeight: Int,
    ) : BaseAdapter() {
        override fun getCount(): Int {
            return urls.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.hashCode().toLong()
        }

        override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
            // Reuses the recycled cell when it is an ImageView and creates one otherwise. Size,
            // crop and URL are set every time, so a recycled view gets this position's picture.
            return (view as? ImageView ?: ImageView(context)).apply {
                layoutParams = FrameLayout.LayoutParams(itemWidth, itemHeight)
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadThumbnailUrl(urls[position])
            }
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,
    ) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init()
    }

    /**
     * Assigned in init during construction, so it exists before any call to bind.
     */
    lateinit var binding: ViewSalePointBinding

    private fun init() {
        binding = ViewSalePointBinding.inflate(LayoutInflater.from(context), this, true)
        // A freshly inflated binding holds no view model, so content appears only once bind is
        // called with one.
        binding.viewModel?.let { bind(it) }
    }

    fun bind(viewModel: SalePointViewModel) {
        binding.viewModel = viewModel

        // If salePoint is still null, no map, images or videos are set.
        viewModel.salePoint.value?.let {
            setMap(it.location)
            setImages(it.imageUrls)
            // setVideos adds new views on each call, so binding the same data twice appends the
            // players again.
            setVideos(it.youtubeEmbedSuffixes)
        }
    }

    private fun setMap(location: Location) {
        binding.ivMap.loadExternalUrl(MapUtils.getLocationImageUrl(location, context))
        binding.ivMap.setOnClickListener {
            // The coordinates go in both as the map centre and as the q query, e.g. latitude 48.1
            // and longitude 17.1 give geo:48.1,17.1?q=48.1,17.1.
            val uri =
                Uri.parse("geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            // If no installed app handles geo URIs, startActivity throws
            // ActivityNotFoundException, and nothing here catches it.
            context.startActivity(mapIntent)
        }
    }

    private fun setImages(imageUrls: List<String>) {
        val numColumns = 3

        binding.vGridPhoto.apply {
            horizontalSpacing = getDp(12)
            verticalSpacing = getDp(12)
            this.numColumns = numColumns

            // Each column gets an equal share of the screen width, after taking off the grid's
            // side margins and the gaps between columns. E.g. a 1080 px screen with 48 px margins
            // on each side and 36 px spacing: (1080 - 96 - 72) / 3 = 304.
            val columnWidth = (ScreenUtils.screenWidth - ((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                - ((layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                - (horizontalSpacing * (numColumns - 1))) / numColumns
            // Cells are twice as wide as they are tall, e.g. 304 gives 152. Integer division drops
            // any odd pixel.
            val columnHeight = columnWidth / 2

            adapter = ImageAdapter(context, imageUrls, columnWidth, columnHeight)

            // Emits the tapped URL paired with the whole list. Nothing is emitted while the
            // binding has no view model.
            setOnItemClickListener { _, _, position, _ ->
                binding.viewModel?.imagesEvent?.next(imageUrls[position] to imageUrls)
            }

            // Must run after the adapter is set, because setDynamicHeight reads the item count
            // from it and returns early without one.
            setDynamicHeight(this, numColumns, columnHeight)
        }
    }

    private fun setVideos(youtubeEmbedSuffixes: List<String>) {
        // Players are full width and stacked in vVideos, with 16 dp below each one except the
        // last.
        youtubeEmbedSuffixes.forEachIndexed { index, embedId ->
            val youTubePlayerView = YouTubePlayerView(context).apply {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

                params.bottomMargin = if (index == youtubeEmbedSuffixes.lastIndex) {
                    getDp(0)
                } else {
                    getDp(16)
                }

                layoutParams = params
            }
            // The player follows the owner's lifecycle only when the binding already has a
            // lifecycleOwner. Otherwise it is added without this registration.
            binding.lifecycleOwner?.lifecycle?.addObserver(youTubePlayerView)
            youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // cueVideo loads the video at 0 seconds without starting playback.
                    youTubePlayer.cueVideo(embedId, 0f)
                }
            })

            // The container is looked up by id, and each call adds to whatever it already holds.
            findViewById<LinearLayout>(R.id.vVideos).addView(youTubePlayerView)
        }
    }

    /**
     * Set GridView height dynamically
     * @param gridView The GridView whose height will be changed
     * @param cols The number of columns
     * @param itemHeight The height of a single item
     */
    private fun setDynamicHeight(gridView: GridView, cols: Int, itemHeight: Int) {
        // Without an adapter the grid's height is left unchanged.
        val gridViewAdapter = gridView.adapter ?: return
        val itemCount = gridViewAdapter.count
        // Fixed height so every row fits without the grid scrolling. Rows = ceil(itemCount / cols), and
        // the spacing after the last row is dropped. E.g. 7 items, 3 columns, item 152, spacing
        // 36: 3 * 188 - 36 = 528. Up to cols items, including none, count as one row: just the
        // item height.
        val height = when {
            itemCount > cols -> {
                val rows = ceil((itemCount.toDouble() / cols.toDouble()))
                (rows * (itemHeight+gridView.verticalSpacing)).toInt()
            }
            else -> {
                (itemHeight+gridView.verticalSpacing)
            }
        } - gridView.verticalSpacing
        // Assigning layoutParams back applies the new height on the next layout pass.
        val params = gridView.layoutParams
        params.height = height
        // set the height
        gridView.layoutParams = params
    }

}
