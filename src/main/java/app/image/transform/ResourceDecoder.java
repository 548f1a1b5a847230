package app.image.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import l2.u_2;

public interface ResourceDecoder<T, Z> {
  
  boolean handles(@NonNull T source, @NonNull Options2 options) throws IOException;

  
  /**
   * decode may return null, and both methods may throw IOException.
   */
  @Nullable
  u_2<Z> decode(@NonNull T source, int width, int height, @NonNull Options2 options)
      throws IOException;
}
