/*
 * Shows a settings screen with two option sections, notifications and filter, backed by a
 * SettingsViewModel resolved through Koin. onViewCreated prepares each section the same way: it
 * gives the section the view lifecycle owner, sets its header, adds a bottom margin under its
 * input and hides its confirm button. It then binds child view models to each section. The filter
 * section's options open a dialog that lists the view model's categories or countries, preselected
 * from the saved settings, and hand the picked items back to the view model to save.
 */
package sk.nortarix.view.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.extension.getDp
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrGone
import org.koin.androidx.viewmodel.ext.android.getViewModel
import sk.nortarix.R
import sk.nortarix.databinding.FragmentSettingsBinding
import sk.nortarix.extension.setBottomMargin
import sk.nortarix.extension.stringRes
import sk.nortarix.view.dialog.OptionsDialog
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.profile.SettingsViewModel

class SettingsFragment : ESBaseFragment<SettingsViewModel, FragmentSettingsBinding, Unit>() {

    /**
     * Built once when the fragment is constructed, so the left button and title are read then;
     * actionBarParams is this same instance every time.
     */
    override val actionBarParams =
        ActionBarParams(leftButton = leftButton, centerText = appTitle)

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater)
    }

    /**
     * getViewModel here resolves the view model through Koin, scoped to this fragment.
     */
    override fun setupViewModel(): SettingsViewModel {
        return getViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Notifications
        viewDataBinding.vOptionsNotifications.binding.lifecycleOwner = viewLifecycleOwner
        // The lifecycle owner is set before the header is written so the layout observes these
        // values for the current view lifecycle; the ?. calls skip the header if the binding has
        // no view model or the fields are null.
        viewDataBinding.vOptionsNotifications.binding.viewModel?.run {
            title?.value = R.string.settings_notifications_header.stringRes()
            hasTitle?.value = true
        }

        viewDataBinding.vOptionsNotifications.binding.etInput.setBottomMargin(16.getDp())
        viewDataBinding.vOptionsNotifications.binding.btnConfirm.setVisibleOrGone(false)

        viewDataBinding.vOptionsNotifications.bind(viewModel.notificationsViewModel)

        viewDataBinding.vOptionsNotifications.bind(viewModel.emailsViewModel)

        // Filter
        viewDataBinding.vOptionsFilter.binding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.vOptionsFilter.binding.viewModel?.run {
            title?.value = R.string.settings_filter_header.stringRes()
            hasTitle?.value = true
        }

        viewDataBinding.vOptionsFilter.binding.etInput.setBottomMargin(16.getDp())
        viewDataBinding.vOptionsFilter.binding.btnConfirm.setVisibleOrGone(false)

        // Tapping an option opens a picker dialog and saves the chosen items
        viewDataBinding.vOptionsFilter.bind(viewModel.categoriesViewModel) {
            // viewModel.settings is read inside the click lambda, so each tap preselects the
            // filter categories saved at that moment, and the callback passes the new choice to
            // saveCategories.
            OptionsDialog.showCategories(
                this,
                false,
                viewModel.categories,
                viewModel.settings.filterCategories
            ) { categories ->
                viewModel.saveCategories(categories)
            }
        }

        // Same flow for countries: the full country list plus the saved filterCountries go in, and
        // the chosen list goes to saveCountries.
        viewDataBinding.vOptionsFilter.bind(viewModel.countriesViewModel) {
            OptionsDialog.showCountries(
                this,
                false,
                viewModel.countries,
                viewModel.settings.filterCountries
            ) { countries ->
                viewModel.saveCountries(countries)
            }
        }
    }
}
