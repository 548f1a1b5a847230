/*
 * A LinearLayout row that inflates a bound layout with index, name, value and status icon views
 * and fills them from XML attributes or setters. Constructors run initViews, which reads optional
 * index and name attributes. setIndex formats the index with a pattern string built by decodeInto,
 * which rebuilds characters from stored tables with helper methods found by reflection through
 * CommonConfigBuilder and kept in its methodCache. setValue stores a text and status pair, and
 * applyStatus pushes icon, color and text into the views.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewBinding;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class PropertyView extends LinearLayout {

    // Source bytes for decodeName, filled by initNameData.
    private static byte[] nameData;
    private static int nameDataSeed;
    /**
     * Short table that decodeInto reads for its length and characters only when encodedBytes is
     * null.
     */
    private static short[] encodedShorts;
    private static int decodeSeed;
    private static int decodeState;

    // Counters that only steer branches which are never taken.
    private static int guardSeed;

    private static int guardState;
    /**
     * offsetKey, lengthKey and stepKey are fixed keys passed with the seeds to the reflective
     * helpers in decodeInto and mixed into its index arithmetic.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int stepKey;
    /**
     * Byte table that decodeInto walks backward to rebuild characters; in table mode it also holds
     * the length.
     */
    private static byte[] encodedBytes;
    /**
     * Last status and text from setValue, kept so applyStatus can redraw both together.
     */
    private ResultsStatus status;
    private String text;

    private OnboardSdkResultsPropertyViewBinding binding;

    static {
        // Runs first so nameData exists before any decodeName call.
        initNameData();
        decodeSeed = 0;
        decodeState = 1;
        guardSeed = 0;
        guardState = 1;
        offsetKey = -440441452;
        lengthKey = -524715992;
        stepKey = 1158784984;
        encodedBytes = new byte[]{50, 105};
    }

    public PropertyView(Context context) {
        this(context, null);
    }

    public PropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    // Builds a reflective method name from nameData.
    private static String decodeName(int start, short seed, short lengthSeed) {
        // The name has 1 - 3 * lengthSeed bytes: the first is seed + 67, and each later byte is
        // the previous one plus the next nameData byte, read from start + 5 onward.
        int value = seed + 67;
        int index = start + 4;
        int negativeLength = lengthSeed * 3;
        byte[] source = nameData;
        // A lengthSeed of 0 gives a one-byte name, each step below 0 adds three bytes, and any
        // positive lengthSeed makes the size negative and throws NegativeArraySizeException.
        byte[] result = new byte[1 - negativeLength];
        int last = 0 - negativeLength;
        int position = -1;
        // With no source array the first byte is shifted by start + 4; a one-byte name returns
        // before source is read.
        if (source == null) {
            value = index + value;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            index++;
            if (position == last) {
                // The constructor with a high byte of 0 maps each byte b to the char b & 0xff, so
                // no charset lookup takes place.
                return new String(result, 0);
            }
            // Additions wrap within byte range when stored, so sums past 127 turn negative before
            // the next step.
            value += source[index];
        }
    }

    // Decodes the stored format string and puts it into out[0].
    private static void decodeInto(int key, byte mask, short shift, int lengthSeed, int offsetSeed, Object[] out) {
        // Any failure ends in sneakyThrow, so callers such as setIndex get the original exception
        // type without declaring it.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable error;
            decode: {
                Object[] lengthArgs;
                Map cache;
                Object method;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthKeyValue;
                    lengthArgs[0] = lengthSeed;
                    cache = CommonConfigBuilder.methodCache;
                    // methodCache entries under fixed int keys make each reflective lookup happen
                    // once per process; on a miss the class comes from
                    // CommonConfigBuilder.resolveClass and the found Method is stored.
                    method = cache.get(-1293342587);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (method == null) {
                        // Each argument is a constant adjusted by a platform call on fixed inputs,
                        // so each miss resolves the same class.
                        Class loaded = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getTouchSlop() >> 8) + 39,
                                (char) (17520 - Gravity.getAbsoluteGravity(0, 0)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1993);
                        byte minusOne = (byte) -1;
                        byte zero = (byte) (minusOne + 1);
                        method = loaded.getMethod(decodeName(minusOne, zero, (byte) zero), intType, intType);
                        cache.put(-1293342587, method);
                    }
                    // The (int, int) helper maps lengthSeed and lengthKey to the character count;
                    // a result of -1 switches to table mode.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int useTable;
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                // In table mode each encodedBytes byte goes through a reflective (int) to byte
                // helper; the mapped copy only decides the branch that follows.
                if (useTable != 0) {
                    int step = decodeSeed + 57;
                    decodeState = step % 128;
                    byte[] data;
                    resolve: {
                        if (step % 2 == 0) {
                            data = PropertyView.encodedBytes;
                            int unused = 6 / 0;
                            if (data == null) {
                                break resolve;
                            }
                        } else {
                            data = PropertyView.encodedBytes;
                            if (data == null) {
                                break resolve;
                            }
                        }
                        int count = data.length;
                        byte[] mapped = new byte[count];
                        for (int j = 0; j < count; j++) {
                            byte raw = data[j];
                            byte mappedByte;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Map byteCache = CommonConfigBuilder.methodCache;
                                Object byteMethod = byteCache.get(-987807742);
                                if (byteMethod == null) {
                                    int classSeed = 79 - Color.green(0);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class loaded = (Class) CommonConfigBuilder.resolveClass(classSeed,
                                            (char) (11004
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                            1579 - View.resolveSizeAndState(0, 0, 0));
                                    byte minusOne = (byte) -1;
                                    byteMethod = loaded.getMethod(decodeName(minusOne, (byte) (minusOne & 0x37), (byte) 0), intType);
                                    byteCache.put(-987807742, byteMethod);
                                }
                                mappedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mapped[j] = mappedByte;
                        }
                        data = mapped;
                    }
                    // The length is then read from encodedBytes at the offset that the (int, int)
                    // helper returns for offsetSeed and offsetKey, XORed with the long key and
                    // narrowed, plus the narrowed lengthKey term.
                    if (data != null) {
                        decodeState = (decodeSeed + 39) % 128;
                        byte[] table = PropertyView.encodedBytes;
                        int offsetKeyValue = offsetKey;
                        int offset;
                        try {
                            Object[] offsetArgs = new Object[2];
                            offsetArgs[1] = offsetKeyValue;
                            offsetArgs[0] = offsetSeed;
                            Map offsetCache = CommonConfigBuilder.methodCache;
                            Object offsetMethod = offsetCache.get(-1293342587);
                            if (offsetMethod == null) {
                                Class loaded = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getDoubleTapTimeout()
                                        >> 16) + 39, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 17520),
                                        Color.rgb(0, 0, 0) + 16779209);
                                byte minusOne = (byte) -1;
                                byte zero = (byte) (minusOne + 1);
                                offsetMethod = loaded.getMethod(decodeName(minusOne, zero, (byte) zero), intType, intType);
                                offsetCache.put(-1293342587, offsetMethod);
                            }
                            offset = (Integer) ((Method) offsetMethod).invoke(null, offsetArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (table[offset] ^ 0x8c09094e0b97869L)
                                + (int) (lengthKey ^ 0x8c09094e0b97869L));
                        decodeSeed = (decodeState + 77) % 128;
                    } else {
                        // Without a byte table the length comes from encodedShorts at an index
                        // built from offsetSeed and offsetKey.
                        length = (short) ((short) (int) (encodedShorts[offsetSeed + (int) (offsetKey ^ 0x8c09094e0b97869L)]
                                ^ 0x8c09094e0b97869L) + (int) (lengthKey ^ 0x8c09094e0b97869L));
                    }
                }
                // A length of zero or less skips decoding and leaves out[0] as an empty string.
                if (length > 0) {
                    // Characters are read from the high end downward, so the start index is
                    // offsetSeed + length - 2 plus the key term, one higher in table mode.
                    int start = offsetSeed + length - 2 + (int) (offsetKey ^ 0x8c09094e0b97869L);
                    int extra;
                    if (useTable != 0) {
                        decodeState = (decodeSeed + 13) % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.index = start + extra;
                    int stepKeyValue = PropertyView.stepKey;
                    Object first;
                    try {
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = builder;
                        firstArgs[2] = stepKeyValue;
                        firstArgs[1] = key;
                        firstArgs[0] = state;
                        Map firstCache = CommonConfigBuilder.methodCache;
                        Object firstMethod = firstCache.get(1823500468);
                        if (firstMethod == null) {
                            Class loaded = (Class) CommonConfigBuilder.resolveClass(32 - TextUtils.indexOf("", "", 0, 0),
                                    (char) ExpandableListView.getPackedPositionType(0L),
                                    TextUtils.indexOf("", '0', 0) + 2158);
                            byte nameLength = (byte) nameData.length;
                            firstMethod = loaded.getMethod(decodeName((byte) -1, nameLength, (byte) (nameLength - 4)),
                                    Object.class, intType, intType, Object.class);
                            firstCache.put(1823500468, firstMethod);
                        }
                        // The four-argument helper gets the state, key, stepKey and builder; its
                        // result is used as a StringBuilder and gets state.current, which becomes
                        // the previous character for the loop.
                        first = ((Method) firstMethod).invoke(null, firstArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) first).append(state.current);
                    state.previous = state.current;
                    // This XORed copy only decides the byte path when it is non-null; the loop
                    // re-reads encodedBytes itself.
                    byte[] data = PropertyView.encodedBytes;
                    if (data != null) {
                        int count = data.length;
                        byte[] mapped = new byte[count];
                        for (int j = 0; j < count; j++) {
                            decodeState = (decodeSeed + 59) % 128;
                            mapped[j] = (byte) (int) (data[j] ^ 0x8c09094e0b97869L);
                        }
                        data = mapped;
                    }
                    int position;
                    int useBytes;
                    if (data != null) {
                        position = 1;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                        position = 1;
                    }
                    // Each later character is the previous one plus ((encoded + shift) XOR mask),
                    // so the tables store differences: previous 'A' (65), encoded 3, shift 0 and
                    // mask 0 give 68, 'D'. Positions 1 to length - 1 plus the first character give
                    // length characters.
                    while (true) {
                        state.position = position;
                        if (state.position >= length) {
                            break;
                        }
                        if (useBytes != 0) {
                            decodeSeed = (decodeState + 75) % 128;
                            // Post-decrement moves state.index down one slot per character,
                            // matching the downward start computed above.
                            byte encoded = (byte) (int) (PropertyView.encodedBytes[state.index--]
                                    ^ 0x8c09094e0b97869L);
                            state.current = (char) (state.previous + ((byte) (encoded + shift) ^ mask));
                        } else {
                            short encoded = (short) (int) (encodedShorts[state.index--] ^ 0x8c09094e0b97869L);
                            state.current = (char) (state.previous + ((short) (encoded + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        position = state.position + 1;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // A reflective call wraps the helper's own failure in an exception whose cause is
            // rethrown here, so callers see the underlying error; failures without a cause are
            // rethrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Inflates the row, then applies XML attributes only when the view was inflated from a layout
     * with attributes.
     */
    private void initViews(AttributeSet attrs) {
        guardState = (guardSeed + 97) % 128;
        // inflate adds the layout's children under this view and returns it, so bind finds
        // tvIndex, tvName, tvValue and ivStatus among them.
        binding = OnboardSdkResultsPropertyViewBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view, this));
        if (attrs != null) {
            int step = guardSeed + 17;
            guardState = step % 128;
            TypedArray typedArray = (step % 2 == 0)
                    ? getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyView, 0, 1)
                    : getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyView, 0, 0);
            // The index defaults to 0, so a view declared in XML always formats an index; views
            // built in code leave tvIndex as the layout set it until setIndex is called.
            setIndex(typedArray.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0));
            int nameRes = typedArray.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name,
                    step % 2 == 0 ? 1 : 0);
            // A resource id of 0 means the name attribute is absent, and the layout's text stays.
            if (nameRes != 0) {
                binding.tvName.setText(nameRes);
            }
            // The TypedArray must be recycled after its last read so the pooled array can be
            // reused.
            typedArray.recycle();
        }
    }

    /**
     * Resets the name source and its seed; the static block runs it before decodeName can be
     * called.
     */
    public static void initNameData() {
        nameData = new byte[]{};
        nameDataSeed = 199;
    }

    /**
     * Each call decodes the pattern again; intern() only makes repeated results share one String
     * instance.
     */
    public void setIndex(int index) {
        guardSeed = (guardState + 1) % 128;
        TextView textView = binding.tvIndex;
        // A fixed Locale.US keeps the digits ASCII whatever the device locale.
        Locale locale = Locale.US;
        // Each argument is a constant adjusted by a platform call, as with the class lookups in
        // decodeInto.
        int key = 1515659380 - Color.red(0);
        float maxVolume = AudioTrack.getMaxVolume();
        byte mask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        short shift = (short) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 28);
        int lengthSeed = -63 - TextUtils.getOffsetBefore("", 0);
        int offsetSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 84286973;
        Object[] decoded = new Object[1];
        // decodeInto writes the pattern into decoded[0] and throws rather than leaving it unset.
        decodeInto(key, mask, shift, lengthSeed, offsetSeed, decoded);
        textView.setText(String.format(locale, ((String) decoded[0]).intern(), index));
        int step = guardSeed + 21;
        guardState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setName(@StringRes int nameRes) {
        guardState = (guardSeed + 3) % 128;
        binding.tvName.setText(nameRes);
        int step = guardSeed + 73;
        guardState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setName(String name) {
        guardState = (guardSeed + 123) % 128;
        binding.tvName.setText(name);
        int step = guardSeed + 53;
        guardState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Both value and its status must be non-null, since applyStatus dereferences status with no
     * check.
     */
    public void setValue(Pair<String, ResultsStatus> value) {
        guardSeed = (guardState + 25) % 128;
        text = value.first;
        status = value.second;
        applyStatus();
        int step = guardState + 119;
        guardSeed = step % 128;
        if (step % 2 != 0) {
            int unused = 73 / 0;
        }
    }

    /**
     * The color is resolved through ContextCompat with this view's context, so themed color
     * resources follow the current theme.
     */
    private void applyStatus() {
        guardSeed = (guardState + 97) % 128;
        binding.ivStatus.setImageResource(status.getIconResId());
        binding.tvValue.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
        binding.tvValue.setText(text);
        guardSeed = (guardState + 3) % 128;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked throwables escape
        // undeclared; the RuntimeException return type lets callers write throw sneakyThrow(...)
        // and end control flow.
        throw (T) thrown;
    }
}
