/*
 * Help screen for document capture that shows configured help text and a list of document names
 * passed in the launch intent. launchHelp picks the portrait or landscape subclass from the
 * screenorientation property, copies the names into an extra and starts it with the configuration.
 * populateHelpScreen runs from onCreated to fill the layout and make the close button finish the
 * activity.
 */
package app.sydevio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.capture.DocumentOverlay;
import app.config2.BaseConfiguration;
import app.display.ScreenOrientation;
import app.sydevio.LayoutIds;
import app.sydevio.Layouts;
import app.lifecycle2.BaseActivity2;
import app.lifecycle2.LifecycleAdapter;
import app.logging.Logger2;

import com.talbetro.vddocumentcapture.activities.LandscapeHelpActivity;
import com.talbetro.vddocumentcapture.activities.PortraitHelpActivity;
import com.zenratro.config.InvalidDisplayOrientationException;
import com.zenratro.config.PropertyNameNotFoundException;

import java.util.ArrayList;
import java.util.List;

public abstract class HelpActivity extends DocumentClassificationBaseActivity {
    
    /**
     * Errors from launchHelp are logged under DocumentOverlay's simple name, not this class's.
     */
    public static final String logTag3 = DocumentOverlay.class.getSimpleName();

    public HelpActivity() {
        addListener(new LifecycleAdapter() {
            @Override // app.lifecycle2.LifecycleAdapter
            public void onCreated(BaseActivity2 baseActivity2, Bundle bundle) {
                HelpActivity.this.populateHelpScreen(bundle);
            }
        });
    }

    public static void launchHelp(Context context, BaseConfiguration documentConfiguration, List<String> list) {
        try {
            Class<?> cls = documentConfiguration.getDisplayOrientation("screenorientation") == ScreenOrientation.PORTRAIT ? PortraitHelpActivity.class : LandscapeHelpActivity.class;
            Intent intent = new Intent(context, cls);
            // putStringArrayListExtra takes an ArrayList, so any List is copied into one.
            intent.putStringArrayListExtra("com.zenratro.sydeVio.helpActivity.documents", new ArrayList(list));
            BaseActivity2.startWithConfig(context, intent, documentConfiguration);
        } catch (InvalidDisplayOrientationException | PropertyNameNotFoundException e) {
            Logger2.e(logTag3, e);
        }
    }

    /**
     * Expects the documents extra written by launchHelp and a loaded configuration, which
     * onCreated guarantees.
     */
    public void populateHelpScreen(Bundle bundle) {
        BaseConfiguration configuration = getConfiguration();
        setContentView(Layouts.help);
        TextView textView = (TextView) findViewById(LayoutIds.helpText);
        StringBuilder sb = new StringBuilder();
        // Each document name is followed by an HTML line break. An empty list leaves the documents text
        // empty.
        for (String str : getIntent().getStringArrayListExtra("com.zenratro.sydeVio.helpActivity.documents")) {
            sb.append(str);
            sb.append("<br>");
        }
        try {
            // userHelpText is read as HTML in legacy mode (flag 0). A missing property is logged,
            // and the text view keeps whatever the layout gave it.
            textView.setText(HtmlCompat.fromHtml(configuration.getString("userHelpText"), 0));
        } catch (PropertyNameNotFoundException e) {
            Logger2.e(getClass().getSimpleName(), e);
        }
        ((TextView) findViewById(LayoutIds.documentsText)).setText(HtmlCompat.fromHtml(sb.toString(), 0));
        ((Button) findViewById(LayoutIds.closeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpActivity.this.finish();
            }
        });
    }
}
