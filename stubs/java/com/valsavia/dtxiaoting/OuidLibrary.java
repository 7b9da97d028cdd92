// Stand-in for the Heytap OpenID SDK's service helper: no Heytap ID service here, so no OUID.
package com.valsavia.dtxiaoting;

import android.content.Context;

public final class OuidLibrary {
    public static final OuidLibrary impl = new OuidLibrary();
    public final Helper helper = new Helper();

    public static final class Helper {

        public boolean isSupported(Context context) {
            return false;
        }

        public String get(Context context, String type) {
            return null;
        }
    }
}
