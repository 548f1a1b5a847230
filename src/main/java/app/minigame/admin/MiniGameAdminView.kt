/*
 * Declares what the admin presenter can push: a game config and theme names.
 */
package app.minigame.admin

import app.ui.base.StatefulView as BaseView2
import app.norvezo.NorveZoConfig

interface MiniGameAdminView : BaseView2 {
    fun showConfig(config: NorveZoConfig)
    fun showThemes(list: List<String>)
}
