/*
 * Shows the album list so the user can pick an album for a banknote, reusing the albums fragment
 * base with a close button and a create-album footer. The banknote id arrives in Param and is
 * given to the view model, which tells whether an album already holds that banknote. The bind hook
 * uses that answer to dim and disable such rows. Choosing a row sends the album and banknote ids
 * to the flow controller.
 */
package sk.nortarix.view.fragment.album

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.adapter.BaseViewHolder

import kotlinx.android.parcel.Parcelize

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import sk.nortarix.R
import sk.nortarix.databinding.RowAlbumBinding
import sk.nortarix.extension.stringRes
import sk.nortarix.view.adapter.BaseRealmAdapter
import sk.nortarix.view.dialog.OptionsDialog
import sk.nortarix.viewModel.album.AlbumAddBanknoteChooseAlbumViewModel
import sk.nortarix.viewModel.album.AlbumRowViewModel
import sk.nortarix.viewModel.album.AlbumsViewModel

class AlbumAddBanknoteChooseAlbumFragment :
    AlbumsFragmentAbs<AlbumAddBanknoteChooseAlbumFragment.Param>() {

    /**
     * The cast holds because setupViewModel creates this screen's own view model type.
     */
    private val typedViewModel get() = viewModel as AlbumAddBanknoteChooseAlbumViewModel

    /**
     * The banknote id from Param is supplied as a Koin parameter when the view model is created.
     */
    override fun setupViewModel(): AlbumsViewModel =
        getViewModel<AlbumAddBanknoteChooseAlbumViewModel> { parametersOf(param?.banknoteId) }

    override val actionBarParams: ActionBarParams =
        ActionBarParams(
            leftButton = null,
            rightButton = closeButton,
            centerText = centerText(stringRes(R.string.album_add_banknote_title_add))
        )

    override val footer: BaseRealmAdapter.BaseSupportViewHolder =
        FooterViewHolder(
            onClick = {
                OptionsDialog.showCreateAlbum(
                    fragment = this,
                    allCategories = viewModel.getCategories(),
                    allCountries = viewModel.getCountries(),
                    preselectedCategory = typedViewModel.banknote.category,
                    preselectedCountries = typedViewModel.banknote.countries.distinctBy { it.id },
                    onDone = viewModel::addAlbum
                )
            })

    override fun onDataClick(data: AlbumRowViewModel, position: Int) {
        // Requires a Param; a fragment opened without one throws here.
        flowController.albumAddBanknoteChooseAlbumFragmentDidSelectAlbum(this, data.id, param!!.banknoteId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Albums that already contain the banknote are dimmed and disabled
        adapter.onBindViewHolder = { vh: BaseViewHolder<RowAlbumBinding, AlbumRowViewModel> ->
            val isAlreadyAdded = typedViewModel.isAddedIn(vh.binding.viewModel!!.album.value!!)
            vh.binding.root.alpha = if (isAlreadyAdded) 0.3f else 1f
            vh.binding.root.isEnabled = !isAlreadyAdded
        }
    }

    /**
     * Parcelable so the banknote id can be passed through a Bundle.
     */
    @Parcelize
    class Param(
        val banknoteId: String
    ) : Parcelable
}
