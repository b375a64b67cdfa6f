package kotlinx.android.synthetic.main.fragment_sale_point_add_rating

import android.widget.EditText
import androidx.fragment.app.Fragment
import sk.nortarix.R

/**
 * The etInput view of the fragment_sale_point_add_rating layout shown by this fragment.
 */
val Fragment.etInput: EditText
    get() = requireView().findViewById(R.id.etInput)
