/*
 * Holds the category and country choices for the catalogue filter, plus the filter itself, which
 * starts as a default Filter. Both lists are unmanaged copies made at construction. They stay
 * readable after onCleared closes the repositories.
 */
package sk.nortarix.viewModel.catalogue

import androidx.lifecycle.MutableLiveData

import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

import sk.nortarix.model.pojo.Category
import sk.nortarix.model.pojo.Country
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository

class CatalogueViewModel(
    private val categoryRepository: ICategoryRepository,
    private val countryRepository: ICountryRepository)
    : BaseViewModel() {
    val categories: List<Category> = categoryRepository.realm.copyFromRealm(categoryRepository.getCategories())
    val countries: List<Country> = countryRepository.realm.copyFromRealm(countryRepository.getCountries())
    val filter = MutableLiveData(Filter())

    override fun onCleared() {
        super.onCleared()
        categoryRepository.close()
        countryRepository.close()
    }
}
