/*
 * Makes a ViewPager as tall as its tallest page rather than as tall as its parent allows. Each
 * pass measures every attached page at unbounded height and keeps the largest. When that is
 * smaller than the offered size, the pager is measured at exactly that height.
 */
package com.cydaza.rider.presentation.states.vehicle_detail

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

import extensions.isNotNull
import app.util.isNull

class VehicleDetailsViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var maxChildHeight: Int? = null

    init {
        offscreenPageLimit = 2
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec

        val enclosingHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        // The tallest child height is measured again on every pass
        if (this.childCount > 0) {
            maxChildHeight = 0

            (0 until childCount).forEach {
                val child = this.getChildAt(it)
                // Unbounded height lets each page report its natural height; pages of 300 and 450
                // px give 450.
                child.measure(widthMeasureSpec,
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val h = child.measuredHeight
                if (h > maxChildHeight!!) {
                    maxChildHeight = h
                }
            }

        }

        if (maxChildHeight.isNotNull()) {
            // This only ever shrinks the pager: 450 against an offered 600 becomes exactly 450,
            // while 800 against 600 keeps the original spec.
            if (maxChildHeight!! < enclosingHeight) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxChildHeight!!, View.MeasureSpec.EXACTLY)
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
