/*
 * Fixes the configuration and view-model types for document screens and locks the screen to
 * portrait or landscape, as chosen by the subclass's getRequiredOrientation. The constructor
 * registers an OrientationListener that applies the lock on onConfigured and again on each
 * onResumed, also writing the orientation to the view model.
 */
package app.sydevio.ui;

import android.os.Bundle;

import app.display.ScreenOrientation;
import app.lifecycle2.BaseActivity2;
import app.lifecycle2.LifecycleAdapter;

import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration;
import com.talbetro.vddocumentcapture.model.DocumentClassificationViewModel;

public abstract class DocumentClassificationBaseActivity extends BaseActivity2<VDDocumentConfiguration, DocumentClassificationViewModel> {

    private class OrientationListener extends LifecycleAdapter {
        private OrientationListener() {
        }

        public void onConfigured(BaseActivity2 baseActivity2, Bundle bundle) {
            DocumentClassificationBaseActivity.reapplyOrientation(DocumentClassificationBaseActivity.this);
        }

        public void onResumed(BaseActivity2 baseActivity2) {
            DocumentClassificationBaseActivity.reapplyOrientation(DocumentClassificationBaseActivity.this);
        }
    }

    public abstract ScreenOrientation getRequiredOrientation();

    /**
     * Runs before any subclass constructor, so this listener is registered first and its callbacks
     * run before those of listeners that subclasses add.
     */
    public DocumentClassificationBaseActivity() {
        addListener(new OrientationListener());
    }

    @Override // app.lifecycle2.BaseActivity2
    public Class<VDDocumentConfiguration> configurationClass() {
        return VDDocumentConfiguration.class;
    }

    @Override // app.lifecycle2.BaseActivity2
    public Class<DocumentClassificationViewModel> viewModelClass() {
        return DocumentClassificationViewModel.class;
    }

    /**
     * Needs the view model, so it only works after initViewModel, which the onConfigured timing
     * ensures. PORTRAIT locks with 1; any other value locks landscape with 0.
     */
    public final void applyOrientation() {
        ScreenOrientation requiredOrientation = getRequiredOrientation();
        this.viewModel.setDisplayOrientation(requiredOrientation);
        if (requiredOrientation == ScreenOrientation.PORTRAIT) {
            setRequestedOrientation(1);
            return;
        }
        setRequestedOrientation(0);
    }

    public static void reapplyOrientation(DocumentClassificationBaseActivity activity) {
        activity.applyOrientation();
    }
}
