package app.image.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import l2.u_2;

/**
 * Extends Key, so every transformation also contributes to disk cache keys.
 */
public interface Transformation2<T> extends Key {
  @NonNull
  u_2<T> transform(@NonNull Context context, @NonNull u_2<T> resource,
      int outWidth, int outHeight);
}
