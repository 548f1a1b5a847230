/*
 * Contract for clearing stored state, with no input and no result.
 */
package app.authenticator2

interface StateClearer {
    fun execute()
}
