/*
 * Shows the signed-in account screen: the user name, a membership status worked out from
 * OrderBeanV2's order data, and an optional pull-to-refresh list of paid orders. onCreate binds
 * the views and click handlers and decides whether the order section appears, then refreshMimeInfo
 * paints the header; onResume paints it again whenever the screen returns. Pulling to refresh runs
 * loadData, which queries the server through PayWebAPI and, on the main thread, reloads
 * sucOrderBeans before fillData redraws the list and header. The inner OrdersAdapter reads that
 * same sucOrderBeans field, so each reassignment is followed by a notify or a new adapter. Clicks
 * lead to logoff, password change, VIP purchase, account removal and a help menu.
 */
package com.evtatro.sdk.payment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.valsavia.dtxiaoting.DeviceInfoHelper;
import com.valsavia.dtxiaoting.CopyUtils;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.RefreshListener;
import com.valsavia.dtxiaoting.DialogUtils;
import com.valsavia.dtxiaoting.TimeFormatter;
import com.valsavia.dtxiaoting.StringDecoder;
import com.valsavia.dtxiaoting.RefreshLayout;
import com.valsavia.dtxiaoting.DateUtils;
import com.valsavia.mta.util.ResultBean;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;
import com.valsavia.dtxiaoting.StringHelper;
import com.valsavia.dtxiaoting.AdGate;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class UserPersonalDataActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private static final String TAG = UserPersonalDataActivity.class.getSimpleName();
    /**
     * Static, so the value read from the last Intent stays shared by every instance; onCreate sets
     * it from the "is_show_order" extra.
     */
    private static boolean mIsShowOrder = false;
    public ImageView ivLogoffIcon;
    public TextView tvLogoffTitle;
    public RelativeLayout rlLogout;
    public TextView tvLogout;
    public RelativeLayout rlLogoff;
    public ImageView ivModfiyPwdIcon;
    public TextView tvModfiyPwdTitle;
    public RelativeLayout rlModfiyPwd;
    public LinearLayout llUserInfo;
    public RecyclerView rvOrderInfo;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout llOrderDetails;
    public RelativeLayout rlBuyViP;
    public ImageView ivUserViPIcon;
    public TextView tvUserName;
    public TextView tvUserTip;
    public ImageView ivUserHelp;
    public TextView tvOrderTitle;
    /**
     * Order list shared with OrdersAdapter; null gives zero rows and the normal order title.
     */
    private ArrayList<OrderBeanV2> sucOrderBeans;
    public OrdersAdapter ordersAdapter;
    /**
     * Kept so that an earlier logoff dialog is dismissed before a new one is built, which stops
     * repeated taps or long-presses from stacking dialogs.
     */
    private SweetAlertDialog sLogoffDlg;


    /**
     * Connects pull-to-refresh to loadData. It is called only when the order section is made
     * visible, so otherwise the refresh layout has no listener.
     */
    private void buildRefresh() {
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Stops the refresh spinner, then redraws the list and the header; any exception from these
     * view updates is printed instead of thrown.
     */
    private void fillData() {
        try {
            refreshLayout.finishRefresh();
            ordersAdapter.notifyDataSetChanged();
            refreshMimeInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        // The orders are not parsed out of the reply here: on code 200 the list is re-read from
        // OrderBeanV2.getOrderBeans() instead of from obj.
        PayWebAPI.queryOrder(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception e) {
                onLoadFailure();
            }

            @Override
            public void onResponse(final ResultBean obj, Call call, Response response) {
                // View work is posted with runOnUiThread so it runs on the main thread whatever
                // thread the callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Spu.isConfigOn(TAG)) {
                            LogUtils.log(TAG, "拉取：ResultBean=" + obj);
                        }
                        // Cleared first so that any result other than 200 leaves an empty list and
                        // the normal title.
                        sucOrderBeans = null;
                        if (obj != null && 200 == obj.getResult_code()) {
                            sucOrderBeans = OrderBeanV2.getOrderBeans();
                        } else {
                            // Code -1 passes result_data to PayUtils.checkLoginState; any other
                            // failure, including a null obj, shows the network error dialog.
                            if (obj != null && -1 == obj.getResult_code()) {
                                PayUtils.checkLoginState(getActivity(), obj.getResult_data());
                            } else {
                                Activity activity = getActivity();
                                new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(activity.getString(R.string.xuser_mine_query_vip_fail_title))
                                        .setContentText(activity.getString(R.string.xuser_mine_network_fail_tip))
                                        .setConfirmText(activity.getString(R.string.xuser_know_btn_text))
                                        .show();
                            }
                        }
                        // Reached on every branch, so the spinner always stops and the list shows
                        // either the cleared or the reloaded data.
                        fillData();
                    }
                });
            }
        });
    }


    /**
     * Transport failure path: it stops the spinner and offers a retry dialog only when AdGate
     * reports no network; otherwise nothing is shown. Each retry calls loadData again.
     */
    private void onLoadFailure() {
        refreshLayout.finishRefresh();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AdGate.isNetworkAvailable(getActivity())) {
                    DialogUtils.showConfirmDialog(getActivity(), getString(R.string.xuser_error_network_title),
                            getString(R.string.xuser_error_network_msg), getString(R.string.xuser_retry_btn_text),
                            getString(R.string.xuser_close_btn_text), new DialogUtils.ConfirmCallback() {
                                @Override
                                public void sure() {
                                    loadData();
                                }
                            });
                }
            }
        });
    }

    /**
     * Reads the name from UserLoginDb and the VIP state from OrderBeanV2 on every call, so the
     * header shows stored data as it is at that moment whether called from onCreate, onResume,
     * fillData or the long-press.
     */
    private void refreshMimeInfo() {
        tvUserName.setText(UserLoginDb.getUserName());
        if (OrderBeanV2.hasViP()) {
            Date deadMaxDate = OrderBeanV2.getTotalDeadtime();
            Date date = PayUtils.getCurNetDate();
            // Whole days left, using 86400000 ms per day and integer division, which truncates
            // toward zero. Example: a deadline 2500 days ahead gives 2500, which is shown as
            // lifetime; 365 days ahead shows the formatted expiry date.
            long diffDays = (deadMaxDate.getTime() - date.getTime()) / 86400000L;
            String content = "";
            // More than 2000 days left counts as a lifetime membership and shows fixed text
            // instead of a date.
            if (diffDays > 2000) {
                content = "终身会员";
            } else {
                content = String.format(getString(R.string.xuser_mine_vip_expiry_date),
                        TimeFormatter.format(deadMaxDate));
            }
            tvUserTip.setText(content);
            ivUserViPIcon.setVisibility(View.VISIBLE);
        } else {
            tvUserTip.setText(R.string.xuser_mine_normal_user);
            ivUserViPIcon.setVisibility(View.GONE);
        }
        String titleTxt = getString(R.string.xuser_mine_order_info_title_normal);
        // With 3 orders the VIP title format gets 3; a null or empty list keeps the normal title.
        if (sucOrderBeans != null && !sucOrderBeans.isEmpty()) {
            titleTxt = String.format(getString(R.string.xuser_mine_order_info_title_vip), sucOrderBeans.size());
        }
        tvOrderTitle.setText(titleTxt);
        rlBuyViP.setVisibility(OrderBeanV2.hasPayNoViP() ? View.VISIBLE : View.GONE);
        // The password-change row is hidden only when the user name equals the string
        // StringDecoder produces from this fixed input; every other name shows it.
        if (StringDecoder.decode("XWpscKr1dzWME1YoI0ym6ntAT3%2FLg%3D%3D").equals(UserLoginDb.getUserName())) {
            rlModfiyPwd.setVisibility(View.GONE);
        } else {
            rlModfiyPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the screen with a null title, which falls back to the default title, and with the
     * order list hidden.
     */
    public static void start(Activity activity) {
        start(activity, null);
    }

    public static void start(Activity activity, String title) {
        start(activity, title, false);
    }

    /**
     * onCreate reads both extras back; a null or empty title falls back to the default title
     * resource.
     */
    public static void start(Activity activity, String title, boolean isShowOrder) {
        Intent intent = new Intent(activity, UserPersonalDataActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("is_show_order", isShowOrder);
        BaseUtils.startIntentSafely(activity, intent);
    }

    /**
     * Length of the order period, from order time to dead time, in days, or 0 for a null order;
     * the cast truncates the long. Example: an order that expires 30 days after purchase gives 30.
     */
    public int getOrderDays(OrderBeanV2 orderBean) {
        int allDays = 0;
        if (orderBean != null) {
            allDays = (int) DateUtils.getDaysBetween(orderBean.getDead_time(), orderBean.getOrder_time());
        }
        return allDays;
    }

    /**
     * Colour follows period length: up to 30 days blue, 31 to 90 purple, 91 to 366 gold, longer
     * red. An order whose dead time is before the current network time turns gray whatever its
     * length. Example: a 90-day order gives purple; an expired 400-day order gives gray; a null
     * order counts as 0 days and gives blue.
     */
    public int getPayColor(OrderBeanV2 orderBean) {
        int allDays = getOrderDays(orderBean);
        int color = R.color.colorBlue;
        if (allDays <= 30) {
            //普通用户：蓝色
            color = R.color.colorBlue;
        } else if (allDays <= 90) {
            //季度会员：紫色
            color = R.color.colorPurple;
        } else if (allDays <= 366) {
            //年度会员：橙黄色
            color = R.color.colorGold;
        } else {
            //终身会员：大红色
            color = R.color.colorRed;
        }
        if (orderBean != null) {
            long deadTime = orderBean.getDead_time().getTime();
            long curTime = PayUtils.getCurNetDate().getTime();
            if (deadTime < curTime) {
                //已经过期了
                color = R.color.colorGray;//灰色
            }
        }
        return color;
    }

    /**
     * Label from exact period lengths: 30 or 31 is month, 90 is quarter, 365 or 366 is year, more
     * than 36500 is lifetime. Any other length shows "N天", or "普通" below 1 day. Example: 45 days
     * gives "45天" plus the VIP suffix, and if expired the whole text is wrapped in the expired
     * format.
     */
    public String getViPType(OrderBeanV2 orderBean) {
        int allDays = getOrderDays(orderBean);
        String monthType = "";
        if (allDays == 30 || allDays == 31) {
            monthType = getString(R.string.xuser_mine_month);
        } else if (allDays == 90) {
            monthType = getString(R.string.xuser_mine_quarter);
        } else if (allDays == 365 || allDays == 366) {
            monthType = getString(R.string.xuser_mine_year);
        } else if (allDays > (365 * 100)) {
            monthType = getString(R.string.xuser_mine_lifelong);
        } else {
            monthType = allDays < 1 ? "普通" : allDays + "天";
        }
        // The suffix is added in every case, before any expired wrapper, so the wrapper encloses
        // it.
        monthType += getString(R.string.xuser_vip);
        if (orderBean != null) {
            long deadTime = orderBean.getDead_time().getTime();
            long curTime = PayUtils.getCurNetDate().getTime();
            if (deadTime < curTime) {
                //已经过期了
                monthType = String.format(getString(R.string.xuser_mine_expired), monthType);
            }
        }
        return monthType;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Confirming here calls UserLoginActivity.logoutToLauncherUI with this activity; a
        // long-press on the same row shows the same dialog but calls logoutToLoginUI.
        if (viewId == R.id.rlLogoff) {
            if (sLogoffDlg != null) {
                sLogoffDlg.dismiss();
            }
            final Activity act = this;
            sLogoffDlg = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(getString(R.string.xuser_mine_psk_logoff_title))
                    .setContentText(getString(R.string.xuser_mine_psk_logoff_msg))
                    .setCancelText(getString(R.string.xuser_cancel_btn_text))
                    .setConfirmText(getString(R.string.xuser_ok_btn_text))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            UserLoginActivity.logoutToLauncherUI(act);
                            sweetAlertDialog.dismiss();
                        }
                    });
            sLogoffDlg.show();
        } else if (viewId == R.id.rlModfiyPwd) {
            BaseUtils.startActivityByClass(UserUpdatePskActivity.class);
        } else if (viewId == R.id.rlBuyViP) {
            PayUtils.gotoBuyViPUIV1(this);
        } else if (viewId == R.id.rlLogout || viewId == R.id.tv_logout) {
            //注销自己的账户
            UserDestroyActivity.start(this);
        } else if (viewId == R.id.ivUserHelp) {
            // Help menu indices: 0 shows device info from CacheHelper with a copy button, 1 copies
            // the support QQ from AdSwitchUtils, 2 shows app info from DeviceInfoHelper with a
            // copy action.
            DialogUtils.showListDialog(this, "更多", new String[]{"查看机器码", "复制客服QQ", "查看系统版本"},
                    "关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int state) {
                    if (state == 0) {
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("机器码")
                                .setContentText("联系客服时请告之你的机器码以方便帮你解决问题:\n" + CacheHelper.buildDeviceInfo())
                                .setConfirmText("复制机器码")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        ClipboardManager myClipboard;
                                        myClipboard = (ClipboardManager)
                                                getActivity().getSystemService(CLIPBOARD_SERVICE);
                                        // The text is built again from CacheHelper when copied,
                                        // not taken from the text shown in the dialog.
                                        ClipData myClip = ClipData.newPlainText("text",
                                                CacheHelper.buildDeviceInfo());
                                        myClipboard.setPrimaryClip(myClip);
                                        ToastUtils.showLong("机器码已经复制");
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .setCancelText("取消")
                                .show();
                    } else if (state == 1) {
                        // defaultIfEmpty supplies the fixed fallback number when the configured
                        // value is empty.
                        CopyUtils.copyText(StringHelper.defaultIfEmpty(AdSwitchUtils.Vs.kf_qq.value, "10001"));
                        ToastUtils.showLong("QQ号已经复制成功，请到手机QQ添加好友咨询");
                    } else if (state == 2) {
                        // Final so the confirm callback can copy exactly the text the dialog
                        // showed.
                        final String msg = DeviceInfoHelper.getInstance(getActivity()).getAppInfo();
                        DialogUtils.showConfirmDialog(context, "系统版本", msg, "复制系统版本", "取消",
                                new DialogUtils.ConfirmCallback() {
                                    @Override
                                    public void sure() {
                                        BaseUtils.copyTextWithToast(context, msg);
                                    }
                                });
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_personal_data);
        setDisplayHomeAsUpEnabled(true);
        ivUserHelp = findViewById(R.id.ivUserHelp);
        ivUserViPIcon = findViewById(R.id.ivUserViPIcon);
        tvUserName = findViewById(R.id.tvUserName);
        tvUserTip = findViewById(R.id.tvUserTip);

        ivLogoffIcon = findViewById(R.id.ivLogoffIcon);
        tvLogoffTitle = findViewById(R.id.tvLogoffTitle);
        rlLogout = findViewById(R.id.rlLogout);
        tvLogout = findViewById(R.id.tv_logout);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing is switched on
        // again on the next line.
        tvLogout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLogout.getPaint().setAntiAlias(true);
        rlLogoff = findViewById(R.id.rlLogoff);

        ivModfiyPwdIcon = findViewById(R.id.ivModfiyPwdIcon);
        tvModfiyPwdTitle = findViewById(R.id.tvModfiyPwdTitle);
        rlModfiyPwd = findViewById(R.id.rlModfiyPwd);


        llUserInfo = findViewById(R.id.llUserInfo);
        tvOrderTitle = findViewById(R.id.tvOrderTitle);
        rvOrderInfo = findViewById(R.id.rvOrderInfo);
        refreshLayout = findViewById(R.id.refreshLayout);
        BezierRadarHeader bezierRadarHeader = new BezierRadarHeader(this);
        refreshLayout.setRefreshHeader(bezierRadarHeader);
        llOrderDetails = findViewById(R.id.llOrderDetails);
        rlBuyViP = findViewById(R.id.rlBuyViP);
        // Every clickable row shares onClick, which picks the action by view id.
        rlModfiyPwd.setOnClickListener(this);
        rlLogoff.setOnClickListener(this);
        rlLogout.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        rlBuyViP.setOnClickListener(this);
        ivUserHelp.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        } else {
            setTitle(R.string.xuser_mine_def_title);
        }
        // The adapter, order list and refresh listener are created only when the extra asks for
        // them or in debug mode; otherwise ordersAdapter stays null until tvUserTip is
        // long-pressed.
        mIsShowOrder = getIntent().getBooleanExtra("is_show_order", false);
        if (mIsShowOrder || BaseUtils.isDebugMode(this)) {
            llOrderDetails.setVisibility(View.VISIBLE);
            sucOrderBeans = OrderBeanV2.getOrderBeans();
            ordersAdapter = new OrdersAdapter();
            rvOrderInfo.setAdapter(ordersAdapter);
            rvOrderInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
            buildRefresh();
        } else {
            llOrderDetails.setVisibility(View.GONE);
        }
        // A long-press on the status text reveals the order section, builds a fresh adapter and
        // refresh listener each time, and repaints the header so the order title matches.
        tvUserTip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                llOrderDetails.setVisibility(View.VISIBLE);
                sucOrderBeans = OrderBeanV2.getOrderBeans();
                ordersAdapter = new OrdersAdapter();
                rvOrderInfo.setAdapter(ordersAdapter);
                rvOrderInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
                buildRefresh();
                refreshMimeInfo();
                return true;
            }
        });
        // Same confirmation text as a tap on this row, but confirming goes to the login screen
        // rather than the launcher.
        rlLogoff.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (sLogoffDlg != null) {
                    sLogoffDlg.dismiss();
                }
                sLogoffDlg = new SweetAlertDialog(
                        UserPersonalDataActivity.this,
                        SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(getString(R.string.xuser_mine_psk_logoff_title))
                        .setContentText(getString(R.string.xuser_mine_psk_logoff_msg))
                        .setCancelText(getString(R.string.xuser_cancel_btn_text))
                        .setConfirmText(getString(R.string.xuser_ok_btn_text))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                UserLoginActivity.logoutToLoginUI();
                                sweetAlertDialog.dismiss();
                            }
                        });
                sLogoffDlg.show();
                return true;
            }
        });
        // Paints the header once at creation; the lifecycle calls onResume after this, so it is
        // painted again straight away.
        refreshMimeInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints on every return so that login or order data changed while the screen was hidden
        // is shown.
        refreshMimeInfo();
    }

    /**
     * Holds no copy of the orders and reads the activity's sucOrderBeans directly, so replacing
     * that list needs notifyDataSetChanged or a new adapter.
     */
    public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrdersViewHold> {

        private OrdersAdapter() {
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the RecyclerView can bind before any orders are
            // loaded.
            if (sucOrderBeans == null) {
                return 0;
            }
            return sucOrderBeans.size();
        }

        @Override
        public void onBindViewHolder(OrdersViewHold holder, int position) {
            // A null entry leaves the recycled holder's earlier content and listener unchanged.
            final OrderBeanV2 orderBean = sucOrderBeans.get(position);
            if (orderBean != null) {
                String monthType = getViPType(orderBean);

                //------------填充
                SpannableString spannableString = new SpannableString(String.format(" %s ", monthType));
                ForegroundColorSpan fSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorWhite));//前景色
                // Both spans cover the label plus the two spaces the format adds, so the coloured
                // box pads one space on each side. Example: a 4-character label gives 6 characters
                // of text and spans from 0 to 6.
                spannableString.setSpan(fSpan, 0, monthType.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Android:背景色
                BackgroundColorSpan bSpan = new BackgroundColorSpan(getResources().getColor(getPayColor(orderBean)));
                spannableString.setSpan(bSpan, 0, monthType.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_title.setText(spannableString);
                String deadStr = TimeFormatter.format(orderBean.getDead_time());
                deadStr = String.format(getString(R.string.xuser_mine_expiry_date), deadStr);
                holder.tv_des.setText(deadStr);
                // Purchase time, shown with the pattern year/month/day and 24-hour time.
                String payTime = DateUtils.formatDate(orderBean.getOrder_time(), "yyyy/MM/dd HH:mm");
                holder.tv_time.setText(payTime);
                //显示订单详情
                holder.iv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long-press on the icon shows the order's toString output as raw
                        // details.
                        Activity activity = getActivity();
                        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(activity.getString(R.string.xuser_mine_check_order_info_title_normal))
                                .setContentText(orderBean.toString())
                                .setConfirmText(activity.getString(R.string.xuser_close_btn_text))
                                .show();
                        return true;
                    }
                });
            }
        }

        @Override
        public OrdersViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.xuser_person_list_item,
                    parent, false);
            return new OrdersViewHold(itemView);
        }

        public class OrdersViewHold extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_title;
            public TextView tv_des;
            public TextView tv_time;
            public ImageView iv;

            public OrdersViewHold(View itemView) {
                super(itemView);
                rootView = itemView;
                tv_title = itemView.findViewById(R.id.tv_title);
                // tv_des is bound to the tv_tel view and holds the expiry-date text.
                tv_des = itemView.findViewById(R.id.tv_tel);
                tv_time = itemView.findViewById(R.id.tv_time);
                iv = itemView.findViewById(R.id.iv_icon);
            }

        }

    }
}
