/*
 * Shows one album's banknotes as a Realm-backed list and sends row actions to the album flow
 * controller. The view model is built from the fragment's param. It supplies the adapter's data
 * and the album whose name becomes the action bar title. A comparator built from the same param
 * orders the rows, and each row view model pairs a banknote with that album. A row tap edits
 * ownership or shows the banknote, and does nothing for addable rows. The add and remove buttons
 * are wired again on every bind.
 */
package sk.nortarix.view.fragment.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.view.adapter.BaseViewHolder
import com.jaldelin.androidbaselibrary.view.extension.dp
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import sk.nortarix.R
import sk.nortarix.databinding.FragmentAlbumDetailBinding
import sk.nortarix.databinding.LayoutEmptyBinding
import sk.nortarix.databinding.RowAlbumBanknoteBinding
import sk.nortarix.extension.dimensionInPxRes
import sk.nortarix.extension.setBottomPadding
import sk.nortarix.extension.setTopPadding
import sk.nortarix.extension.stringRes
import sk.nortarix.model.other.BanknoteIsInAlbumComparator
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.view.adapter.BaseComparableRealmAdapter
import sk.nortarix.view.adapter.BaseRealmAdapter
import sk.nortarix.view.dialog.AlertDialog
import sk.nortarix.view.flowControl.AlbumFlowController
import sk.nortarix.view.fragment.base.ESBaseRealmListCustomFragment
import sk.nortarix.view.other.GridSpacingItemDecoration
import sk.nortarix.viewModel.album.AlbumBanknoteRowViewModel
import sk.nortarix.viewModel.album.AlbumDetailViewModel

class AlbumDetailFragment : ESBaseRealmListCustomFragment<Banknote, AlbumDetailViewModel, FragmentAlbumDetailBinding, AlbumBanknoteRowViewModel, RowAlbumBanknoteBinding, String>() {

	private val flowController: AlbumFlowController by inject()

	/**
	 * Lazy, so param and viewModel are only read on first access; param must be non-null by then
	 * or the !! throws.
	 */
	override val adapter: BaseRealmAdapter<Banknote, RowAlbumBanknoteBinding, AlbumBanknoteRowViewModel> by lazy {
		BaseComparableRealmAdapter(
			BanknoteIsInAlbumComparator(param!!),
			viewModel.setupData(),
			{ inflater: LayoutInflater, parent: ViewGroup -> inflateRowBinding(inflater, parent) },
			{ realmObject: Banknote -> mapObjectToViewModel(realmObject) },
			::onDataClick,
			header,
			footer
		)
	}

	override fun inflateRowBinding(inflater: LayoutInflater, parent: ViewGroup): RowAlbumBanknoteBinding {
		return RowAlbumBanknoteBinding.inflate(inflater, parent, false)
	}

	/**
	 * Shown when the album has no rows, with an album-specific message instead of the generic
	 * empty text.
	 */
	override fun inflateEmptyDataBindingLayout(inflater: LayoutInflater): ViewDataBinding {
		return LayoutEmptyBinding.inflate(inflater).apply {
			tvHeader.text = stringRes(R.string.album_banknote_empty)
		}
	}

	/**
	 * Every row shares viewModel.album, so the row model can judge its banknote against this
	 * album.
	 */
	override fun mapObjectToViewModel(realmObject: Banknote): AlbumBanknoteRowViewModel {
		return AlbumBanknoteRowViewModel(realmObject, viewModel.album)
	}

	override fun inflateBindingLayout(inflater: LayoutInflater): FragmentAlbumDetailBinding {
		return FragmentAlbumDetailBinding.inflate(inflater)
	}

	override fun setupViewModel(): AlbumDetailViewModel {
		// The view model is created by Koin with param as its parameter. Its name is observed with
		// the fragment as lifecycle owner, so each change rewrites the action bar title, and a
		// null name becomes an empty title.
		return getViewModel<AlbumDetailViewModel> { parametersOf(param) }.apply {
			this.name.observe(this@AlbumDetailFragment, Observer { name ->
				actionBarParams.centerText = centerText(name.orEmpty())
				baseActivity.updateActionBar(actionBarParams)
			})
		}
	}

	override fun getListViewContainerId(): Int {
		return R.id.listRootView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Top and bottom padding with clipToPadding off keeps the first and last rows away from
		// the edges while letting rows scroll through the padded area.
		listBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(1, 16.dp, false))
		listBinding.recyclerView.setTopPadding(dimensionInPxRes(R.dimen.margin_default))
		listBinding.recyclerView.setBottomPadding(dimensionInPxRes(R.dimen.margin_default))
		listBinding.recyclerView.clipToPadding = false
		// Listeners are set on each bind so a recycled holder reads the id of the row it now
		// shows. The binding's viewModel must be set before a click, or the !! throws.
		adapter.onBindViewHolder = { vh: BaseViewHolder<RowAlbumBanknoteBinding, AlbumBanknoteRowViewModel> ->
			vh.binding.vRemove.setOnClickListener { remove(vh.binding.viewModel!!.id) }
			vh.binding.vAdd.setOnClickListener { add(vh.binding.viewModel!!.id) }
		}
	}

	override fun onDataClick(data: AlbumBanknoteRowViewModel, position: Int) {
		super.onDataClick(data, position)
		// Order matters: a row that is both owned and addable goes to edit. A null LiveData value
		// matches neither check, so the banknote is shown.
		when {
			data.isOwned.value == true -> edit(data.id)
			// addable rows are handled by their add button
			data.isAddable.value == true -> Unit
			else -> show(data.id)
		}
	}

	/**
	 * Nothing is removed until the user confirms the alert. The description is filled with the
	 * count 1 and the album's name.
	 */
	fun remove(banknoteId: String) {
		AlertDialog.showAlert(
			this,
			stringRes(R.string.album_detail_remove_banknote_alert_header),
			stringRes(R.string.album_detail_remove_banknote_alert_description, 1.toString(), viewModel.album.name),
			stringRes(R.string.album_detail_remove_banknote_alert_confirm),
			{ viewModel.remove(banknoteId) }
		)
	}

	private fun edit(banknoteId: String) {
		flowController.albumDetailFragmentOnEditBanknoteOwnership(this, banknoteId, viewModel.album.id)
	}

	fun add(banknoteId: String) {
		flowController.albumDetailFragmentOnAddBanknote(this, banknoteId, viewModel.album.id)
	}

	private fun show(banknoteId: String) {
		flowController.albumDetailFragmentOnShowBanknote(this, banknoteId)
	}
}
