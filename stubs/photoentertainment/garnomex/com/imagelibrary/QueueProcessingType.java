// Replacement for the image library's task orders; each is Universal Image Loader's of that name.
package photoentertainment.garnomex.com.imagelibrary;

public enum QueueProcessingType {
    LIFO
}
