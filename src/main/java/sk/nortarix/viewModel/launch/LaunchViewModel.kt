/*
 * An empty view model that adds nothing beyond BaseViewModel.
 */
package sk.nortarix.viewModel.launch

import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

class LaunchViewModel : BaseViewModel() {

}
