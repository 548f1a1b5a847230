package com.telrofen.welcome_sdk.ui.camera;

import com.telrofen.welcome_sdk.ui.BaseActivity;

/**
 * Base of the SDK's camera screens (the selfie, QR-code and ID-validation screens).
 */
public abstract class CameraActivity extends BaseActivity {
}
