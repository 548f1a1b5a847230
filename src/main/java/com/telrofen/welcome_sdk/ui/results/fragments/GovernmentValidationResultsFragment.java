/*
 * Shows the result of a government-record validation, either as an error message or as a set of
 * scores and OCR fields. onCreateView parses a numeric code from the results' status pair: codes 2
 * to 9 go to showValidationError, and any other code, including a missing one read as 0, goes to
 * bindOcrResults. Both helpers write through the binding field, so they work only after
 * onCreateView has assigned it. The translation keys for OCR rows come from decodeString, which
 * calls helper methods found by reflection and cached in CommonConfigBuilder.methodCache.
 * decodeMethodName builds their names from the static table set up in the static initializer.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentGovernmentValidationBinding;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

/**
 * Covers the raw Map and Class uses in decodeString and the generic cast in sneakyThrow.
 */
@SuppressWarnings("unchecked")
public class GovernmentValidationResultsFragment extends Fragment {
    private File documentFile;
    private GovernmentValidationResults results;
    /**
     * Kept as a field so that the helper methods can reach the views; it is null until
     * onCreateView runs.
     */
    private OnboardSdkResultsFragmentGovernmentValidationBinding binding;

    /**
     * decodeMethodName reads this table and the seed below.
     */
    private static byte[] methodNameTable = null;
    private static int methodNameSeed;
    /**
     * Combined with a fixed constant and XORed into every value that decodeString produces.
     */
    private static long decoderKey;

    static {
        // Runs once at class load, so the table and key are set before any decode call.
        initDecoderTables();
        decoderKey = -1690852703264318255L;
    }

    /**
     * Public and callable again; each call replaces the table with a new array and resets the
     * seed.
     */
    public static void initDecoderTables() {
        methodNameTable = new byte[]{};
        methodNameSeed = 185;
    }

