/*
 * Menu section holding an app version string; id and order go to MenuSection2.
 */
package app.menu2

internal class AppVersionItem(
    id: String,
    order: Int,
    val appVersion: String,
) : MenuSection2(
    id = id,
    order = order,
)
