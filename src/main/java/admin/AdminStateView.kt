package admin

/**
 * Key under which AppLinkDestination.ADMIN saves its app-link data (HelpInAppOpener passes
 * stateViewClass to saveViewState). No caller uses a member of it, so it declares none.
 */
interface AdminStateView
