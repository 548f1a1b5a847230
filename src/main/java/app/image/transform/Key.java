/*
 * Contract for cache keys: each key writes its bytes into a MessageDigest, and equals and hashCode
 * are redeclared for implementers to define. CHARSET is UTF-8.
 */
package app.image.transform;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
  Charset CHARSET = Charset.forName("UTF-8");

  void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

  boolean equals(Object o);

  int hashCode();
}
