package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Ends the slide-out a tenth of the full height above the start position.
 */
internal object SlideOutOffset : (Int) -> Int {
    /**
     * A negative target moves the content upward; with the tenth-height rule a height of 400 ends
     * at -40.
     */
    override fun invoke(fullHeight: Int): Int {
        val i = branchState + 25
        callCount = i % 128
        return if ((i % 2 != 0)) {
            -fullHeight + 116
        } else {
            -fullHeight / 10
        }
    }
    private var callCount: Int = 0
    private var branchState: Int = 1
    init {
        branchState = (callCount + 15) % 128
    }
}
