/*
 * Encoder of Resource values that, given Options2, reports through createEncoder which
 * EncodeStrategy to use.
 */
package app.image.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
  @NonNull
  EncodeStrategy createEncoder(@NonNull Options2 options);
}
