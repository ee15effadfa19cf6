// Replacement for the image library's scale types; each is Universal Image Loader's of that name.
package photoentertainment.garnomex.com.imagelibrary;

public enum ImageScaleType {
    EXACTLY
}
