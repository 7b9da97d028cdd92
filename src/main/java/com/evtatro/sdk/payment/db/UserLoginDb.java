package com.evtatro.sdk.payment.db;

import com.evtatro.sdk.payment.vo.UserLoginVO;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.StringHelper;
import com.valsavia.mta.util.XMBSign;

/** The signed-in user; its id is also kept under Cjs.user_id for the machine code. */
public class UserLoginDb {
    private static final String KEY = "UserLoginVO";

    public static void save(UserLoginVO vo) {
        if (vo != null) {
            CacheHelper.saveToFileCache(KEY, vo);
            CacheHelper.putStringToAll(XMBSign.Cjs.user_id.name(), String.valueOf(vo.getId()));
        }
    }

    public static UserLoginVO get() {
        Object vo = CacheHelper.readObjectFromFile(KEY);
        return vo instanceof UserLoginVO ? (UserLoginVO) vo : null;
    }

    public static void delete() {
        CacheHelper.removeKey(KEY);
        CacheHelper.removeKey(XMBSign.Cjs.user_id.name());
    }

    public static boolean isLogin() {
        return get() != null;
    }

    public static boolean isLoginSuccess() {
        return isLogin() && StringHelper.isEmpty(getLoginState());
    }

    public static String getLoginState() {
        UserLoginVO vo = get();
        return vo == null ? null : vo.getLogin_state();
    }

    public static String getUserName() {
        return getUserName(null);
    }

    public static String getUserName(String def) {
        UserLoginVO vo = get();
        return vo == null ? def : vo.getUser_name();
    }

    public static String getUserID() {
        UserLoginVO vo = get();
        return vo == null ? null : String.valueOf(vo.getId());
    }
}
