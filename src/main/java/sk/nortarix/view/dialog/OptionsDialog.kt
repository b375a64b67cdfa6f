/*
 * Builds bottom-sheet dialogs for editing a Filter by name, categories, countries, availability
 * statuses and a year range, plus a form that creates an album from a Filter. Every dialog goes
 * through setup, which puts a fresh OptionsView into a BottomDialog and passes the dialog, its
 * title view and the options view to a caller lambda. The add helpers bind one summary row per
 * criterion. Tapping a row opens a nested dialog (showName, showCheckOptions or showYears), whose
 * result is written into the shared Filter and shown again on that row. The Filter reaches onDone
 * only when the user confirms.
 */
package sk.nortarix.view.dialog

import android.app.Dialog
import android.view.ViewGroup
import android.widget.TextView
import com.jaldelin.androidbaselibrary.model.HasId
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrGone
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import sk.nortarix.R
import sk.nortarix.extension.dimensionInPxRes
import sk.nortarix.extension.stringRes
import sk.nortarix.extension.toMinInt
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.Category
import sk.nortarix.model.pojo.Country
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.interfaces.HasLocalizedName
import sk.nortarix.view.other.OptionsView
import sk.nortarix.viewModel.options.OptionCheckViewModel
import sk.nortarix.viewModel.options.OptionDetailedViewModel
import sk.nortarix.viewModel.options.OptionInputViewModel
import sk.nortarix.viewModel.options.OptionPickerViewModel

/**
 * Holds no fields of its own. Each call builds a new dialog, and all of its state lives in the
 * closures created by that call.
 */
object OptionsDialog {

    // MAIN
    fun showFilter(
        fragment: BaseFragment<*, *, *>,
        fullScreen: Boolean = false,
        filter: Filter,
        allCategories: List<Category>,
        allCountries: List<Country>,
        onDone: (Filter) -> Unit
    ) {
        // setup turns fullScreen into the dialog height. Every row edits filterCopy rather than
        // the caller's filter, and onDone sees filterCopy only when confirm is pressed.
        setup(fragment, fullScreen) { dialog, tvTitle, optionsView ->
            val filterCopy = filter.clone()

            tvTitle.text = R.string.options_title_filter.stringRes()

            // add options
            optionsView.viewModel.hasTitle.value = true
            optionsView.viewModel.title.value = R.string.options_filter_by.stringRes()
            // The view models returned by the add helpers are kept here so that the reset row can
            // blank the value each row displays.
            val nameVM = addName(fragment, fullScreen, optionsView, filterCopy)
            val categoryVM = addCategories(fragment, fullScreen, optionsView, filterCopy, allCategories)
            val countryVM = addCountries(fragment, fullScreen, optionsView, filterCopy, allCountries)
            val availabilityVM = addAvailability(fragment, fullScreen, optionsView, filterCopy)
            val yearVM = addYears(fragment, fullScreen, optionsView, filterCopy)

            // reset
            val resetVM = OptionDetailedViewModel(R.string.options_title_reset.stringRes(), "", false, false)
            // Reset clears every criterion of filterCopy in place, as the rows keep writing into it,
            // and blanks the displayed value of every row. The rows are reset through the view
            // models returned by the add helpers.
            optionsView.bind(
                resetVM,
                R.color.yellow,
                onClick = {
                    filterCopy.apply { name = ""; categories = listOf(); countries = listOf(); statuses = listOf(); years = listOf() }
                    nameVM.value.value = ""
                    categoryVM.value.value = ""
                    countryVM.value.value = ""
                    availabilityVM.value.value = ""
                    yearVM.value.value = ""
                }
            )

            // Hands over filterCopy as left by the rows and by any reset, then closes the sheet.
            optionsView.setOnConfirm {
                onDone(filterCopy)
                dialog.dismiss()
            }
        }
    }

