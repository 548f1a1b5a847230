/*
 * Activity that shows the loyalty screen through Compose and reads the intent's "extra_source"
 * extra as a property. The sourceStr delegate reads the extra again on every access, while params
 * parses that string only once, on first use, and caches the result. Both depend on the activity's
 * intent, so they should only be read once the activity has one.
 */
package com.cydaza.rider.presentation.loyaltyv2

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import ct.LoyaltySource
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import qp.BaseActivity

class LoyaltyActivityV2: BaseActivity() {
    private val sourceStr: String by IntentExtraDelegate(this, "extra_source")
    private val params by lazy {
        // Evaluated on first access only; later changes to the intent's extra are not picked up.
        LoyaltySource.Source.fromString(sourceStr)
    }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpContent()
    }

    private fun setUpContent() {
        // The screen's composable becomes the activity's whole content view.
        setContent(content = st.Screens.Loyalty.content())
    }

    // Reads the named extra from the activity's intent; a missing String extra yields "".
    class IntentExtraDelegate(
        private val activity: Activity,
        private val extraName: String
    ) : ReadOnlyProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String {
            return when (String::class) {
                Boolean::class -> activity.intent?.getBooleanExtra(extraName, false) as String
                // A null intent also reaches the empty-string fallback through the safe call.
                String::class -> activity.intent?.getStringExtra(extraName) ?: ""
                else -> error("Argument type no defined yet")
            }
        }
    }

}
