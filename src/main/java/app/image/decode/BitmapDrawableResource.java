/*
 * Adapts a Glide Resource of Bitmap into a Resource of BitmapDrawable: size, initialization and
 * recycling all go to the wrapped bitmap resource, while get wraps its bitmap in a BitmapDrawable
 * tied to the given Resources.
 */
package app.image.decode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
    public final Resources resources;
    public final Resource<Bitmap> bitmapResource;

    public BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> bitmapResource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
    }

    @Nullable
    public static Resource<BitmapDrawable> create(@NonNull Resources resources, @Nullable Resource<Bitmap> bitmapResource) {
        // A null bitmap resource gives null rather than a wrapper, so a failed decode stays null;
        // a non-null one with null Resources still fails in the constructor's checkNotNull.
        if (bitmapResource == null)
            return null;
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        // Each call builds a new BitmapDrawable around the same underlying bitmap, so drawables
        // from separate calls share its pixels.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        // The wrapper adds nothing to the count; the reported size is the bitmap resource's.
        return bitmapResource.getSize();
    }

    @Override
    public void initialize() {
        // Only a bitmap resource that implements Initializable gets the call; for any other, this
        // method does nothing.
        if (bitmapResource instanceof Initializable)
            ((Initializable) bitmapResource).initialize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
