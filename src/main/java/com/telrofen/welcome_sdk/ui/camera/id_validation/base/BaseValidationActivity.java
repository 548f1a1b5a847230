package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity;

/**
 * Base of the camera screens that capture and validate an ID or a document; the tutorial and
 * ID-type screens hand its subclass on to the capture step.
 */
public abstract class BaseValidationActivity extends CameraActivity {
}
