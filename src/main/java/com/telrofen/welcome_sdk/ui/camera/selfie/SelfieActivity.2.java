package com.telrofen.welcome_sdk.ui.camera.selfie;

import am0.c_2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import rn0.b_2;

import xv0.a_2;

public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    @Inject
    SelfiePresenter presenter;
    private final b_2<Object> idBlurBus = b_2.f();
    private FaceProcessingUtils.FaceProcessingState idGlareState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    private boolean idBlurFlag;
    private c_2 localizationDisposable;
    private ImageView closeButtonView;
    private Vibrator vibrator;
    private am0.b_2 spoofDisposables;
    private am0.b_2 introDisposables;
    private am0.b_2 themeDisposables;

    OnboardSdkActivitySelfieCircleCameraBinding binding;
    // Key material for the string decoder.
    private static char themeKey;
    private static char recognitionKeyA;
    private static char spoofKeyA;
    private static char recognitionKeyB;

    // Counters stepped throughout the class; some branches depend on their parity.
    private static int decodeCounter;
    private static int decodeSeed;
    private static int spoofCounter;
    private static int idGlareCounter;

    // Decodes an encoded string two chars at a time, 16 rounds per block. The round function
    // and the cursor step are resolved reflectively and cached.
    private static void decipher(String encoded, int length, Object[] out) {
        try {
            int step = decodeSeed;
            decodeCounter = (step + 107) % 128;
            Object source;
            if (encoded != null) {
                step += 83;
                decodeCounter = step % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] pair = new char[2];
            blocks:
            while (true) {
                int index = cursor.position;
                if (index >= input.length) {
                    break;
                }
                pair[0] = input[index];
                index++;
                pair[1] = input[index];
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        decodeCounter = (decodeSeed + 33) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        int mixed = left + sum ^ (left << 4) + (char) (int) (recognitionKeyB ^ 0x1fb2fb6080829335L);
                        int shifted = left >>> 5;
                        char key = spoofKeyA;
                        Object[] args;
                        Map cache;
                        Object method;
                        try {
                            args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            cache = CommonConfigBuilder.methodCache;
                            method = cache.get(450110991);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char updatedRight;
                        try {
                            if (method == null) {
                                Class owner = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16) + 37, (char) (ExpandableListView.getPackedPositionGroup(0L) + 26629),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3085);
                                byte zero = 0;
                                method = owner.getMethod(decodeString(zero, zero, zero), intType, intType, intType, intType);
                                cache.put(450110991, method);
                            }
                            updatedRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        pair[1] = updatedRight;
                        char nextLeft = pair[0];
                        int nextMixed = updatedRight + sum
                                ^ (updatedRight << 4) + (char) (int) (themeKey ^ 0x1fb2fb6080829335L);
                        int nextShifted = updatedRight >>> 5;
                        char nextKey = recognitionKeyA;
                        char updatedLeft;
                        try {
                            Object[] nextArgs = new Object[4];
                            nextArgs[3] = (int) nextKey;
                            nextArgs[2] = nextShifted;
                            nextArgs[1] = nextMixed;
                            nextArgs[0] = (int) nextLeft;
                            Object nextMethod = cache.get(450110991);
                            if (nextMethod == null) {
                                Class owner = (Class) CommonConfigBuilder.resolveClass(Color.rgb(0, 0, 0) + 16777253,
                                        (char) (26629 - KeyEvent.normalizeMetaState(0)),
                                        KeyEvent.getDeadChar(0, 0) + 3085);
                                byte zero = 0;
                                String name = decodeString(zero, zero, zero);
                                Class[] parameterTypes = new Class[4];
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                nextMethod = owner.getMethod(name, parameterTypes);
                                cache.put(450110991, nextMethod);
                            }
                            updatedLeft = (Character) ((Method) nextMethod).invoke(null, nextArgs);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        pair[0] = updatedLeft;
                        sum -= 40503;
                        round++;
                        decodeSeed = (decodeCounter + 41) % 128;
                        continue;
                    }
                    int position = cursor.position;
                    output[position] = pair[0];
                    output[position + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(2107310261);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class owner = (Class) CommonConfigBuilder.resolveClass((fraction > 0.0F ? 1
                                    : fraction == 0.0F ? 0 : -1) + 37,
                                    (char) ((android.os.Process.myPid() >> 22) + 26629),
                                    TextUtils.indexOf("", '0', 0) + 3086);
                            byte zero = 0;
                            method = owner.getMethod(decodeString(zero, (byte) (zero | 6), zero), Object.class, Object.class);
                            cache.put(2107310261, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue blocks;
                    } catch (Throwable t) {
                        error = t;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static Object hasViewTag(Object[] args) {
        if (((View) args[0]).getTag() != null) {
            spoofCounter = (idGlareCounter + 125) % 128;
            return Boolean.TRUE;
        }
        int base = spoofCounter;
        int n = base + 125;
        idGlareCounter = n % 128;
        if ((n % 2 == 0)) {
            throw null;
        }
        return Boolean.FALSE;

    }

    private void showIdBlur() {
        spoofCounter = (idGlareCounter + 35) % 128;
        int blue = Color.blue(0);
        char key = (char) (21141 - Gravity.getAbsoluteGravity(0, 0));
        String s = "";
        Object[] out = new Object[1];
        decodeSegments(blue, s, key, "", "", out);
        String decoded = (String) out[0];
        String intern = decoded.intern();
        a_2.i(intern);
        hideView(binding.hintOverlay);
        idGlareCounter = (spoofCounter + 93) % 128;
    }

    private Unit onRetryProcessing() {
        int step = spoofCounter + 9;
        idGlareCounter = step % 128;
        int parity = step % 2;
        presenter.retryProcessing(true);
        return Unit.INSTANCE;
    }

    private void showIdGlareLayout() {
        int step = idGlareCounter + 73;
        spoofCounter = step % 128;
        int parity = step % 2;
        hideView(binding.hintOverlay);
        binding.cameraFrame.setVisibility(View.VISIBLE);
        binding.resultPanel.setVisibility(View.INVISIBLE);
        showIdBlurCheck();
        idGlareCounter = (spoofCounter + 109) % 128;
    }
    private void setSilhouettes() {
        int base = spoofCounter;
        idGlareCounter = (base + 93) % 128;
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.onboard_sdk_selfie_silhouette_narrow);
        binding.silhouette.setImageDrawable(drawable);
        ImageView imageView = binding.silhouetteOverlay;
        Drawable overlayDrawable = ContextCompat.getDrawable(this, R.drawable.onboard_sdk_selfie_silhouette_overlay_narrow);
        imageView.setImageDrawable(overlayDrawable);
        idGlareCounter = (spoofCounter + 83) % 128;
    }
    private void fadeInLocalization() {
        spoofCounter = (idGlareCounter + 103) % 128;
        binding.silhouetteOverlay.setAlpha(0.0f);
        binding.silhouetteOverlay.setVisibility(View.VISIBLE);
        ImageView imageView = binding.silhouetteOverlay;
        int n = 5 + (android.os.Process.myTid() >> 22);
        String s = "";
        Object[] out = new Object[1];
        decipher(s, n, out);
        String intern = ((String) out[0]).intern();
        float[] alphaValues = new float[2];
        alphaValues[0] = 0.0f;
        alphaValues[1] = 1.0f;
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, intern, alphaValues);
        fadeIn.setDuration(500L);
        fadeIn.start();
        spoofCounter = (idGlareCounter + 97) % 128;
    }
    private void animateOverlay() {
        int n = 24 - TextUtils.indexOf("", "", 0, 0);
        String s = "";
        Object[] out = new Object[1];
        decipher(s, n, out);
        String decoded = (String) out[0];
        String intern = decoded.intern();
        a_2.d(intern);
        Context context = getApplicationContext();
        Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.onboard_sdk_slide_up_overshoot);
        Context scaleInContext = getApplicationContext();
        Animation scaleIn = AnimationUtils.loadAnimation(scaleInContext, R.anim.onboard_sdk_scale_in);
        SelfieActivity selfieActivity = this;
        Animation.AnimationListener slideUpListener = new Animation.AnimationListener() {
            private static int counterA = 1;
            private static int counterB;

            @Override  // android.view.animation.Animation$AnimationListener
            public void onAnimationEnd(Animation animation) {
                int n = counterB;
                counterA = (n + 121) % 128;
                selfieActivity.binding.popInView.startAnimation(scaleIn);
                selfieActivity.binding.popInView.setVisibility(View.VISIBLE);
                counterA = (counterB + 19) % 128;
            }

            @Override  // android.view.animation.Animation$AnimationListener
            public void onAnimationRepeat(Animation animation) {
                int n = counterA + 99;
                counterB = n % 128;
                if ((n % 2 != 0)) {
                    throw null;
                }
            }

            @Override  // android.view.animation.Animation$AnimationListener
            public void onAnimationStart(Animation animation) {
                counterB = (counterA + 105) % 128;
            }
        };
        slideUp.setAnimationListener(slideUpListener);
        binding.captureButton.startAnimation(slideUp);
        binding.captureButton.setVisibility(View.VISIBLE);
        spoofCounter = (idGlareCounter + 29) % 128;
    }
    private void showRecognitionUi() {
        spoofCounter = (idGlareCounter + 83) % 128;
        binding.guideContainer.setVisibility(View.VISIBLE);
        overlayView.setVisibility(View.VISIBLE);
        binding.silhouette.setVisibility(View.VISIBLE);
        binding.cameraFrame.setVisibility(View.VISIBLE);
        binding.resultPanel.setVisibility(View.INVISIBLE);
        binding.recognitionLabel.setVisibility(View.INVISIBLE);
        binding.statusIcon.setVisibility(View.INVISIBLE);
        hideView(binding.hintOverlay);
        binding.messageText.setText(this.getIntroText());
        showIdBlurCheck();
        spoofCounter = (idGlareCounter + 41) % 128;
    }

    private void scheduleAccessibilityFocus() {
        idGlareCounter = (spoofCounter + 27) % 128;
        boolean talkBackActive = this.isAccessibilityTalkBackActive();
        if (talkBackActive) {
            idGlareCounter = (spoofCounter + 95) % 128;
            if (!presenter.isManualCaptureMode()) {
                return;
            }
            if (!binding.captureButton.isAccessibilityFocused()) {
                spoofCounter = (idGlareCounter + 39) % 128;
                // 8: AccessibilityEvent.TYPE_VIEW_FOCUSED
                binding.captureButton.sendAccessibilityEvent(8);
            }
            SelfieActivity selfieActivity = this;
            Runnable focusAction = () -> selfieActivity.onAccessibilityFocus();
            new Handler().postDelayed(focusAction, 3000L);
        }
    }
    private void hideSpoofHint() {
        int step = idGlareCounter + 87;
        spoofCounter = step % 128;
        int parity = step % 2;
        binding.guideContainer.setVisibility(View.INVISIBLE);
        binding.messageText.setText(this.getIntroText());
    }

    private void checkSpoofStep(View view) {
        int step = spoofCounter + 37;
        idGlareCounter = step % 128;
        int parity = step % 2;
        this.updateSpoofState();
        if (parity == 0) {
            throw null;
        }
        int nextStep = spoofCounter + 109;
        idGlareCounter = nextStep % 128;
        if ((nextStep % 2 == 0)) {
            int unused = 87 / 0;
        }
    }

    private void showSpoofStep() {
        spoofCounter = (idGlareCounter + 93) % 128;
        overlayView.setVisibility(View.INVISIBLE);
        fadeInText(binding.messageText, this.getIntroText(), R.color.onboard_sdk_TextColorDefault, true);
        if (presenter.getMode() == SelfieScan.Mode.ENROLL) {
            SelfieActivity selfieActivity = this;
            themeDisposables.b(presenter.getIdealCaptureEnvironmentTestSingle().P(qn0.a_2.c())
                    .N(integer -> selfieActivity.onIdealCaptureEnvironmentResult(integer), a_2::g));
            return;
        }
        presenter.onIdealCaptureEnvironmentFound();
        idGlareCounter = (spoofCounter + 23) % 128;
    }
    private void startThemeAnimation() {
        spoofCounter = (idGlareCounter + 1) % 128;
        SelfieActivity selfieActivity = this;
        ((Animator) dispatchCall(new Object[]{this, true, (Runnable) () -> selfieActivity.resetIdGlare(), (Runnable) () -> selfieActivity.resetSpoof()}, 1393295299, -1393295286, System.identityHashCode(this))).start();
        int step = spoofCounter + 5;
        idGlareCounter = step % 128;
        if ((step % 2 == 0)) {
            throw null;
        }
    }
}
