package news

/**
 * Key under which AppLinkDestination.NEWS saves its app-link data (HelpInAppOpener passes
 * stateViewClass to saveViewState). No caller uses a member of it, so it declares none.
 */
interface CheckoutEvent
