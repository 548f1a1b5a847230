package com.cydaza.rider.ui.views;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Picker of a phone prefix: lists the "countries" entries it is started with, fast-scrollable by their
 * initial letter, and returns the tapped entry under "name" with RESULT_OK (back cancels).
 */
public class AlphabetIndexer extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> countries = getIntent().getStringArrayListExtra("countries");
        if (countries == null) {
            countries = new ArrayList<>();
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries));
        getListView().setFastScrollEnabled(true);
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        Intent result = new Intent();
        result.putExtra("name", (String) listView.getItemAtPosition(position));
        setResult(RESULT_OK, result);
        finish();
    }
}
