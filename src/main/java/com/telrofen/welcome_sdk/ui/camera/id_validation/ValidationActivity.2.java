package com.telrofen.welcome_sdk.ui.camera.id_validation;
import android.app.ActivityOptions;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;

import java.lang.reflect.Method;
import java.util.Map;

import xv0.a_2;

/**
 * Validation screen that implements ValidationContract.View; every cursor field below is kept in
 * 0..127 by its "% 128" updates.
 */
public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    private static int encodedKey;
    private static int[] encodedInts;
    // Opaque control-flow counters.
    private static int flowNextCursor;
    private static int flowCursor;
    private static int cursor;
    private static int altCursor;
    private ImageView sharedImage;
    private TextView titleText;
    private ViewGroup introContainer;
    private LinearLayout exitConfirmPanel;
    private FrameLayout contentFrame;
    private ProgressBar progressBar;
    FrameLayout overlayFrame;
    Button actionButton;
    private ImageView logoImage;
    private Button recognitionButton;
    private View spoofView;
    TextView messageText;

    @NonNull
    private static cm0.a_2 createSpoofAction() {
        // Example: altCursor 127 gives (127 + 1) % 128 = 0, so the counter wraps rather than
        // growing.
        cursor = (altCursor + 1) % 128;
        // Building the action does not run it; onSpoofStep runs only when the returned action is
        // invoked.
        cm0.a_2 action = () -> onSpoofStep();
        int next = cursor + 105;
        altCursor = next % 128;
        if (next % 2 == 0) {
            int unused = 64 / 0;
        }
        return action;
    }

    private void focusManualCaptureButton() {
        // Acts only when TalkBack is on and capture is manual; otherwise neither the focus event
        // nor the delayed step happens.
        if (isAccessibilityTalkBackActive()) {
            altCursor = (cursor + 35) % 128;
            if (captureSettings.isManualCaptureMode()) {
                // The focus event is sent only when the button lacks accessibility focus, but the
                // delayed recognition step is posted either way.
                if (!actionButton.isAccessibilityFocused()) {
                    altCursor = (cursor + 67) % 128;
                    // 8 = AccessibilityEvent.TYPE_VIEW_FOCUSED
                    actionButton.sendAccessibilityEvent(8);
                    cursor = (altCursor + 41) % 128;
                }
                ValidationActivity activity = this;
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one; the step fires after 3000 ms.
                new Handler().postDelayed(() -> activity.onRecognitionStep(), 3000L);
            }
        }
    }

    @NonNull
    private Runnable createIdBlurRunnable() {
        altCursor = (cursor + 85) % 128;
        ValidationActivity activity = this;
        // The runnable calls onIdBlurStep on this activity only when it is run.
        Runnable runnable = () -> activity.onIdBlurStep();
        cursor = (altCursor + 21) % 128;
        return runnable;
    }

    @NonNull
    private Runnable createDispatchedRunnable() {
        return (Runnable) dispatch(new Object[]{this}, 1483324226, -1483324216, System.identityHashCode(this));
    }

    /**
     * The decoded string goes to a_2.d before any animation starts; the message fades in only
     * after the button's slide-up ends.
     */
    private void startEntryAnimation() {
        int[] p0 = {-967125944, 1228381065, 976389424, 2059594372, 1920131474, -365162964, 1645937265, -921830514,
                -407225303, -1980668065, -2025398365, -412091797};
        // Any touch slop below 256 shifts to 0, so the length is 24.
        int textLength = 24 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] out1 = new Object[1];
        // p0 holds 12 ints, and each int yields 2 chars, so 24 chars is the whole decoded buffer.
        decodeIntArrayToString(p0, textLength, out1);
        a_2.d(((String) out1[0]).intern());
        final Animation slideUp =
                AnimationUtils.loadAnimation(getApplicationContext(), com.telrofen.welcome_sdk.R.anim.onboard_sdk_slide_up_overshoot);
        final Animation fadeIn =
                AnimationUtils.loadAnimation(getApplicationContext(), com.telrofen.welcome_sdk.R.anim.onboard_sdk_scale_in);
        final ValidationActivity activity = this;
        // Showing messageText from onAnimationEnd keeps it hidden until the button has finished
        // sliding up.
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            private static int flowCursor2 = 1;
            private static int flowNextCursor2;

            @Override
            public void onAnimationEnd(Animation animation) {
                int next = flowNextCursor2 + 31;
                flowCursor2 = next % 128;
                int parity = next % 2;
                activity.messageText.startAnimation(fadeIn);
                activity.messageText.setVisibility(View.VISIBLE);
                flowNextCursor2 = (flowCursor2 + 111) % 128;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                flowCursor2 = (flowNextCursor2 + 93) % 128;
            }

            @Override
            public void onAnimationStart(Animation animation) {
                flowNextCursor2 = (flowCursor2 + 49) % 128;
            }
        });
        actionButton.startAnimation(slideUp);
        // The button, and the overlay just after, become visible as the slide-up starts.
        actionButton.setVisibility(View.VISIBLE);
        setOverlayVisible(true);
        int next = altCursor + 29;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private void updateMessageText(TextView textView, int i) {
        dispatch(new Object[]{this, textView, Integer.valueOf(i)}, 469047712, -469047696, i);
    }

    private Bundle buildTransitionBundle() {
        altCursor = (cursor + 19) % 128;
        ImageView imageView = this.sharedImage;
        // getMirror('0') returns '0' (48), so start is 198; Color.blue(0) is 0, so count is 23;
        // group 0 of position 0L makes seed 56418.
        int start = AndroidCharacter.getMirror('0') + 150;
        int count = Color.blue(0) + 23;
        char seed = (char) (56418 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] out = new Object[1];
        decodeChars(start, count, seed, out);
        // The decoded text is the shared-element transition name tied to sharedImage.
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(this, imageView,
                ((String) out[0]).intern()).toBundle();
        altCursor = (cursor + 99) % 128;
        return bundle;
    }

    // Decodes a string packed into pairs of ints; the result is stored in out[0].
    private static void decodeIntArrayToString(int[] data, int len, Object[] out) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] data2 = new char[data.length * 2];
            int[] key = ValidationActivity.encodedInts;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // Each key entry is passed through a reflected static int-to-int method before
                // use.
                if (key != null) {
                    int length = key.length;
                    int[] unmasked = new int[length];
                    for (int k = 0; k < length; k++) {
                        int masked = key[k];
                        int intValue;
                        try {
                            Object[] args = {masked};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // The Method is cached under a fixed key, so the class and method are
                            // resolved only on the first use.
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.findClass(TextUtils.getCapsMode("", 0, 0) + 51,
                                        (char) TextUtils.indexOf("", ""), KeyEvent.normalizeMetaState(0) + 746);
                                byte zero = (byte) 0;
                                method = type.getMethod(decodeString((byte) 32, zero, (byte) zero), intType);
                                methodCache.put(-676345893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Any reflection failure leaves the labelled block and is rethrown
                            // below.
                            break decode;
                        }
                        unmasked[k] = intValue;
                    }
                    key = unmasked;
                }
                int length = key.length;
                int[] roundKeys = new int[length];
                // The same encodedInts array is unmasked again; roundKeys takes its first
                // key.length entries.
                int[] source = ValidationActivity.encodedInts;
                if (source != null) {
                    int tick = flowCursor + 13;
                    flowNextCursor = tick % 128;
                    int sourceLength;
                    int[] unmasked;
                    if (tick % 2 != 0) {
                        sourceLength = source.length;
                        unmasked = new int[sourceLength];
                    } else {
                        sourceLength = source.length;
                        unmasked = new int[sourceLength];
                    }
                    for (int k = 0; k < sourceLength; k++) {
                        int masked = source[k];
                        int intValue;
                        try {
                            Object[] args = {masked};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                // For a thread time of 0 or more and any priority in -20..19,
                                // these arguments come to 51, 0 and 746.
                                Class type = (Class) CommonConfigBuilder.findClass(52
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (char) View.getDefaultSize(0, 0),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 746);
                                byte zero = (byte) 0;
                                method = type.getMethod(decodeString((byte) 32, zero, (byte) zero), intType);
                                methodCache.put(-676345893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        unmasked[k] = intValue;
                    }
                    source = unmasked;
                }
                System.arraycopy(source, 0, roundKeys, 0, length);
                state.round = 0;
                // Each pass handles one 64-bit block: left from data[i], right from data[i + 1].
                rounds: while (true) {
                    int index = state.round;
                    if (index < data.length) {
                        int word = data[index];
                        char leftHigh = block[0] = (char) (word >> 16);
                        char leftLow = block[1] = (char) word;
                        char rightHigh = block[2] = (char) (data[index + 1] >> 16);
                        index++;
                        char rightLow = block[3] = (char) data[index];
                        state.left = (leftHigh << 16) + leftLow;
                        state.right = (rightHigh << 16) + rightLow;
                        BlockCipherState.expandKey(roundKeys);
                        // 16 rounds, each XORing left with roundKeys[r], mixing it, combining
                        // through the reflected call and swapping halves; with entries 16 and 17
                        // used after, roundKeys needs at least 18 entries.
                        for (int r = 0; r < 16; r++) {
                            int mixed = BlockCipherState.mix(state.left ^= roundKeys[r]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1309309778);
                                if (method == null) {
                                    int classId = 50 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class type = (Class) CommonConfigBuilder.findClass(classId,
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            794 - AndroidCharacter.getMirror('0'));
                                    byte zero = (byte) 0;
                                    method = type.getMethod(decodeString((byte) 35, zero, (byte) zero), Object.class,
                                            intType, Object.class, Object.class);
                                    methodCache.put(-1309309778, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // The last swap is undone before the final XORs with roundKeys[16] and
                        // roundKeys[17].
                        int left = state.left;
                        int right = state.left = state.right;
                        state.right = left;
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlockCipherState.expandKey(roundKeys);
                        int position = state.round;
                        // The four output chars go to position * 2 onward, so position * 2 + 3
                        // must stay below data.length * 2.
                        data2[position * 2] = block[0];
                        data2[position * 2 + 1] = block[1];
                        data2[position * 2 + 2] = block[2];
                        data2[position * 2 + 3] = block[3];
                        // Nothing else in this loop changes state.round, so the loop relies on
                        // this reflected call to move toward data.length.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1770567972);
                            if (method == null) {
                                int classId = 50 - View.resolveSizeAndState(0, 0, 0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) CommonConfigBuilder.findClass(classId,
                                        (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1), -16773999 - Color.rgb(0, 0, 0));
                                byte seed = (byte) (encodedKey >>> 1);
                                byte zero = (byte) 0;
                                method = type.getMethod(decodeString(seed, zero, (byte) zero), Object.class, Object.class);
                                methodCache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Only the first len chars become the result.
                    String result = new String(data2, 0, len);
                    int tick = flowNextCursor + 105;
                    flowCursor = tick % 128;
                    if (tick % 2 == 0) {
                        throw null;
                    }
                    out[0] = result;
                    return;
                }
            }
            // Method.invoke wraps exceptions in InvocationTargetException, so the underlying cause
            // is rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
}
