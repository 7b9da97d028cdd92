package com.valsavia.dtxiaoting;

import org.json.JSONException;
import org.json.JSONObject;

/** A request of a payment cashier: its parameters and whether they must be signed. */
public abstract class BaseRequest {

    public abstract JSONObject getParams() throws JSONException;

    public abstract boolean isSignRequired();

    public static JSONObject buildParams(String module, String action) throws JSONException {
        return new JSONObject().put("module", module).put("action", action);
    }
}
