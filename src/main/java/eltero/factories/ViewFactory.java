/*
 * Produces a PersistenceStorage through AccessibilityOptionItem.createStorage from a context, a
 * JsonSerializer and a String path. get() resolves the three providers on each call and passes
 * them to createView, which checks the result is non-null.
 */
package eltero.factories;

import android.content.Context;

import storage.JsonSerializer;
import storage.PersistenceStorage;

import dagger.Factory;
import dagger.Preconditions;

import javax.inject.Provider;

/**
 * Provides a {@link PersistenceStorage}.
 */
public final class ViewFactory implements Factory<PersistenceStorage> {
  public final AccessibilityOptionItem optionItem;

  public final Provider<Context> contextProvider;

  /**
   * Has the same type that ConfigFactory produces, so that factory can feed this one.
   */
  public final Provider<JsonSerializer> serializerProvider;

  public final Provider<String> stringProvider;

  public ViewFactory(AccessibilityOptionItem optionItem,
      Provider<Context> contextProvider, Provider<JsonSerializer> serializerProvider,
      Provider<String> stringProvider) {
    this.optionItem = optionItem;
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PersistenceStorage get() {
    return createView(optionItem, contextProvider.get(), serializerProvider.get(), stringProvider.get());
  }

  public static ViewFactory create(AccessibilityOptionItem optionItem,
      Provider<Context> contextProvider, Provider<JsonSerializer> serializerProvider,
      Provider<String> stringProvider) {
    return new ViewFactory(optionItem, contextProvider, serializerProvider, stringProvider);
  }

  /**
   * The String from stringProvider arrives here as resourcePath. Throws if createStorage returns
   * null.
   */
  public static PersistenceStorage createView(AccessibilityOptionItem optionItem, Context context,
      JsonSerializer serializer, String resourcePath) {
    return Preconditions.checkNotNullFromProvides(optionItem.createStorage(context, serializer, resourcePath));
  }
}
