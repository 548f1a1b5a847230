package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.commons.utils.OrientationUtils;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity;

import java.lang.reflect.Method;
import java.util.Map;

import logging.Logger2;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    private static int flowCursor;
    private static int flowNextCursor;

    FrameLayout blurOverlay;
    int currentOrientation;
    private FrameLayout containerFrame;

    private Button confirmButton;
    private TextView skipLabel;
    private TextView closeButtonLabel;
    private View spoofOverlay;

    // Logs the validation result and maps a missing payload to -2, a present one to 0.
    private static Object resolveResultCode(Object[] args) {
        BaseValidationPresenter.IdValidationResult result = (BaseValidationPresenter.IdValidationResult) args[0];
        int state = flowCursor + 89;
        flowNextCursor = state % 128;
        Object[] message = new Object[1];
        if (state % 2 == 0) {
            decodeIntArrayToString(new int[]{}, 89 << Color.red(1), message);
        } else {
            decodeIntArrayToString(new int[]{}, Color.red(0) + 34, message);
        }
        Logger2.d(((String) message[0]).intern(), result.payload);
        if (result.payload == null) {
            int nextState = flowCursor + 103;
            flowNextCursor = nextState % 128;
            if (nextState % 2 == 0) {
                int unused = 95 / 0;
                return -2;
            }
            return -2;
        }
        Object[] successMessage = new Object[1];
        decodeIntArrayToString(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 35, successMessage);
        Logger2.d(((String) successMessage[0]).intern());
        return 0;
    }

    private void handleView(Runnable runnable, boolean keepVisible, View view) {
        runAction(runnable, keepVisible);
        if (keepVisible) {
            return;
        }
        flowNextCursor = (flowCursor + 107) % 128;
        spoofOverlay.setVisibility(View.GONE);
        skipLabel.setVisibility(View.GONE);
        toggleMask(false);
        flowNextCursor = (flowCursor + 51) % 128;
    }

    private void bindConfirm(Runnable runnable, boolean keepVisible) {
        flowNextCursor = (flowCursor + 9) % 128;
        toggleMask(true);
        ValidationActivity activity = this;
        confirmButton.setOnClickListener(v -> activity.onConfirmClicked(runnable, keepVisible, v));
        flowCursor = (flowNextCursor + 25) % 128;
    }

    private void openReview(DocumentType documentType) throws Exception {
        int i = flowCursor + 103;
        flowNextCursor = i % 128;
        if (i % 2 == 0) {
            ReviewPhotoActivity.startForResult(this, documentType, buildTransitionBundle());
            throw null;
        }

        ReviewPhotoActivity.startForResult(this, documentType, buildTransitionBundle());
    }

    private static void callDispatch(Long value) throws Exception {
        dispatch(new Object[]{value}, -1092168529, 1092168541, (int) System.currentTimeMillis());
    }

    private void callDispatchInstance(long value) {
        dispatch(new Object[]{this, Long.valueOf(value)}, 1468447160, -1468447141, System.identityHashCode(this));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public class ValidationOrientationEventListener extends OrientationEventListener {

        private static byte[] keyBytes = null; private static int keyOffset;

        private static int stateA;
        private static int stateB;

        private static int indexA;
        private static int indexB;

        private static long secretSeed;
        private ValidationActivity activity;

        static {
            initKeys();
            stateA = 0;
            stateB = 1;
            indexA = 0;
            indexB = 1;
            secretSeed = 209751522594919006L;
        }

        private static String buildLookupName(int first, int second, int count) {
            int current = second * 4 + 105;
            int multipliedCount = count * 2;
            byte[] encodedKey = keyBytes;
            int key = first + 4;
            byte[] targetBytes = new byte[multipliedCount + 1];
            int offset = 0;
            if (encodedKey == null) {
                current = key + multipliedCount;
            }
            while (true) {
                targetBytes[offset] = (byte) current;
                key++;
                if (offset == multipliedCount) {
                    return new String(targetBytes, 0);
                }
                offset++;
                current = encodedKey[key] + current;
            }
        }

        public ValidationOrientationEventListener(Context context) {
            super(context);
            activity = ValidationActivity.this;
        }

        // Decodes a string with helpers resolved and cached by reflection; the result goes to outReference[0].
        private static void runLookup(String name, int stage, Object[] outReference) {
            int nextState = stateB + 79;
            stateA = nextState % 128;

            Object source;
            if (nextState % 2 != 0) {
                int unusedInt = 49 / 0;
                if (name == null) {
                    source = name;
                } else {
                    source = name.toCharArray();
                }
            } else if (name == null) {
                source = name;
            } else {
                source = name.toCharArray();
            }
            char[] chars = (char[]) source;

            DecodeState config = new DecodeState();
            config.seed = stage;
            int length = chars.length;
            long[] stolenKeysOrSeed = new long[length];
            config.index = 0;
            Throwable failure;
            while (true) {
                int position = config.index;
                if (position >= chars.length) {
                    char[] capturedChars = new char[length];
                    config.index = 0;
                    while (true) {
                        int current = config.index;
                        if (current >= chars.length) {
                            outReference[0] = new String(capturedChars);
                            return;
                        }
                        capturedChars[current] = (char) (int) stolenKeysOrSeed[current];
                        try {
                            Object[] args = new Object[2];
                            args[1] = config;
                            args[0] = config;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-693219838);
                            if (method == null) {
                                Class helper = (Class) CommonConfigBuilder.resolveClass(87 - Gravity.getAbsoluteGravity(0, 0),
                                        (char) Color.red(0), 955 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte firstByte = (byte) -1;
                                byte secondByte = (byte) (firstByte + 1);
                                method = helper.getMethod(buildLookupName(firstByte, secondByte, (byte) secondByte), Object.class, Object.class);
                                methodCache.put(-693219838, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break;
                        }
                        stateA = (stateB + 117) % 128;
                    }
                    break;
                }
                nextState = stateB + 21;
                stateA = nextState % 128;
                Class<Integer> intType = int.class;
                if (nextState % 2 != 0) {
                    char peekChar = chars[position];
                    Map methodCache;
                    long decodedValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = config;
                        args[1] = config;
                        args[0] = (int) peekChar;
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-889751658);
                        if (method == null) {
                            method = ((Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getDoubleTapTimeout() >> 16)
                                    + 71, (char) KeyEvent.normalizeMetaState(0),
                                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                                    .getMethod("", intType, Object.class, Object.class);
                            methodCache.put(-889751658, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    stolenKeysOrSeed[position] = decodedValue | secretSeed & 0x7924f04176545a52L;
                    try {
                        Object[] args = new Object[2];
                        args[1] = config;
                        args[0] = config;
                        Object method = methodCache.get(-693219838);
                        if (method == null) {
                            Class helper = (Class) CommonConfigBuilder.resolveClass((android.os.Process.myPid() >> 22) + 87,
                                    (char) View.resolveSize(0, 0), 955 - TextUtils.indexOf("", "", 0, 0));
                            byte firstByte = (byte) -1;
                            byte secondByte = (byte) (firstByte + 1);
                            method = helper.getMethod(buildLookupName(firstByte, secondByte, (byte) secondByte), Object.class, Object.class);
                            methodCache.put(-693219838, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable throwable) {
                        failure = throwable;
                    }
                } else {
                    char peekChar = chars[position];
                    Map methodCache;
                    long decodedValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = config;
                        args[1] = config;
                        args[0] = (int) peekChar;
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-889751658);
                        if (method == null) {
                            int helperId = 70 - TextUtils.lastIndexOf("", '0', 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) CommonConfigBuilder.resolveClass(helperId,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                    ViewConfiguration.getEdgeSlop() >> 16))
                                    .getMethod("", intType, Object.class, Object.class);
                            methodCache.put(-889751658, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    stolenKeysOrSeed[position] = decodedValue ^ (secretSeed ^ 0x7924f04176545a52L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = config;
                        args[0] = config;
                        Object method = methodCache.get(-693219838);
                        if (method == null) {
                            int helperId = 87 - (ViewConfiguration.getEdgeSlop() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helper = (Class) CommonConfigBuilder.resolveClass(helperId,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 955);
                            byte firstByte = (byte) -1;
                            byte secondByte = (byte) (firstByte + 1);
                            method = helper.getMethod(buildLookupName(firstByte, secondByte, (byte) secondByte), Object.class, Object.class);
                            methodCache.put(-693219838, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable throwable) {
                        failure = throwable;
                    }
                }
                break;
            }
            Throwable rootCause = failure.getCause();
            if (rootCause != null) {
                throw rethrow(rootCause);
            }
            throw rethrow(failure);
        }

        public static void initKeys() {
            keyBytes = new byte[]{};
            keyOffset = 102;
        }

        @Override
        public void onOrientationChanged(int realOrientation) {
            int firedOrientationNum = (indexB + 23) % 128;
            indexA = firedOrientationNum;

            if (realOrientation == -1) {
                firedOrientationNum += 21;
                indexB = firedOrientationNum % 128;
                return;
            }

            int finalOrientation = OrientationUtils.snapOrientation(realOrientation, activity.currentOrientation);
            if (ValidationActivity.getCameraPreview(activity) != null) {
                int bothRealAndCurrent = indexA;
                int nextState = bothRealAndCurrent + 75;
                indexB = nextState % 128;
                if ((nextState % 2 == 0 ? finalOrientation != 8050 : finalOrientation != 270)
                        && finalOrientation != 0) {
                    return;
                }

                if (activity.currentOrientation != finalOrientation) {
                    bothRealAndCurrent += 51;
                    indexB = bothRealAndCurrent % 128;
                    boolean rotateToLandscape;
                    if (bothRealAndCurrent % 2 == 0) {
                        int stage = 17745 / Gravity.getAbsoluteGravity(0, 1);
                        Object[] message = new Object[1];
                        runLookup("", stage, message);
                        String text = ((String) message[0]).intern();
                        Object[] logArgs = new Object[1];
                        logArgs[1] = finalOrientation;
                        Logger2.d(text, logArgs);
                        rotateToLandscape = finalOrientation == 14362;
                    } else {
                        int stage = Gravity.getAbsoluteGravity(0, 0) + 10193;
                        Object[] message = new Object[1];
                        runLookup("", stage, message);
                        Logger2.d(((String) message[0]).intern(), finalOrientation);
                        rotateToLandscape = finalOrientation == 270;
                    }

                    if (rotateToLandscape) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int stage = 6043 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Object[] property = new Object[1];
                        runLookup("", stage, property);
                        ObjectAnimator anim = ObjectAnimator.ofFloat(activity.blurOverlay,
                                ((String) property[0]).intern(), 0f, 90f);
                        AnimatorSet set = new AnimatorSet();
                        set.play(anim);
                        set.start();
                    } else if (finalOrientation == 0) {
                        int stage = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6043;
                        Object[] property = new Object[1];
                        runLookup("", stage, property);
                        ObjectAnimator anim = ObjectAnimator.ofFloat(activity.blurOverlay,
                                ((String) property[0]).intern(), 90f, 0f);
                        AnimatorSet set = new AnimatorSet();
                        set.play(anim);
                        set.start();
                    }
                    activity.currentOrientation = finalOrientation;
                }
            }
        }
    }
}
