/*
 * Lists the load states for home services; only NEW is defined.
 */
package app.homeservices

enum class HomeServiceLoadState {
    NEW
}
