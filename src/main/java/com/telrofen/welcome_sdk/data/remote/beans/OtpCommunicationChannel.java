package com.telrofen.welcome_sdk.data.remote.beans;

/**
 * The channel a one-time password is sent through (sendOtp) and was received on (compareOtp);
 * RemoteDataSource sends it under "channel" by its name.
 */
public enum OtpCommunicationChannel {
    SMS,
    EMAIL
}
