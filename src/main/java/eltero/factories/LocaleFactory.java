/*
 * Turns the messaging settings into a String through AccessibilityOptionItem.localeFor. get()
 * resolves the settings on every call and returns the item's result as it is, with no null check.
 */
package eltero.factories;

import messaging.MessagingSettings;

import dagger.Factory;

import javax.inject.Provider;

/**
 * Provides the string that {@link AccessibilityOptionItem} derives from the messaging settings.
 */
public final class LocaleFactory implements Factory<String> {
  public final AccessibilityOptionItem optionItem;

  public final Provider<MessagingSettings> messagingSettingsProvider;

  public LocaleFactory(AccessibilityOptionItem optionItem,
      Provider<MessagingSettings> messagingSettingsProvider) {
    this.optionItem = optionItem;
    this.messagingSettingsProvider = messagingSettingsProvider;
  }

  @Override
  public String get() {
    return localeFor(optionItem, messagingSettingsProvider.get());
  }

  public static LocaleFactory create(AccessibilityOptionItem optionItem,
      Provider<MessagingSettings> messagingSettingsProvider) {
    return new LocaleFactory(optionItem, messagingSettingsProvider);
  }

  public static String localeFor(AccessibilityOptionItem optionItem,
      MessagingSettings messagingSettings) {
    return optionItem.localeFor(messagingSettings);
  }
}
