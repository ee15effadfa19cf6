// Replacement for the image library's fade-in displayer: Universal Image Loader's.
package photoentertainment.garnomex.com.imagelibrary;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class n extends FadeInBitmapDisplayer {
    public n(int durationMillis) {
        super(durationMillis);
    }
}
