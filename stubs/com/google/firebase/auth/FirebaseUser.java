// Stand-in for FirebaseUser of Firebase Authentication (com.google.firebase:firebase-auth, not served here): the
// signed-in account, identified by a user id and the phone number it verified.
package com.google.firebase.auth;

/**
 * Concrete here; Firebase's FirebaseUser is an abstract class.
 */
public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
