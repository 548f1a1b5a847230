/*
 * Selfie capture screen whose only override reports portrait as its display orientation.
 */
package com.talbetro.vdphotoselfiecapture.activities;

import app.display.ScreenOrientation;

import app.selfie.capture.RalbeZoBaseActivity;

public class PortraitSelfieActivity extends RalbeZoBaseActivity {

    @Override
    public ScreenOrientation getDisplayOrientation() {
        return ScreenOrientation.PORTRAIT;
    }
}
