/*
 * Exposes a ConstraintLayout root as a plain View through getRoot; the root field is the binding's
 * only state.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkConferenceChatMessageUserBinding implements
	ViewBinding {
	@NonNull
	private ConstraintLayout rootLayout;

	@NonNull
	@Override
	public final View getRoot() {
		return rootLayout;
	}
}
