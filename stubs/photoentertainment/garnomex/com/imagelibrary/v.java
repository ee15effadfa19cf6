// Replacement for the image library's short name for its loader.
package photoentertainment.garnomex.com.imagelibrary;

public class v {
    public static ImageLoader a() {
        return ImageLoader.getInstance();
    }
}
