package myaccount

/**
 * Key under which AppLinkDestination.MY_ACCOUNT saves its app-link data (HelpInAppOpener passes
 * stateViewClass to saveViewState). No caller uses a member of it, so it declares none.
 */
interface MyAccountStateView
