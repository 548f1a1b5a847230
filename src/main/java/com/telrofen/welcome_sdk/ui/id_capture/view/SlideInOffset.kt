package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Starts the slide-in a tenth of the full height above the final position.
 */
internal object SlideInOffset : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int {
        callCount = (branchState + 103) % 128
        // Negative means upward. Integer division truncates toward zero, so a height of 400 gives
        // -40 and a height of 15 gives -1.
        val offset = -fullHeight / 10
        callCount = (branchState + 125) % 128
        return offset
    }
    private var callCount: Int = 1
    private var branchState: Int = 0
    init {
        val i = callCount + 55
        branchState = i % 128
        if ((i % 2 != 0)) {
            throw NullPointerException()
        } else {        }
    }
}
