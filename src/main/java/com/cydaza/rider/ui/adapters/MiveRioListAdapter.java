/*
 * Builds a dated list of journeys: update copies the given journeys in iteration order and inserts
 * a date separator ahead of a journey each time its start date differs from the one before it.
 * Journey rows and separators each bind their own layout and view holder. Each reports a view type
 * that is an ordinal of the fragment's ViewTypes enum, and the same enum sets getViewTypeCount.
 * Journeys share one header only where same-date journeys sit next to each other, so the input
 * order decides the grouping.
 */
package com.cydaza.rider.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.fragments.previous_journeys.MiveRioListFragment;
import com.cydaza.rider.ui.model.JourneyModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MiveRioListAdapter extends PricingListAdapter {
    public MiveRioListAdapter(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    /**
     * Rebuilds the whole item list and notifies once at the end. elraLix holds the previous
     * journey and starts as null, so isDifferentStartAtDate decides whether the first journey gets
     * a header. For input dated A, A, B the items become header A, journey, journey, header B,
     * journey.
     */
    public void update(Collection<JourneyModel> journeys) {
        clear();
        List<JourneyModel> journeysAsList = new ArrayList<>();
        journeysAsList.addAll(journeys);
        JourneyModel elraLix = null;
        for (JourneyModel journeyModel : journeysAsList) {
            if (journeyModel.isDifferentStartAtDate(elraLix)) {
                addSeparator(journeyModel.getLocalStartAtDate());
            }
            add(new JourneyItem(journeyModel));
            elraLix = journeyModel;
        }
        notifyDataSetChanged();
    }

    private void addSeparator(LocalDate localDate) {
        add(new SeparatorItem(localDate));
    }

    @Override
    public int getViewTypeCount() {
        // Every item's view type is an ordinal of this enum, so each one is below this count, as
        // the list adapter contract requires.
        return MiveRioListFragment.ViewTypes.values().length;
    }

    public class JourneyItem extends PricingListAdapter.Item<JourneyViewHolder> {
        private final JourneyModel mJourneyModel;

        /**
         * Rejecting null here lets updateViewHolder read the model without null checks.
         */
        public JourneyItem(JourneyModel journeyModel) {
            super(R.layout.shared_list_item_double_with_left_text);
            if (journeyModel == null) {
                throw new IllegalArgumentException("You must provide a valid journey item");
            }
            this.mJourneyModel = journeyModel;
        }

        public JourneyModel getJourney() {
            return mJourneyModel;
        }

        @Override
        public int getViewType() {
            return MiveRioListFragment.ViewTypes.JOURNEY.ordinal();
        }

        @Override
        protected JourneyViewHolder newViewHolder(View convertView) {
            JourneyViewHolder viewHolder = new JourneyViewHolder();
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_left);
            viewHolder.tvStreet = (TextView) convertView.findViewById(R.id.tv_line_1);
            viewHolder.tvCountry = (TextView) convertView.findViewById(R.id.tv_line_2);
            return viewHolder;
        }

        /**
         * The city line is hidden when the city is empty and explicitly made visible otherwise,
         * because a recycled holder may still carry GONE from an earlier row.
         */
        @Override
        protected void updateViewHolder(JourneyViewHolder viewHolder) {
            viewHolder.tvTime.setText(mJourneyModel.getLocalStartAtTime());
            viewHolder.tvStreet.setText(mJourneyModel.getStartName());
            if (TextUtils.isEmpty(mJourneyModel.getStartCity())) {
                viewHolder.tvCountry.setVisibility(View.GONE);
            } else {
                viewHolder.tvCountry.setText(mJourneyModel.getStartCity());
                viewHolder.tvCountry.setVisibility(View.VISIBLE);
            }
        }
    }

    public class SeparatorItem extends PricingListAdapter.Item<SeparatorViewHolder> {
        private final LocalDate localDate;

        public SeparatorItem(LocalDate date) {
            super(R.layout.shared_list_text_separator);
            this.localDate = date;
        }

        @Override
        public int getViewType() {
            return MiveRioListFragment.ViewTypes.SEPARATOR.ordinal();
        }

        @Override
        protected SeparatorViewHolder newViewHolder(View convertView) {
            SeparatorViewHolder viewHolder = new SeparatorViewHolder();
            viewHolder.vLayout = convertView;
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.textView1);
            return viewHolder;
        }

        @Override
        protected void updateViewHolder(SeparatorViewHolder viewHolder) {
            // The pattern gives a two-digit day, an abbreviated month name and a four-digit year;
            // the month name follows the device's default locale, so the text changes with the
            // device language.
            DateTimeFormatter shortSpanishFormat = DateTimeFormat.forPattern("dd MMM yyyy").withLocale(Locale.getDefault());
            viewHolder.tvDate.setText(shortSpanishFormat.print(localDate));
        }
    }

    /**
     * Caches the three text views of a journey row so findViewById runs only when a row view is
     * first created.
     */
    private static class JourneyViewHolder {

        public TextView tvTime;
        public TextView tvStreet;
        public TextView tvCountry;

    }

    private static class SeparatorViewHolder {
        public View vLayout;
        public TextView tvDate;
    }
}
