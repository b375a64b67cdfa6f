/*
 * Builds a panel of option rows above a confirm button. Callers add rows by calling one bind
 * overload per option, and each call inflates its own layout into the list in call order. The rows
 * share the root binding's lifecycle owner and the confirm button. Pressing Done or Enter in an
 * input row clicks the same button that setOnConfirm wires up.
 */
package sk.nortarix.view.other

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import sk.nortarix.R
import sk.nortarix.databinding.ViewOptionCheckBinding
import sk.nortarix.databinding.ViewOptionDetailedBinding
import sk.nortarix.databinding.ViewOptionInputBinding
import sk.nortarix.databinding.ViewOptionPickerBinding
import sk.nortarix.databinding.ViewOptionsBinding
import sk.nortarix.extension.colorRes
import sk.nortarix.viewModel.options.OptionCheckViewModel
import sk.nortarix.viewModel.options.OptionDetailedViewModel
import sk.nortarix.viewModel.options.OptionInputViewModel
import sk.nortarix.viewModel.options.OptionPickerViewModel
import sk.nortarix.viewModel.options.OptionsViewModel

class OptionsView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        init()
    }

    /**
     * Every constructor sets this in init, so it exists before any bind call. Assign its
     * lifecycleOwner before binding rows: each row copies it only once, and a row's LiveData is
     * not observed without one.
     */
    lateinit var binding: ViewOptionsBinding
    val viewModel = OptionsViewModel()

    private fun init() {
        binding = ViewOptionsBinding.inflate(inflater, this, true).apply {
            viewModel = this@OptionsView.viewModel
        }
        // Tapping empty space in the panel hides the soft keyboard.
        setOnClickListener {
            hideKeyboard()
        }
    }

    fun bind(detailedOption: OptionDetailedViewModel, titleColorResId: Int? = null, onClick: (OptionDetailedViewModel) -> Unit) {
        // attachToRoot is true, so each call appends a new row to the end of llOptions.
        ViewOptionDetailedBinding.inflate(
            inflater,
            findViewById<LinearLayout>(R.id.llOptions),
            true
        ).apply {
            viewModel = detailedOption
            lifecycleOwner = binding.lifecycleOwner
            root.setOnClickListener {
                onClick(detailedOption)
            }
            // When the id is null, the title keeps the colour from its layout.
            if (titleColorResId != null) {
                tvOptionTitle.setTextColor(titleColorResId.colorRes())
            }
        }
    }

    fun bind(checkOption: OptionCheckViewModel) {
        ViewOptionCheckBinding.inflate(
            inflater,
            findViewById<LinearLayout>(R.id.llOptions),
            true
        ).apply {
            viewModel = checkOption
            lifecycleOwner = binding.lifecycleOwner
            root.setOnClickListener {
                // Toggles the LiveData: null or false becomes true, and true becomes false. The
                // bound row updates through data binding.
                checkOption.isChecked.value = checkOption.isChecked.value != true
            }
        }
    }

    fun bind(inputOption: OptionInputViewModel) {
        ViewOptionInputBinding.inflate(
            inflater,
            findViewById<LinearLayout>(R.id.llOptions),
            true
        ).apply {
            viewModel = inputOption
            lifecycleOwner = binding.lifecycleOwner
            etInput.setOnEditorActionListener { _, actionId, event ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard()
                    binding.btnConfirm.performClick()
                    true
                } else false
            }
        }
    }

    fun bind(pickerOption: OptionPickerViewModel) {
        ViewOptionPickerBinding.inflate(
            inflater,
            findViewById<LinearLayout>(R.id.llOptions),
            true
        ).apply {
            viewModel = pickerOption
            lifecycleOwner = binding.lifecycleOwner
        }
    }

    fun setOnConfirm(onConfirm: () -> Unit) {
        // Replaces any earlier listener, and the input rows reach onConfirm through it too.
        binding.btnConfirm.setOnClickListener { onConfirm() }
    }

    private fun hideKeyboard() {
        // Focus is cleared first so that no input row keeps it once the keyboard is hidden.
        clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    private val inflater: LayoutInflater get() = LayoutInflater.from(context)
}
