/*
 * Shows a list of VIP plans, lets the user pick one plus a payment mode, and starts payment. The
 * plan config comes from the "vip_config" switch value, or else from a JSON URL with a raw config
 * fallback. On the pay button, the chosen plan's description, price and expiry time go either to
 * the static IPayCallback set by start() or to doPay, which picks AliPayHelper or WeiXinPay by
 * payMode. Payment results come back as bus messages through receivePayMsg and are re-posted to
 * the UI handler. processUIMessage then turns each code into dialogs, toasts or loading-dialog
 * changes. mCurPos, mCurViPItem, payMode and mViPConfigVO are shared by the adapter, click
 * handlers and loaders, and onCreate must bind every view and create mAdapter before initData
 * runs.
 */
package com.evtatro.sdk.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ui.WebHtmlUI;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.XMBEventUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.dtxiaoting.WeiXinPay;
import com.valsavia.dtxiaoting.AliPayHelper;
import com.valsavia.dtxiaoting.DateUtils;
import com.valsavia.dtxiaoting.AppContext;
import com.valsavia.dtxiaoting.LoadingDialog;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.ResourceUtils;
import com.valsavia.dtxiaoting.TimeFormatter;
import com.valsavia.dtxiaoting.StringUtils;
import com.valsavia.dtxiaoting.StringHelper;
import com.valsavia.dtxiaoting.DeviceInfoUtils;
import com.valsavia.dtxiaoting.ChannelUtils;
import com.valsavia.dtxiaoting.JsonMapper;
import com.valsavia.dtxiaoting.GenericType;
import com.valsavia.dtxiaoting.BaseItemAdapter;
import com.valsavia.dtxiaoting.ItemHolder;

import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.PayBusUtils;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.utils.UserIDUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.PayDlgVO;
import com.evtatro.sdk.payment.vo.UserLoginVO;
import com.evtatro.sdk.payment.vo.ViPConfigVO;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Relies on BaseHandlerACActivity for uiHandler, postUIMessage and the processUIMessage hook, and
 * listens for clicks on the pay button and the agreement link itself.
 */
public class PayVipActivity extends BaseHandlerACActivity implements View.OnClickListener {

    private static final String TAG = PayVipActivity.class.getSimpleName();

    public RecyclerView rvVipList;
    public TextView tvNotice;
    public TextView tvPrice;
    public TextView tvBuyVipPs;
    public TextView tvUserID;
    public LinearLayout pBottom;
    public LinearLayout loading;
    public LinearLayout llRoot;
    public LinearLayout llNotice;
    public LinearLayout llPayModeTag;
    public TextView tvbtnPay;
    public TextView tvbuyAgreement;
    public EditText etContactPhone;//联系方式
    public LinearLayout llZfbPay;//支付宝支付
    public LinearLayout llWxPay;//微信支付
    public ImageView imgZfbPay;//支付宝支付
    public ImageView imgWxPay;//微信支付
    /**
     * 支付方式标记：0-支付宝，1-微信
     */
    public int payMode = 0;

    /**
     * Read from R.string.vip_config_url in onCreate and used only when the switch config has no
     * usable "vip_config" entry.
     */
    public String mUrl;
    public ViPAdapter mAdapter;
    /**
     * Index into the adapter data of the highlighted plan. loadData clamps it into [0, size), so a
     * default index of 7 with 3 plans becomes 0.
     */
    public int mCurPos = 0;
    public ViPConfigVO mViPConfigVO;
    /**
     * Set by loadData and by row taps; the pay button reads its contact, remark, name, price and
     * day count.
     */
    public ViPConfigVO.ViPItem mCurViPItem;
    /**
     * Created lazily on message 2001 and dismissed on 2002, so one dialog instance is reused for
     * every load step.
     */
    private LoadingDialog mProgressDialog;

    /**
     * Seconds between notice refreshes. onCreate reads it from a string resource and resets it to
     * 5 when it falls outside 1..36000.
     */
    public int mNoticeGapSecond = 5;

