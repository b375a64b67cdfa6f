/*
 * Shows sale points from the view model's data as clustered markers on a Google map, with the
 * Filter passed as the fragment's param driving which points appear. The map arrives
 * asynchronously from the child SupportMapFragment, and only then does setupMap build the cluster
 * manager, wire its click and info-window handlers and fill it with data. Until that happens,
 * filter changes are ignored and location changes only reach the map if it is already set. Tapping
 * an item centres it, opens its custom info window and prefetches up to three images; each image
 * load re-opens the window so it is drawn again. Tapping the window hands the sale point to the
 * flow controller.
 */
package sk.nortarix.view.fragment.catalogue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.extension.dp
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import sk.nortarix.R
import sk.nortarix.databinding.FragmentCatalogueMapBinding
import sk.nortarix.databinding.ViewMapInfoBinding
import sk.nortarix.extension.imageThumbnailUrl
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.SalePoint
import sk.nortarix.view.flowControl.CatalogueFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.view.map.RealmClusterManager
import sk.nortarix.view.map.RealmClusterRenderer
import sk.nortarix.view.map.RealmClusterWrapper
import sk.nortarix.viewModel.catalogue.CatalogueMapViewModel
import sk.nortarix.viewModel.other.MapInfoViewModel
import sk.nortarix.view.dialog.PlacesDialog

class CatalogueMapFragment : ESBaseFragment<CatalogueMapViewModel, FragmentCatalogueMapBinding, Filter>() {

    private val flowController: CatalogueFlowController by inject()

    private var map: GoogleMap? = null

    /**
     * Assigned only in setupMap, so any use before the map is ready must check isInitialized
     * first, as the filter observer does.
     */
    private lateinit var realmClusterManager: RealmClusterManager<SalePoint>

    override val actionBarParams = ActionBarParams(ignoreParams = true)

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentCatalogueMapBinding = FragmentCatalogueMapBinding.inflate(inflater)

