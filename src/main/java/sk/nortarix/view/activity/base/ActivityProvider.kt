/*
 * Keeps track of which activity is in front by registering lifecycle callbacks on the application
 * when it is constructed. A resumed activity becomes the active one and clears the paused one. A
 * paused activity moves to the paused slot. Destruction clears the paused slot only for that same
 * instance. Both slots hold weak references, so the activities can still be garbage collected.
 * Every getter returns null if the reference is empty, was collected, or points to something that
 * is not a BaseActivity.
 */
package sk.nortarix.view.activity.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.jaldelin.androidbaselibrary.view.activity.BaseActivity

import java.lang.ref.WeakReference

class ActivityProvider(application: Application) {

    /**
     * Active activity
     */
    private var mActiveActivity: WeakReference<Activity>? = null

    /**
     * Paused activity
     */
    private var mPausedActivity: WeakReference<Activity>? = null

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                mActiveActivity = null
                // Between A pausing and B resuming, only A is held, in the paused slot, so the
                // activity property still returns A during the transition.
                mPausedActivity = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                mActiveActivity = WeakReference(activity)
                mPausedActivity = null
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Only the paused activity itself being destroyed clears the paused reference.
                if (mPausedActivity?.get() == activity) mPausedActivity = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * Get active activity
     */
    fun getActiveActivity(): BaseActivity<*>? {
        return mActiveActivity?.get() as? BaseActivity<*>
    }

    /**
     * Get paused activity
     */
    fun getPausedActivity(): BaseActivity<*>? {
        return mPausedActivity?.get() as? BaseActivity<*>
    }

    /**
     * Get active or paused activity
     */
    val activity: BaseActivity<*>? get() {
        // Active is tried first and paused is the fallback. Example: after A pauses and before B
        // resumes, this returns A; once B resumes, it returns B.
        return (mActiveActivity?.get() ?: mPausedActivity?.get())
                as? BaseActivity<*>
    }
}
