/*
 * Holds a single response string, fixed once at construction.
 */
package com.cydaza.rider.io;

public class EmptyResponse {
    private final String mResponse;

    public EmptyResponse(String response) {
        this.mResponse = response;
    }
}
