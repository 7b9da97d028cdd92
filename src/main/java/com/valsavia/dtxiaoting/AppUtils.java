/*
 * Utility methods that gate ads and features on app state: permission checks, agreement and
 * push-ad switches read through Spu, APK metadata, and a release date. The release date is taken
 * from a remote switch value or the APK's own build time, and isGapDaysReached and
 * hasDaysPassedSinceRelease measure elapsed days from it. isGdtAllowed and isSplashEnabled combine
 * permission arrays, the stored switches and a resolvable splash activity into one boolean each.
 * Failures are swallowed, so callers get "", null, 0 or false instead of an exception.
 */
package com.valsavia.dtxiaoting;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.ToastUtils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@SuppressLint("SimpleDateFormat")
public class AppUtils {

    /**
     * A null context falls back to the global AppContext before delegating.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null)
            context = AppContext.get();

        return PermissionUtils.hasPermissions(context, permissions);
    }

    public static boolean isPushAdClosed() {
        return Spu.isConfigOn(Spu.VSpu.close_push_ad.name());
    }

    public static boolean isAgreementAccepted() {
        return Spu.isConfigOn(Spu.VSpu.agreement.name());
    }

    /**
     * Uses the modification timestamp of META-INF/MANIFEST.MF inside the installed APK as the
     * build time. Any failure, such as an unknown package or an unreadable archive, returns "".
     */
    public static String getApkBuildTime(Context ctx, String pkg, String format) {
        String time = "";

        try {
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(pkg, 0);
            // sourceDir is the path of the installed APK, opened here as a zip archive.
            ZipFile zf = new ZipFile(ai.sourceDir);
            ZipEntry ze = zf.getEntry("META-INF/MANIFEST.MF");
            if (ze != null) {
                time = new SimpleDateFormat(format).format(new Date(ze.getTime()));
            }
            zf.close();
        } catch (Exception e) {
        }

        return time;
    }

    /**
     * Returns 0 when the package lookup throws.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getPackageBuildTime(Context ctx, String format) {
        String time = "";
        try {
            time = AppUtils.getApkBuildTime(ctx, ctx.getPackageName(), format);
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * Returns "" when the package lookup throws.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The lower bound is inclusive and the upper bound exclusive: 2017 fails, 2018 passes and 4999
     * passes.
     */
    public static boolean isValidYear(int year) {
        return year >= 2018 && year < 5000;
    }

    /**
     * Starts from the remote release_date switch value. The APK build time replaces it only when
     * the build year is plausible and DateUtils.compare ranks the build time at or after the
     * remote value. If the result is empty or its year is outside isValidYear, a fixed fallback
     * date is returned.
     */
    public static String getReleaseDate(Context context) {
        String rd_by_vs = AdSwitchUtils.Vs.getValueByVs(AdSwitchUtils.Vs.release_date);
        String ct_build_year = AppUtils.getPackageBuildTime(context, "yyyy");
        try {
            // An empty build year maps to -1, which isValidYear rejects, so the remote value is
            // kept.
            if (isValidYear(TextUtils.isEmpty(ct_build_year) ? -1 : Integer
                    .parseInt(ct_build_year))) {
                // ct_build_year is reassigned here from a bare year to a full timestamp, and that
                // timestamp is what gets compared and possibly returned.
                if (DateUtils.compare(ct_build_year = AppUtils
                        .getPackageBuildTime(context, "yyyy/MM/dd HH:mm:ss"), rd_by_vs) >= 0) {
                    rd_by_vs = ct_build_year;
                }
            }
        } catch (Exception e) {
        }

        // This check runs outside the try, so it validates whichever value was chosen above.
        if (!isValidYear(TextUtils.isEmpty(rd_by_vs) ? -1 : Integer.parseInt(DateUtils
                .format(rd_by_vs, "yyyy")))) {
            rd_by_vs = "2066/06/06";
        }

        return rd_by_vs;
    }