    // MAIN
    fun showNewsFilter(
            fragment: BaseFragment<*, *, *>,
                fullScreen: Boolean = false,
        filter: Filter,
        allCategories: List<Category>,
        allCountries: List<Country>,
        onDone: (Filter) -> Unit
    ) {
        // A reduced filter with only category and country rows and no reset row. That is why the
        // returned view models are not kept.
        setup(fragment, fullScreen) { dialog, tvTitle, optionsView ->
            val filterCopy = filter.clone()

            tvTitle.text = R.string.options_title_filter.stringRes()

            // add options
            optionsView.viewModel.hasTitle.value = true
            optionsView.viewModel.title.value = R.string.options_filter_by.stringRes()
            addCategories(fragment, fullScreen, optionsView, filterCopy, allCategories)
            addCountries(fragment, fullScreen, optionsView, filterCopy, allCountries)

            optionsView.setOnConfirm {
                onDone(filterCopy)
                dialog.dismiss()
            }
        }
    }

    // MAIN
    fun showCreateAlbum(
            fragment: BaseFragment<*, *, *>,
            allCategories: List<Category>,
            allCountries: List<Country>,
            preselectedCategory: Category? = null,
            preselectedCountries: List<Country>? = null,
            onDone: (Filter) -> Unit
    ) {
        // Always opened at full height. It starts from a new Filter instead of a copy of an
        // existing one.
        setup(fragment, true) { dialog, tvTitle, optionsView ->
            val filter = Filter()
            tvTitle.text = R.string.albums_add.stringRes()
            optionsView.viewModel.hasTitle.value = true
            // On this form the options view's title acts as the album name field. It is read back
            // into filter.name on confirm.
            optionsView.viewModel.titleEnabled.value = true
            optionsView.viewModel.hint.value = R.string.add_album_hint.stringRes()

            // The preselected category and countries become the initial criteria. The years start
            // as Filter.allYears, so the years row begins filled.
            preselectedCategory?.apply { filter.categories = listOf(this) }
            preselectedCountries?.apply { filter.countries = this }
            filter.years = Filter.allYears
            addCategories(fragment, true, optionsView, filter, allCategories)
            addCountries(fragment, true, optionsView, filter, allCountries)
            addYears(fragment, true, optionsView, filter)

            optionsView.setOnConfirm {
                filter.name = optionsView.viewModel.title.value ?: ""
                // The album needs at least one criterion. Because years start as Filter.allYears,
                // this check passes without any category or country whenever allYears is not
                // empty. Once the years row has been used it also passes, because showYears always
                // returns at least one year.
                val otherOptions = filter.categories.isNotEmpty() || filter.countries.isNotEmpty() || filter.years.isNotEmpty()
                // A blank name or no criteria shows a toast and leaves the dialog open, so the
                // user can correct the input.
                if (filter.name.isEmpty() || !otherOptions)
                    fragment.viewModel.toastEvent.next(R.string.add_album_error.stringRes())
                else {
                    onDone(filter)
                    dialog.dismiss()
                }
            }
        }
    }

    // OPTIONS
    private fun addName(fragment: BaseFragment<*, *, *>, fullScreen: Boolean = true, optionsView: OptionsView, filter: Filter): OptionDetailedViewModel {
        // The row shows the current name. The tap reads filter.name at that moment, so reopening
        // the row shows the name chosen last.
        val nameVM = OptionDetailedViewModel(R.string.options_title_name.stringRes(), filter.name)
        optionsView.bind(
            nameVM,
            onClick = {
                showName(fragment, fullScreen, filter.name) {
                    filter.name = it
                    nameVM.value.value = it
                }
            }
        )

        return nameVM
    }

    private fun addCategories(fragment: BaseFragment<*, *, *>, fullScreen: Boolean = true, optionsView: OptionsView, filter: Filter, allCategories: List<Category>): OptionDetailedViewModel {
        // The row text comes from filter.categoriesStr, so it always follows the filter's current
        // categories.
        val categoryVM = OptionDetailedViewModel(R.string.options_title_category.stringRes(), filter.categoriesStr)
        optionsView.bind(
            categoryVM,
            onClick = {
                showCategories(fragment, fullScreen, allCategories, filter.categories) {
                    // The filter is updated before categoriesStr is read. If these two lines were
                    // swapped, the row would show the previous selection.
                    filter.categories = it
                    categoryVM.value.value = filter.categoriesStr
                }
            }
        )

        return categoryVM
    }

