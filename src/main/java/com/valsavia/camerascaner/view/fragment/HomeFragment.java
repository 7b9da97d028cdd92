/*
 * Runs the home screen: it starts a local-network device scan, opens the camera-based and manual
 * inspection screens, and plays an endless feed of scrolling comments (danmu). initView can
 * replace the built-in comment texts with a remote config string split on "##". It then prepares
 * the danmu view and starts the feed thread, which onDestroy stops along with any scan. The start
 * button's label also holds the scan state: clicks compare it with the idle string to choose
 * between startScan and stopScan, and the scan callbacks rewrite it. Some buttons go to the
 * payment screen instead, depending on VipUtils and isPayRequired.
 */
package com.valsavia.camerascaner.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ui.PermissionTransferUI;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.camerascaner.device.LanDeviceInfo;
import com.valsavia.camerascaner.view.activity.CameraActivity;
import com.valsavia.camerascaner.view.activity.DeviceScanActivity;
import com.valsavia.camerascaner.view.activity.ImageListActivity;
import com.valsavia.camerascaner.view.activity.ScanManualActivity;
import com.valsavia.camerascaner.widget.radarview.RadarView;
import com.valsavia.dtxiaoting.BaseFragment;
import com.valsavia.dtxiaoting.LanScanner;
import com.valsavia.dtxiaoting.DanmuCallback;
import com.valsavia.dtxiaoting.PermissionHelper;
import com.valsavia.dtxiaoting.InputDialog;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.DialogUtils;
import com.valsavia.dtxiaoting.StringUtils;
import com.valsavia.dtxiaoting.DanmuItem;
import com.valsavia.dtxiaoting.DimensionUtils;
import com.valsavia.dtxiaoting.AdGate;
import com.valsavia.dtxiaoting.VipUtils;
import com.valsavia.mta.util.XMBApi;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.yjwl.ftpds.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mehdi.sakout.fancybuttons.FancyButton;

public class HomeFragment extends BaseFragment {

    /**
     * Static so that the static showWifiTip can tell whether a prompt is already on screen, across
     * calls and across fragment instances.
     */
    public static AlertDialog sConnectDialog;

    @BindView(R.id.cq)
    public DanMuParentView danMuParentView;

    @BindView(R.id.cr)
    public DanMuView danmuView;

    /**
     * White fills three of the nine slots, so a random pick comes out white one time in three.
     */
    public int[] danmuColors = new int[]{
            Color.WHITE, Color.WHITE, Color.WHITE, 0xFFDC143C, 0xFFFF69B4, Color.MAGENTA, 0xFF7B68EE, 0xFF00FA9A, 0xFFFFD700
    };

    @BindView(R.id.bs) public FancyButton mBtnDepthStart;
    @BindView(R.id.by) public FancyButton mBtnStart;
    @BindView(R.id.bx) public FancyButton mBtnStartMid;

    @BindView(R.id.mm) public TextView mTvScanTip;
    @BindView(R.id.jx) public RadarView mRadarView;

    public HomeFragment() {
        super(R.layout.ad);
    }

    public String[] danmuTexts = new String[]{
            "还真找到有",
            "细思极恐！",
            "还好有这个APP",
            "抖音过来的",
            "hi~",
            "一定要注意保护好自己的隐私",
            "以后住外面都要先用APP扫描一遍",
            "牛，我家的摄像头被你发现了",
            "插板上都有 太隐蔽了",
            "有可能被别人直播了都不知道",
            "都不敢住酒店了，扫描出了摄像头",
            "反针孔摄像头神器",
            "好方",
            "有和我一样看了抖音过来的吗",
            "防人之心不可无",
            "......",
            "挺准的，公司的摄像头扫出来了",
            "住小旅馆的注意啦",
            "学校也有摄像头。。。",
            "看得我说的话吗",
            "6666666",
            "有可疑设备"
    };

