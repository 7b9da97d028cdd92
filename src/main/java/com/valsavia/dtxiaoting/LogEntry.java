/*
 * Holds seven string fields of a log record and formats them as one comma-separated line that
 * starts with the current time. toString takes the timestamp, so each call stamps the moment the
 * entry is formatted, not when it was created.
 */
package com.valsavia.dtxiaoting;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogEntry
{
    public String category;
    public String event;
    public String source;
    public String detail;
    public String payload;
    public String extra;
    public String remark;
    
    public LogEntry(final String category, final String event, final String source, final String detail, final String payload, final String extra, final String remark)
    {
        this.category = category;
        this.event = event;
        this.source = source;
        this.detail = detail;
        this.payload = payload;
        this.extra = extra;
        this.remark = remark;
    }
    
    @Override
    public final String toString()
    {
        // 当前时间与各字段以逗号拼接，后三项最多保留前20个字符
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        // For the first four fields, a null value is appended as the text "null".
        StringBuffer sb = new StringBuffer(sf.format(Calendar.getInstance().getTime()))
                .append("," + category)
                .append("," + event)
                .append("," + source)
                .append("," + detail);
        sb.append(",");
        // A 25-character value keeps its first 20 characters, a value of exactly 20 is kept whole,
        // and null is appended as the text "null".
        if (!StringUtils.isEmpty(payload) && payload.length() >= 20)
            sb.append(payload.substring(0, 20));
        else
            sb.append(payload);
        sb.append(",");
        if (!StringUtils.isEmpty(extra) && extra.length() >= 20)
            sb.append(extra.substring(0, 20));
        else
            sb.append(extra);
        sb.append(",");
        if (!StringUtils.isEmpty(remark) && remark.length() >= 20)
            sb.append(remark.substring(0, 20));
        else
            sb.append(remark);
        return sb.toString();
    }
}
