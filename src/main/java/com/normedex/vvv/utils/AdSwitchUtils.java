/*
 * Keeps three sets of global on/off flags, one per enum constant, and fills them from the build
 * channel, a remote or stored switch string, and stored preferences. initSwitches picks the
 * source. It can be a literal close, open or debug value, a channel mode chosen in applyMode, or
 * one channel's segment of a multi-channel string. That choice is passed to setSwitch, which
 * either sets every flag to one Boolean or lets each enum match its own keys in the string.
 * loadConfigIds then reads ad IDs and config values, and a stored value can still force all flags
 * on or off. The flags and the static appContext are shared by every caller in the process.
 */
package com.normedex.vvv.utils;

import android.content.Context;

import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.valsavia.dtxiaoting.DateUtils;
import com.valsavia.dtxiaoting.AppContextHolder;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.ClassUtils;
import com.valsavia.dtxiaoting.ResourceUtils;
import com.valsavia.dtxiaoting.StringHelper;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 广告
 */
public class AdSwitchUtils {

    /**
     * Created lazily by getInstance; the class has no instance fields, so every instance method
     * works on the static flags and appContext.
     */
    public static AdSwitchUtils instance;
    /**
     * Replaced on each getInstance call; logToMtas and trackEvent do nothing while it is null, and
     * getConfigValue first tries the holder context.
     */
    public static Context appContext;

    public static final String TAG = "AdSwitchUtils";

    /**
     * Order decides meaning: constants before All default to on and are switched off by an x_close
     * key, while All and later ones stay off unless an x_open key names them.
     */
    public enum Sws {
        Rate, Push, Boot, Kp, Sp, Hf, Cp, Ys, Ys1, Ys2, Ys3, Ys4, Ys5, Jlsp, Out, ECp, Mix, Other, Online, Jx, Kw, Wifi
        , Wps, Video, Agreement, Tbk, Hb, Xsp, Zfb, Wx, Qq, Pay, Launch, Ver_Sp, Offline
        , Gdt2, CompleteExit, C1, C2, C3, C4, C5
        , C6, C7, C8, C9, C10, C11, C12, C13, C14, C15,
        All, Notice, Jfq, Tab, Collect, Update, Myweb, ERate, Exit, O1, O2, O3, O4, O5, O6, O7, O8, O9, O10, O11
        , O12, O13, O14, O15, Open_url, Download_url, Zfb_url, Zfb_key, Debug, Weal_url, Crazy_url, Fb_Period, Cs_whole, cj_tel, cj_apps
        , cj_mac, cj_imei, cj_web, cj_text,cj_grxx
        ,
        End;

        /**
         * State lives on the enum constant itself, so it is shared process-wide and rewritten by
         * every configState, configDef or config call.
         */
        public boolean flag = false;//默认false

        public static void configState(boolean flag) {
            for (Sws t : Sws.values()) {
                t.flag = flag;
            }
        }

        /**
         * 位于All之前的开启，All及之后的关闭
         */
        public static void configDef() {
            for (Sws t : Sws.values()) {
                // Only the position relative to All counts, so configDef turns Rate through C15 on
                // and All through End off.
                t.flag = t.ordinal() < Sws.All.ordinal();
            }
        }

        public static void config(final String str) {
            for (Sws t : Sws.values()) {
                // Example: with "kp_close,video_open" Kp goes off and Video stays on, because
                // Video sits before All and its key is video_close; "myweb_open" would turn Myweb
                // on.
                t.flag = isHit(str, t.getKey());
            }
        }

        /**
         * Unlike getKey, close() and open() add their suffix regardless of position relative to
         * All.
         */
        public String close() {
            return name().toLowerCase() + "_close";
        }

        public String open() {
            return name().toLowerCase() + "_open";
        }

        /**
         * All之前的用 xxx_close，All及之后的用 xxx_open（全小写）
         */
        public String getKey() {
            if (ordinal() < Sws.All.ordinal()) {
                // Joining before lower-casing gives keys such as ver_sp_close for Ver_Sp and
                // fb_period_open for Fb_Period.
                return (name() + "_close").toLowerCase();
            }
            return (name() + "_open").toLowerCase();
        }

