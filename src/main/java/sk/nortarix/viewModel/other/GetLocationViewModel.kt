/*
 * Backs a city search: text written to input is debounced and sent to the Places client as a
 * cities-only autocomplete query, and the results replace suggestions. Choosing a suggestion
 * fetches that place's details and emits a Location through a single-shot event, or null on
 * failure or cancellation. The loading flags go true before each request and are reset by its
 * listeners. The input observer registered at construction must be removed in onCleared, together
 * with any pending delayed search.
 */
package sk.nortarix.viewModel.other

import android.os.Handler
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.jaldelin.androidbaselibrary.model.SingleLiveEvent
import sk.nortarix.model.pojo.Location

class GetLocationViewModel(
    private val placesClient: PlacesClient
) : ViewModel() {
    val input = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val isLoadingOverlay = MutableLiveData<Boolean>()

    val suggestions = ObservableArrayList<GetLocationOptionDetailedViewModel>()
    val onLocationSelectedEvent = SingleLiveEvent<Location?>()

    /**
     * Holds the last text that was searched or handled as empty, so an identical later input is
     * ignored; it is reset to null on failure.
     */
    private var lastSearchedInput: String? = null
    private val delayHandler = Handler()
    private val inputObserver = Observer<String> { onInputChanged(it) }

    init {
        input.observeForever(inputObserver)
    }

    // Debounces typing before querying the Places API
    private fun onInputChanged(locationName: String) {
        // Dropping the pending search first means only the last text within 750 ms is searched:
        // typing "Par" and then "Pari" 300 ms later runs one search, for "Pari".
        delayHandler.removeMessages(0)
        delayHandler.postDelayed({ this.searchForLocation(locationName) }, 750)
    }

    private fun searchForLocation(locationName: String) {
        if (locationName == lastSearchedInput)
            return

        lastSearchedInput = locationName
        // Empty input clears the list without a request, and because lastSearchedInput is now
        // empty, further empty inputs return early.
        if (locationName.isEmpty()) {
            suggestions.clear()
            return
        }

        val sessionToken = AutocompleteSessionToken.newInstance()
        val request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.CITIES)
                .setQuery(locationName)
                .setSessionToken(sessionToken)
                .build()

        isLoading.value = true

        placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener {
                    val models = convertToModels(it.autocompletePredictions)
                    suggestions.clear()
                    suggestions.addAll(models)
                    isLoading.value = false
                }
                .addOnFailureListener {
                    isLoading.value = false
                    // The same text may be searched again once the request can succeed.
                    lastSearchedInput = null
                    Log.d("ttt", "fail: $it")
                }
    }

    private fun convertToModels(predictions: List<AutocompletePrediction>): List<GetLocationOptionDetailedViewModel> =
            predictions.take(15).map {
                GetLocationOptionDetailedViewModel(it.placeId, it.getFullText(null).toString(), "")
            }

    fun onLocationSelected(viewModel: GetLocationOptionDetailedViewModel) {
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
        val request = FetchPlaceRequest.newInstance(viewModel.id, fields)

        isLoadingOverlay.value = true
        placesClient.fetchPlace(request)
                .addOnSuccessListener {
                    isLoadingOverlay.value = false
                    // A place without coordinates or a name still yields a Location, with 0.0 for
                    // each missing coordinate and an empty name.
                    onLocationSelectedEvent.next(Location(it.place.latLng?.latitude ?: 0.0, it.place.latLng?.longitude
                            ?: 0.0, it.place.name ?: ""))
                }
                .addOnCanceledListener {
                    isLoadingOverlay.value = false
                    // Observers of onLocationSelectedEvent receive null here and on failure, so
                    // they must handle a missing location.
                    onLocationSelectedEvent.next(null)
                }
                .addOnFailureListener {
                    isLoadingOverlay.value = false
                    onLocationSelectedEvent.next(null)
                }
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever is not tied to a lifecycle, so the observer is removed here, and queued
        // searches are dropped so none runs after clearing.
        input.removeObserver(inputObserver)
        delayHandler.removeCallbacksAndMessages(null)
    }
}
