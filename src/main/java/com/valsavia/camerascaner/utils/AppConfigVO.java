/*
 * Holds remote app settings (contact handles, three VIP price and tip sets, a trial count, several
 * URLs and payment-channel switches) and supplies the current instance through getAppConfigByVIP.
 * That method parses the cached JSON first, then replaces it wholesale with the copy carried in
 * the VIP configuration when one is present and parses. Most accessors return stored fields, but
 * the three payment getters combine or bypass them: isPaySwitch reads order state, and
 * isWeixinSwitch and isDouyinSwitch also require the stored paySwitch and an AdSwitchUtils flag.
 */
package com.valsavia.camerascaner.utils;

import android.support.annotation.Keep;

import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.JsonParser;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.ViPConfigVO;

import java.io.Serializable;

@Keep
public class AppConfigVO implements Serializable {
    private String project;
    private boolean paySwitch;//总开关，是否允许支付
    /**
     * qq, the three prices and trial_count get initial values at construction; the other fields
     * start as null or false.
     */
    private String qq = "123456789";
    private String weixin;
    private double vip1_price = 9.6;
    private double vip2_price = 12.6;
    private double vip3_price = 21.6;
    private String vip1_tips;
    private String vip2_tips;
    private String vip3_tips;
    private String guider_url;
    private String vip_ziliao_url;
    private int trial_count = 5;
    private boolean weixinSwitch;//是否允许走微信支付系统
    private boolean douyinSwitch;//是否允许走抖音收银台
    private String douyinPath;
    private String douyinPaths;
    private String sound_head_url;
    private String ali_datav_url;
    private String user_list_url;
    private String third_list_url;