    override fun setupViewModel(): CatalogueMapViewModel = getViewModel<CatalogueMapViewModel>().apply {
        // The fragment must be created with a Filter param, or this throws. Setting the value
        // before observing means the observer also receives this first value once it becomes
        // active.
        filter.value = param!!
        filter.observe(this@CatalogueMapFragment, Observer {
            // The map may not be ready yet, in which case the cluster manager does not exist
            if (this@CatalogueMapFragment::realmClusterManager.isInitialized) {
                realmClusterManager.updateRealmResults(viewModel.getData())
                realmClusterManager.cluster()
            }
        })
        location.observe(this@CatalogueMapFragment, Observer {
            // Zoom level 13 is used for every location update, whether it came from the device or
            // from the places picker.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 13f)
            map?.moveCamera(cameraUpdate)
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The map is requested once for each view; onDestroyView lets go of the previous one.
        if (map == null) {
            (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this::setupMap)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EditText>(R.id.etInput).setOnClickListener {
            PlacesDialog.showPicker(this, viewModel.getLocationViewModel) { onDismiss ->
                // Only the newest picker listens; an earlier one's observer is dropped first.
                viewModel.getLocationViewModel.onLocationSelectedEvent.liveEvent.removeObservers(this)
                viewModel.getLocationViewModel.onLocationSelectedEvent.observe(this, Observer {
                    onDismiss()
                })
            }
        }
    }

    private fun setupMap(map: GoogleMap) {
        this.map = map

        // A current-location lookup starts only when no location is set yet, so one already chosen
        // is kept; the location observer then moves the camera.
        if (viewModel.location.value == null) {
            viewModel.setCurrentLocation()
        }

        realmClusterManager = RealmClusterManager<SalePoint>(requireContext(), map).apply {
            updateRealmResults(viewModel.getData())
        }
        // The renderer is attached after the manager exists because it takes the manager itself as
        // an argument.
        realmClusterManager.renderer = RealmClusterRenderer(requireContext(), map, realmClusterManager)

        // These three map callbacks go through the cluster manager so its marker collections get
        // camera-idle, click and info-window events.
        map.setOnCameraIdleListener(realmClusterManager)
        map.setOnMarkerClickListener(realmClusterManager)
        map.setInfoWindowAdapter(realmClusterManager.markerManager)

        realmClusterManager.run {
            setOnClusterItemClickListener(object : ClusterManager.OnClusterItemClickListener<RealmClusterWrapper<SalePoint>> {
                override fun onClusterItemClick(clusterItem: RealmClusterWrapper<SalePoint>): Boolean {
                    val latLng = LatLng(clusterItem.position.latitude, clusterItem.position.longitude)
                    val cameraUpdate = CameraUpdateFactory.newLatLng(latLng)
                    map.animateCamera(cameraUpdate)
                    // The top padding of 256 dp stays on the map after this, so it also affects
                    // later camera moves.
                    map.setPadding(0, 256.dp, 0, 0)
                    // Finds the rendered marker by exact coordinate equality and throws if none
                    // matches, e.g. when the item is still drawn inside a cluster.
                    val marker = markerCollection.markers.first { it.position.latitude == latLng.latitude && it.position.longitude == latLng.longitude }
                    marker.showInfoWindow()
                    // Takes the first three URLs, one by one; with a list of two URLs, image3 is
                    // null and its fetch below returns at once.
                    val image1 = clusterItem.realmObject.imageUrls.firstOrNull()
                    val image2 = clusterItem.realmObject.imageUrls.drop(1).firstOrNull()
                    val image3 = clusterItem.realmObject.imageUrls.drop(2).firstOrNull()
                    fetchInfoWindowImageUrl(image1, marker)
                    fetchInfoWindowImageUrl(image2, marker)
                    fetchInfoWindowImageUrl(image3, marker)
                    // Returning true marks the click as handled by this listener.
                    return true
                }
            })
        }
        realmClusterManager.markerCollection.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View {
                // Markers in this collection must carry the sale point id as a String tag, or this
                // cast throws.
                val id = marker.tag as String
                // Throws if the sale point is no longer in viewModel.getData().
                val salePoint = viewModel.getData().first { it.id == id }
                val binding = ViewMapInfoBinding.inflate(LayoutInflater.from(requireContext()))
                // This local viewModel shadows the fragment's own view model within this method.
                val viewModel = MapInfoViewModel(salePoint, salePoint.banknoteSalePoints.mapNotNull { it.banknote })
                binding.viewModel = viewModel
                binding.executePendingBindings()

                // The returned view is drawn once, so a later image load does not update it
                // directly; the success callback re-opens the window to draw it again.
                loadInfoWindowImageUrl(viewModel.mainImageUrl.value, binding.ivMain, marker)
                loadInfoWindowImageUrl(viewModel.leftImageUrl.value, binding.ivLeft, marker)
                loadInfoWindowImageUrl(viewModel.rightImageUrl.value, binding.ivRight, marker)
                return binding.root
            }

            // Returning null here means the view from getInfoWindow is used as the whole window.
            override fun getInfoContents(marker: Marker): View? = null
        })
        realmClusterManager.markerCollection.setOnInfoWindowClickListener {
            val id = it.tag as String
            // Uses the same id lookup as the info window and throws in the same way if the sale
            // point is gone.
            val salePoint = viewModel.getData().first { it.id == id }
            flowController.catalogueMapFragmentDidSelectBanknote(this, salePoint)
        }
    }

    private fun fetchInfoWindowImageUrl(url: String?, marker: Marker) {
        // A sale point with fewer than three images passes null for the missing ones, which are
        // skipped here.
        if (url == null) {
            return
        }
        // fetch only downloads the thumbnail with no target, so a later load in getInfoWindow can
        // be served without waiting; re-opening the window on success makes that happen.
        Picasso.get().load(url.imageThumbnailUrl()).fetch(object : Callback {
            override fun onSuccess() {
                if (marker.isInfoWindowShown) {
                    marker.hideInfoWindow()
                    marker.showInfoWindow()
                }
            }

            // A failed fetch is ignored and the window stays as it is.
            override fun onError(e: Exception?) {

            }
        })
    }

    private fun loadInfoWindowImageUrl(url: String?, imageView: ImageView, marker: Marker) {
        // Unlike fetchInfoWindowImageUrl, a null URL is still passed to Picasso here.
        Picasso.get().load(url?.imageThumbnailUrl()).into(imageView, object : Callback {
            override fun onSuccess() {
                if (marker.isInfoWindowShown) {
                    marker.hideInfoWindow()
                    marker.showInfoWindow()
                }
            }

            // A failed load leaves the image view as it is and does not redraw the window.
            override fun onError(e: Exception?) {

            }
        })
    }
}
