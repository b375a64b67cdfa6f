/*
 * Base screen that shows albums in a two-column grid, with a footer row that opens a create-album
 * dialog. The edit button on the action bar switches editing mode on, and the tick button switches
 * it off. Each switch swaps the button and rebinds every row, so each row's editing overlay shows
 * or hides. Removing an album goes through a confirmation alert before the view model is asked to
 * delete it.
 */
package sk.nortarix.view.fragment.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.activity.BaseActivity
import com.jaldelin.androidbaselibrary.view.adapter.BaseViewHolder
import com.jaldelin.androidbaselibrary.view.extension.dp
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrGone

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

import sk.nortarix.R
import sk.nortarix.databinding.LayoutEmptyBinding
import sk.nortarix.databinding.RowAlbumBinding
import sk.nortarix.databinding.RowAlbumFooterBinding
import sk.nortarix.extension.stringRes
import sk.nortarix.model.pojo.Album
import sk.nortarix.view.adapter.BaseRealmAdapter
import sk.nortarix.view.dialog.AlertDialog
import sk.nortarix.view.dialog.OptionsDialog
import sk.nortarix.view.flowControl.AlbumFlowController
import sk.nortarix.view.fragment.base.ESBaseRealmListFragment
import sk.nortarix.viewModel.album.AlbumRowViewModel
import sk.nortarix.viewModel.album.AlbumsViewModel

abstract class AlbumsFragmentAbs<TParam : Any> : ESBaseRealmListFragment<Album, AlbumsViewModel, AlbumRowViewModel, RowAlbumBinding, TParam>() {

    /**
     * Resolved from the Koin root scope on first access, not when the fragment is created.
     */
    protected val flowController : AlbumFlowController by lazy {
        getKoin().rootScope.get<AlbumFlowController>()
    }

    /**
     * Rows read this only when they are bound, so a change shows only after a rebind.
     */
    protected var isEditing: Boolean = false

    /**
     * Both buttons are created once and reused; setEditingMode puts one or the other into
     * rightButton.
     */
    private val editButton = ActionBarParams.Image(R.drawable.ic_edit, onClick = { setEditingMode(true) })
    private val confirmButton = ActionBarParams.Image(R.drawable.ic_tick, onClick = { setEditingMode(false) })

    /**
     * This object is changed in place: rightButton starts as the edit button and is reassigned on
     * each mode switch.
     */
    override val actionBarParams: ActionBarParams = ActionBarParams(
        null,
        rightButton = editButton,
        centerText = appTitle
    )
    /**
     * The dialog gets the categories and countries from the view model and hands its result to
     * viewModel.addAlbum.
     */
    override val footer: BaseRealmAdapter.BaseSupportViewHolder = FooterViewHolder {
        OptionsDialog.showCreateAlbum(
            this,
            viewModel.getCategories(),
            viewModel.getCountries(),
            onDone = viewModel::addAlbum
        )
    }

    override fun inflateRowBinding(inflater: LayoutInflater, parent: ViewGroup): RowAlbumBinding =
        RowAlbumBinding.inflate(inflater, parent, false)

    override fun inflateEmptyDataBindingLayout(inflater: LayoutInflater): ViewDataBinding =
        LayoutEmptyBinding.inflate(inflater)

    /**
     * Each row view model gets the album together with the images looked up by that album's id.
     */
    override fun mapObjectToViewModel(realmObject: Album) = AlbumRowViewModel(
        realmObject,
        viewModel.getAlbumImages(realmObject.id)
    )

    override fun setupViewModel(): AlbumsViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 8 dp converted to pixels, used as the same padding on all four sides of the grid.
        val paddingPx = 8.dp

        with(listBinding) {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        }

        // Runs on every bind: the vEditing view is visible in editing mode and gone otherwise.
        adapter.onBindViewHolder = { it.binding.vEditing.setVisibleOrGone(isEditing) }
    }

    protected fun removeAlbum(album: AlbumRowViewModel) {
        // If the album's value is null, the description gets an empty name; nothing is removed
        // unless the user confirms.
        AlertDialog.showAlert(
            this,
            header = stringRes(R.string.albums_remove_alert_header),
            description = stringRes(R.string.albums_remove_alert_description, album.album.value?.name ?: ""),
            confirmButton = stringRes(R.string.albums_remove_alert_confirm),
            onConfirm = { viewModel.removeAlbum(album) }
        )
    }

    private fun setEditingMode(editing: Boolean) {
        // Set first, because the button choice and the rebind below both read the new value.
        isEditing = editing
        actionBarParams.rightButton = if (isEditing) confirmButton else editButton
        (activity as BaseActivity<*>).updateActionBar(actionBarParams)
        adapter.notifyDataSetChanged()
    }

    /**
     * Inflates the footer layout, wraps it in a BaseViewHolder and binds a click listener that
     * calls onClick.
     */
    class FooterViewHolder(private val onClick: () -> Unit) : BaseRealmAdapter.BaseSupportViewHolder {

        override val type = BaseRealmAdapter.Type.Footer
        override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder = RowAlbumFooterBinding
            .inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            .let { BaseViewHolder<RowAlbumFooterBinding, Nothing>(it) }

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) = viewHolder.itemView.setOnClickListener { onClick() }
    }
}
