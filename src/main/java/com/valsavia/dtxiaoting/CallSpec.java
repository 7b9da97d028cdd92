/*
 * Splits a JSON item's semicolon-separated name into call specs with quote-stripped arguments, and
 * executes specs whose three arguments are tid, key and value by saving the pair to TidStore.
 */
package com.valsavia.dtxiaoting;

import android.text.TextUtils;

import com.alipay.sdk.m.r.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CallSpec {
  public String[] args;
  public a type;

  public CallSpec(String name, a type) {
    this.type = type;
  }

  public String[] getArgs() {
    return args;
  }

  public a getType() {
    return type;
  }

  public static List<CallSpec> parseAll(JSONObject item) {
    List<CallSpec> list = new ArrayList<>();
    if (item == null) return list;
    // A missing or empty name makes splitRules return null, so an empty list comes back.
    String[] hts = splitRules(item.optString("name", ""));
    if (hts == null) return list;
    for (int k = 0; k < hts.length; k++) {
      a type = a.a(hts[k]);
      // Pieces for which a.a returns a.None are dropped and get no args.
      if (type != a.None) {
        CallSpec rule = new CallSpec(hts[k], type);
        rule.args = extractArgs(hts[k]);
        list.add(rule);
      }
    }
    return list;
  }

  public static String[] extractArgs(String hotword) {
    List<String> list = new ArrayList<>();
    int i0 = hotword.indexOf('(');
    int i1 = hotword.lastIndexOf(')');
    // With no '(' before the last ')', null is returned rather than an empty array.
    if (i0 == -1 || i1 == -1 || i1 <= i0) return null;
    // Example: foo('tid','k','v') gives 'tid','k','v', which splits into 'tid, k and v', and quote
    // stripping leaves tid, k, v; limit -1 keeps trailing empty pieces.
    for (String arg : hotword.substring(i0 + 1, i1).split("' *, *'", -1)) {
      list.add(arg.trim().replaceAll("'", "").replaceAll("\"", ""));
    }
    return list.toArray(new String[0]);
  }

  public static String[] splitRules(String name) {
    if (TextUtils.isEmpty(name)) return null;
    return name.split(";");
  }

  public static void execute(CallSpec rule) {
    // args must be non-null; only exactly three entries are acted on, and empty key or value is
    // skipped below.
    if (rule.getArgs().length != 3) return;
    if (TextUtils.equals("tid", rule.getArgs()[0])) {
      TidStore helper = TidStore
          .getInstance(SdkContext.getInstance().getContext());
      if (!TextUtils.isEmpty(rule.getArgs()[1]) && !TextUtils.isEmpty(rule.getArgs()[2])) {
        helper.save(rule.getArgs()[1], rule.getArgs()[2]);
      }
    }
  }
}
