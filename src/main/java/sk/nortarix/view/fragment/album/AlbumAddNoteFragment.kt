/*
 * Lets the user enter a free-text note for a banknote and returns it to the album flow controller.
 * The optional existing note arrives as the fragment's String? param and is passed to the view
 * model. The view model holds the edited text in its input LiveData. When the confirm event fires,
 * the current input goes to the flow controller together with this fragment.
 */
package sk.nortarix.view.fragment.album

import android.view.LayoutInflater
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import sk.nortarix.R
import sk.nortarix.databinding.FragmentAlbumAddNoteBinding
import sk.nortarix.extension.stringRes
import sk.nortarix.view.flowControl.AlbumFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.album.AlbumAddNoteViewModel

class AlbumAddNoteFragment: ESBaseFragment<AlbumAddNoteViewModel, FragmentAlbumAddNoteBinding, String?>() {

    private val flowController: AlbumFlowController by inject()

    /**
     * Enables the adjust-resize option from the base fragment, as the number-input screen also
     * does.
     */
    override val softInputModeAdjustResize: Boolean = true

    override val actionBarParams: ActionBarParams =
        ActionBarParams(leftButton, centerText = centerText(R.string.album_add_banknote_note.stringRes()))

    override fun inflateBindingLayout(inflater: LayoutInflater) = FragmentAlbumAddNoteBinding.inflate(inflater)

    override fun setupViewModel(): AlbumAddNoteViewModel {

        val viewModel = getViewModel<AlbumAddNoteViewModel> {
            parametersOf(param)
        }

        viewModel.confirmEvent.observe(this) {
            // Unlike the date screen, no `!!` is used here, so the input is forwarded even when it
            // is null.
            flowController.albumAddNoteFragmentDidFinish(this, this.viewModel.input.value)
        }

        return viewModel
    }
}
