/*
 * Base fragment that stores its host context as a listener of type T when it is attached, so
 * subclasses can read it through getListener.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.ui.BaseFragment;

public abstract class FragmentWithListener<T> extends BaseFragment {

    private T listener;
    private static int tick = 0;
    private static int sequence = 1;

    /**
     * Returns null until onAttach has run.
     */
    public T getListener() {
        tick = (sequence + 57) % 128;
        int number = tick;
        if (number % 2 != 0) {
            throw null;
        }
        T localListener = listener;
        tick = (sequence + 73) % 128;
        int number3 = tick;
        if (number3 % 2 != 0) {
            throw null;
        }
        return localListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        sequence = (tick + 37) % 128;
        super.onAttach(context);
        // Unchecked cast: because of erasure, a host that is not a T does not fail here but fails
        // later, where the listener is used as a T.
        listener = (T) context;
        sequence = (tick + 63) % 128;
        int number = sequence;
        if (number % 2 == 0) {
            throw null;
        }
    }
}
