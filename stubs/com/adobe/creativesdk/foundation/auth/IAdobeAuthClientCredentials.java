// Stand-in for the photo editor SDK's client credentials interface, which the application implements.
package com.adobe.creativesdk.foundation.auth;

public interface IAdobeAuthClientCredentials {
    String getClientID();

    String getClientSecret();

    String[] getAdditionalScopesList();

    String getRedirectURI();
}
