package com.telrofen.welcome_sdk.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ui.events.UiEvent

/**
 * Base of the flow's fragments. A fragment that names its screen ([getScreenName]) has it reported
 * by its host while it is resumed; a fragment's results ([publishUiEvent]) go to its host.
 */
abstract class BaseFragment : Fragment() {

    /** A host that reports the screens its fragments show ([BaseActivity] is one). */
    interface ScreenEventsHost {
        fun sendScreenOpenedEvent(screenName: ScreenName)
        fun sendScreenClosedEvent(screenName: ScreenName)
    }

    /** A host that takes the events (results) its fragments post. */
    interface UiEventHost {
        fun onUiEvent(event: UiEvent)
    }

    /** The screen this fragment shows, or null when it shows none of its own. */
    open fun getScreenName(): ScreenName? = null

    override fun onResume() {
        super.onResume()
        val screenName = getScreenName() ?: return
        (activity as? ScreenEventsHost)?.sendScreenOpenedEvent(screenName)
    }

    override fun onPause() {
        val screenName = getScreenName()
        if (screenName != null) {
            (activity as? ScreenEventsHost)?.sendScreenClosedEvent(screenName)
        }
        super.onPause()
    }

    /** Opens the soft keyboard for [view], which should already have the focus. */
    fun showKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Closes the soft keyboard open over this fragment's window, if any. */
    fun hideKeyboard() {
        val root = view ?: return
        val inputMethodManager = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(root.windowToken, 0)
    }

    /** Hands the event to the host; a host that takes no events drops it. */
    fun publishUiEvent(event: UiEvent) {
        (activity as? UiEventHost)?.onUiEvent(event)
    }
}