    private fun addCountries(fragment: BaseFragment<*, *, *>, fullScreen: Boolean = true, optionsView: OptionsView, filter: Filter, allCountries: List<Country>): OptionDetailedViewModel {
        // Same pattern as the category row, applied to countries and countriesStr.
        val countryVM = OptionDetailedViewModel(R.string.options_title_country.stringRes(), filter.countriesStr)
        optionsView.bind(
            countryVM,
            onClick = {
                showCountries(fragment, fullScreen, allCountries, filter.countries) {
                    filter.countries = it
                    countryVM.value.value = filter.countriesStr
                }
            }
        )

        return countryVM
    }

    private fun addAvailability(fragment: BaseFragment<*, *, *>, fullScreen: Boolean = true, optionsView: OptionsView, filter: Filter): OptionDetailedViewModel {
        // Same pattern for availability statuses, displayed through statusesStr.
        val availabilityVM = OptionDetailedViewModel(R.string.options_title_availability.stringRes(), filter.statusesStr)
        optionsView.bind(
            availabilityVM,
            onClick = {
                showAvailability(fragment, fullScreen, filter.statuses) {
                    filter.statuses = it
                    availabilityVM.value.value = filter.statusesStr
                }
            }
        )

        return availabilityVM
    }

    private fun addYears(fragment: BaseFragment<*, *, *>, fullScreen: Boolean = true, optionsView: OptionsView, filter: Filter): OptionDetailedViewModel {
        // Same pattern for the year list, displayed through yearsStr. The year picker is seeded
        // from the list's first and last entries.
        val yearVM = OptionDetailedViewModel(R.string.options_title_year.stringRes(), filter.yearsStr)
        optionsView.bind(
            yearVM,
            onClick = {
                showYears(fragment, fullScreen, filter.years) {
                    filter.years = it
                    yearVM.value.value = filter.yearsStr
                }
            }
        )

        return yearVM
    }

    // DIALOGS

    fun showName(fragment: BaseFragment<*, *, *>, fullScreen: Boolean = true, name: String, onDone: (String) -> Unit) {
        // A single text input, prefilled with name. Nothing reaches onDone unless confirm is
        // pressed.
        setup(fragment, fullScreen) { dialog, tvTitle, optionsView ->
            tvTitle.text = R.string.options_title_name.stringRes()

            // add option
            val nameVM = OptionInputViewModel(name, R.string.options_name_hint.stringRes())
            optionsView.bind(nameVM)

            optionsView.setOnConfirm {
                // A null input is passed on as an empty string, so onDone always receives a
                // non-null name.
                onDone(nameVM.input.value ?: "")
                dialog.dismiss()
            }
        }
    }

    fun showCategories(fragment: BaseFragment<*, *, *>, fullScreen: Boolean = true, all: List<Category>, selected: List<Category>, onDone: (List<Category>) -> Unit) {
        // A thin wrapper over showCheckOptions with the category title. The options offered are
        // exactly the all list.
        showCheckOptions(fragment, fullScreen, R.string.options_title_category.stringRes(), all, selected, onDone)
    }

    fun showCountries(fragment: BaseFragment<*, *, *>, fullScreen: Boolean = true, all: List<Country>, selected: List<Country>, onDone: (List<Country>) -> Unit) {
        showCheckOptions(fragment, fullScreen, R.string.options_title_country.stringRes(), all, selected, onDone)
    }

    fun showAvailability(fragment: BaseFragment<*, *, *>, fullScreen: Boolean = true, selected: List<Banknote.Status>, onDone: (List<Banknote.Status>) -> Unit) {
        // Every Banknote.Status value is offered, in declaration order, with selected marking the
        // ones already checked.
        showCheckOptions(fragment, fullScreen, R.string.options_title_availability.stringRes(), Banknote.Status.values().toList(), selected, onDone)
    }

