/*
 * Builds an AccessibilityOptionItem, the type SessionConfigFactory takes through storeProvider,
 * from an fx0.c_2 and a coroutine scope. The constructor or create() stores the providers, and
 * they are resolved only in get(), conversationKitProvider first and then scopeProvider.
 * newInstance() makes a new object on each call.
 */
package app.injection6;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

public final class StoreFactory implements di.c_2<AccessibilityOptionItem> {
  public final Provider<fx0.c_2> conversationKitProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public StoreFactory(Provider<fx0.c_2> conversationKitProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.conversationKitProvider = conversationKitProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public AccessibilityOptionItem get() {
    return newInstance(conversationKitProvider.get(), scopeProvider.get());
  }

  public static StoreFactory create(Provider<fx0.c_2> conversationKitProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new StoreFactory(conversationKitProvider, scopeProvider);
  }

  public static AccessibilityOptionItem newInstance(fx0.c_2 conversationKit,
      CoroutineScope scope) {
    return new AccessibilityOptionItem(conversationKit, scope);
  }
}
