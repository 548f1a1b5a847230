package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talbetro.activity.ActivityLifecycleAdapter;
import com.talbetro.activity.DasActivity;

import java.util.ArrayList;
import java.util.List;

import resources.R;

/**
 * Base of the document capture's selection screens: shows the documents whose ids the starting
 * intent hands over, and once the user saves, answers RESULT_OK with the same ids; back cancels.
 * Saving is offered only while isSaveAllowed() holds, by default the intent's saveAllowed flag
 * (true when absent).
 */
public abstract class DocumentSelectionActivity extends DocumentBaseActivity {

	public static final String EXTRA_DOCUMENT_IDS = "com.talbetro.vddocumentcapture.documentIds";
	public static final String EXTRA_SAVE_ALLOWED = "com.talbetro.vddocumentcapture.saveAllowed";

	protected List<String> documentIds = new ArrayList<>();
	protected boolean saveAllowed;

	public DocumentSelectionActivity() {
		this.addActivityLifecycleListener(new ActivityLifecycleAdapter() {
			@Override
			public void onCreated(DasActivity activity, Bundle savedInstanceState) {
				populateViews();
			}
		});
	}

	public boolean isSaveAllowed() {
		return saveAllowed;
	}

	public void populateViews() {
		Intent intent = getIntent();
		List<String> ids = intent.getStringArrayListExtra(EXTRA_DOCUMENT_IDS);
		if (ids != null) {
			documentIds = ids;
		}
		saveAllowed = intent.getBooleanExtra(EXTRA_SAVE_ALLOWED, true);

		setContentView(R.layout.vd_document_selection);

		StringBuilder builder = new StringBuilder();
		for (String id : documentIds) {
			builder.append(id);
			builder.append("\n");
		}
		TextView documentText = (TextView) findViewById(R.id.vd_document_documents_text_view);
		documentText.setText(builder.toString());

		Button saveButton = (Button) findViewById(R.id.vd_document_save_button);
		saveButton.setEnabled(isSaveAllowed());
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent data = new Intent();
				data.putStringArrayListExtra(EXTRA_DOCUMENT_IDS, new ArrayList<>(documentIds));
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}
}
