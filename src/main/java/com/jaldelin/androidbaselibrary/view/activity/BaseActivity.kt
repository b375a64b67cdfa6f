/*
 * Base activity that sets up a shared layout with a custom toolbar, reads a typed launch parameter
 * from its intent, and drives toolbar content and content margins from an ActionBarParams value.
 * Activity results are passed on to every registered callback, and back presses go to
 * activityNavigator. Runtime permission requests keep one pending pair of granted and denied
 * callbacks in fields, and onRequestPermissionsResult invokes one of them. Subclasses must let
 * onCreate run before they touch the toolbar, blockingView or any other view, because those
 * lookups depend on activity_base being set as the content view.
 */
package com.jaldelin.androidbaselibrary.view.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import com.jaldelin.androidbaselibrary.R
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.extension.getActionBarHeight
import com.jaldelin.androidbaselibrary.view.extension.getStatusBarHeight
import com.jaldelin.androidbaselibrary.view.extension.colorFromResId
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrGone
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrInvisible
import com.jaldelin.androidbaselibrary.view.navigation.ActivityNavigator
import com.jaldelin.androidbaselibrary.view.navigation.FragmentNavigator
import com.jaldelin.androidbaselibrary.view.utils.bundleOf
import kotlin.reflect.KClass

abstract class BaseActivity<TParam> : AppCompatActivity() {
    /**
     * This is looked up with findViewById on every access, so it can only be used after onCreate
     * has set activity_base.
     */
    val blockingView: View
        get() = findViewById(R.id.vBlocking)

    companion object {
        const val KEY_ARG = "paramsass"
        const val RESULT_KEY = "com.jaldelin.androidbaselibrary.view.activity.result"

        // The input is passed to bundleOf under KEY_ARG, and that bundle is stored as an extra
        // under the same key. onCreate reads the value back through the same two levels, so the
        // two places must keep using matching keys.
        fun <TActivity: BaseActivity<TInput>, TInput> createIntent(
            context: Context,
            newActivity: KClass<TActivity>,
            input: TInput
        ): Intent {
            val intent = Intent(context, newActivity.java)
            intent.putExtra(KEY_ARG, bundleOf(KEY_ARG to input))
            return intent
        }

    }


    /**
     * This stays null if the intent has no extras or no bundle under KEY_ARG. It also keeps its
     * old value if reading the value throws, because that exception is caught and ignored.
     */
    var param: TParam? = null

    /**
     * Subclasses override this with false to keep the orientation the system picks.
     */
    open val portraitOnly = true

    /**
     * The navigators get lambdas rather than values, so the fragment manager and the activity are
     * only read when a navigator calls the lambda.
     */
    open val fragmentNavigator = FragmentNavigator({ supportFragmentManager })
    open val activityNavigator = ActivityNavigator({ this@BaseActivity })

