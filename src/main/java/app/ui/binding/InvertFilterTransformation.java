/*
 * Glide transformation that runs each image through a GPUImage colour-invert filter. All instances
 * compare equal and share one hash and one disk cache key, so Glide treats any two of them as the
 * same transformation when caching results.
 */
package app.ui.binding;

import java.security.MessageDigest;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation;

public class InvertFilterTransformation extends GPUFilterTransformation {
    public static final String ID =
            "jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation.1";
    public static final int VERSION = 1;

    public InvertFilterTransformation() {
        super(new GPUImageColorInvertFilter());
    }

    @Override public boolean equals(Object o) {
        return o instanceof InvertFilterTransformation;
    }

    @Override public int hashCode() {
        return 2014901395;
    }

    @Override public String toString() {
        return "InvertFilterTransformation()";
    }

    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the bytes of ID feed the digest, so editing ID changes the key and earlier
        // disk-cached results are no longer matched.
        messageDigest.update(ID.getBytes(Key.CHARSET));
    }
}
