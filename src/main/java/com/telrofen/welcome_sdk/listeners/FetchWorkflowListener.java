/*
 * Receives the list of fetched Workflow objects, or the error; unlike BaseListener, it has no
 * cancel callback.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.data.remote.beans.Workflow;

import java.util.List;

@Keep
public interface FetchWorkflowListener {

    void onWorkflowsFetched(List<Workflow> workflows);

    void onError(Throwable error);
}
