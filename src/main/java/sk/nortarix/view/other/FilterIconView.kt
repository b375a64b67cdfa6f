/*
 * Filter icon with a count badge. Each constructor inflates the badge layout into this frame, so
 * the child views exist before count can be set. Setting count then updates the badge by looking
 * up those children by id. The initial value of 0 does not run the setter, so the badge starts in
 * whatever state the layout declares.
 */
package sk.nortarix.view.other

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrGone
import android.widget.TextView

import sk.nortarix.R
import sk.nortarix.databinding.ViewFilterIconBinding
import sk.nortarix.extension.toMaxIntWithPlus

class FilterIconView : FrameLayout {

    //<editor-fold desc="VARIABLES">
    var count = 0
        set(value) {
            field = value
            // A count of zero or less hides the badge card entirely.
            findViewById<CardView>(R.id.vCount).setVisibleOrGone(value > 0)
            // The text is set even when the badge is hidden, capped through toMaxIntWithPlus with
            // a limit of 99.
            findViewById<TextView>(R.id.tvCount).text = value.toMaxIntWithPlus(99)
        }
    //</editor-fold>

    //<editor-fold desc="CONSTRUCTORS">
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * The layout is attached directly to this frame and the binding is not kept, so the children
     * are found by id.
     */
    private fun init() {
        // inflate layout
        ViewFilterIconBinding.inflate(LayoutInflater.from(context), this, true)
    }
    //</editor-fold>
}
