// Stand-in for FirebaseAuthInvalidCredentialsException of Firebase Authentication (com.google.firebase:firebase-auth,
// not served here): a malformed phone number or a wrong or expired verification code.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
