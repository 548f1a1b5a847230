package com.telrofen.welcome_sdk.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener

/**
 * Base of the flow's screens that show their steps as fragments in the layout's
 * `fragmentContainer`. Once the screen is created (its layout set in [safeOnCreate]) it shows its
 * first fragment; a screen restored from saved state keeps the fragment the system restored.
 */
abstract class BaseFragmentActivity : BaseActivity() {

    /** The fragment the screen starts with. */
    abstract fun getFirstFragment(): FragmentWithListener<*>

    /** Runs before the first fragment is shown. */
    open fun prepareFirstFragment() {
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A screen that finished in onCreate (the SDK was not initialized) has no repository and
        // shows nothing.
        if (repo != null && savedInstanceState == null && !isFinishing) {
            prepareFirstFragment()
            showFragment(getFirstFragment())
        }
    }

    /** Shows the fragment in place of the current one. */
    fun showFragment(fragment: Fragment) {
        if (supportFragmentManager.isDestroyed) {
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    /** The fragment shown now, or null. */
    fun getCurrentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** Removes the fragment shown now, if any. */
    fun destroyCurrentFragment() {
        val fragment = getCurrentFragment() ?: return
        if (supportFragmentManager.isDestroyed) {
            return
        }
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }
}
