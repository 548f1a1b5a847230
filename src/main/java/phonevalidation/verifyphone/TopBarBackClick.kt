package phonevalidation.verifyphone

import android.view.View

/**
 * The verify phone screen's top bar is a plain view in its layout, so its back action is a tap on
 * the bar itself.
 */
internal fun View.onTopBarBackClick(onBack: () -> Unit) {
    setOnClickListener { onBack() }
}
