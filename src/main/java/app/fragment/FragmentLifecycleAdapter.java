/*
 * Gives every FragmentLifecycleCallbacks method an empty body, so a subclass overrides only the
 * events it needs and inherits no-ops for the rest. It is abstract although it has no abstract
 * methods, so it must be subclassed before an instance can go to
 * BaseFragment2.addLifecycleCallbacks.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;

public abstract class FragmentLifecycleAdapter implements FragmentLifecycleCallbacks {
    /**
     * Both create hooks get the same savedInstanceState, which is null on a first creation.
     */
    @Override
    public void onPreCreate(BaseFragment2 fragment, Bundle savedInstanceState) {
    }

    @Override
    public void onPostStart(BaseFragment2 fragment) {
    }

    @Override
    public void onPrePause(BaseFragment2 fragment) {
    }

    @Override
    public void onActivityCreated(BaseFragment2 fragment) {
    }

    @Override
    public void onPauseEnd(BaseFragment2 fragment) {
    }

    @Override
    public void onPostCreate(BaseFragment2 fragment, Bundle savedInstanceState) {
    }

    @Override
    public void onPreDestroy(BaseFragment2 fragment) {
    }

    @Override
    public void onPostStop(BaseFragment2 fragment) {
    }

    @Override
    public void onPostPause(BaseFragment2 fragment) {
    }

    @Override
    public void onPostResume(BaseFragment2 fragment) {
    }

    @Override
    public void onAttach(BaseFragment2 fragment, Context context) {
    }

    @Override
    public void onPostDestroy(BaseFragment2 fragment) {
    }

    @Override
    public void onPreResume(BaseFragment2 fragment) {
    }

    @Override
    public void onPostDetach(BaseFragment2 fragment) {
    }

    @Override
    public void onResumeEnd(BaseFragment2 fragment) {
    }

    @Override
    public void onPreStop(BaseFragment2 fragment) {
    }
}