    // Feeds the danmu texts to the view every two seconds, starting over after the last one,
    // until onDestroy interrupts it
    public Thread danmuThread = new Thread() {
        @Override
        public void run() {
            // The loop has no normal exit because index resetting below keeps it running; the
            // thread ends only through the return in the sleep's interrupt handler.
            for (int i = 0; i < danmuTexts.length; i++) {
                try {
                    DanmuItem item = new DanmuItem();
                    item.setType(1);
                    item.setInterval(50);

                    // getActivity can be null once the fragment is detached; the failure that
                    // follows is swallowed by the catch below, and the loop just sleeps and tries
                    // again.
                    final Activity activity = getActivity();

                    item.startX = DimensionUtils.dpToPx(activity, 30);
                    item.startY = DimensionUtils.spToPx(activity, 14);
                    item.color = danmuColors[new Random().nextInt(danmuColors.length)];
                    item.speed = DimensionUtils.dpToPx(activity, 5);
                    item.text = danmuTexts[i];
                    item.avatar = ContextCompat.getDrawable(activity, R.drawable.b6);
                    item.lane = DimensionUtils.dpToPx(activity, 15);
                    item.repeat = DimensionUtils.dpToPx(activity, 3);
                    item.gap = DimensionUtils.dpToPx(activity, 3);
                    item.holdTime = DimensionUtils.dpToPx(activity, 15);
                    item.setBold(true);

                    // The callback captures this activity so showDanmuDialog receives it; that
                    // method does nothing when it is null.
                    item.setAnimation(new DanmuCallback() {
                        @Override
                        public void onResult(DanmuItem danmuItem) {
                            showDanmuDialog(activity);
                        }
                    });

                    // Items are added from this background thread, not the main thread.
                    danmuView.add(item);

                    // Setting i to -1 on the last index lets the loop's i++ bring it back to 0;
                    // with 22 texts, index 21 is followed by index 0.
                    if ( i >= (danmuTexts.length - 1)) {
                        i = -1;
                    }
                } catch (Exception e) {
                }

                // The sleep is outside the first try, so an interrupt during the sleep ends the
                // thread even when building the item failed.
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    };

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A value such as "a##b##c" gives three texts. A value of only "##" splits to an empty
        // array, and the length check then keeps the defaults.
        String dm = AdSwitchUtils.getInstance(getActivity()).getConfig("danmu");
        // 替换掉默认的弹幕
        try {
            if (!StringUtils.isEmpty(dm)) {
                String[] strs = dm.split("##");
                if (strs.length > 0) {
                    // The field is replaced before the thread starts, and the thread reads it
                    // afresh on every pass.
                    danmuTexts = strs;
                }
            }
        } catch (Exception e) {
            LogUtils.logError("Online DanMu Error!");
        }
        // 启用弹幕
        danmuView.prepare();
        // The Thread object is created once with the fragment, and a Java thread can only be
        // started once, so this must run only once per instance.
        danmuThread.start();

        // The middle button is shown only when the device reports a magnetic field sensor.
        mBtnStartMid.setVisibility(! hasMagneticSensor() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Stopping the scan comes before the interrupt and before super.onDestroy, while the views
        // can still be reached.
        stopScan();
        danmuThread.interrupt();
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.bs, R.id.bx, R.id.by, R.id.n_})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bs:
                // The payment screen opens only when both checks pass. Otherwise a permission tip
                // asks for camera and storage access, and CameraActivity opens only after those
                // permissions are granted.
                if (VipUtils.isVip() && isPayRequired()) {
                    PayUtils.gotoBuyViPUI(getActivity());
                } else {
                    PermissionTransferUI.showPermissionTip(getActivity(),
                            new PermissionTransferUI.PtVO().setTitle(R.string.cs).setImgLogoID(R.drawable.dh)
                                    .setContent("\n第一步：请关闭房间所有灯源（白天建议拉上窗帘）;\n"
                                            +"第二步：对准房间可疑位置（床头、电视机、衣柜、花瓶、通风口、烟雾报警装置、墙角等）;\n"
                                            +"第三步：发现有红点的区域，按下方的【拍照保存】进行存储当前拍的照片，最后打开房间的灯，彻底揪出隐藏的摄像头。\n\n"
                                            +"注：正常使用此功能需要存储权限和相机权限。\n")
                                    .setcBgColor(Color.WHITE).setcTextSize(15).setcTextColor(0xaf000000).setcGravity(Gravity.LEFT)
                                    .setCancel("返回").setOk("前去勘查"),
                            new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"},
                            new PermissionHelper.PermissionListener() {
                                @Override
                                public void onGranted(List<String> permissions) {
                                    BaseUtils.startActivityByClass(CameraActivity.class);
                                }
                            });
                }
                break;

            // The saved-image list opens without any payment check.
            case R.id.n_:
                BaseUtils.startActivityByClass(ImageListActivity.class);
                break;
            case R.id.bx:
                if (VipUtils.isVip() && isPayRequired()) {
                    PayUtils.gotoBuyViPUI(getActivity());
                } else {
                    BaseUtils.startActivityByClass(ScanManualActivity.class);
                }
                break;

            case R.id.by:
                // A WiFi radio that is switched on but not connected is blocked too; both cases
                // show the same prompt.
                if (!NetworkUtils.getWifiEnabled()) {
                    showWifiTip(getActivity());
                    return;
                }

                if (!NetworkUtils.isWifiConnected()) {
                    showWifiTip(getActivity());
                    return;
                }

                // The trimmed label is the only record of whether a scan is running; any label
                // other than the idle string counts as running and stops the scan.
                String start = mBtnStart.getText().toString().trim();
                if (TextUtils.equals(start, getResText(R.string.cu))) {
                    // The scan starts only when shouldShowRate returns false; otherwise this click
                    // does nothing more here.
                    if (! BaseUtils.shouldShowRate(getActivity())) {
                        startScan();
                    }
                } else {
                    stopScan();
                }
                break;
        }
    }

    public static void showWifiTip(Context context) {
        if (context != null) {
            // A new dialog is built only when none exists yet or the last one has been dismissed,
            // so repeated taps do not stack prompts.
            if (sConnectDialog == null || !sConnectDialog.isShowing()) {
                sConnectDialog = DialogUtils.showConfirmDialog(context, "请先连接WiFi", "扫描功能需要连接WiFi进行辅助，马上前往打开WiFi？", "确认", "取消", new DialogUtils.ConfirmCallback() {
                    @Override
                    public void sure() {
                        AdGate.openWifiSettings(context);
                    }
                });
                sConnectDialog.show();
            }
        }
    }

    public void startScan() {
        // The scanner is a shared singleton, and each listener callback updates this fragment's
        // views.
        LanScanner.getInstance().scan(new LanScanner.ScanListener() {

            @Override
            public void onScanStart() {
                mRadarView.start();
                mTvScanTip.setVisibility(View.VISIBLE);
                mTvScanTip.setText(getResText(R.string.cv));
                mBtnStart.setText(getResText(R.string.cw));
            }

            @Override
            public void onProgress(LanDeviceInfo device, float percent) {
                LogUtils.logDebug("当前进度:" + device + "-->" + percent);

                // With percent 42.37 the format "%.01f%%" gives 42.4 followed by a literal percent
                // sign.
                String text = String.format("扫描进度：%.01f%%", percent);
                TextView tvScanTip = mTvScanTip;
                // The view is null-checked here because progress can arrive after the bound views
                // are gone.
                if (tvScanTip != null) {
                    tvScanTip.setText(text);
                }
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onScanFinished(final ArrayList<LanDeviceInfo> devices) {
                mRadarView.stop();
                mTvScanTip.setVisibility(View.INVISIBLE);
                mBtnStart.setText(getResText(R.string.cu));
                // The device count found is shown in the risk dialog's message.
                final int size = devices.size();
                new SweetAlertDialog(getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                        .setCustomImage(R.drawable.ad)
                        .setTitleText("风险提示")
                        .setContentText(String.format("扫描到附近有%d台无线设备，是否进行摄像头深度分析排查？", size))
                        .setCancelText("退出分析")
                        .setConfirmText("分析排查")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // When isVip returns true the payment screen opens; otherwise
                                // DeviceScanActivity receives the list of devices found. The
                                // dialog is dismissed either way.
                                if (VipUtils.isVip()) {
                                    PayUtils.gotoBuyViPUI(getActivity());
                                } else {
                                    DeviceScanActivity.start(getActivity(), devices);
                                }

                                sweetAlertDialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    public void stopScan() {
        // Failures while stopping the scanner or updating the views are caught and printed, so
        // onDestroy always goes on to interrupt the thread and call super.
        try {
            LanScanner.getInstance().stop();
            mRadarView.stop();
            mTvScanTip.setVisibility(View.INVISIBLE);
            mBtnStart.setText(getResText(R.string.cu));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Payment applies when the switch flag is set or the channel is not vivo
    public boolean isPayRequired() {
        // The channel value is read from the application's manifest metadata.
        String channel = AppUtils.getMetaData(getActivity(), "UMENG_CHANNEL");
        return AdSwitchUtils.Sws.O1.flag
                || !StringUtils.isEqual("vivo", channel);
    }

    /**
     * Returns false when the fragment is detached; getDefaultSensor returns null when the device
     * has no such sensor.
     */
    public final boolean hasMagneticSensor() {
        boolean hasMagneticSensor = false;
        Activity activity = getActivity();
        if (activity == null) {
            return hasMagneticSensor;
        }
        SensorManager sensorManager = (SensorManager) activity
                .getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            hasMagneticSensor = true;
        } else {
            hasMagneticSensor = false;
        }
        return hasMagneticSensor;

    }

    /**
     * With empty input the dialog shows a toast and stays open. Otherwise the text is prefixed
     * with a "under review" tag and sent as feedback of type "danmu" with the user's name, then
     * the dialog closes; the new text is not added to the local feed.
     */
    public final void showDanmuDialog(Activity activity) {
        if (activity == null) {
            return;
        }

        InputDialog dialog = new InputDialog(activity, "发送弹幕",
                "在这里输入弹幕内容", null, "发送", "取消", new InputDialog.InputListener() {

            @Override
            public void onInput(InputDialog dialog, String text) {
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入弹幕内容!");
                } else {
                    String content = "【弹幕-审核中】" + text;
                    XMBApi.sendFeedback("danmu", "", UserLoginDb.getUserName(), content);
                    ToastUtils.showLong("已发送，审核成功将会展示");
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }
}