    /**
     * The cache read and first parse sit outside the try, so a failure there propagates to the
     * caller; only the VIP lookup and its parse are guarded. The cached result is returned
     * unchanged when the VIP config is null, when its app config does not parse to an object, or
     * when anything in the try throws.
     */
    public static AppConfigVO getAppConfigByVIP() {
        AppConfigVO vo = JsonParser.fromJson(CacheHelper.readObjectWithFallback("AppConfigVO"), AppConfigVO.class);
        try {
            ViPConfigVO vipConfig = ViPConfigVO.getAllViPConfig();
            if (vipConfig != null) {
                AppConfigVO vo1 = JsonParser.fromJson(vipConfig.getAppConfig(), AppConfigVO.class);
                if (vo1 != null) {
                    // Replaces the whole object, not individual fields, so values present only in
                    // the cache are dropped.
                    vo = vo1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return vo;
    }

    public String getAli_datav_url() {
        return ali_datav_url;
    }

    public String getDouyinPath() {
        return douyinPath;
    }

    public String getDouyinPaths() {
        return douyinPaths;
    }

    public String getGuider_url() {
        return guider_url;
    }

    public String getProject() {
        return project;
    }

    public String getQq() {
        return qq;
    }

    public String getSound_head_url() {
        return sound_head_url;
    }

    public String getThird_list_url() {
        return third_list_url;
    }

    public int getTrial_count() {
        return trial_count;
    }

    public String getUser_list_url() {
        return user_list_url;
    }

    public double getVip1_price() {
        return vip1_price;
    }

    public String getVip1_tips() {
        return vip1_tips;
    }

    public double getVip2_price() {
        return vip2_price;
    }

    public String getVip2_tips() {
        return vip2_tips;
    }

    public double getVip3_price() {
        return vip3_price;
    }

    public String getVip3_tips() {
        return vip3_tips;
    }

    public String getVip_ziliao_url() {
        return vip_ziliao_url;
    }

    public String getWeixin() {
        return weixin;
    }

    public boolean isDouyinSwitch() {
        // True only when the stored paySwitch, the stored douyinSwitch and
        // AdSwitchUtils.Sws.C3.flag are all true; any one of them being false turns it off.
        return paySwitch && douyinSwitch && AdSwitchUtils.Sws.C3.flag;
    }

    public boolean isPaySwitch() {
        // Returns OrderBeanV2.hasPay() and does not read the stored paySwitch, which only
        // isWeixinSwitch, isDouyinSwitch and toString read.
        return OrderBeanV2.hasPay();
    }

    public boolean isWeixinSwitch() {
        // Same rule as isDouyinSwitch, but with weixinSwitch and the C2 flag.
        return paySwitch && weixinSwitch && AdSwitchUtils.Sws.C2.flag;
    }

    public void setAli_datav_url(String ali_datav_url) {
        this.ali_datav_url = ali_datav_url;
    }

    public void setDouyinPath(String douyinPath) {
        this.douyinPath = douyinPath;
    }

    public void setDouyinPaths(String douyinPaths) {
        this.douyinPaths = douyinPaths;
    }

    public void setDouyinSwitch(boolean douyinSwitch) {
        this.douyinSwitch = douyinSwitch;
    }

    public void setGuider_url(String guider_url) {
        this.guider_url = guider_url;
    }

    /**
     * Changes only what isWeixinSwitch, isDouyinSwitch and toString see; isPaySwitch ignores it.
     */
    public void setPaySwitch(boolean paySwitch) {
        this.paySwitch = paySwitch;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSound_head_url(String sound_head_url) {
        this.sound_head_url = sound_head_url;
    }

    public void setThird_list_url(String third_list_url) {
        this.third_list_url = third_list_url;
    }

    public void setTrial_count(int trial_count) {
        this.trial_count = trial_count;
    }

    public void setUser_list_url(String user_list_url) {
        this.user_list_url = user_list_url;
    }

    public void setVip1_price(double vip1_price) {
        this.vip1_price = vip1_price;
    }

    public void setVip1_tips(String vip1_tips) {
        this.vip1_tips = vip1_tips;
    }

    public void setVip2_price(double vip2_price) {
        this.vip2_price = vip2_price;
    }

    public void setVip2_tips(String vip2_tips) {
        this.vip2_tips = vip2_tips;
    }

    public void setVip3_price(double vip3_price) {
        this.vip3_price = vip3_price;
    }

    public void setVip3_tips(String vip3_tips) {
        this.vip3_tips = vip3_tips;
    }

    public void setVip_ziliao_url(String vip_ziliao_url) {
        this.vip_ziliao_url = vip_ziliao_url;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setWeixinSwitch(boolean weixinSwitch) {
        this.weixinSwitch = weixinSwitch;
    }

    @Override
    public String toString() {
        // Prints the stored switch fields, not the combined getter results, so paySwitch here can
        // differ from isPaySwitch().
        return "AppConfigVO{" +
                "project='" + project + '\'' +
                ", paySwitch=" + paySwitch +
                ", qq='" + qq + '\'' +
                ", weixin='" + weixin + '\'' +
                ", vip1_price=" + vip1_price +
                ", vip2_price=" + vip2_price +
                ", vip3_price=" + vip3_price +
                ", vip1_tips='" + vip1_tips + '\'' +
                ", vip2_tips='" + vip2_tips + '\'' +
                ", vip3_tips='" + vip3_tips + '\'' +
                ", guider_url='" + guider_url + '\'' +
                ", vip_ziliao_url='" + vip_ziliao_url + '\'' +
                ", trial_count=" + trial_count +
                ", weixinSwitch=" + weixinSwitch +
                ", douyinSwitch=" + douyinSwitch +
                ", douyinPath='" + douyinPath + '\'' +
                ", douyinPaths='" + douyinPaths + '\'' +
                ", sound_head_url='" + sound_head_url + '\'' +
                ", ali_datav_url='" + ali_datav_url + '\'' +
                ", user_list_url='" + user_list_url + '\'' +
                ", third_list_url='" + third_list_url + '\'' +
                '}';
    }
}
