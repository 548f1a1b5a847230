/*
 * Wraps a single map marker. It converts a Point to a LatLng and builds a BitmapDescriptor from
 * either a drawable resource id or a Bitmap. It then prepares MarkerOptions with that position and
 * icon, which get returns.
 */
package com.cydaza.rider.collections;

import android.graphics.Bitmap;

import com.cydaza.rider.io.Point;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerCollection {

    public LatLng position;
    public BitmapDescriptor icon;
    public MarkerOptions marker;

    /**
     * Here image is a drawable resource id, as BitmapDescriptorFactory.fromResource expects.
     */
    public MarkerCollection(Point loc, int image) {

        this.position = loc.toLatLng();
        this.icon = BitmapDescriptorFactory.fromResource(image);
        this.marker = new MarkerOptions()
                .position(position)
                .icon(icon);
    }

    public MarkerCollection(Point loc, Bitmap image) {

        this.position = loc.toLatLng();
        this.icon = BitmapDescriptorFactory.fromBitmap(image);
        this.marker = new MarkerOptions()
                .position(position)
                .icon(icon);
    }

    public MarkerOptions get() {
        return marker;
    }
}
