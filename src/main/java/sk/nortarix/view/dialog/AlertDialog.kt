/*
 * Shows a two-button confirmation sheet at the bottom of the screen. It asks BottomDialog.setup
 * for a wrap-content height and fills the sheet's content area with an inflated alert layout
 * carrying the given texts and callbacks.
 */
package sk.nortarix.view.dialog

import android.view.LayoutInflater
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import sk.nortarix.R
import sk.nortarix.databinding.DialogAlertBinding
import sk.nortarix.extension.stringRes

object AlertDialog {
    /**
     * cancelButton defaults to the cancel string resource, and onCancel defaults to null, so by
     * default cancel only closes the dialog.
     */
    fun showAlert(
        fragment: BaseFragment<*, *, *>,
        header: String,
        description: String,
        confirmButton: String,
        onConfirm: () -> Unit,
        cancelButton: String = stringRes(R.string.cancel),
        onCancel: (() -> Unit)? = null
    ) {
        BottomDialog.setup(
            fragment,
            height = BottomDialog.Height.WrapContent,
            setupDialogView = { dialog, view ->

                val alertView = DialogAlertBinding.inflate(
                    LayoutInflater.from(fragment.context)
                ).apply {
                    tvHeader.text = header
                    tvDescription.text = description

                    btnConfirm.text = confirmButton
                    btnCancel.text = cancelButton

                    // Each button runs its callback first and only then dismisses the dialog.
                    btnConfirm.setOnClickListener {
                        onConfirm.invoke()
                        dialog.dismiss()
                    }

                    btnCancel.setOnClickListener {
                        onCancel?.invoke()
                        dialog.dismiss()
                    }
                }

                view.vContent.addView(alertView.root)
            }
        )
    }
}
