// Stand-in for Firebase App Distribution's UpdateTask (firebase-appdistribution-api is not served):
// the task of an app update, which also reports download progress. It is finished when made, so
// a progress listener is never called.
package com.google.firebase.appdistribution;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Success and failure listeners and result queries all go to the wrapped outcome task, and those
 * listener methods return that task, not this one, unlike a Play services Task, whose listener
 * methods return the same task.
 */
public class UpdateTask extends Task<Void> {
    private final Task<Void> outcome;

    UpdateTask(Task<Void> outcome) {
        this.outcome = outcome;
    }

    public UpdateTask addOnProgressListener(Executor executor, OnProgressListener listener) {
        return this;
    }

    @Override
    public Task<Void> addOnFailureListener(OnFailureListener listener) {
        return outcome.addOnFailureListener(listener);
    }

    @Override
    public Task<Void> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return outcome.addOnFailureListener(activity, listener);
    }

    @Override
    public Task<Void> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return outcome.addOnFailureListener(executor, listener);
    }

    @Override
    public Task<Void> addOnSuccessListener(OnSuccessListener<? super Void> listener) {
        return outcome.addOnSuccessListener(listener);
    }

    @Override
    public Task<Void> addOnSuccessListener(Activity activity, OnSuccessListener<? super Void> listener) {
        return outcome.addOnSuccessListener(activity, listener);
    }

    @Override
    public Task<Void> addOnSuccessListener(Executor executor, OnSuccessListener<? super Void> listener) {
        return outcome.addOnSuccessListener(executor, listener);
    }

    @Override
    public Exception getException() {
        return outcome.getException();
    }

    @Override
    public Void getResult() {
        return outcome.getResult();
    }

    @Override
    public <X extends Throwable> Void getResult(Class<X> type) throws X {
        return outcome.getResult(type);
    }

    @Override
    public boolean isCanceled() {
        return outcome.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return outcome.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return outcome.isSuccessful();
    }
}
