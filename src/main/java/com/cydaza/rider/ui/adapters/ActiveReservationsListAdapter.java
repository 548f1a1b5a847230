/*
 * Turns a collection of journeys into rows grouped by start date, with a date separator row before
 * each group. update empties the adapter, reverses the incoming order and walks it once, comparing
 * each journey with the previous one to decide when to insert a separator. Each item supplies its
 * own layout, view type and view holder to the base class, which holds the items through add and
 * clear.
 */
package com.cydaza.rider.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsListFragment;
import com.cydaza.rider.ui.model.JourneyModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ActiveReservationsListAdapter extends PricingListAdapter {


	public ActiveReservationsListAdapter(LayoutInflater layoutInflater) {
		super(layoutInflater);
	}

	public void update(Collection<JourneyModel> data) {
		clear();

		List<JourneyModel> items = new ArrayList<>();
		items.addAll(data);
		// Reversed before grouping, so both rows and separators appear in the opposite order to
		// the collection's iteration order.
		Collections.reverse(items);
		JourneyModel prev = null;
		for (JourneyModel journey : items) {
			// On the first pass prev is null; if the method reports a change between each pair,
			// dates A, A, B give separator A, journey, journey, separator B, journey.
			if (journey.isDifferentStartAtDate(prev)) {
				addSeparator(journey.getLocalStartAtDate());
			}
			add(new ReservationItem(journey));
			prev = journey;
		}
		notifyDataSetChanged();
	}

	private void addSeparator(LocalDate date) {
		add(new SeparatorItem(date));
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every ordinal returned by getViewType, here JOURNEY and SEPARATOR, or the
		// list cannot recycle rows by type.
		return ActiveReservationsListFragment.ViewTypes.values().length;
	}

	public class ReservationItem extends Item<ReservationViewHolder> {

		private final JourneyModel mJourney;

		public ReservationItem(JourneyModel journey) {
			super(R.layout.shared_list_item_double_with_left_text);
			// Rejected up front because updateViewHolder dereferences the journey on every bind.
			if (journey==null)
				throw new IllegalArgumentException("You must provide a valid journey item");
			mJourney = journey;
		}

		public JourneyModel getJourney() {
			return mJourney;
		}

		@Override
		public int getViewType() {
			return ActiveReservationsListFragment.ViewTypes.JOURNEY.ordinal();
		}

		@Override
		protected ReservationViewHolder newViewHolder(View vLayout) {
			ReservationViewHolder holder = new ReservationViewHolder();
			holder.tvTime = (TextView) vLayout.findViewById(R.id.tv_left);
			holder.tvStreet = (TextView) vLayout.findViewById(R.id.tv_line_1);
			holder.tvCountry = (TextView) vLayout.findViewById(R.id.tv_line_2);
			return holder;
		}

		@Override
		protected void updateViewHolder(ReservationViewHolder viewHolder) {
			viewHolder.tvTime.setText(mJourney.getLocalStartAtTime());

			viewHolder.tvStreet.setText(mJourney.getStartName());

			// An empty start city hides the second line; the else branch makes it visible again
			// because a recycled row may have been hidden for an earlier journey.
			if (TextUtils.isEmpty(mJourney.getStartCity())) {
				viewHolder.tvCountry.setVisibility(View.GONE);
			} else {
				viewHolder.tvCountry.setText(mJourney.getStartCity());
				viewHolder.tvCountry.setVisibility(View.VISIBLE);
			}
		}
	}

	private class SeparatorItem extends Item<SeparatorViewHolder> {

		private final LocalDate date;

		public SeparatorItem(LocalDate localDate) {
			super(R.layout.shared_list_text_separator);
			this.date = localDate;
		}

		@Override
		public int getViewType() {
			return ActiveReservationsListFragment.ViewTypes.SEPARATOR.ordinal();
		}

		@Override
		protected SeparatorViewHolder newViewHolder(View vLayout) {
			SeparatorViewHolder holder = new SeparatorViewHolder();
			holder.vLayout = vLayout;
			holder.tvDate = (TextView) vLayout.findViewById(R.id.textView1);
			return holder;
		}

		@Override
		protected void updateViewHolder(SeparatorViewHolder viewHolder) {
			// Built on each bind with the current default locale, so the abbreviated month name
			// follows that locale; the pattern gives a two-digit day, short month and four-digit
			// year.
			DateTimeFormatter dtfOut = DateTimeFormat.forPattern("dd MMM yyyy").withLocale(Locale.getDefault());
			viewHolder.tvDate.setText(dtfOut.print(date));
		}
	}

	private static class ReservationViewHolder {
		public TextView tvTime;
		public TextView tvStreet;
		public TextView tvCountry;
	}

	private static class SeparatorViewHolder {
		public View vLayout;
		public TextView tvDate;
	}

}
