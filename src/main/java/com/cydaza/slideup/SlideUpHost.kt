/*
 * Declares what slide-up sheet content must provide: its height range, its stops, a state subject
 * and an events subject, plus lifecycle, drag and scroll callbacks that mostly default to no-ops.
 * updateState builds a SlideStops from minHeight, maxHeight and stops, emits it, and then passes
 * the stop count to the attached listener. getStopPosition reads the last emitted state
 * synchronously, so stop offsets reflect whatever updateState emitted most recently.
 */
package com.cydaza.slideup

import app.disposal.ValueSubject
import app.slideup.SheetStyle
import app.slideup.SlideStops
import app.slideup.SliderStop

interface SlideUpHost {
    fun post(body: () -> Unit)
    val isAttached : Boolean
    var sliderListener: SlideUp?

    val minHeight: Int
    val maxHeight: Int

    val stateFlow: ValueSubject<SlideStops>

    fun onExpanded() {}
    fun onCollapsed() {}
    fun isExpandable() = false
    fun onDragStart() {}

    fun onPositionChanged(position: Float, fromSwipe: Boolean) {}

    fun onActionMove(isActionMove: Boolean) {}

    fun onDragEnd() {}
    fun onSlideStart() {}
    fun onSlideEnd() {}
    fun onShown() {}
    fun onHidden() {}
    fun onScroll(isScrolling: Boolean) {}

    /**
     * True when the content consumed the back press.
     */
    fun handleBackPressed(): Boolean = false
    fun onComplete() {}

    fun updateState() {
        stateFlow.setAndEmit(buildState())
        sliderListener?.updateHandleVisibility(stops.size)
    }

    fun buildState() = SlideStops(minHeight, maxHeight, stops)

    fun isSwipeEnabled(): Boolean = true

    /**
     * By default there is a single stop at minHeight, so the listener is told there is one stop.
     */
    val stops: List<SliderStop>
        get() = listOf(SliderStop(minHeight))

    val events: ValueSubject<SliderContainer.HandlerState>

    fun getStopPosition(stopIndex: Int) = stateFlow.getValueSync().getStopOffset(stopIndex)

    val layout : SheetStyle
    fun setOnBottomContentChanged(onBottomContentChanged: () -> Unit) {}
    fun onVisibleHeightChanged(visibleHeight: Float) {}

    companion object
}
