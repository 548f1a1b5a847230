package com.telrofen.welcome_sdk.ui.camera.id_validation;

import am0.b_2;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import java.lang.reflect.Method;
import java.util.Map;

import xv0.a_2;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    private static int cipherCursor;
    private static int cipherNextCursor;
    // Counters feeding the opaque branch predicates
    private static int stateCursor;
    private static int stateNextCursor;

    private TextView feedbackTextView;
    private ValidationOrientationEventListener orientationListener;

    private ViewGroup helpOverlay;
    private ViewGroup helpPanel;
    @Nullable
    private ProgressBar progressBar;
    private TextView issueTextOne;
    private TextView issueTextTwo;
    private TextView issueTextThree;
    private TextView issueTextFour;

    private boolean uploadProgressVisible;

    protected ValidationPresenter presenter;
    b_2 disposables;
    Button shutterButton;

    public void initShutterButtonPosition() {
        stateCursor = (stateNextCursor + 63) % 128;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shutterButton.getLayoutParams();

        layoutParams.bottomMargin = Math.max((getScreenHeight() - getTriggerRectAbsolute().bottom) * 3 / 4 - layoutParams.height / 2, 0);
        shutterButton.setLayoutParams(layoutParams);
        stateCursor = (stateNextCursor + 19) % 128;
    }

    @Override
    public void initValidation() {
        int i = stateCursor + 47;
        stateNextCursor = i % 128;
        boolean validationState;
        if (i % 2 == 0) {
            super.initValidation();
            initShutterButtonPosition();
            validationState = false;
        } else {
            super.initValidation();
            initShutterButtonPosition();
            validationState = true;
        }
        applyValidationState(validationState);
    }

    @Override
    public void initializeUiViews() {
        int i = stateNextCursor + 1;
        stateCursor = i % 128;
        if (i % 2 != 0) {
            super.initializeUiViews();
            bindViews();
            throw null;
        }
        super.initializeUiViews();
        bindViews();
    }

    @Override
    public boolean isDelayedOnboardingSupported() {
        int i = stateCursor + 23;
        stateNextCursor = i % 128;
        return i % 2 != 0;
    }

    public boolean isUploadProgressVisible() {
        int i = stateNextCursor = (stateCursor + 97) % 128;
        boolean visible = this.uploadProgressVisible;
        int next = i + 77;
        stateCursor = next % 128;
        if (next % 2 != 0) {
            int crash = 67 / 0;
        }
        return visible;
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        stateCursor = (stateNextCursor + 55) % 128;
        super.onActivityResult(i, i2, intent);
        this.presenter.onActivityResult(i, i2, intent);
        stateNextCursor = (stateCursor + 59) % 128;
    }

    @Override
    public void onBackPressed() {
        if (this.helpOverlay.getVisibility() != 0) {
            int i = stateCursor + 103;
            stateNextCursor = i % 128;
            if (i % 2 == 0) {
                int visibility = this.helpPanel.getVisibility();
                int crash = 35 / 0;
                if (visibility != 0) {
                    super.onBackPressed();
                    stateNextCursor = (stateCursor + 69) % 128;
                    return;
                }
            } else if (this.helpPanel.getVisibility() != 0) {
                super.onBackPressed();
                stateNextCursor = (stateCursor + 69) % 128;
                return;
            }
        }
        onBtnHelpContinue();
    }

    public void onBtnHelpContinue() {
        stateNextCursor = (stateCursor + 33) % 128;
        startValidation();
        setHelpVisible(false);
        applyValidationState(true);
        updateHelpState(true);
        int i = stateNextCursor + 37;
        stateCursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onCameraSourceCreated() {
        stateNextCursor = (stateCursor + 39) % 128;
        super.onCameraSourceCreated();
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(4);
        }
        talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_back_camera_started);
        int i = stateNextCursor + 39;
        stateCursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onDetectionResult(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        stateCursor = (stateNextCursor + 101) % 128;
    }

    @Override
    public void onImageTaken(Bitmap bitmap) {
        setCameraUIVisibility(false, new TransitionListenerImpl());
        hideFeedback();
        stopValidation();
        flashPreview(bitmap);
        talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_autocapture_success);
        super.onImageTaken(bitmap);
        int i = stateNextCursor + 47;
        stateCursor = i % 128;
        if (i % 2 != 0) {
            int crash = 43 / 0;
        }
    }

    @Override
    public void onPause() {
        int i = stateCursor + 121;
        stateNextCursor = i % 128;
        if (i % 2 == 0) {
            this.orientationListener.disable();
            hideFeedback();
            super.onPause();
            int crash = 23 / 0;
        } else {
            this.orientationListener.disable();
            hideFeedback();
            super.onPause();
        }
        stateNextCursor = (stateCursor + 79) % 128;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.orientationListener.enable();
        if (getValidationPhase() == ValidationPhase.SCAN_DOCUMENT) {
            int i = stateCursor + 53;
            stateNextCursor = i % 128;
            if (i % 2 != 0) {
                dispatch(new Object[]{this, this.issueTextOne, R.string.onboard_sdk_document_scan_help_common_issue_subtext_1}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_1);
                dispatch(new Object[]{this, this.issueTextTwo, R.string.onboard_sdk_document_scan_help_common_issue_subtext_2}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_2);
                dispatch(new Object[]{this, this.issueTextThree, R.string.onboard_sdk_document_scan_help_common_issue_subtext_3}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_3);
                dispatch(new Object[]{this, this.issueTextFour, R.string.onboard_sdk_document_scan_help_common_issue_subtext_4}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_4);
                stateNextCursor = (stateCursor + 15) % 128;
                return;
            }
            dispatch(new Object[]{this, this.issueTextOne, R.string.onboard_sdk_document_scan_help_common_issue_subtext_1}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_1);
            dispatch(new Object[]{this, this.issueTextTwo, R.string.onboard_sdk_document_scan_help_common_issue_subtext_2}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_2);
            dispatch(new Object[]{this, this.issueTextThree, R.string.onboard_sdk_document_scan_help_common_issue_subtext_3}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_3);
            dispatch(new Object[]{this, this.issueTextFour, R.string.onboard_sdk_document_scan_help_common_issue_subtext_4}, 469047712, -469047696, R.string.onboard_sdk_document_scan_help_common_issue_subtext_4);
            throw null;
        }
    }

    private class TransitionListenerImpl implements Transition.TransitionListener {
        private static byte[] methodNameBytes = null;
        private static int methodNameSeed = 0;
        private static int decodeCursor;
        private static int decodeNextCursor;
        private static int flowCursor;
        private static int flowNextCursor;
        private static long decodeKey;

        static {
            initStatics();
            decodeCursor = 0;
            decodeNextCursor = 1;
            flowCursor = 0;
            flowNextCursor = 1;
            decodeKey = 4839526598899346421L;
        }

        TransitionListenerImpl() {
        }

        public static void initStatics() {
            methodNameBytes = new byte[]{};
            methodNameSeed = 241;
        }

        // Builds a reflective method name from the seeded byte table
        private static String decodeMethodName(byte valueSeed, byte lengthSeed, short positionSeed) {
            int last = lengthSeed * 3;
            int value = valueSeed * 2 + 116;
            int position = 3 - positionSeed * 4;
            byte[] source = methodNameBytes;
            byte[] out = new byte[last + 1];
            int index;
            if (source == null) {
                value = last + value;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                out[index] = (byte) value;
                int next = index + 1;
                if (index == last) {
                    return new String(out, 0);
                }
                position++;
                value += source[position];
                index = next;
            }
        }

        // Decodes an encoded string literal and stores it in result[0]
        private static void decodeString(String encoded, int seed, Object[] result) throws Exception {
            int cursor = (decodeNextCursor + 99) % 128;
            decodeCursor = cursor;
            Object chars;
            if (encoded != null) {
                cursor += 109;
                decodeNextCursor = cursor % 128;
                if (cursor % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
                decodeCursor = (decodeNextCursor + 119) % 128;
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            DecodeState state = new DecodeState();
            char[] decoded = DecodeState.unpack(decodeKey ^ 0x8e22084c0e7873e5L, input, seed);
            state.index = 4;
            decodeCursor = (decodeNextCursor + 43) % 128;
            while (true) {
                int position = state.index;
                if (position >= decoded.length) {
                    break;
                }
                int offset = state.offset = position - 4;
                long charKey = decoded[position] ^ decoded[position % 4];
                long offsetKey = offset;
                long key = decodeKey;
                Throwable failure;
                failed: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offsetKey;
                        args[0] = charKey;
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-1815179041);
                        if (method == null) {
                            int classSeed = TextUtils.indexOf("", '0', 0) + 80;
                            char classChar = (char) (48233 - TextUtils.indexOf("", '0'));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classSeed, classChar,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 446);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = decoderClass.getMethod("", parameterTypes);
                            methodCache.put(-1815179041, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methodCache.get(-510646515);
                        if (method == null) {
                            Class advancerClass = (Class) CommonConfigBuilder.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 88, (char) KeyEvent.normalizeMetaState(0),
                                    955 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte valueSeed = (byte) 0;
                            byte lengthSeed = (byte) valueSeed;
                            method = advancerClass.getMethod(decodeMethodName(valueSeed, lengthSeed, (byte) lengthSeed), Object.class, Object.class);
                            methodCache.put(-510646515, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                Throwable cause = failure.getCause();
                Throwable thrown = cause != null ? cause : failure;
                if (thrown instanceof Error) {
                    throw (Error) thrown;
                }
                throw (Exception) thrown;
            }
            result[0] = new String(decoded, 4, decoded.length - 4);
        }

        @Override
        public void onTransitionCancel(@NonNull Transition transition) {
            int i = flowNextCursor + 117;
            flowCursor = i % 128;
            if (i % 2 != 0) {
                int crash = 12 / 0;
            }
        }

        @Override
        public void onTransitionEnd(@NonNull Transition transition) {
            if (ValidationPhase.SCAN_DOCUMENT != ValidationActivity.this.getValidationPhase()) {
                flowNextCursor = (flowCursor + 117) % 128;
                ValidationActivity.this.disposables.b(idealCaptureSourceOf(ValidationActivity.this).getIdealCaptureEnvironmentTestSingle().P(qn0.a_2.c()).N(integer -> handleCaptureStatus(integer), a_2::g));
            }
            int i = flowNextCursor + 11;
            flowCursor = i % 128;
            if (i % 2 != 0) {
                int crash = 64 / 0;
            }
        }

        private void handleCaptureStatus(Integer integer) throws Exception {
            int i = flowCursor + 77;
            flowNextCursor = i % 128;
            int status = integer.intValue();
            if (i % 2 == 0) {
                int crash = 81 / 0;
            }
            switch (status) {
                case 0:
                    ValidationActivity.this.setFrameStreamingAllowed(true);
                    flowCursor = (flowNextCursor + 121) % 128;
                    break;
                case -1: {
                    Object[] result = new Object[1];
                    decodeString("", android.os.Process.myPid() >> 22, result);
                    a_2.m(((String) result[0]).intern());
                    break;
                }
                case -3: {
                    Object[] result = new Object[1];
                    decodeString("", TextUtils.lastIndexOf("", '0') + 1, result);
                    a_2.m(((String) result[0]).intern());
                    break;
                }
                default:
                    break;
            }
            presenterOf(ValidationActivity.this).onIdealCaptureEnvironmentFound();
        }

        @Override
        public void onTransitionPause(@NonNull Transition transition) {
            int i = flowNextCursor + 9;
            flowCursor = i % 128;
            if (i % 2 != 0) {
                int crash = 90 / 0;
            }
        }

        @Override
        public void onTransitionResume(@NonNull Transition transition) {
            int i = flowNextCursor + 25;
            flowCursor = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        @Override
        public void onTransitionStart(@NonNull Transition transition) {
            int i = flowCursor + 89;
            flowNextCursor = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }
    }
}
