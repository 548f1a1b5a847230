/*
 * The events BaseFragment2 sends from its final lifecycle overrides. Only stop and destroy have a
 * pre event that fires before the matching super call; pre-create, pre-pause and pre-resume fire
 * after it.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;

public interface FragmentLifecycleCallbacks extends Callback2 {
    void onPreCreate(BaseFragment2 fragment, Bundle savedInstanceState);

    void onPostStart(BaseFragment2 fragment);

    void onPrePause(BaseFragment2 fragment);

    void onActivityCreated(BaseFragment2 fragment);

    /**
     * For pause and resume, the end event follows the post event.
     */
    void onPauseEnd(BaseFragment2 fragment);

    void onPostCreate(BaseFragment2 fragment, Bundle savedInstanceState);

    void onPreDestroy(BaseFragment2 fragment);

    void onPostStop(BaseFragment2 fragment);

    void onPostPause(BaseFragment2 fragment);

    void onPostResume(BaseFragment2 fragment);

    void onAttach(BaseFragment2 fragment, Context context);

    void onPostDestroy(BaseFragment2 fragment);

    void onPreResume(BaseFragment2 fragment);

    void onPostDetach(BaseFragment2 fragment);

    void onResumeEnd(BaseFragment2 fragment);

    void onPreStop(BaseFragment2 fragment);
}
