// Stand-in for Huawei's Task (com.huawei.hmf.tasks), served only by Huawei's repository: without
// Huawei services no task ever completes, so success listeners are kept but never called.
package com.huawei.hmf.tasks;

public final class Task<T> {

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        return this;
    }
}
