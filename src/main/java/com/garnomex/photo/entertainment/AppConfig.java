/*
 * Mutable static SDK credentials and scopes; MegaApplication copies them into its own final fields
 * when that class loads.
 */
package com.garnomex.photo.entertainment;

public class AppConfig {

    public static String clientId = "YOUR_CLIENT_ID";
    public static String clientSecret = "YOUR_CLIENT_SECRET";
    public static String redirectUri = "";
    public static String[] additionalScopes = new String[0];
}
