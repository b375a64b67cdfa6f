/*
 * Shows the launch screen: a title styled as the logo, a null leftButton and a LaunchViewModel
 * from Koin. Unlike the entry screen, it observes no events, so it triggers no navigation itself.
 */
package sk.nortarix.view.fragment.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.extension.style
import org.koin.androidx.viewmodel.ext.android.getViewModel
import sk.nortarix.R
import sk.nortarix.databinding.FragmentLaunchBinding
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.view.other.Style
import sk.nortarix.viewModel.launch.LaunchViewModel

class LaunchFragment : ESBaseFragment<LaunchViewModel,
        FragmentLaunchBinding,
        Unit>() {

    override val actionBarParams = ActionBarParams(leftButton = null)

    override fun inflateBindingLayout(inflater: LayoutInflater) =
        FragmentLaunchBinding.inflate(inflater)

    override fun setupViewModel(): LaunchViewModel {
        return getViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // this.view is the view just passed in. The logo style is applied after the base class's
        // onViewCreated.
        this.view!!.findViewById<TextView>(R.id.tvTitle).style(Style::logo)
    }
}
