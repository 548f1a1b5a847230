/*
 * Fluent builder for UserJourneyNotification: each setter stores one field and returns the builder
 * for chaining. Fields that are never set are passed on as null.
 */
package com.cydaza.rider.websocketservice.model;

import com.cydaza.rider.websocketservice.resources.state.StateType;

public class UserJourneyNotificationBuilder {

    private String mUserId;

    private String mUserAuthToken;

    private String mJourneyId;

    private StateType mStateType;

    public UserJourneyNotificationBuilder setUserId(String userId) {
        this.mUserId = userId;
        return this;
    }

    public UserJourneyNotificationBuilder setUserAuthToken(String userAuthToken) {
        this.mUserAuthToken = userAuthToken;
        return this;
    }

    public UserJourneyNotificationBuilder setJourneyId(String journeyId) {
        this.mJourneyId = journeyId;
        return this;
    }

    public UserJourneyNotificationBuilder setStateType(StateType stateType) {
        this.mStateType = stateType;
        return this;
    }

    /**
     * Each call builds a new instance from the current field values, so the builder can be reused
     * after changing a single setter.
     */
    public UserJourneyNotification createUserJourneyNotification() {
        return new UserJourneyNotification(mUserId, mUserAuthToken, mJourneyId, mStateType);
    }
}
