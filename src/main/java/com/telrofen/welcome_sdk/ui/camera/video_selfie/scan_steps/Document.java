/*
 * Runs the document step of a video selfie scan. start() shows the document UI on the shared
 * recording view and sends a capture event. find() keeps each incoming frame without analyzing it.
 * onContinueClicked() writes the last kept frame into the repository's images directory under a
 * name produced by decodeString() and marks the step complete, which isComplete() then reports.
 * Every method of the step also updates the static flowCounter and flowState, whose parity selects
 * branches, so their values are shared by all instances and depend on the order in which calls
 * arrive.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.ResponseDecryptedData;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.SharedVideoRecordingView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the capture state of one document step; the static fields below are shared by every
 * instance and by the string decoder.
 */
public class Document extends IScanStep {
    private static byte[] stringTable = null;
    private static int stringSeed = 0;
    // Counters used only by the string decoder
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    // Counters that drive the opaque branches of the step methods
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Mixed into each character value in decodeString(): one branch subtracts its remainder by a
     * constant, the other XORs it with a constant.
     */
    private static long decodeKey = -3188835782215277318L;
    /**
     * Set only by onContinueClicked() after the frame is written; nothing here resets it, so once
     * set the step keeps reporting complete.
     */
    private boolean completed;
    /**
     * Latest frame handed to find(); each call replaces it, so onContinueClicked() saves whichever
     * frame arrived last, and it is null until find() has run.
     */
    private Bitmap capturedFrame;
    /**
     * Also passed to the superclass, but kept here so this class can call the document-specific
     * view methods directly.
     */
    private final SharedVideoRecordingView videoRecordingView;
    private final IncodeWelcomeRepository repository;


    //region Lifecycle
    public Document(SharedVideoRecordingView videoRecordingView,
                    IncodeWelcomeRepository repository,
                    int rotation) {
        // The rotation is used only by the superclass; this class never reads it.
        super(rotation, videoRecordingView);
        this.videoRecordingView = videoRecordingView;
        this.repository = repository;
    }
    //endregion

