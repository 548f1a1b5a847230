/*
 * Dagger module that keeps the signature-form view given to its constructor and returns it from
 * its provider method, updating a static counter on each call.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseSignatureFormPresenterModule {
	// Call counters; an odd step makes the call abort
	private static int sequence = 1;
	private static int lastSequence;
	private final BaseSignatureFormContract.View mView;

	public BaseSignatureFormPresenterModule(BaseSignatureFormContract.View view) {
		mView = view;
	}

	@Provides
	public BaseSignatureFormContract.View provideSignatureFormView() {
		// sequence is only read here and stays at 1, so next is always 110 and even, and the
		// stored view is returned.
		int next = sequence + 109;
		lastSequence = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return mView;
	}
}
