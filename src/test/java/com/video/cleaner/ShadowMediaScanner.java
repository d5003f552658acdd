package com.video.cleaner;

import android.content.Context;
import android.media.MediaScannerConnection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * Android's media scanner as the app waits for it: Robolectric's shadow records the paths and never
 * reports them scanned. The media provider stand-in reads the disk on each query, so each path is
 * scanned at once and reported to the caller's listener, in order.
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner extends ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
        if (paths == null || callback == null) return;
        for (String path : paths) callback.onScanCompleted(path, null);
    }
}
