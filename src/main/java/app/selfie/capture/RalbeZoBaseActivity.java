/*
 * An abstract selfie-capture screen that shows one of two fragments in a single container and
 * relays their broadcast results outward as new intents. A lifecycle listener drives it. On create
 * it sets the layout, reads two configuration flags and builds the receiver. On resume it keeps
 * the screen on, enables NFC reader mode, registers the receiver and restores the fragment named
 * by the view model's current action. Pause unregisters the receiver and destroy drops it. The
 * current action is shared state read on resume and back press, and subclasses supply the display
 * orientation.
 */
package app.selfie.capture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.display.ScreenOrientation;
import app.lifecycle2.BaseActivity2;
import app.lifecycle2.LifecycleAdapter;
import app.logging4.Logger2.LogTag;
import app.logging4.Loggers;
import app.config2.BaseConfiguration;
import app.selfie.ui.Layouts;
import app.selfie.ui.ViewIds;
import app.selfie.ui2.RalbeZoFragment;
import app.selfie.ui2.SelfieCheckFragment;

import com.talbetro.vdphotoselfiecapture.model.VDPhotoSelfieViewModel;
import com.zenratro.config.PropertyNameNotFoundException;

import facedetection2.TokenSerializer;

import java.util.Arrays;

import log.Logger2;

public abstract class RalbeZoBaseActivity extends RalbeZoScreen {
    public static final String TAG = "b";
    /**
     * Both flags stay false if the livephoto lookup throws. If only showselfie is missing,
     * livePhotoEnabled keeps the value it read.
     */
    public boolean livePhotoEnabled = false;
    /**
     * Created in setUpView, registered in resumeCapture, unregistered in stopCapture and set to
     * null on destroy, so registration relies on onCreated having run first.
     */
    public BroadcastReceiver frameReceiver;
    public boolean showSelfieEnabled = false;

    public RalbeZoBaseActivity() {
        // A single listener maps each lifecycle event to one private step below; onConfigured
        // re-applies the orientation.
        addListener(new LifecycleAdapter() {
            @Override
            public void onCreated(BaseActivity2 baseActivity2, Bundle savedInstanceState) {
                setUpView();
            }

            @Override
            public void onResumed(BaseActivity2 baseActivity2) {
                resumeCapture();
            }

            @Override
            public void onConfigured(BaseActivity2 baseActivity2, Bundle savedInstanceState) {
                updateOrientation();
            }

            @Override
            public void onDestroyed(BaseActivity2 baseActivity2) {
                clearFrameReceiver();
            }

            @Override
            public void onPaused(BaseActivity2 baseActivity2) {
                stopCapture();
            }
        });
    }

