package authorization

/** The grant-code source under the name the web modules use. */
typealias GrantCodeSource = authorization3.GrantCodeSource
