/*
 * Reports whether a user is logged in, asking the user manager anew on every read.
 */
package sk.nortarix.viewModel.main

import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

import sk.nortarix.model.manager.IUserManager

class MainViewModel(private val userManager: IUserManager) : BaseViewModel() {
    val isLoggedIn: Boolean
        get() = userManager.isLoggedIn
}
