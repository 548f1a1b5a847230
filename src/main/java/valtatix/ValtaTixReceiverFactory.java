/*
 * Dagger factory for a CodeReceiver: get() asks the stream provider for a ValtaTixStream on each
 * call and passes it to the module's provideValtaTixHandler. The result goes through
 * Preconditions2.checkProvidesReturn before it is returned. The static create and
 * provideValtaTixHandler let callers build the factory or run the provision without an instance.
 */
package valtatix;

import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import valtatix.di.ValtaTixHandlerModule;
import whatsapp.otp.CodeReceiver;
import whatsapp.otp.ValtaTixStream;

/**
 * Builds the CodeReceiver from ValtaTixHandlerModule around the stream the provider gives.
 */
public final class ValtaTixReceiverFactory implements c_2<CodeReceiver> {
  public final ValtaTixHandlerModule module;

  /**
   * Not read until get(), so each get() asks the provider again and scoping is whatever that
   * provider gives.
   */
  public final Provider<ValtaTixStream> valtaTixStreamProvider;

  public ValtaTixReceiverFactory(ValtaTixHandlerModule module,
      Provider<ValtaTixStream> valtaTixStreamProvider) {
    this.module = module;
    this.valtaTixStreamProvider = valtaTixStreamProvider;
  }

  public static ValtaTixReceiverFactory create(ValtaTixHandlerModule module,
      Provider<ValtaTixStream> valtaTixStreamProvider) {
    return new ValtaTixReceiverFactory(module, valtaTixStreamProvider);
  }

  public static CodeReceiver provideValtaTixHandler(ValtaTixHandlerModule module,
      ValtaTixStream valtaTixStream) {
    // The module's provision runs first and its value is returned after the check.
    return Preconditions2.checkProvidesReturn(module.provideValtaTixHandler(valtaTixStream));
  }

  @Override
  public CodeReceiver get() {
    return provideValtaTixHandler(module, valtaTixStreamProvider.get());
  }
}
