/*
 * Downloads a URL into a file on a new background thread, writing first to a sibling ".temp" file
 * and renaming it onto the target once the stream ends. Progress is reported as a rounded
 * percentage, but only when the server gives a positive content length. On success or on an I/O
 * failure the listener gets onSuccess or onError with a message, then onFinish. All of these
 * callbacks run on the download thread, not on the caller's thread. DownloadListenerAdapter
 * supplies empty onFinish, onError and onProgress, so a subclass needs to implement only
 * onSuccess.
 */
package com.valsavia.dtxiaoting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * 文件下载
 *
 */
public class FileDownloader {
    /**
     * 文件下载
     *
     * @param url      文件下载路径
     * @param target   目标文件
     * @param listener 监听接口
     */
    public static void download(final String url, final File target, final DownloadListener listener) {
        new Thread() {
            public void run() {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                // The temp name is the target's absolute path plus ".temp", e.g. /sdcard/a.apk
                // becomes /sdcard/a.apk.temp, so the target name appears only after the whole body
                // is written.
                File temp = new File(target.getAbsoluteFile() + ".temp");
                try {
                    URLConnection conn = new URL(url).openConnection();
                    inputStream = conn.getInputStream();

                    // getContentLength returns -1 when the length is unknown, which turns off
                    // progress reporting below.
                    int fileSize = conn.getContentLength();//根据响应获取文件大小
                    System.out.println(">>>文件大小：" + fileSize);

                    byte[] buff = new byte[2048];
                    outputStream = new FileOutputStream(temp);
                    int readed = 0;
                    int progress = 0;
                    while ((readed = inputStream.read(buff)) != -1) {
                        outputStream.write(buff, 0, readed);
                        progress += readed;
                        if (listener != null && fileSize > 0) {
                            // Percent of bytes read so far, e.g. 1024 of 4096 bytes gives 25.0,
                            // reported as 25.
                            double ret = progress * 100.0D / fileSize;
                            listener.onProgress((int) Math.round(ret));
                        }
                    }
                    temp.renameTo(target);
                    if (listener != null) {
                        listener.onSuccess(target);
                        listener.onFinish();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e, "请求的URL地址失效");
                        listener.onFinish();
                    }
                } catch (ConnectException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e, "连接服务器失败");
                        listener.onFinish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e, "读取失败");
                        listener.onFinish();
                    }
                } finally {
                    // Either stream can still be null if the connection or file open failed; the
                    // exception from close is caught and printed, and the second close still runs.
                    try {
                        outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }.start();
    }

    /**
     * Receives download results; onProgress gets 0 to 100, and onFinish follows onSuccess or
     * onError.
     */
    public interface DownloadListener {
        void onSuccess(File file);

        void onFinish();

        /**
         * 出错
         *
         * @param e       Exeption对象
         * @param message 消息内容
         */
        void onError(Exception e, String message);

        void onProgress(int progress);
    }

    public static abstract class DownloadListenerAdapter implements DownloadListener {

        @Override
        public void onFinish() {

        }

        @Override
        public void onError(Exception e, String message) {

        }

        @Override
        public void onProgress(int progress) {

        }
    }
}
