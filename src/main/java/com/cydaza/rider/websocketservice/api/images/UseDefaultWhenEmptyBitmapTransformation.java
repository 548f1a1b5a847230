/*
 * Picasso transformation that replaces a blank bitmap with a drawable resource. A bitmap counts as
 * blank when it matches a freshly created bitmap of the same size and config. The context is held
 * only weakly, and the input is returned unchanged when that context is gone.
 */
package com.cydaza.rider.websocketservice.api.images;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Transformation;

import java.lang.ref.WeakReference;

public class UseDefaultWhenEmptyBitmapTransformation implements Transformation {

    private int defaultResId;
    /**
     * Weak so that a queued transformation does not keep an activity or service alive.
     */
    private final WeakReference<Context> contextRef;

    public UseDefaultWhenEmptyBitmapTransformation(Context context, int defaultResId) {
        this.contextRef = new WeakReference<>(context);
        this.defaultResId = defaultResId;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        Bitmap result = bitmap;
        // A newly created bitmap has all pixels zero, and sameAs also compares size and config, so
        // only a fully zeroed image of identical shape matches.
        Bitmap emptyBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        if (bitmap.sameAs(emptyBitmap) && hasContext()) {
            Resources res = getContext().getResources();
            result = BitmapFactory.decodeResource(res, defaultResId);
            // Picasso expects the source to be recycled when a different bitmap is returned.
            bitmap.recycle();
        }

        return result;
    }

    @Override
    public String key() {
        return getClass().getName();
    }

    private boolean hasContext() {
        return null != getContext();
    }

    private Context getContext() {
        return contextRef.get();
    }

}
