/*
 * Serves as the app's base for fragments, built on the library BaseFragment. It supplies shared
 * action bar pieces (back arrow, close cross, logo title, purple centered title) and one loading
 * layout for both the loading and the offline state. It switches the window's soft input mode on
 * resume and pause. When the parent is an ESBasePagerFragment, onCreateView turns off the
 * automatic toolbar update. onViewCreated then sets the action bar only if this fragment is the
 * pager's current page.
 */
package sk.nortarix.view.fragment.base

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.extension.dp
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel
import sk.nortarix.R
import sk.nortarix.databinding.LayoutLoadingBinding
import sk.nortarix.extension.spannable
import sk.nortarix.view.other.Style

abstract class ESBaseFragment<TViewModel : BaseViewModel, TViewDataBinding : ViewDataBinding, TParam> :
    BaseFragment<TViewModel, TViewDataBinding, TParam>() {
    /**
     * While this stays false, the window pans while the fragment is resumed and is set back to
     * resize on pause; subclasses set it true to leave the mode alone.
     */
    open val softInputModeAdjustResize: Boolean = false

    /**
     * Both the back arrow and the close button pop the top fragment from the activity's navigator.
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
     * The offline state reuses the loading layout instead of a separate one.
     */
    override fun inflateOfflineBindingLayout(inflater: LayoutInflater) = LayoutLoadingBinding.inflate(inflater)

    override fun onPause() {
        super.onPause()
        if (!softInputModeAdjustResize) {
            baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!softInputModeAdjustResize) {
            baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // A pager holds several pages at once, so its children must not each take over the toolbar
        // when their views are created.
        updateToolbarOnViewCreated = parentFragment !is ESBasePagerFragment<*, *, *>

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as? ESBasePagerFragment<*, *, *>)?.let { parent ->
            if (parent.currentItem == parent.adapter.fragments.indexOf(this)) {
                // Only the page the pager is showing sets the action bar; indexOf gives -1 for a
                // fragment missing from the adapter list.
                baseActivity.updateActionBar(actionBarParams)
            }
        }
    }

    /**
     * By default only a back arrow is shown; screens such as SalePointDetailFragment override this
     * to add a centered title.
     */
    override val actionBarParams = ActionBarParams(leftButton = leftButton)

    /**
     * Passing the whole text as substring styles every character purple in Montserrat semibold.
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
