/*
 * Tracks whether the device has a network in a LiveData flag. The flag is seeded by a one-off
 * check at construction, then updated by a ConnectionReceiver registered for every network.
 * Observers are attached with observeForever, so each must be removed through
 * removeNetworkChangedObserver to stop receiving updates.
 */
package sk.nortarix.model.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NetworkProvider(private val context: Context) {

	private val hasNetwork = MutableLiveData<Boolean>()

	init {
		// postValue can be called from any thread, so the first value reaches observers
		// asynchronously.
		hasNetwork.postValue(isNetworkAvailable())

		setupConnectivity()
	}

	fun addNetworkChangedObserver(networkChangedObserver: Observer<Boolean>) {
		hasNetwork.observeForever(networkChangedObserver)
	}

	fun removeNetworkChangedObserver(networkChangedObserver: Observer<Boolean>) {
		hasNetwork.removeObserver(networkChangedObserver)
	}

	// Losing one network reports no network only when no other network is still up.
	private fun setupConnectivity() {
		(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerNetworkCallback(
			NetworkRequest.Builder().build(),
			ConnectionReceiver { hasNetwork.postValue(it || isNetworkAvailable()) })
	}

	fun isNetworkAvailable(): Boolean {
		var result = false
		val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
		// On Q and later, the active network counts only if it has cellular, Wi-Fi or VPN
		// transport; any other transport gives false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			connectivityManager.apply {
				val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
				result = when {
					networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
					networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
					networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
					else -> false
				}
			}
		} else {
			// Older releases use activeNetworkInfo; no info leaves the result false, and an
			// exception is logged and also yields false.
			try {
				connectivityManager.activeNetworkInfo?.also { networkInfo ->
					result = networkInfo.isConnected
				}
			} catch (e: Exception) {
				Log.i("ttt", "e: $e")
			}
		}
		return result
	}
}
