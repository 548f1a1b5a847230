package loyalty.nextlevel

/**
 * The loyalty FAQ sheet while it is shown, with the address of the full FAQ page.
 */
data class FaqBottomSheetState(val faqUrl: String)
