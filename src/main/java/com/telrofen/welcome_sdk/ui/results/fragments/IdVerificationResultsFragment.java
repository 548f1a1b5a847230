/*
 * Shows ID document verification results: newInstance gives the fragment front and back image
 * files plus an optional results bean, and onCreateView leaves the inflated layout bare, switches
 * to a manual-check view, or fills the score, images and two lists of property rows. Each property
 * row is built by createPropertyIcon. Its label and value come from ResourceUtils lookups keyed by
 * strings that decodeString produces through methods resolved by reflection and cached in
 * CommonConfigBuilder.methodCache. Static counters kept in 0..127 are stepped as methods run, and
 * their parity selects between paired branches.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.IdVerificationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentIdVerificationBinding;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

import app.image.decode.d0_2;

/**
 * @hide
 */
public class IdVerificationResultsFragment extends Fragment {

    /**
     * Byte table read by buildName; initNameBytes sets it to an empty array, and buildName reads
     * it only after storing its first byte.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed;
    /**
     * Stepped only inside decodeString and kept in 0..127 by the % 128 updates; the parity of each
     * step picks which branch runs.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Play the same role for the instance and UI methods and for createPropertyIcon; being static,
     * they are shared by all fragments.
     */
    private static int stateCounter;
    private static int stateToggle;
    /**
     * Mixed with a fixed mask and XORed into every value the per-character helper returns in
     * decodeString.
     */
    private static long decodeKey;
    @Nullable
    private File frontFile;
    @Nullable
    private File backFile;
    @Nullable
    private IdVerificationResults verificationResults;
    /**
     * Assigned in onCreateView; showManualCheckLayout and bindResults read it, so they must run
     * after inflation.
     */
    private OnboardSdkResultsFragmentIdVerificationBinding binding;

    /**
     * Called from the static initializer, so the table is in place before any buildName call.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 122;
    }

    /**
     * Builds a string of 1 - 4*lengthFactor bytes: the first byte is 105 - 3*base (or start + 4 +
     * 4*lengthFactor when the table is null), and each later byte subtracts the next table entry,
     * starting at index start + 5. With the zero arguments used in decodeString the array has
     * length one, so the method returns after the first store without reading the table. new
     * String(bytes, 0) gives each char a zero high byte.
     */
    private static String buildName(int base, short lengthFactor, int start) {
        int offset = start + 4;
        byte[] table = nameBytes;
        int scaledLength = lengthFactor * 4;
        int current = 105 - base * 3;
        byte[] result = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int index = -1;
        if (table == null) {
            current = offset + -last;
        }
        while (true) {
            index++;
            result[index] = (byte) current;
            if (index == last) {
                return new String(result, 0);
            }
            offset++;
            current += -table[offset];
        }
    }

    static {
        initNameBytes();
        decodeCounter = 0;
        decodeToggle = 1;
        stateCounter = 0;
        stateToggle = 1;
        // Set in the static initializer, so the key is ready before any decodeString call.
        decodeKey = 1560063270061806494L;
    }

