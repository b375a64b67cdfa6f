/*
 * Row view model for the album list footer; it holds no state.
 */
package sk.nortarix.viewModel.album

import androidx.lifecycle.ViewModel

class AlbumFooterRowViewModel : ViewModel()
