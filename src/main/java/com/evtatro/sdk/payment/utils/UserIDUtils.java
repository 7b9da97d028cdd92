package com.evtatro.sdk.payment.utils;

import com.evtatro.sdk.payment.vo.ViPConfigVO;

public class UserIDUtils {
    private static int sNext;

    /** The next line of the config's announcements, in turn. */
    public static String getViPNoticeV2(ViPConfigVO vo) {
        String text = vo == null ? null : vo.getAnnouncements();
        String[] lines = (text == null ? "" : text).split("\n");
        return lines[sNext++ % lines.length];
    }
}
