/*
 * Lists vehicle types from the shared VehicleTypeCollection instance. Each row shows the type's
 * screen name, an optional description and an icon loaded from its white image URL. All rows share
 * one click listener, which reads the vehicle type id back from a tag on the row's name view. It
 * then sends that id to the caller's Handler as the message object, and that Handler is the only
 * way a selection leaves the adapter.
 */
package com.cydaza.rider.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.collections.VehicleTypeCollection;
import com.cydaza.rider.io.VehicleType;

public class VehicleTypeAdapter extends BaseAdapter
{	
	private LayoutInflater mInflater;
	private VehicleTypeCollection mVehicleTypeCollection;
	private Handler mHandler;
	
	public VehicleTypeAdapter (Context context, Handler mHandler)
	{
		mInflater = LayoutInflater.from(context);
		this.mHandler = mHandler;
		mVehicleTypeCollection = VehicleTypeCollection.getInstance();
	}

	@Override
	public int getCount()
	{
		return mVehicleTypeCollection.size();
	}

	/**
	 * Returns the vehicle type's name, not the VehicleType object.
	 */
	@Override
	public Object getItem(int arg0)
	{
		return mVehicleTypeCollection.get(arg0).getName();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		VehicleType vt = mVehicleTypeCollection.get(position);
		View v = convertView;
		ViewHolder holder;
		
		if (v == null)
		{
			v = mInflater.inflate(R.layout.shared_list_item_double_with_netdrawable_inverse, parent, false);
			holder = new ViewHolder();
			assert v != null;
			holder.carName = (TextView) v.findViewById(R.id.textView1);
			holder.carDescription = (TextView) v.findViewById(R.id.textView2);
			holder.carIcon = (NetworkImageView) v.findViewById(R.id.netImageView1);
			v.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) v.getTag();
		}
		
		holder.carName.setText(vt.getScreenName());
		// The id is kept on the name view so the shared click listener can tell which row was
		// tapped without knowing its position.
		holder.carName.setTag(vt.getId());
		// Only a null description hides the line; an empty string leaves a visible blank line.
		if (vt.getDescription() != null)
		{
			holder.carDescription.setVisibility(View.VISIBLE);
			holder.carDescription.setText(vt.getDescription());
		}
		else
		{
			holder.carDescription.setVisibility(View.GONE);
		}
		
		// Set on every bind, so a recycled view is given this row's URL.
		holder.carIcon.setImageUrl(vt.getWhiteUrl(),CydazaApplication.getInstance().getImageLoader());
		v.setClickable(true);
		v.setOnClickListener(itemClickListener);	        
		return v;
	}

	
	private View.OnClickListener itemClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// The vehicle type id is stored as the tag of the name view
			TextView viewName = (TextView) v.findViewById(R.id.textView1);
			// Holds the vehicle type id that getView stored as the tag.
			String name = (String) viewName.getTag();
			
			// Only obj is set and what keeps its default of 0, so the handler has to read obj to
			// learn the selection.
			Message msg = new Message();
			msg.obj = name;
			mHandler.sendMessage(msg);			
		}	
	}; 
	
	
	static class ViewHolder
	{
		public TextView carName;
		public TextView carDescription;
		public NetworkImageView carIcon;
	}
}
