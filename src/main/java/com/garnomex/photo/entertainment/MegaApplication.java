package com.garnomex.photo.entertainment;

import android.app.Application;
import android.content.Context;

import com.adobe.creativesdk.foundation.a;
import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Supplies the AppConfig values through its a, b, c and d overrides. The static finals copy
 * AppConfig once, when this class loads, so later reassignments in AppConfig are not seen. The
 * scopes array is shared, not copied, so changes to its elements are seen.
 */
public class MegaApplication extends Application implements com.adobe.creativesdk.foundation.auth.c {

    private static final String clientId = AppConfig.clientId;
    private static final String clientSecret = AppConfig.clientSecret;
    private static final String redirectUri = AppConfig.redirectUri;
    private static final String[] additionalScopes = AppConfig.additionalScopes;

    @Override
    public void onCreate() {
        // All setup shares one try block, so an exception at any step skips every step after it.
        try {
            super.onCreate();
            a.a(getApplicationContext());
            MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
            initImageLoader(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String a() {
        return clientId;
    }


    @Override
    public String b() {
        return clientSecret;
    }

    @Override
    public String[] c() {
        return additionalScopes;
    }

    @Override
    public String d() {
        return redirectUri;
    }

    /**
     * Static so any Context can set up the shared ImageLoader; a failure is only printed.
     */
    public static void initImageLoader(Context context) {
        try {
            ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
            config.threadPriority(3);
            config.denyCacheImageMultipleSizesInMemory();
            config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
            // 52428800 bytes = 50 * 1024 * 1024, a 50 MiB disk cache.
            config.diskCacheSize(52428800);
            config.tasksProcessingOrder(QueueProcessingType.LIFO);
            ImageLoader.getInstance().init(config.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
