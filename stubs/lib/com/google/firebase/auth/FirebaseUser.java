// Stand-in for Firebase Authentication's user (firebase-auth is not served): the id, phone number
// and anonymity of the user the FirebaseAuth stand-in holds.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;
    private final boolean anonymous;

    FirebaseUser(String uid, String phoneNumber, boolean anonymous) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
