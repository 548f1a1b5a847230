/*
 * Feeds a spinner with dialling codes, pairing each phone code with a country name by index in two
 * parallel lists. The phone code list sets the row count and the item values. The country code at
 * the same position becomes a label through the string resource of that name. Lookups by code fall
 * back to position 0 when the code is absent.
 */
package com.cydaza.rider.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.cydaza.rider.R;

import java.util.List;

public class PhoneCodeAdapter extends BaseAdapter implements SpinnerAdapter
{
	private final List<String> mPhoneCodes;
	private final Activity mActivity;	
	private final List<String> mCountryCodes;
	
	public PhoneCodeAdapter(List<String> phoneCodes, List<String> countryCodes, Activity activity)
	{		
		mPhoneCodes = phoneCodes;
		mActivity = activity;
		mCountryCodes = countryCodes;
	}
	
	@Override
	public int getCount()
	{
		return mPhoneCodes.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mPhoneCodes.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	/**
	 * An unknown phoneCode falls back to the first entry, so the list must hold at least one code
	 * for this lookup to return anything.
	 */
	public Object getItemByCode(String phoneCode)
	{ 
		int pos = 0;
		if(mPhoneCodes.contains(phoneCode))
		{
			pos = mPhoneCodes.indexOf(phoneCode);
		}
		
		return getItem(pos);
	}
	
	/**
	 * Uses the same fallback as getItemByCode: a missing code yields 0, not -1, so a miss looks
	 * the same as a match on the first entry.
	 */
	public int getPositionByCode(String phoneCode)
	{
		int pos = 0;
		if(mPhoneCodes.contains(phoneCode))
		{
			pos = mPhoneCodes.indexOf(phoneCode);
		}
		
		return pos;
	}
	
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
			mInflater = mActivity.getLayoutInflater();
			view = mInflater.inflate(R.layout.spinner_phone_code, null);

			holder = new ViewHolder();
			assert view != null;
			holder.tvPhoneCode = (TextView) view.findViewById(R.id.tv_spinner_phone_code);
			holder.tvCountryName = (TextView) view.findViewById(R.id.tv_spinner_country_name);
			
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) view.getTag();
		}

		String countryLabel = "";
		
		// There may be fewer country codes than phone codes; rows past the end of the country list
		// show an empty label.
		if(position < mCountryCodes.size())
		{
			String cc = mCountryCodes.get(position);
			// The country code serves as a string resource name in this app's package, so a code
			// such as "fr" reads the string resource named fr.
			int idCountry = mActivity.getResources().getIdentifier(cc, "string", mActivity.getPackageName());
			countryLabel = mActivity.getString(idCountry);
		}
		
		// Phone codes are stored without the plus sign; a stored 34 is shown as +34.
		String phoneCode = "+"+mPhoneCodes.get(position);
		holder.tvPhoneCode.setText(phoneCode);
		
		holder.tvCountryName.setText(countryLabel);
		
		
		return view;
	}

	static class ViewHolder
	{
		TextView tvPhoneCode;
		TextView tvCountryName;
	}
	
	
}