    // Decodes an encoded string through reflectively resolved helpers and stores it in out[0].
    private static void decodeString(String encoded, int seed, Object[] out) {
        // Works in two passes: the first turns each char into a long through the helper cached
        // under -889751658 and XORs it with the key, and the second narrows each long back to a
        // char. After every step of either pass, the helper cached under -693219838 is invoked
        // with the shared DecodeState. Apart from the two resets to 0, no line here changes
        // state.index, so both loops rely on that helper to advance it.
        try {
            int step = decodeCounter + 19;
            int next = step % 128;
            decodeToggle = next;
            if (step % 2 == 0) {
                throw null;
            }
            Object source;
            if (encoded != null) {
                next += 77;
                decodeCounter = next % 128;
                if (next % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            state.seed = seed;
            // A null input leaves chars null, so this throws a NullPointerException, which the
            // outer catch rethrows.
            int length = chars.length;
            // Holds the first pass's per-character longs, indexed like chars.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int index = state.index;
                if (index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    decodeCounter = (decodeToggle + 115) % 128;
                    while (true) {
                        int resultIndex = state.index;
                        if (resultIndex >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        int round = decodeCounter + 57;
                        decodeToggle = round % 128;
                        if (round % 2 == 0) {
                            result[resultIndex] = (char) (int) decoded[resultIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Resolved Methods are cached by integer key, so resolveClass and
                                // getMethod run only on the first miss; every lookup of -693219838
                                // here shares one slot.
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-693219838);
                                if (method == null) {
                                    // Digits have no mirror, so getMirror('0') returns '0' (48)
                                    // and the class code is 135 - 48 = 87, the same as in the
                                    // other lookups of this key.
                                    Class type = (Class) CommonConfigBuilder.resolveClass(135
                                            - AndroidCharacter.getMirror('0'),
                                            (char) (ViewConfiguration.getTouchSlop() >> 8),
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 955);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    // The name comes from buildName with zero base and factor and
                                    // start -1; the two Object parameters match the two-element
                                    // args array.
                                    method = type.getMethod(buildName(zero, zeroCopy, (byte) (zeroCopy - 1)), Object.class, Object.class);
                                    cache.put(-693219838, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            throw null;
                        }
                        // The low 16 bits of each decoded long become the output char.
                        result[resultIndex] = (char) (int) decoded[resultIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-693219838);
                            if (method == null) {
                                // getOffsetBefore on an empty string and the length of a zero
                                // vector are both 0, so this lookup also passes 87 and a zero
                                // char.
                                int classCode = 87 - TextUtils.getOffsetBefore("", 0);
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                Class type = (Class) CommonConfigBuilder.resolveClass(classCode,
                                        (char) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 956);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = type.getMethod(buildName(zero, zeroCopy, (byte) (zeroCopy - 1)), Object.class, Object.class);
                                cache.put(-693219838, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Reached only after the inner loop breaks on an error, since its normal end
                    // returns; this break carries that error out of the outer loop.
                    break;
                }
                char symbol = chars[index];
                Map cache;
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The helper gets the char code as an int plus the state twice and must return
                    // a Long; a null return would fail when unboxed.
                    args[0] = (int) symbol;
                    cache = CommonConfigBuilder.methodCache;
                    Object method = cache.get(-889751658);
                    if (method == null) {
                        // Gravity.getAbsoluteGravity(0, 0) is 0, giving class code 71.
                        int classCode = 71 - Gravity.getAbsoluteGravity(0, 0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) CommonConfigBuilder.resolveClass(classCode,
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                - 1), ExpandableListView.getPackedPositionType(0L)))
                                .getMethod("", int.class, Object.class, Object.class);
                        cache.put(-889751658, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The XOR mask is rebuilt for each char from decodeKey and a fixed constant;
                // changing either changes every decoded char.
                decoded[index] = value ^ (decodeKey ^ 0x7924f04176545a52L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(-693219838);
                    if (method == null) {
                        int classCode = TextUtils.indexOf("", "", 0) + 87;
                        float minVolume = AudioTrack.getMinVolume();
                        float minVolumeAgain = AudioTrack.getMinVolume();
                        Class type = (Class) CommonConfigBuilder.resolveClass(classCode,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1) + 955);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = type.getMethod(buildName(zero, zeroCopy, (byte) (zeroCopy - 1)), Object.class, Object.class);
                        cache.put(-693219838, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Moves on to the next char; only a caught error reaches the break below.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // A reflective call wraps the helper's own exception in an InvocationTargetException,
            // so its cause is rethrown when present; otherwise the caught throwable itself is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets a checked throwable leave this method, which declares none, without
            // wrapping it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores both files and the optional results straight into fields that onCreateView reads
     * later; a fragment built with the plain constructor has null results and shows only the
     * inflated layout.
     */
    public static IdVerificationResultsFragment newInstance(@NonNull File frontFile, @NonNull File backFile, @Nullable IdVerificationResults idVerificationResults) {
        IdVerificationResultsFragment fragment = new IdVerificationResultsFragment();
        fragment.frontFile = frontFile;
        fragment.backFile = backFile;
        fragment.verificationResults = idVerificationResults;
        int i = stateCounter + 21;
        stateToggle = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return fragment;
    }

    /**
     * Inflates the binding first so every path returns a view; with results present it sets the
     * overall status icon, then either shows the manual-check layout or binds scores, images and
     * property rows, never both.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int i = stateCounter + 1;
        stateToggle = i % 128;
        View view;
        if (i % 2 == 0) {
            view = (binding = OnboardSdkResultsFragmentIdVerificationBinding.inflate(inflater, container)).getRoot();
            IdVerificationResults results = this.verificationResults;
            int unused = 16 / 0;
            if (results == null) {
                return view;
            }
        } else {
            view = (binding = OnboardSdkResultsFragmentIdVerificationBinding.inflate(inflater, container)).getRoot();
            if (this.verificationResults == null) {
                return view;
            }
        }
        binding.overallStatusIcon.setImageResource(verificationResults.getOverallStatusIconResId());
        if (!verificationResults.isManualCheckNeeded()) {
            bindResults(view.getContext());
            return view;
        }
        showManualCheckLayout();
        stateCounter = (stateToggle + 43) % 128;
        return view;
    }

    /**
     * Hides the score, results and details sections so that only manualCheckView is visible;
     * relies on binding being inflated already.
     */
    private void showManualCheckLayout() {
        stateToggle = (stateCounter + 95) % 128;
        binding.overallScore.setVisibility(View.GONE);
        binding.resultsSection.setVisibility(View.GONE);
        binding.detailsSection.setVisibility(View.GONE);
        binding.manualCheckView.setVisibility(View.VISIBLE);
        stateToggle = (stateCounter + 87) % 128;
    }

    /**
     * Colors and fills the overall score, loads both ID images with their placeholders, then
     * appends one property row per map key to each of the two layouts; addView appends, so rows
     * already present stay.
     */
    private void bindResults(Context context) {
        stateCounter = (stateToggle + 29) % 128;
        // ContextCompat.getColor turns the bean's color resource id into a color int using the
        // given context.
        binding.overallScore.setTextColor(ContextCompat.getColor(context, verificationResults.getOverallStatusColorResId()));
        binding.overallScore.setText(verificationResults.getOverallScore());
        loadImage(frontFile, R.drawable.onboard_sdk_placeholder_id_front, binding.idFrontImage);
        loadImage(backFile, R.drawable.onboard_sdk_placeholder_id_back, binding.idBackImage);
        addIconViews(binding.photoSecurityAndQualityLayout, verificationResults.getPhotoSecurityAndQualityMap());
        addIconViews(binding.idSpecificLayout, verificationResults.getIdSpecificMap());
        int i = stateCounter + 45;
        stateToggle = i % 128;
        if (i % 2 == 0) {
            int unused = 51 / 0;
        }
    }

    /**
     * Passes the file, a rounding value built from the corners dimension, the placeholder id and
     * the target through a chained request; the dimension is cast to int and raised to at least 1,
     * so 0.6 px becomes 1 rather than 0.
     */
    private void loadImage(@NonNull File file, @DrawableRes int placeHolderResId, @NonNull ImageView target) {
        ((j_2) ((j_2) ((j_2) ((j_2) b_2.v(this)
                .r(file)
                .i0(new d0_2(Math.max((int) getResources().getDimension(R.dimen.onboard_sdk_id_corners_rounding_radius), 1))))
                .g0(true))
                .f(l2.j_2.b))
                .V(placeHolderResId))
                .z0(target);
        int i = stateToggle + 75;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Walks keys in the map's own iteration order, raising a running index before each key, and
     * adds each non-null row with MATCH_PARENT width (-1) and WRAP_CONTENT height (-2). Keys whose
     * pair is missing or has a null first element give no row but still advance the index.
     */
    private void addIconViews(@NonNull LinearLayout layout, @NonNull Map<String, Pair<String, ResultsStatus>> map) {
        int i = 0;
        for (String key :
                map.keySet()) {
            int step = stateCounter + 93;
            stateToggle = step % 128;
            PropertyViewIcon view;
            if (step % 2 == 0) {
                // The order {fragment, map, index, key} must match the casts at the top of
                // createPropertyIcon.
                Object[] args = new Object[4];
                args[0] = this;
                args[1] = map;
                i += 14;
                args[2] = i;
                args[3] = key;
                view = (PropertyViewIcon) createPropertyIcon(args, 153830898, -153830898, i);
                if (view != null) {
                    layout.addView(view, -1, -2);
                }
            } else {
                Object[] args = new Object[4];
                args[0] = this;
                args[1] = map;
                i++;
                args[2] = i;
                args[3] = key;
                view = (PropertyViewIcon) createPropertyIcon(args, 153830898, -153830898, i);
                if (view != null) {
                    layout.addView(view, -1, -2);
                }
            }
            stateToggle = (stateCounter + 71) % 128;
        }
    }

    /**
     * Packs its arguments in the same order addIconViews uses and returns createPropertyIcon's
     * result as a PropertyViewIcon.
     */
    @Nullable
    private PropertyViewIcon getPropertyIcon(Map<String, Pair<String, ResultsStatus>> map, int i, String key) {
        return (PropertyViewIcon) createPropertyIcon(new Object[]{this, map, i, key}, 153830898, -153830898, i);
    }

    // Expects {fragment, map, index, key}; returns null when the key has no entry.
    public static Object createPropertyIcon(Object[] args, int code, int negatedCode, int hint) {
        // A first element that is not an IdVerificationResultsFragment throws ClassCastException;
        // the index accepts any Number.
        Fragment fragment = (IdVerificationResultsFragment) args[0];
        Map map = (Map) args[1];
        int index = ((Number) args[2]).intValue();
        String key = (String) args[3];
        stateCounter = (stateToggle + 99) % 128;
        Pair pair = (Pair) map.get(key);
        PropertyViewIcon propertyView = null;
        if (pair == null) {
            stateToggle = (stateCounter + 81) % 128;
            return null;
        }
        // A pair whose first element is null also returns null, since propertyView is still unset.
        if (pair.first != null) {
            Context context = fragment.getContext();
            propertyView = new PropertyViewIcon(context);
            propertyView.setIndex(index);
            Context nameContext = fragment.getContext();
            // Both seeds come from platform calls on fixed inputs; lastIndexOf on an empty string
            // is -1, so the value seed below is 29628 + 1 = 29629.
            int nameSeedValue = (ViewConfiguration.getPressedStateDuration() >> 16) + 36241;
            Object[] nameOut = new Object[1];
            decodeString("",
                    nameSeedValue, nameOut);
            // The decoded string is interned and passed with the raw key to
            // ResourceUtils.getTranslatedString; the result becomes the row label.
            propertyView.setName(ResourceUtils.getTranslatedString(nameContext, ((String) nameOut[0]).intern(), key));
            Context valueContext = fragment.getContext();
            int valueSeed = 29628 - TextUtils.lastIndexOf("", '0');
            Object[] valueOut = new Object[1];
            decodeString("",
                    valueSeed, valueOut);
            // Lower-casing with Locale.US keeps the lookup key the same on every device, e.g.
            // "VALID" becomes "valid" rather than taking a dotless i under a Turkish locale.
            String translatedString = ResourceUtils.getTranslatedString(valueContext, ((String) valueOut[0]).intern(),
                    ((String) pair.first).toLowerCase(Locale.US));
            ResultsStatus status = (ResultsStatus) pair.second;
            // The row value pairs the translated text with the status taken unchanged from the
            // map.
            propertyView.setValue(new Pair<>(translatedString, status));
            stateCounter = (stateToggle + 113) % 128;
        }
        return propertyView;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
