/*
 * Holds option-to-value pairs and acts as a cache Key over them. get falls back to the option's
 * own default when no value was put. updateDiskCacheKey walks the map in index order and lets each
 * option's updater write its key bytes and value into the digest. equals and hashCode compare the
 * whole map.
 */
package app.image.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

public final class Options2 implements Key {
  /**
   * Keyed by Option2, whose equality is its key string, so putting a second option with the same
   * key replaces the first entry.
   */
  public final ArrayMap<Option2<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

  public void putAll(@NonNull Options2 other) {
    values.putAll((androidx.collection.SimpleArrayMap<Option2<?>, Object>) other.values);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public <T> Options2 put(@NonNull Option2<T> option, @NonNull T value) {
    values.put(option, value);
    return this;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public <T> T get(@NonNull Option2<T> option) {
    // Uses containsKey rather than a null test, so only an absent entry falls back to the default.
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  public Options2 remove(@NonNull Option2<?> option) {
    values.remove(option);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options2) {
      Options2 other = (Options2) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option2<?> option = values.keyAt(i);
      Object value = values.valueAt(i);
      updateEntry(option, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T> void updateEntry(
      @NonNull Option2<T> key, @NonNull Object value, @NonNull MessageDigest md) {
    key.update((T) value, md);
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
