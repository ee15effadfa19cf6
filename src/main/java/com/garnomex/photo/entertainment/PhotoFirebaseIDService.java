/*
 * On each instance-id token refresh, reads the current token from FirebaseInstanceId and passes it
 * to sendRegistrationToServer.
 */
package com.garnomex.photo.entertainment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class PhotoFirebaseIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(final String token) {

    }
}
