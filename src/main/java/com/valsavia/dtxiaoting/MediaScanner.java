package com.valsavia.dtxiaoting;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScanner {

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
