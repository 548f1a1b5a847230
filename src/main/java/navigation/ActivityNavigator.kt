package navigation

/** The activity navigator, as the payment and selfie modules name it. */
typealias ActivityNavigator = Navigator
