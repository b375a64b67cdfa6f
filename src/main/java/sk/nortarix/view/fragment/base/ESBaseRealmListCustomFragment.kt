/*
 * Builds a shared list layout into a subclass's own binding and fills it with rows made from Realm
 * data. onCreateView inflates the list binding and binds the view model to it before the base view
 * is created. onViewCreated then places the list into the container the subclass names, attaches
 * the empty-state view, sets up the RecyclerView and observes the view model's empty flag and
 * refresh signal. Subclasses provide row inflation, the mapping from Realm objects to row view
 * models, and the empty layout.
 */
package sk.nortarix.view.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager

import com.jaldelin.androidbaselibrary.BR
import com.jaldelin.androidbaselibrary.databinding.ViewListBinding
import com.jaldelin.androidbaselibrary.model.HasId
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrInvisible

import io.realm.RealmObject

import sk.nortarix.view.adapter.BaseRealmAdapter
import sk.nortarix.viewModel.base.BaseRealmListViewModel

abstract class ESBaseRealmListCustomFragment<TRealmObject : RealmObject, TViewModel : BaseRealmListViewModel<TRealmObject, TRowViewModel>, TViewDataBinding : ViewDataBinding, TRowViewModel: ViewModel, TRowViewDataBinding : ViewDataBinding, TParam : Any> :
	ESBaseFragment<TViewModel, TViewDataBinding, TParam>() where TRowViewModel : HasId {

	protected lateinit var listBinding: ViewListBinding
	abstract fun getListViewContainerId(): Int

	/**
	 * Created on first use in onViewCreated, so viewModel, header and footer must be ready by
	 * then. The initial rows come from viewModel.setupData().
	 */
	protected open val adapter: BaseRealmAdapter<TRealmObject, TRowViewDataBinding, TRowViewModel> by lazy{
		BaseRealmAdapter(
			viewModel.setupData(),
			{ inflater: LayoutInflater, parent: ViewGroup -> inflateRowBinding(inflater, parent) },
			{ realmObject: TRealmObject -> mapObjectToViewModel(realmObject)},
			{ data: TRowViewModel, layoutPosition: Int -> onDataClick(data, layoutPosition) },
			header,
			footer
		)
	}

	abstract fun inflateRowBinding(inflater: LayoutInflater, parent: ViewGroup): TRowViewDataBinding

	abstract fun mapObjectToViewModel(realmObject: TRealmObject): TRowViewModel

	open val header: BaseRealmAdapter.BaseSupportViewHolder? = null

	open val footer: BaseRealmAdapter.BaseSupportViewHolder? = null


	abstract fun inflateEmptyDataBindingLayout(inflater: LayoutInflater): ViewDataBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflated without a parent. It is attached in onViewCreated, once the subclass's root
		// view exists.
		listBinding = ViewListBinding.inflate(inflater).also {
			it.setVariable(BR.viewModel, viewModel)
		}

		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewDataBinding.root.findViewById<ViewGroup>(getListViewContainerId())
			.addView(listBinding.root)

		listBinding.vEmptyData.addView(inflateEmptyDataBindingLayout(layoutInflater).root)

		listBinding.recyclerView.adapter = adapter
		listBinding.recyclerView.layoutManager = LinearLayoutManager(context)
		// Pull-to-refresh is turned off here, and reloads come from the refreshData observer.
		listBinding.swipeRefreshLayout.isEnabled = false

		viewModel.isEmpty.observe(viewLifecycleOwner, Observer {
			listBinding.vEmptyData.setVisibleOrInvisible(it == true, true)
		})

		// Each refresh signal gets new data from setupData and passes it to the existing adapter
		// instead of creating a new adapter.
		viewModel.refreshData.observe(viewLifecycleOwner, Observer {
			adapter.updateData(viewModel.setupData())
		})
	}

	open fun onDataClick(data: TRowViewModel, layoutPosition: Int) {
		viewModel.onDataClick(data, layoutPosition)
	}
}
