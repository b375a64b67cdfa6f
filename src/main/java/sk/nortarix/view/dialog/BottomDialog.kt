/*
 * Builds, shows and returns a full-width Dialog pinned to the bottom of the screen, using the
 * BottomDialog style and layout. Callers fill in the layout through setupDialogView before it
 * becomes the content view and the window is sized. Anything they add is therefore in place when
 * the dialog appears.
 */
package sk.nortarix.view.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import sk.nortarix.R
import sk.nortarix.databinding.DialogBottomBinding
import sk.nortarix.view.other.ScreenUtils

object BottomDialog {
    enum class Height {
        MatchParent,
        WrapContent,
        O_9
    }

    fun setup(
        fragment: BaseFragment<*, *, *>,
        height: Height = Height.O_9,
        setupDialogView: (Dialog, DialogBottomBinding) -> Unit
    ): Dialog {
        val dialog = Dialog(fragment.requireContext(), R.style.BottomDialog)

        val binding = DialogBottomBinding.inflate(
            LayoutInflater.from(fragment.requireContext())
        ).apply {
            ivRight.setOnClickListener { dialog.dismiss() }
        }

        setupDialogView(dialog, binding)

        val dialogHeight = when (height) {
            Height.MatchParent -> ViewGroup.LayoutParams.MATCH_PARENT
            Height.WrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
            // O_9 takes nine tenths of the screen height; for example, a 2000 px screen gives
            // (2000 * 0.9).toInt() = 1800 px.
            Height.O_9 -> (ScreenUtils.getScreenHeight() * 0.9).toInt()
        }

        dialog.setContentView(binding.root)
        dialog.setCancelable(true)

        // The window is sized after setContentView. The returned dialog is already showing, so
        // callers can still change its window.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()

        return dialog
    }
}
