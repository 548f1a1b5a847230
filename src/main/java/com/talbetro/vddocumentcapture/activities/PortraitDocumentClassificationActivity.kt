/*
 * Runs SydeVioActivity locked to portrait orientation by overriding the required orientation.
 */
package com.talbetro.vddocumentcapture.activities

import app.display.ScreenOrientation
import app.sydevio.ui.SydeVioActivity

class PortraitDocumentClassificationActivity : SydeVioActivity() {

    override fun getRequiredOrientation() = ScreenOrientation.PORTRAIT
}
