/*
 * Request whose parameters come from BaseRequest.buildParams with "cashier" and "main", sent
 * without a signature.
 */
package com.valsavia.dtxiaoting;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRequest extends BaseRequest {
    @Override
    public JSONObject getParams() throws JSONException {
        return BaseRequest.buildParams("cashier", "main");
    }

    @Override
    public boolean isSignRequired() {
        return false;
    }
}
