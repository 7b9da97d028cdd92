package com.evtatro.sdk.payment.vo;

import com.google.gson.Gson;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.dtxiaoting.AppContext;
import com.valsavia.dtxiaoting.CacheHelper;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.util.List;

/** The VIP offers: from the server's VIP config (cached under "ViPConfigVO"), the online config's vip_config or the built-in asset. */
public class ViPConfigVO implements Serializable {
    public static final String RAW_ASSET = "xpay_vip_config.json";

    private List<ViPItem> vips;
    private int def_vip_index;
    private String announcements;
    private boolean noticeSwitch;
    private String buy_agreement_url;
    private String appConfig;

    public static ViPConfigVO getRawViPConfig() {
        try (Reader in = new InputStreamReader(AppContext.getContext().getAssets().open(RAW_ASSET), "UTF-8")) {
            return new Gson().fromJson(in, ViPConfigVO.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static ViPConfigVO getAllViPConfig() {
        Object cached = CacheHelper.readObjectFromFile("ViPConfigVO");
        if (cached instanceof ViPConfigVO) {
            return (ViPConfigVO) cached;
        }
        ViPConfigVO online = new Gson().fromJson(AdSwitchUtils.getInstance(AppContext.getContext()).getConfig("vip_config"), ViPConfigVO.class);
        return online != null ? online : getRawViPConfig();
    }

    public List<ViPItem> getVips() {
        return vips;
    }

    public int getDef_vip_index() {
        return def_vip_index;
    }

    public String getAnnouncements() {
        return announcements;
    }

    public boolean isNoticeSwitch() {
        return noticeSwitch;
    }

    public String getBuy_agreement_url() {
        return buy_agreement_url;
    }

    public String getAppConfig() {
        return appConfig;
    }

    public static class ViPItem implements Serializable {
        private String name;
        private double oldPrice;
        private double curPirce;
        private String description;
        private String zfbRemark;
        private int vipDays;
        private String userContact;

        public String getName() {
            return name;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public double getCurPirce() {
            return curPirce;
        }

        public String getDescription() {
            return description;
        }

        public String getZfbRemark() {
            return zfbRemark;
        }

        public int getVipDays() {
            return vipDays;
        }

        public String getUserContact() {
            return userContact;
        }

        public void setUserContact(String userContact) {
            this.userContact = userContact;
        }
    }
}
