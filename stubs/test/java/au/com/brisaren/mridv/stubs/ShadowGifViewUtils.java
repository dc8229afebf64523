/*
 * Stand-in for android-gif-drawable's native GIF decoder, which cannot load on the JVM that runs the
 * app under Robolectric. Refusing every resource makes GifImageView show it as a plain ImageView.
 */
package au.com.brisaren.mridv.stubs;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
