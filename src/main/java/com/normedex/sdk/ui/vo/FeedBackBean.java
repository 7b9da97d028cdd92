/*
 * Holds one feedback message as a Serializable bean: numeric ID, app id, time, content, sender
 * type and a combined id, with every field marked Persist. The one-argument constructor fills in a
 * new user message from configuration values and the current clock. The static helpers pick, from
 * a list, the message of a given sender type with the highest ID, and default to the developer
 * type.
 */
package com.normedex.sdk.ui.vo;

import android.app.ui.FeedbackUI;
import android.support.annotation.Keep;

import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.dtxiaoting.Persist;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

@Keep
public class FeedBackBean implements Serializable {
    private static final String TAG = FeedBackBean.class.getSimpleName();
    public static final String CACHE_ARY_KEY = "cache_ary_key";
    @Persist
    private int ID;
    @Persist
    private String app_id;
    @Persist
    private Date time;
    @Persist
    private String content;
    @Persist
    private String type;
    @Persist
    private String combined_id;

    public FeedBackBean() {
    }

    public FeedBackBean(String app_id, Date time, String content, String type, String combined_id) {
        this.app_id = app_id;
        this.time = time;
        this.content = content;
        this.type = type;
        this.combined_id = combined_id;
    }

    /**
     * Builds an outgoing user message. app_id comes from the configured app id. combined_id is the
     * signature of the configured xmb app id joined with that app id.
     */
    public FeedBackBean(String content) {
        this.content = content;
        app_id = AdSwitchUtils.Vs.app_id.value;
        time = new Date();
        type = FeedbackUI.SenderType.user.name();
        combined_id = CacheHelper.buildSignature(StringHelper.join(AdSwitchUtils.Vs.xmb_app_id.value, app_id));
    }

    public static FeedBackBean getMaxFB(ArrayList<FeedBackBean> dataset) {
        return getMaxFB(dataset, FeedbackUI.SenderType.developer.name());
    }

    public static FeedBackBean getMaxFB(ArrayList<FeedBackBean> dataset, String senderType) {
        // This placeholder is returned when nothing matches. It has ID 0 and the requested type.
        // Building it runs the same configuration lookups as any new user message.
        FeedBackBean bean = new FeedBackBean("空消息");
        bean.setType(senderType);
        if (dataset != null && !dataset.isEmpty() && StringHelper.isNotEmpty(senderType)) {
            int max = 0;
            for (FeedBackBean s : dataset) {
                String type = s.getType();
                int ID = s.getID();
                // Only an ID strictly above the running max wins, so IDs of 0 or below are never
                // picked and the first of two equal IDs stays. For developer IDs 3 and 5 and a
                // user ID 7, a developer query returns the bean with ID 5.
                if (senderType.equals(type) && ID > max) {
                    max = ID;
                    bean = s;
                }
            }
        }
        return bean;
    }

    public static int getMaxID(ArrayList<FeedBackBean> dataset) {
        return getMaxID(dataset, FeedbackUI.SenderType.developer.name());
    }

    public static int getMaxID(ArrayList<FeedBackBean> dataset, String senderType) {
        FeedBackBean bean = getMaxFB(dataset, senderType);
        // Gives 0 when nothing matches, because the placeholder's ID is never set.
        return (bean != null) ? bean.getID() : 0;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getCombined_id() {
        return combined_id;
    }

    public String getContent() {
        return content;
    }

    public int getID() {
        return ID;
    }

    public Date getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCombined_id(String combined_id) {
        this.combined_id = combined_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "FeedBackBean{" +
                "ID=" + ID +
                ", app_id='" + app_id + '\'' +
                ", time=" + time +
                ", content='" + content + '\'' +
                ", type='" + type + '\'' +
                ", combined_id='" + combined_id + '\'' +
                '}';
    }
}
