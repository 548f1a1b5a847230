/*
 * Supplies marker info windows for a Google map: getInfoWindow inflates the balloon layout afresh
 * for each marker and fills only its title, and since it returns a view, the map does not fall
 * back to getInfoContents.
 */
package com.cydaza.rider.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydaza.rider.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class BalloonAdapter implements GoogleMap.InfoWindowAdapter {

    private Context mContext;

    public BalloonAdapter(Context context) {
        mContext = context;  
    }  
  
    @SuppressLint("InflateParams")
	@Override  
    public View getInfoWindow(Marker marker) {  
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because an info window has none, hence the suppressed lint
        // warning.
        View rowView = inflater.inflate(R.layout.balloon, null);
        //Populate data to this view
        if (rowView != null) {
            TextView tvTitle = (TextView) rowView.findViewById(R.id.tv_balloon_title);
            tvTitle.setText(marker.getTitle());
        }
        return rowView;
    }  
  
    @Override  
    public View getInfoContents(Marker marker) {  
        return null;
    }
}
