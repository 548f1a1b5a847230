package app.injection6;

import coroutines2.o0_2;

import javax.inject.Provider;

/**
 * Builds an AccessibilityOptionItem from two providers.
 */
public final class StoreFactory implements gg0.c_2<AccessibilityOptionItem> {
  public final Provider<fx0.c_2> conversationKitProvider;

  public final Provider<o0_2> scopeProvider;

  public StoreFactory(Provider<fx0.c_2> conversationKitProvider,
      Provider<o0_2> scopeProvider) {
    this.conversationKitProvider = conversationKitProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public AccessibilityOptionItem get() {
    // Resolves both providers on each call and returns a new AccessibilityOptionItem every time.
    return newInstance(conversationKitProvider.get(), scopeProvider.get());
  }

  public static StoreFactory create(Provider<fx0.c_2> conversationKitProvider,
      Provider<o0_2> scopeProvider) {
    return new StoreFactory(conversationKitProvider, scopeProvider);
  }

  public static AccessibilityOptionItem newInstance(fx0.c_2 conversationKit,
      o0_2 scope) {
    return new AccessibilityOptionItem(conversationKit, scope);
  }
}
