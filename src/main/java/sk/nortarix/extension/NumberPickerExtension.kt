/*
 * Data-binding adapters give a NumberPicker two-way binding on value, plus one-way minValue and
 * maxValue attributes, where a null bound becomes 0.
 */
package sk.nortarix.extension

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.shawnlin.numberpicker.NumberPicker

@BindingAdapter("minValue")
fun setMinValue(view: NumberPicker, value: Int?) {
    view.minValue = value ?: 0
}

@BindingAdapter("maxValue")
fun setMaxValue(view: NumberPicker, value: Int?) {
    view.maxValue = value ?: 0
    view.wrapSelectorWheel = false
}

@BindingAdapter("valueAttrChanged")
fun setListener(view: NumberPicker, listener: InverseBindingListener?) {
    if (listener != null) {
        view.setOnValueChangedListener { _, _, _ -> listener.onChange() }
    }
}

@BindingAdapter("value")
fun setValue(view: NumberPicker, value: Int) {
    // Assigns only when the value differs, so a value that came from the picker itself is not
    // written back to it.
    if (view.value != value) {
        view.value = value
    }
}

@InverseBindingAdapter(attribute = "value")
fun getValue(view: NumberPicker): Int {
    return view.value
}
