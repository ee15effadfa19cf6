// Replacement for the image library's loader: hands every call on to Universal Image Loader.
package photoentertainment.garnomex.com.imagelibrary;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void init(ImageLoaderConfiguration configuration) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration.configuration);
    }

    /** Displays the image at uri in imageView, reporting the load's progress to listener. */
    public void a(String uri, ImageView imageView, m options, final an listener) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView,
                options.options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        listener.a(imageUri, view);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                        listener.a(imageUri, view, new FailReason(failReason));
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        listener.a(imageUri, view, loadedImage);
                    }
                });
    }
}
