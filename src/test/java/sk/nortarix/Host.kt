package sk.nortarix

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidkeystore.AndroidKeyStoreProvider
import apiserver.ApiServer
import com.squareup.picasso.PicassoProvider
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import sk.nortarix.view.activity.MainActivity

/**
 * The host's part of a start: the API stand-in on 127.0.0.1 with the app pointed at it, the keystore
 * stand-in, a Wi-Fi network, and MainActivity launched as a launcher would.
 */
object Host {
    val server: ApiServer by lazy {
        ApiServer.start().also { System.setProperty("nortarix.api.prefix", it.prefix()) }
    }

    fun launch(online: Boolean = true): ActivityController<MainActivity> {
        AndroidKeyStoreProvider.install()
        server
        setOnline(online)
        // Android creates the manifest's content providers at process start; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "sk.nortarix.com.squareup.picasso")
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    fun setOnline(online: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Runs the main looper, letting background work finish, until [done] holds or [timeoutMs] pass. */
    fun runUntil(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Every shown text in the view tree, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Registers an account on the API stand-in, as another device would have. */
    fun account(email: String, password: String) {
        val connection = java.net.URL(server.prefix() + "/api/auth/register").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"email\":\"$email\",\"password\":\"$password\"}".toByteArray()) }
        check(connection.responseCode == 200 || connection.responseCode == 409)
        connection.disconnect()
    }

    fun finish() {
        stopKoin()
    }
}
