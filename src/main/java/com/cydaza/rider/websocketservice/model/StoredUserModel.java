package com.cydaza.rider.websocketservice.model;

/**
 * A user as UserDataStore keeps it: one JSON entry per user id, holding the id and the auth token
 * the service sends with its state requests. Field names are the stored JSON keys.
 */
public class StoredUserModel {

    private String user_id;

    private String auth_token;

    public StoredUserModel(String user_id, String auth_token) {
        this.user_id = user_id;
        this.auth_token = auth_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAuth_token() {
        return auth_token;
    }
}
