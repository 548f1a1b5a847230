package com.cydaza.rider.ui.fragments;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the old screens' fragments: its view is the subclass's {@link #getFragmentLayout()} layout, with the
 * subclass's @InjectView fields bound to it (ButterKnife) once inflated and released when the view goes.
 * Dependencies are not injected here: a fragment that needs them asks its BaseActivity's graph.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /** The layout this fragment shows. */
    @LayoutRes
    protected abstract int getFragmentLayout();
}
