package com.evtatro.sdk.payment.db;

import com.evtatro.sdk.payment.vo.UserVO;
import com.valsavia.dtxiaoting.CacheHelper;

/** The last account used on this device; it refills the sign-in form. */
public class UserDb {
    private static final String KEY = "UserVO";

    public static void save(UserVO vo) {
        CacheHelper.saveToFileCache(KEY, vo);
    }

    public static UserVO get() {
        Object vo = CacheHelper.readObjectFromFile(KEY);
        return vo instanceof UserVO ? (UserVO) vo : null;
    }

    public static void delete() {
        CacheHelper.removeKey(KEY);
    }

    public static boolean hasUserInfo() {
        return get() != null;
    }
}
