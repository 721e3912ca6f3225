/*
 * Robolectric tests for the sign-up, log-in and password-reset screens. Each test drives a screen
 * by typing text and clicking, then checks the toast shown and the user record the server stored.
 * signUp chains openRegister, type and clickForToast to register a new phone, using the SMS code
 * the server recorded for it. The log-in and reset tests start from that account. Each test makes
 * its own phone with newPhone, so records earlier tests left on the shared server do not clash,
 * and token and log-in state are read back through UserUntil.
 */
package com.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.AppTest;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUntil;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountsTest extends AppTest {
    /**
     * Application context of the test run, so UserUntil reads the same stored values the screens
     * wrote.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static String newPhone() {
        // Builds an 11-digit number from "15" and the last nine digits of nanoTime, zero-padded by
        // %09d. For example, nanoTime 123456789012 gives 15456789012.
        return String.format("15%09d", System.nanoTime() % 1000000000L);
    }

    /**
     * Casts to TextView, so this also fills EditText fields.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and waits for the toast that answers it (a form check or the server's reply). */
    private static String clickForToast(Activity a, int id) {
        return clickForToast(a.findViewById(id));
    }

    /**
     * Clicks the view with this id on `from`, then hands over to the base class's open to get the
     * started screen of type cls.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        return open(from, cls);
    }

    /**
     * Reaches the register screen the way a user does, through the register link of a freshly
     * set-up login screen.
     */
    private static ActivityRegister openRegister() {
        return open(Robolectric.buildActivity(ActivityLogin.class).setup().get(), R.id.tvRegister, ActivityRegister.class);
    }

    /**
     * The send-code click must come before lastSmsCode, because the server records a code for the
     * phone only after that request. The final waitFor makes callers read the token only after the
     * screen has finished.
     */
    private static ActivityRegister signUp(String phone, String pwd) {
        ActivityRegister reg = openRegister();
        type(reg, R.id.register_phone, phone);
        assertEquals("验证码已发送,请注意查收!", clickForToast(reg, R.id.register_sendcode));
        type(reg, R.id.register_code, server.lastSmsCode(phone));
        type(reg, R.id.register_pwd, pwd);
        type(reg, R.id.register_repeat_pwd, pwd);
        assertEquals("注册成功", clickForToast(reg, R.id.register_btn));
        waitFor(reg::isFinishing);
        return reg;
    }

    /**
     * hint is the toast expected after tapping log-in, so one helper covers both refused and
     * accepted passwords. The caller decides whether to wait for the screen to finish.
     */
    private static ActivityLogin logIn(String phone, String pwd, String hint) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, pwd);
        assertEquals(hint, clickForToast(login, R.id.btnLogin));
        return login;
    }

    @Test
    public void register() {
        String phone = newPhone();
        signUp(phone, "abc123");
        // The server keeps the password as typed, and the token saved on the device must equal the
        // one the server holds for that user.
        assertEquals("abc123", user(phone).getString("password"));
        assertEquals(user(phone).getString("token"), UserUntil.getToken(app));
        assertTrue(UserUntil.isLogin(app));
    }

    @Test
    public void registerFormChecks() {
        ActivityRegister reg = openRegister();
        String phone = newPhone();
        type(reg, R.id.register_phone, "1234");
        // A four-digit phone is refused by both the send-code and the register buttons.
        assertEquals("请输入正确的手机格式", clickForToast(reg, R.id.register_sendcode));
        assertEquals("请输入正确的手机格式", clickForToast(reg, R.id.register_btn));
        type(reg, R.id.register_phone, phone);
        type(reg, R.id.register_pwd, "abc123");
        type(reg, R.id.register_repeat_pwd, "abc123");
        // With a valid phone and matching passwords, the empty code is the first check that fails.
        assertEquals("验证码不能为空", clickForToast(reg, R.id.register_btn));
        type(reg, R.id.register_code, "000000");
        type(reg, R.id.register_pwd, "abc12");
        type(reg, R.id.register_repeat_pwd, "abc12");
        assertEquals("密码长度不能少于6位", clickForToast(reg, R.id.register_btn));
        type(reg, R.id.register_pwd, "abc123");
        type(reg, R.id.register_repeat_pwd, "abc124");
        // Counts toasts before the mismatch click, so the check after settle proves the click
        // raised exactly one toast and nothing later added another.
        int shown = ShadowToast.shownToastCount();
        assertEquals("两次密码不一致", clickForToast(reg, R.id.register_btn));
        settle();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        // None of the refused clicks reached the server: no code exists for the short phone, no
        // user exists for the valid one, and the screen stays open.
        assertNull(server.lastSmsCode("1234"));
        assertNull(user(phone));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void login() {
        String phone = newPhone();
        signUp(phone, "abc123");
        // Logs out after sign-up so the following log-in starts with no stored token.
        UserUntil.OutLogin(app);
        ActivityLogin wrong = logIn(phone, "abc999", "手机号或密码错误");
        assertFalse(wrong.isFinishing());
        // A refused log-in leaves the stored token empty.
        assertEquals("", UserUntil.getToken(app));
        ActivityLogin ok = logIn(phone, "abc123", "登录成功");
        waitFor(ok::isFinishing);
        assertEquals(user(phone).getString("token"), UserUntil.getToken(app));
        // The rid kept on the device is the server's user_id with the prefix u_.
        assertEquals("u_" + user(phone).getString("user_id"), UserUntil.getRid(app));
    }

    @Test
    public void forgetPasswordWithCode() {
        String phone = newPhone();
        signUp(phone, "abc123");
        UserUntil.OutLogin(app);
        // Opened from the login screen's forget link with no extras, which shows the code-based
        // reset view.
        ActivityForgetPassword forget = open(Robolectric.buildActivity(ActivityLogin.class).setup().get(), R.id.tvForget, ActivityForgetPassword.class);
        assertEquals(View.VISIBLE, forget.findViewById(R.id.forgetpwd_havecodeview).getVisibility());
        type(forget, R.id.forgetpwd_phone, phone);
        assertEquals("验证码已发送,请注意查收!", clickForToast(forget, R.id.forgetpwd_sendcode));
        type(forget, R.id.forgetpwd_code, server.lastSmsCode(phone));
        type(forget, R.id.forgetpwd_pwd, "new456");
        assertEquals("密码已重置，请重新登录", clickForToast(forget, R.id.btn));
        waitFor(forget::isFinishing);
        // The old password is now refused and the new one accepted, so the reset changed the
        // server record.
        logIn(phone, "abc123", "手机号或密码错误");
        assertEquals("", UserUntil.getToken(app));
        waitFor(logIn(phone, "new456", "登录成功")::isFinishing);
        assertEquals(user(phone).getString("token"), UserUntil.getToken(app));
    }

    @Test
    public void forgetPasswordContact() {
        // With the extra type set to "2", the screen shows contact details, and the code form is
        // GONE.
        ActivityForgetPassword forget = Robolectric.buildActivity(ActivityForgetPassword.class,
                new Intent(app, ActivityForgetPassword.class).putExtra("type", "2")).setup().get();
        TextView email = (TextView) forget.findViewById(R.id.email);
        // The email field fills only after the server's reply, so the test waits for non-empty
        // text before comparing.
        waitFor(() -> email.getText().length() > 0);
        // Expected values come from the server data's official object, under the keys companymail
        // and companphone as spelled there.
        JSONObject official = server.data().getJSONObject("official");
        assertEquals(official.getString("companymail"), email.getText().toString());
        assertEquals(official.getString("companphone"), ((TextView) forget.findViewById(R.id.phone)).getText().toString());
        assertEquals(View.GONE, forget.findViewById(R.id.forgetpwd_havecodeview).getVisibility());
    }

    @Test
    public void userAgreement() {
        ActivityUserAgreement agreement = open(openRegister(), R.id.register_agreement, ActivityUserAgreement.class);
        // Checks only that the agreement text contains one word, not the full text.
        assertTrue(((TextView) agreement.findViewById(R.id.tvContent)).getText().toString().contains("注册"));
    }
}
