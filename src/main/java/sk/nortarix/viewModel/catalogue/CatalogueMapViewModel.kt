/*
 * Tracks a map location fed from two sources: places picked through the shared
 * GetLocationViewModel event, and the device location fetched on request. Both sources write into
 * location, so the latest one wins. getData loads sale points for the current filter. onCleared
 * removes the forever observer added in init and closes the sale point repository.
 */
package sk.nortarix.viewModel.catalogue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.jaldelin.androidbaselibrary.model.extension.disposeIn
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

import io.realm.RealmResults

import sk.nortarix.extension.handleAll
import sk.nortarix.model.manager.ILocationManager
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.Location
import sk.nortarix.model.pojo.SalePoint
import sk.nortarix.model.repository.ISalePointRepository
import sk.nortarix.viewModel.other.GetLocationViewModel

class CatalogueMapViewModel(private val locationManager: ILocationManager,
                            private val salePointRepository: ISalePointRepository,
                            val getLocationViewModel: GetLocationViewModel): BaseViewModel() {


    val filter = MutableLiveData<Filter>()

    val location = MutableLiveData<Location>()


    /**
     * Registered with observeForever, since a view model has no lifecycle owner, so it has to be
     * removed by hand in onCleared.
     */
    private val locationObserver = Observer<Location?> {
        location: Location? -> onLocationChanged(location)
    }

    init {
        getLocationViewModel.onLocationSelectedEvent.liveEvent.observeForever(locationObserver)
    }

    fun getData() : RealmResults<SalePoint> {
        // Throws if filter has no value yet.
        return salePointRepository.getSalePoints(filter.value!!)
    }

    private fun onLocationChanged(loc: Location?) {
        // A null selection is ignored, so the last known location stays.
        if(loc != null) {
           location.value = loc
        }
    }

    fun setCurrentLocation() {
        // Errors are swallowed by the empty handler, and the subscription is added to disposable.
        locationManager.getLocation().handleAll(this, false).subscribe({
            result -> location.value = result
        } )
        { /* nothing */ }.disposeIn(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        getLocationViewModel.onLocationSelectedEvent.liveEvent.removeObserver(locationObserver)
        salePointRepository.close()
    }
}
