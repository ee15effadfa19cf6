// Stand-in for the photo editor SDK's client credentials interface, which the application implements.
package com.adobe.creativesdk.foundation.auth;

public interface c {
    /** The client id. */
    String a();

    /** The client secret. */
    String b();

    /** Additional scopes. */
    String[] c();

    /** The redirect uri. */
    String d();
}
