/*
 * Exposes a root View through ViewBinding's getRoot and binds no child views.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkIdCaptureHelpScreenVerticalBinding implements ViewBinding {
    @NonNull
    private View rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
