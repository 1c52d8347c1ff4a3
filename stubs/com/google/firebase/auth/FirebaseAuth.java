// Stand-in for FirebaseAuth of Firebase Authentication (com.google.firebase:firebase-auth, not served here): phone
// sign-in is a Google service that is not rebuilt. It keeps the open phone verifications (verification id -> phone
// number and the random code "sent" by SMS), the users (one per verified phone number) and the current user.
// signInWithCredential succeeds only with the code sent for that verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> verifications = new HashMap<>();
    private final Map<String, FirebaseUser> usersByPhone = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        // Works without any FirebaseApp setup, while Firebase's getInstance throws
        // IllegalStateException when the default app isn't initialized.
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        final FirebaseUser user;
        synchronized (this) {
            String[] verification = verifications.get(credential.getVerificationId());
            if (verification == null) {
                source.setException(new FirebaseAuthInvalidCredentialsException("ERROR_SESSION_EXPIRED",
                        "The sms code has expired or the verification id is unknown."));
                return source.getTask();
            }
            if (!verification[1].equals(credential.getSmsCode())) {
                source.setException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                        "The sms verification code used to create the phone auth credential is invalid."));
                return source.getTask();
            }
            // A verification stays open until this line uses it, however long that takes; the real
            // service rejects codes once they expire, with ERROR_SESSION_EXPIRED.
            verifications.remove(credential.getVerificationId());
            String phone = verification[0];
            FirebaseUser known = usersByPhone.get(phone);
            if (known == null) {
                known = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), phone);
                usersByPhone.put(phone, known);
            }
            user = known;
            currentUser = user;
        }
        source.setResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
        return source.getTask();
    }

    /**
     * The code "sent by SMS" for an open verification, as the user's phone would receive it; null when the
     * verification id is unknown or already used. Only a test reads it (the app reads the code the user types).
     */
    public synchronized String getSentCode(String verificationId) {
        String[] verification = verifications.get(verificationId);
        return verification == null ? null : verification[1];
    }

    synchronized String startVerification(String phoneNumber) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        verifications.put(verificationId, new String[]{phoneNumber, code});
        return verificationId;
    }

    /** "+" and 8 to 15 digits once spaces, dashes, dots and brackets are removed, or null when it is not a number. */
    static String normalizePhoneNumber(String phoneNumber) {
        String stripped = phoneNumber.trim().replaceAll("[\\s\\-().]", "");
        if (!stripped.matches("\\+?[0-9]{8,15}")) {
            return null;
        }
        return stripped.startsWith("+") ? stripped : "+" + stripped;
    }
}