    //region Public Methods
    @Override
    public void logServerEvent(IncodeWelcomeRepository repository) {
        HashMap<String, Object> eventValues = new HashMap<>();
        // The event records the current screen as the enum constant's name, not as the enum value
        // itself.
        eventValues.put(EventValues.SCREEN_NAME.getValue(), repository.getCurrentScreenName().name());
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_POA_SCANNED, Modules.VIDEO_ONBOARDING, eventValues);
        flowCounter = (flowState + 71) % 128;
    }


    @Override
    public void onContinueClicked() {
        // The parity of this value picks the branch below, but both branches build the same decode
        // key and file name.
        flowCounter = (flowState + 61) % 128;
        Bitmap temp;
        File file;
        Object decodedName;
        String fileName;
        if (flowCounter % 2 != 0) {
            temp = capturedFrame;
            file = repository.getImagesDirectory();
            // View.getDefaultSize(0, spec) returns the size 0 when the spec's mode is UNSPECIFIED,
            // as it is for specs 0 and 1, so 43117 >> 0 here and 43117 + 0 in the other branch
            // both give 43117.
            int i = 43117 >> View.getDefaultSize(0, 1);
            Object[] decoded = new Object[1];
            decodeString("", i, decoded);
            decodedName = decoded[0];
            fileName = (String) decodedName;
        } else {
            temp = capturedFrame;
            file = repository.getImagesDirectory();
            int i = 43117 + View.getDefaultSize(0, 0);
            Object[] decoded = new Object[1];
            decodeString("", i, decoded);
            decodedName = decoded[0];
            fileName = (String) decodedName;
        }
        // If this call throws, the assignment below never runs and completed stays false, so the
        // step stays incomplete.
        BitmapUtils.saveBitmapToFile(temp, file, fileName.intern());
        completed = true;
        flowCounter = (flowState + 7) % 128;
        if (flowCounter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void cleanup(Runnable updateScanStep) {
        flowCounter = (flowState + 85) % 128;
        // Visibility follows the parity of the new flowCounter rather than a fixed value; with
        // flowState 39, for example, the counter becomes 124, which is even, so the document UI is
        // hidden.
        videoRecordingView.setDocumentUiVisible(flowCounter % 2 != 0);
        // The callback runs only after the visibility change has been applied.
        updateScanStep.run();
    }

    @Override
    public boolean isComplete() {
        boolean z;
        // From freshly initialized counters (flowCounter 0) this gives 79, which is odd, so the
        // stored flag is returned.
        int i = (flowCounter + 79) % 128;
        flowState = i;
        z = completed;
        if (i % 2 != 0) {
            return z;
        }
        throw null;
    }

    @Override
    public void start() {
        // With flowCounter 0 this sets flowState to 75, which is overwritten again at the end of
        // the method.
        flowState = (flowCounter + 75) % 128;
        videoRecordingView.startVideoSelfieProgressStep(VideoSelfieScanState.DOCUMENT);
        videoRecordingView.setDocumentUiVisible(true);
        IncodeWelcomeRepository incodeWelcomeRepository = repository;
        EventUtils.sendEvent(incodeWelcomeRepository, Event.VIDEO_SELFIE_DOCUMENT_CAPTURE, Modules.VIDEO_ONBOARDING, 
        incodeWelcomeRepository.getCurrentScreenName());
        // With flowCounter 0 this is 39, which is odd, so the method returns normally after
        // sending the event.
        flowState = (flowCounter + 39) % 128;
        if (flowState % 2 == 0) {
            throw null;
        }
    }

    @Override
    @NonNull
    public Something<Void, Void> find(Bitmap bitmap, FacePositionConstraint faceConstraint) {
        flowState = (flowCounter + 95) % 128;
        // The frame is stored as given, and the face constraint is ignored; nothing is detected,
        // so the result below is always Something.empty().
        capturedFrame = bitmap;
        Something<Void, Void> empty = Something.empty();
        flowState = (flowCounter + 83) % 128;
        return empty;
    }

    @Override
    @NonNull
    public ScanResult process(Object obj) {
        // The cast in the call below accepts only null, since Void has no instances; any other
        // object raises ClassCastException.
        int i = flowCounter + 101;
        flowState = i % 128;
        // Parity is taken before the call, which changes the counters
        int parity = i % 2;
        ScanResult result = process((Void) obj);
        if (parity == 0) {
            int trap = 39 / 0;
        }
        return result;
    }

    @Override
    public boolean processesFrames() {
        // With flowCounter 0 this gives flowState 17 and then flowCounter 36, which is even, so
        // the method returns true.
        flowState = (flowCounter + 17) % 128;
        flowCounter = (flowState + 19) % 128;
        if (flowCounter % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public void showWinState() {
        flowCounter = (flowState + 71) % 128;
        if (flowCounter % 2 != 0) {
            throw null;
        }
    }

    @NonNull
    public ScanResult process(Void aVoid) {
        flowCounter = (flowState + 63) % 128;
        // The scan result comes entirely from the superclass; this override only updates the
        // counters around it.
        ScanResult result = super.process(aVoid);
        flowState = (flowCounter + 125) % 128;
        return result;
    }
    //endregion

    //region Static Methods
    static {
        // The static initializer runs after the field initializers, so these assignments fix the
        // starting counters whatever the declarations say.
        initStaticData();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
    }

    /**
     * Calling this again resets the table and seed but leaves the four counters as they are.
     */
    public static void initStaticData() {
        stringTable = new byte[]{};
        stringSeed = 104;
    }

    // Decodes an obfuscated string; the per-character transforms are looked up reflectively and cached
    private static void decodeString(String encoded, int key, Object[] result) {
        try {
            decodeState = (decodeCounter + 35) % 128;
            Object source;
            if (encoded != null) {
                source = encoded.toCharArray();
                decodeState = (decodeCounter + 3) % 128;
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // The state object carries the key and the current index to the reflective helpers,
            // which receive it as both of their Object arguments.
            ResponseDecryptedData state = new ResponseDecryptedData();
            state.key = key;
            int length = chars.length;
            // Holds one long per input character between the two passes.
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                int index = state.index;
                // When the first pass reaches the end, the second pass narrows each stored long to
                // a char and joins the chars into the result string.
                if (index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= chars.length) {
                            result[0] = new String(decoded);
                            return;
                        }
                        int branch = decodeCounter + 91;
                        decodeState = branch % 128;
                        if (branch % 2 == 0) {
                            decoded[position] = (char) (int) values[position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = ReflectionCache.methods;
                                // Lookups are cached in the shared ReflectionCache.methods map
                                // under fixed integer keys, so class loading and getMethod run
                                // only on the first miss; both branches and later calls reuse the
                                // same Method object.
                                Object method = cache.get(-1961731473);
                                if (method == null) {
                                    Class loadedClass = (Class) ReflectionCache.loadClass(1073
                                            - (ViewConfiguration.getTapTimeout() >> 16),
                                            TextUtils.indexOf("", "", 0, 0) + 34,
                                            (char) TextUtils.indexOf("", "", 0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeBytes(first, second, (byte) second, name);
                                    // The helper must be a public method taking two Object
                                    // parameters, and because invoke below passes null as the
                                    // receiver it has to be static.
                                    method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(-1961731473, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            int trap = 5 / 0;
                            continue;
                        }
                        decoded[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-1961731473);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int classIndex = 1074 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                int classLength = Color.blue(0) + 34;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class loadedClass = (Class) ReflectionCache.loadClass(classIndex, classLength,
                                        (char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) second, name);
                                method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1961731473, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // The parity of this value chooses which of the two transforms is applied to the
                // current character.
                int branch = decodeCounter + 125;
                decodeState = branch % 128;
                if (branch % 2 == 0) {
                    char c = chars[index];
                    Map cache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        cache = ReflectionCache.methods;
                        // The helper takes the character code plus the state twice and returns a
                        // boxed Long, unboxed at the call below.
                        Object method = cache.get(-962462024);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class loadedClass = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1) + 938, 43 - Color.green(0),
                                    (char) (54621 - TextUtils.indexOf("", '0')));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) (second - 1), name);
                            method = loadedClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            cache.put(-962462024, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Subtracting the remainder keeps the value within the long range rather than
                    // subtracting the full key.
                    values[index] = longValue - decodeKey % 5677748876411243116L;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Reuses the map fetched for the first lookup; only the key differs.
                        Object method = cache.get(-1961731473);
                        if (method == null) {
                            int classIndex = 1073 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class loadedClass = (Class) ReflectionCache.loadClass(classIndex,
                                    35 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1961731473, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                } else {
                    char c = chars[index];
                    Map cache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        cache = ReflectionCache.methods;
                        Object method = cache.get(-962462024);
                        if (method == null) {
                            int classIndex = 938 - ExpandableListView.getPackedPositionType(0L);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class loadedClass = (Class) ReflectionCache.loadClass(classIndex,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 43,
                                    (char) (54622 - (ViewConfiguration.getPressedStateDuration() >> 16)));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) (second - 1), name);
                            method = loadedClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            cache.put(-962462024, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The XOR branch uses the whole key combined with a constant, unlike the
                    // subtraction branch.
                    values[index] = longValue ^ (decodeKey ^ 0x4ecb6a85665d8a6cL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(-1961731473);
                        if (method == null) {
                            Class loadedClass = (Class) ReflectionCache.loadClass(View.combineMeasuredStates(0,
                                    0) + 1073, 33 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) ExpandableListView.getPackedPositionGroup(0L));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1961731473, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                break;
            }
            // Reflective failures normally arrive wrapped in InvocationTargetException, so the
            // wrapped cause is rethrown when present and callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Routing through rethrow lets checked throwables leave a method that declares none,
            // without wrapping them.
            throw rethrow(thrown);
        }
    }

    // Builds a short string from the byte table, used as a reflective method name
    private static void decodeBytes(short tableOffset, short valueSeed, short lengthSeed, Object[] result) {
        // The first byte is 116 minus five times valueSeed, and the output holds 1 - 3 *
        // lengthSeed bytes; every caller here passes lengthSeed 0, so lastIndex is 0 and the loop
        // stores one byte and returns without reading the table.
        int value = 116 - valueSeed * 5;
        int lengthFactor = lengthSeed * 3;
        byte[] table = stringTable;
        int position = tableOffset * 2 + 4;
        byte[] output = new byte[1 - lengthFactor];
        int lastIndex = 0 - lengthFactor;
        int index;
        // When no table exists, the first value is taken from the position instead.
        if (table == null) {
            int nextPosition = position;
            index = 0;
            nextPosition++;
            value = position + -lastIndex;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) value;
            if (index == lastIndex) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into the char with the
                // same low eight bits.
                result[0] = new String(output, 0);
                return;
            }
            index++;
            byte delta = table[position];
            position++;
            value += -delta;
        }
    }

    /**
     * Because of erasure the cast to T is unchecked, so the original throwable propagates
     * unchanged; the RuntimeException return type lets callers write throw rethrow(t) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    //endregion
}
