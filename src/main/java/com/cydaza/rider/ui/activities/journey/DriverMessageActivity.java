/*
 * Builds its whole screen in code, with no layout resource: a vertical LinearLayout holding a
 * multi-line text field above a full-width OK button. onCreate fills the field from the launching
 * intent, and onDoneTap reads it back and finishes.
 */
package com.cydaza.rider.ui.activities.journey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cydaza.rider.R;

/**
 * Message for the driver of the journey being built: shows the current message ("msg" extra) in an editable field and returns the edited text under "msg" with RESULT_OK (back cancels). An emptied field returns an empty message.
 */
public class DriverMessageActivity extends Activity {

    /**
     * The same key is used for the incoming extra and for the result, so a caller reads back the
     * key it passed.
     */
    private static final String EXTRA_TEXT = "msg";

    private EditText mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mText = new EditText(this);
        // Multi-line with sentence capitalisation. Together with TOP gravity and three minimum
        // lines, this gives a box whose text starts at its top.
        mText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mText.setGravity(Gravity.TOP);
        mText.setMinLines(3);
        String current = getIntent().getStringExtra(EXTRA_TEXT);
        // With no extra the field starts empty.
        if (current != null) {
            mText.setText(current);
            // Places the cursor after the prefilled text, at index 5 for "Hello", so typing
            // appends.
            mText.setSelection(current.length());
        }
        layout.addView(mText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Button doneButton = new Button(this);
        doneButton.setText(R.string.alert_dialog_ok);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDoneTap();
            }
        });
        layout.addView(doneButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private void onDoneTap() {
        Intent result = new Intent();
        // Trimmed, so "  hi \n" returns "hi" and a field holding only spaces returns "".
        result.putExtra(EXTRA_TEXT, mText.getText().toString().trim());
        setResult(RESULT_OK, result);
        finish();
    }
}
