/*
 * Shows the entry screen and turns its view model's three events into navigation calls. Koin
 * supplies the EnterViewModel and a LoginFlowController; setupViewModel subscribes to loginEvent,
 * registerEvent and continueEvent. Each emission calls the matching flowController method with
 * this fragment, so the screen never navigates by itself.
 */
package sk.nortarix.view.fragment.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.extension.style
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import sk.nortarix.R
import sk.nortarix.databinding.FragmentEnterBinding
import sk.nortarix.view.flowControl.LoginFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.view.other.Style
import sk.nortarix.viewModel.launch.EnterViewModel

class EnterFragment : ESBaseFragment<EnterViewModel,
        FragmentEnterBinding,
        Unit>() {

    /**
     * Koin resolves this lazily on first access, and it is only read inside the event observers.
     */
    private val flowController by inject<LoginFlowController>()

    override val actionBarParams = ActionBarParams(leftButton = null)

    override fun inflateBindingLayout(inflater: LayoutInflater) =
        FragmentEnterBinding.inflate(inflater)

    override fun setupViewModel(): EnterViewModel = getViewModel<EnterViewModel>().apply {
        // The observers use the fragment as their lifecycle owner, so each subscription lasts as
        // long as the fragment, not its view.
        loginEvent.observe(this@EnterFragment, Observer {
            flowController.enterFragmentOnLogin(this@EnterFragment)
        })
        registerEvent.observe(this@EnterFragment, Observer {
            flowController.enterFragmentOnRegister(this@EnterFragment)
        })
        continueEvent.observe(this@EnterFragment, Observer {
            flowController.enterFragmentOnContinue(this@EnterFragment)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the base class's onViewCreated and gives the title the logo style.
        this.view!!.findViewById<TextView>(R.id.tvTitle).style(Style::logo)
    }
}
