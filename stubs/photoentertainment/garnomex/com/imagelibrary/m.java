// Replacement for the image library's display options: builds Universal Image Loader's.
package photoentertainment.garnomex.com.imagelibrary;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class m {
    final DisplayImageOptions options;

    m(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** Image shown while loading. */
        public a a(int imageRes) {
            builder.showImageOnLoading(imageRes);
            return this;
        }

        /** Image shown when the load fails. */
        public a b(int imageRes) {
            builder.showImageOnFail(imageRes);
            return this;
        }

        /** Memory cache. */
        public a a(boolean cache) {
            builder.cacheInMemory(cache);
            return this;
        }

        /** Disk cache. */
        public a c(boolean cache) {
            builder.cacheOnDisk(cache);
            return this;
        }

        public a a(ImageScaleType scaleType) {
            builder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.valueOf(scaleType.name()));
            return this;
        }

        public a a(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        /** EXIF orientation. */
        public a d(boolean consider) {
            builder.considerExifParams(consider);
            return this;
        }

        public a a(n displayer) {
            builder.displayer(displayer);
            return this;
        }

        /** Builds the options. */
        public m a() {
            return new m(builder.build());
        }
    }
}
