package com.alvotia.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

public final class ReceiverRegistrar {

    public static Intent registerReceiver(Context context, IntentFilter filter) {
        return registerReceiverCompat(context, null, filter, null);
    }

    public static Intent registerReceiverCompat(Context context,
                                                BroadcastReceiver receiver,
                                                IntentFilter filter,
                                                Handler scheduler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(
                receiver,
                filter,
                null,
                scheduler,
                Context.RECEIVER_NOT_EXPORTED
            );
        } else {
            return context.registerReceiver(receiver, filter, null, scheduler);
        }
    }
}
