/*
 * onAttach takes the host as a SelectPrefixCallback. onActivityCreated builds the list from the
 * arguments' "countries" strings, and a tap passes the tapped string to the callback. onDetach
 * drops the callback, so taps after detach do nothing.
 */
package com.cydaza.rider.ui.fragments.register;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Sign-up step that lists the "countries" of its arguments (fast-scrollable) and hands the tapped one to the
 * host's {@link SelectPrefixCallback}.
 */
public class SelectCountryPrefixFragment extends ListFragment {

    private SelectPrefixCallback mCallback;

    public static SelectCountryPrefixFragment newInstance(Bundle arguments) {
        SelectCountryPrefixFragment fragment = new SelectCountryPrefixFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (SelectPrefixCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement "
                    + SelectPrefixCallback.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments or no "countries" key, the list is simply empty.
        ArrayList<String> countries = getArguments() == null ? null : getArguments().getStringArrayList("countries");
        if (countries == null) {
            countries = new ArrayList<>();
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, countries));
        // This runs in onActivityCreated because the ListFragment's list view exists by then.
        getListView().setFastScrollEnabled(true);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        if (mCallback != null) {
            // The tapped entry goes to the callback exactly as listed; it is a whole entry, not a
            // parsed prefix.
            mCallback.onPrefixSelected((String) listView.getItemAtPosition(position));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    public interface SelectPrefixCallback {
        void onPrefixSelected(String countryName);
    }
}
