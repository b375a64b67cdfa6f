/*
 * Drives a sale point rating screen: it pages other ratings from the API, loads the user's own
 * rating and posts a new one. Changes to the text and the star count recompute confirmEnabled,
 * which also requires ratingEnabled to be true. The observers and the repository are released in
 * onCleared.
 */
package sk.nortarix.viewModel.banknote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.model.extension.disposeIn
import com.jaldelin.androidbaselibrary.viewModel.BaseListViewModel

import io.reactivex.Single

import sk.nortarix.R
import sk.nortarix.extension.handleAll
import sk.nortarix.extension.handleBase
import sk.nortarix.extension.handleLoading
import sk.nortarix.extension.stringRes
import sk.nortarix.extension.subscribeSafe
import sk.nortarix.model.net.IApiService
import sk.nortarix.model.pojo.net.PostRatingBody
import sk.nortarix.model.repository.ISalePointRepository

class SalePointAddRatingViewModel(
    salePointId: String,
    private val apiService: IApiService,
    private val salePointRepository: ISalePointRepository
) : BaseListViewModel<RatingRowViewModel>() {

    /**
     * Throws if the sale point or its API id is null, and every API call here goes through it.
     */
    private val salePointApiId get() = salePoint.value!!.apiId!!

    val salePoint = MutableLiveData(salePointRepository.getSalePoint(salePointId)!!)
    val input = MutableLiveData("")
    val rating = MutableLiveData(0)
    val banknoteAvailable = MutableLiveData(false)

    val ratingEnabled = MutableLiveData(false)
    val confirmEnabled = MutableLiveData(false)
    val ratingAdded = SingleUnitLiveEvent()

    private val inputObserver = Observer<String> { setConfirmEnabled() }
    private val ratingObserver = Observer<Int> { setConfirmEnabled() }

    /**
     * A ViewModel has no lifecycle owner, so these observe forever until onCleared removes them.
     */
    init {
        input.observeForever(inputObserver)
        rating.observeForever(ratingObserver)
    }
    override fun getData(skip: Int, limit: Int): Single<List<RatingRowViewModel>> {
        return apiService.getRatings(salePointApiId, skip, limit).map { it.data.map { RatingRowViewModel(it) } }
    }

    fun getUserRating(refresh: Boolean) {
        var single = apiService.getUserRating(salePointApiId).handleBase()
        // Only a non-refresh load is wrapped with the loading handler.
        if (!refresh) single = single.handleLoading(this, true)
        single.subscribeSafe(this) {
            it.data.let {
                // A null result means the user has not rated yet, so rating is allowed; an
                // existing rating fills the form instead.
                ratingEnabled.value = it == null
                if (it != null) {
                    rating.value = it.stars
                    input.value = it.text
                    banknoteAvailable.value = it.wasAvailable
                }
            }
        }.disposeIn(disposable)
    }

    /**
     * For example, text "ok" with 3 stars enables confirm only while ratingEnabled is true; empty
     * text or 0 stars keeps it disabled.
     */
    private fun setConfirmEnabled() {
        confirmEnabled.value = !input.value.isNullOrEmpty() && rating.value != null && (rating.value != 0) && ratingEnabled.value == true
    }

    fun sendRating() {
        // Missing availability and text are sent as false and an empty string.
        apiService.postUserRating(salePointApiId, PostRatingBody(rating.value!!, banknoteAvailable.value ?: false, input.value ?: "")).handleAll(this).subscribeSafe(this) {
            // After a successful post the form is locked, and confirm is recomputed to false
            // before the event and toast fire.
            ratingEnabled.value = false
            setConfirmEnabled()
            ratingAdded.next(Unit)
            toastEvent.next(R.string.sale_point_rating_success.stringRes())
        }.disposeIn(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        salePointRepository.close()
        input.removeObserver(inputObserver)
        rating.removeObserver(ratingObserver)
    }
}
