/*
 * Compound view that inflates the driver info box layout into itself and applies the default
 * avatar style. It then shows the driver name, vehicle name, avatar and vehicle image taken from a
 * DriverUi. Clicks on the whole view and on the avatar go to an optional Listener; with no
 * listener set, clicks do nothing. The title and subtitle setters write straight into their text
 * views.
 */
package com.cydaza.delivery.presentation.tracking.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.avatar.AvatarView
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView

import d3.DriverUi

import dn.AvatarConfiguration
import dn.AvatarStyle

import ov.ImageLoader

class DriverInfoView : LinearLayout {
    var listener: Listener? = null

    interface Listener {
        fun onAvatarClick(driverUi: DriverUi)
        fun onDriverInfoClick()
    }

    /**
     * Passes defStyleAttr 0, so inflation and avatar setup happen only in the three-argument
     * constructor.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.driver_infobox_view, this)
        findViewById<AvatarView>(R.id.driverAvatar).setConfiguration(
            AvatarConfiguration(
                AvatarStyle.Default()
            )
        )
        this.isClickable = true
        this.isFocusable = true
    }

    private fun notifyDriverInfoClicked(view: View) = listener?.onDriverInfoClick()
    private fun notifyAvatarClicked(driverUi: DriverUi, view: View) =
        listener?.onAvatarClick(driverUi)

    fun bindDriver(driverUi: DriverUi) {

        findViewById<TextView>(R.id.driverName).text = driverUi.name()
        findViewById<TextView>(R.id.vehicleName).text = driverUi.vehicleName()

        // A null avatar URL leaves the previously loaded avatar in place.
        driverUi.avatarUrl()?.let {
            findViewById<AvatarView>(R.id.driverAvatar).loadAvatar(it)
        }

        // Both click listeners are replaced on every bindDriver, so an avatar click reports the
        // most recently bound DriverUi.
        this@DriverInfoView.setOnClickListener(::notifyDriverInfoClicked)
        findViewById<AvatarView>(R.id.driverAvatar).setOnClickListener {
            notifyAvatarClicked(driverUi, it)
        }

        ImageLoader.load(
            findViewById<ImageView>(R.id.vehicleImage),
            driverUi.vehicleImageUrl()
        )
    }

    fun setSubtitle(subtitle: String?) {
        val subtitleView = findViewById<LoaderTextView>(R.id.subtitle)
        subtitleView.text = subtitle
    }

    fun setTitle(titleString: String) {
        findViewById<TextView>(R.id.title).text = titleString
    }
}
