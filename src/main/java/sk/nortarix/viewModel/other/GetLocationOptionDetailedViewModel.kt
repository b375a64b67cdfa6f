/*
 * Holds one place suggestion: an ID plus the name and value passed upward.
 */
package sk.nortarix.viewModel.other

import sk.nortarix.viewModel.options.OptionDetailedViewModel

class GetLocationOptionDetailedViewModel(
    val id: String,
    name: String,
    value: String
) : OptionDetailedViewModel(name, value)
