// Replacement for the image library's loader configuration: builds Universal Image Loader's.
package photoentertainment.garnomex.com.imagelibrary;

import android.content.Context;

public class ImageLoaderConfiguration {
    final com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration;

    ImageLoaderConfiguration(com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class Builder {
        private final com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder builder;

        public Builder(Context context) {
            builder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context);
        }

        public Builder threadPriority(int priority) {
            builder.threadPriority(priority);
            return this;
        }

        public Builder denyCacheImageMultipleSizesInMemory() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        public Builder diskCacheFileNameGenerator(CacheFileNameGenerator generator) {
            builder.diskCacheFileNameGenerator(generator);
            return this;
        }

        public Builder diskCacheSize(int bytes) {
            builder.diskCacheSize(bytes);
            return this;
        }

        public Builder tasksProcessingOrder(QueueProcessingType order) {
            builder.tasksProcessingOrder(
                    com.nostra13.universalimageloader.core.assist.QueueProcessingType.valueOf(order.name()));
            return this;
        }

        public ImageLoaderConfiguration build() {
            return new ImageLoaderConfiguration(builder.build());
        }
    }
}
