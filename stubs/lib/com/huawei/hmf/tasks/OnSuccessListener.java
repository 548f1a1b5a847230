// Stand-in for Huawei's task listener (com.huawei.hmf.tasks), served only by Huawei's repository.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
