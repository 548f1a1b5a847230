package app.company.email

/**
 * The edit-email screen state, under the name the screen reads it.
 */
typealias EditEmailState = MyCompanyEditEmailState
