/*
 * An empty ViewModel for the news screen, with no state or behavior.
 */
package sk.nortarix.viewModel.news

import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

class NewsViewModel : BaseViewModel()