    private BroadcastReceiver createFrameReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String str;
                String str2;
                // Each case turns a fragment-side action into the matching selfieActivity intent.
                // The actions handled here must stay in step with the list in
                // registerFrameReceiver.
                switch (intent.getAction()) {
                    case "com.talbetro.ralbeZo.selfieFragment.finished": {
                        // A missing extra counts as true. The value is forwarded unchanged to
                        // sendFinished after the view model's current action is cleared.
                        boolean z = intent.getBooleanExtra("com.talbetro.ralbeZo.selfieFragment.finished", true);
                        clearCurrentAction();
                        sendFinished(z);
                        return;
                    }
                    case "com.talbetro.ralbeZo.forceStop":
                        finish();
                        return;
                    case "com.talbetro.ralbeZo.selfieFragment.frameCaptured":
                        // With showselfie on, captured results are not forwarded here and the
                        // check fragment is shown instead. The results are sent later from the
                        // view model, when showSelfieFragment.finished arrives with true.
                        if (showSelfieEnabled) {
                            showLivePhotoFragment();
                            return;
                        }
                        String str3 = intent.getStringExtra("com.talbetro.ralbeZo.selfieFragment.frameCaptured.selfie");
                        String str4 = intent.getStringExtra("com.talbetro.ralbeZo.selfieFragment.frameCaptured.face");
                        sendFrameCaptured(str3, str4);
                        return;
                    case "com.talbetro.ralbeZo.selfieFragment.challengeCaptured":
                        if (showSelfieEnabled) {
                            showLivePhotoFragment();
                            return;
                        }
                        str2 = intent.getStringExtra("com.talbetro.ralbeZo.selfieFragment.challengeCaptured.video");
                        str = intent.getStringExtra("com.talbetro.ralbeZo.selfieFragment.challengeCaptured.vtt");
                        sendChallengeCaptured(str2, str);
                        return;
                    // A true extra means the shown selfie was accepted. Example: with livephoto
                    // on, a video path and a non-null token, it sends challengeCaptured then
                    // photoCaptured. If the video or the token is missing but a frame image
                    // exists, it sends frameCaptured then photoCaptured. If the frame image is
                    // also null, it sends only the finish. With livephoto off, it sends
                    // photoCaptured alone.
                    case "com.talbetro.ralbeZo.showSelfieFragment.finished": {
                        boolean z = intent.getBooleanExtra("com.talbetro.ralbeZo.showSelfieFragment.finished", true);
                        if (z) {
                            clearCurrentAction();
                            String challengeVideoPath = ((VDPhotoSelfieViewModel) viewModel).getChallengeVideoPath();
                            String challengeToken = null;
                            // The token is serialized to JSON only when present, so a null token
                            // leaves challengeToken null and selects the frame branch below.
                            if (((VDPhotoSelfieViewModel) viewModel).getChallengeToken() != null) {
                                challengeToken = TokenSerializer.toJson(((VDPhotoSelfieViewModel) viewModel).getChallengeToken());
                            }
                            String frontImg = ((VDPhotoSelfieViewModel) viewModel).getFrameImagePath();
                            if (livePhotoEnabled) {
                                if (challengeVideoPath == null || challengeToken == null) {
                                    if (frontImg != null) {
                                        sendFrameCaptured(((VDPhotoSelfieViewModel) viewModel).getFrameImagePath(), ((VDPhotoSelfieViewModel) viewModel).getCroppedFrameImagePath());
                                        sendPhotoCaptured(((VDPhotoSelfieViewModel) viewModel).getFullImagePath(), ((VDPhotoSelfieViewModel) viewModel).getCroppedFullImagePath());
                                    }
                                } else {
                                    sendChallengeCaptured(challengeVideoPath, challengeToken);
                                    sendPhotoCaptured(((VDPhotoSelfieViewModel) viewModel).getFullImagePath(), ((VDPhotoSelfieViewModel) viewModel).getCroppedFullImagePath());
                                }
                            } else {
                                sendPhotoCaptured(((VDPhotoSelfieViewModel) viewModel).getFullImagePath(), ((VDPhotoSelfieViewModel) viewModel).getCroppedFullImagePath());
                            }
                            sendFinished(z);
                            return;
                        }
                        // A false extra means retake: the selfie fragment is shown again and, in
                        // live-photo mode, the repetition is reported outward.
                        showSelfieFragment();
                        if (livePhotoEnabled) {
                            sendChallengeRepeated();
                        }
                        return;
                    }
                    case "com.talbetro.ralbeZo.selfieFragment.photoCaptured":
                        if (showSelfieEnabled) {
                            showLivePhotoFragment();
                            return;
                        }
                        // Here str holds the selfie path and str2 the face path, the reverse of
                        // their roles in the challenge case; sendPhotoCaptured takes them in that
                        // order.
                        str = intent.getStringExtra("com.talbetro.ralbeZo.selfieFragment.photoCaptured.selfie");
                        str2 = intent.getStringExtra("com.talbetro.ralbeZo.selfieFragment.photoCaptured.face");
                        sendPhotoCaptured(str, str2);
                        return;
                    case "com.talbetro.ralbeZo.selfieFragment.challengeRepeated":
                        sendChallengeRepeated();
                        return;
                    default:
                        return;
                }
            }
        };
    }

    private void setUpView() {
        BaseConfiguration baseConfiguration = this.getConfiguration();

        // The layout is set before the receiver is built. The receiver reads the flag fields
        // through the activity on each broadcast rather than copying them now.
        setContentView(Layouts.selfieCapture);

        try {
            this.livePhotoEnabled = baseConfiguration.getBoolean("livephoto");
            this.showSelfieEnabled = this.getConfiguration().getBoolean("showselfie");
        } catch (PropertyNameNotFoundException exception) {
            Logger2.e(TAG, exception);
        }

        this.frameReceiver = this.createFrameReceiver();
    }

    private void clearFrameReceiver() {
        this.frameReceiver = null;
    }

    private void stopCapture() {
        // Mirrors resumeCapture: the receiver is unregistered and keep-screen-on is cleared, so
        // broadcasts sent while paused are not handled here.
        this.unregisterTrackedReceiver(this.frameReceiver);
        this.clearKeepScreenOn();
    }

    private void resumeCapture() {
        this.keepScreenOn();
        this.enableNfcReaderMode();
        this.registerFrameReceiver();
        // Restores the screen from the view model. A null action or RalbeZoFragment shows the
        // selfie fragment, SelfieCheckFragment shows the check fragment, and any other class
        // leaves the container untouched.
        Class currentAction = ((VDPhotoSelfieViewModel) this.viewModel).getCurrentAction();
        if (currentAction != null && !currentAction.equals(RalbeZoFragment.class)) {
            if (currentAction.equals(SelfieCheckFragment.class)) {
                this.showLivePhotoFragment();
            }
        } else {
            this.showSelfieFragment();
        }
    }

    public final void updateOrientation() {
        // The subclass's orientation is stored in the view model and locked on the activity. The
        // values 1 and 0 are Android's portrait and landscape request values, so anything other
        // than PORTRAIT locks landscape.
        ScreenOrientation screenOrientation = this.getDisplayOrientation();
        this.viewModel.setDisplayOrientation(screenOrientation);
        if (screenOrientation == ScreenOrientation.PORTRAIT) {
            this.setRequestedOrientation(1);
        } else {
            this.setRequestedOrientation(0);
        }
    }

    public final void sendChallengeCaptured(String viewSandboxPath, String maskPath) {
        // The extras reuse the video and vtt suffixes of the incoming challengeCaptured action,
        // but under the selfieActivity prefix.
        Intent intent = new Intent("com.talbetro.ralbeZo.selfieActivity.challengeCaptured");
        intent.putExtra("com.talbetro.ralbeZo.selfieActivity.challengeCaptured.video", viewSandboxPath);
        intent.putExtra("com.talbetro.ralbeZo.selfieActivity.challengeCaptured.vtt", maskPath);
        this.startWithoutCallback(intent);
    }

    public final void sendFrameCaptured(String frameSandboxPath, String faceSandboxPath) {
        Intent intent = new Intent("com.talbetro.ralbeZo.selfieActivity.frameCaptured");
        intent.putExtra("com.talbetro.ralbeZo.selfieActivity.frameCaptured.selfie", frameSandboxPath);
        intent.putExtra("com.talbetro.ralbeZo.selfieActivity.frameCaptured.face", faceSandboxPath);
        this.startWithoutCallback(intent);
    }

    public final void sendPhotoCaptured(String photoSandboxPath, String phototMaskPath) {
        Intent intent = new Intent("com.talbetro.ralbeZo.selfieActivity.photoCaptured");
        intent.putExtra("com.talbetro.ralbeZo.selfieActivity.photoCaptured.selfie", photoSandboxPath);
        intent.putExtra("com.talbetro.ralbeZo.selfieActivity.photoCaptured.face", phototMaskPath);
        this.startWithoutCallback(intent);
    }

    public final void sendChallengeRepeated() {
        Intent intent = new Intent("com.talbetro.ralbeZo.selfieActivity.challengeRepeated");
        this.startWithoutCallback(intent);
    }

    /**
     * Unlike the other senders, this one passes a callback that finishes the activity, so every
     * path that reports finishing also closes the screen once startWithCallback runs it.
     */
    public final void sendFinished(boolean closed) {
        Intent intent = new Intent("com.talbetro.ralbeZo.selfieActivity.finished");
        intent.putExtra("com.talbetro.ralbeZo.selfieActivity.finished", closed);
        this.startWithCallback(intent, new Runnable() {
            @Override
            public void run() {
                RalbeZoBaseActivity.this.finish();
            }
        });
    }

    public final void clearCurrentAction() {
        ((VDPhotoSelfieViewModel) this.viewModel).setCurrentAction(null);
    }

    public final void registerFrameReceiver() {
        // Seven actions, one for each case in the receiver's switch. A new action must be added in
        // both places, or it is not registered here.
        this.registerReceiverForActions(this.frameReceiver, Arrays.asList(new String[]{"com.talbetro.ralbeZo.forceStop", "com.talbetro.ralbeZo.selfieFragment.challengeCaptured", "com.talbetro.ralbeZo.selfieFragment.challengeRepeated", "com.talbetro.ralbeZo.selfieFragment.frameCaptured", "com.talbetro.ralbeZo.selfieFragment.photoCaptured", "com.talbetro.ralbeZo.selfieFragment.finished", "com.talbetro.ralbeZo.showSelfieFragment.finished"}));
    }

    public void showSelfieFragment() {
        // this Runnable ensures Fragment replacement will occur in the main Thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The current action is set before the transaction, so a resume during the switch
                // restores this fragment. An already shown RalbeZoFragment is replaced by a fresh
                // instance; in every other case showFragment is used.
                RalbeZoFragment ralbeZoFragment = new RalbeZoFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                int viewPortId = ViewIds.fragmentContainer;
                Fragment currentFragment = fragmentManager.findFragmentById(viewPortId);

                ((VDPhotoSelfieViewModel) viewModel).setCurrentAction(RalbeZoFragment.class);

                if (currentFragment != null && currentFragment.getClass() == RalbeZoFragment.class) {
                    fragmentManager.beginTransaction().replace(viewPortId, ralbeZoFragment).commit();
                } else {
                    showFragment(viewPortId, ralbeZoFragment);
                }
            }
        });
    }

    public void showLivePhotoFragment() {
        // this Runnable ensures Fragment replacement will occur in the main Thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SelfieCheckFragment selfieCheckFragment = new SelfieCheckFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                int viewPortId = ViewIds.fragmentContainer;
                Fragment currentFragment = fragmentManager.findFragmentById(viewPortId);

                ((VDPhotoSelfieViewModel) viewModel).setCurrentAction(SelfieCheckFragment.class);

                // An already shown check fragment is kept rather than replaced, unlike in
                // showSelfieFragment, so repeated captured broadcasts do not rebuild it.
                if (currentFragment != null && currentFragment.getClass() == SelfieCheckFragment.class) {
                    return;
                }

                showFragment(viewPortId, selfieCheckFragment);
            }
        });
    }

    public final void notifyFragmentBackPressed() {
        // Analysis is disabled only when the view model and the container both show the selfie
        // fragment as current.
        if (((VDPhotoSelfieViewModel) viewModel).getCurrentAction() == RalbeZoFragment.class) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment screen = fragmentManager.findFragmentById(ViewIds.fragmentContainer);

            if ((screen != null) && (screen.getClass() == RalbeZoFragment.class)) {
                ((RalbeZoFragment) screen).disableAnalysis();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Nothing happens when the back stack cannot be popped. Example: with two entries, one pop
        // leaves one, so an intent with the showSelfieFragment.finished action and a false extra
        // is started, which the receiver treats as a retake. With one entry, the pop leaves zero
        // and sendFinished(false) closes the screen.
        notifyFragmentBackPressed();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.popBackStackImmediate()) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                Loggers.logTag(LogTag.REPEAT, "repeat");
                Intent intent = new Intent("com.talbetro.ralbeZo.showSelfieFragment.finished");
                intent.putExtra("com.talbetro.ralbeZo.showSelfieFragment.finished", false);
                this.startWithoutCallback(intent);
            } else {
                Loggers.logTag(LogTag.CLOSE, "ON_BACK_PRESSED");
                sendFinished(false);
            }
        }
    }

    /**
     * Read by updateOrientation on each configuration event.
     */
    public abstract ScreenOrientation getDisplayOrientation();
}
