package com.cydaza.slideup.assetentry

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.journey.routing.NavigationActions
import app.ui.base.PresenterProvider
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.loadImage
import xf.FloatingBannerBinding

class FloatingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = FloatingBannerBinding.inflate(LayoutInflater.from(context), this, true)

    private var container: PresenterProvider? = null
    private var listener: NavigationActions? = null
    private var expanded = false

    init {
        setBackgroundResource(R.drawable.background_asset_entrypoint_vehicleselector)
    }

    fun setImage(url: String) {
        binding.assetImage.loadImage(url)
    }

    fun setText(text: String) {
        binding.textView.text = text
    }

    fun setImage(res: Int) {
        binding.assetImage.setImageResource(res)
    }

    /**
     * The screen that hosts the banner, set before onCreate as for the toolbar.
     */
    fun setContainer(container: PresenterProvider) {
        this.container = container
    }

    /**
     * The banner starts collapsed; a tap on it hides the help through the listener.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        collapse()
        setOnClickListener { listener?.hideHelp() }
    }

    fun setListener(listener: NavigationActions) {
        this.listener = listener
    }

    fun expand() {
        expanded = true
        visibility = View.VISIBLE
    }

    fun collapse() {
        expanded = false
        visibility = View.GONE
    }

    /**
     * Shows the banner again in the state it had before the pause.
     */
    fun onResume() {
        visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /**
     * Ends any running animation, leaving the banner where it is.
     */
    fun onPause() {
        animate().cancel()
    }

    fun onDestroy() {
        listener = null
        container = null
    }
}
