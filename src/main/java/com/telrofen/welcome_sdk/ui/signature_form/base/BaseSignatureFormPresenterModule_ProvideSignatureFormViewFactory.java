/*
 * Factory that yields the view held by a BaseSignatureFormPresenterModule. get delegates to doGet,
 * which calls the static provideSignatureFormView, which asks the module for its view and passes
 * it through Preconditions2.checkNotNull. Each call also shifts two static counters shared by
 * every instance, and their parity chooses the branch taken.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import di.Factory;
import di.Preconditions2;

public final class BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory implements Factory<BaseSignatureFormContract.View> {
	private final BaseSignatureFormPresenterModule module;

	public BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(BaseSignatureFormPresenterModule module) {
		this.module = module;
	}

	public static BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory create(BaseSignatureFormPresenterModule module) {
		BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory factory = new BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(module);
		int next = sequence + 71;
		lastSequence = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return factory;
	}

	public static BaseSignatureFormContract.View provideSignatureFormView(BaseSignatureFormPresenterModule instance) {
		int next = lastSequence + 39;
		sequence = next % 128;
		int parity = next % 2;
		// The module is asked for the view before the parity branch is checked.
		BaseSignatureFormContract.View view = Preconditions2.checkNotNull(instance.provideSignatureFormView());
		if (parity == 0) {
			throw null;
		}
		return view;
	}

	@Override
	public BaseSignatureFormContract.View get() {
		lastSequence = ((sequence + 69) % 128);
		BaseSignatureFormContract.View view = doGet();
		lastSequence = ((sequence + 79) % 128);
		return view;
	}

	// Call counters; an odd or even step makes some calls abort
	private static int sequence = 1;
	private static int lastSequence;
	public BaseSignatureFormContract.View doGet(){
		// On a first call sequence is 1, so next is 28 and even. provideSignatureFormView then
		// sees lastSequence 28, sets sequence to 67 and returns the view because 67 is odd.
		int next = sequence + 27;
		lastSequence = next % 128;
		if (next % 2 != 0) {
			provideSignatureFormView(module);
			throw null;
		}
		return provideSignatureFormView(module);
	}
}
