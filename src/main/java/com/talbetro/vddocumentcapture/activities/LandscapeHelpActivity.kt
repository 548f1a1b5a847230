/*
 * Runs HelpActivity locked to landscape orientation by overriding getRequiredOrientation.
 */
package com.talbetro.vddocumentcapture.activities

import app.display.ScreenOrientation
import app.sydevio.ui.HelpActivity

class LandscapeHelpActivity : HelpActivity() {

    override fun getRequiredOrientation() = ScreenOrientation.LANDSCAPE
}
