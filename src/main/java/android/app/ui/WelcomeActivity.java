/*
 * Runs the launch sequence: fullscreen window, agreement check, then next(). next() reports policy
 * consent, installs the crash handler, refreshes online config and ad info, and moves on to the
 * splash screen. While the agreement is not accepted, control goes to DoubleAgreementActivity
 * instead of next(). The permission dialog's two buttons and both permission callbacks all end in
 * next(), while a cancelled activity result calls BaseUtils.forceExit.
 */
package android.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.normedex.crash.utils.CustomOnCrash;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.Mtas;
import com.umeng.commonsdk.UMConfigure;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.mta.util.XmbOnlineConfigAgent;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.util.List;

/**
 * WelcomeActivity 启动页
 */
public class WelcomeActivity extends AppCompatActivity {

    public static final String TAG = WelcomeActivity.class.getSimpleName();
    /**
     * Filled from resources in onCreate; stays null if the array resource is not found.
     */
    public String[] PERMISSIONS;
    public AlertDialog permissionDialog;

    /**
     * Lets the anonymous listeners and runnables reach the activity without qualifying this.
     */
    public Activity getActivity() {
        return this;
    }

    public void hideActionBar() {
        try {
            ActionBar actionb = getSupportActionBar();
            // The null check covers themes that supply no support action bar.
            if (actionb != null)
                actionb.hide();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Empty hook, run inside the delayed task of next() after the SDK setup and before the splash
     * screen starts.
     */
    public void loadData() {
    }

    public void next() {
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        CustomOnCrash.install(getApplicationContext());
        long delay = 0;
        // If the config for the app key has expired, it is refreshed and ad info set up at once,
        // and the delayed task waits 1000 ms. Otherwise the delay is 0.
        if (XmbOnlineConfigAgent.isExpire(XmbOnlineConfigAgent.getAppKey())) {
            XmbOnlineConfigAgent.updateOnlineConfig();
            BaseUtils.initAdInfo(getActivity());
            delay = 1000;
        }
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Config refresh and ad setup run here on both paths, so they happen twice when
                // the config had expired.
                XmbOnlineConfigAgent.updateOnlineConfig();
                BaseUtils.initAdInfo(getActivity());
                Mtas.init(getActivity());
                OrderBeanV2.updateOrderBean();
                loadData();
                BaseUtils.startSplashWithoutForce(getActivity());
            }
        }, delay);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1010 is handled. RESULT_OK rechecks permissions, RESULT_CANCELED calls
        // forceExit, and any other result code leaves the screen as it is.
        switch (requestCode) {
            case 1010:
                if (resultCode == RESULT_OK) {
                    onPermissionGrantResult();
                }
                else if (resultCode == RESULT_CANCELED) {
                    BaseUtils.forceExit(getActivity());
                }
                break;
        }
    }

    public final void onPermissionGrantResult() {
        // If isGranted reports any permission missing, the explanation dialog comes back; the flow
        // continues only once the list is reported granted.
        if (!PermissionUtils.isGranted(PERMISSIONS)) {
            showPermissionDialog();
        }
        else {
            next();
            if (Spu.isConfigOn(TAG)) {
                LogUtils.d(TAG, "doGrantPermission is sucess...");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView because window features must be
        // requested before content is added.
        setFullScreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        hideActionBar();
        try {
            PERMISSIONS = getResources().getStringArray(R.array.xmta_permission_array);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        if (!AppUtils.isAgreementAccepted()) {
            DoubleAgreementActivity.start(getActivity());
        }
        else {
            next();
        }
        // Runs on both branches, after next() may already have scheduled its delayed task.
        XmbOnlineConfigAgent.updateOnlineConfig();
    }

    public void setFullScreen() {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始授权流程，无论结果如何都继续进入 next()
     */
    public final void requestStartupPermissions() {
        // request permissions
        PermissionUtils.permission(PERMISSIONS)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        next();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        next();
                    }
                }).request();
    }

    public final void showPermissionDialog() {
        // Keeps a second dialog from stacking on one that is still visible.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it. The user must
        // pick a button, and both lead on to next(), the positive one by way of a permission
        // request.
        permissionDialog = new AlertDialog.Builder(this).setTitle(getString(R.string.xmta_permission_title))
                .setMessage(getString(R.string.xmta_permission_describe))
                .setPositiveButton(getString(R.string.xmta_permission_next), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestPermissionsFor(WelcomeActivity.this);
                    }
                }).setNegativeButton(getString(R.string.xmta_permission_exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        next();
                    }
                }).setCancelable(false).create();
        permissionDialog.show();
    }

    public static void requestPermissionsFor(WelcomeActivity activity) {
        // request permissions
        activity.requestStartupPermissions();
    }

}
