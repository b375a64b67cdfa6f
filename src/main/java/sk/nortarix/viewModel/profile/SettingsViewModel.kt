/*
 * Shows and edits the stored user settings: push and email notification switches and the category
 * and country filters. The stored settings are read again on every access, and a change listener
 * on them calls updateSettings, which copies them into the option view models. Switch changes come
 * back through observers; they save the value only when it differs from what is stored, and then
 * sync with the server. Saving a filter list always saves and syncs. onCleared closes the
 * repository and removes the listener and both observers.
 */
package sk.nortarix.viewModel.profile

import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.extension.disposeIn
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel
import sk.nortarix.R
import sk.nortarix.extension.handleAll
import sk.nortarix.extension.stringRes
import sk.nortarix.extension.subscribeSafe
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.pojo.Category
import sk.nortarix.model.pojo.Country
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository
import sk.nortarix.model.repository.IUserRepository
import sk.nortarix.viewModel.options.OptionCheckViewModel
import sk.nortarix.viewModel.options.OptionDetailedViewModel

class SettingsViewModel(private val userRepository: IUserRepository,
                        private val syncManager: ISyncManager,
                        private val categoryRepository: ICategoryRepository,
                        private val countryRepository: ICountryRepository) : BaseViewModel() {

    private val userSettings = userRepository.settings
    /**
     * Each read takes the first stored settings object; a null result throws at the !! check.
     * Nothing is cached.
     */
    val settings get() = userSettings.first()!!

    /**
     * The initial switch state is read once here; later changes arrive through updateSettings.
     */
    val notificationsViewModel = OptionCheckViewModel(
            stringRes(R.string.settings_notifications_push),
            settings.pushNotificationsEnabled)
    val emailsViewModel = OptionCheckViewModel(
            stringRes(R.string.settings_notifications_email),
            settings.emailNotificationsEnabled)
    val categoriesViewModel = OptionDetailedViewModel(
            stringRes(R.string.settings_filter_categories), "")
    val countriesViewModel = OptionDetailedViewModel(
            stringRes(R.string.settings_filter_country), "")

    /**
     * These must be declared before the init block, since property initializers run in order and
     * init uses them.
     */
    private val pushNotificationsObserver = Observer<Boolean>(::savePushNotifications)
    private val emailNotificationsObserver = Observer<Boolean>(::saveEmailNotifications)

    init {
        // Every change to the stored settings pushes them into the switches and summaries again.
        userSettings.addChangeListener { _ -> updateSettings() }
        notificationsViewModel.isChecked.observeForever(pushNotificationsObserver)
        emailsViewModel.isChecked.observeForever(emailNotificationsObserver)
        updateSettings()
    }

    /**
     * copyFromRealm gives detached copies, so the lists can be used after the realm closes and
     * edits to them are not saved.
     */
    val categories get() = categoryRepository.realm.copyFromRealm(categoryRepository.getCategories())
    val countries get() = countryRepository.realm.copyFromRealm(countryRepository.getCountries())

    private fun savePushNotifications(pushNotificationsEnabled: Boolean) {
        // The comparison stops a loop. Example: the user turns push off while true is stored, so
        // false is saved and synced. The change listener then sets isChecked to false, and this
        // observer sees false equal to the stored false and does nothing.
        if (pushNotificationsEnabled != settings.pushNotificationsEnabled) {
            userRepository.savePushNotifications(pushNotificationsEnabled)
            sync()
        }
    }

    private fun saveEmailNotifications(emailNotificationsEnabled: Boolean) {
        if (emailNotificationsEnabled != settings.emailNotificationsEnabled) {
            userRepository.saveEmailNotifications(emailNotificationsEnabled)
            sync()
        }
    }

    /**
     * Unlike the switches, there is no equality check here, so every call saves and syncs.
     */
    fun saveCategories(categories: List<Category>) {
        userRepository.saveCategories(categories)
        sync()
    }

    fun saveCountries(countries: List<Country>) {
        userRepository.saveCountries(countries)
        sync()
    }

    private fun updateSettings() {
        notificationsViewModel.isChecked.value = settings.pushNotificationsEnabled
        emailsViewModel.isChecked.value = settings.emailNotificationsEnabled
        // Example: filter categories named "A" and "B" give "A, B"; an empty list gives an empty
        // summary.
        categoriesViewModel.value.value = settings.filterCategories.joinToString(", ") { it.name }
        countriesViewModel.value.value = settings.filterCountries.joinToString(", ") { it.name }
    }

    private fun sync() {
        // Every save calls this; the toast shows only after a successful synchronize.
        syncManager.synchronize()
                .handleAll(this)
                .subscribeSafe(this) {
                    toastEvent.next(stringRes(R.string.settings_success))
                }
                .disposeIn(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        userRepository.close()
        // Without this, the listener would keep calling updateSettings on a view model that has
        // been cleared.
        userSettings.removeAllChangeListeners()
        notificationsViewModel.isChecked.removeObserver(pushNotificationsObserver)
        emailsViewModel.isChecked.removeObserver(emailNotificationsObserver)
    }
}
