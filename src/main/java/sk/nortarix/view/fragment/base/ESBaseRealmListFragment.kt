/*
 * Gives ESBaseRealmListCustomFragment a fixed layout. The fragment's binding is the base-list
 * layout, and the list goes into its rootView container.
 */
package sk.nortarix.view.fragment.base

import android.view.LayoutInflater

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.jaldelin.androidbaselibrary.databinding.FragmentBaseListBinding
import com.jaldelin.androidbaselibrary.model.HasId

import io.realm.RealmObject

import sk.nortarix.R
import sk.nortarix.viewModel.base.BaseRealmListViewModel

abstract class ESBaseRealmListFragment<TRealmObject : RealmObject, TViewModel : BaseRealmListViewModel<TRealmObject, TRowViewModel>, TRowViewModel: ViewModel, TRowViewDataBinding : ViewDataBinding, TParam : Any> :
    ESBaseRealmListCustomFragment<TRealmObject, TViewModel,  FragmentBaseListBinding, TRowViewModel, TRowViewDataBinding, TParam>() where TRowViewModel : HasId {

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentBaseListBinding {
        return FragmentBaseListBinding.inflate(inflater)
    }

    override fun getListViewContainerId(): Int {
        // A ViewGroup with this id must exist in the base-list layout, because the parent class
        // looks it up with findViewById and adds the list to it.
        return R.id.rootView
    }
}
