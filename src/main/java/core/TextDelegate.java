/*
 * Maps text to display text through an overridable chain: getCachedText first consults
 * textOverrides, otherwise calls resolveText, which by default defers to getTextValue, and while
 * enabled stores the outcome for later calls. The no-argument constructor leaves animationView and
 * fontAssetManager null.
 */
package core;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.manager.FontAssetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Delegate to control text binding.
 * <p>
 * Subclass TextDelegate and override getTextValue to set your own strings.
 */
public class TextDelegate {
  @Nullable public final LottieAnimationView animationView;
  @Nullable public final FontAssetManager fontAssetManager;
  public final Map<String, String> textOverrides = new HashMap<>();
  public boolean enabled = true;

  @VisibleForTesting
  public TextDelegate() {
    this.fontAssetManager = null;
    this.animationView = null;
  }

  public String getTextValue(String input) {
    return input;
  }

  public String resolveText(String key, String text) {
      return getTextValue(text);
  }

  /** INTERNAL. */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final String getCachedText(String key, String text) {
    if (enabled) {
      // The map is keyed by text, not by key, so two keys with the same text share one cached
      // value; checking containsKey means a resolved null is cached too.
      if (textOverrides.containsKey(text)) {
        return textOverrides.get(text);
      }
    }
    String newText = resolveText(key, text);
    // With enabled false the map is neither read nor written, so resolveText runs on every call.
    if (enabled) {
      textOverrides.put(text, newText);
    }
    return newText;
  }

}
