/*
 * Forwards network callbacks to a lambda: true when any network becomes available and false when
 * one is lost; the default lambda ignores both.
 */
package sk.nortarix.model.net

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

class ConnectionReceiver(private val connectionChanged: (Boolean) -> Unit = {}) : ConnectivityManager.NetworkCallback() {

	override fun onAvailable(network: Network) {
		Log.d("ttt",  "ConnectionReceiver || onAvailable")
		connectionChanged(true)
	}

	override fun onLost(network: Network) {
		Log.d("ttt",  "ConnectionReceiver || onLost")
		connectionChanged(false)
	}
}
