/*
 * Decoder contract from source T to Resource<Z>. handles checks a source against the options, and
 * decode returns a Resource or null; both can throw IOException.
 */
package app.image.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
  
  boolean handles(@NonNull T source, @NonNull Options2 options) throws IOException;

  
  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options2 options)
      throws IOException;
}
