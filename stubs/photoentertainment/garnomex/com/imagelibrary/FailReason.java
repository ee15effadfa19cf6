// Replacement for the image library's failure reason: wraps Universal Image Loader's.
package photoentertainment.garnomex.com.imagelibrary;

public class FailReason {
    private final com.nostra13.universalimageloader.core.assist.FailReason reason;

    FailReason(com.nostra13.universalimageloader.core.assist.FailReason reason) {
        this.reason = reason;
    }

    /** The failure type. */
    public com.nostra13.universalimageloader.core.assist.FailReason.FailType a() {
        return reason.getType();
    }
}
