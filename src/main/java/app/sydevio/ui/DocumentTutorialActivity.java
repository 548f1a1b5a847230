/*
 * Tutorial screen for document capture. On creation it sets the tutorial layout, builds a receiver
 * that finishes the activity on the stop action, and shows a TutorialFragment. That receiver is
 * registered on each resume and unregistered on each pause through BaseActivity2's
 * tracked-receiver helpers, and the field is dropped on destroy. Going back sends a
 * tutorial-finished intent whose extra is false, passing finish as the callback. launchTutorial
 * chooses the portrait or landscape subclass from the tutorialscreenorientation property.
 */
package app.sydevio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.config2.BaseConfiguration;
import app.display.ScreenOrientation;
import app.sydevio.LayoutIds;
import app.sydevio.Layouts;
import app.zallelix.TutorialFragment;
import app.lifecycle2.BaseActivity2;
import app.lifecycle2.LifecycleAdapter;
import app.logging.Logger2;

import com.talbetro.vddocumentcapture.activities.LandscapeSydeVioTutorialActivity;
import com.talbetro.vddocumentcapture.activities.PortraitSydeVioTutorialActivity;
import com.zenratro.config.InvalidDisplayOrientationException;
import com.zenratro.config.PropertyNameNotFoundException;

public abstract class DocumentTutorialActivity extends DocumentClassificationBaseActivity {
    public static final String logTag2 = "b";
    public BroadcastReceiver stopReceiver;

    public DocumentTutorialActivity() {
        addListener(new LifecycleAdapter() {
            @Override // app.lifecycle2.LifecycleAdapter
            public void onCreated(BaseActivity2 baseActivity2, Bundle bundle) {
                DocumentTutorialActivity.this.initTutorial();
            }

            @Override // app.lifecycle2.LifecycleAdapter
            public void onResumed(BaseActivity2 baseActivity2) {
                DocumentTutorialActivity.registerStopReceiverOf(DocumentTutorialActivity.this);
            }

            @Override // app.lifecycle2.LifecycleAdapter
            public void onPaused(BaseActivity2 baseActivity2) {
                DocumentTutorialActivity.unregisterStopReceiverOf(DocumentTutorialActivity.this);
            }

            @Override // app.lifecycle2.LifecycleAdapter
            public void onDestroyed(BaseActivity2 baseActivity2) {
                DocumentTutorialActivity.this.clearStopReceiver();
            }
        });
    }

    /**
     * Any orientation other than PORTRAIT picks the landscape activity. If the property is missing
     * or invalid, the error is logged and nothing starts.
     */
    public static void launchTutorial(Context context, BaseConfiguration documentConfiguration) {
        try {
            BaseActivity2.startClassWithConfig(context, documentConfiguration.getDisplayOrientation("tutorialscreenorientation") == ScreenOrientation.PORTRAIT ? PortraitSydeVioTutorialActivity.class : LandscapeSydeVioTutorialActivity.class, documentConfiguration);
        } catch (InvalidDisplayOrientationException | PropertyNameNotFoundException e) {
            Logger2.e(logTag2, e);
        }
    }

    public static void unregisterStopReceiverOf(DocumentTutorialActivity activity) {
        activity.unregisterStopReceiver();
    }

    public static void registerStopReceiverOf(DocumentTutorialActivity activity) {
        activity.registerStopReceiver();
    }

    /**
     * Depends on initTutorial having created stopReceiver; onCreated comes before the first
     * onResumed.
     */
    private void registerStopReceiver() {
        registerReceiver(this.stopReceiver, "com.zenratro.sydeVio.stopSdk");
    }

    public final void unregisterStopReceiver() {
        unregisterTrackedReceiver(this.stopReceiver);
    }

    /**
     * finishWithTutorialResult still runs after the default back handling, so the finished
     * broadcast is sent on every back press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithTutorialResult();
    }

    public final void finishWithTutorialResult() {
        Intent intent = new Intent("com.zenratro.sydeVio.documentTutorialFragment.tutorialFinished");
        intent.putExtra("com.zenratro.sydeVio.documentTutorialFragment.tutorialFinished", false);
        startWithCallback(intent, new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                DocumentTutorialActivity.this.finish();
            }
        });
    }

    /**
     * The receiver checks the action itself before finishing, besides being registered for it.
     */
    public final BroadcastReceiver createStopReceiver() {
        return new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.zenratro.sydeVio.stopSdk")) {
                    DocumentTutorialActivity.this.finish();
                }
            }
        };
    }

    public void initTutorial() {
        setContentView(Layouts.tutorial);
        this.stopReceiver = createStopReceiver();
        showFragment(LayoutIds.fragmentContainer, new TutorialFragment());
    }

    /**
     * Runs from onDestroyed; the last onPause has already unregistered the receiver.
     */
    public void clearStopReceiver() {
        this.stopReceiver = null;
    }
}
