/*
 * Maps each navigation destination to its route string; only home exists.
 */
package navigation

internal enum class AppRoute(val route: String) {
    Home("home")
}
