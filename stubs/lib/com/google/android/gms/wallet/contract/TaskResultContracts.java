// Stand-in for Google Pay's TaskResultContracts (play-services-wallet is not served). There is no
// payment sheet here: the launched request comes back without payment data, as canceled, unless
// the task itself already failed with another status.
package com.google.android.gms.wallet.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

public final class TaskResultContracts {
    private TaskResultContracts() {
    }

    public static final class GetPaymentDataResult extends ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>> {
        private Status status = new Status(CommonStatusCodes.CANCELED);

        @Override
        public Intent createIntent(Context context, Task<PaymentData> input) {
            Exception error = input.isComplete() ? input.getException() : null;
            status = error instanceof ApiException
                    ? ((ApiException) error).getStatus()
                    : new Status(CommonStatusCodes.CANCELED);
            return new Intent("com.google.android.gms.wallet.ACTION_LOAD_PAYMENT_DATA");
        }

        @Override
        public ApiTaskResult<PaymentData> parseResult(int resultCode, Intent intent) {
            return new ApiTaskResult<>(null, status);
        }
    }
}
