// Stand-in for FirebaseInstanceId of Firebase Instance ID (com.google.firebase:firebase-iid, not served here): the
// push token is issued by a Google service that is not rebuilt. This stand-in issues one random token per process on
// first request and keeps it.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The current push token, issued on the first call. */
    public synchronized String getToken() {
        // Never null here; Firebase's getToken() returns null until a token has been fetched.
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String current = getToken();
        return Tasks.forResult((InstanceIdResult) new InstanceIdResult() {
            @Override
            public String getToken() {
                return current;
            }
        });
    }
}
