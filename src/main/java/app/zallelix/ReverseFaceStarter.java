/*
 * Posted with a delay when capture moves to the reverse face. It clears the overlay for that face,
 * shows the reverse stencil when exactly one candidate document remains, and restarts the timed
 * search cycle on the shared fragment.
 */
package app.zallelix;

import com.talbetro.vddocumentcapture.document.DocumentFace;

public class ReverseFaceStarter implements Runnable {

    private final SydeVioFragment fragment;

    public ReverseFaceStarter(SydeVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.clearOverlay();
        fragment.overlayController.setMessageText(null);
        fragment.overlayController.setMessage(fragment.reverseNotFoundText);

        if (fragment.documentsList.size() == 1) {
            fragment.overlayController.loadStencilForDocument(fragment.documentsList.get(0), DocumentFace.REVERSE, fragment.documentRect, fragment.getResourcesDatabase());
        }

        fragment.scheduleRestart();
    }
}
