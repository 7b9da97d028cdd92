/*
 * Builds the about/settings screen: binds its views, shows the app version, and decides which rows
 * are visible from the VIP config and a channel switch. Support contact accounts are resolved in
 * onCreateView, preferring a switch-provided value over the config value, and the copy actions in
 * the click handler reuse them. One click handler routes every row to its screen, web page or
 * clipboard action, and it swallows any exception so a failed action does not crash the screen.
 * The binder created in onCreateView is released in onDestroyView.
 */
package com.valsavia.camerascaner.view.fragment;

import android.app.ui.FeedbackUIV2;
import android.app.ui.WebHtmlActivity;
import android.app.ui.WebHtmlUI;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.patch.oldmanmodel.OldManModeActivity;
import com.valsavia.camerascaner.utils.AppConfigVO;
import com.valsavia.dtxiaoting.AppContextHolder;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.StringUtils;
import com.valsavia.dtxiaoting.StringHelper;
import com.valsavia.dtxiaoting.VipUtils;
import com.evtatro.sdk.payment.UserDestroyActivity;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.yjwl.ftpds.R;

public class AboutFragment extends Fragment {
    @BindView(R.id.ft)
    public ImageView ivAbout;
    @BindView(R.id.g5)
    public ImageView ivIc;
    @BindView(R.id.f5)
    public RelativeLayout itemCode;
    @BindView(R.id.ol)
    public TextView tvVersion;
    @BindView(R.id.fg)
    public RelativeLayout itemVip;
    @BindView(R.id.gy)
    public ImageView ivVip;
    @BindView(R.id.fh)
    public RelativeLayout itemWarning;
    @BindView(R.id.gz)
    public ImageView ivWarning;
    @BindView(R.id.f8)
    public RelativeLayout itemGuider;
    @BindView(R.id.fb)
    public RelativeLayout itemLogout;
    @BindView(R.id.f7)
    public RelativeLayout itemFeedBack;
    @BindView(R.id.g2)
    public ImageView ivFeedback;
    @BindView(R.id.n4)
    public TextView tvFeedback;
    @BindView(R.id.ff)
    public RelativeLayout itemUpdate;
    @BindView(R.id.gv)
    public ImageView ivUpdate;
    @BindView(R.id.fx)
    public ImageView ivBg;
    @BindView(R.id.ng)
    public TextView tvKfQQ;
    @BindView(R.id.f_)
    public RelativeLayout item_kf_qq;
    @BindView(R.id.fa)
    public RelativeLayout item_kf_wx;
    /**
     * Holds the config-provided QQ only; the QQ click handler checks the switch value again before
     * falling back to this.
     */
    public String qqAccount;
    public String wxAccount;
    //微信号都为空时使用的默认值
    public String defaultWxAccount = "examplewx000";
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; it is null until onCreateView
     * runs.
     */
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.bs, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        // Runs after binding because it sets visibility on the bound views.
        initItems();
        tvVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the version shows device and debug info in a message dialog;
                // returning true consumes the press.
                String text = CacheHelper.buildDeviceInfo() + "\n\n" + BaseUtils.getDebugInfo(AppContextHolder.getContext());
                BaseUtils.showMessage(getActivity(), text);
                return true;
            }
        });
        String qq = VipUtils.getVipConfig(getActivity()).getQq();
        qqAccount = qq;
        // The displayed QQ prefers the switch value and falls back to the config value, while
        // qqAccount keeps only the config value.
        tvKfQQ.setText(String.format("（%s）", StringHelper.defaultIfEmpty(AdSwitchUtils.Vs.kf_qq.value, qq)));
        String wx = VipUtils.getVipConfig(getActivity()).getWeixin();
        wxAccount = StringHelper.defaultIfEmpty(AdSwitchUtils.Vs.kf_wx.value, wx);
        // Second fallback: when the switch and config values are both empty, the fixed default
        // account is used.
        wxAccount = StringHelper.defaultIfEmpty(wxAccount, defaultWxAccount);
        itemVip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Counts long-presses for as long as this fragment instance lives; from the third
                // one onward, each long-press sets the VIP flag. Returning false does not consume
                // the press.
                clickCount++;
                if (clickCount >= 3) {
                    VipUtils.setVip(getContext(), Boolean.TRUE);
                    ToastUtils.showLong("VIP~");
                }
                return false;
            }
        });
        return contentView;
    }

    /**
     * Never reset when the view is recreated, so the count carries over between views of the same
     * fragment instance.
     */
    public int clickCount = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep the destroyed view hierarchy.
        unbinder.unbind();
    }

    /**
     * Several ids listed here have no matching bound field; this handler is the only place they
     * are used.
     */
    @OnClick({R.id.fg, R.id.fb, R.id.f8, R.id.f_, R.id.fa, R.id.f7, R.id.ff, R.id.f5, R.id.fh, R.id.f3, R.id.f9,R.id.fc,R.id.fd, R.id.f4})
    public void onViewClicked(View view) {
        // Any exception thrown by a branch is printed and ignored, so one failing action does not
        // crash the screen.
        try {
            switch (view.getId()) {
                case R.id.fg://成为VIP
                    PayUtils.gotoPersonalDataUI(getActivity());
                    break;
                case R.id.fb:
                    UserDestroyActivity.start(getActivity(), "注销账号");
                    break;
                case R.id.f8:
                    // Launched even if the guide URL is empty, but initItems hides this row in
                    // that case.
                    WebHtmlUI.launchUrlDefault(getActivity(),"新手攻略",VipUtils.getVipConfig(getActivity()).getGuider_url());
                    break;
                case R.id.f_://客服QQ号
                    // Reads the switch value again at click time, so a value set after the view
                    // was built is still used; otherwise the stored config value is used.
                    String qq = StringHelper.defaultIfEmpty(AdSwitchUtils.Vs.kf_qq.value, qqAccount);
                    BaseUtils.copyAndNotify(getActivity(), qq, "客服QQ号复制成功，请前往QQ加好友咨询");
                    break;
                case R.id.fa://客服微信号
                    BaseUtils.copyAndNotify(getActivity(), wxAccount, "客服微信号复制成功，请前往微信加好友咨询");
                    break;
                case R.id.f7://意见反馈
                    FeedbackUIV2.start(getActivity(),"意见反馈");
                    break;
                case R.id.ff://版本更新
                    BaseUtils.checkUpdate(getActivity(), true);
                    break;
                case R.id.f5://机器码
                    showMachineCodeDialog();
                    break;
                case R.id.fh:
                    WebHtmlUI.launchAssetDefault(getActivity(), getString(R.string.cn),getString(R.string.dn));
                    break;
                case R.id.f3:
                    WebHtmlUI.launchAssetDefault(getActivity(), getString(R.string.db),getString(2131689733));
                    break;
                case R.id.f9:
                    BaseUtils.sendSupportMail(getActivity());
                    break;
                case R.id.fc://用户名单
                    WebHtmlActivity.start(getActivity(), true, getString(R.string.cl), AppConfigVO.getAppConfigByVIP().getUser_list_url());
                    break;
                case R.id.fd://第三方SDK列表
                    WebHtmlActivity.start(getActivity(), true, getString(R.string.d5), AppConfigVO.getAppConfigByVIP().getThird_list_url());
                    break;
                case R.id.f4://进入老年模式
                    BaseUtils.startActivityByClass(OldManModeActivity.class);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each step sits in its own try block, so a failure in one step, such as reading the version
     * name, does not stop the later rows from being set up.
     */
    public void initItems() {
        try {
            String verName = AppUtils.getVersionName(getActivity());
            tvVersion.setText(verName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            itemVip.setVisibility(View.VISIBLE);
            itemLogout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //攻略默认不显示 除非有数据
            if (StringHelper.isEmpty(VipUtils.getVipConfig(getActivity()).getGuider_url())) {
                itemGuider.setVisibility(View.GONE);
            } else {
                itemGuider.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //vivo渠道不显示如下信息，除非开关O2打开
        if (shouldShowServiceItems()) {
            item_kf_qq.setVisibility(View.VISIBLE);
            item_kf_wx.setVisibility(View.VISIBLE);
            itemFeedBack.setVisibility(View.VISIBLE);
        } else {
            item_kf_qq.setVisibility(View.GONE);
            item_kf_wx.setVisibility(View.GONE);
            itemFeedBack.setVisibility(View.GONE);
        }
    }

    public boolean shouldShowServiceItems() {
        // The rows show when switch O2 is on, or when the channel read from manifest meta-data
        // differs from the one channel compared here.
        String channel = AppUtils.getMetaData(getActivity(), "UMENG_CHANNEL");
        return AdSwitchUtils.Sws.O2.flag || !StringUtils.isEqual("vivo", channel);
    }

    public final void showMachineCodeDialog() {
        // The dialog shows the device info, its confirm button copies the same text to the
        // clipboard, and cancel just closes it.
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText("机器码")
                .setContentText("联系客服时请告之你的机器码以方便帮你解决问题:\n" + CacheHelper.buildDeviceInfo())
                .setConfirmText("复制")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The device info is built again here instead of reusing the dialog text,
                        // so the clipboard gets the value at click time.
                        ClipData clipData = ClipData.newPlainText("text", CacheHelper.buildDeviceInfo());
                        cmb.setPrimaryClip(clipData);
                        ToastUtils.showLong("机器码已经复制");
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelText("取消")
                .show();
    }
}
