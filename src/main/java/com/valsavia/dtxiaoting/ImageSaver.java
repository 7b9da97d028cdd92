/*
 * Downloads an image from a URL on a background thread and writes it as a quality-80 JPEG, either
 * under a random name in DCIM/Camera or at the path held in title, then asks the media scanner to
 * index the file. All state is static: saveImage sets context, savePath and the progress dialog,
 * saveTask reads them and records status, and handler then dismisses the dialog and toasts that
 * status. A second saveImage before the first finishes overwrites these shared fields.
 */
package com.valsavia.dtxiaoting;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

public class ImageSaver {
    public static String savePath;
    public static Context context;
    /**
     * Holds the image to write; saveTask keeps whatever bitmap was set earlier when savePath is
     * empty.
     */
    public static Bitmap bitmap;
    public static String title;
    /**
     * Starts as the failure text and is overwritten by saveTask before handler reads it.
     */
    public static String status = "失败";

    /**
     * Used only as the log tag in handler.
     */
    public static final String message = "\u60fe\u9112\u605a\u5d92\u8a2f\u6559\u95c6\u9d8a\u6006";
    public static ProgressDialog progressDialog;

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static Bitmap setBitmap(Bitmap bitmap) {
        ImageSaver.bitmap = bitmap;
        return bitmap;
    }

    public static String getStatus() {
        return status;
    }

    public static void saveImage(Context context, String url) {
        ImageSaver.context = context;
        savePath = url;
        // The dialog is indeterminate and stays up until handler dismisses it after the task posts
        // its message.
        progressDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...",
                true);
        /**
         * 网络读取图片要放在线程中处理
         */
        new Thread(saveTask).start();
    }

    public static String getSavePath() {
        return savePath;
    }

    /**
     * 保存图片的任务，要放在线程中处理
     */
    public static Runnable saveTask = new Runnable() {

        @Override
        public void run() {
            try {
                // With an empty savePath no download happens and the bitmap already stored is
                // saved instead.
                if (!TextUtils.isEmpty(getSavePath())) {
                    URL fileUrl = new URL(getSavePath());
                    InputStream is = fileUrl.openStream();
                    // If decodeStream returns null, compress later throws and the generic catch
                    // records the failure status.
                    setBitmap(BitmapFactory.decodeStream(is));
                    is.close();
                }
                // An empty title means a random DCIM name; otherwise title is taken as the full
                // target file path.
                if (StringHelper.isEmpty(getTitle())) {
                    saveToDcim(getBitmap());
                } else {
                    saveToPath(getBitmap(), getTitle());
                }
                setStatus("图片保存成功！");
            } catch (IOException e) {
                setStatus("图片保存失败！");
                e.printStackTrace();
            } catch (Exception e) {
                setStatus("图片保存失败！");
                e.printStackTrace();
            }
            // 回到主线程更新UI
            getHandler().sendMessage(getHandler().obtainMessage());
        }
    };

    public static String getTitle() {
        return title;
    }

    public static void saveToDcim(Bitmap backBitmap) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/DCIM/Camera");
        if (!folder.exists()) { // 目录不存在
            // If the folder still cannot be created, opening the stream throws
            // FileNotFoundException, which the catch below rethrows.
            folder.mkdirs();
        }
        try {
            // 随机产生图片名
            String picname = UUID.randomUUID().toString() + ".jpg";
            // A random UUID name keeps earlier saves in the same folder from being overwritten.
            File f = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picname);
            BufferedOutputStream output = new BufferedOutputStream( new FileOutputStream(f));
            try {
                backBitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
                output.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws.
                output.close();
            }
            // The scan broadcast makes the new file show up in gallery apps; it relies on the
            // static context set by saveImage.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(f));
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrowing lets saveTask set the failure status instead of reporting success.
            throw e;
        }
    }

    public static void saveToPath(Bitmap backBitmap, String title) throws IOException {
        // title must be a path with a parent directory, since getParentFile returns null for a
        // bare file name.
        File folder = new File(title).getParentFile();
        if (!folder.exists()) { // 目录不存在
            folder.mkdirs();
        }
        try {
            File f = new File(title);
            BufferedOutputStream output = new BufferedOutputStream( new FileOutputStream(f));
            try {
                backBitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
                output.flush();
            } finally {
                output.close();
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(f));
            // Same media scan as saveToDcim, so the file at the custom path is indexed too.
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    public static Context getContext() {
        return context;
    }
    public static String getMessage() {
        return message;
    }
    public static ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public static String setStatus(String status) {
        ImageSaver.status = status;
        return status;
    }

    public static Handler getHandler() {
        return  handler;
    }

    /**
     * Handles saveTask's message by dismissing the dialog, logging the status and toasting it;
     * saveImage must have run first so the dialog and context are set.
     */
    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getProgressDialog().dismiss();
            Log.d(getMessage(), getStatus());
            Toast.makeText(getContext(), getStatus(), Toast.LENGTH_SHORT).show();
        }
    };
}
