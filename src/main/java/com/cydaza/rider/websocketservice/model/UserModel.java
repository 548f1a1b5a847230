/*
 * Holds a user id with an optional auth token; the one-argument constructor leaves the token null.
 */
package com.cydaza.rider.websocketservice.model;

public class UserModel {

    private String id;

    private String authToken;

    public UserModel(String id) {
        this.id = id;
    }

    public UserModel(String id, String authToken) {
        this.id = id;
        this.authToken = authToken;
    }

    public String getId() {
        return id;
    }

    public String getAuthToken() {
        return authToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        UserModel userModel = (UserModel) o;

        // Only id is compared, so two models with the same id but different tokens are equal. id
        // must be non-null.
        return id.equals(userModel.id);

    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
