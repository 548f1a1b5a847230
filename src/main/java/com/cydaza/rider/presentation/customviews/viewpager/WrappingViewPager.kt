/*
 * A ViewPager whose height follows its tallest child and whose swiping can be switched off.
 * onMeasure measures each child first and passes the largest height to ViewPager as an exact
 * height. Both touch methods check one flag before ViewPager sees the event.
 */
package com.cydaza.rider.presentation.customviews.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class WrappingViewPager(context: Context, attr: AttributeSet?) : ViewPager(context, attr) {

    /**
     * When false, both touch overrides return false without reaching ViewPager, so drags neither
     * start nor continue.
     */
    var userInteractionEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (userInteractionEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (userInteractionEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width minus horizontal padding: a 1080 px spec with 24 px on each side gives 1032.
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val wMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)

        var maxChildHeight = 0
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(wMeasureSpec, heightMeasureSpec)
                val measureHeight = child.measuredHeight
                if (measureHeight > maxChildHeight) {
                    maxChildHeight = measureHeight
                }
            }
        }

        // Children of 300 and 450 px make the pager exactly 450 px tall. With no children, or when
        // every child measures 0, the incoming height spec is kept.
        super.onMeasure(widthMeasureSpec, if (maxChildHeight != 0) MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY) else heightMeasureSpec)
    }
}
