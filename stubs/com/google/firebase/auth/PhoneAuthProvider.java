// Stand-in for PhoneAuthProvider of Firebase Authentication (com.google.firebase:firebase-auth, not served here):
// phone sign-in is a Google service that is not rebuilt. verifyPhoneNumber checks the number, opens a verification
// with a random six-digit code (the "SMS", kept by FirebaseAuth, see FirebaseAuth.getSentCode) and reports
// onCodeSent with the verification id on the main thread; a malformed number is reported to onVerificationFailed.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;

import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private final FirebaseAuth auth;

    private PhoneAuthProvider(FirebaseAuth auth) {
        this.auth = auth;
    }

    public static PhoneAuthProvider getInstance() {
        return new PhoneAuthProvider(FirebaseAuth.getInstance());
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || verificationId.isEmpty() || smsCode == null || smsCode.isEmpty()) {
            throw new IllegalArgumentException("verificationId and smsCode must be non-empty");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    public void verifyPhoneNumber(final String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            throw new IllegalArgumentException("Given phone number must be non-empty");
        }
        if (activity == null || callbacks == null) {
            throw new NullPointerException();
        }
        final String normalized = FirebaseAuth.normalizePhoneNumber(phoneNumber);
        if (normalized == null) {
            TaskExecutors.MAIN_THREAD.execute(new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                            "The format of the phone number provided is incorrect."));
                }
            });
            return;
        }
        // The timeout and any resending token are ignored, and onVerificationCompleted is never
        // called; in Firebase the timeout bounds SMS auto-retrieval, which can sign in through
        // onVerificationCompleted without the user typing the code.
        final String verificationId = auth.startVerification(normalized);
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    /**
     * Lacks onCodeAutoRetrievalTimeOut, which Firebase's callbacks also offer.
     */
    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    /** Handed out with each sent code; passing it back to verifyPhoneNumber asks for a new code. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
