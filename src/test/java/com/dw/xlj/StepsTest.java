/*
 * Walks the borrowing and account-setup steps under Robolectric against a fresh local Backend for
 * each test: choosing or adding a bank card, binding a card, the my-card screen, operator
 * verification in its two modes, and picking emergency contacts from a stub contacts provider.
 * Tests log in by writing the token and phone to SpUtils, start MainActivity or open a step's
 * intent directly, then tap views and wait through Screens while replies land. Each step is
 * checked through toasts, view text and visibility, the intent of the next step, and the backend's
 * account data. Screens.settle tears down every screen before the backend stops.
 */
package com.dw.xlj;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dw.xlj.backend.Backend;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.activity.ContainerMyActivity;
import com.dw.xlj.ui.activity.MainActivity;
import com.dw.xlj.ui.fragment.AddBankCardFragment;
import com.dw.xlj.ui.fragment.SelectBankFragment;
import com.dw.xlj.ui.fragment.info.AuthEmergencyContactActivity;
import com.dw.xlj.ui.fragment.info.BankCardFragment;
import com.dw.xlj.ui.fragment.info.BindBankCardFragment;
import com.dw.xlj.ui.fragment.info.OperatorFragment;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.vo.BankVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StepsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced for each test; a test that stops it early sets it to null, so stopBackend does not
     * stop it a second time.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        // Screens are destroyed before the backend is stopped.
        Screens.settle();
        if (backend != null) backend.stop();
    }

    private void login(String phone) {
        // Both values go into SpUtils before any screen starts, so the first requests run as this
        // account.
        SpUtils.putString("token", backend.login(phone, "abc12345"));
        SpUtils.putString("userPhone", phone);
    }

    private Backend.Account account(String id) {
        // Linear search by id; an unknown id fails the test with the id as its message.
        for (Backend.Account a : backend.data.accounts) if (a.id.equals(id)) return a;
        throw new AssertionError(id);
    }

    /** Main logged in as the account, its lend home loaded. */
    private MainActivity launchAs(String phone) {
        login(phone);
        MainActivity main = Screens.start(MainActivity.class, null);
        assertTrue(Screens.idleUntil(10000, () -> Screens.shown(main) != null));
        // The home tab has loaded once the limit shows something other than the -- placeholder, or
        // once the no-limit layout is shown instead.
        assertTrue(Screens.idleUntil(10000, () -> !"--".equals(text(main, R.id.tv_limit)) || main.findViewById(R.id.rl_no_limit).isShown()));
        return main;
    }

    /** Borrows on the home tab and opens the step that the app starts. */
    private <T extends Activity> T borrow(MainActivity main, Class<T> type, String pageName) {
        // Which step the borrow button opens depends on what the account still has to complete.
        Intent next = click(main.findViewById(R.id.tv_submit));
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // A null pageName skips the page check.
        if (pageName != null) assertEquals(pageName, next.getStringExtra("page_name"));
        return open(type, next);
    }

    private static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        // Depth-first in pre-order: the root comes first, then each child's subtree in child
        // order.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** Whether a text view under the view shows the text. */
    private static boolean shows(View root, String text) {
        // contentEquals compares with the CharSequence itself, so styled text matches too.
        for (TextView t : find(root, TextView.class)) if (text.contentEquals(t.getText())) return true;
        return false;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and returns the activity that the app starts next, or null. */
    private Intent click(View view) {
        // Emptied so that only activities started by this click are returned; null after 5 s if
        // none.
        shadowOf(app).clearNextStartedActivities();
        view.performClick();
        return Screens.nextStarted(5000);
    }

    private boolean toasted(String text) {
        // ShadowToast keeps every toast shown in the test, so an earlier toast with the same text
        // also counts.
        return Screens.idleUntil(5000, () -> ShadowToast.showedToast(text));
    }

    private static Fragment page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Screens.start(type, intent);
        // The condition is never true, so this always runs the full 300 ms.
        Screens.idleUntil(300, () -> false);
        return activity;
    }

    private static BankVo.BankListBean card(String bindNo, String cardNo, String bankName, String phone) {
        BankVo.BankListBean c = new BankVo.BankListBean();
        c.setBank_card_bind_no(bindNo);
        c.setCard_no(cardNo);
        c.setBank_name(bankName);
        c.setBank_phone(phone);
        return c;
    }

    /** The card picker as OneRepaymentFragment opens it (request 201). */
    private ContainerFullActivity openPicker() {
        // Two bound cards for the same phone; the intent carries the extras OneRepaymentFragment
        // sends, so the picker can be tested on its own.
        BankVo bankVo = new BankVo();
        List<BankVo.BankListBean> list = new ArrayList<>();
        list.add(card("B1", "6222020200001234567", "工商银行", "13800000001"));
        list.add(card("B9", "6217000000001111111", "建设银行", "13800000001"));
        bankVo.setList(list);
        Intent intent = new Intent(app, ContainerFullActivity.class).putExtra("page_name", "SelectBankFragment")
                .putExtra("bankbean", bankVo).putExtra("reqMoney", "2000.00").putExtra("repaymentId", "100001-1").putExtra("userId", "u1");
        return open(ContainerFullActivity.class, intent);
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rc_bank);
        // Rows appear only after a looper pass; if none shows within 2 s, the next line throws
        // NullPointerException.
        Screens.idleUntil(2000, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    @Test
    public void pickerMasksCardNumbersAndReturnsTheChosenBoundCard() {
        ContainerFullActivity picker = openPicker();
        assertTrue(page(picker) instanceof SelectBankFragment);
        // Masking keeps the first four and last four digits and replaces each digit between with a
        // star: 19 digits become 4 + 11 stars + 4.
        assertEquals("6222***********4567", rowText(picker, 0, R.id.tv_bank_no));
        assertEquals("工商银行", rowText(picker, 0, R.id.tv_bank_status));
        assertEquals("建设银行", rowText(picker, 1, R.id.tv_bank_status));
        // Rows that are not chosen hide the tick.
        assertEquals(View.GONE, row(picker, 1).findViewById(R.id.iv_select).getVisibility());

        picker.findViewById(R.id.btn_next).performClick();
        // Confirming with nothing chosen only shows a toast; the picker stays open.
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        row(picker, 1).performClick();
        // A looper pass lets the adapter rebind after the selection.
        Screens.idleUntil(300, () -> false);
        assertEquals(View.VISIBLE, row(picker, 1).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, row(picker, 0).findViewById(R.id.iv_select).getVisibility());
        picker.findViewById(R.id.btn_next).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // selestType 2 marks a bound card and comes with its bind number; the card added in the
        // next test comes back as 1.
        assertEquals("2", result.getStringExtra("selestType"));
        assertEquals("6217000000001111111", result.getStringExtra("bank_no"));
        assertEquals("13800000001", result.getStringExtra("user_phone"));
        assertEquals("B9", result.getStringExtra("bankCardBindNo"));
    }

    @Test
    public void cardAddedFromThePickerJoinsTheListChosen() {
        ContainerFullActivity picker = openPicker();
        // tv_right opens the add screen with bankType 1, the picker's path.
        Intent next = click(picker.findViewById(R.id.tv_right));
        assertEquals("AddBankCardFragment", next.getStringExtra("page_name"));
        assertEquals("1", next.getStringExtra("bankType"));
        ContainerFullActivity add = open(ContainerFullActivity.class, next);
        assertTrue(page(add) instanceof AddBankCardFragment);

        add.findViewById(R.id.iv_hint).performClick();
        assertEquals(add.getString(R.string.bind_bank_card_prompt), ShadowToast.getTextOfLatestToast());
        // Submit is enabled by a 16-digit card number but not a 15-digit one, and a 10-digit phone
        // disables it again.
        type(add, R.id.et_bank_card, "621700000000555");
        type(add, R.id.et_user_phone, "13900000009");
        assertFalse(add.findViewById(R.id.btn_submit).isEnabled());
        type(add, R.id.et_bank_card, "6217000000005555");
        assertTrue(add.findViewById(R.id.btn_submit).isEnabled());
        type(add, R.id.et_user_phone, "1390000000");
        assertFalse(add.findViewById(R.id.btn_submit).isEnabled());
        type(add, R.id.et_user_phone, "13900000009");
        add.findViewById(R.id.btn_submit).performClick();
        // The test hands no result back to the picker, so the new row reaches it through the app's
        // own path from the add screen.
        assertTrue(add.isFinishing());

        // 16 digits masked as 4 + 8 stars + 4.
        assertEquals("6217********5555", rowText(picker, 2, R.id.tv_bank_no));
        // The new card is chosen as soon as it is added.
        assertEquals(View.VISIBLE, row(picker, 2).findViewById(R.id.iv_select).getVisibility());
        picker.findViewById(R.id.btn_next).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("1", result.getStringExtra("selestType"));
        assertEquals("6217000000005555", result.getStringExtra("bank_no"));
        assertEquals("13900000009", result.getStringExtra("user_phone"));
    }

    @Test
    public void addCardForOneRepaymentReturnsNumberAndPhone() {
        // bankType 0 with the repayment extras makes the add screen return the card as a result
        // rather than add a row.
        Intent intent = new Intent(app, ContainerFullActivity.class).putExtra("page_name", "AddBankCardFragment")
                .putExtra("bankType", "0").putExtra("reqMoney", "2000.00").putExtra("repaymentId", "100001-1").putExtra("userId", "u1");
        ContainerFullActivity add = open(ContainerFullActivity.class, intent);
        type(add, R.id.et_bank_card, "6222020200009876543");
        type(add, R.id.et_user_phone, "13900000009");
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("6222020200009876543", shadowOf(add).getResultIntent().getStringExtra("bank_no"));
        assertEquals("13900000009", shadowOf(add).getResultIntent().getStringExtra("user_phone"));
    }

    @Test
    public void bindCardFindsTheBankChecksTheCodeAndHandsOnToTheOrder() {
        // This account has no card yet, so borrowing leads to the bind step.
        MainActivity main = launchAs("13800000004");
        ContainerFullActivity bind = borrow(main, ContainerFullActivity.class, "BindBankCardFragment");
        assertTrue(page(bind) instanceof BindBankCardFragment);
        // The holder's name is filled from the backend.
        assertTrue(Screens.idleUntil(5000, () -> "王五".equals(text(bind, R.id.tv_name))));

        // A card number whose bank is not supported is refused as soon as it is typed.
        type(bind, R.id.et_bank_card, "9999990000001234");
        assertTrue(toasted("暂不支持该银行卡"));
        // At 15 digits the bank is not looked up, and sending a code is refused with the
        // card-number toast.
        type(bind, R.id.et_bank_card, "622202020000555");
        type(bind, R.id.et_phone, "13900000004");
        bind.findViewById(R.id.send_code_text).performClick();
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(bind, R.id.tv_bank));
        type(bind, R.id.et_bank_card, "6222020200005555");
        // 16 digits with a known prefix resolve the bank's name.
        assertTrue(Screens.idleUntil(5000, () -> "工商银行".equals(text(bind, R.id.tv_bank))));
        // A 10-digit phone is refused before any code is sent.
        type(bind, R.id.et_phone, "1390000000");
        bind.findViewById(R.id.send_code_text).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_phone, "13900000004");
        bind.findViewById(R.id.send_code_text).performClick();
        assertTrue(toasted("验证码已发送"));
        // The countdown shows a number of seconds followed by s.
        assertTrue(Screens.idleUntil(3000, () -> text(bind, R.id.send_code_text).matches("\\d+s")));

        String code = backend.smsCode("13900000004");
        // The code typed differs from the real one: 111111 if that is 000000, otherwise 000000.
        type(bind, R.id.et_sms_code, code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.submit_text).performClick();
        assertTrue(toasted("短信验证码错误"));
        // A refused code binds nothing.
        assertTrue(account("u4").cards.isEmpty());

        shadowOf(app).clearNextStartedActivities();
        type(bind, R.id.et_sms_code, code);
        bind.findViewById(R.id.submit_text).performClick();
        assertTrue(toasted("绑定成功"));
        // Success closes the bind step and opens order submission; the backend stores the card
        // with its number, bank and phone.
        assertTrue(bind.isFinishing());
        Intent next = Screens.nextStarted(5000);
        assertEquals("SubmitOrderFragment", next.getStringExtra("page_name"));
        synchronized (backend) {
            assertEquals("6222020200005555", account("u4").cards.get(0).cardNo);
            assertEquals("工商银行", account("u4").cards.get(0).bankName);
            assertEquals("13900000004", account("u4").cards.get(0).phone);
        }
    }

    /** Mine -> my bank card, as the account. */
    private ContainerFullActivity myBankCard(String phone) {
        login(phone);
        MainActivity main = Screens.start(MainActivity.class, null);
        assertTrue(Screens.idleUntil(10000, () -> Screens.shown(main) != null));
        main.findViewById(R.id.rb_my).performClick();
        // Lets the switch to the Mine tab finish before the entry is clicked.
        Screens.idleUntil(300, () -> false);
        Intent next = click(main.findViewById(R.id.tv_my_bank));
        assertEquals("BankCardFragment", next.getStringExtra("page_name"));
        ContainerFullActivity cards = open(ContainerFullActivity.class, next);
        assertTrue(page(cards) instanceof BankCardFragment);
        return cards;
    }

    @Test
    public void myBankCardMasksTheCardRebindsAndGoesBackToPerfectInfo() {
        ContainerFullActivity cards = myBankCard("13800000003");
        // The 19-digit card is masked to 4 + 11 stars + 4 once it loads.
        assertTrue(Screens.idleUntil(5000, () -> "6217***********4321".equals(text(cards, R.id.tv_card_no))));
        assertEquals("建设银行", text(cards, R.id.tv_bank_name));

        // With no open order, rebinding opens the bind step and closes this screen.
        Intent bind = click(cards.findViewById(R.id.btn_reset));
        assertEquals(ContainerFullActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("BindBankCardFragment", bind.getStringExtra("page_name"));
        assertTrue(cards.isFinishing());

        // The back arrow leads to the perfect-info page on ContainerMyActivity.
        Intent back = click(cards.findViewById(R.id.tv_left));
        assertEquals(ContainerMyActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("PerfectInfoFragment", back.getStringExtra("page_name"));
    }

    @Test
    public void rebindWithAnOpenOrderIsRefused() {
        // This account has an open order.
        ContainerFullActivity cards = myBankCard("13800000001");
        assertTrue(Screens.idleUntil(5000, () -> "6222***********4567".equals(text(cards, R.id.tv_card_no))));
        // Rebinding then starts nothing and only shows a toast.
        assertNull(click(cards.findViewById(R.id.btn_reset)));
        assertEquals("您有未完成的订单，暂不能更换银行卡", ShadowToast.getTextOfLatestToast());
        assertFalse(cards.isFinishing());
    }

    private ContainerFullActivity operator(String type) {
        synchronized (backend) {
            // operateType selects the verification mode and is set before any screen starts.
            backend.data.config.operateType = type;
        }
        MainActivity main = launchAs("13800000006");
        ContainerFullActivity operator = borrow(main, ContainerFullActivity.class, "OperatorFragment");
        assertTrue(page(operator) instanceof OperatorFragment);
        // Reaching the step shows a prompt toast, and the phone field is prefilled from the
        // account.
        assertEquals("请完善运营商认证", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000006", text(operator, R.id.tv_phone));
        return operator;
    }

    @Test
    public void operatorJxlAsksForTheSmsCodeAndHandsOnToTheCardStep() {
        ContainerFullActivity operator = operator("AC_OPERATE_TYPE_JXL");
        // An empty service password is refused without a request.
        operator.findViewById(R.id.next_button).performClick();
        assertEquals("请输入服务密码", ShadowToast.getTextOfLatestToast());

        type(operator, R.id.et_pwd, "111111");
        TextView pwd = operator.findViewById(R.id.et_pwd);
        // Masking with TYPE_MASK_VARIATION keeps only the variation bits; the eye icon toggles
        // between the password and visible-password variations.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType() & InputType.TYPE_MASK_VARIATION);
        operator.findViewById(R.id.show_pwd_icon).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType() & InputType.TYPE_MASK_VARIATION);
        operator.findViewById(R.id.show_pwd_icon).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType() & InputType.TYPE_MASK_VARIATION);
        operator.findViewById(R.id.next_button).performClick();
        // A wrong service password keeps the SMS row hidden.
        assertTrue(toasted("服务密码错误"));
        assertEquals(View.GONE, operator.findViewById(R.id.ll_sms_code).getVisibility());

        // In JXL mode the right service password sends a code: the SMS row shows and the
        // query-password row stays hidden.
        type(operator, R.id.et_pwd, "246810");
        operator.findViewById(R.id.next_button).performClick();
        assertTrue(toasted("验证码已发送"));
        assertEquals(View.VISIBLE, operator.findViewById(R.id.ll_sms_code).getVisibility());
        assertEquals(View.GONE, operator.findViewById(R.id.ll_query_pwd).getVisibility());
        operator.findViewById(R.id.next_button).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = backend.smsCode("13800000006");
        // The code typed differs from the real one: 111111 if that is 000000, otherwise 000000.
        type(operator, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        operator.findViewById(R.id.next_button).performClick();
        assertTrue(toasted("短信验证码错误"));
        // A refused code leaves isOperator at 0.
        assertEquals(0, account("u6").isOperator);

        type(operator, R.id.et_code, code);
        // The right code sets isOperator to 1, closes the step and opens the success page, whose
        // button leads to the bind step with JumpType 1.
        Intent done = click(operator.findViewById(R.id.next_button));
        assertEquals("OperatorSuccessFragment", done.getStringExtra("page_name"));
        assertTrue(operator.isFinishing());
        assertEquals(1, account("u6").isOperator);
        ContainerFullActivity success = open(ContainerFullActivity.class, done);
        assertTrue(shows(success.getWindow().getDecorView(), "恭喜你！运营商认证已完成"));
        Intent card = click(success.findViewById(R.id.btn_next));
        assertTrue(success.isFinishing());
        assertEquals("BindBankCardFragment", card.getStringExtra("page_name"));
        assertEquals("1", card.getStringExtra("JumpType"));
    }

    @Test
    public void operatorQckjAsksForTheQueryPasswordAndReportsAFailedRequest() {
        ContainerFullActivity operator = operator("AC_OPERATE_TYPE_QCKJ");
        // In QCKJ mode the right service password asks for a query password instead of a code.
        type(operator, R.id.et_pwd, "246810");
        operator.findViewById(R.id.next_button).performClick();
        assertTrue(toasted("请输入查询密码"));
        assertEquals(View.VISIBLE, operator.findViewById(R.id.ll_query_pwd).getVisibility());
        assertEquals(View.GONE, operator.findViewById(R.id.ll_sms_code).getVisibility());
        operator.findViewById(R.id.next_button).performClick();
        assertEquals("请输入查询密码", ShadowToast.getTextOfLatestToast());
        type(operator, R.id.et_query_pwd, "2468");
        operator.findViewById(R.id.next_button).performClick();
        assertTrue(toasted("查询密码错误"));

        // The right query password is typed, then the backend is stopped so the submit cannot be
        // answered.
        type(operator, R.id.et_query_pwd, "1357");
        synchronized (backend) {
            backend.stop();
            backend = null;
        }
        ShadowToast.reset();
        shadowOf(app).clearNextStartedActivities();
        operator.findViewById(R.id.next_button).performClick();
        // Any toast counts; the step neither moves on within 300 ms nor closes.
        assertTrue(Screens.idleUntil(10000, () -> ShadowToast.getLatestToast() != null));
        assertNull(Screens.nextStarted(300));
        assertFalse(operator.isFinishing());
    }

    /** The device's contacts, as the contacts provider serves a picked phone row (its id last in the uri). */
    public static class Contacts extends ContentProvider {
        /**
         * Columns are id, display name and number. Row 1's number with its spaces removed equals
         * row 3's number, so picking both trips the same-number check.
         */
        static final String[][] ROWS = {{"1", "王父", "138 0013 0001"}, {"2", "李友", "+86 139-0013-0002"}, {"3", "王父单位", "13800130001"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the requested columns are filled: the number for Phone.NUMBER, the name for
            // DISPLAY_NAME and null for any other. A uri whose last segment matches no id gives an
            // empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : ROWS) {
                if (!row[0].equals(uri.getLastPathSegment())) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? row[2]
                            : projection[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? row[1] : null;
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * Nothing writes contacts, so the remaining operations do nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the row, which asks the contacts app for a phone, and answers with the contact of that id. */
    private void pickContact(Activity screen, int rowId, String id) {
        screen.findViewById(rowId).performClick();
        // The app asks for a phone with ACTION_PICK on the phone content uri; the answer is that
        // uri with the id appended, which Contacts.query matches on its last segment.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.intent.getData());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, id)));
    }

    /** Taps the row and chooses the picker's item at the index. */
    private void pickRelation(Activity screen, int rowId, int index) {
        screen.findViewById(rowId).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Sets the first NumberPicker to the index, then taps every text view that shows the
        // confirm label.
        find(picker.getWindow().getDecorView(), NumberPicker.class).get(0).setValue(index);
        for (TextView t : find(picker.getWindow().getDecorView(), TextView.class)) if ("确定".contentEquals(t.getText())) t.performClick();
    }

    @Test
    public void contactsArePickedCheckedSavedShownAgainAndHandOn() {
        synchronized (backend) {
            // Sets the operator mode for the operator step that this test hands on to.
            backend.data.config.operateType = "AC_OPERATE_TYPE_JXL";
        }
        // Registers the stub under the contacts authority so the app's queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MainActivity main = launchAs("13800000005");
        Intent next = click(main.findViewById(R.id.tv_submit));
        assertEquals(AuthEmergencyContactActivity.class.getName(), next.getComponent().getClassName());
        AuthEmergencyContactActivity contacts = open(AuthEmergencyContactActivity.class, next);

        // The contacts are read only with the permission.
        while (shadowOf(contacts).getNextStartedActivityForResult() != null) ;
        // The queue was drained above, so only this tap's starts remain: without the permission it
        // requests READ_CONTACTS and starts no pick.
        contacts.findViewById(R.id.contact_layout).performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(contacts).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(contacts).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(contacts).getNextStartedActivityForResult());
        // Granted directly, so later taps open the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);

        contacts.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        // Contacts 1 and 3 share a number once its spaces are removed.
        pickContact(contacts, R.id.contact_layout, "1");
        assertEquals("王父", text(contacts, R.id.tv_contact_name));
        pickContact(contacts, R.id.second_contact_layout, "3");
        assertEquals("王父单位", text(contacts, R.id.tv_contact_name1));
        contacts.findViewById(R.id.tv_right).performClick();
        // Relations are checked only after both contacts are set.
        assertEquals("请选择与本人关系", ShadowToast.getTextOfLatestToast());

        // Index 1 shows different labels in the two pickers, so the two relation lists differ.
        pickRelation(contacts, R.id.relation_layout, 1);
        assertEquals("配偶", text(contacts, R.id.tv_relation));
        pickRelation(contacts, R.id.second_relation_layout, 1);
        assertEquals("同事", text(contacts, R.id.tv_relation1));
        contacts.findViewById(R.id.tv_right).performClick();
        // The shared number is refused only on submit, after both relations are set.
        assertEquals("两个联系人不能是同一号码", ShadowToast.getTextOfLatestToast());

        // Contact 2 replaces contact 3, and submitting now goes through.
        pickContact(contacts, R.id.second_contact_layout, "2");
        assertEquals("李友", text(contacts, R.id.tv_contact_name1));
        Intent operator = click(contacts.findViewById(R.id.tv_right));
        assertTrue(contacts.isFinishing());
        assertEquals("OperatorFragment", operator.getStringExtra("page_name"));
        synchronized (backend) {
            // Saving sets both the emergency-contact flag and the phone flag on the account.
            assertEquals(1, account("u5").isEmergencyContact);
            assertEquals(1, account("u5").isPhone);
        }

        // Reopened with isEmergencyContact 1, the screen shows the saved names and relations
        // again.
        AuthEmergencyContactActivity again = open(AuthEmergencyContactActivity.class,
                new Intent(app, AuthEmergencyContactActivity.class).putExtra("isEmergencyContact", "1").putExtra("verifyStatus", "1"));
        assertTrue(Screens.idleUntil(5000, () -> "王父".equals(text(again, R.id.tv_contact_name))));
        assertEquals("配偶", text(again, R.id.tv_relation));
        assertEquals("李友", text(again, R.id.tv_contact_name1));
        assertEquals("同事", text(again, R.id.tv_relation1));
    }
}
