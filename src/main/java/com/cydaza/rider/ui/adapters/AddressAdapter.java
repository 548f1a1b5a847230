/*
 * Shows a list of addresses and, through its Filter, replaces that list with place search results
 * looked up near a fixed point. getView binds each address's text, optional city and icon into a
 * cached holder. performFiltering runs on the Filter's worker thread and, for queries of three or
 * more characters, fetches and parses places through AddressHelper; publishResults then runs on
 * the UI thread, swaps in the result list and notifies the view. mIsFiltering is set when
 * filtering starts and cleared on publish, so callers can ask whether a search is in flight.
 */
package com.cydaza.rider.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydaza.rider.R;
import com.cydaza.rider.helper.AddressHelper;
import com.cydaza.rider.io.CydazaAddress;
import com.cydaza.rider.io.Point;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddressAdapter extends BaseAdapter implements Filterable {

	private List<CydazaAddress> userLocations;

	private final LayoutInflater mInflater;

	private AddressFilter mFilter;
	private final Point mPoint;
	/**
	 * volatile because it is written on the filter's worker thread and read on the UI thread.
	 */
	private volatile boolean mIsFiltering;

	public AddressAdapter(Context context, List<CydazaAddress> userLocations, Point point) {
		super();

		mInflater = LayoutInflater.from(context);
		// Copied, so clear() empties only the adapter's list and never the caller's.
		this.userLocations = new ArrayList<>();
		this.userLocations.addAll(userLocations);
		this.mPoint = point;
	}

	@Override
	public int getCount() {
		return userLocations == null ? 0 : userLocations.size();
	}

	@Override
	public CydazaAddress getItem(int pos) {
		// Out-of-range positions return null instead of throwing; getView indexes the list
		// directly and does not go through this.
		CydazaAddress address = null;
		try {
			address = userLocations.get(pos);
		} catch (IndexOutOfBoundsException e) {
			// Out-of-range positions yield null.
		}
		return address;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		View rowView = convertView;
		ViewHolder holder;

		if(rowView == null) {
			rowView = mInflater.inflate(R.layout.shared_list_item_double_with_drawable, arg2, false);
			holder = new ViewHolder();
			assert rowView != null;
			holder.address = (TextView) rowView.findViewById(R.id.textView1);
			holder.city = (TextView) rowView.findViewById(R.id.textView2);
			holder.addressIcon = (ImageView) rowView.findViewById(R.id.imageView1);
			rowView.setTag(holder);

		} else {
			holder = (ViewHolder) rowView.getTag();
		}

		CydazaAddress location = userLocations.get(position);
		CharSequence address = location.getAddressAsCharsequence();
		String city = location.getCity();

		holder.address.setText(address);
		if(TextUtils.isEmpty(city)) {
			holder.city.setVisibility(View.GONE);
		} else {
			holder.city.setText(city);
			holder.city.setVisibility(View.VISIBLE);
		}
		holder.addressIcon.setImageResource(location.getIconResource());

		return rowView;
	}


	static class ViewHolder {
		public TextView address;
		public TextView city;
		public ImageView addressIcon;
	}

	public void clear() {
		userLocations.clear();
		notifyDataSetChanged();
	}

	public boolean isFiltering() {
		return mIsFiltering;
	}

	@Override
	public Filter getFilter() {
		if(mFilter == null) {
			mFilter = new AddressFilter();
		}
		return mFilter;
	}

	private class AddressFilter extends Filter {

		private static final int MIN_FILTER_LENGTH = 3;

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			mIsFiltering = true;

			FilterResults results = new FilterResults();

			// A null constraint or one shorter than MIN_FILTER_LENGTH, such as "ab", returns the
			// current list with no lookup; "abc" starts a search.
			if (constraint == null || constraint.length() < MIN_FILTER_LENGTH) {
				synchronized (this) {
					results.values = userLocations;
					results.count = userLocations.size();
				}
			} else {
				// The lookup runs synchronously, which works here because Filter calls
				// performFiltering off the UI thread.
				List<CydazaAddress> filteredItems = findAddress(constraint.toString());
				results.count = filteredItems.size();
				results.values = filteredItems;

			}
			return results;

		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			mIsFiltering = false;
			//noinspection unchecked
			userLocations = (List<CydazaAddress>) results.values;
			// Zero results invalidate the view instead of refreshing it; the null guard keeps
			// getCount, getView and clear usable afterwards.
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				if (userLocations == null) {
					userLocations = new ArrayList<>();
				}
				notifyDataSetInvalidated();
			}
		}

		@NonNull
		private List<CydazaAddress> findAddress(String streetName) {
			List<CydazaAddress> rawResult = new ArrayList<>();
			JSONArray places = AddressHelper.getPlacesFromGoogle(mPoint, streetName);
			// A null or empty response leaves the result empty, which publishResults handles as
			// zero results.
			if (places!=null && places.length() > 0) {
				rawResult.addAll(AddressHelper.parsePlaces(places));
			}
			return rawResult;
		}
	}
}
