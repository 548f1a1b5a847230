/*
 * Base bottom sheet dialog fragment whose listener is the Context it is attached to. onAttach
 * stores that context as T, and getListener hands the same reference to subclasses.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@Keep
public abstract class BottomSheetDialogFragmentWithListener<T> extends BottomSheetDialogFragment {
    // Opaque counters that only steer control flow.
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * Null until onAttach has run.
     */
    private T listener;

    public boolean onBackPressed() {
        int i = flowState + 93;
        flowCounter = i % 128;
        boolean result = i % 2 == 0;
        flowState = (flowCounter + 57) % 128;
        return result;
    }

    public T getListener() {
        flowState = (flowCounter + 75) % 128;
        T t = this.listener;
        flowCounter = (flowState + 123) % 128;
        return t;
    }

    public int getSoftInputMode() {
        flowCounter = (flowState + 73) % 128;
        flowState = (flowCounter + 117) % 128;
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        flowCounter = (flowState + 97) % 128;
        super.onAttach(context);
        // T is erased at runtime, so this cast checks nothing here; a context that is not a T
        // fails only where the listener is used as its real type.
        this.listener = (T) context;
        int i = flowState + 61;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
