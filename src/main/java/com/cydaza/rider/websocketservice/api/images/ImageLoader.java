/*
 * Loads vehicle logos, vehicle icons and driver avatars through Picasso's blocking get call, so
 * each method waits for the image and throws IOException when it cannot be fetched. Fallback
 * drawables are looked up by name through FakeR, which is built from the same context.
 */
package com.cydaza.rider.websocketservice.api.images;

import android.content.Context;
import android.graphics.Bitmap;

import com.cydaza.rider.websocketservice.FakeR;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class ImageLoader {

    private FakeR fakeR;

    private Context context;

    public ImageLoader(Context context) {
        this.context = context;
        this.fakeR = new FakeR(context);
    }

    public Bitmap loadVehicleLogo(String url, int sizeInDp) throws IOException {
        // Converts dp to pixels with the screen density and rounds, so 48 dp at density 1.5 gives
        // 72 px, used for both width and height.
        int sizeInPx = Math.round(sizeInDp * context.getResources().getDisplayMetrics().density);
        return Picasso.with(context).load(url)
                .resize(sizeInPx, sizeInPx)
                .get();
    }

    public Bitmap loadVehicleIcon(String url, int color) throws IOException {
        int defaultIcon = fakeR.getDrawableResId("ic_notification_vehicle_default");

        return Picasso.with(context).load(url)
                .placeholder(defaultIcon)
                .error(defaultIcon)
                .transform(new ColorFilterTransformation(color))
                .get();
    }

    public Bitmap loadDriverAvatar(String url) throws IOException {
        int defaultAvatar = fakeR.getDrawableResId("ic_user_placeholder");
        return Picasso.with(context)
                .load(url)
                .placeholder(defaultAvatar)
                .error(defaultAvatar)
                .transform(new UseDefaultWhenEmptyBitmapTransformation(context, defaultAvatar))
                .transform(new CircularTransformation())
                .get();
    }

}
