/*
 * Sends the default theme's config when a view attaches and all theme keys on each resume.
 * selectTheme maps a chosen key back to a theme and sends that theme's config.
 */
package app.minigame.admin

import app.minigame.GameConfigFactory
import app.presentation.base.BasePresenter2
import app.norvezo.SeasonalTheme

class MiniGameAdminPresenter : BasePresenter2<MiniGameAdminView>() {
    public override fun onViewAttached() {
        super.onViewAttached()

        view?.showConfig(GameConfigFactory.createConfigForTheme(SeasonalTheme.DEFAULT))
    }

    public override fun onResumePresenter() {
        super.onResumePresenter()

        view?.showThemes(SeasonalTheme.values().map { it.key })
    }

    fun selectTheme(theme: String) {
        view?.showConfig(GameConfigFactory.createConfigForTheme(SeasonalTheme.fromKey(theme)))
    }
}
