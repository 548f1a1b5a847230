/*
 * Adapts a serializer-building call on AccessibilityOptionItem to Dagger's Factory interface.
 * get() resolves a JsonStorage on each call and passes it to createConfig. createConfig throws if
 * the option item returns null instead of a serializer.
 */
package eltero.factories;

import storage.JsonSerializer;

import dagger.Factory;
import dagger.Preconditions;

import javax.inject.Provider;

import messaging.persistence.JsonStorage;

/**
 * Provides a {@link JsonSerializer} built from a {@link JsonStorage}.
 */
public final class ConfigFactory implements Factory<JsonSerializer> {
  public final AccessibilityOptionItem optionItem;

  public final Provider<JsonStorage> jsonStorageProvider;

  public ConfigFactory(AccessibilityOptionItem optionItem,
      Provider<JsonStorage> jsonStorageProvider) {
    this.optionItem = optionItem;
    this.jsonStorageProvider = jsonStorageProvider;
  }

  @Override
  public JsonSerializer get() {
    return createConfig(optionItem, jsonStorageProvider.get());
  }

  public static ConfigFactory create(AccessibilityOptionItem optionItem,
      Provider<JsonStorage> jsonStorageProvider) {
    return new ConfigFactory(optionItem, jsonStorageProvider);
  }

  public static JsonSerializer createConfig(AccessibilityOptionItem optionItem,
      JsonStorage jsonStorage) {
    return Preconditions.checkNotNullFromProvides(optionItem.createSerializer(jsonStorage));
  }
}
