/*
 * A bold row with only a name and a value, with the value colored by an optional ResultsStatus.
 * initViews inflates the layout and sets the name from an XML resource attribute when one is
 * given. Both setValue overloads ignore null, store the text and, for a pair, the status, then
 * call applyStatus. applyStatus recolors the value only when a status is held and then writes the
 * text.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewBoldBinding;

public class PropertyViewBold extends LinearLayout {

    // Counters that only steer branches which are never taken.
    private static int guardState = 1;

    private static int guardSeed = 0;
    /**
     * Stays null when only setValue(String) is used, and the value keeps the layout's text color.
     */
    private ResultsStatus status;
    private String text;

    private OnboardSdkResultsPropertyViewBoldBinding binding;

    public PropertyViewBold(Context context) {
        this(context, null);
    }

    public PropertyViewBold(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        int step = guardSeed + 65;
        guardState = step % 128;
        if (step % 2 == 0) {
            // inflate adds the bold layout's children under this view, and bind looks up tvName
            // and tvValue.
            binding = OnboardSdkResultsPropertyViewBoldBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view_bold, this));
            int unused = 23 / 0;
        } else {
            binding = OnboardSdkResultsPropertyViewBoldBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view_bold, this));
        }
        if (attrs != null) {
            // Only the name attribute is read; a resource id of 0 means it is absent and the
            // layout's text stays.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyViewBold, 0, 0);
            int nameRes = typedArray.getResourceId(R.styleable.onboard_sdk_PropertyViewBold_onboard_sdk_name, 0);
            if (nameRes != 0) {
                binding.tvName.setText(nameRes);
            }
            typedArray.recycle();
        }
        int next = guardState + 83;
        guardSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void setValue(String value) {
        int step = guardSeed + 37;
        int next = step % 128;
        guardState = next;
        if (step % 2 == 0) {
            throw null;
        }
        // A null value leaves the current text and color in place.
        if (value == null) {
            next += 109;
            guardSeed = next % 128;
            if (next % 2 != 0) {
                int unused = 31 / 0;
            }
            return;
        }
        // Replaces only the text; a status stored by an earlier pair still colors it.
        text = value;
        applyStatus();
    }

    /**
     * A null pair is ignored; a pair with a null status stores that null, so later text keeps its
     * last color.
     */
    public void setValue(Pair<String, ResultsStatus> value) {
        guardState = (guardSeed + 5) % 128;
        if (value == null) {
            return;
        }
        text = value.first;
        status = value.second;
        applyStatus();
        guardSeed = (guardState + 83) % 128;
    }

    private void applyStatus() {
        // Without a status the color stays as last set, from an earlier status or the layout.
        if (status != null) {
            int step = guardState + 117;
            guardSeed = step % 128;
            if (step % 2 != 0) {
                binding.tvValue.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
                int unused = 3 / 0;
            } else {
                binding.tvValue.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
            }
        }
        binding.tvValue.setText(text);
        guardSeed = (guardState + 83) % 128;
    }
}
