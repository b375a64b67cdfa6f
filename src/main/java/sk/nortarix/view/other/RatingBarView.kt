/*
 * Shows a five-star rating built from five ImageViews. Setting rating redraws the stars. While
 * ratingEnabled is true, tapping star i sets rating to i + 1 and reports it to the one callback
 * registered through onRatingChanged. Size resizes every star's layout params to one of two enum
 * presets.
 */
package sk.nortarix.view.other

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

import com.jaldelin.androidbaselibrary.view.extension.dp
import sk.nortarix.R
import sk.nortarix.extension.toMaxInt
import sk.nortarix.extension.toMinInt

class RatingBarView : RelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        init()
    }

    /**
     * The initial 0 goes straight into the field, so setStars does not run until the first
     * explicit assignment.
     */
    var rating = 0
        set(value) {
            field = value.toMaxInt(5).toMinInt(0)
            setStars(value)
        }
    var ratingEnabled = false
        set(value) {
            field = value
            // Listeners are attached whenever the flag is assigned, but each one checks the flag
            // at click time. Setting it to false therefore stops taps from changing the rating.
            starViews.forEachIndexed { i, view ->
                view.setOnClickListener {
                    if (ratingEnabled) {
                        rating = i + 1
                        onRatingChanged?.invoke(rating)
                    }
                }
            }
        }
    lateinit var starViews: List<ImageView>

    var size: Size = Size.Small
        set(value) {
            field = value
            starViews.forEach {
                it.layoutParams.apply {
                    width = size.value
                    height = size.value
                }
            }
            // Requests a layout pass so the new star sizes take effect.
            requestLayout()
        }

    enum class Size(val value: Int) {
        Small(8.dp),
        Big(32.dp)
    }

    private fun init() {
        inflate(context, R.layout.view_rating_bar, this)
        starViews = listOf(
            findViewById(R.id.iv0),
            findViewById(R.id.iv1),
            findViewById(R.id.iv2),
            findViewById(R.id.iv3),
            findViewById(R.id.iv4)
        )
    }

    private var onRatingChanged: ((Int) -> Unit)? = null
    fun onRatingChanged(onRatingChanged: (Int) -> Unit) {
        this.onRatingChanged = onRatingChanged
    }

    private fun setStars(rating: Int) {
        // Stars whose index is below rating show ic_star_true. For example, rating 3 fills iv0 to
        // iv2 and leaves iv3 and iv4 empty.
        starViews.forEachIndexed { i, view ->
            view.setImageResource(if (i < rating && rating > 0) R.drawable.ic_star_true else R.drawable.ic_star_false)
        }
    }
}
