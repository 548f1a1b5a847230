/*
 * Binds MiveRioListFragment's views with ButterKnife. inject looks up each view by id in source,
 * casts it and stores it in the fragment's package-visible fields. It also wires the empty-state
 * order button to onCreateJourneyTap. reset nulls those fields again.
 */
package com.cydaza.rider.ui.fragments.previous_journeys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class MiveRioListFragment$$ViewInjector implements ButterKnife.Injector<MiveRioListFragment> {
  public void inject(ButterKnife.Finder finder, final MiveRioListFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.lv_previous_journeys, "field 'lvMiveRio'");
    target.lvMiveRio = (ListView) view;
    view = finder.findRequiredView(source, R.id.previous_journeys_loading_view, "field 'vLoading'");
    target.vLoading = (View) view;
    view = finder.findRequiredView(source, R.id.view_empty_previous_journeys, "field 'vEmptyList'");
    target.vEmptyList = (View) view;
    view = finder.findRequiredView(source, R.id.v_previous_journeys_list_filter, "field 'vFilterContainer'");
    target.vFilterContainer = (View) view;
    view = finder.findRequiredView(source, R.id.tv_previous_journeys_filter_text, "field 'tvFilterText'");
    target.tvFilterText = (TextView) view;
    view = finder.findRequiredView(source, R.id.v_previous_journeys_data_container, "field 'vDataContainer'");
    target.vDataContainer = (View) view;
    // The button itself is not stored: only its click listener, which captures target, keeps a
    // link to the fragment.
    view = finder.findRequiredView(source, R.id.btn_empty_previous_journeys_order, "method 'onCreateJourneyTap'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
          View p0
      ) {
        target.onCreateJourneyTap();
      }
    });
  }

  /**
   * Only the view fields are cleared here, and the click listener set in inject stays on the
   * button.
   */
  public void reset(MiveRioListFragment target) {
    target.lvMiveRio = null;
    target.vLoading = null;
    target.vEmptyList = null;
    target.vFilterContainer = null;
    target.tvFilterText = null;
    target.vDataContainer = null;
  }
}
