/*
 * Shows one chosen image, opens an image editor when the user taps it, and passes the edited file
 * on to ShareActivity. onCreate loads the image in one of two ways, chosen by the "no" extra. Both
 * ways end by setting savedImageUri, and the tap handler will not start the editor until that
 * field is set. launchEditor picks an output file in the album folder, shows an interstitial, then
 * starts the editor with request code 100. onActivityResult matches that code, scans the output
 * file and, after a second interstitial, opens the share screen. A native ad fills the top of the
 * screen, either from a cached ad or from a fresh load.
 */
package com.garnomex.photo.entertainment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory;
import com.adobe.creativesdk.aviary.internal.headless.utils.MegaPixels;
import com.adobe.creativesdk.aviary.internal.utils.DecodeUtils;
import com.adobe.creativesdk.aviary.internal.utils.ImageInfo;
import com.garnomex.photo.entertainment.ads.InterstitialAds;
import com.garnomex.photo.entertainment.ads.NativeAdManager;
import com.garnomex.photo.entertainment.utils.NetworkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Fields here are shared between lifecycle methods, loader callbacks, the AsyncTask and animation
 * listeners, all of which run on the main thread except DownloadAsync.doInBackground.
 */
public class ImageDisplayActivity extends AppCompatActivity {
    private RelativeLayout editorLayout;
    private ImageView selectedImageView;
    /**
     * Decode bounds for DownloadAsync, set in onCreate to two thirds of the screen size.
     */
    private int maxWidth, maxHeight;
    /**
     * Source image handed to the editor; it stays null until a load finishes, and taps are ignored
     * while it is null.
     */
    private Uri savedImageUri;
    /**
     * Absolute path of the editor's output JPEG, written by launchEditor and read by
     * onActivityResult and the share intent.
     */
    private String outputPath;
    /**
     * albumDirectory is resolved once in onCreate; savedImageFile is the fixed re-save target
     * written by saveBitmap.
     */
    private File albumDirectory, savedImageFile;
    private Animation bounceAnimation;
    /**
     * Must be assigned before onNativeAdLoaded runs, because showNativeAd inflates into it.
     */
    FrameLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, because
        // requestWindowFeature throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_display);
        // All setup runs in one try, so any failure is only printed and leaves the rest of the
        // screen unset.
        try {
            Toolbar toolbar = findViewById(R.id.tool_bar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Selected Image");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bounce);

            // A cached ad is shown at once; without one, a new ad is requested when online, and
            // offline the whole ad area is hidden.
            UnifiedNativeAd nativeAd = NativeAdManager.getInstance().getFirstAd();
            LinearLayout rootLayout = findViewById(R.id.nativeRootLayout);
            nativeAdContainer = findViewById(R.id.nativeParent);
            if (nativeAd != null) {
                onNativeAdLoaded(nativeAd);
            } else {
                if (isNetworkAvailable()) {
                    loadNativeAd();
                } else {
                    rootLayout.setVisibility(View.GONE);
                }
            }


            // Phones are locked to portrait, while tablets may rotate.
            if (!getResources().getBoolean(R.bool.isTablet)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // setStatusBarColor exists from API 21 only and takes effect only with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            }
            editorLayout = findViewById(R.id.editorRelative);
            selectedImageView = findViewById(R.id.selectedImageView);
            final DisplayMetrics dm = getResources().getDisplayMetrics();
            // For example, a 1080 by 1920 screen gives decode bounds of 720 by 1280, since the int
            // cast truncates.
            maxWidth = (int) (dm.widthPixels / 1.5);
            maxHeight = (int) (dm.heightPixels / 1.5);
            // A missing "no" extra reads as 0, which takes the image loader path below.
            int no = getIntent().getIntExtra("no", 0);
            // With no extras, or no imageUri string, this line throws and the outer catch ends
            // setup.
            final Uri fileUri = Uri.parse(getIntent().getExtras().getString("imageUri"));
            // Values 1 and 2 decode the uri directly, and that same uri becomes the editor source,
            // so it is never re-saved.
            if (no == 1 || no == 2) {
                loadImage(fileUri);
            } else {
                final ProgressBar loadingBar = findViewById(R.id.loading);
                // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, EXIF orientation
                // is applied, and the app icon stands in while loading or after a failure.
                DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.photo_entertainment_project_icon).showImageOnFail(R.mipmap.photo_entertainment_project_icon).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();
                ImageLoader.getInstance().displayImage(fileUri.toString(), selectedImageView, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        loadingBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // A fail type not listed below leaves the message null.
                        String message = null;
                        switch (failReason.getType()) {
                            case IO_ERROR:
                                message = "Input/Output error";
                                break;
                            case DECODING_ERROR:
                                message = "Image can't be decoded";
                                break;
                            case NETWORK_DENIED:
                                message = "Downloads are denied";
                                break;
                            case OUT_OF_MEMORY:
                                message = "Out Of Memory error";
                                break;
                            case UNKNOWN:
                                message = "Unknown error";
                                break;
                        }
                        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
                        loadingBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        loadingBar.setVisibility(View.GONE);
                        // The loaded bitmap is written out to a local file so the editor gets a
                        // file uri; if the save fails, savedImageUri stays null and taps do
                        // nothing.
                        savedImageUri = saveBitmap(loadedImage);
                    }
                });
            }
            // Resolved here, before any tap can reach createImageFile.
            albumDirectory = getAlbumDirectory();
            editorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The editor opens only when the bounce ends. Each tap sets a new listener on
                    // the shared animation, replacing the old one, so one end runs one launch.
                    editorLayout.startAnimation(bounceAnimation);
                    bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            try {
                                // Guards taps that come before the image has finished loading or
                                // saving.
                                if (savedImageUri != null) {
                                    launchEditor(savedImageUri);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs mounted external storage and a non-null albumDirectory; otherwise it shows dialog 1 or
     * an alert and returns without an ad or the editor.
     */
    private void launchEditor(Uri fileUri) {
        try {
            if (!isExternalStorageMounted()) {
                showDialog(1);
                return;
            }
            // This only builds a File object; the editor creates the file when it writes its
            // output.
            File f = createImageFile();
            if (null != f) {
                outputPath = f.getAbsolutePath();
            } else {
                new AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title)
                        .setMessage("Failed to create a new File").show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The editor starts from the ad callback, so it runs only once InterstitialAds reports
            // the ad finished.
            InterstitialAds.showInterstitial(ImageDisplayActivity.this, new InterstitialAds.AdCallback() {
                @Override
                public void onAdFinished() {
                    // Only these tools are offered inside the editor.
                    ToolsFactory.Tools[] tools = {ToolsFactory
                            .Tools.ENHANCE, ToolsFactory.Tools.EFFECTS
                            , ToolsFactory.Tools.ADJUST, ToolsFactory.Tools.SHARPNESS, ToolsFactory.Tools.PERSPECTIVE, ToolsFactory.Tools.FOCUS,
                            ToolsFactory.Tools.BLUR, ToolsFactory.Tools.VIGNETTE, ToolsFactory.Tools.CROP, ToolsFactory.Tools.ORIENTATION,
                            ToolsFactory.Tools.SPLASH, ToolsFactory.Tools.DRAW, ToolsFactory.Tools.TEXT, ToolsFactory.Tools.MEME,
                            ToolsFactory.Tools.BLEMISH, ToolsFactory.Tools.REDEYE, ToolsFactory.Tools.WHITEN};

                    //launch Adobe editor
                    Intent imageEditorIntent = new AdobeImageIntent.Builder(getApplicationContext())
                            .setData(fileUri)
                            .withOutput(Uri.parse("file://" + outputPath))
                            .withOutputFormat(Bitmap.CompressFormat.JPEG)
                            .withOutputSize(MegaPixels.Mp5)
                            .withNoExitConfirmation(true)
                            .saveWithNoChanges(true)
                            .withPreviewSize(1024)
                            .withToolList(tools).build();
                    // The editor writes a JPEG capped at 5 megapixels to outputPath.
                    // saveWithNoChanges means a file is written even if nothing is edited. Code
                    // 100 is the one onActivityResult checks.
                    startActivityForResult(imageEditorIntent, 100);
                }
            }, 4);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results with a different code, and cancelled edits, are ignored, so no scan and no share
        // screen follow them.
        if (resultCode == RESULT_OK && requestCode == 100) {
            try {
                getSupportActionBar().setTitle("Selected Image");
                Uri output = data != null ? (Uri) data.getParcelableExtra("extra-output-uri") : null;
                if (data != null) {
                    Bundle extra = data.getExtras();
                    if (extra != null) {
                        extra.getBoolean("bitmap-changed");
                    }
                }
                // Adds the new JPEG to the media store so the gallery can see it. It relies on
                // outputPath still holding the value set by launchEditor.
                scanMediaFile(outputPath);
                // The share screen receives a plain file path under "imageUri", not a uri string,
                // and it opens only after this interstitial finishes.
                InterstitialAds.showInterstitial(ImageDisplayActivity.this, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        startActivity(new Intent(ImageDisplayActivity.this, ShareActivity.class).putExtra("imageUri", outputPath));
                    }
                }, 5);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog 1 is shown by launchEditor when there is no storage to write the output to.
        if (id == 1) {
            return new AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title)
                    .setMessage("External storage is not available").create();
        }
        // Any other id goes to the base class, which returns null, so no dialog is built.
        return super.onCreateDialog(id);
    }

    /**
     * Only the MEDIA_MOUNTED state counts, so read-only storage returns false, and so does any
     * exception.
     */
    private boolean isExternalStorageMounted() {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null MIME type lets the scanner infer the type from the file extension, and no completion
     * callback is registered.
     */
    private void scanMediaFile(String path) {
        try {
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{path}, null,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frees the old bitmap and starts a background decode. From here until setDisplayedBitmap
     * runs, selectedImageView is null, so nothing may touch it in between.
     */
    private void loadImage(Uri uri) {
        try {
            Drawable drawable = selectedImageView.getDrawable();
            if (null != drawable) {
                if (drawable instanceof BitmapDrawable) {
                    // Only a BitmapDrawable that still holds a bitmap is recycled; other drawables
                    // are simply detached by the next step.
                    if (((BitmapDrawable) selectedImageView.getDrawable()).getBitmap() != null) {
                        ((BitmapDrawable) selectedImageView.getDrawable()).getBitmap().recycle();
                    }
                }
            }
            selectedImageView.setImageDrawable(null);
            selectedImageView = null;
            new DownloadAsync().execute(new Uri[]{uri});
        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the view up again because loadImage nulled the field. It always returns true, and
     * setting savedImageUri here is what lets taps open the editor.
     */
    private boolean setDisplayedBitmap(Uri uri, Bitmap bitmap) {
        try {
            selectedImageView = findViewById(R.id.selectedImageView);
            selectedImageView.setImageBitmap(bitmap);
            selectedImageView.setBackgroundDrawable(null);
            savedImageUri = uri;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Raw AsyncTask: onPreExecute and onPostExecute run on the main thread and doInBackground on a
     * worker. Cancelling the progress dialog cancels the task, so onPostExecute is skipped and
     * savedImageUri stays null.
     */
    class DownloadAsync extends AsyncTask implements DialogInterface.OnCancelListener {
        ProgressDialog progressDialog;
        private Uri sourceUri;

        @Override
        protected Object doInBackground(final Object[] params) {
            // The cast holds because loadImage passes a Uri array.
            return decodeImage((Uri[]) params);
        }

        @Override
        protected void onPostExecute(final Object result) {
            // The result is null when decoding failed or threw.
            handleBitmap((Bitmap) result);
        }

        @Override
        protected void onPreExecute() {
            // The dialog can be dismissed with back, which routes to onCancel below.
            try {
                super.onPreExecute();
                progressDialog = new ProgressDialog(ImageDisplayActivity.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Loading image...");
                progressDialog.setOnCancelListener(this);
                if (null != progressDialog && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Records the uri for handleBitmap, then decodes it scaled to fit maxWidth by maxHeight.
         * It returns null if the decoder throws.
         */
        protected Bitmap decodeImage(Uri... uris) {
            Bitmap bitmap = null;
            try {
                sourceUri = uris[0];
                ImageInfo info = new ImageInfo();
                bitmap = DecodeUtils.decode(ImageDisplayActivity.this, sourceUri, maxWidth, maxHeight, info);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        /**
         * Closes the progress dialog only if it is still showing and attached to a window, then
         * shows the bitmap or a toast naming the failed uri.
         */
        protected void handleBitmap(final Bitmap bitmap) {
            try {
                super.onPostExecute(bitmap);
                if (null != progressDialog && progressDialog.isShowing()) {
                    if (progressDialog.getWindow() != null) {
                        progressDialog.dismiss();
                    }
                }
                if (bitmap != null) {
                    setDisplayedBitmap(sourceUri, bitmap);
                } else {
                    Toast.makeText(ImageDisplayActivity.this, "Failed to load image " + sourceUri, Toast.LENGTH_SHORT)
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            try {
                // cancel(true) also interrupts the worker thread if it is still decoding.
                cancel(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            try {
                super.onCancelled();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the album folder is null or absent. Otherwise the name is the current
     * epoch milliseconds plus ".jpg", so two calls in the same millisecond give the same file.
     */
    private File createImageFile() {
        File image = null;
        try {
            if (albumDirectory != null) {
                if (!albumDirectory.exists()) {
                    return null;
                }
            } else {
                return null;
            }
            image = new File(albumDirectory, System.currentTimeMillis() + ".jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Uses a named subfolder of the public Pictures directory, creating it if needed. It falls
     * back to the external storage root when that directory is null, when mkdirs fails (by falling
     * through to the last return), or on an exception.
     */
    private File getAlbumDirectory() {
        try {
            File f = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                f = Environment.getExternalStorageDirectory();
            } else {
                f = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES);
            }
            if (null != f) {
                File folder = new File(f, "Mega photo editor");
                if (!folder.exists()) {
                    if (!folder.mkdirs()) {
                    } else {
                        return folder;
                    }
                } else {
                    return folder;
                }
            } else {
                return Environment.getExternalStorageDirectory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Environment.getExternalStorageDirectory();
    }

    public Uri saveBitmap(Bitmap bitmap) {
        try {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/PhotoEntertainment/.MyImages");

            myDir.mkdirs();
            String fileName = "FILENAME-1.jpg";
            savedImageFile = new File(myDir, fileName);
            if (savedImageFile.exists()) {
                savedImageFile.delete();
            }


            FileOutputStream out = new FileOutputStream(savedImageFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                // The finally closes the stream even when compress or flush throws.
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed save leaves no uri, so the editor is not opened on a missing or partial file.
            return null;
        }
        return Uri.fromFile(savedImageFile);
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // Clears the editor output path once the screen is destroyed.
            outputPath = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar up finishes this screen; the base call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    /**
     * Binds the ad's asset views to the UnifiedNativeAdView and fills them, hiding each optional
     * asset that is absent. The text assets sit in their own try, so a failed cast there does not
     * stop the icon, rating and media setup.
     */
    static void populateAdView(final UnifiedNativeAd nativeAd, final View adView) {
        try {
            UnifiedNativeAdView adLayout = adView.findViewById(R.id.ad_view);
            final RelativeLayout mediaLayout = adView.findViewById(R.id.mediaLayout);
            final MediaView mediaView = adLayout.findViewById(R.id.ad_media);
            adLayout.setMediaView(mediaView);
            adLayout.setHeadlineView(adLayout.findViewById(R.id.ad_headline));
            adLayout.setBodyView(adLayout.findViewById(R.id.ad_body));
            adLayout.setCallToActionView(adLayout.findViewById(R.id.ad_call_to_action));
            adLayout.setIconView(adLayout.findViewById(R.id.ad_icon));
            adLayout.setPriceView(adLayout.findViewById(R.id.ad_price));
            adLayout.setStarRatingView(adLayout.findViewById(R.id.ad_stars));
            adLayout.setStoreView(adLayout.findViewById(R.id.ad_store));
            adLayout.setAdvertiserView(adLayout.findViewById(R.id.ad_advertiser));
            try {
                ((TextView) adLayout.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adLayout.getBodyView()).setText(nativeAd.getBody());
                ((Button) adLayout.getCallToActionView()).setText(nativeAd.getCallToAction());

            } catch (Exception e) {
                e.printStackTrace();
            }
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon == null) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                adLayout.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adLayout.getIconView()).setImageDrawable(icon.getDrawable());
                adLayout.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adLayout.getPriceView().setVisibility(View.GONE);
            } else {
                adLayout.getPriceView().setVisibility(View.GONE);
                ((TextView) adLayout.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adLayout.getStoreView().setVisibility(View.GONE);
            } else {
                adLayout.getStoreView().setVisibility(View.GONE);
                ((TextView) adLayout.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                adLayout.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adLayout.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adLayout.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adLayout.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adLayout.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adLayout.getAdvertiserView().setVisibility(View.GONE);
            }

            // When the MediaView adds an image child, the media area is resized to that image's
            // height instead of keeping its layout height.
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, final View child) {
                    if (child instanceof ImageView) {
                        final ImageView imageChild = (ImageView) child;
                        imageChild.setAdjustViewBounds(true);
                        // Posted so the image's height is read after a layout pass; before that,
                        // getHeight returns 0.
                        mediaLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mediaView.getLayoutParams();
                                    layoutParams.height = imageChild.getHeight();
                                    mediaView.setLayoutParams(layoutParams);
                                    imageChild.setMaxHeight(layoutParams.height);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });

            // Registering the ad comes last, after every asset view has been set, so the SDK sees
            // the complete view set.
            adLayout.setNativeAd(nativeAd);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Show the loaded ad in the native ad container
    void onNativeAdLoaded(UnifiedNativeAd loadedAd) {
        showNativeAd(nativeAdContainer, loadedAd);
    }

    /**
     * Fills ad_unified_layout with the ad and makes it the container's only view; the web image
     * and share screens show their native ads with it too.
     */
    static void showNativeAd(FrameLayout container, UnifiedNativeAd ad) {
        try {
            // Passing the container with attach set to false gives the view FrameLayout params
            // without adding it. The old views are removed only after the new one has been filled.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_unified_layout, container, false);
            populateAdView(ad, view);
            container.removeAllViews();
            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ad unit id comes from a string resource, video starts muted, and results go to
     * ImageDisplayNativeAdListener. Load failures are ignored, so the ad area stays as it was.
     */
    private void loadNativeAd() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.display_native_ad));
            builder.forUnifiedNativeAd(ImageDisplayNativeAdListener.create(this));
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(
                    new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {

                        }
                    }).build();
            // The request registers the device id from the test_device resource as a test device.
            adLoader.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