    /**
     * onActivityResult invokes every entry in insertion order. Entries are never removed here, so
     * the registering code must remove its own.
     */
    val onActivityResultCallbacks: MutableList<(requestCode: Int, resultCode: Int, data: Intent?) -> Unit> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the toolbar lookup below and before any later findViewById call.
        setContentView(R.layout.activity_base)
        try {
            param = intent.extras?.getBundle(KEY_ARG)?.get(KEY_ARG) as TParam
        } catch (e: Exception) {
        }
        if (portraitOnly) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setSupportActionBar(findViewById(R.id.vToolbar))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Iterating over a copy lets a callback add or remove entries while the results are being
        // dispatched, without a ConcurrentModificationException.
        onActivityResultCallbacks.toList().forEach { it(requestCode, resultCode, data) }
    }

    override fun onBackPressed() {
        // super is not called, so the navigator's pop decides whether the activity finishes.
        activityNavigator.pop()
    }

    /**
     * Each slot first gets its content and then its visibility from the same parameter. Afterwards
     * the container and toolbar margins are set for the chosen visibility mode and both views are
     * laid out again. When ignoreParams is set, nothing changes.
     */
    fun updateActionBar(params: ActionBarParams, animated: Boolean = false) {
        if (params.ignoreParams) return
        val toolbar = findViewById<Toolbar>(R.id.vToolbar)
        val ivLeft = toolbar.findViewById<ImageView>(R.id.ivLeft)
        val ivRight = toolbar.findViewById<ImageView>(R.id.ivRight)
        val ivRight1 = toolbar.findViewById<ImageView>(R.id.ivRight1)
        val ivRight2 = toolbar.findViewById<ImageView>(R.id.ivRight2)
        val tvLeft = toolbar.findViewById<TextView>(R.id.tvLeft)
        val tvRight = toolbar.findViewById<TextView>(R.id.tvRight)
        val tvCenter = toolbar.findViewById<TextView>(R.id.tvCenter)
        val ivCenter = toolbar.findViewById<ImageView>(R.id.ivCenter)
        val customRight = toolbar.findViewById<FrameLayout>(R.id.vCustomRight)
        val customLeft = toolbar.findViewById<FrameLayout>(R.id.vCustomLeft)


        // These helpers return early on a null parameter, so that slot keeps whatever content it
        // had before.
        ivLeft.setActionBarButtonImage(params.leftButton)
        ivRight.setActionBarButtonImage(params.rightButton)
        ivRight1.setActionBarButtonImage(params.rightButton1)
        ivRight2.setActionBarButtonImage(params.rightButton2)
        tvLeft.setActionBarButtonText(params.leftText)
        tvRight.setActionBarButtonText(params.rightText)
        tvCenter.setActionBarButtonText(params.centerText)
        ivCenter.setActionBarButtonImage(params.centerImage)
        customRight.setActionBarCustomView(params.rightCustomView)
        customLeft.setActionBarCustomView(params.leftCustomView)

        // Only the three right-side image buttons receive the animated flag.
        ivLeft.setVisibleOrInvisible(params.leftButton)
        ivRight.setVisibleOrInvisible(params.rightButton, animated)
        ivRight1.setVisibleOrGone(params.rightButton1, animated)
        ivRight2.setVisibleOrGone(params.rightButton2, animated)
        tvLeft.setVisibleOrInvisible(params.leftText)
        tvRight.setVisibleOrInvisible(params.rightText)
        tvCenter.setVisibleOrInvisible(params.centerText)
        ivCenter.setVisibleOrInvisible(params.centerImage)
        customRight.setVisibleOrInvisible(params.rightCustomView)
        customLeft.setVisibleOrInvisible(params.leftCustomView)

        val actionBarHeight = getActionBarHeight()
        val statusBarHeight = getStatusBarHeight()
        val containerParams = findViewById<FrameLayout>(R.id.container).layoutParams
                as CoordinatorLayout.LayoutParams
        val toolbarParams = toolbar?.layoutParams
                as CoordinatorLayout.LayoutParams

        // Suppose the action bar is 56 and the status bar is 24. VISIBLE sets the container top
        // margin to 80. TRANSLUCENT sets it to -24, pulling the content up under the status bar.
        // HIDDEN sets it to 0 and leaves the translucent flag as an earlier call left it.
        when (params.visibility) {
            ActionBarParams.Visibility.VISIBLE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                containerParams.setMargins(0, actionBarHeight + statusBarHeight, 0, 0)
                toolbar?.setBackgroundColor(params.backgroundColorResId.colorFromResId(this))
            }
            ActionBarParams.Visibility.TRANSLUCENT -> {
                // Content is drawn under the translucent status bar
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                containerParams.setMargins(0, -statusBarHeight, 0, 0)
                toolbar?.setBackgroundColor(R.color.transparent.colorFromResId(this))
            }
            ActionBarParams.Visibility.HIDDEN -> {
                containerParams.setMargins(0, 0, 0, 0)
            }
        }
        // The toolbar is shown only in VISIBLE mode; in TRANSLUCENT mode only its background
        // change has an effect.
        toolbar.setVisibleOrGone(params.visibility == ActionBarParams.Visibility.VISIBLE)

        // The toolbar always sits below the status bar, whatever the mode.
        toolbarParams.setMargins(0, statusBarHeight, 0, 0)

        // Margins changed on existing LayoutParams only take effect after a new layout pass.
        findViewById<FrameLayout>(R.id.container).requestLayout()
        toolbar?.findViewById<View>(R.id.actionBar)?.requestLayout()
    }

    /**
     * These fields hold one pending request. A second askForPermission call made before the result
     * arrives replaces the first call's callbacks and prompt.
     */
    private var onPermissionGranted = {}
    private var onPermissionDenied = {}
    private var permissionPrompt = ""
    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    private val permissionRequestId = 43
    fun askForPermission(permission: String, permissionPrompt: String, onPermissionGranted: () -> Unit, onPermissionDenied: () -> Unit) {
        this.onPermissionGranted = onPermissionGranted
        this.onPermissionDenied = onPermissionDenied
        this.permissionPrompt = permissionPrompt
        // If the permission is already granted, the callback runs synchronously and no prompt is
        // shown.
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(permission)
        } else {
            onPermissionGranted()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestId) {
            // Only a result with exactly one granted entry counts as granted. An empty result
            // array, as when the request is interrupted, leads to onPermissionDenied.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted()
            } else {
                onPermissionDenied()
            }
        }
    }

    private fun requestPermission(permission: String) {
        val view = findViewById<View>(android.R.id.content)
        // When the system asks for a rationale, an indefinite Snackbar shows the prompt, and the
        // request is made only after OK is tapped. If OK is never tapped, neither callback runs.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            Snackbar.make(view, permissionPrompt, Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok) {
                        ActivityCompat.requestPermissions(this, arrayOf(permission), permissionRequestId)
                    }.show()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(permission), permissionRequestId)
        }
    }

    private fun ImageView.setActionBarButtonImage(imageParam: ActionBarParams.Image?) {
        if (imageParam == null) return
        setPadding(imageParam.paddingDp, imageParam.paddingDp, imageParam.paddingDp, imageParam.paddingDp)
        setImageResource(imageParam.srcResourceId)
        // The filter is cleared when no overlay is given, so a tint from an earlier call does not
        // stay.
        if (imageParam.overlayColorResId != null) setColorFilter(imageParam.overlayColorResId!!.colorFromResId(this@BaseActivity)) else clearColorFilter()
        setOnClickListener { imageParam.onClick.invoke() }
    }

    private fun TextView.setActionBarButtonText(textParam: ActionBarParams.Text?) {
        if (textParam == null) return
        text = textParam.text
        setTextColor(textParam.textColorResId.colorFromResId(this@BaseActivity))
        setOnClickListener { textParam.onClick.invoke() }
        // Without an explicit background, the theme's selectable-item drawable is resolved so the
        // text still shows touch feedback; the borderless variant is used on Lollipop and later.
        if (textParam.backgroundResId != null) {
            setBackgroundResource(textParam.backgroundResId!!)
        } else {
            val value = TypedValue()
            val backgroundAttr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                android.R.attr.selectableItemBackgroundBorderless
            } else {
                android.R.attr.selectableItemBackground
            }
            theme.resolveAttribute(backgroundAttr, value, true)
            setBackgroundResource(value.resourceId)
        }

    }

    /**
     * Visibility is set before the null check, so it applies even when customView is null. Later
     * in updateActionBar it is set again with setVisibleOrInvisible. removeAllViews keeps at most
     * one custom view in the frame.
     */
    private fun FrameLayout.setActionBarCustomView(customView: ActionBarParams.CustomView?) {
        setVisibleOrGone(customView)
        if (customView == null) return
        removeAllViews()
        addView(customView.view)
        val padding = customView.outerPadding
        setPadding(padding, padding, padding, padding)
        setOnClickListener { customView.onClick.invoke() }
    }
}
