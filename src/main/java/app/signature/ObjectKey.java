/*
 * Key wrapping any non-null object. Equality and hash come from that object. Disk cache bytes come
 * from its toString, encoded with Key.CHARSET.
 */
package app.signature;

import androidx.annotation.NonNull;

import app.image.transform.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull Object obj) {
        // A null argument is rejected here, so later equals, hashCode and toString calls on object
        // cannot hit null.
        this.object = Preconditions.checkNotNull(obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Two objects with the same toString output feed identical bytes here, even when equals
        // tells them apart.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }
}
