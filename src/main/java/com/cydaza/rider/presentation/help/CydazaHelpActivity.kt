/*
 * A help screen that ties an injected CydazaHelpPresenter to the shared HelpActivity base and
 * provides a CydazaHelpModule made from itself.
 */
package com.cydaza.rider.presentation.help

import app.lifecycle.PresenterField as BoundPresenter
import com.cydaza.rider.presentation.help.base.HelpActivity
import com.cydaza.rider.presentation.help.injector.CydazaHelpModule
import javax.inject.Inject

class CydazaHelpActivity : HelpActivity<CydazaHelpPresenter>(), CydazaHelpView {

    @BoundPresenter
    @Inject
    override lateinit var presenter: CydazaHelpPresenter

    /**
     * Built in the constructor, so the module holds this activity before any lifecycle callback
     * runs.
     */
    override val activityModule: CydazaHelpModule = CydazaHelpModule(this)
}
