package sk.nortarix.extension

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.onDone(onDone: (String) -> Unit) {
    // Handles both the IME Done action and a hardware Enter key, once per press on its key-down;
    // event can be null for IME actions. Returning true consumes the action.
    setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN) {
            onDone.invoke(text.toString())
            clearFocus()
            hideKeyboard()
            true
        } else {
            false
        }
    }
}

fun EditText.showKeyboard() {
    this.requestFocus()
    // Places the cursor after the existing text.
    this.setSelection(text.toString().length)
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyboard() {
    clearFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

// Limits the input to two decimal places and ten digits before the dot
fun EditText.setAsPrice() {
    val maxNumbersAfterDot = 2
    val maxNumbersBeforeDot = 10

    // For example, "12.345" is cut to "12.34", and an eleventh digit before the dot is removed
    // again.
    afterTextChanged { str ->
        var value = str
        if (value.contains(".")) {
            val dotIndex = value.indexOf(".")
            if (value.length > dotIndex + maxNumbersAfterDot + 1) {
                value = value.substring(0, dotIndex + maxNumbersAfterDot + 1)
                // setText fires this watcher again; that pass finds at most two decimals, so it
                // does not recurse further.
                setText(value)
                setSelection(dotIndex + maxNumbersAfterDot + 1)
            }
        }
        if (value.contains(".")) {
            // A dot at index 11 means eleven digits precede it, so the character just before the
            // cursor is dropped and the cursor stays where that character was.
            if (value.indexOf(".") == maxNumbersBeforeDot + 1) {
                val cursor = selectionEnd - 1
                setText(value.deleteCharAtIndex(cursor))
                setSelection(cursor)
            }
        }
        else {
            // Without a dot, any length over ten loses the character before the cursor, and the
            // cursor moves to the end.
            if (value.length > maxNumbersBeforeDot) {
                val newValue = value.deleteCharAtIndex(selectionEnd - 1)
                setText(newValue)
                setSelection(newValue.length)
            }
        }
    }
}

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // A null editable reaches the callback as the string "null".
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }
    })
}
