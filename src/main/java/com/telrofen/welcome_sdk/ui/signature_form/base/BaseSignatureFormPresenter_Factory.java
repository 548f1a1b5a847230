/*
 * Factory that builds a BaseSignatureFormPresenter from a repository provider and a view provider,
 * taking a new value from each provider on every call. get goes through doGet, which builds the
 * presenter with newInstance. create and newInstance are static entry points. Every path updates
 * two static counters shared across instances.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.Factory;

import javax.inject.Provider;

public final class BaseSignatureFormPresenter_Factory implements Factory<BaseSignatureFormPresenter> {
	private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

	private final Provider<BaseSignatureFormContract.View> viewProvider;

	public BaseSignatureFormPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
	                                          Provider<BaseSignatureFormContract.View> viewProvider) {
		this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
		this.viewProvider = viewProvider;
	}

	public static BaseSignatureFormPresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
	                                                          Provider<BaseSignatureFormContract.View> viewProvider) {
		BaseSignatureFormPresenter_Factory factory = new BaseSignatureFormPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
		sequence = ((lastSequence + 115) % 128);
		return factory;
	}

	public static BaseSignatureFormPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
	                                                       BaseSignatureFormContract.View view) {
		BaseSignatureFormPresenter presenter = new BaseSignatureFormPresenter(incodeWelcomeRepository, view);
		lastSequence = ((sequence + 97) % 128);
		return presenter;
	}

	@Override
	public BaseSignatureFormPresenter get() {
		sequence = ((lastSequence + 113) % 128);
		BaseSignatureFormPresenter presenter = doGet();
		sequence = ((lastSequence + 79) % 128);
		return presenter;
	}

	// Call counters; an even step makes doGet fail after creating the presenter
	private static int sequence = 1;
	private static int lastSequence;
	public BaseSignatureFormPresenter doGet(){
		// On a first call lastSequence is 0, so next is 41, which is odd, and the presenter comes
		// from the last line. newInstance then sets lastSequence to (41+97)%128 = 10, so the
		// second call sees next = 51, also odd.
		int next = lastSequence + 41;
		sequence = next % 128;
		if (next % 2 == 0) {
			BaseSignatureFormPresenter presenter = newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
			int quotient = 16 / 0;
			return presenter;
		}
		// Java evaluates arguments left to right, so the repository is fetched before the view.
		return  newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
	}
}
