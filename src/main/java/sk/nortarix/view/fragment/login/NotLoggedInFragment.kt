/*
 * Shows the screen for a user who is not logged in. It passes the view model's login and register
 * events to the injected LoginFlowController. It adds a close button to the action bar only when
 * the Param given to it says the screen is closeable.
 */
package sk.nortarix.view.fragment.login

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer

import com.jaldelin.androidbaselibrary.model.ActionBarParams

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import sk.nortarix.databinding.FragmentNotLoggedInBinding
import sk.nortarix.view.flowControl.LoginFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.login.NotLoggedInViewModel

class NotLoggedInFragment: ESBaseFragment<NotLoggedInViewModel, FragmentNotLoggedInBinding, NotLoggedInFragment.Param>() {

    /**
     * Params
     */

    class Param(val closeable: Boolean): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag is stored as a single int, 1 or 0. createFromParcel reads any nonzero int
            // back as true, so both sides must keep this layout.
            parcel.writeInt(if (closeable) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Param> = object: Parcelable.Creator<Param> {
                override fun createFromParcel(source: Parcel): Param = Param(source.readInt() != 0)
                override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Data
     */

    private val flowController: LoginFlowController by inject()

    /**
     * UI overrides
     */

    override val actionBarParams = ActionBarParams(leftButton = null, centerText = appTitle)

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentNotLoggedInBinding {
        return FragmentNotLoggedInBinding.inflate(inflater)
    }

    override fun setupViewModel(): NotLoggedInViewModel {
        // The observers use this fragment as lifecycle owner, so events reach the flow controller
        // only while it is at least started.
        return getViewModel<NotLoggedInViewModel>().also { viewModel ->
            viewModel.loginEvent.observe(this, Observer {
                flowController.notLoggedInFragmentOnLogin(this)
            })
            viewModel.registerEvent.observe(this, Observer {
                flowController.notLoggedInFragmentOnRegister(this)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing param counts as not closeable. Both Param(false) and null clear the right
        // button.
        actionBarParams.rightButton = if (param?.closeable == true)
            closeButton else null
        // The action bar is redrawn after the base setup, using the right button chosen here.
        baseActivity.updateActionBar(actionBarParams)
    }
}
