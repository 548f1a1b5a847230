package com.cydaza.rider.presentation.customviews.driver_infobox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.ui.StateUI
import com.cydaza.rider.presentation.customviews.avatar.AvatarView

/**
 * The journey's driver and vehicle under a title and a subtitle. A tap on the driver's picture
 * goes to the [Listener] with the driver last bound.
 */
class DriverInfoboxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onDriverPictureTapped(driver: Driver?)
    }

    private var listener: Listener? = null
    private var driver: Driver? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.driver_infobox_view, this, true)
        requireViewById<AvatarView>(R.id.driverAvatar).setOnClickListener { listener?.onDriverPictureTapped(driver) }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setTitle(title: String?) {
        requireViewById<TextView>(R.id.title).text = title
    }

    fun setSubtitle(subtitle: String?) {
        requireViewById<TextView>(R.id.subtitle).text = subtitle
    }

    /**
     * Shows the driver and the vehicle of [state]; a part the state lacks stays empty.
     */
    fun bind(state: StateUI) {
        driver = state.driver
        state.driver?.let {
            requireViewById<TextView>(R.id.driverName).text = it.name
            requireViewById<AvatarView>(R.id.driverAvatar).loadAvatarImage(it.avatarURL)
        }
        state.vehicle?.let {
            requireViewById<TextView>(R.id.vehicleName).text = it.name
        }
    }

    /** Empties what [bind] and [setSubtitle] showed. */
    fun reset() {
        driver = null
        requireViewById<TextView>(R.id.driverName).text = null
        requireViewById<TextView>(R.id.vehicleName).text = null
        requireViewById<TextView>(R.id.subtitle).text = null
    }
}
