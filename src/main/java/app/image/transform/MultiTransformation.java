/*
 * Chains several Transformation2 steps into one. transform feeds each step's output to the next in
 * array order and returns the last result, recycling intermediates along the way. The disk cache
 * key, equals and hashCode all come from the ordered list, so the same steps in another order
 * count as a different transformation.
 */
package app.image.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

import com.bumptech.glide.load.engine.Resource;

public class MultiTransformation<T> implements Transformation2<T> {
  
  public final Collection<? extends Transformation2<T>> transformations;

  
  @SafeVarargs
  public MultiTransformation(@NonNull Transformation2<T>... transformations) {
    // Rejected up front; with no steps, the loop would not run and transform would hand back the
    // input unchanged.
    if (transformations.length == 0) {
      throw new IllegalArgumentException(
          "MultiTransformation must contain at least one Transformation");
    }
    this.transformations = Arrays.asList(transformations);
  }

  @Override
  @NonNull
  public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
      int outWidth, int outHeight) {
    Resource<T> previous = resource;

    for (Transformation2<T> transformation : transformations) {
      Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
      // Intermediate results that are neither the input nor the new result are released.
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        previous.recycle();
      }
      // With steps A then B: after A, previous is the input, so nothing is recycled. After B, the
      // output of A is recycled unless B returned it as is.
      previous = transformed;
    }

    return previous;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    for (Transformation2<T> transformation : transformations) {
      transformation.updateDiskCacheKey(messageDigest);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      MultiTransformation<?> other = (MultiTransformation<?>) o;
      return transformations.equals(other.transformations);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformations.hashCode();
  }
}
