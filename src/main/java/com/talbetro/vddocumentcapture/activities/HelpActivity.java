/*
 * Shows a help screen with a localized help text and a list of document names, both rendered as
 * HTML, and a button that closes the screen. Callers fill the names through setDocumentNames
 * before the activity starts. The constructor registers a lifecycle listener so that populateViews
 * runs when the activity is created.
 */
package com.talbetro.vddocumentcapture.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.talbetro.activity.ActivityLifecycleAdapter;
import com.talbetro.activity.DasActivity;

import java.util.List;

import resources.LayoutIds;
import resources.R;

import base.DocumentBaseActivity;

import text.LocalizedText;

public class HelpActivity extends DocumentBaseActivity {

	/**
	 * This list is static, so all instances share it, and it must be non-null by the time
	 * populateViews loops over it.
	 */
	public static List<String> documentNames;

	public HelpActivity() {
		this.addActivityLifecycleListener(new ActivityLifecycleAdapter() {
			@Override
			public void onCreated(DasActivity activity, Bundle savedInstanceState) {
				populateViews(savedInstanceState);
			}
		});
	}

	public static void setDocumentNames(List<String> documentNames) {
		HelpActivity.documentNames = documentNames;
	}

	public void populateViews(Bundle savedInstanceState) {

		setContentView(LayoutIds.HELP);

		TextView descriptionText = (TextView) findViewById(R.id.vd_document_text_view);

		StringBuilder builder = new StringBuilder();
		// Each name is followed by a break tag, so three names give three lines plus a trailing
		// break.
		for (String name : documentNames) {
			builder.append(name);
			builder.append("<br>");
		}
		String descriptionString = LocalizedText.get("userHelpText");
		descriptionText.setText(HtmlCompat.fromHtml(descriptionString, 0));
		TextView documentText = (TextView) findViewById(R.id.vd_document_documents_text_view);
		// The names are parsed as HTML. Markup inside a name is rendered, and the "<br>" separators
		// become line breaks.
		documentText.setText(HtmlCompat.fromHtml(builder.toString(), 0));

		Button okButon = (Button) findViewById(R.id.vd_document_back_button);
		okButon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
}
