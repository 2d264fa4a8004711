/*
 * Robolectric tests that drive the account screens from start to finish against a Backend started
 * before each test and stopped after it. They launch MainActivity, tap real views, and follow each
 * activity the app starts by starting it with the intent the app built. They check toasts, SpUtils
 * values, login state and the passwords stored on the backend. Screen changes are awaited with
 * Screens.idleUntil, not assumed. The queue of started activities is cleared before a tap whose
 * follow-up matters. Only one test subscribes to EventBus.
 */
package com.dw.xlj;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dw.xlj.app.App;
import com.dw.xlj.backend.Backend;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.interfaces.OnGetPayPwdOkEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.activity.MainActivity;
import com.dw.xlj.ui.fragment.MineFragment;
import com.dw.xlj.ui.fragment.NewHomeFragment;
import com.dw.xlj.ui.fragment.PwdSmsFragment;
import com.dw.xlj.ui.fragment.SetPayPwdFragment;
import com.dw.xlj.ui.fragment.SetPwdFragment;
import com.dw.xlj.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The phone checks route KNOWN to login and NEW to registration, and login() signs KNOWN in
     * with abc12345, so only KNOWN exists on the backend.
     */
    private static final String KNOWN = "13800000001", NEW = "13900000009";
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    /**
     * Set by the EventBus subscriber below; it only changes in the test that registers this
     * instance.
     */
    private boolean payPwdOk;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        Screens.settle();
        // Guarded because only the pay-password route test registers; the other tests never
        // subscribe.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (backend != null) backend.stop();
    }

    @Subscribe
    public void onGetPayPwdOkEvent(OnGetPayPwdOkEvent event) {
        payPwdOk = true;
    }

    private MainActivity launch() {
        MainActivity main = Screens.start(MainActivity.class, null);
        // Waits up to 10 s for Main to show a fragment, then empties the started-activity queue so
        // follow() only sees starts caused by later taps.
        assertTrue(Screens.idleUntil(10000, () -> Screens.shown(main) != null));
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** Signed in as the app leaves it after logging in: the phone and the token stored. */
    private void login(String phone) {
        SpUtils.putString("userPhone", phone);
        // The token comes from the backend for the seeded password, so the app starts signed in
        // without going through the login screens.
        SpUtils.putString("token", backend.login(phone, "abc12345"));
    }

    /** Starts the activity that the app asked for, as Android would. */
    private <T extends Activity> T follow(Class<T> cls, String pageName) {
        // Takes the next started intent, waiting up to 10 s; the class and the page_name extra fix
        // which hosted page it is before it is started with that same intent.
        Intent next = Screens.nextStarted(10000);
        assertNotNull("an activity was started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(pageName, next.getStringExtra("page_name"));
        return Screens.start(cls, next);
    }

    /** Main → the 我的 tab (logged out: the phone check opens) → the number entered, next tapped. */
    private ContainerActivity checkPhone(String phone) {
        MainActivity main = launch();
        main.findViewById(R.id.rb_my).performClick();
        ContainerActivity check = follow(ContainerActivity.class, "CheckPhoneFragment");
        type(check, R.id.et_phone, phone);
        check.findViewById(R.id.btn_next).performClick();
        return check;
    }

    /** Main → 我的 → 安全设置, signed in. */
    private ContainerActivity settings(MainActivity main) {
        main.findViewById(R.id.rb_my).performClick();
        // The tab switch is asynchronous, so the settings row is tapped only once MineFragment is
        // shown.
        assertTrue(Screens.idleUntil(500, () -> Screens.shown(main) instanceof MineFragment));
        main.findViewById(R.id.tv_settings).performClick();
        return follow(ContainerActivity.class, "SettingsFragment");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Fragment page(Activity a) {
        // The container activities host their page in R.id.container; this returns whatever
        // fragment is there now, so the result changes when a page replaces itself in place.
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void toastOnClick(Activity a, int id, String toast) {
        // Reset first so that a toast left from an earlier step cannot satisfy the wait.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        assertTrue(toast, Screens.idleUntil(10000, () -> ShadowToast.showedToast(toast)));
    }

    /** Taps get-code and reads the code that the server sent to the phone. */
    private String smsCode(Activity a, String phone) {
        a.findViewById(R.id.tv_get_code).performClick();
        // Polls the backend until the request has reached it, so the code is read from the server
        // and not from the UI.
        assertTrue(Screens.idleUntil(10000, () -> backend.smsCode(phone) != null));
        return backend.smsCode(phone);
    }

    private static String wrong(String code) {
        // Always differs from the real code: 000000, unless the real code is 000000, then 111111.
        return code.equals("000000") ? "111111" : "000000";
    }

    /** Six digits on the pay password keypad, then the page's wait before it reads them. */
    private static void keys(Activity a, String digits) {
        RecyclerView keys = a.findViewById(R.id.rv_keys);
        for (char c : digits.toCharArray()) {
            // Keypad adapter positions hold digits 1–9 at 0–8 and 0 at 10, so '3' taps position 2
            // and '0' taps 10; position 9 is never tapped.
            int position = c == '0' ? 10 : c - '1';
            keys.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // Looper time is simulated, so nothing else runs in between, and the page has read the six
        // digits before the next keys() call types.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static boolean payPwdAccepted(String payPwd) {
        // Asks the server directly with the current token; a code of "0" means the pay password
        // matched.
        return "0".equals(HttpManager.getApi().checkPayPwd(payPwd).blockingFirst().getCode());
    }

    @Test
    public void phoneCheckRefusesAShortNumberAndRoutesByRegistration() {
        ContainerActivity check = checkPhone("1380000");
        assertFalse(check.findViewById(R.id.btn_next).isEnabled());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.getString("userPhone"));

        type(check, R.id.et_phone, KNOWN);
        check.findViewById(R.id.btn_next).performClick();
        ContainerActivity login = follow(ContainerActivity.class, "LoginFragment");
        assertEquals(KNOWN, SpUtils.getString("userPhone"));
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(1, follow(ContainerActivity.class, "PwdSmsFragment").getIntent().getIntExtra("type", 0));
        assertTrue(login.isFinishing());

        // The check page is still open, so typing into it again runs a fresh check on the same
        // page.
        type(check, R.id.et_phone, NEW);
        check.findViewById(R.id.btn_next).performClick();
        follow(ContainerActivity.class, "RegisterFragment");
        assertEquals(NEW, SpUtils.getString("userPhone"));
        assertFalse(check.isFinishing());
    }

    @Test
    public void registerNeedsTheSmsCodeAndTheAgreementThenSignsIn() {
        ContainerActivity check = checkPhone(NEW);
        ContainerActivity register = follow(ContainerActivity.class, "RegisterFragment");
        String code = smsCode(register, NEW);
        TextView getCode = register.findViewById(R.id.tv_get_code);
        // After the send, the get-code label turns into a countdown ending in "s" and the button
        // stays disabled meanwhile.
        assertTrue(Screens.idleUntil(3000, () -> getCode.getText().toString().endsWith("s")));
        assertFalse(getCode.isEnabled());

        EditText pwd = register.findViewById(R.id.et_pwd);
        // The eye toggles between the shown and the hidden transformation; a second tap returns to
        // hidden.
        register.findViewById(R.id.iv_eye_pwd).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        register.findViewById(R.id.iv_eye_pwd).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(register, R.id.et_code, wrong(code));
        type(register, R.id.et_pwd, "pass1234");
        // The agreement is checked before the code: with the box unticked, the wrong code brings
        // the agreement toast and not the code toast.
        toastOnClick(register, R.id.btn_register, "请阅读并同意《用户注册协议》");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        toastOnClick(register, R.id.btn_register, "短信验证码错误");
        // A refused code leaves the user signed out.
        assertFalse(App.mApp.hasLogin());

        type(register, R.id.et_code, code);
        register.findViewById(R.id.btn_register).performClick();
        // Success closes both the register page and the phone check behind it.
        assertTrue(Screens.idleUntil(10000, () -> register.isFinishing() && check.isFinishing()));
        assertTrue(App.mApp.hasLogin());
        // A new account has no pay password, so the status reads "0", against "1" for KNOWN after
        // login.
        assertEquals("0", HttpManager.getApi().getPayPwdStatus().blockingFirst().getResult());
        // The password chosen at registration now signs in on the backend.
        assertNotNull(backend.login(NEW, "pass1234"));
    }

    @Test
    public void registerLinksToLoginAndLoginCloses() {
        checkPhone(NEW);
        ContainerActivity register = follow(ContainerActivity.class, "RegisterFragment");
        register.findViewById(R.id.tv_login).performClick();
        ContainerActivity login = follow(ContainerActivity.class, "LoginFragment");
        assertTrue(register.isFinishing());
        login.findViewById(R.id.iv_close).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusesAWrongPasswordThenSignsIn() {
        ContainerActivity check = checkPhone(KNOWN);
        ContainerActivity login = follow(ContainerActivity.class, "LoginFragment");
        assertEquals(KNOWN, text(login, R.id.tv_phone));

        type(login, R.id.et_pwd, "wrong123");
        // The wrong password is refused with a toast and leaves the user signed out.
        toastOnClick(login, R.id.tv_submit, "密码错误");
        assertFalse(App.mApp.hasLogin());

        type(login, R.id.et_pwd, "abc12345");
        login.findViewById(R.id.tv_submit).performClick();
        // A good login closes the login page and the phone check under it.
        assertTrue(Screens.idleUntil(10000, () -> login.isFinishing() && check.isFinishing()));
        assertEquals("1", HttpManager.getApi().getPayPwdStatus().blockingFirst().getResult());
    }

    @Test
    public void forgottenLoginPasswordIsResetAfterTheSmsCheck() {
        login(KNOWN);
        ContainerActivity settings = settings(launch());
        settings.findViewById(R.id.ll_login_pwd).performClick();
        ContainerActivity change = follow(ContainerActivity.class, "ChangePwdFragment");
        change.findViewById(R.id.v_forget_pwd).performClick();
        ContainerActivity sms = follow(ContainerActivity.class, "PwdSmsFragment");
        assertTrue(change.isFinishing());
        assertEquals(KNOWN, text(sms, R.id.tv_phone));

        String code = smsCode(sms, KNOWN);
        type(sms, R.id.et_code, wrong(code));
        toastOnClick(sms, R.id.btn_next, "短信验证码错误");
        // A wrong code keeps the SMS page in place.
        assertTrue(page(sms) instanceof PwdSmsFragment);
        type(sms, R.id.et_code, code);
        sms.findViewById(R.id.btn_next).performClick();
        // Waits for the fragment's view as well, because the next step types into its et_pwd.
        assertTrue(Screens.idleUntil(10000, () -> page(sms) instanceof SetPwdFragment && page(sms).getView() != null));

        type(sms, R.id.et_pwd, "newpass1");
        sms.findViewById(R.id.btn_next).performClick();
        ContainerFullActivity done = follow(ContainerFullActivity.class, "SetPwdSuccessFragment");
        // The SMS page closes when the success page opens.
        assertTrue(sms.isFinishing());
        assertFalse(App.mApp.hasLogin());
        // Settings closes shortly after, not in the same step, hence the wait.
        assertTrue(Screens.idleUntil(500, settings::isFinishing));
        assertEquals("找回登录密码成功", text(done, R.id.tv_title));
        done.findViewById(R.id.btn_next).performClick();
        ContainerActivity again = follow(ContainerActivity.class, "LoginFragment");

        type(again, R.id.et_pwd, "abc12345");
        // The old password is now refused and only the new one signs in.
        toastOnClick(again, R.id.tv_submit, "密码错误");
        type(again, R.id.et_pwd, "newpass1");
        again.findViewById(R.id.tv_submit).performClick();
        assertTrue(Screens.idleUntil(10000, again::isFinishing));
        assertTrue(App.mApp.hasLogin());
    }

    @Test
    public void forgottenPayPasswordRouteSetsANewOneAfterTheSmsCheck() {
        login(KNOWN);
        // Registered so that the OnGetPayPwdOkEvent posted on success sets payPwdOk; stopBackend
        // unregisters it.
        EventBus.getDefault().register(this);
        // as PayDialog's 忘记密码 opens it from OrderCancelFragment and DelayContractFragment
        Intent intent = new Intent(app, ContainerActivity.class)
                .putExtra("page_title", "找回交易密码")
                .putExtra("page_name", "PayPwdSmsFragment");
        // No screen is driven to reach this page; the intent carries only the title and page name.
        ContainerActivity sms = Screens.start(ContainerActivity.class, intent);
        type(sms, R.id.et_code, smsCode(sms, KNOWN));
        sms.findViewById(R.id.btn_next).performClick();
        // The SMS page replaces itself with the pay-password page after a good code; the test
        // waits for its view before reading the tip.
        assertTrue(Screens.idleUntil(10000, () -> page(sms) instanceof SetPayPwdFragment && page(sms).getView() != null));
        assertEquals("请设置6位交易密码", text(sms, R.id.tv_tip));

        // The first entry switches the tip to the confirm prompt, and a matching second entry
        // saves and closes the page.
        keys(sms, "135790");
        assertEquals("请再次输入6位交易密码", text(sms, R.id.tv_tip));
        keys(sms, "135790");
        assertTrue(Screens.idleUntil(10000, sms::isFinishing));
        assertTrue(payPwdOk);
        assertTrue(payPwdAccepted("135790"));
        // Only the new password is accepted; 123456, which the change test accepts as KNOWN's
        // current pay password, is refused now.
        assertFalse(payPwdAccepted("123456"));
    }

    @Test
    public void changeLoginPasswordRefusesAWrongOldOneThenAsksForLoginAgain() {
        login(KNOWN);
        ContainerActivity settings = settings(launch());
        settings.findViewById(R.id.ll_login_pwd).performClick();
        ContainerActivity change = follow(ContainerActivity.class, "ChangePwdFragment");
        type(change, R.id.et_old_pwd, "wrong123");
        type(change, R.id.et_new_pwd, "newpass1");
        // Both fields are filled, so the button is enabled and the refusal comes from the server.
        assertTrue(change.findViewById(R.id.btn_next).isEnabled());
        toastOnClick(change, R.id.btn_next, "原密码错误");

        type(change, R.id.et_old_pwd, "abc12345");
        change.findViewById(R.id.btn_next).performClick();
        ContainerActivity login = follow(ContainerActivity.class, "LoginFragment");
        assertTrue(change.isFinishing());
        // backend.login returns null for the old password, so the change was stored before the app
        // asked for login again.
        assertNull(backend.login(KNOWN, "abc12345"));
        type(login, R.id.et_pwd, "newpass1");
        login.findViewById(R.id.tv_submit).performClick();
        assertTrue(Screens.idleUntil(10000, login::isFinishing));
        // After signing in with the new password, the pay password status is unchanged at "1".
        assertEquals("1", HttpManager.getApi().getPayPwdStatus().blockingFirst().getResult());
    }

    @Test
    public void payPasswordIsSetWithTwoMatchingEntries() {
        // This account has no pay password, so settings shows the set label and not the change
        // label.
        login("13800000002");
        ContainerActivity settings = settings(launch());
        // Waits until settings has loaded the pay-password status before tapping its row.
        assertTrue(Screens.idleUntil(10000, () -> "设置".equals(text(settings, R.id.tv_pay))));
        settings.findViewById(R.id.ll_pay_pwd).performClick();
        ContainerActivity set = follow(ContainerActivity.class, "SetPayPwdFragment");
        assertEquals("请设置6位交易密码", text(set, R.id.tv_tip));
        // The keypad's container is the parent of the keys list: closing hides it after a
        // one-second idle, and tapping the password row shows it again.
        View keyboard = (View) set.findViewById(R.id.rv_keys).getParent();
        set.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, keyboard.getVisibility());
        set.findViewById(R.id.ll_pwd).performClick();
        assertEquals(View.VISIBLE, keyboard.getVisibility());

        keys(set, "111111");
        // Reset between the entries so that the mismatch toast checked below comes from the second
        // entry.
        ShadowToast.reset();
        keys(set, "222222");
        assertEquals("两次输入密码不一致，请重新设置", ShadowToast.getTextOfLatestToast());
        // A mismatch starts over at the first-entry prompt.
        assertEquals("请设置6位交易密码", text(set, R.id.tv_tip));

        // Swaps in a token the server rejects, so the save fails with the login toast and the page
        // starts over; the real token is put back for the last, successful attempt.
        String token = SpUtils.getString("token");
        SpUtils.putString("token", "expired");
        keys(set, "135790");
        keys(set, "135790");
        assertTrue(Screens.idleUntil(10000, () -> ShadowToast.showedToast("请先登录")));
        assertEquals("a refused set starts again", "请设置6位交易密码", text(set, R.id.tv_tip));
        SpUtils.putString("token", token);

        keys(set, "135790");
        keys(set, "135790");
        assertTrue(Screens.idleUntil(10000, set::isFinishing));
        assertTrue(payPwdAccepted("135790"));
    }

    @Test
    public void payPasswordChangeChecksTheOldOneFirst() {
        login(KNOWN);
        ContainerActivity settings = settings(launch());
        // KNOWN has a pay password, so the page first asks for the current one.
        assertTrue(Screens.idleUntil(10000, () -> "修改".equals(text(settings, R.id.tv_pay))));
        settings.findViewById(R.id.ll_pay_pwd).performClick();
        ContainerActivity change = follow(ContainerActivity.class, "SetPayPwdFragment");
        assertEquals("请输入当前交易密码", text(change, R.id.tv_tip));

        ShadowToast.reset();
        keys(change, "000000");
        // A wrong current password brings a toast and keeps the page asking; 123456 passes and
        // moves on to the new-password prompt.
        assertTrue(Screens.idleUntil(10000, () -> ShadowToast.showedToast("当前交易密码不正确，请重新输入")));
        keys(change, "123456");
        assertTrue(Screens.idleUntil(10000, () -> "请设置新的6位交易密码".equals(text(change, R.id.tv_tip))));
        keys(change, "654321");
        keys(change, "654321");
        assertTrue(Screens.idleUntil(10000, change::isFinishing));
        assertTrue(payPwdAccepted("654321"));
    }

    @Test
    public void logoutClearsTheTokenReturnsHomeAndTabsAskForLoginAgain() {
        login(KNOWN);
        MainActivity main = launch();
        ContainerActivity settings = settings(main);
        settings.findViewById(R.id.btn_logout).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(App.mApp.hasLogin());
        assertTrue(Screens.idleUntil(500, () -> Screens.shown(main) instanceof NewHomeFragment));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());

        // Clears the starts so far so that follow() sees the order tab's launch.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.rb_order).performClick();
        follow(ContainerActivity.class, "CheckPhoneFragment");
    }
}
