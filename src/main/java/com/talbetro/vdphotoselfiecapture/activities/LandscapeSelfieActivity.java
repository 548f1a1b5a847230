/*
 * Selfie capture screen whose only override reports landscape as its display orientation.
 */
package com.talbetro.vdphotoselfiecapture.activities;

import app.display.ScreenOrientation;

import app.selfie.capture.RalbeZoBaseActivity;

public class LandscapeSelfieActivity extends RalbeZoBaseActivity {

    @Override
    public ScreenOrientation getDisplayOrientation() {
        return ScreenOrientation.LANDSCAPE;
    }
}
