/*
 * Contract for clearing cached data, with no input and no result.
 */
package app.authenticator2

interface DataClearer {
    fun execute()
}
