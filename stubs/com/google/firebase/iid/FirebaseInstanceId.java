// Stand-in for the push messaging SDK's FirebaseInstanceId: the token is made once, at the first
// call, and kept for the life of the process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null here; the real getToken can return null before a token exists.
     */
    public String getToken() {
        return token;
    }
}
