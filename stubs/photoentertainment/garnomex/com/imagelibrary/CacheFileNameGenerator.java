// Replacement for the image library's disk cache file name generator: Universal Image Loader's MD5 one.
package photoentertainment.garnomex.com.imagelibrary;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class CacheFileNameGenerator extends Md5FileNameGenerator {
}
