package com.evtatro.sdk.payment;

import com.android.OpenMtaSDK.R;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.valsavia.dtxiaoting.StringDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.evtatro.sdk.payment.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void registerChecksEachField() {
        UserRegisterActivity a = Robolectric.setupActivity(UserRegisterActivity.class);
        type(a, R.id.et_username, "12345");
        click(a, R.id.btn_register);
        assertEquals(a.getString(R.string.xuser_error_phone), a.etUsername.getError().toString());
        type(a, R.id.et_username, "13900000000");
        type(a, R.id.tv_psk, "secret1");
        type(a, R.id.tv_psk2, "secret2");
        click(a, R.id.btn_register);
        assertEquals(a.getString(R.string.xuser_error_psk2), a.etPsk2.getError().toString());
        assertFalse(UserDb.hasUserInfo());
    }

    @Test
    public void registeredUserSignsInWithTheRightPasswordOnly() throws Exception {
        register("13800000001", "secret1");
        assertEquals("secret1", StringDecoder.mtaDecode(UserDb.get().getUser_psk()));
        UserLoginActivity a = signIn("13800000001", "wrong12");
        await(() -> dialogText().contains("用户名或密码错误"));
        assertFalse(UserLoginDb.isLogin());
        assertEquals("13800000001", Robolectric.setupActivity(UserLoginActivity.class).etUsername.getText().toString());
        signIn("13800000001", "secret1");
        await(UserLoginDb::isLogin);
        assertEquals("13800000001", UserLoginDb.getUserName());
    }

    @Test
    public void changePasswordThenOnlyTheNewOneSignsIn() throws Exception {
        registerAndSignIn("13800000002", "secret1");
        UserUpdatePskActivity a = Robolectric.setupActivity(UserUpdatePskActivity.class);
        type(a, R.id.etOldPsk, "secret1");
        type(a, R.id.tv_psk, "secret2");
        type(a, R.id.tv_psk2, "secret2");
        click(a, R.id.btnUpdatePsk);
        await(() -> dialogText().contains("密码已修改"));
        clickDialog(a.getString(R.string.xuser_update_psk_suc_okbtn_text));
        assertFalse(UserLoginDb.isLogin());
        signIn("13800000002", "secret1");
        await(() -> dialogText().contains("用户名或密码错误"));
        signIn("13800000002", "secret2");
        await(UserLoginDb::isLogin);
    }

    @Test
    public void personalDataShowsTheUserAndSignsOut() throws Exception {
        registerAndSignIn("13800000003", "secret1");
        UserPersonalDataActivity a = Robolectric.setupActivity(UserPersonalDataActivity.class);
        assertEquals("13800000003", a.tvUserName.getText().toString());
        assertEquals(a.getString(R.string.xuser_mine_normal_user), a.tvUserTip.getText().toString());
        click(a, R.id.rlLogoff);
        clickDialog(a.getString(R.string.xuser_ok_btn_text));
        assertNull(UserLoginDb.get());
    }

    @Test
    public void closeAccountNeedsThePasswordAndEndsTheAccount() throws Exception {
        registerAndSignIn("13800000004", "secret1");
        UserDestroyActivity a = Robolectric.setupActivity(UserDestroyActivity.class);
        a.cbDestroySign.setChecked(true);
        type(a, R.id.et_psk, "wrong12");
        click(a, R.id.btn_destroy);
        await(() -> dialogText().contains("密码错误"));
        type(a, R.id.et_psk, "secret1");
        click(a, R.id.btn_destroy);
        await(() -> dialogText().contains(a.getString(R.string.xuser_destroy_success)));
        clickDialog(a.getString(R.string.xuser_ok_btn_text));
        assertFalse(UserLoginDb.isLogin());
        signIn("13800000004", "secret1");
        await(() -> dialogText().contains("用户名或密码错误"));
        assertFalse(UserLoginDb.isLogin());
    }
}
