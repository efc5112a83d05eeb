/*
 * Stand-in for Google Play services' ImageManager: loads the image at a content Uri through the
 * context's content resolver and hands it to the listener (null when it can't be read).
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.InputStream;

public class ImageManager {

    /** The image-loaded listener. */
    public interface a {
        void a(Uri uri, Drawable drawable, boolean isRequestedDrawable);
    }

    private final Context context;

    private ImageManager(Context context) {
        this.context = context;
    }

    public static ImageManager a(Context context) {
        return new ImageManager(context);
    }

    public void a(a listener, Uri uri) {
        Drawable drawable = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            drawable = Drawable.createFromStream(in, uri.toString());
        } catch (Exception e) {
            // Unreadable: the listener gets no drawable.
        }
        listener.a(uri, drawable, drawable != null);
    }
}
