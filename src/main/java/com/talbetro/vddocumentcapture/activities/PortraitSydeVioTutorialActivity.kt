/*
 * Runs DocumentTutorialActivity locked to portrait orientation by overriding the required screen
 * orientation.
 */
package com.talbetro.vddocumentcapture.activities

import app.display.ScreenOrientation
import app.sydevio.ui.DocumentTutorialActivity

class PortraitSydeVioTutorialActivity : DocumentTutorialActivity() {

    override fun getRequiredOrientation() = ScreenOrientation.PORTRAIT
}