    /**
     * Returns the cached combined id; when that is empty, returns a signature built from
     * xmb_app_id, or from app_id if xmb_app_id is empty. Both pay helpers receive it as their
     * first argument.
     */
    public static String getCombinedIDV2() {
        return StringHelper.defaultIfEmpty(CacheHelper.getCombinedId(), CacheHelper
                .buildSignature(StringHelper.defaultIfEmpty(AdSwitchUtils.Vs.xmb_app_id.value, AdSwitchUtils.Vs.app_id.value)));
    }

    /**
     * Asynchronous fallback loader. A failure uses the raw config only if it has at least one
     * plan, and otherwise shows the error tip.
     */
    private void loadVIPConfigFromJsonURL() {
        PayWebAPI.loadViPConfig(mUrl, new PayWebApiCallback<ViPConfigVO>() {
            @Override
            public void onFailure(Call call, Exception ex) {
                ViPConfigVO rawViPConfig = ViPConfigVO.getRawViPConfig();
                if (rawViPConfig == null || rawViPConfig.getVips() == null || rawViPConfig.getVips().size() <= 0) {
                    popErrorTip();
                } else {
                    loadData(rawViPConfig);
                }
            }

            @Override
            public void onResponse(ViPConfigVO response, Call call, Response resp) {
                // A null body is swapped for the raw config; loadData itself shows the error tip
                // if that is also null or has no plans.
                response = (response == null ? ViPConfigVO.getRawViPConfig() : response);
                loadData(response);
            }
        });
    }


    /**
     * Parses the "vip_config" switch string into a ViPConfigVO with JsonMapper. Returns null when
     * the string is empty or parsing throws. The local variable shadows the field, so the field
     * stays unchanged until loadData assigns it.
     */
    private ViPConfigVO loadVIPConfigFromMTA() {
        ViPConfigVO mViPConfigVO = null;
        try {
            String cfg_str = AdSwitchUtils.getInstance(AppContext.getContext()).getConfig("vip_config");
            if (!StringUtils.isEmpty(cfg_str)) {
                JsonMapper jsonMapper = new JsonMapper();
                mViPConfigVO = jsonMapper.fromJson(cfg_str, new GenericType<ViPConfigVO>() {
                }.getType());
            }
        } catch (Exception e) {
            // ignore
        }

        return mViPConfigVO;
    }