        @Override
        public String toString() {
            return ordinal() + "." + name() + ":" + flag;
        }

        public static String toAllString() {
            return Arrays.toString(Sws.values());
        }
    }

    public enum Ads {//广告开关
        T1, T2, T3, T4, T5, Csj, Ks, Jd, Dy, Wb, Zf, Qq, Fo
        , Op, Qh, Xm, Vo, Hw, Al, Ym, Xf, Wp, Dl, Az, Bd, Gg
        , Du, Fb, Cb, Vg, Im, Jz, Dyd, Qm, Kg, Mix, Other, E1
        , E2, E3, E4, E5, End;

        /**
         * Filled by configID from the config lookup, with the string resource named by getResID as
         * fallback; it stays null if neither gives a value.
         */
        public String appID;//广告AppID
        /**
         * Set by configID to a fixed package prefix plus "Z" and the constant name, or null when
         * no class of that name exists.
         */
        public String pn;//对应类名
        public boolean flag = false;//默认false

        public static void configState(boolean flag) {
            Ads[] adss = Ads.values();
            int length = adss.length;
            for (int i = 0; i < length; i++) {
                adss[i].flag = flag;
            }
        }

        public static void config(final String str) {
            for (final Ads t : Ads.values()) {
                // Both keys contain _id or _close, so isHit inverts them: an ad stays on unless
                // the string names either key, e.g. "csj_id" or "csj_close" turns Csj off, and an
                // empty string turns every ad off.
                t.flag = isHit(str, t.getKey()) && isHit(str, t.getCloseKey());
            }
        }

        /**
         * 读取各广告的AppID，对应类不存在时关闭该广告
         */
        public static void configID() {
            if (null == getContext()) {
                // The config lookups below need a context, so the holder context is used when none
                // was set.
                setContext(AppContextHolder.getContext());
            }

            for (Ads t : Ads.values()) {
                t.appID = AdSwitchUtils.getInstance(AdSwitchUtils.getContext()).getConfigValue(t.getKey(),
                        ResourceUtils.getStringId(AdSwitchUtils.getContext(), t.getResID()));
                t.pn = "com.android.vy.Z" + t.name();
                // This runs after the switches are applied, so it can only clear flags, never set
                // them.
                if (!ClassUtils.isExist(t.pn)) {
                    t.flag = false;
                    t.pn = null;
                }
            }
        }

        /**
         * 获取拦截包名
         */
        public static String[] getPN(final String mt) {
            if (StringHelper.isNotEmpty(mt)) {
                // One entry per constant, End included, e.g. mt "a.b" gives "a.b.ZT1" through
                // "a.b.ZEnd".
                String[] ps = new String[Ads.values().length];
                for (int i = 0; i < ps.length; i++) {
                    ps[i] = mt + ".Z" + Ads.values()[i].name();
                }

                return ps;
            }
            return null;
        }

        public static Ads getAds(final String pn) {
            if (!isEmpty(pn)) {
                for (Ads b : Ads.values()) {
                    // Matching is containment ignoring case, so a partial name returns the first
                    // constant in declaration order whose pn holds it.
                    if (StringHelper.containsIgnoreCase(b.pn, pn)) {
                        return b;
                    }
                }
            }
            return null;
        }

        public String close() {
            return name().toLowerCase() + "_close";
        }

        public String getKey() {
            return (name() + "_id").toLowerCase();
        }

        public String getCloseKey() {
            return (name() + "_close").toLowerCase();
        }

        public String getResID() {
            return "R.string." + getKey();
        }

        public String open() {
            return name().toLowerCase() + "_open";
        }

