package com.valsavia.mta.vo;

import java.io.Serializable;

/**
 * One online-config entry as the server sends it: {"config_key": ..., "config_value": ...}.
 */
public class OnlineConfigBean implements Serializable {

    private String config_key;
    private String config_value;

    public String getConfig_key() {
        return config_key;
    }

    public String getConfig_value() {
        return config_value;
    }
}
