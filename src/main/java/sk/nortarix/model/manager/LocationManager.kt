/*
 * Gets one coarse, low-power location fix as an Rx Single. getLocation first runs the permission
 * step and only then asks the system location service for a single update. Both steps read the
 * activity from ActivityProvider when subscribed. If the activity is missing, or no enabled
 * provider matches, the Single fails with a bare Throwable. The listener gets its callbacks on the
 * main looper.
 */
package sk.nortarix.model.manager

import android.Manifest
import android.content.Context
import android.location.Criteria
import android.location.LocationListener
import android.os.Build
import android.os.Bundle
import android.os.Looper
import io.reactivex.Single
import sk.nortarix.R
import sk.nortarix.extension.stringRes
import sk.nortarix.model.pojo.Location
import sk.nortarix.view.activity.base.ActivityProvider

class LocationManager(private val activityProvider: ActivityProvider) : ILocationManager {

    /**
     * flatMap starts the location request only after the permission Single succeeds, so a refused
     * permission fails the result without asking for a fix.
     */
    override fun getLocation(): Single<Location> =
            handlePermissions()
                    .flatMap { getCurrentLocation() }

    /**
     * Only reached through getLocation, after handlePermissions has succeeded.
     */
    @Suppress("MissingPermission")
    private fun getCurrentLocation(): Single<Location> =
            Single.create<Location> { observer ->
                val activity = activityProvider.activity
                if (activity != null) {
                    // The nullable cast lets a missing service fall through to the error at the
                    // end instead of throwing.
                    val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?
                    val criteria = Criteria().apply {
                        powerRequirement = Criteria.POWER_LOW
                        accuracy = Criteria.ACCURACY_COARSE
                    }
                    // Passing true limits the choice to enabled providers; a null result skips the
                    // request and ends in the error below.
                    locationManager?.getBestProvider(criteria, true)?.let { provider ->
                        locationManager.requestSingleUpdate(provider, object : LocationListener {
                            init {
                                // Disposing before a fix arrives takes the listener off the
                                // location service.
                                observer.setCancellable { locationManager.removeUpdates(this) }
                            }

                            override fun onLocationChanged(location: android.location.Location?) {
                                if (location != null) {
                                    observer.onSuccess(Location(location.latitude, location.longitude, ""))
                                } else {
                                    // A null fix is reported as an error rather than ignored.
                                    observer.onError(Throwable())
                                }
                            }

                            // Provider changes are ignored, so if no fix ever arrives the Single
                            // keeps waiting until it is disposed.
                            override fun onProviderDisabled(provider: String?) {
                                // ignore
                            }

                            override fun onProviderEnabled(provider: String?) {
                                // ignore
                            }

                            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                                // ignore
                            }
                        }, Looper.getMainLooper())
                        // Leaves the block so the fall-through error below is not also sent once
                        // the listener is registered.
                        return@create
                    }
                }
                observer.onError(Throwable())
            }

    private fun handlePermissions(): Single<Unit> =
            Single.create<Unit> { observer ->
                when {
                    // always ok for api lower than 23
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> observer.onSuccess(Unit)
                    // else ask for permission
                    else -> {
                        val activity = activityProvider.activity
                        if (activity != null) {
                            // The first callback completes the Single and the second fails it; the
                            // rationale text comes from a string resource.
                            activity.askForPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                                    stringRes(R.string.catalogue_map_allow_location),
                                    { observer.onSuccess(Unit) },
                                    { observer.onError(Throwable()) })
                        } else {
                            observer.onError(Throwable())
                        }
                    }
                }
            }
}
