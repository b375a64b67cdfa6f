/*
 * Opens a bottom dialog at the default nine-tenths height, titled from a string resource. Its
 * content area holds a GetLocationView bound to the given view model. The onDismiss parameter
 * receives a function that closes the dialog, so the caller decides when it closes. Once the
 * dialog is built and shown, its window is made focusable and keeps the soft keyboard visible.
 */
package sk.nortarix.view.dialog

import android.view.ViewGroup
import android.view.WindowManager
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import sk.nortarix.R
import sk.nortarix.extension.dimensionInPxRes
import sk.nortarix.extension.stringRes
import sk.nortarix.view.other.GetLocationView
import sk.nortarix.viewModel.other.GetLocationViewModel

object PlacesDialog {
    fun showPicker(
        fragment: BaseFragment<*, *, *>,
        getLocationViewModel: GetLocationViewModel,
        onDismiss: (onDismiss: () -> Unit) -> Unit
    ) {
        val dialog = BottomDialog.setup(fragment) { dialog, view ->

            view.tvTitle.text = stringRes(R.string.catalogue_map_dialog_title)
            GetLocationView(fragment.requireContext()).apply {
                // With the fragment as lifecycle owner, the view's data binding can observe
                // LiveData while the fragment's lifecycle is active.
                binding.lifecycleOwner = fragment
                bind(getLocationViewModel)

                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    // Arguments run left, top, right, bottom, so only the top margin uses the
                    // default size and the other three use the big margin.
                    setMargins(
                        dimensionInPxRes(R.dimen.margin_big),
                        dimensionInPxRes(R.dimen.margin_default),
                        dimensionInPxRes(R.dimen.margin_big),
                        dimensionInPxRes(R.dimen.margin_big)
                    )
                }

                onDismiss {
                    dialog.dismiss()
                }

                view.vContent.addView(this)
            }
        }
        // Make the window focusable so the soft keyboard can be shown for input in the dialog
        dialog.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