        @Override
        public String toString() {
            String str = "";
            try {
                str = ordinal() + "." + name() + ":" + flag + "/" + appID + "/" + pn;
                // Dropping "/null" removes a missing appID or pn, e.g. Csj with flag true, no
                // appID and a pn prints "5.Csj:true/" followed by the pn.
                str = str.replace("/null", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return str;
        }

        public static String toAllString() {
            return Arrays.toString(Ads.values());
        }
    }

    public static void logToMtas(final Context context, final String code, final String action) {
        // The check is on the static appContext, not on the context passed in.
        if (null != appContext && !isEmpty(code)) {
            Mtas.onEventValue(context, code, action);
        }
    }

    public static void reportEvent(final Context context, final String code) {
        AdSwitchUtils.getInstance(context).trackEvent(code);
    }

    public static void logSjType(final Context context, SjType action) {
        // The event code is the SjType name and the value is the time string and CacheHelper info
        // joined by '#'.
        logToMtas(context, action.name(),
                DateUtils.getTimeString() + "#" + CacheHelper.getInfo());
    }

    public void runDeferred() {
        // Nothing runs until AppUtils reports ready; after that initSwitches is handed to
        // CrashApp.execute.
        if (!AppUtils.isReady()) return;
        CrashApp.execute(new Runnable() {
            @Override
            public void run() {
                AdSwitchUtils.this.initSwitches();
            }
        });
    }

    public static AdSwitchUtils getInstance(Context context) {
        if (null != context) {
            // Every call replaces the shared context, using the holder context for null, before
            // the single instance is created on first use.
            AdSwitchUtils.appContext = context;
        } else {
            AdSwitchUtils.appContext = AppContextHolder.getContext();
        }

        if (null == instance) {
            instance = new AdSwitchUtils();
        }
        Mtas.init(context);
        return instance;
    }

    public enum Vs {//配置功能值
        rate_text, rate_percent, notice_text, min_points, point_text, tieba_url, dialog_private, site_list, kw_list, update_url, zc_urls//
        , um_key
        , ta_key
        , xf_key
        , yk_key
        , zfb_key
        , wx_key
        , qq_key
        , pay_key
        , xmb_key
        , xmb_cache_time
        , nb_web, all_web, iqiyi_web, youku_web, gap_days, release_date, version_limit, ver_sp, offline, fb_period, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, all, nb_m3u8, all_m3u8, iqiyi_m3u8, youku_m3u8, exit_rate, o1, o2, o3, o4, o5, o6, o7, o8, o9, o10//
        , open_url, download_url, zfb_url, mta_url, ser_url, data_url, api_url, date_url, weal_url, crazy_url, app_email, app_firm, app_name, app_date, agency_key, xmb_app_id, app_id//
        , alipay_app_id//
        , weixin_appid//
        , weixinpay_sys_key//
        , pay_mode, kf_tel, kf_qq, kf_wx, kf_email, kf_name, kf_dy//
        , update_config, share_config, app_config, vip_config, sys_config, guide_config//
        , kp_gap_second, cp_gap_second, hf_gap_second, crazy_gap_second
        , End;

        /**
         * Filled for every constant by configValue, whatever its flag.
         */
        public String value;//配置值

        /**
         * Set by config only when the exact key appears in the switch string; it has no effect on
         * value.
         */
        public boolean flag = false;

        public static void configState(boolean flag) {
            Vs[] vss = Vs.values();
            int length = vss.length;
            for (int i = 0; i < length; i++) {
                vss[i].flag = flag;
            }
        }

        public static void config(final String str) {
            for (Vs t : Vs.values()) {
                // 值的key（含 app_id 等 _id 结尾的）：配置中含有时命中
                t.flag = hasKey(str, t.getKey());
            }
        }

        public static void configValue() {
            for (Vs t : Vs.values()) {
                t.value = getValueByVs(t);
            }
        }

        /**
         * 获取配置值
         */
        public static String getValueByVs(Vs config) {
            if (null == config) {
                return null;
            }
            if (null == getContext()) {
                setContext(AppContextHolder.getContext());
            }

            // Looks up the lower-case name with the same-named string resource as fallback, e.g.
            // kf_qq reads key kf_qq, then R.string.kf_qq.
            String val = AdSwitchUtils.getInstance(getContext()).getConfigValue(config.getKey(),
                    ResourceUtils.getStringId(getContext(), config.getResID()));
            return val;
        }

        /**
         * 获取配置key(全小写)
         */
        public String getKey() {
            return name().toLowerCase();
        }

        public String getResID() {
            return "R.string." + getKey();
        }

        @Override
        public String toString() {
            String str = "";
            try {
                str = ordinal() + "." + name() + ":" + value;
                // Removing ":null" leaves just "ordinal.name" when no value was found.
                str = str.replace(":null", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return str;
        }

        public static String toAllString() {
            return Arrays.toString(Vs.values());
        }
    }

    /**
     * 按渠道及开关配置初始化各开关，最后读取配置值
     */
    public void initSwitches() {
        if (null == appContext) {
            appContext = AppContextHolder.getContext();
        }
        Context context = appContext;
        if (null == context) {
            return;
        }

        // Refreshed before any switch value is read.
        Mtas.refresh(context);

        try {
            // para is the build channel from manifest meta-data. A close, open or debug in either
            // para or strSwitch decides the whole result, checked in that order, so close wins
            // over open.
            String para = AppUtils.getMetaData(appContext, "UMENG_CHANNEL");
            // Which source getSwitchValue reads depends on Sws.Ver_Sp from the previous run. The
            // flag starts false, so a first call reads the online value.
            String strSwitch = getSwitchValue();

            if (Spu.isConfigOn(TAG)) {
                LogUtils.d(TAG, "Adss.strSwitch=" + strSwitch + "...");
            }

            if (StringHelper.isEqualIgnoreCase(para, "close") || StringHelper.isEqualIgnoreCase(strSwitch, "close")) {//总开关-常态关闭
                Spu.markSuccess(appContext, Spu.VSpu.debug.name());
                setSwitch(Boolean.FALSE);
            } else if (StringHelper.isEqualIgnoreCase(para, "open") || StringHelper.isEqualIgnoreCase(strSwitch, "open")) {//总开关-常态开启
                Spu.markSuccess(appContext, Spu.VSpu.debug.name());
                setSwitch(Boolean.TRUE);
            } else if (StringHelper.isEqualIgnoreCase(para, "debug") || StringHelper.isEqualIgnoreCase(strSwitch, "debug")) {//总开关-调试
                Spu.markSuccess(appContext, Spu.VSpu.debug.name());
                applyMode(2);
            } else if (StringHelper.isEmpty(strSwitch)) {//无开关配置时按渠道处理
                // Mode 0 sets a base state. Mode 1, used when ads were opened before, or mode 2
                // for debuggable builds then overwrites every flag.
                applyMode(0);

                if (Mtas.adsOpened) {
                    applyMode(1);
                } else if (AppUtils.isDebuggable(appContext)) {
                    applyMode(2);
                }
            } else {//总开关-多频道处理
                // A substring alls_close or alls_open applies to every channel before any
                // per-channel parsing.
                if (StringHelper.containsIgnoreCase(strSwitch, "alls_close")
                        || StringHelper.isEqualIgnoreCase(strSwitch, "closes") || StringHelper.isEqualIgnoreCase(strSwitch, "close")
                ) {//总开关-自定义常态关闭
                    setSwitch(Boolean.FALSE);
                } else if (StringHelper.containsIgnoreCase(strSwitch, "alls_open")
                        || StringHelper.isEqualIgnoreCase(strSwitch, "opens") || StringHelper.isEqualIgnoreCase(strSwitch, "open")) {//总开关-自定义常态开启
                    setSwitch(Boolean.TRUE);
                } else {
                    // Example: strSwitch "vivo##xiaomi@@kp_close,csj_close##huawei" with para
                    // "xiaomi" takes the @@ branch and passes "kp_close,csj_close" to setSwitch.
                    // With para "vivo", the string "vivo" itself is passed.
                    if (StringHelper.containsIgnoreCase(strSwitch, para)) {//多频道对当前频道的逻辑处理
                        if (StringHelper.isEqualIgnoreCase(strSwitch, para) || StringHelper.containsIgnoreCase(strSwitch, para + "##")) {
                            setSwitch(para);
                        } else if (StringHelper.containsIgnoreCase(strSwitch, para + "@@")) {//取 @@ 与 ## 之间的配置
                            String vs[] = strSwitch.split(para + "@@");
                            // split matches the channel with its exact case and as a regex. When
                            // it yields a single piece, "$$" is used, which names no key, so Sws
                            // before All and all Ads turn on and Vs flags turn off.
                            setSwitch(vs.length <= 1 ? "$$" : vs[1].split("##")[0]);
                        } else {
                            // The channel is named without ## or @@ right after it, e.g.
                            // "xiaomi_test" for para xiaomi, so everything is turned off.
                            setSwitch(Boolean.FALSE);
                        }
                    } else {
                        // Channels not named in the string get everything off.
                        setSwitch(Boolean.FALSE);
                    }
                }
            }

            // Placed after the switch step, so missing ad classes clear flags just set and Vs
            // values are loaded on every branch that gets here.
            loadConfigIds();

            //解析配置
            String ads = Spu.getString(appContext, Spu.VSpu.ads.name());
            // This stored value overrides everything above, including Ads flags cleared by
            // configID. A value that passes neither check leaves the flags as they are.
            if (Spu.isEnabledValue(ads)) {
                setSwitch(Boolean.TRUE);
                Mtas.adsOpened = true;
            } else if (Spu.isDisabledValue(ads)) {
                setSwitch(Boolean.FALSE);
            }
        } catch (Exception e) {
            // A failure leaves the flags as far as they had been set and is only printed.
            e.printStackTrace();
        }
    }

    public String getSpChannel() {
        // Reads the stored string under the V_<channel> key built by getVKey.
        return Spu.getString(appContext, getVKey());
    }

    public String getChannel() {
        // Online config value for V_<channel>; withVPrefix keeps a prefix that is already there.
        return withVPrefix(AppUtils.getChannel(appContext));
    }

    public String getVKey() {
        return "V_" + AppUtils.getChannel(appContext);
    }

    /**
     * 按渠道的 channel_mix 配置设置开关
     *
     * @param mode 0:基本模式 1:全部开启 2:自定义模式
     */
    public void applyMode(int mode) {
        // An empty channel mix becomes "channel_mix", which matches none of the patterns below, so
        // mode 0 leaves only Ver_Sp on and mode 2 keeps its defaults.
        String switchStr = StringHelper.defaultIfEmpty(AppUtils.getChannelMix(appContext), "channel_mix");

        if (mode == 0) {//基本模式
            // Mode 0 starts from all off, then the first matching pattern turns on a few named
            // flags.
            setSwitch(Boolean.FALSE);

            // With Ver_Sp on, the next getSwitchValue prefers the stored channel value.
            Sws.Ver_Sp.flag = true;

            if (StringHelper.containsIgnoreCase(switchStr, "_kphf") || StringHelper.isEqualIgnoreCase(switchStr, "kphf")) {//开屏+横幅
                Sws.Kp.flag = true;
                Sws.Hf.flag = true;

                Ads.T1.flag = true;
                Ads.Qq.flag = true;
                Ads.Gg.flag = true;

                Ads.Fo.flag = true;
            } else if (StringHelper.containsIgnoreCase(switchStr, "_hf") || StringHelper.isEqualIgnoreCase(switchStr, "hengfu")) {//横幅
                Sws.Hf.flag = true;

                Ads.T1.flag = true;
                Ads.Op.flag = true;
                Ads.Qq.flag = true;

                Ads.Gg.flag = true;
            } else if (StringHelper.containsIgnoreCase(switchStr, "_close") || StringHelper.isEqualIgnoreCase(switchStr, "close")) {//总开关-常态关闭
                setSwitch(Boolean.FALSE);
            } else if (StringHelper.containsIgnoreCase(switchStr, "_open") || StringHelper.isEqualIgnoreCase(switchStr, "open")) {//总开关-常态开启
                // The _open case turns on every flag, Ver_Sp included.
                setSwitch(Boolean.TRUE);
            } else if (StringHelper.containsIgnoreCase(switchStr, "_gg") || StringHelper.isEqualIgnoreCase(switchStr, "google")) {//google
                Sws.Hf.flag = true;

                Ads.T1.flag = true;
                Ads.Gg.flag = true;
                Ads.Qq.flag = true;

                Ads.Fo.flag = true;
            }
        } else if (mode == 1) {//迅速开启
            setSwitch(Boolean.TRUE);
        } else if (mode == 2) {//自定义模式
            // Mode 2 turns every Ads and Vs flag on and Sws to the All-boundary default, then
            // switches off a few Sws flags for the matching store channel.
            Ads.configState(true);
            Vs.configState(true);
            Sws.configDef();

            if (StringHelper.containsIgnoreCase(switchStr, "_gg") || StringHelper.isEqualIgnoreCase(switchStr, "google")) {//google play
                Sws.Out.flag = Sws.Rate.flag = Sws.Video.flag = false;
                Sws.ERate.flag = true;
            } else if (StringHelper.containsIgnoreCase(switchStr, "_op") || StringHelper.isEqualIgnoreCase(switchStr, "oppo")) {//oppo
                Sws.Cp.flag = Sws.Tab.flag = false;
            } else if (StringHelper.containsIgnoreCase(switchStr, "_azOld") || StringHelper.isEqualIgnoreCase(switchStr, "anzhiOld")) {
                Sws.Cp.flag = Sws.Tab.flag = false;
            } else if (StringHelper.containsIgnoreCase(switchStr, "_hw") || StringHelper.isEqualIgnoreCase(switchStr, "huawei")) {//华为
                Sws.Cp.flag = Sws.Tab.flag = false;
            } else if (StringHelper.containsIgnoreCase(switchStr, "_close") || StringHelper.isEqualIgnoreCase(switchStr, "close")) {//总开关-常态关闭
                setSwitch(Boolean.FALSE);
            } else if (StringHelper.containsIgnoreCase(switchStr, "_open") || StringHelper.isEqualIgnoreCase(switchStr, "open")) {//总开关-常态开启
                setSwitch(Boolean.TRUE);
            }
        }
    }

    public String getSwitchValue() {
        if (Sws.Ver_Sp.flag) {
            String sp = getSpChannel();

            // A stored value wins when present; an empty one falls back to the online channel
            // value.
            sp = StringHelper.defaultIfEmpty(sp, getChannel());
            return sp;
        } else {
            return getChannel();
        }
    }

    /**
     * 设置值的总机开关
     *
     * @param t Boolean 全开/全关，String 按配置串设置
     */
    public void setSwitch(Object t) {
        // null only prints a message; types other than Boolean and String are ignored without
        // change.
        if (null == t) {
            System.err.println(AdSwitchUtils.class.getName() + ":参数异常，请优化代码...");
        } else if (t instanceof Boolean) {
            Boolean b = (Boolean) t;
            Ads.configState(b);
            Sws.configState(b);
            Vs.configState(b);
        } else if (t instanceof String) {
            if (Spu.isConfigOn(TAG)) {
                LogUtils.d(TAG, "Adss.obj=" + t + "...");
            }

            String s = ((String) t).trim();

            // This is a plain substring test on the trimmed text, so "kp_close,all_open" turns
            // everything on and kp_close has no effect.
            if (StringHelper.containsIgnoreCase(s, Sws.All.name() + "_open")) {
                setSwitch(Boolean.TRUE);
            } else if (StringHelper.containsIgnoreCase(s, Sws.All.name() + "_close")) {
                setSwitch(Boolean.FALSE);
            } else {
                // Ads and Sws go through isHit, where _close and _id keys are inverted, while Vs
                // needs the exact key.
                Ads.config(s);
                Sws.config(s);
                Vs.config(s);
            }
        }
    }

    public static Context setContext(Context context) {
        appContext = context;
        return context;
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean isEmpty(final String str) {
        // Whitespace-only input counts as empty.
        return null == str || "".equals(str.trim());
    }

    public void loadConfigIds() {
        // Ads IDs come before Vs values; both use getConfigValue with a resource fallback.
        Ads.configID();
        Vs.configValue();
    }

    public String withVPrefix(final String key) {
        String vs = "V_";
        return getConfig(//
                StringHelper.startsWithIgnoreCase(key, vs) ? key : (vs + key));
    }

    public String dumpAll() {
        StringBuffer sb = new StringBuffer();
        // Sections are separated by a blank line.
        String nl = "\n", sep = nl + nl;
        sb.append("AdsName" + "::" + nl + Ads.toAllString() + sep);
        sb.append("SwsName" + "::" + nl + Sws.toAllString() + sep);
        sb.append("VsName" + "::" + nl + Vs.toAllString());

        return sb.toString();
    }

    /**
     * 上报事件：仅 NiN 开头的事件或满足 BaseUtils 条件时上报
     */
    public void trackEvent(String code) {
        if (null == appContext) {
            return;
        }

        if (isEmpty(code)) {
            return;
        }

        // With a context and a non-blank code, the event is sent only for a NiN prefix or when
        // BaseUtils reports debug mode.
        if (hasNinPrefix(code) || BaseUtils.isDebugMode(appContext)) {
            Mtas.onEvent(appContext, code);
        }
    }

    /**
     * 判断code是否以NiN起头
     */
    public boolean hasNinPrefix(String code) {
        if (isEmpty(code)) {
            return false;
        }

        // The code must be longer than three characters, so "NiN" alone gives false while "nin_x"
        // gives true, the compare ignoring case.
        if (code.length() > 3) {
            return StringHelper.containsIgnoreCase(code.substring(0, 3), "NiN");
        }

        return false;
    }

    public enum SjType {rate_ok, rate_no, app_begin, app_end, update_ok, update_no, mix, other}

    /**
     * _id/_close 结尾的key：配置中不含时命中；其他key：配置中含有时命中
     */
    public static boolean isHit(String str, String key) {
        if (isEmpty(str) || isEmpty(key)) {
            // Blank input gives false here, which also turns off every flag keyed by _close or
            // _id.
            return false;
        }

        if (StringHelper.containsIgnoreCase(key, "_id")
                || StringHelper.containsIgnoreCase(key, "_close")) {
            // Example: isHit("kp_close", "kp_close") is false and isHit("rate_close", "kp_close")
            // is true.
            return !hasKey(str, key);
        } else if (StringHelper.containsIgnoreCase(key, "_value")
                || StringHelper.containsIgnoreCase(key, "_open")) {
            // This branch and the final return give the same result.
            return hasKey(str, key);
        }

        return hasKey(str, key);
    }

    /**
     * 配置中含有完整的key（前后不接字母、数字或下划线），如 ecp_close 不含 cp_close，c10 不含 c1
     */
    public static boolean hasKey(String str, String key) {
        // CASE_INSENSITIVE makes the [a-z0-9_] guards cover upper case too, and Pattern.quote
        // makes every character of the key match literally.
        return !isEmpty(str) && !isEmpty(key) && Pattern.compile("(?<![a-z0-9_])" + Pattern.quote(key) + "(?![a-z0-9_])",
                Pattern.CASE_INSENSITIVE).matcher(str).find();
    }

    public String getDebugInfo() {
        StringBuffer sb = new StringBuffer();
        String nl = "|";
        // Result looks like "zx:<online value>|sp:<stored value>".
        sb.append("zx:" + getChannel() + nl + "sp:" + (getSpChannel()));
        return sb.toString();
    }

    public String getConfig(String key) {
        // Passing -1 skips the resource fallback.
        return getConfigValue(key, -1);
    }

    /**
     * 获取配置参数，dv>0 时以该字符串资源作为备选值
     */
    public String getConfigValue(String key, int dv) {
        if (null == appContext) {
            appContext = AppContextHolder.getContext();
        }

        String result = null;
        try {
            if (null != appContext && !isEmpty(key)) {
                // Order of lookup: online value, then the string resource when dv > 0, then the
                // fallback.
                result = Mtas.getOnlineValue(appContext, key);
                if (dv > 0 && isEmpty(result)) {
                    result = ResourceUtils.getString(appContext, dv);
                }

                if (isEmpty(result)) {
                    // The empty result is passed to the fallback as its default.
                    result = Mtas.getFallbackValue(key, result);
                }
            }
        } catch (Exception e) {
            // On failure the value already held in result is returned, which may be null.
            System.gc();
            e.printStackTrace();
        }

        return result;
    }
}
