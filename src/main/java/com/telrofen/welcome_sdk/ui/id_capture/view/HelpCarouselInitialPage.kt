package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Supplies the captured page value to the pager state.
 */
private class HelpCarouselInitialPage(
    private val page: Int
) : () -> Int {

    override fun invoke(): Int = page
}
