/*
 * Throwable wrapper that lets a UserError be thrown or emitted as an error.
 */
package app.user3

class UserException(val error: UserError) : Throwable()
