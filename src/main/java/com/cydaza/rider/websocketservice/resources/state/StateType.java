/*
 * Lists the ride states with the text used for each on the wire, maps that text back to a
 * constant, and classifies each state for journey-end and notification handling.
 */
package com.cydaza.rider.websocketservice.resources.state;

public enum StateType {
    HIRE("hire"),
    MISSED("missed"),
    HIRED("hired"),
    ARRIVED("arrived"),
    PICK_UP("pick up"),
    DROP_OFF("drop off"),
    IGNORE("ignore"),
    RIDER_CANCEL("rider cancel"),
    DRIVER_CANCEL("driver cancel"),
    NO_SHOW("no show"),
    NOT_FOUND("not found"),
    TRANSFER("transfer"),
    TIMEOUT("timeout"),
    TERMINATED("terminated");

    private String value;

    StateType(String value) {
        this.value = value;
    }

    /**
     * Compares against each value with an exact, case-sensitive match. Unmatched text, including
     * null, gives TIMEOUT, so "Hired" returns TIMEOUT.
     */
    public static StateType fromString(String incomingValue) {
        for (StateType state : StateType.values()) {
            if (state.getValue().equals(incomingValue)) {
                return state;
            }
        }
        return TIMEOUT;
    }

    /**
     * Only HIRE, HIRED, ARRIVED, PICK_UP and DROP_OFF count as ongoing. Every other state,
     * including MISSED and IGNORE, ends the journey.
     */
    public boolean isJourneyEnded(){
        switch (this) {
            case HIRE:
            case HIRED:
            case ARRIVED:
            case PICK_UP:
            case DROP_OFF:
                return false;
            default:
                return true;
        }
    }

    public boolean shouldShowNotification() {
        switch (this) {
            case HIRED:
            case ARRIVED:
            case PICK_UP:
            case DROP_OFF:
            case RIDER_CANCEL:
            case DRIVER_CANCEL:
            case NOT_FOUND:
            case NO_SHOW:
                return true;
            default:
                return false;
        }
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns a debug form such as StateType{value='pick up'}; getValue gives the wire text.
     */
    @Override
    public String toString() {
        return "StateType{" +
                "value='" + value + '\'' +
                '}';
    }
}
