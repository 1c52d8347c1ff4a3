// Stand-in for InstanceIdResult of Firebase Instance ID (com.google.firebase:firebase-iid, not served here): the
// result of FirebaseInstanceId.getInstanceId().
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
