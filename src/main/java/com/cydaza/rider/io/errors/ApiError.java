/*
 * Categories the error wrappers assign to a failed request: network, authentication or server.
 */
package com.cydaza.rider.io.errors;

public enum ApiError {
    NETWORK, AUTH, SERVER
}
