/*
 * Lists LAN devices passed in through the launching intent and lets the user view and share each
 * device's details. start and startWithTitle pack an optional title and a serializable device list
 * into an intent. onCreate unpacks them, fills a one-column RecyclerView, and looks up the local
 * and gateway addresses. The adapter uses those two addresses and a chain of vendor checks to pick
 * each row's label and icon. Tapping a row opens a dialog with the device's print info, which can
 * be shared. onDestroy cancels scanTask when one is set.
 */
package com.valsavia.camerascaner.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.valsavia.camerascaner.device.LanDeviceInfo;
import com.valsavia.dtxiaoting.BaseRecyclerAdapter;
import com.valsavia.dtxiaoting.BaseViewHolder;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.DialogUtils;
import com.valsavia.dtxiaoting.LanUtils;
import com.valsavia.dtxiaoting.ScanTask;
import com.valsavia.dtxiaoting.LoadingView;
import com.valsavia.dtxiaoting.StringHelper;
import com.yjwl.ftpds.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 局域网扫描
 */
public class DeviceScanActivity extends BaseAppCompatActivity {
    public static final String TAG = DeviceScanActivity.class.getSimpleName();
    public LoadingView loadingView;
    public RecyclerView deviceList;
    public String title;

    public ScanTask scanTask;
    public DeviceAdapter deviceAdapter;
    public String localIp;
    /**
     * Replaced in onCreate by the value from LanUtils.getGatewayIp.
     */
    public String gatewayIp = "192.168.1.1";

    public static void start(Activity activity, ArrayList<LanDeviceInfo> devices) {
        startWithTitle(activity, null, devices);
    }

    public static void startWithTitle(Activity activity, String title, ArrayList<LanDeviceInfo> devices) {
        Intent intent = new Intent(activity, DeviceScanActivity.class);
        // The activity argument only supplies the Intent's context; the launch goes through
        // BaseUtils.startIntentGlobal, and NEW_TASK allows starting outside an activity's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("devices", devices);
        BaseUtils.startIntentGlobal(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        setDisplayHomeAsUpEnabled(true);
        title = getIntent().getStringExtra("title");
        // A null or empty extra falls back to the default list heading.
        if (StringHelper.isEmpty(title)) {
            title = "扫描列表";
        }
        setTitle(title);
        // Unchecked cast of the serialized list; a missing extra gives null, which is passed
        // straight to the adapter.
        ArrayList<LanDeviceInfo> devices = (ArrayList<LanDeviceInfo>) getIntent().getSerializableExtra("devices");

        loadingView = findViewById(R.id.k3);
        deviceList = findViewById(R.id.d1);

        deviceAdapter = new DeviceAdapter(R.layout.q, devices);
        // A span count of 1 gives one device per row, like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        deviceList.setLayoutManager(layoutManager);
        deviceList.setAdapter(deviceAdapter);

        // These are read after setAdapter, but rows bind during the first layout pass after
        // onCreate returns, so convert sees both values.
        localIp = LanUtils.getLocalIp();
        gatewayIp = LanUtils.getGatewayIp(this);
        loadingView.setLoading(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanTask != null) {
            scanTask.cancel();
        }
    }

    /**
     * Image tint lists exist only from API 21, so older devices keep the untinted icon. Any
     * failure while resolving the color is printed and ignored.
     */
    public void setTintColor(ImageView imageView,int colorId ){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), colorId)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    public class DeviceAdapter extends BaseRecyclerAdapter<LanDeviceInfo, BaseViewHolder> {
        public DeviceAdapter(int layoutResId, List<LanDeviceInfo> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, final LanDeviceInfo device) {
            // Captured only for the 1-based debug log at the end of convert.
            final int pos = helper.getLayoutPosition();
            RelativeLayout lay_host = helper.getView(R.id.kc);
            ImageView iv_icon = helper.getView(R.id.fw);
            TextView tv_name = helper.getView(R.id.n2);
            TextView tv_vendor = helper.getView(R.id.mv);
            TextView tv_ip = helper.getView(R.id.nf);
            TextView tv_mac = helper.getView(R.id.nk);
            // Concatenating with an empty string shows a null name as the text null instead of
            // throwing.
            tv_name.setText("" + device.getDeviceName());
            iv_icon.setImageResource(R.drawable.t);
            // Only the camera and suspicious branches set another tint; every other row keeps this
            // a2 tint on whichever icon it ends with.
            setTintColor(iv_icon,R.color.a2);
            String vendor = device.getManufacture();
            tv_vendor.setText(StringHelper.isEmpty(vendor) ? "UNKNOWN" : vendor);
            tv_ip.setText(device.getDeviceIP());
            tv_mac.setText(device.getDeviceMAC());

            // Comparisons ignore case, and the order matters. The local device wins over the
            // gateway, and only other devices reach the name and vendor checks.
            if (StringHelper.isNotEmpty(localIp) && localIp.equalsIgnoreCase(device.getDeviceIP())) {
                tv_name.setText("" + device.getDeviceName());
                iv_icon.setImageResource(R.drawable.w);
            } else if (StringHelper.isNotEmpty(gatewayIp) && gatewayIp.equalsIgnoreCase(device.getDeviceIP())) {
                tv_name.setText("路由器");
                iv_icon.setImageResource(R.drawable.x);
            } else {
                // Vendor checks apply only to devices carrying the suspicious-device placeholder
                // name. They run in the order phone, camera, repeater, generic, so a vendor
                // matching several gets the first label. A vendor matching none stays suspicious,
                // with a distinct tint.
                if ("可疑设备".equals(device.getDeviceName())){
                    if (LanUtils.isMobileVendor(device.getManufacture())) {
                        tv_name.setText("手机");
                        iv_icon.setImageResource(R.drawable.w);
                    } else if (LanUtils.isCameraVendor(device.getManufacture())) {
                        tv_name.setText("摄像机");
                        iv_icon.setImageResource(R.drawable.v);
                        setTintColor(iv_icon,R.color.a3);
                    } else if (LanUtils.isRouterVendor(device.getManufacture())) {
                        tv_name.setText("中继器");
                        iv_icon.setImageResource(R.drawable.y);
                    } else if (LanUtils.isIotVendor(device.getManufacture())) {
                        tv_name.setText("通用设备");
                        iv_icon.setImageResource(R.drawable.u);
                    } else {
                        tv_name.setText("可疑设备");
                        iv_icon.setImageResource(R.drawable.v);
                        setTintColor(iv_icon,R.color.a4);
                    }
                }else{
                    iv_icon.setImageResource(R.drawable.s);
                }
            }
            lay_host.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new LanDeviceInfo carries the label currently shown, so the dialog
                    // reflects the reclassified name while the list item keeps its own name.
                    LanDeviceInfo newDevice = new LanDeviceInfo(device);
                    newDevice.setDeviceName(tv_name.getText().toString());
                    final String printInfo = newDevice.getPrintInfo();
                    // Only the share button has a callback, which sends the same printInfo text
                    // shown in the dialog; the other button just closes it.
                    DialogUtils.showDialogNoNeutral(getActivity(), "设备信息", printInfo,
                            "分享", "关闭", new DialogUtils.ConfirmCallback() {
                                @Override
                                public void sure() {
                                    BaseUtils.shareText(getActivity(), printInfo, true);
                                }
                            }, 12);
                }
            });

            LogUtils.d(TAG, "pos=" + (pos + 1) + ",item=" + device);
        }
    }
}
