/*
 * Fixes the screen binding of the list base to the library's standard FragmentBaseListBinding
 * layout. Subclasses then supply only the view model, the row model and binding types, and the
 * parameter.
 */
package sk.nortarix.view.fragment.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.jaldelin.androidbaselibrary.databinding.FragmentBaseListBinding
import com.jaldelin.androidbaselibrary.model.HasId
import com.jaldelin.androidbaselibrary.viewModel.BaseListViewModel

abstract class ESBaseListFragment<TViewModel : BaseListViewModel<TRowViewModel>, TRowViewModel, TRowViewDataBinding : ViewDataBinding, TParam> :
    ESBaseListCustomFragment<TViewModel, FragmentBaseListBinding, TRowViewModel, TRowViewDataBinding, TParam>()
        where TRowViewModel : ViewModel,
              TRowViewModel : HasId
