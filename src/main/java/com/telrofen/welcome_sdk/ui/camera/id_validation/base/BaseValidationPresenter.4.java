package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import am0.b_2;
import am0.c_2;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.FeatureConfigType;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import wl0.r_2;

/**
 * Presenter for the ID front, ID back, passport and document scan phases; it turns the current
 * validationPhase into view states, persisted results and published results.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    private final b_2 disposables = new b_2();
    private final rn0.b_2<Bitmap> bitmapBus = rn0.b_2.f();
    private final IncodeWelcome welcome;
    private final IncodeWelcomeRepository repository;
    private final BaseValidationContract.View view;
    private final boolean maskCheckEnabled;
    private final boolean spoofCheckEnabled;

    private final DelayedOnboardingHandler onboardingHandler = DelayedOnboardingHandler.getInstance();

    private ValidationPhase validationPhase;
    private ValidationState validationState;
    private DocumentValidationResult validationResult;
    private IdCategory idCategory;
    private IdScanResult scanResult;
    private File idImageFile;
    private DocumentType documentType;

    private Uri pictureUri = null;
    private boolean pictureProvidedExternally = false;

    private c_2 disposable;

    // Obfuscation flow counters
    private static int flowIndexA;
    private static int flowIndexB;

    private static long seedValue;
    private static int counterPrimary;
    private static char[] encodedChars;
    private static int counterSecondary;

    private boolean isCameraFacingEnabled() {
        flowIndexA = (flowIndexB + 71) % 128;
        boolean isCameraFacingEnabled = welcome.getInternalConfig().isFeatureConfigEnabledForType(FeatureConfigType.CameraFacing);
        int flow = flowIndexA + 99;
        flowIndexB = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        return isCameraFacingEnabled;
    }

    private void scheduleTimeout() {
        int flow = flowIndexB + 33;
        flowIndexA = flow % 128;
        if (flow % 2 != 0) {
            welcome.isTestMode();
            throw null;
        }
        if (welcome.isTestMode()) {
            BaseValidationPresenter presenter = this;
            // Only in test mode, a 2000 ms timer runs and then calls onTimerElapsed; an error from
            // the timer goes to handleError. The subscription is held in disposables.
            presenter.disposables.b(r_2.timer(2000L, TimeUnit.MILLISECONDS).observeOn(zl0.a_2.a()).subscribe((l) -> {
                presenter.onTimerElapsed(l);
            }, (e) -> {
                presenter.handleError(e);
            }));
            flowIndexB = (flowIndexA + 27) % 128;
        }

    }

    /**
     * scanResult is dereferenced before the switch, so it must be non-null even in the
     * SCAN_DOCUMENT phase. Its scanStatus is reset to 0 in every phase.
     */
    private void finishPhase() {
        flowIndexB = (flowIndexA + 113) % 128;
        this.scanResult.scanStatus = 0;
        switch (validationPhase) {
            case SCAN_ID_FRONT:
            case PASSPORT_ID_FRONT:
                // Front and passport phases share the front-result store; only SCAN_ID_BACK goes
                // to the back-result store.
                repository.persistIdFrontResult(scanResult);
                this.publishResult(scanResult);
                return;
            case SCAN_ID_BACK:
                repository.persistIdBackResult(scanResult);
                this.publishResult(scanResult);
                flowIndexB = (flowIndexA + 63) % 128;
                return;
            case SCAN_DOCUMENT:
                validationResult.resultCode = ResultCode.SUCCESS;

                // The empty OCR entry is emitted only when a spoof or mask check is on; otherwise
                // nothing is pushed to the OCR bus here.
                if (spoofCheckEnabled || maskCheckEnabled) {
                    IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                // The MIME type is read at completion time, so pictureUri and the external flag
                // must still be set.
                validationResult.mimeType = getMimeType();
                this.view.onDocumentValidationCompleted(validationResult);
        }
    }

    /**
     * Maps each phase to its IN_PROGRESS state. Every dispatch uses the same constant arguments
     * and differs only in the state.
     */
    private void notifyPhaseStarted() {
        flowIndexB = (flowIndexA + 101) % 128;
        switch (validationPhase) {
            case SCAN_ID_FRONT:
                dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS}, 12413447, -12413430,
                        System.identityHashCode(this));
                return;
            case SCAN_ID_BACK:
                dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_IN_PROGRESS}, 12413447, -12413430,
                        System.identityHashCode(this));
                int flow = flowIndexA + 7;
                flowIndexB = flow % 128;
                if (flow % 2 == 0) {
                    throw null;
                }
                return;
            case PASSPORT_ID_FRONT:
                dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_IN_PROGRESS}, 12413447, -12413430,
                        System.identityHashCode(this));
                return;
            case SCAN_DOCUMENT:
                dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS}, 12413447, -12413430,
                        System.identityHashCode(this));
                return;
        }
    }

    /**
     * For an externally provided picture, the type comes from the content resolver for pictureUri
     * and may be null if the resolver knows no type. Otherwise a fixed string from decryptString
     * is returned, interned so every call yields the same instance.
     */
    private String getMimeType() {
        if (isPictureProvidedExternally()) {
            int flow = flowIndexB + 27;
            flowIndexA = flow % 128;
            if (flow % 2 != 0) {
                view.getActivity().getContentResolver().getType(pictureUri);
                throw null;
            }
            String type = view.getActivity().getContentResolver().getType(pictureUri);
            int flowNext = flowIndexB + 47;
            flowIndexA = flowNext % 128;
            if (flowNext % 2 != 0) {
                throw null;
            }
            return type;
        }
        int length = MotionEvent.axisFromString("") + 11;
        char key = (char) TextUtils.indexOf("", "", 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 946;
        Object[] objArr = new Object[1];
        decryptString(length, key, offset, objArr);
        return ((String) objArr[0]).intern();
    }

    /**
     * EMULATOR_DETECTED is written to scanResult in every phase, including SCAN_DOCUMENT. ID
     * phases also get scanStatus 9 and are published. The document phase copies the code, emits
     * dummy OCR data rather than the empty entry used by finishPhase, and completes the view.
     */
    private void markEmulatorDetected() {
        flowIndexB = (flowIndexA + 17) % 128;
        ResultCode resultCode = this.scanResult.resultCode = ResultCode.EMULATOR_DETECTED;
        switch (validationPhase) {
            case SCAN_ID_FRONT:
            case SCAN_ID_BACK:
            case PASSPORT_ID_FRONT:
                this.scanResult.scanStatus = 9;
                this.publishResult(this.scanResult);
                return;
            case SCAN_DOCUMENT:
                this.validationResult.resultCode = resultCode;
                this.welcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createDummy());
                this.view.onDocumentValidationCompleted(this.validationResult);
                flowIndexA = (flowIndexB + 85) % 128;
                return;
        }
    }

    /**
     * Completion states are dispatched only while the spoof check is off. With the spoof check on,
     * this method dispatches nothing.
     */
    private void notifyPhaseCompleted() {
        int flow = flowIndexB + 93;
        flowIndexA = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        if (!spoofCheckEnabled) {
            switch (validationPhase) {
                case SCAN_ID_FRONT:
                    dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_COMPLETED}, 12413447, -12413430,
                            System.identityHashCode(this));
                    flowIndexA = (flowIndexB + 15) % 128;
                    return;
                case SCAN_ID_BACK:
                    dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_COMPLETED}, 12413447, -12413430,
                            System.identityHashCode(this));
                    return;
                case PASSPORT_ID_FRONT:
                    dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_COMPLETED}, 12413447, -12413430,
                            System.identityHashCode(this));
                    return;
                case SCAN_DOCUMENT:
                    dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_COMPLETED}, 12413447, -12413430,
                            System.identityHashCode(this));
                    return;
            }
        }
    }

    /**
     * In the document phase, the document is saved with its MIME type before finishPhase runs;
     * finishPhase sets SUCCESS again. For ID phases, saveIdScan runs before finishPhase, so the
     * onboarding handler has the scan before the repository persists it and it is published.
     */
    private void processResult() throws Exception {
        int flow = flowIndexA + 79;
        flowIndexB = flow % 128;
        if (flow % 2 == 0) {
            ValidationPhase phase = validationPhase;
            int trap = 85 / 0;
            if (phase == ValidationPhase.SCAN_DOCUMENT) {
                this.validationResult.resultCode = ResultCode.SUCCESS;
                this.onboardingHandler.saveDocument(this.idImageFile, this.documentType, this.getMimeType());
                this.finishPhase();
                return;
            }
        } else if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
            this.validationResult.resultCode = ResultCode.SUCCESS;
            this.onboardingHandler.saveDocument(this.idImageFile, this.documentType, this.getMimeType());
            this.finishPhase();
            return;
        }
        boolean cond2;
        // The flag passed to saveIdScan is true only for IdCategory.SECOND.
        if (idCategory == IdCategory.SECOND) {
            cond2 = true;
        } else {
            flowIndexA = (flowIndexB + 77) % 128;
            cond2 = false;
        }
        IdScan.IdType chosenIdType = this.scanResult.chosenIdType;
        String result;
        if (chosenIdType != null) {
            int flowNext = flowIndexB + 97;
            flowIndexA = flowNext % 128;
            if (flowNext % 2 != 0) {
                result = chosenIdType.name();
                int trapNext = 58 / 0;
            } else {
                result = chosenIdType.name();
            }
        } else {
            // With no chosen ID type, an empty name is saved instead of null.
            result = "";
        }
        this.onboardingHandler.saveIdScan(this.scanResult.idImagePath, result, cond2, validationPhase);
        this.finishPhase();
    }

    // Decodes a string from encodedChars through helpers resolved by reflection and cached by key.
    private static void decryptString(int length, char c, int offset, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            long[] values = new long[length];
            state.position = 0;
            Throwable failure;
            // state.position is only read here; each loop ends only once the advance helper has
            // moved it to length.
            while (true) {
                int pos = state.position;
                if (pos >= length) {
                    char[] chars = new char[length];
                    state.position = 0;
                    while (true) {
                        int index = state.position;
                        if (index >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        counterSecondary = (counterPrimary + 85) % 128;
                        // The int cast keeps only the low 16 bits of each mixed value.
                        chars[index] = (char) (int) values[index];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object advanceMethod = cache.get(-889968282);
                            if (advanceMethod == null) {
                                int nameLength = 39 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class advanceClass = (Class) CommonConfigBuilder.resolveClass(nameLength,
                                        (char) (17520 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                        Color.green(0) + 1993);
                                byte zero = (byte) 0;
                                byte nameStart = (byte) zero;
                                advanceMethod = advanceClass.getMethod(decodeString(zero, nameStart, (byte) (nameStart + 3)),
                                        Object.class, Object.class);
                                cache.put(-889968282, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        counterPrimary = (counterSecondary + 3) % 128;
                    }
                    break;
                }

                // offset + length must stay within encodedChars. An out-of-range read throws, and
                // that exception is not caught by the inner handlers.
                char encodedChar = encodedChars[offset + pos];
                Object[] transformArgs;
                Map cache;
                Object transformMethod;
                try {
                    transformArgs = new Object[]{(int) encodedChar};
                    cache = CommonConfigBuilder.methodCache;
                    transformMethod = cache.get(276083759);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                Class<Integer> intType = int.class;
                // The transformed value is passed to the mix helper boxed, as a Long.
                Long transformed;
                try {
                    if (transformMethod == null) {
                        int nameLength = TextUtils.getOffsetAfter("", 0) + 48;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class transformClass = (Class) CommonConfigBuilder.resolveClass(nameLength,
                                (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                2533 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte nameStart = (byte) zero;
                        transformMethod = transformClass.getMethod(decodeString(zero, nameStart, (byte) nameStart), intType);
                        cache.put(276083759, transformMethod);
                    }
                    // A null return from the helper would fail on the unboxing below and end the
                    // decode through the catch.
                    transformed = (Long) ((Method) transformMethod).invoke(null, transformArgs);
                    transformed.longValue();
                } catch (Throwable t) {
                    failure = t;
                    break;
                }

                long position = state.position;
                long seed = seedValue;
                long mixed;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) c;
                    mixArgs[2] = seed;
                    mixArgs[1] = position;
                    mixArgs[0] = transformed;
                    Object mixMethod = cache.get(-408333954);
                    if (mixMethod == null) {
                        Class mixClass = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0') + 51,
                                (char) TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3217);
                        byte zero = (byte) 0;
                        byte nameStart = (byte) zero;
                        String methodName = decodeString(zero, nameStart, (byte) (nameStart + 2));
                        Class[] paramTypes = new Class[4];
                        Class<Long> longType = long.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = longType;
                        paramTypes[2] = longType;
                        paramTypes[3] = intType;
                        mixMethod = mixClass.getMethod(methodName, paramTypes);
                        cache.put(-408333954, mixMethod);
                    }
                    mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                values[pos] = mixed;

                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advanceMethod = cache.get(-889968282);
                    if (advanceMethod == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class advanceClass = (Class) CommonConfigBuilder.resolveClass(39
                                - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 17520),
                                1993 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte zero = (byte) 0;
                        byte nameStart = (byte) zero;
                        advanceMethod = advanceClass.getMethod(decodeString(zero, nameStart, (byte) (nameStart + 3)),
                                Object.class, Object.class);
                        cache.put(-889968282, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException. Unwrapping
            // its cause surfaces the helper's own exception; a failure without a cause is thrown
            // as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every Throwable, including the unwrapped cause and errors thrown outside the inner
            // handlers, leaves through rethrow, so the method declares no checked exceptions.
            throw rethrow(undeclared);
        }

    }


}
