/*
 * Makes a BaseFragment a SliderContent that starts with no SlideUp, counts as attached only while
 * it has an activity, and ignores appear and disappear callbacks.
 */
package com.cydaza.rider.presentation.base

import com.cydaza.slideup.SlideUp
import com.cydaza.slideup.SliderContent

abstract class SliderFragment : BaseFragment(), SliderContent {

    override var slideUp: SlideUp? = null

    override val shouldLetEventPassThrough = false
    override val isAttached: Boolean
        get() = activity != null

    override fun viewDidAppear() {
        // Do nothing
    }

    override fun viewDidDisappear() {
        // Do nothing
    }

}
