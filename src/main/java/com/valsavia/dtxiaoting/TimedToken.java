/*
 * Holds a token key with a tag, a retry count and an absolute expiry time in milliseconds.
 */
package com.valsavia.dtxiaoting;

public class TimedToken {
    public String key;
    public String tag;
    public int retryCount;
    public long expiryMillis;

    public TimedToken(String key) {
        this.key = key;
    }

    public void setExpiryMillis(long millis) {
        this.expiryMillis = millis;
    }

    public void resetExpiry() {
        // Zero always lies in the past, so the token becomes invalid at once. A new token starts
        // out the same way.
        this.expiryMillis = 0L;
    }

    public boolean isValid() {
        // The check compares wall-clock time, so changing the device clock changes the result.
        return this.expiryMillis > System.currentTimeMillis();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
