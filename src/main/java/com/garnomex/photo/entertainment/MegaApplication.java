/*
 * Runs app-wide startup once per process. It initializes the photo editor SDK foundation, then the
 * mobile ads SDK with the app id from string resources, then a global image loader. All three
 * steps share one try block, so if one throws, the steps after it are skipped and the error is
 * only printed. The same object also answers the SDK's credential getters.
 */
package com.garnomex.photo.entertainment;

import android.app.Application;
import android.content.Context;

import com.adobe.creativesdk.foundation.AdobeCSDKFoundation;
import com.adobe.creativesdk.foundation.auth.IAdobeAuthClientCredentials;
import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Supplies the AppConfig values to the photo editor SDK through its credential getters. The
 * static finals copy AppConfig once, when this class loads, so later reassignments in AppConfig
 * are not seen. The scopes array is shared, not copied, so changes to its elements are seen.
 */
public class MegaApplication extends Application implements IAdobeAuthClientCredentials {

    private static final String clientId = AppConfig.clientId;
    private static final String clientSecret = AppConfig.clientSecret;
    private static final String redirectUri = AppConfig.redirectUri;
    private static final String[] additionalScopes = AppConfig.additionalScopes;

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            AdobeCSDKFoundation.initializeCSDKFoundation(getApplicationContext());
            MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
            initImageLoader(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getClientID() {
        return clientId;
    }


    @Override
    public String getClientSecret() {
        return clientSecret;
    }

    @Override
    public String[] getAdditionalScopesList() {
        return additionalScopes;
    }

    @Override
    public String getRedirectURI() {
        return redirectUri;
    }

    /**
     * Static, so it can run without an Application instance; it configures the single shared
     * ImageLoader.
     */
    public static void initImageLoader(Context context) {
        try {
            ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
            // Java's thread priority scale runs from 1 to 10, so 3 is below the normal 5 and keeps
            // decoding behind UI work.
            config.threadPriority(3);
            // Keeps one decoded size per image in the memory cache rather than several.
            config.denyCacheImageMultipleSizesInMemory();
            // Disk cache file names are MD5 hashes of the image URI.
            config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
            // 52428800 bytes is 50 × 1024 × 1024, a 50 MiB disk cache.
            config.diskCacheSize(52428800);
            // LIFO loads the most recently requested image first, which favors cells that have
            // just scrolled into view.
            config.tasksProcessingOrder(QueueProcessingType.LIFO);
            ImageLoader.getInstance().init(config.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
