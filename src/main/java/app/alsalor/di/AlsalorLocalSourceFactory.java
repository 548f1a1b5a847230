/*
 * Supplies the local JourneyDataSource. The module builds it from an Android Context, which is
 * taken from the context provider only when get is called.
 */
package app.alsalor.di;

import android.content.Context;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.journey10.JourneyDataSource;

/**
 * Builds the local JourneyDataSource from a Context. AlsalorDataSourceFactory pairs it with the
 * remote API.
 */
public final class AlsalorLocalSourceFactory implements c_2<JourneyDataSource> {
	public final AlsalorModule module;

	public final Provider<Context> contextProvider;

	public AlsalorLocalSourceFactory(AlsalorModule module,
	                                   Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public JourneyDataSource get() {
		// Each get does a new Context lookup and a new module call; no result is cached here.
		return provideLocalSource(module, contextProvider.get());
	}

	public static AlsalorLocalSourceFactory create(AlsalorModule module,
	                                                 Provider<Context> contextProvider) {
		return new AlsalorLocalSourceFactory(module, contextProvider);
	}

	/**
	 * Can be called directly with an already resolved Context, bypassing the provider; get uses it
	 * the same way.
	 */
	public static JourneyDataSource provideLocalSource(AlsalorModule instance, Context context) {
		return Preconditions2.checkProvidesReturn(instance.provideAlsalorLocalDataSource(context));
	}
}
