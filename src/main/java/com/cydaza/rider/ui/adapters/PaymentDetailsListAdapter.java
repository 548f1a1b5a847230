/*
 * Shows the user's payment methods as checkable rows, reading each row by position from a
 * PaymentMethodCollection. Each row shows the method's description, a PayPal or card icon, an
 * expiry line with the currency appended, and a check mark when its id matches the selected
 * payment id. The adapter holds that selection itself; updateSelected replaces it and redraws,
 * while the collection supplies the data.
 */
package com.cydaza.rider.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydaza.rider.R;
import com.cydaza.rider.collections.PaymentMethodCollection;
import com.cydaza.rider.io.payment_methods.PaymentMethod;

public class PaymentDetailsListAdapter extends BaseAdapter
{
	private Context mContext;
	private PaymentMethodCollection mMethodCollection;
	
	private String mSelectedPaymentId;
	

	public PaymentDetailsListAdapter(Context ctx, PaymentMethodCollection methodCollection, String selectedPaymentId)
	{
		super();
		mContext = ctx;		
		mMethodCollection = methodCollection;
		mSelectedPaymentId = selectedPaymentId;
	}

	
	@Override
	public int getCount()
	{
		return mMethodCollection.size();
	}

	
	@Override
	public PaymentMethod getItem(int position)
	{
		return mMethodCollection.getMethodByPosition(position);
	}

	
	/**
	 * Row ids are plain positions, so they do not stay tied to a method if the collection changes
	 * order.
	 */
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	
	public String getMethodId(int position)
	{
		return mMethodCollection.getMethodByPosition(position).getId();
	}
		
	
	/**
	 * Reuses convertView when one is given and keeps the child views in a ViewHolder stored as its
	 * tag. A new row is inflated with no parent, so the list lays it out afterward.
	 */
	@SuppressLint("InflateParams")
	@Nullable
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;

		LayoutInflater mInflater;
		ViewHolder holder;
		
		if (view == null)
		{
			mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);			
			view = mInflater.inflate(R.layout.list_item_payment_detail, null);
				
			holder = new ViewHolder();
			assert view != null;
			holder.icon = (ImageView) view.findViewById(R.id.imageView1);
			holder.name = (TextView) view.findViewById(R.id.textView1);
			holder.expires = (TextView) view.findViewById(R.id.textView2);
			holder.check = (CheckedTextView) view.findViewById(R.id.checkedTextView1);
			
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) view.getTag();
		}

		PaymentMethod method = mMethodCollection.getMethodByPosition(position);
		holder.name.setText(method.getDescription());
		
		// Exact, case-sensitive match; any other gateway type, including a differently cased
		// paypal, gets the card icon.
		if (method.getGatewayType().equals("paypal"))
		{
			holder.icon.setImageResource(R.drawable.ic_paypal);
		}
		else
		{
			holder.icon.setImageResource(R.drawable.ic_card);		
		}
		
		StringBuilder sb = new StringBuilder();
		final String expiry;
		// With no formatted expiry date the expires template is filled with the never text, so the
		// expiry line is always present.
		if (TextUtils.isEmpty(method.getFormattedExpiryDate()))
		{
			expiry = mContext.getString(R.string.payment_details_expires, mContext.getString(R.string.payment_details_expires_never));
		}
		else
		{
			expiry = mContext.getString(R.string.payment_details_expires, method.getFormattedExpiryDate());
		}
		
		// A currency of EUR, for example, appends " (EUR)" after the expiry text.
		final String currency = " ("+method.getCurrency()+")";
		
		sb.append(expiry);
		sb.append(currency);
		
		holder.expires.setText(sb.toString());
		
		// Checked state is set both ways because a recycled row keeps the previous row's state. A
		// null selected id checks no row, since equals(null) is false.
		if (method.getId().equals(mSelectedPaymentId))
		{
			holder.check.setChecked(true);
		}
		else
		{
			holder.check.setChecked(false);
		}
		
		return view;
	}

	
	static class ViewHolder
	{
		ImageView icon;
		TextView name;
		TextView expires;
		CheckedTextView check;
	}

	
	/**
	 * Only the marked id changes; the collection is not reloaded.
	 */
	public void updateSelected(String selectedPaymentMethodId) 
	{
		mSelectedPaymentId = selectedPaymentMethodId;
		notifyDataSetChanged();
	}
}
