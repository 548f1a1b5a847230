package mvi

/** The activity saved-state store under the name the authenticator module uses. */
typealias SavedStateStore = app.mvi.SavedStateStore
