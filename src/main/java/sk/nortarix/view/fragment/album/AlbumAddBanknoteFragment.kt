/*
 * Screen for adding a banknote to an album, or editing it there, built on a view model keyed by
 * the banknote and album ids from Param. Each option row opens a separate editor through the
 * injected flow controller, seeded with the view model's current value or a default. The confirm
 * button calls save on the view model. The view model then replies through two events: one asks
 * for a confirmation alert, the other reports that saving finished, which hands control back to
 * the flow controller.
 */
package sk.nortarix.view.fragment.album

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import sk.nortarix.R
import sk.nortarix.databinding.FragmentAlbumAddBanknoteBinding
import sk.nortarix.extension.stringRes
import sk.nortarix.model.pojo.Album
import sk.nortarix.view.dialog.AlertDialog
import sk.nortarix.view.flowControl.AlbumFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.view.other.OptionsView
import sk.nortarix.viewModel.album.AlbumAddBanknoteViewModel

class AlbumAddBanknoteFragment :
    ESBaseFragment<AlbumAddBanknoteViewModel, FragmentAlbumAddBanknoteBinding, AlbumAddBanknoteFragment.Param>() {

    private val flowController: AlbumFlowController by inject()

    /**
     * Starts with the "add" title; setupViewModel replaces centerText on this same object when the
     * view model reports editing.
     */
    override val actionBarParams: ActionBarParams =
        ActionBarParams(leftButton = null, rightButton = closeButton, centerText = centerText(stringRes(R.string.album_add_banknote_title_add)))

    override fun inflateBindingLayout(inflater: LayoutInflater) = FragmentAlbumAddBanknoteBinding.inflate(inflater)

    override fun setupViewModel(): AlbumAddBanknoteViewModel {
        val viewModel: AlbumAddBanknoteViewModel = getViewModel {
            // Param is nullable here, so without arguments both ids reach the view model as null.
            parametersOf(param?.banknoteId, param?.albumId)
        }

        with (viewModel) {
            // The view model supplies both the album and the action to run on confirmation, and
            // the fragment only shows the alert and passes the lambda through.
            saveToAlbumsAlertEvent.observe(this@AlbumAddBanknoteFragment, Observer<Pair<Album, () -> Unit>> { (album, onConfirmed) ->
                showAddToAlbumsAlert(album, onConfirmed)
            })
            savedEvent.observe(this@AlbumAddBanknoteFragment, Observer<Unit> {
                onSaved()
            })
        }

        // The title can only be chosen after the view model exists, because isEditing comes from
        // it.
        if(viewModel.isEditing) {
            actionBarParams.centerText = centerText(stringRes(R.string.album_add_banknote_title_edit))
        }

        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.vOptions.bind(viewModel.optionPurchaseDateViewModel) {
            // Each editor gets the current value or a fallback: today's date here, 0.0 for the
            // money values, 1 for quantity, and the note as is, possibly null.
            flowController.albumAddBanknoteFragmentEditDateValue(this, viewModel.date.value ?: Date())
        }
        viewDataBinding.vOptions.bind(viewModel.optionPurchaseValueViewModel) {
            flowController.albumAddBanknoteFragmentEditPurchaseValue(this, viewModel.purchaseValue.value ?: 0.0, viewModel.banknote.currency)
        }
        viewDataBinding.vOptions.bind(viewModel.optionPurchaseValueResaleViewModel) {
            flowController.albumAddBanknoteFragmentEditResaleValue(this, viewModel.resaleValue.value ?: 0.0, viewModel.banknote.currency)
        }
        viewDataBinding.vOptions.bind(viewModel.optionQuantityViewModel) {
            // Quantity has no currency, so null is passed for the currency argument.
            flowController.albumAddBanknoteFragmentEditQuantityValue(this, viewModel.quantity.value ?: 1, null)
        }
        viewDataBinding.vOptions.bind(viewModel.optionNoteViewModel) {
            flowController.albumAddBanknoteFragmentEditNoteValue(this, viewModel.note.value)
        }
        viewDataBinding.vOptions.bind(viewModel.optionAlbumViewModel) {
            flowController.albumAddBanknoteFragmentEditAlbum(this)
        }
        // The shared options view's button is relabelled for this screen; its click only triggers
        // save, and navigation waits for savedEvent.
        viewDataBinding.vOptions.binding.btnConfirm.text = stringRes(R.string.album_add_banknote_confirm)
        viewDataBinding.vOptions.binding.btnConfirm.setOnClickListener {
            viewModel.save()
        }
    }

    /**
     * The description format is filled with the literal "1" and the album's name.
     */
    private fun showAddToAlbumsAlert(album: Album, onConfirm: () -> Unit) =
        AlertDialog.showAlert(this, stringRes(R.string.album_add_banknote_save_alert_header),
            stringRes(R.string.album_add_banknote_save_alert_description, "1", album.name),
            stringRes(R.string.album_add_banknote_save_alert_confirm), onConfirm)

    private fun onSaved() {
        flowController.albumAddBanknoteFragmentDidFinish(this)
    }

    /**
     * Navigation argument carrying the two ids.
     */
    class Param(val banknoteId: String, val albumId: String) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them (banknoteId, then albumId);
         * the !! throws if either string comes back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(banknoteId)
            parcel.writeString(albumId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android's Parcelable machinery can rebuild Param from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }

    }
}
