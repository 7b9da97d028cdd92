package com.valsavia.dtxiaoting;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

/** Picasso handler for "video:<path>": the video's thumbnail frame. */
public class VideoRequestHandler extends RequestHandler {

    public static final String PREFIX = "video";

    @Override
    public boolean canHandleRequest(Request data) {
        return data.uri != null && PREFIX.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) {
        String path = request.uri.toString().substring(PREFIX.length() + 1);
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        return bitmap == null ? null : new Result(bitmap, Picasso.LoadedFrom.DISK);
    }
}
