/*
 * Enumerates chat themes, each holding an Int from AppIcons2 in resource; DEFAULT and CYDAZA each
 * have plain, expanded, dark-toolbar and dark-toolbar-expanded forms, and CYDAZA also has
 * CYDAZA_DAYNIGHT.
 */
package hermes.client

import app.resourceids.AppIcons2

enum class ChatTheme(val resource: Int) {
    DEFAULT(AppIcons2.themeDefault),
    DEFAULT_EXPANDED(AppIcons2.themeDefaultExpanded),
    DEFAULT_DARK_TOOLBAR(AppIcons2.themeDefaultDarkToolbar),
    DEFAULT_DARK_TOOLBAR_EXPANDED(AppIcons2.themeDefaultDarkToolbarExpanded),
    CYDAZA(AppIcons2.themeCydaza),
    CYDAZA_EXPANDED(AppIcons2.themeCydazaExpanded),
    CYDAZA_DARK_TOOLBAR(AppIcons2.themeCydazaDarkToolbar),
    CYDAZA_DARK_TOOLBAR_EXPANDED(AppIcons2.themeCydazaDarkToolbarExpanded),
    CYDAZA_DAYNIGHT(AppIcons2.themeCydazaDayNight),
}
