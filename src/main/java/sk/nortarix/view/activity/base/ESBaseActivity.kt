package sk.nortarix.view.activity.base

import com.jaldelin.androidbaselibrary.view.activity.BaseActivity

/**
 * Base activity
 */
abstract class ESBaseActivity<TParam>: BaseActivity<TParam>()
