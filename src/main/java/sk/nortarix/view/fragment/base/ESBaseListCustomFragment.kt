/*
 * Gives list screens the same app-wide setup that ESBaseFragment gives single screens, built on
 * the library BaseListCustomFragment. It supplies the shared back, close and title action bar
 * pieces and one loading layout for loading and offline states. It handles the action bar for list
 * fragments placed inside an ESBasePagerFragment. Unlike ESBaseFragment, it does not change the
 * soft input mode.
 */
package sk.nortarix.view.fragment.base

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.model.HasId
import com.jaldelin.androidbaselibrary.view.extension.dp
import com.jaldelin.androidbaselibrary.view.fragment.BaseListCustomFragment
import com.jaldelin.androidbaselibrary.viewModel.BaseListViewModel
import sk.nortarix.R
import sk.nortarix.databinding.LayoutLoadingBinding
import sk.nortarix.extension.spannable
import sk.nortarix.view.other.Style

/**
 * Row view models must be ViewModels that also implement HasId.
 */
abstract class ESBaseListCustomFragment<TViewModel : BaseListViewModel<TRowViewModel>, TViewDataBinding : ViewDataBinding, TRowViewModel, TRowViewDataBinding : ViewDataBinding, TParam> :
    BaseListCustomFragment<TViewModel, TViewDataBinding, TRowViewModel, TRowViewDataBinding, TParam>() where TRowViewModel : ViewModel, TRowViewModel : HasId {
    /**
     * Back and close both pop the current fragment from the activity's fragment navigator.
     */
    protected val leftButton = ActionBarParams.Image(
            srcResourceId = R.drawable.ic_arrow_left,
            paddingDp = 20.dp,
            onClick = { baseActivity.fragmentNavigator.pop() })

    protected val appTitle = ActionBarParams.Text(text = Style.appLogoSpannable)

    protected val closeButton = ActionBarParams.Image(
            srcResourceId = R.drawable.ic_x,
            onClick = { baseActivity.fragmentNavigator.pop() }
    )

    override fun inflateLoadingBindingLayout(inflater: LayoutInflater) = LayoutLoadingBinding.inflate(inflater)
    /**
     * The offline state shows the same layout as loading.
     */
    override fun inflateOfflineBindingLayout(inflater: LayoutInflater) = LayoutLoadingBinding.inflate(inflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // Inside a pager the base's automatic toolbar update is disabled, so hidden pages don't
        // replace the bar of the visible one.
        updateToolbarOnViewCreated = parentFragment !is ESBasePagerFragment<*, *, *>

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as? ESBasePagerFragment<*, *, *>)?.let { parent ->
            if (parent.currentItem == parent.adapter.fragments.indexOf(this)) {
                // Set only when this fragment's index in the pager adapter matches the shown item;
                // a fragment not in the list gets -1.
                baseActivity.updateActionBar(actionBarParams)
            }
        }
    }

    /**
     * The default bar holds only the back arrow; subclasses override it for titles or other
     * buttons.
     */
    override val actionBarParams = ActionBarParams(leftButton = leftButton)

    /**
     * Colors the entire text purple in Montserrat semibold, because the substring passed is the
     * text itself.
     */
    protected fun centerText(text: String) = ActionBarParams.Text(
            text = SpannableString(
                    SpannableString(text).spannable(
                            substring = text,
                            colorResId = R.color.purple,
                            fontResId = R.font.montserrat_semibold
                    )
            )
    )
}
