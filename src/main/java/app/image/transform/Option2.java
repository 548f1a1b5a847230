/*
 * Describes a named option with a default value and a way of adding it to a cache digest. Identity
 * rests on the key alone: equals and hashCode ignore value and updater, so two options with the
 * same key collide in a map. update passes the key's UTF-8 bytes, computed once and then reused,
 * together with a value to the updater. The empty updater adds nothing to the digest.
 */
package app.image.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

public final class Option2<T> {
  public final String key;
  public final T value;
  public final CacheKeyUpdater<T> updater;
  /**
   * Filled lazily by getKeyBytes. It is volatile so other threads see the array once it is
   * written, and a race only computes equal bytes twice.
   */
  public volatile byte[] cachedKeyBytes;

  public interface CacheKeyUpdater<T> {
    
    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }

  @NonNull
  public static <T> Option2<T> withValue(@NonNull String key, @NonNull T value) {
    return new Option2<>(key, value, Option2.emptyUpdater());
  }

  @NonNull
  public static <T> Option2<T> withKeyOnly(@NonNull String key) {
    // The default value is null, so Options2.get returns null for this option unless a value was
    // put.
    return new Option2<>(key, null, Option2.emptyUpdater());
  }

  @NonNull
  public static <T> Option2<T> of(
      @NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
    return new Option2<>(key, value, updater);
  }

  
  @Nullable
  public T getValue() {
    return value;
  }

  @NonNull
  public final byte[] getKeyBytes() {
    if (cachedKeyBytes == null) {
      cachedKeyBytes = key.getBytes(Key.CHARSET);
    }
    return cachedKeyBytes;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option2) {
      Option2<?> other = (Option2<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  public Option2(
      @NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
    this.key = com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = com.bumptech.glide.util.Preconditions.checkNotNull(updater);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> CacheKeyUpdater<T> emptyUpdater() {
    return (CacheKeyUpdater<T>) EMPTY_UPDATER;
  }

  public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
      new CacheKeyUpdater<Object>() {
        @Override
        public void update(
            @NonNull byte[] keyBytes,
            @NonNull Object value,
            @NonNull MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
    updater.update(getKeyBytes(), value, messageDigest);
  }
}
