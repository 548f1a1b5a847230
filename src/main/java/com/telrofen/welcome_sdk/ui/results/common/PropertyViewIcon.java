/*
 * A row view for a results screen that shows an index label, a name and a status icon, inflated
 * from its own layout and reached through a generated binding. Every constructor ends in
 * initViews, which can set the index and name from XML attributes. setIndex gets its format
 * pattern at runtime from decodeString, which builds characters through methods found by
 * reflection and kept in CommonConfigBuilder.methodCache. It then formats the index with the US
 * locale. setValue stores the status from the pair and refreshes the icon from it.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewIconBinding;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class PropertyViewIcon extends LinearLayout {
    /**
     * Byte table read by decodeName; it is filled by initNameData when the class loads.
     */
    private static byte[] nameData = null;
    private static int nameSeed = 0;
    /**
     * Passed as the second int argument to the per-character transform method for every character
     * decodeString produces.
     */
    private static final int DECODE_KEY = -778713616;
    private OnboardSdkResultsPropertyViewIconBinding binding;
    /**
     * Stays null until setValue assigns it, and updateIcon reads it.
     */
    private ResultsStatus status;

    static {
        // Runs before any instance or static call, so nameData is set before decodeName reads it.
        initNameData();
    }

    public PropertyViewIcon(Context context) {
        // Chains down to the three-argument constructor with no attributes, so initViews sets no
        // index or name from XML.
        this(context,null);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation happens in both framework constructors so the binding exists before any setter
        // is called.
        initViews(attrs);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    public static void initNameData() {
        nameData = new byte[]{};
        nameSeed = 112;
    }

    /**
     * Builds the name of a reflectively resolved decoder method.
     */
    private static String decodeName(int offset, short count, short seed) {
        // The start value comes from seed, the read position from offset and the output length
        // from count. With count 0, size is 1.
        int value = seed * 3 + 98;
        byte[] data = nameData;
        int position = offset * 2 + 4;
        int size = count * 4 + 1;
        byte[] bytes = new byte[size];
        int index;
        // Runs only when the table is null: the read position moves one step forward and the start
        // value becomes position plus size.
        if (data == null) {
            int next = position;
            next++;
            value = position + size;
            position = next;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass stores the running value as a byte, then adds the next table byte to it. When
        // size is 1, as in every call here, it returns after the first byte without reading the
        // table.
        while (true) {
            bytes[index] = (byte) value;
            if (++index == size) {
                // The hibyte constructor maps each byte to a char whose high byte is 0.
                return new String(bytes, 0);
            }
            byte b = data[position];
            position++;
            value = b + value;
        }
    }

    /**
     * Decodes an encoded string into out[0]. Each character is transformed and the
     * cursor advanced through methods resolved by reflection; the result is then
     * optionally rotated and reversed.
     */
    private static void decodeString(boolean reverse, int rotation, int length, int offset, String encoded, Object[] out) {
        try {
            Object source;
            if (encoded != null) {
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecoderState state = new DecoderState();
            char[] result = new char[length];
            state.index = 0;
            Throwable failure;
            // Labelled so that a failure inside the nested reverse loop can leave both loops and
            // reach the shared rethrow below.
            decode: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates left by rotation places through a copy: for length 5 and shift 2,
                    // abcde becomes cdeab. Positions 0 and 1 move to 3 and 4, and 2 to 4 move to 0
                    // to 2.
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int shift = state.shift;
                        System.arraycopy(copy, 0, result, length - shift, shift);
                        int shiftAgain = state.shift;
                        System.arraycopy(copy, shiftAgain, result, 0, length - shiftAgain);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        // Nothing in this loop changes state.index itself. The cached method,
                        // which gets the state as both arguments, is the only step between passes.
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                result = reversed;
                                break;
                            }
                            reversed[reverseIndex] = result[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                // Shares the cache key with the main loop, so the method is looked
                                // up once and reused by both loops.
                                Object advance = methodCache.get(182075930);
                                if (advance == null) {
                                    int nameLength = 48 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    // The class and name arguments are worked out from framework
                                    // calls at runtime, then the resolved Method is cached under a
                                    // fixed int key.
                                    Class holder = (Class) CommonConfigBuilder.loadClass(nameLength,
                                            (char) (1
                                            - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                            2532 - Color.alpha(0));
                                    advance = holder.getMethod(decodeName((byte) 0, (byte) 0, (byte) 1), Object.class, Object.class);
                                    methodCache.put(182075930, advance);
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Adds offset to the source character and keeps the raw character in
                // state.current. The sum is then passed, widened to int, to the transform method.
                char encodedChar = result[index] = (char) (offset + (state.current = chars[index]));
                Map methodCache;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = DECODE_KEY;
                    args[0] = (int) encodedChar;
                    methodCache = CommonConfigBuilder.methodCache;
                    // Looked up lazily on the first character and reused from the shared cache for
                    // later characters and calls.
                    Object transform = methodCache.get(597457832);
                    if (transform == null) {
                        Class holder = (Class) CommonConfigBuilder.loadClass(Color.blue(0) + 45,
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 9460),
                                2396 - TextUtils.lastIndexOf("", '0'));
                        String methodName = decodeName((byte) 0, (byte) 0, (byte) 0);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        transform = holder.getMethod(methodName, parameterTypes);
                        methodCache.put(597457832, transform);
                    }
                    decodedChar = (Character) ((Method) transform).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                result[index] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object advance = methodCache.get(182075930);
                    if (advance == null) {
                        int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 48;
                        char nameKey = (char) ExpandableListView.getPackedPositionType(0L);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class holder = (Class) CommonConfigBuilder.loadClass(nameLength, nameKey,
                                2531 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        advance = holder.getMethod(decodeName((byte) 0, (byte) 0, (byte) 1), Object.class, Object.class);
                        methodCache.put(182075930, advance);
                    }
                    ((Method) advance).invoke(null, args);
                    // Goes on to the next character only if advancing succeeded. Any exception
                    // falls through to the break and the rethrow path.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps errors in InvocationTargetException, so the cause is unwrapped
            // to rethrow the method's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape without a throws clause on this method.
            throw sneakyThrow(thrown);
        }
    }

    private void updateIcon(){
        // status must already be set by setValue, since updateIcon dereferences it directly.
        binding.statusIcon.setImageResource(status.getIconResId());
    }

    private void initViews(@Nullable AttributeSet attrs) {
        // inflate attaches the layout to this view, and bind maps the attached children to the
        // binding's fields.
        binding = OnboardSdkResultsPropertyViewIconBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view_icon, this));
        if(attrs != null) {
            // Read only when inflated from XML. The typed array must be recycled once both
            // attributes are read.
            TypedArray attributeArray = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyView, 0, 0);

            setIndex(attributeArray.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0));

            int propertyName = attributeArray.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
            // A resource id of 0 means the attribute is absent, so the layout's own name text is
            // kept.
            if(propertyName != 0) {
                binding.tvName.setText(propertyName);
            }
            attributeArray.recycle();
        }
    }
    public void setIndex(int index) {
        TextView indexView = binding.tvIndex;
        Locale locale = Locale.US;
        int rotation = 50 - AndroidCharacter.getMirror('0');
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 2 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        int offset = ExpandableListView.getPackedPositionType(0L) + 236;
        Object[] decoded = new Object[1];
        // Fills decoded[0] with the format pattern. rotation, length and offset are worked out
        // from framework calls on constant inputs.
        decodeString(false, rotation, length, offset, "", decoded);
        // Locale.US keeps digit formatting the same on every device locale.
        indexView.setText(String.format(locale, ((String) decoded[0]).intern(), Integer.valueOf(index)));
    }

    public void setName(int resourceId) {
        binding.tvName.setText(resourceId);
    }

    public void setName(String string) {
        binding.tvName.setText(string);
    }

    public void setValue(@NonNull Pair<String,ResultsStatus> data) {

        // Only the status half of the pair is used; the string half is ignored here.
        this.status = data.second;
        updateIcon();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original throwable is thrown as is. The return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
