/*
 * Lists payment type labels from a string array, showing each label with a PayPal or card icon to
 * its left.
 */
package com.cydaza.rider.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cydaza.rider.R;

public class PaymentTypeAdapter extends ArrayAdapter<String>
{
	private final Context  mContext;
	private final String[] mValues;

	
	public PaymentTypeAdapter(Context context, int resource, String[] objects)
	{
		super(context, resource, objects);
		mContext = context;
		mValues = objects;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh row is inflated on every call and convertView is ignored, so no row view is
		// reused.
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.shared_list_item_single_checkable_and_drawable, parent, false);
		TextView textView = (TextView) rowView.findViewById(android.R.id.text1);
		textView.setText(mValues[position]);
		
		// Only the exact label "Paypal" gets the PayPal icon; every other label, in any casing,
		// gets the card icon.
		if ("Paypal".equals(mValues[position]))
		{
			// Change icon based on name
			textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_paypal, 0, 0, 0);					
		}
		else
		{
			// Change icon based on name
			textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card, 0, 0, 0);					
		}
		
		return rowView;
	}
}
