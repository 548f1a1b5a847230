package core

/** AccountManager under the name the screens importing it from here use. */
typealias AccountManager = account.AccountManager
