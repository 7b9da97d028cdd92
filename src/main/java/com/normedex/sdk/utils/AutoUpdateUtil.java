/*
 * Compares a remote update configuration with the installed version and can download and install a
 * newer APK. checkUpdate parses the update_config value into UpdateConfigBean. It then shows
 * either an update dialog or, for manual checks only, an up-to-date notice. The update button asks
 * for external storage write permission and, once it is granted, calls startDownload, which calls
 * downloadApk. The download runs asynchronously through OkHttp and writes the body to a fixed file
 * at the external storage root. It then starts the install and records an update_apk event with
 * the URL.
 */
package com.normedex.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.annotation.Keep;

import com.blankj.utilcode.util.ToastUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.dtxiaoting.AppContextHolder;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.JsonUtils;
import com.valsavia.dtxiaoting.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AutoUpdateUtil {
    /**
     * auto marks a check the user did not start. Such a check stays silent when there is no newer
     * version, and also when the config turns automatic prompts off.
     */
    public static void checkUpdate(final Activity activity, final boolean auto) {
        final UpdateConfigBean config = JsonUtils.fromJson(AdSwitchUtils.Vs.update_config.value, UpdateConfigBean.class);
        // A config that fails to parse takes the else branch, so a manual check then reports the
        // app as up to date.
        if (config != null && AppUtils.getVersionCode(activity) < config.getVersionCode()) {
            if (auto && !config.isAutoTip()) {
                return;
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle("发现新版本").setMessage(config.getDes()).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            ToastUtils.showLong("下载中，请稍后...");
                            startDownload(config.getApkUrl());
                        }
                    }, activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            });
            // A forced update has no cancel button and ignores the back key and outside taps, so
            // the dialog can only be left through the update button.
            if (config.isForceUpdate()) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
                dialog.setNegativeButton("取消", null);
            }
            dialog.show();
        } else {
            if (auto) {
                return;
            }
            new AlertDialog.Builder(activity).setMessage("当前已经是最新版本").setPositiveButton("确定", null).show();
        }
    }

    public static void downloadApk(final String apkUrl) {
        if (apkUrl == null) {
            return;
        }
        new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showLong("下载失败，请重试！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    // A non-2xx response is closed and sent to the same failure toast, with a null
                    // exception.
                    onFailure(call, null);
                    return;
                }
                // Every download reuses the same file name. FileOutputStream truncates the file,
                // so an earlier APK is overwritten rather than appended to.
                String destFileDir = Environment.getExternalStorageDirectory() + File.separator + "banmi_330.apk";
                File dest = new File(destFileDir);
                if (!dest.exists()) {
                    dest.createNewFile();
                }
                try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[1024];
                    int temp = 0;
                    // Copies the body in 1 KB chunks until read returns -1 at the end of the
                    // stream. Both streams are closed before the install starts.
                    while ((temp = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, temp);
                    }
                }
                // The install and the event run only after the whole body is written. An
                // IOException during copying skips both.
                AppUtils.installApk(AppContextHolder.getContext(), dest);
                XMBEventUtils.recordEventDetail(XMBEventUtils.EventType.update_apk, apkUrl);
            }
        });
    }

    public static void startDownload(String apkUrl) {
        downloadApk(apkUrl);
    }

    @Keep
    public class UpdateConfigBean implements Serializable {
        /**
         * Compared with the installed version code. Only a strictly greater value counts as an
         * update.
         */
        private int versionCode;
        private String apkUrl;
        private String des;
        private boolean isForceUpdate;
        private boolean isAutoTip;

        public String getApkUrl() {
            return apkUrl;
        }

        public String getDes() {
            return des;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public boolean isAutoTip() {
            return isAutoTip;
        }

        public boolean isForceUpdate() {
            return isForceUpdate;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public void setAutoTip(boolean autoTip) {
            isAutoTip = autoTip;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setForceUpdate(boolean forceUpdate) {
            isForceUpdate = forceUpdate;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
