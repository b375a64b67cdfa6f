/*
 * Password field whose text is shown only while the eye icon at its right end is held down. The
 * touch listener tracks the press in isHeld and calls setSecured to switch between plain text and
 * password input, keeping the selection and typeface. The listener returns false, so the usual
 * EditText handling of focus and cursor placement still runs for every touch.
 */
package sk.nortarix.view.other

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import sk.nortarix.R

class SecuredEditText : EditText {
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
     * True from a press on the icon until the next release or cancel, so each gesture reveals the
     * text and hides it once.
     */
    private var isHeld = false

    private fun init() {
        setSecured(true)
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye, 0)
        setOnTouchListener { _, event ->
            val drawableRight = 2
            if (event.action == MotionEvent.ACTION_DOWN) {
                // A press counts when it lands within the icon width plus right padding of the
                // field's right edge.
                if (event.x >= (this.width - this.compoundDrawables[drawableRight].bounds.width() - paddingRight)) {
                    // Only a press that started on the icon reveals the text; releasing anywhere,
                    // or losing the gesture to a parent, hides it again.
                    if (!isHeld) {
                        isHeld = true
                        onDown()
                    }
                }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                if (isHeld) {
                    isHeld = false
                    onUp()
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun onDown() {
        setSecured(false)
    }

    private fun onUp() {
        setSecured(true)
    }

    private fun setSecured(secured: Boolean) {
        // Changing inputType can reset the typeface and the selection, so both are saved first and
        // restored afterwards.
        val typeface = typeface
        val selection = Pair(selectionStart, selectionEnd)

        inputType = if (secured) {
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT
        }

        setSelection(selection.first, selection.second)

        this.typeface = typeface
    }


    override fun performClick(): Boolean {
        return super.performClick()
    }
}