    /**
     * Adds dayNum days to the network-derived current date and formats the result in the default
     * time zone. Calendar rolls month and year as needed, so 30 days from late in a month lands in
     * the next month; a negative dayNum moves backwards.
     */
    @SuppressLint("SimpleDateFormat")
    public String buildDeadTime(int dayNum) {
        Date dt = PayUtils.getCurNetDate();//获取当前日期

        Calendar calendar = Calendar.getInstance();  // /进行计算的类  设置日期
        calendar.setTime(dt);            // 设置当前日期  
        calendar.add(Calendar.DAY_OF_MONTH, dayNum);    // 日期加dayNum天  
        Date dt1 = calendar.getTime();            // 结果

        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dt1);
    }

    /**
     * Binds one row per plan. The row whose layout position equals mCurPos gets the pressed
     * colors, background, divider and radio button, and also drives the bottom price.
     */
    public class ViPAdapter extends BaseItemAdapter<ViPConfigVO.ViPItem, ItemHolder> {

        public ViPAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(final ItemHolder helper, ViPConfigVO.ViPItem item) {
            // Captured at bind time; the click listener below uses this value, and every row is
            // rebound after a selection change.
            final int position = helper.getLayoutPosition();

            TextView tvVipTypeName = helper.getView(R.id.tv_vip_type_name);
            TextView tvVipTypeOldPrice = helper.getView(R.id.tv_vip_type_old_price);
            TextView tvVipTypePrice = helper.getView(R.id.tv_vip_type_price);
            TextView tvVipGroupDesc = helper.getView(R.id.tv_vip_group_desc);
            RadioButton rbVipTypeItem = helper.getView(R.id.rb_vip_type_item);
            RadioButton rbVipTypeItemPress = helper
                    .getView(R.id.rb_vip_type_item_press);
            View llVipItem = helper.getView(R.id.ll_vip_item);
            View vGroupDescDivider = helper.getView(R.id.group_desc_divider);

            // Currency prefix built from an HTML entity and put before both the old and the
            // current price.
            String moneyFlag = Html.fromHtml(" &yen ").toString();
            tvVipTypeName.setText(item.getName());
            tvVipTypeOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
            tvVipTypeOldPrice.setText(moneyFlag + item.getOldPrice());
            tvVipTypePrice.setText(moneyFlag + item.getCurPirce());

            tvVipGroupDesc.setText(item.getDescription());

            ColorStateList colorStateList = getResources().getColorStateList(R.color.pay_color_vip_text);

            // Besides restyling, the selected row writes its price into the activity's tvPrice, so
            // the bottom total follows whichever row is bound as selected.
            if (position == mCurPos) {
                colorStateList = getResources().getColorStateList(R.color.pay_color_vip_text_press);
                llVipItem.setBackgroundResource(R.drawable.xpay_pay_bg_vip_group_press);
                vGroupDescDivider.setBackgroundResource(R.drawable.xpay_pay_dash_line_press);
                tvPrice.setText(moneyFlag + item.getCurPirce());

                rbVipTypeItem.setVisibility(View.GONE);
                rbVipTypeItemPress.setVisibility(View.VISIBLE);
            } else {
                llVipItem.setBackgroundResource(R.drawable.xpay_pay_bg_vip_group);
                vGroupDescDivider.setBackgroundResource(R.drawable.xpay_pay_dash_line_normal);

                rbVipTypeItem.setVisibility(View.VISIBLE);
                rbVipTypeItemPress.setVisibility(View.GONE);
            }

            tvVipTypeName.setTextColor(colorStateList);
            tvVipTypeOldPrice.setTextColor(colorStateList);
            tvVipTypePrice.setTextColor(colorStateList);

            tvVipGroupDesc.setTextColor(colorStateList);

            // A tap records the new selection and price, then notifyDataSetChanged rebinds every
            // row so the previous selection loses its pressed style.
            llVipItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurPos = position;
                    mCurViPItem = item;
                    tvPrice.setText(moneyFlag + item.getCurPirce());
                    ViPAdapter.this.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Prefers the synchronously available switch config and hits the network only when that yields
     * null.
     */
    public void initData() {
        ViPConfigVO vipConfigVO = loadVIPConfigFromMTA();
        if (vipConfigVO != null) {
            loadData(vipConfigVO);
        } else {
            loadVIPConfigFromJsonURL();
        }
    }


    /**
     * Shows the error tip and resets mCurPos when the activity is gone or vo is null. Otherwise it
     * applies vo on the UI thread, so the asynchronous loader callback can call it.
     */
    public void loadData(final ViPConfigVO vo) {
        if (getActivity() == null || vo == null) {
            mCurPos = 0;
            popErrorTip();
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mViPConfigVO = vo;
                List<ViPConfigVO.ViPItem> vips = vo.getVips();
                mCurPos = vo.getDef_vip_index();
                String announcements = vo.getAnnouncements();
                if (StringHelper.isNotEmpty(announcements)) {
                    tvBuyVipPs.setText(announcements);
                }

                // Read now but acted on only when the plan list is non-empty; an empty list shows
                // the error tip and leaves the notice hidden.
                boolean isNoticeSwitch = mViPConfigVO.isNoticeSwitch();

                // Clearing first makes a repeated load replace the plans instead of appending
                // duplicates.
                mAdapter.getData().clear();
                if (vips != null && !vips.isEmpty()) {
                    mAdapter.getData().addAll(vips);
                    mCurPos = mCurPos >= 0 && mCurPos < vips.size() ? mCurPos : 0;
                    mCurViPItem = vips.get(mCurPos);
                    mAdapter.notifyDataSetChanged();

                    loading.setVisibility(View.GONE);
                    rvVipList.setVisibility(View.VISIBLE);
                    llRoot.setVisibility(View.VISIBLE);

                    // Message 1024 reaches processUIMessage, which calls startNotice; each 1024
                    // starts its own self-rescheduling chain.
                    if (isNoticeSwitch) {
                        //启动公告滚动
                        postUIMessage(1024);
                        llNotice.setVisibility(View.VISIBLE);
                    } else {
                        llNotice.setVisibility(View.GONE);
                    }
                } else {
                    mCurPos = 0;
                    popErrorTip();
                }
            }
        });
    }


    /**
     * The order matters. Views and mAdapter are set up before initData, because loadData and
     * popErrorTip touch loading, llRoot, llNotice, tvBuyVipPs and mAdapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xpay_activity_buy_vip);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setDisplayHomeAsUpEnabled(true);

        tvNotice = findViewById(R.id.tvNotice);
        rvVipList = findViewById(R.id.rvVipList);
        etContactPhone = findViewById(R.id.etContactPhone);
        tvPrice = findViewById(R.id.tvPrice);
        tvbtnPay = findViewById(R.id.tvbtnPay);
        pBottom = findViewById(R.id.pBottom);
        loading = findViewById(R.id.ll_load);
        llRoot = findViewById(R.id.ll_root);
        llNotice = findViewById(R.id.ll_notice);
        tvBuyVipPs = findViewById(R.id.tv_buy_vip_ps);
        tvbuyAgreement = findViewById(R.id.tv_buy_agreement);

        tvbtnPay.setOnClickListener(this);
        tvbuyAgreement.setOnClickListener(this);

        // Falls back to the default title string when the caller passed no title or an empty one.
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            this.setTitle(title);
        } else {
            this.setTitle(getString(R.string.xpay_buy_vip_def_title));
        }

        mUrl = getResources().getString(R.string.vip_config_url);
        try {
            // An empty resource string falls back to "5" before parsing.
            String noticeGap = StringHelper.defaultIfEmpty(ResourceUtils.getString(getActivity(), R.string.notice_gap_second), "5");
            mNoticeGapSecond = Integer.parseInt(noticeGap);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // For example, 0 or 40000 both become 5, so the notice delay stays between 1 second and 10
        // hours.
        if (mNoticeGapSecond <= 0 || mNoticeGapSecond > 36000) {
            mNoticeGapSecond = 5;
        }

        // The loading view stays up until loadData hides it on success or popErrorTip hides it on
        // failure.
        loading.setVisibility(View.VISIBLE);
        llRoot.setVisibility(View.VISIBLE);
        llNotice.setVisibility(View.GONE);

        mAdapter = new ViPAdapter(R.layout.xpay_item_buy_vip, null);
        // A GridLayoutManager with one span lays the plans out as a plain vertical list.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVipList.setLayoutManager(layoutManager);
        rvVipList.setAdapter(mAdapter);

        llZfbPay = findViewById(R.id.ll_zfb_pay);
        llWxPay = findViewById(R.id.ll_wx_pay);
        imgZfbPay = findViewById(R.id.img_zfb_pay);
        imgWxPay = findViewById(R.id.img_wx_pay);

        llZfbPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMode = 0;
                imgZfbPay.setImageResource(R.drawable.xpay_pay_ic_checked);
                imgWxPay.setImageResource(R.drawable.xpay_pay_ic_unchecked);
            }
        });
        llWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMode = 1;
                imgZfbPay.setImageResource(R.drawable.xpay_pay_ic_unchecked);
                imgWxPay.setImageResource(R.drawable.xpay_pay_ic_checked);
            }
        });

        // The Wx option appears only when the channel supports it, it is installed and its switch
        // flag is on.
        if (ChannelUtils.isWxSupported() && ChannelUtils.isWxInstalled() && AdSwitchUtils.Sws.Wx.flag) {
            llWxPay.setVisibility(View.VISIBLE);
        } else {
            llWxPay.setVisibility(View.GONE);
        }
        // Zfb is hidden only when its flag is off and Wx is visible, so at least one payment
        // option always stays visible.
        if (!AdSwitchUtils.Sws.Zfb.flag && llWxPay.getVisibility() != View.GONE) {
            llZfbPay.setVisibility(View.GONE);
        } else {
            llZfbPay.setVisibility(View.VISIBLE);
        }

        //支付方式：0-支付宝，1-微信
        try {
            // The pay_mode switch value overrides the default. If parsing fails, payMode keeps its
            // prior value, 0 initially, and the error is logged only when logging is on for TAG.
            payMode = Integer.parseInt(AdSwitchUtils.Vs.pay_mode.value);
        } catch (Exception e) {
            if (Spu.isConfigOn(TAG)) {
                LogUtils.w(TAG, e.toString());
            }
        }

        // For example, pay_mode "1" with Wx hidden still selects mode 0; any value other than 1
        // also selects 0 and checks the Zfb icon.
        if (payMode == 1 && llWxPay.getVisibility() == View.VISIBLE) {//如果默认支持更改，并且微信支付可用，才切换为微信支付
            payMode = 1;
            imgZfbPay.setImageResource(R.drawable.xpay_pay_ic_unchecked);
            imgWxPay.setImageResource(R.drawable.xpay_pay_ic_checked);
        } else {
            payMode = 0;
            imgZfbPay.setImageResource(R.drawable.xpay_pay_ic_checked);
            imgWxPay.setImageResource(R.drawable.xpay_pay_ic_unchecked);
        }

        llPayModeTag = findViewById(R.id.ll_pay_mode_tag);
        // The mode tag row is hidden under large font settings.
        llPayModeTag.setVisibility(BaseUtils.isLargeFont(this) ? View.GONE : View.VISIBLE);

        initData();

        // Registering with BusUtils lets payment result messages reach receivePayMsg; onDestroy
        // unregisters.
        BusUtils.register(this);

        // Display only: without a stored user ID, today's date as yyyyMMdd is shown in brackets
        // instead.
        String userID = UserLoginDb.getUserID();
        if (StringHelper.isEmpty(userID)) {
            userID = DateUtils.getNowString("yyyyMMdd");
        }

        tvUserID = findViewById(R.id.tvUserID);
        tvUserID.setText(String.format("[%s]", userID));
        tvUserID.setVisibility(View.VISIBLE);

        // Pre-fills the contact field with the stored user name, or an empty string.
        etContactPhone.setText(UserLoginDb.getUserName(""));
    }


    /**
     * Clears the static callback so this activity's callback does not stay referenced after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sPayCallback = null;

        BusUtils.unregister(this);
    }

    /**
     * The pay button needs a non-empty trimmed contact, which is stored on the selected plan. The
     * description is the plan's zfb remark, or its name when that is empty. A callback set through
     * start() receives the values with the logged-in user and this activity; otherwise doPay runs
     * directly with the stored user ID.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvbtnPay) {
            String contactInfo = etContactPhone.getText().toString().trim();//联系方式
            if (StringHelper.isNotEmpty(contactInfo)) {
                mCurViPItem.setUserContact(contactInfo);
                String zfb_desc = StringHelper.defaultIfEmpty(mCurViPItem.getZfbRemark(), mCurViPItem.getName());
                String price = mCurViPItem.getCurPirce() + "";
                String deadTime = buildDeadTime(mCurViPItem.getVipDays());
                IPayCallback payCallback = sPayCallback;
                if (payCallback != null) {
                    payCallback.onPay(zfb_desc, price, deadTime, mCurViPItem, UserLoginDb.get(), this);
                } else {
                    doPay(getActivity(), zfb_desc, price, deadTime, getContactInfo(mCurViPItem), UserLoginDb.getUserID());
                }
            } else {
                BaseUtils.showToastWithContext(getActivity(), "联系方式不能为空");
            }

        } else if (id == R.id.tv_buy_agreement) {
            // Opens the agreement URL from the loaded config under a fixed title.
            WebHtmlUI.launchUrlDefault(getActivity(), "购买协议", mViPConfigVO.getBuy_agreement_url());
        }
    }


    /**
     * Builds "contact/deviceId". With a null item, Java string concatenation gives
     * "null/deviceId". If reading the device ID throws, the contact alone is returned.
     */
    public String getContactInfo(ViPConfigVO.ViPItem curViPItem) {
        String ret = null;

        if (curViPItem != null) {
            ret = curViPItem.getUserContact();
        }
        try {
            ret = ret + "/" + DeviceInfoUtils.getInstance(this).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Opens the screen with the default title and no callback.
     */
    public static void start(Activity activity) {
        start(activity, null);
    }

    public static void start(Activity activity, String title) {
        start(activity, title, null);
    }

    /**
     * Static, so every instance shares it and each start() call overwrites it, including with
     * null.
     */
    public static IPayCallback sPayCallback = null;

    /**
     * The callback is stored statically before launching because an Intent cannot carry it;
     * onClick reads it when the user pays.
     */
    public static void start(Activity activity, String title, IPayCallback callback) {
        Intent intent = new Intent(activity, PayVipActivity.class);
        intent.putExtra("title", title);
        sPayCallback = callback;
        BaseUtils.startIntentSafely(activity, intent);
    }

    /**
     * Returns a callback that pays through this activity's doPay and payMode. A null user yields a
     * null user ID, and a null activity yields no callback at all.
     */
    public IPayCallback getDefPayCallback(final Activity act) {
        if (act == null) {
            return null;
        }
        return new IPayCallback() {
            @Override
            public void onPay(String zfb_desc, String price, String deadTime, ViPConfigVO.ViPItem curViPItem, UserLoginVO user, Object param) {
                String userID = null;
                if (user != null) {
                    userID = user.getId() + "";
                }

                doPay(act, zfb_desc, price, deadTime, getContactInfo(curViPItem), userID);
            }
        };
    }

    /**
     * payMode 0 selects the Zfb path; any other value selects the Wx path.
     */
    public void doPay(Activity activity, String zfb_desc, String price, String deadTime, String contactInfo, String userID) {
        if (payMode == 0) {
            doZfbPay(activity, zfb_desc, price, deadTime, contactInfo, userID);
        } else {
            doWxPay(activity, zfb_desc, price, deadTime, contactInfo, userID);
        }
    }

    /**
     * Builds the helper from the xmb_app_id and ALIPAY_APP_ID resources and passes zfb_desc for
     * two parameters. A null activity only shows a toast and logs.
     */
    public void doZfbPay(Activity activity, String zfb_desc, String price, String deadTime, String contactInfo, String userID) {
        if (activity != null) {
            AliPayHelper payHelper = new AliPayHelper(ResourceUtils.getString(activity, R.string.xmb_app_id),
                    ResourceUtils.getString(activity, R.string.ALIPAY_APP_ID), activity, null);
            payHelper.pay(getCombinedIDV2(), zfb_desc, zfb_desc, price, deadTime, contactInfo, userID);
        } else {
            ToastUtils.showLong("系统初始化异常，请检查网络后重启APP再试");
            LogUtils.e(TAG, "系统初始化异常，请检查网络后重启APP再试");
        }
    }

    /**
     * Like doZfbPay, but adds the weixin_appid and weixinpay_sys_key switch values to the pay
     * call.
     */
    public void doWxPay(Activity activity, String zfb_desc, String price, String deadTime, String contactInfo, String userID) {
        if (activity != null) {
            String weixin_appid = AdSwitchUtils.Vs.weixin_appid.value;
            String weixin_sys_key = AdSwitchUtils.Vs.weixinpay_sys_key.value;
            WeiXinPay payHelper = new WeiXinPay(ResourceUtils.getString(activity, R.string.xmb_app_id),
                    ResourceUtils.getString(activity, R.string.ALIPAY_APP_ID), activity, null);
            payHelper.pay(getCombinedIDV2(), zfb_desc, zfb_desc, price, deadTime, contactInfo, userID, weixin_appid, weixin_sys_key);
        } else {
            ToastUtils.showLong("系统初始化异常，请检查网络后重启APP再试");
            LogUtils.e(TAG, "系统初始化异常，请检查网络后重启APP再试");
        }
    }

    /**
     * A non-cancellable dialog whose confirm button restarts the launcher UI through PayUtils.
     */
    public void paySuccessDlg(final Activity act) {
        PayDlgVO vo = new PayDlgVO(
                ResourceUtils.getString(act, R.string.pay_suc_dlg_title),
                ResourceUtils.getString(act, R.string.pay_suc_dlg_msg),
                ResourceUtils.getString(act, R.string.pay_suc_dlg_confirm));
        vo.setCancel(false);
        PayDlgActivity.start(act, vo, new IPayDlgDefCallback() {
            @Override
            public void sure() {
                PayUtils.reStartLauncherUI(act);
            }
        });
    }

    /**
     * A non-cancellable dialog with no confirm callback, so closing it does nothing more.
     */
    public void paySuccessBackDlg(final Activity act) {
        PayDlgVO vo = new PayDlgVO(
                ResourceUtils.getString(act, R.string.pay_suc_dlg_back_title),
                ResourceUtils.getString(act, R.string.pay_suc_dlg_back_msg),
                ResourceUtils.getString(act, R.string.pay_suc_dlg_back));
        vo.setCancel(false);
        PayDlgActivity.start(act, vo, null);
    }

    /**
     * Re-posts the bus message's what, arg1, arg2 and obj to the UI handler so processUIMessage
     * handles them on the main thread; a null message is dropped.
     */
    @Keep
    public void receivePayMsg(PayBusUtils.Msg msg) {
        if (msg == null) {
            return;
        }

        postUIMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
    }

    /**
     * Shows the notice text built from the current config, then schedules itself again after
     * mNoticeGapSecond * 1000 ms, for example every 5000 ms at the default of 5.
     */
    public void startNotice() {
        String notice = UserIDUtils.getViPNoticeV2(mViPConfigVO);
        if (Spu.isConfigOn(TAG)) {
            LogUtils.d(TAG, "startNotice-->" + notice);
        }
        tvNotice.setText(notice);

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNotice();
            }
        }, mNoticeGapSecond * 1000);
    }

    /**
     * Uses the stored order bean and does nothing when none is available.
     */
    public static void popViPInfoDlg(Activity activity) {
        popViPInfoDlg(activity, OrderBeanV2.getOrderBean());
    }

    public static void popViPInfoDlg(Activity activity, OrderBeanV2 orderBeanV2) {
        if (activity == null || orderBeanV2 == null) {
            return;
        }
        vipInfoDlg(activity, orderBeanV2);
    }

    /**
     * A non-cancellable dialog whose message ends with the total deadline from OrderBeanV2,
     * formatted by TimeFormatter.
     */
    public static void vipInfoDlg(Activity act, OrderBeanV2 orderBean) {
        PayDlgVO vo = new PayDlgVO(
                "欢迎您，尊贵的VIP会员",
                "您当前可以尽情享受VIP专属特权，会员有效期至："
                        + TimeFormatter.format(OrderBeanV2.getTotalDeadtime()),
                "返回上级");
        vo.setCancel(false);
        PayDlgActivity.start(act, vo);
    }

    /**
     * The cancel button opens the wireless settings and the confirm button opens the feedback
     * screen; both dismiss first.
     */
    public void errorOrderDlg(final Activity act) {
        new SweetAlertDialog(act, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("生成订单")
                .setContentText("生成支付订单异常，请检查网络后再试或咨询在线客服")
                .setCancelText("前往检查网络")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        NetworkUtils.openWirelessSettings();
                    }
                })
                .setConfirmText("咨询在线客服")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        BaseUtils.openFeedback(act);
                    }
                })
                .show();
    }

    /**
     * Appends failCode to the message, or a fixed fallback text when it is empty. Cancel restarts
     * the launcher UI and confirm opens feedback.
     */
    public void checkOrderDlg(final Activity act, String failCode) {
        new SweetAlertDialog(act, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("检查订单")
                .setContentText("检查订单异常，服务器开小差啦~如果你已经付款成功，重进APP看看VIP是否生效，如果未开通成功，请联系我们的在线客服。失败原因:" + (StringHelper.isEmpty(failCode) ? "未知原因" : failCode))
                .setCancelText("立即重进APP")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        PayUtils.reStartLauncherUI(act);
                    }
                })
                .setConfirmText("联系在线客服")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        BaseUtils.openFeedback(act);
                    }
                })
                .show();
    }


    /**
     * A single-button error dialog that only dismisses itself.
     */
    public void errorTipDlg(Activity act) {
        new SweetAlertDialog(act, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("数据初始化失败")
                .setContentText("请确认网络畅通后重启应用再试")
                .setConfirmText("知道啦")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Deletes the "ViPConfigVO" cache key and prints any exception instead of throwing.
     */
    public static void removeViPConfigVOCache() {
        try {
            CacheHelper.removeKey("ViPConfigVO");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the loading, content and notice views, then shows the error dialog. Nothing happens
     * when there is no activity.
     */
    public void popErrorTip() {
        if (getActivity() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.setVisibility(View.GONE);
                    llRoot.setVisibility(View.GONE);
                    llNotice.setVisibility(View.GONE);
                    errorTipDlg(getActivity());
                }
            });
        }
    }

    /**
     * Maps message codes to UI actions. 1024 starts the notice loop, and 2001 and 2002 show and
     * hide the loading dialog. Every result code first posts 2002, so the loader closes before a
     * dialog or toast appears.
     */
    @Override
    public void processUIMessage(Message msg) {
        super.processUIMessage(msg);

        switch (msg.what) {
            case 1024:
                //启动公告滚动
                startNotice();
                break;
            case 1102:
                //生成订单异常
                postUIMessage(2002);
                errorOrderDlg(this);
                break;
            case 1202:
                postUIMessage(2002);
                errorOrderDlg(this);
                break;
            // On success the event is recorded and the order bean refreshed. The result dialog is
            // started before finish(), so it appears after this screen closes.
            case 1401:
                //支付成功
                postUIMessage(2002);
                XMBEventUtils.recordEvent(XMBEventUtils.EventType.pay_success);
                OrderBeanV2.updateOrderBean();
                paySuccessBackDlg(this);
                this.finish();
                break;
            case 1402:
                //检查订单失败
                postUIMessage(2002);
                // The cast assumes the sender put a String, or null, in obj; an empty or null
                // value shows the fallback reason.
                checkOrderDlg(this, (String) msg.obj);
                break;
            case 1403:
                //支付取消
                postUIMessage(2002);
                ToastUtils.showLong("支付取消！");
                break;

            case 2001: {
                //显示加载框
                try {
                    if (mProgressDialog == null) {
                        mProgressDialog = new LoadingDialog(this, "正在努力加载中...");
                    }

                    // The message payload is passed to the dialog each time, even when it is
                    // already showing.
                    mProgressDialog.setData(msg.obj);

                    if (!mProgressDialog.isShowing()) {
                        mProgressDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 2002: {
                //隐藏加载框
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
            break;
            case 2044:
                //网络异常
                postUIMessage(2002);
                ToastUtils.showLong("网络异常，检查网络状态并重试！");
                break;

        }
        // Logs every handled message, known code or not, when logging is on for TAG.
        if (Spu.isConfigOn(TAG)) {
            LogUtils.d(TAG, "processUIMessage-->" + msg);
        }

    }

}