    fun showYears(fragment: BaseFragment<*, *, *>, fullScreen: Boolean = true, years: List<Int>, onDone: (List<Int>) -> Unit) {
        setup(fragment, fullScreen) { dialog, tvTitle, optionsView ->
            tvTitle.text = R.string.options_title_year.stringRes()

            // add options
            val yearFrom = OptionPickerViewModel(
                R.string.options_year_from.stringRes(), years.firstOrNull() ?: Filter.startYear,
                Filter.startYear, Filter.endYear
            )
            // The first year in the list seeds From and the last seeds To, so the list is read as
            // ascending. For example, [2016, 2017, 2018] opens as 2016 to 2018. An empty list
            // opens with the full range from Filter.startYear to Filter.endYear.
            val yearTo = OptionPickerViewModel(
                R.string.options_year_to.stringRes(), years.lastOrNull() ?: Filter.endYear,
                Filter.startYear, Filter.endYear
            )
            optionsView.bind(yearFrom)
            optionsView.bind(yearTo)

            // The divider is hidden on this dialog.
            optionsView.binding.vDivider.setVisibleOrGone(false)

            optionsView.setOnConfirm {
                // The picker values are converted with toInt to give the range bounds used below.
                val fromYear = yearFrom.value.value!!.toInt()
                val toYear = yearTo.value.value!!.toInt()
                // The result is every year from fromYear up to lastYear, inclusive. For example,
                // 2016 and 2018 give [2016, 2017, 2018]. A toYear below fromYear is raised to
                // fromYear, so onDone then receives just [fromYear].
                val lastYear = toYear.toMinInt(fromYear)
                onDone((fromYear..lastYear).toList())
                dialog.dismiss()
            }
        }
    }

    /**
     * A generic multi-select. It adds one check row per option, labelled with localizedName, and
     * returns the checked options.
     */
    fun <T> showCheckOptions(fragment: BaseFragment<*, *, *>, fullScreen: Boolean = true, title: String, allOptions: List<T>, selected: List<T>, onDone: (List<T>) -> Unit)
            where T : HasId, T : HasLocalizedName {
        setup(fragment, fullScreen) { dialog, tvTitle, optionsView ->
            tvTitle.text = title

            // add options
            val viewModels = ArrayList<OptionCheckViewModel>(allOptions.size)
            allOptions.forEach { option ->
                val name = option.localizedName
                // An option counts as selected when its id matches the id of any entry in
                // selected. Matching is by id, not by equality, so a different instance with the
                // same id is still pre-checked.
                val isSelected = selected.firstOrNull { it.id == option.id } != null
                val checkVM = OptionCheckViewModel(name, isSelected)
                optionsView.bind(checkVM)
                viewModels.add(checkVM)
            }

            optionsView.setOnConfirm {
                // Maps each checked row back to allOptions by index. The result follows the order
                // of allOptions, not the order of selected. For example, with options A, B, C and
                // only C then A checked, the result is [A, C].
                val filtered = viewModels.mapIndexedNotNull { i, vm ->
                    if (vm.isChecked.value == true) allOptions.getOrNull(i)
                    else null
                }
                onDone(filtered)
                dialog.dismiss()
            }
        }
    }

    // SETUP HELPER
    private fun setup(fragment: BaseFragment<*, *, *>, fullScreen: Boolean = true, setupDialogView: (Dialog, TextView, OptionsView) -> Unit) {
        // fullScreen chooses BottomDialog.Height.MatchParent, and otherwise Height.O_9.
        BottomDialog.setup(fragment, if (fullScreen) BottomDialog.Height.MatchParent else BottomDialog.Height.O_9) { dialog, binding ->
            val optionsView = OptionsView(fragment.requireContext())
            // The fragment becomes the binding's lifecycle owner, so the bound values update the
            // views while the fragment is active.
            optionsView.binding.lifecycleOwner = fragment
            // The view fills the content area, with the big margin on the left, right and bottom
            // and the bigger margin on top.
            optionsView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply { setMargins(R.dimen.margin_big.dimensionInPxRes(), R.dimen.margin_bigger.dimensionInPxRes(), R.dimen.margin_big.dimensionInPxRes(), R.dimen.margin_big.dimensionInPxRes()) }
            binding.vContent.addView(optionsView)

            // The caller's lambda runs only after the options view has been added to the dialog
            // content, so rows it binds go into a view that is already attached.
            setupDialogView(dialog, binding.tvTitle, optionsView)
        }
    }
}
