/*
 * Holds a gallery's image URLs and an optional preselected one.
 */
package sk.nortarix.viewModel.banknote

import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

class ImageGalleryViewModel(
    val selectedImageUrl: String? = null,
    val imageUrls: List<String>
) : BaseViewModel()