    /**
     * Opens the system package installer for the file through a file Uri, in a new task, and
     * ignores any exception.
     */
    public static void installApk(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            BaseUtils.startIntentSafely(context, intent);
        } catch (Exception e) {
        }
    }

    /**
     * Loads permission names from a string-array resource. A failed lookup or a null global
     * context yields false.
     */
    public static boolean hasPermissionArray(Context context, int arrayRes) {
        boolean boo = false;
        try {
            if (context == null)
                context = AppContext.get();
            boo = AppUtils.hasPermissions(context,
                    context.getResources().getStringArray(arrayRes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boo;
    }

    public static boolean hasPhonePermission(Context context) {
        return hasPermissionArray(context, R.array.phone_permission_array);
    }

    public static boolean hasMacPermission(Context context) {
        return hasPermissionArray(context, R.array.mac_permission_array);
    }

    public static boolean hasUmPermission(Context context) {
        return hasPermissionArray(context, R.array.um_permission_array);
    }

    public static boolean hasMtaPermission(Context context) {
        return hasPermissionArray(context, R.array.xmb_mta_permission_array);
    }

    public static boolean hasCachePermission(Context context) {
        return hasPermissionArray(context, R.array.a_cache_permission_array);
    }

    /**
     * Cache use depends only on the cache permission array.
     */
    public static boolean canUseCache(Context context) {
        return hasCachePermission(context);
    }


    /**
     * All three conditions must hold: the GDT permission array is granted, the agreement was
     * accepted, and push ads are not closed.
     */
    public static boolean isGdtAllowed(Context context) {
        return hasPermissionArray(context, R.array.gdt_permission_array)
                && isAgreementAccepted() && !isPushAdClosed();
    }

    /**
     * Defaults to 15 days when the gap_days switch is missing or not an integer.
     */
    public static boolean isGapDaysReached(Context context) {
        int gDays = 15;
        try {
            gDays = Integer.parseInt(AdSwitchUtils.Vs.getValueByVs(AdSwitchUtils.Vs.gap_days));
        } catch (Exception e) {
        }

        return AppUtils.hasDaysPassedSinceRelease(context, gDays);
    }

    /**
     * Parses getReleaseDate with the "yyyy/MM/dd" pattern; if parsing yields null, the same fixed
     * fallback date used in getReleaseDate is parsed instead.
     */
    public static boolean hasDaysPassedSinceRelease(Context context, int days) {
        Date rd = DateUtils.parse(AppUtils.getReleaseDate(context),
                "yyyy/MM/dd");
        if (rd == null) {
            rd = DateUtils.parse("2066/06/06", "yyyy/MM/dd");
        }
        return DateUtils.hasDaysPassed(rd, days);
    }

    /**
     * The checks short-circuit in order, so the class-existence check runs before the activity
     * resolution for the same class name.
     */
    public static boolean isSplashEnabled(Context context) {
        return AdGate.isEnabled(context) && AppUtils.isGdtAllowed(context)
                && AdSwitchUtils.Sws.Kp.flag
                && ClassUtils.exists("com.android.vy.SplashUI")
                && isActivityResolvable(context, "com.android.vy.SplashUI")
                && isAgreementAccepted() && !isPushAdClosed();
    }

    public static String getUmengChannel(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    public static String getChannel(Context context) {
        return getUmengChannel(context);
    }

    /**
     * Returns the same UMENG_CHANNEL value as getChannel.
     */
    public static String getChannelMix(Context context) {
        return getUmengChannel(context);
    }

    public static boolean isDebuggable(Context context) {
        return BaseUtils.isDebugMode(context);
    }

    /** The app may load its switches: context set and agreement accepted. */
    public static boolean isReady() {
        return AppContext.get() != null && isAgreementAccepted();
    }

    /**
     * Returns null when the key is absent, and also when the application has no meta-data bundle,
     * because the resulting exception is caught.
     */
    public static String getMetaData(Context context, String key) {
        String value = null;
        try {
            if (context == null)
                context = AppContext.get();

            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Builds an explicit intent for the class within this package and asks the PackageManager for
     * a default-category match; a null context yields false.
     */
    public static boolean isActivityResolvable(Context mContext, String className) {
        boolean boo = false;
        try {
            if (mContext != null) {
                Intent mIntent = new Intent();
                mIntent.setClassName(mContext.getPackageName(), className);
                boo = mContext.getPackageManager().resolveActivity(mIntent,
                        PackageManager.MATCH_DEFAULT_ONLY) != null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return boo;

    }

    public static String getPackageName(Context context) {
        try {
            if (context != null)
                return context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Always checks against the global AppContext, never a caller-supplied context.
     */
    public static boolean hasAppPermissions(String... permissions) {
        return PermissionUtils.hasPermissions(AppContext.get(),
                permissions);
    }

    /**
     * Hashes only the first signature of the package. A lookup failure leaves packageInfo null,
     * and the resulting exception makes the method return null.
     */
    public static String getSignatureHash(Context context, String hpkg) {
        if (context == null || StringHelper.isEmpty(hpkg))
            return null;
        String hash = null;
        try {
            PackageInfo packageInfo = getPackageInfoWithSignatures(context, hpkg);
            hash = SignatureHasher.hash(packageInfo.signatures[0].toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hash;
    }

    /**
     * If the label has no resource id, getString throws and "" is returned.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * From API 23 on, checkSelfPermission is called through reflection, and any reflection failure
     * counts as not granted. Older releases ask the PackageManager about this package instead.
     */
    public static boolean hasPermission(Context context, String perm) {
        boolean isOk = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class contextClass = Class
                        .forName("android.content.Context");
                Method method = contextClass.getMethod("checkSelfPermission",
                        String.class);
                isOk = (Integer) method
                        .invoke(context, perm) == PackageManager.PERMISSION_GRANTED;
            } catch (Exception ignore) {
                isOk = false;
            }
        } else {
            isOk = context.getPackageManager().checkPermission(perm, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
        return isOk;
    }

    /**
     * The edit box is pre-filled with the text last saved under nil_apps_key in the nil_apps
     * store, unless that text is blank.
     */
    public static void showImportDialog(final Context context) {
        final EditText cView = new EditText(context);
        // The hint shows the expected field layout, with fields separated by "##".
        cView.setHint("NO##应用名称##应用包名##版本号##友盟ID##友盟渠道名称##应用别名##证书名称##应用市场信息");
        cView.setMinLines(5);
        Spu spu = new Spu(context, "nil_apps");
        String apps = spu.readString("nil_apps_key");
        if (apps != null && !"".equals(apps.trim())) {
            cView.setText(apps);
        }
        new AlertDialog.Builder(context)
                .setTitle("导入测试软件信息")
                .setView(cView)
                .setPositiveButton("开始导入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        String existsApps = cView.getText().toString();
                        if (StringHelper.isEmpty(existsApps))
                            ToastUtils.showShort("测试软件信息不能为空.");
                        else if (!existsApps.contains("##") || !existsApps.contains(",")) {
                            ToastUtils.showShort("测试软件信息不合法.");
                        } else {
                            // Saving overwrites the previous value under the same key that
                            // pre-fills this dialog.
                            Spu spu = new Spu(context, "nil_apps");
                            spu.putString("nil_apps_key", existsApps);
                            ToastUtils.showShort("测试软件信息导入成功！");
                        }
                    }
                }).setNegativeButton("取消",null).show();
    }

    /**
     * Returns null when the package is not installed or the lookup fails.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static PackageInfo getPackageInfoWithSignatures(Context mContext, String pkg) {
        PackageInfo pakInfo = null;
        try {
            pakInfo = mContext.getPackageManager()
                    .getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pakInfo;
    }
}