    public static GovernmentValidationResultsFragment newInstance(File documentFile,
                                                                  GovernmentValidationResults results) {
        GovernmentValidationResultsFragment fragment = new GovernmentValidationResultsFragment();
        fragment.documentFile = documentFile;
        fragment.results = results;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OnboardSdkResultsFragmentGovernmentValidationBinding.inflate(inflater, container);

        // With null results, the inflated layout is returned without changes.
        if (results != null) {
            // A null status, a null inner pair or an empty string gives 0. Otherwise the string is
            // parsed, and a non-numeric value throws NumberFormatException out of onCreateView.
            // For example, "7" goes to the error branch, while "1" or "0" shows the OCR results.
            int code = results.getStatus() != null && results.getStatus().second != null && !TextUtils.isEmpty(results.getStatus().second.first) ?
                    Integer.parseInt(results.getStatus().second.first) : 0;

            switch (code) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    showValidationError(code);
                    break;

                // Covers 0, 1, negative codes and anything above 9.
                default:
                    bindOcrResults(binding.getRoot().getContext());
                    break;
            }
        }
        return binding.getRoot();
    }

    /**
     * Shows the error message that matches the validation error code.
     * Error codes:
     * 2 - Connection error
     * 3 - INE infrastructure error
     * 4 - Module not supported
     * 5 - Document identifier is missing
     * 6 - Missing selfie
     * 7 - User not found
     * 8 - User not in the INE database
     * 9 - Insufficient lookup data
     * Any other code shows the generic failure message.
     */
    private void showValidationError(int code) {
        // Only the error views are changed here; resultsContainer is not made visible on this
        // path.
        binding.statusIcon.setImageResource(R.drawable.onboard_sdk_ine_error_small);
        binding.errorText.setVisibility(View.VISIBLE);
        int message;

        // onCreateView passes only 2 to 9, so the default string applies only to codes outside
        // that range.
        switch (code) {
            case 3:
                message = R.string.onboard_sdk_ine_validation_ine_infrastructure_error;
                break;
            case 9:
                message = R.string.onboard_sdk_ine_validation_insufficient_lookup_data;
                break;
            case 8:
                message = R.string.onboard_sdk_ine_validation_user_not_in_database;
                break;
            case 7:
                message = R.string.onboard_sdk_ine_validation_user_not_found_error;
                break;
            case 6:
                message = R.string.onboard_sdk_ine_validation_missing_selfie_error;
                break;
            case 5:
                message = R.string.onboard_sdk_ine_validation_missing_document_identifier_error;
                break;
            case 4:
                message = R.string.onboard_sdk_ine_validation_module_not_supported_error;
                break;
            case 2:
                message = R.string.onboard_sdk_ine_validation_connection_error;
                break;
            default:
                message = R.string.onboard_sdk_ine_validation_failure;
        }

        binding.errorText.setText(message);
    }

    private void bindOcrResults(Context context) {
        // This is the only place that makes resultsContainer visible.
        binding.resultsContainer.setVisibility(View.VISIBLE);
        binding.statusIcon.setImageResource(results.getOverallStatusIconResId());
        binding.scoreText.setTextColor(ContextCompat.getColor(context, results.getOverallStatusColorResId()));
        binding.scoreText.setText(results.getOverallScore());
        // The face-match label is set only when the confidence pair exists; a pair with a null
        // status counts as a mismatch.
        if (results.getRecognitionConfidence() != null) {
            boolean faceMatches = results.getRecognitionConfidence().second != null && results.getRecognitionConfidence().second.isPositive();
            binding.faceMatchText.setText(faceMatches ? R.string.onboard_sdk_government_face_match : R.string.onboard_sdk_government_face_mismatch);
        }
        ((RequestBuilder) ((RequestBuilder) (Glide.v(this)
                .r(documentFile)
                .g0(true))
                .f(l2.j_2.b))
                .V(R.drawable.onboard_sdk_placeholder_face))
                .z0(binding.faceImage);

        // The whole pair is passed on, even when it is null.
        binding.recognitionProperty.setValue(results.getRecognitionConfidence());
        // The counter goes up once for every map key before setIndex, so row numbers start at 1.
        // Keys whose rows are skipped still use up a number, which can leave gaps.
        int index = 0;
        for (String property : results.getOcrValidationMap().keySet()) {
            PropertyViewIcon propertyIcon = new PropertyViewIcon(getContext());
            propertyIcon.setIndex(++index);
            Object[] nameKey = new Object[1];
            // The name's translation key is written into a one-element out array by decodeString
            // and then interned.
            decodeString("", 39659 - TextUtils.getOffsetBefore("", 0), nameKey);
            String intern1 = ((String) nameKey[0]).intern();

            propertyIcon.setName(ResourceUtils.getTranslatedString(getContext(), intern1, property));
            Pair<String, ResultsStatus> value = results.getOcrValidationMap().get(property);
            // Entries with a null pair or a null text add no row.
            if (value != null && value.first != null) {
                Object[] valueKey = new Object[1];
                decodeString("", 57637 - (ViewConfiguration.getTouchSlop() >> 8), valueKey);
                String intern = ((String) valueKey[0]).intern();
                String translatedString = ResourceUtils.getTranslatedString
                        (getContext(), intern, value.first.toLowerCase(Locale.US));
                propertyIcon.setValue(new Pair<>(translatedString, value.second));
                binding.ocrPropertiesContainer.addView(propertyIcon, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // The counter is zero only when the map has no keys. If every entry is skipped, the title
        // stays visible over an empty container.
        if (index == 0) {
            binding.ocrTitle.setVisibility(View.GONE);
            binding.ocrPropertiesContainer.setVisibility(View.GONE);
        }
    }

    // Builds the name of a reflectively called decoder method from the name table.
    private static String decodeMethodName(short lengthSeed, byte offsetSeed, int valueSeed) {
        // The output length is 1 minus four times lengthSeed, and reading starts at
        // offsetSeed*3+4. For example, lengthSeed -1 with offsetSeed 0 gives a 5-byte array with
        // last = 4, so five bytes are written and four table bytes are read from position 4
        // onward.
        int value = valueSeed * 4 + 105;
        int scaledLength = lengthSeed * 4;
        int position = offsetSeed * 3 + 4;
        byte[] table = methodNameTable;
        byte[] result = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int index = -1;
        // With no table, the start value becomes last minus position, and reading begins one byte
        // later.
        if (table == null) {
            int nextPosition = position;
            nextPosition++;
            value = -position + last;
            position = nextPosition;
            index = -1;
        }
        // Each pass stores the current value and then subtracts the next table byte from it,
        // stopping after the byte at index last is stored.
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            byte step = table[position];
            position++;
            value = -step + value;
        }
    }

    // Decodes an obfuscated string through reflectively resolved, cached helper methods.
    private static void decodeString(String encoded, int key, Object[] out) {
        try {
            Object source;
            // A null input reaches chars.length as a null array; the NullPointerException is
            // caught by the outer handler and rethrown through sneakyThrow.
            if (encoded != null) {
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // The helpers share the key and the position through this state object. The loops
            // re-read state.index on each pass and never advance it themselves, so progress
            // depends on the invoked helpers.
            DecoderState state = new DecoderState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int index = state.index;
                if (index < chars.length) {
                    char c = chars[index];
                    Map methodCache;
                    long decodedValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        methodCache = CommonConfigBuilder.methodCache;
                        // The method is looked up once and cached under a fixed integer key. Each
                        // sign comparison in the lookup turns a platform value into -1, 0 or 1
                        // before it is passed to resolveClass.
                        Object method = methodCache.get(-889751658);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int classId = 72 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            char classKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))
                                    .getMethod("", int.class, Object.class, Object.class);
                            methodCache.put(-889751658, method);
                        }
                        // Called as a static method with the character code and the state, and
                        // must return a Long.
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Any failure records the throwable and leaves the loop; the handling
                        // after the loops rethrows it.
                        error = e;
                        break;
                    }
                    // The first pass stores each result after the key XOR, and the second pass
                    // narrows these values to chars.
                    decoded[index] = decodedValue ^ (decoderKey ^ 0x7924f04176545a52L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The first and second passes share this cache entry, so whichever runs
                        // first resolves the method for both.
                        Object method = methodCache.get(-693219838);
                        if (method == null) {
                            int classId = 87 - KeyEvent.normalizeMetaState(0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class helperClass = (Class) CommonConfigBuilder.resolveClass(classId,
                                    (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                    - 1), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 955);
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            method = helperClass.getMethod(decodeMethodName(zero, seed, (byte) seed), Object.class, Object.class);
                            methodCache.put(-693219838, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    continue;
                }
                // Second pass: state.index is reset to 0 and each stored long is narrowed to a
                // char.
                char[] result = new char[length];
                state.index = 0;
                while (true) {
                    int resultIndex = state.index;
                    if (resultIndex >= chars.length) {
                        // The out slot is written only when both passes finish without an error.
                        out[0] = new String(result);
                        return;
                    }
                    result[resultIndex] = (char) (int) decoded[resultIndex];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-693219838);
                        if (method == null) {
                            int classId = 87 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char classKey = (char) TextUtils.getOffsetBefore("", 0);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class helperClass = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 956);
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            method = helperClass.getMethod(decodeMethodName(zero, seed, (byte) seed), Object.class, Object.class);
                            methodCache.put(-693219838, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                }
                // Reached only when the second pass broke out with a recorded error.
                break;
            }
            // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so
            // the helper's own exception is rethrown when one is present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure removes the cast to T, so a checked throwable leaves unchanged without being
     * declared. The RuntimeException return type lets callers write "throw" so the compiler sees
     * that the path ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
