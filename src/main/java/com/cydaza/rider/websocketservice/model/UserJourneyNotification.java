/*
 * Record that ties a user and auth token to a journey and its state type, with value-based
 * equality and no setters. UserJourneyNotificationBuilder assembles one field by field.
 */
package com.cydaza.rider.websocketservice.model;

import com.cydaza.rider.websocketservice.resources.state.StateType;

public class UserJourneyNotification {

    private String userId;

    private String userAuthToken;

    private String journeyId;

    private StateType stateType;

    public UserJourneyNotification(String userId, String userAuthToken, String journeyId, StateType stateType) {
        this.userId = userId;
        this.userAuthToken = userAuthToken;
        this.journeyId = journeyId;
        this.stateType = stateType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserAuthToken() {
        return userAuthToken;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public StateType getStateType() {
        return stateType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserJourneyNotification that = (UserJourneyNotification) o;

        // All four fields take part in equality. userId, userAuthToken and journeyId are
        // dereferenced directly, so they must be non-null. stateType may be null, and two null
        // state types count as equal.
        return userId.equals(that.userId)
                && userAuthToken.equals(that.userAuthToken)
                && journeyId.equals(that.journeyId)
                && (stateType != null ? stateType.equals(that.stateType) : that.stateType == null);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the same four fields as equals, with a
        // null stateType contributing 0, so equal objects always hash equally.
        int result = userId.hashCode();
        result = 31 * result + userAuthToken.hashCode();
        result = 31 * result + journeyId.hashCode();
        result = 31 * result + (stateType != null ? stateType.hashCode() : 0);
        return result;
    }
}
