package app.image.transform;

import androidx.annotation.NonNull;

import app.image.transform.c_2;
import app.image.transform.d_2;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends d_2<Resource<T>> {
  /**
   * Must return non-null; the encoder may vary with the options given.
   */
  @NonNull
  c_2 createEncoder(@NonNull Options2 options);
}
