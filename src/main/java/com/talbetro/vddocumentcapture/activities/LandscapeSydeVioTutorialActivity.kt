/*
 * Runs DocumentTutorialActivity locked to landscape orientation by overriding the required screen
 * orientation.
 */
package com.talbetro.vddocumentcapture.activities

import app.display.ScreenOrientation
import app.sydevio.ui.DocumentTutorialActivity

class LandscapeSydeVioTutorialActivity : DocumentTutorialActivity() {

    override fun getRequiredOrientation() = ScreenOrientation.LANDSCAPE
}
