// Replacement for the image library's load listener; ImageLoader hands Universal Image Loader's
// events on to it.
package photoentertainment.garnomex.com.imagelibrary;

import android.graphics.Bitmap;
import android.view.View;

public interface an {
    /** The load started. */
    void a(String imageUri, View view);

    /** The load failed. */
    void a(String imageUri, View view, FailReason failReason);

    /** The image was loaded and shown. */
    void a(String imageUri, View view, Bitmap loadedImage);
}
