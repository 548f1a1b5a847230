/*
 * Renders one logged analytics event as a list row. The row shows the event name, one styled line
 * per property, and the time the event was created. The view binding is created in inflateView and
 * kept in a field. render reuses that binding each time the renderer is given new data.
 */
package admin.analyticsevents

import admin2.AdminAnalyticsEvent
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics2.AnalyticsPropertyName
import app.binding.AnalyticsEventItemBinding
import app.recycler.Renderer
import com.cydaza.rider.R

class AnalyticsEventRenderer : Renderer<AdminAnalyticsEvent>() {

    private lateinit var binding: AnalyticsEventItemBinding

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun onViewReady(rootView: View) {
    }

    /**
     * Sets the binding before render runs, because render reads it without checking whether it is
     * initialized.
     */
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = AnalyticsEventItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() {
        binding.title.text = data.name

        // The container is cleared first so that a row reused for another event does not keep the
        // previous event's property lines.
        binding.propertiesContainer.removeAllViews()
        // Properties whose value is null are skipped, so no line is added for them.
        data.properties.keys.forEach { key ->
            data.properties[key]?.let { value ->
                binding.propertiesContainer.addView(createPropertyView(key, value))
            }
        }

        binding.trackDate.text = data.formatTimestamp().resolve(context)
    }

    override fun onInflated(rootView: View) {
    }

    /**
     * For example, key "screen" and value "home" give "screen   home". The title style covers
     * characters 0 to 6, and the event style covers 6 to the end, including the three spaces.
     */
    private fun createPropertyView(key: AnalyticsPropertyName, value: String): TextView {
        return TextView(context).apply {
            text = SpannableString("${key.propertyName}   $value").apply {
                setSpan(
                    TextAppearanceSpan(context, R.style.AdminAnalyticsEventPropertyTitle),
                    0, key.propertyName.length, 0
                )
                setSpan(
                    TextAppearanceSpan(context, R.style.AdminAnalyticsEventPropertyEvent),
                    key.propertyName.length, length, 0
                )
            }
        }
    }

}
