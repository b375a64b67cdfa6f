/*
 * Starts the app on a launch screen, runs a first data sync and then starts the main flow, opening
 * a banknote or news article when the launching or a later intent carries a notification. Every
 * sync goes through sync(), which shows a full-screen loading overlay unless told not to. The
 * syncedInitially flag keeps onResume from syncing until the startup sync has finished.
 * Subscriptions are collected in one CompositeDisposable that is cleared in onDestroy.
 */
package sk.nortarix.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.jaldelin.androidbaselibrary.model.extension.disposeIn
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrGone
import com.jaldelin.androidbaselibrary.view.navigation.FragmentNavigator

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.getKoin

import sk.nortarix.R
import sk.nortarix.databinding.LayoutLoadingBinding
import sk.nortarix.extension.handleBase
import sk.nortarix.extension.handleLoading
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.pojo.ApiError
import sk.nortarix.model.pojo.Notification
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.model.repository.INewsRepository
import sk.nortarix.view.activity.base.ESBaseActivity
import sk.nortarix.view.flowControl.BanknoteDetailFlowController
import sk.nortarix.view.flowControl.LaunchFlowController
import sk.nortarix.view.flowControl.NewsFlowController
import sk.nortarix.view.fragment.launch.LaunchFragment

class MainActivity : ESBaseActivity<Unit>() {

    /**
     * The first resume comes right after onCreate while the startup sync may still be running, so
     * the flag stops a second sync from starting then.
     */
    override fun onResume() {
        super.onResume()
        if (syncedInitially) {
            // A failed background sync is only logged; the next resume tries again.
            sync(loadingEnabled = false).subscribe({ }, { it.printStackTrace() }).disposeIn(disposable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views created there.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The overlay must exist before startupSync, because sync() hands vLoading to
        // handleLoading and reading the lateinit field earlier would throw.
        setupLoadingView()
        val notification = getNotification(intent)
        fragmentNavigator.switch(LaunchFragment::class, FragmentNavigator.AnimationType.ALPHA)
        startupSync(notification)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNotification(getNotification(intent))
    }

    /**
     * The overlay is inflated at full width and height and added to the first child of the content
     * view, so it can cover the layout. It starts hidden.
     */
    private fun setupLoadingView() {
        vLoading = LayoutLoadingBinding.inflate(layoutInflater).apply {
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }.root
        (((findViewById<View>(android.R.id.content)) as? ViewGroup)
            ?.getChildAt(0) as? ViewGroup)?.apply {
            addView(vLoading)
            vLoading.setVisibleOrGone(false)
        }
    }

    /**
     * A notification is built only when all four extras are present and type parses as an integer.
     * A type of "abc" or a missing id gives null, and no article is opened.
     */
    private fun getNotification(intent: Intent?): Notification? {
        Log.d("nnn", "getNotification || intent: $intent")
        return if (intent != null) {
            val title = intent.getStringExtra("title")
            val body = intent.getStringExtra("body")
            val type = intent.getStringExtra("type")?.toIntOrNull()
            val id = intent.getStringExtra("id")
            if (
                title != null && body != null && type != null && id != null
            ) {
                val notification = Notification(title, body, type, id, null)
                Log.d("nnn", "getNotification || notification: $notification")
                notification
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * When the banknote is not stored locally, one sync runs and the lookup is retried with
     * syncIfNotAvailable false, so a missing item cannot cause endless syncs. Sync errors are
     * ignored here.
     */
    private fun openBanknote(apiId: String, syncIfNotAvailable: Boolean = true) {
        val banknote = banknoteRepository.getBanknoteByApiId(apiId)
        if (banknote != null) {
            banknoteFlowController.start(this, banknote.id)
        } else if (syncIfNotAvailable) {
            sync().subscribe({
                openBanknote(apiId, false)
            }, { }).disposeIn(disposable)
        }
    }

    /**
     * Follows the same single sync-and-retry rule as openBanknote.
     */
    private fun openNewsArticle(apiId: String, syncIfNotAvailable: Boolean = true) {
        val newsArticle = newsRepository.getNewsArticleByApiId(apiId)
        if (newsArticle != null) {
            newsFlowController.start(this, newsArticle.id)
        } else if (syncIfNotAvailable) {
            sync().subscribe({
                openNewsArticle(apiId, false)
            }, { }).disposeIn(disposable)
        }
    }

    private fun startupSync(notification: Notification?) {
        fun onContinue() {
            syncedInitially = true
            flowController.start()
            handleNotification(notification)
        }

        // If startup sync fails but an earlier sync succeeded, the app carries on with the stored
        // data. Only when lastSync is null is the user held at the retry dialog.
        sync().subscribe({
            onContinue()
        }, {
            it.printStackTrace()
            if (syncManager.lastSync == null) {
                showRetryDialog(notification, it)
            } else {
                onContinue()
            }
        }).disposeIn(disposable)
    }

    private fun sync(loadingEnabled: Boolean = true): Single<Unit> =
        syncManager.synchronize().handleBase().let { if (loadingEnabled) it.handleLoading(vLoading) else it }

    private fun handleNotification(notification: Notification?) {
        notification ?: return
        // Notification types other than Banknote and News are ignored.
        when (notification.typeEnum) {
            Notification.Type.Banknote -> openBanknote(notification.apiId)
            Notification.Type.News -> openNewsArticle(notification.apiId)
            else -> { }
        }
    }

    /**
     * Lazy delegates resolve Koin dependencies on first use, not when the activity is constructed.
     */
    private val flowController by lazy { getKoin().get<LaunchFlowController>() }
    private val syncManager by lazy { getKoin().get<ISyncManager>() }
    private val banknoteRepository by lazy { getKoin().get<IBanknoteRepository>() }
    private val newsRepository by lazy { getKoin().get<INewsRepository>() }
    private val banknoteFlowController by lazy { getKoin().get<BanknoteDetailFlowController>() }
    private val newsFlowController by lazy { getKoin().get<NewsFlowController>() }
    private var syncedInitially = false
    private lateinit var vLoading: View
    private val disposable = CompositeDisposable()

    private fun showRetryDialog(notification: Notification?, throwable: Throwable) {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            // The dialog cannot be dismissed, so retrying is the only way on. The button reruns
            // startupSync with the same notification, so it is still handled after a later
            // success.
            setCancelable(false)
            setMessage(ApiError.from(throwable).message)
            setPositiveButton(R.string.launch_error_confirm) { _, _ ->
                startupSync(notification)
            }
        }
        builder.create().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels pending syncs so their callbacks do not touch the destroyed activity.
        disposable.dispose()
    }
}
