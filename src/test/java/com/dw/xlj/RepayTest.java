/*
 * Drives the repayment screens end to end under Robolectric against a fresh local Backend: the
 * repay tab on MainActivity, the settle screen its button opens, the PayDialog keypad, the pay web
 * page and the card-based one-repayment page. Each test adjusts the backend's first order under
 * its lock, logs in by storing the token in SpUtils, then taps views and waits through
 * Screens.idleUntil while replies land on the main looper. The test subscribes to EventBus and
 * records tab, repayment and pay-success events in events, so assertions can check what the app
 * posted and in what order. Screens.settle closes every screen before the backend stops.
 */
package com.dw.xlj;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dw.xlj.backend.Backend;
import com.dw.xlj.even.ChangeTabMainEvent;
import com.dw.xlj.even.RepaymentEvent;
import com.dw.xlj.interfaces.OnLoginedEvent;
import com.dw.xlj.interfaces.OnPaySuccessEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.activity.MainActivity;
import com.dw.xlj.ui.fragment.OneRepaymentFragment;
import com.dw.xlj.ui.fragment.PwdSmsFragment;
import com.dw.xlj.ui.fragment.SuccessFragment;
import com.dw.xlj.ui.fragment.info.RepayFragment;
import com.dw.xlj.ui.fragment.order.OrderCancelFragment;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.vo.BankVo;
import com.dw.xlj.widgets.PayDialog;
import com.dw.xlj.widgets.ProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepayTest {
    /**
     * PAY_PWD is the pay password that lets both pay paths go through; any other six digits are
     * refused.
     */
    private static final String PHONE = "13800000001", PAY_PWD = "123456";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    /**
     * Replaced for every test; a test may stop it early and set it to null, which stopBackend
     * allows for.
     */
    private Backend backend;
    private MainActivity main;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // Each test instance registers itself and unregisters in stopBackend, so one test's events
        // never reach another's list.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopBackend() {
        // Screens go first, so late replies land and every activity is destroyed while this test
        // is still registered and the backend is still running.
        Screens.settle();
        EventBus.getDefault().unregister(this);
        // Null when the test stopped the backend itself, as
        // failedPasswordCheckClearsTheDialogForAnotherTry does.
        if (backend != null) backend.stop();
    }

    @Subscribe
    public void onEvent(ChangeTabMainEvent e) {
        events.add(e);
    }

    @Subscribe
    public void onEvent(RepaymentEvent e) {
        events.add(e);
    }

    @Subscribe
    public void onEvent(OnPaySuccessEvent e) {
        events.add(e);
    }

    private Backend.Order order() {
        // Every test here works on this single order; callers hold the backend's lock when they
        // read or write it.
        return backend.data.orders.get(0);
    }

    private void setStatus(int status) {
        // Written under the backend's monitor, the lock the tests take for every read and write of
        // its data. Status 10 makes the tab offer repayment; 5 is what a paid order ends with, and
        // the tab then shows no order.
        synchronized (backend) {
            order().status = status;
        }
    }

    private void launch() {
        // The token is stored before MainActivity starts, so its first requests already run as the
        // logged-in account.
        SpUtils.putString("token", backend.login(PHONE, "abc12345"));
        main = Screens.start(MainActivity.class, null);
        // Ready once any fragment is visible in the container; up to 10 s of real time.
        assertTrue(Screens.idleUntil(10000, () -> Screens.shown(main) != null));
    }

    private RepayFragment repayTab(MainActivity main) {
        // Selecting the order radio button swaps the container to RepayFragment, which then loads
        // the first order.
        main.findViewById(R.id.rb_order).performClick();
        // The bank line is filled only once the order's reply is bound, so its prefix shows the
        // data has arrived, not merely that the layout is on screen.
        assertTrue(Screens.idleUntil(10000, () -> Screens.shown(main) instanceof RepayFragment
                && main.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE && text(main, R.id.tv_bank).startsWith("到账银行")));
        return (RepayFragment) Screens.shown(main);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Intent clickForNext(Activity a, int id) {
        // Emptied first so the intent returned is one this click started, not one left over from
        // an earlier step.
        shadowOf(app).clearNextStartedActivities();
        a.findViewById(id).performClick();
        Intent next = Screens.nextStarted(5000);
        assertNotNull(next);
        return next;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Screens.start(cls, intent);
        // The condition is never true, so this always runs the looper for the full 300 ms and lets
        // the new screen's first work finish.
        Screens.idleUntil(300, () -> false);
        return a;
    }

    private static Fragment page(Activity a) {
        // Throws ClassCastException for any activity that is not a ContainerFullActivity.
        return ((ContainerFullActivity) a).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The settle screen, reached from the repay tab's button for an order due now (status 10). */
    private ContainerFullActivity settleFromTab() {
        // Set before launch so the tab's first load already shows the order as due.
        setStatus(10);
        launch();
        repayTab(main);
        Intent next = clickForNext(main, R.id.btn_next);
        ContainerFullActivity settle = open(ContainerFullActivity.class, next);
        assertTrue(page(settle) instanceof OrderCancelFragment);
        // The total is filled in after the screen is created; waiting until it is non-empty marks
        // the screen as ready.
        assertTrue(Screens.idleUntil(10000, () -> !text(settle, R.id.tv_total_money).isEmpty()));
        return settle;
    }

    private PayDialog payDialog(ContainerFullActivity a) {
        a.findViewById(R.id.btn_next).performClick();
        // The keypad is a DialogFragment added under the tag keyboard_dialog; the wait lets its
        // transaction commit.
        assertTrue(Screens.idleUntil(2000, () -> a.getSupportFragmentManager().findFragmentByTag("keyboard_dialog") != null));
        return (PayDialog) a.getSupportFragmentManager().findFragmentByTag("keyboard_dialog");
    }

    /** Taps the digits on the dialog's keypad (1-9 at positions 0-8, 0 at 10), as a user would. */
    private static void type(PayDialog dialog, String digits) {
        RecyclerView keys = dialog.getView().findViewById(R.id.rv_keys);
        for (char c : digits.toCharArray()) {
            // Maps a digit to its keypad cell: '1' to '9' become 0 to 8 by subtracting '1' (e.g.
            // '5' - '1' = 4) and '0' becomes 10, so cell 9 is never tapped. A non-digit gives a
            // position with no holder, and the next line throws NullPointerException.
            int position = c == '0' ? 10 : c - '1';
            keys.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // Advances the main looper 300 ms so the updates the taps posted run before the caller
        // counts dots.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * One visible dot per digit entered, out of six; 0 means the entry was cleared.
     */
    private static int dots(PayDialog dialog) {
        int n = 0;
        for (int id : new int[]{R.id.pwd_key_1, R.id.pwd_key_2, R.id.pwd_key_3, R.id.pwd_key_4, R.id.pwd_key_5, R.id.pwd_key_6}) {
            if (dialog.getView().findViewById(id).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    private static boolean toast(String text) {
        // ShadowToast keeps every toast shown in the test, so an earlier toast with the same text
        // also counts.
        return Screens.idleUntil(10000, () -> ShadowToast.showedToast(text));
    }

    private static void refresh(View swipe) throws Exception {
        // SwipeRefreshLayout calls its listener only after a real drag, so the private mListener
        // is read by reflection and called directly. The view passed must be the
        // SwipeRefreshLayout itself, or Field.get throws IllegalArgumentException.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void repayTabShowsTheFirstOrderAndItsHistoryAndOpensTheOperateDialog() {
        // One step added on top of the order's own history; the list then holds 3 rows, so the
        // backend starts with two.
        Backend.Step shipped = new Backend.Step();
        shipped.text = "设备已发货";
        shipped.time = System.currentTimeMillis();
        synchronized (backend) {
            order().history.add(shipped);
        }
        launch();
        repayTab(main);
        assertEquals("iPhone X 64G", text(main, R.id.tv_phone_value));
        assertEquals("2000.00", text(main, R.id.tv_pay_value));
        assertEquals("服务费和咨询费：400.00", text(main, R.id.tv_bond));
        assertEquals("到账银行：工商银行（4567）", text(main, R.id.tv_bank));
        assertEquals("租赁中", text(main, R.id.tv_status));
        assertEquals("操作订单", text(main, R.id.btn_next));
        RecyclerView history = main.findViewById(R.id.rv);
        // Lets the RecyclerView lay out its rows after the history arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, history.getAdapter().getItemCount());
        assertEquals("订单已提交，等待审核", ((TextView) history.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The first row's holder bound again for the middle row, as on a scroll: both axis lines show.
        RecyclerView.ViewHolder first = history.findViewHolderForAdapterPosition(0);
        history.getAdapter().onBindViewHolder(first, 1);
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.v_axis_header).getVisibility());
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.v_axis_footer).getVisibility());

        // On an order being rented the button opens an operate dialog rather than a new screen.
        main.findViewById(R.id.btn_next).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(app).clearNextStartedActivities();
        // This option hands the order's repayment data to the settle screen as intent extras, the
        // same data settleFromTab relies on.
        dialog.findViewById(R.id.btn_no_sell).performClick();
        Intent next = Screens.nextStarted(2000);
        assertEquals(ContainerFullActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OrderCancelFragment", next.getStringExtra("page_name"));
        assertEquals("工商银行（4567）", next.getStringExtra("bankDes"));
        assertEquals("100001-1", next.getStringExtra("repaymentId"));
        assertEquals("2000.00", next.getStringExtra("payableAmount"));
    }

    @Test
    public void repayTabReloadsOnPullAndLoginAndOpensSettleForAnOrderDue() throws Exception {
        launch();
        RepayFragment repay = repayTab(main);
        // Changed after the tab has already shown the order, so only the pull-to-refresh below can
        // bring in the due state.
        setStatus(10);
        refresh(repay.getView());
        assertTrue(Screens.idleUntil(10000, () -> "立即还款".equals(text(main, R.id.btn_next))));
        assertEquals("待还款", text(main, R.id.tv_status));
        synchronized (backend) {
            // A different device on the same order; only a reload can show its name.
            order().deviceId = 2;
        }
        // Posted as a completed login would be; the tab answers by loading the order again.
        EventBus.getDefault().post(new OnLoginedEvent());
        assertTrue(Screens.idleUntil(10000, () -> "华为 P20 128G".equals(text(main, R.id.tv_phone_value))));

        Intent next = clickForNext(main, R.id.btn_next);
        assertEquals("OrderCancelFragment", next.getStringExtra("page_name"));
        assertEquals("100001", next.getStringExtra("orderId"));
        assertEquals("u1", next.getStringExtra("userId"));
        // The same status 1 that the bank path hands to OneRepaymentFragment; the renewal test
        // opens that page with 2.
        assertEquals("1", next.getStringExtra("status"));
        assertEquals("2000.00", next.getStringExtra("payableAmount"));
        assertEquals("100001-1", next.getStringExtra("repaymentId"));
        assertEquals("工商银行（4567）", next.getStringExtra("bankDes"));
    }

    @Test
    public void repayTabWithNoOrderShowsTheEmptyText() {
        // Status 5, the value a paid order ends with, leaves the tab with no order to show.
        setStatus(5);
        launch();
        // Clicked directly rather than through repayTab, whose wait needs a bank line that an
        // empty tab never fills.
        main.findViewById(R.id.rb_order).performClick();
        assertTrue(Screens.idleUntil(10000, () -> main.findViewById(R.id.empty_iv).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, main.findViewById(R.id.btn_next).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv).getVisibility());
        // The detail fields keep their placeholders when no order is shown.
        assertEquals("---", text(main, R.id.tv_phone_value));
        assertEquals("---", text(main, R.id.tv_status));
    }

    @Test
    public void settleShowsTheAmountsAndPaysFastWithThePayPassword() {
        ContainerFullActivity settle = settleFromTab();
        assertEquals("2000.00", text(settle, R.id.tv_total_money));
        assertEquals("工商银行（4567）", text(settle, R.id.tv_bankDes));
        assertEquals("本次需还款2000.00元，请选择还款方式", text(settle, R.id.repay_tip));

        // The help icon shows the supported banks in a dialog built from the bank_list string.
        settle.findViewById(R.id.img_wenhao).performClick();
        assertEquals(settle.getString(R.string.bank_list),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Choosing a method swaps the drawables: the chosen button gets the on shape and the other
        // gets the off shape. Fast repay is chosen last, so the password below pays that way.
        settle.findViewById(R.id.layout_bank_repay).performClick();
        assertEquals(R.drawable.shape_repay_btn_on, shadowOf(settle.findViewById(R.id.btn_bank_repay).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_repay_btn_off, shadowOf(settle.findViewById(R.id.btn_fast_repay).getBackground()).getCreatedFromResId());
        settle.findViewById(R.id.layout_fast_repay).performClick();
        assertEquals(R.drawable.shape_repay_btn_on, shadowOf(settle.findViewById(R.id.btn_fast_repay).getBackground()).getCreatedFromResId());

        shadowOf(app).clearNextStartedActivities();
        // On the fast path the right password pays at once: settle finishes and the success page
        // opens.
        type(payDialog(settle), PAY_PWD);
        Intent next = Screens.nextStarted(10000);
        assertEquals("FragmentRepaySuccess", next.getStringExtra("page_name"));
        assertTrue(settle.isFinishing());
        // The backend records the whole repayment: order status 5 and the first repayment paid.
        synchronized (backend) {
            assertEquals(5, order().status);
            assertEquals("paid", order().repayments.get(0).state);
        }
        ContainerFullActivity success = open(ContainerFullActivity.class, next);
        assertTrue(page(success) instanceof SuccessFragment);
        assertEquals("一键还款", text(success, R.id.tv_title));
        // The success message is the second child of the page's root view, so a change to that
        // layout breaks this lookup.
        assertEquals("恭喜你！交易成功", ((TextView) ((ViewGroup) page(success).getView()).getChildAt(1)).getText().toString());
        // The success page's button only closes it.
        success.findViewById(R.id.btn_next).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void payDialogShowsDotsRefusesAWrongPasswordClosesAndOpensForgotPassword() {
        ContainerFullActivity settle = settleFromTab();
        PayDialog dialog = payDialog(settle);
        assertEquals(0, dots(dialog));
        type(dialog, "12");
        assertEquals(2, dots(dialog));
        // Completes six digits, 123450, which are refused: the dots are cleared but the dialog
        // stays added for another try.
        type(dialog, "3450");
        assertTrue(toast("交易密码错误"));
        assertEquals(0, dots(dialog));
        assertTrue(dialog.isAdded());
        // Three dots after three digits show that the entry restarted from empty.
        type(dialog, "789");
        assertEquals(3, dots(dialog));
        // The close icon removes the fragment; a new dialog is opened below for the
        // forgot-password link.
        dialog.getView().findViewById(R.id.iv_dismiss).performClick();
        assertTrue(Screens.idleUntil(2000, () -> settle.getSupportFragmentManager().findFragmentByTag("keyboard_dialog") == null));

        PayDialog again = payDialog(settle);
        shadowOf(app).clearNextStartedActivities();
        // Forgot password leads to ContainerActivity, not ContainerFullActivity, and its page name
        // maps to PwdSmsFragment.
        again.getView().findViewById(R.id.tv_forgot_pwd).performClick();
        Intent next = Screens.nextStarted(2000);
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PayPwdSmsFragment", next.getStringExtra("page_name"));
        ContainerActivity forgot = open(ContainerActivity.class, next);
        assertTrue(forgot.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PwdSmsFragment);
    }

    @Test
    public void payWebLoadsWithTheTokenAndClosesOnTheResultPages() {
        // Settle is opened first because a successful payment on the web page must close it too.
        ContainerFullActivity settle = settleFromTab();
        Intent intent = new Intent(app, ContainerFullActivity.class)
                .putExtra("page_name", "PayWebFragment").putExtra("url", "http://127.0.0.1:18080/pay?orderId=100001");
        ContainerFullActivity web = open(ContainerFullActivity.class, intent);
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:18080/pay?orderId=100001", shadowOf(view).getLastLoadedUrl());
        // The page loads with the stored login token as an extra HTTP header named token.
        assertEquals(SpUtils.getString("token"), shadowOf(view).getLastAdditionalHttpHeaders().get("token"));
        // Any URL off the result paths returns false, so the WebView loads it.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1:18080/pay/next"));

        // The success path is intercepted: the web screen finishes, OnPaySuccessEvent is posted,
        // and settle then finishes as well.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1:18080/fuiou/suc?id=1"));
        assertTrue(web.isFinishing());
        assertTrue(events.get(events.size() - 1) instanceof OnPaySuccessEvent);
        assertTrue(Screens.idleUntil(1000, settle::isFinishing));

        ContainerFullActivity failed = open(ContainerFullActivity.class, intent);
        // Cleared after the second screen opens, so only events from the fail handling would be
        // counted.
        events.clear();
        WebView failView = failed.findViewById(R.id.web_view);
        assertTrue(shadowOf(failView).getWebViewClient().shouldOverrideUrlLoading(failView, "http://127.0.0.1:18080/fuiou/fail"));
        assertTrue(failed.isFinishing());
        // A failed payment closes the page and posts nothing.
        assertTrue(events.isEmpty());
    }

    private static void cardsLoaded(ContainerFullActivity a) {
        // Ready when the pay page is in the container and its refresh spinner has stopped, which
        // happens once the cards request has answered.
        assertTrue(Screens.idleUntil(10000, () -> page(a) instanceof OneRepaymentFragment
                && !((SwipeRefreshLayout) a.findViewById(R.id.refresh)).isRefreshing()));
    }

    private void addCard(String bindNo, String cardNo, String bank) {
        // Added to the first account; callers run this before any screen asks for the cards.
        Backend.Card c = new Backend.Card();
        c.bindNo = bindNo;
        c.cardNo = cardNo;
        c.bankName = bank;
        c.phone = PHONE;
        synchronized (backend) {
            backend.data.accounts.get(0).cards.add(c);
        }
    }

    @Test
    public void bankPayChoosesACardSendsACodeAndRepaysBackToTheRepayTab() throws Exception {
        // A second card, so the account holds two and the picker below lists both.
        addCard("B9", "6217000000001111111", "建设银行");
        ContainerFullActivity settle = settleFromTab();
        // With bank repay chosen, the right password leads to OneRepaymentFragment instead of
        // paying at once.
        settle.findViewById(R.id.layout_bank_repay).performClick();
        shadowOf(app).clearNextStartedActivities();
        type(payDialog(settle), PAY_PWD);
        Intent next = Screens.nextStarted(10000);
        assertEquals("OneRepaymentFragment", next.getStringExtra("page_name"));
        assertEquals("1", next.getStringExtra("status"));
        assertEquals("2000.00", next.getStringExtra("payableAmount"));
        assertEquals("u1", next.getStringExtra("userId"));
        assertEquals("100001-1", next.getStringExtra("repaymentId"));

        ContainerFullActivity pay = open(ContainerFullActivity.class, next);
        cardsLoaded(pay);
        assertEquals("2000.00元", text(pay, R.id.tv_repayment_amount));
        // The page shows the card that was just added, not the account's original card.
        assertEquals("6217000000001111111", text(pay, R.id.tv_pay_number));

        shadowOf(app).clearNextStartedActivities();
        pay.findViewById(R.id.tv_pay_number).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(pay).getNextStartedActivityForResult();
        // The support library's FragmentActivity packs the requesting fragment's index into the
        // top 16 bits of the request code, so only the low 16 bits hold the fragment's 201.
        assertEquals(201, pick.requestCode & 0xffff);
        assertEquals("SelectBankFragment", pick.intent.getStringExtra("page_name"));
        assertEquals(2, ((BankVo) pick.intent.getParcelableExtra("bankbean")).getList().size());
        assertEquals("2000.00", pick.intent.getStringExtra("reqMoney"));
        assertEquals("100001-1", pick.intent.getStringExtra("repaymentId"));
        assertEquals("u1", pick.intent.getStringExtra("userId"));
        // Answered as SelectBankFragment would answer for the bound card B1: selestType 2 with the
        // card's number, phone and bind number.
        shadowOf(pay).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("selestType", "2")
                .putExtra("bank_no", "6222020200001234567").putExtra("user_phone", PHONE).putExtra("bankCardBindNo", "B1"));
        assertEquals("6222020200001234567", text(pay, R.id.tv_pay_number));

        ((TextView) pay.findViewById(R.id.et_verification_code)).setText("123456");
        // With a code typed and the agreement ticked, submit is enabled, but the page still
        // refuses until a code has been sent.
        pay.findViewById(R.id.ck_pay_agreement).performClick();
        assertTrue(pay.findViewById(R.id.btn_submit).isEnabled());
        pay.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先发送短信验证码", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.tv_verification).performClick();
        assertTrue(toast("验证码已发送"));
        // Sending starts a 60-second countdown on the button; 61 s of looper time brings its label
        // back.
        assertEquals("60秒", text(pay, R.id.tv_verification));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(pay, R.id.tv_verification));

        // The code really sent; the next line types one that surely differs from it: 111111 if it
        // is 000000, otherwise 000000.
        String code = backend.smsCode(PHONE);
        ((TextView) pay.findViewById(R.id.et_verification_code)).setText(code.equals("000000") ? "111111" : "000000");
        // Tapped twice before the first answer: both loading dialogs close.
        pay.findViewById(R.id.btn_submit).performClick();
        pay.findViewById(R.id.btn_submit).performClick();
        // One error toast for the wrong code; the loop below then checks that no ProgressDialog is
        // still showing.
        assertTrue(toast("验证码错误"));
        assertTrue(Screens.idleUntil(10000, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return false;
            return true;
        }));

        // Main is moved to the home tab first, so seeing RepayFragment afterwards proves the
        // success handling switched the tab back.
        main.findViewById(R.id.rb_home).performClick();
        events.clear();
        shadowOf(app).clearNextStartedActivities();
        ((TextView) pay.findViewById(R.id.et_verification_code)).setText(code);
        pay.findViewById(R.id.btn_submit).performClick();
        assertTrue(toast("还款成功"));
        // Success starts MainActivity again rather than only finishing the pay screens.
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(2000).getComponent().getClassName());
        // The one Main comes back to the front over the pay screens, where the tab event went.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0).launchMode);
        // events was cleared just before submit, so these are the first two events posted after
        // it: the tab change, then the repayment refresh.
        assertEquals(2, ((ChangeTabMainEvent) events.get(0)).getType());
        assertEquals(1, ((RepaymentEvent) events.get(1)).getType());
        assertTrue(Screens.shown(main) instanceof RepayFragment);
        synchronized (backend) {
            assertEquals(5, order().status);
            assertEquals("paid", order().repayments.get(0).state);
            // The last history step names the bank and last four digits of the card the payment
            // used.
            assertTrue(order().history.get(order().history.size() - 1).text.contains("工商银行（4567）"));
        }
    }

    @Test
    public void renewalWithNoCardAddsOneForAResultAndRenewsTheRow() {
        synchronized (backend) {
            // With no cards, sending a code is refused and the card row opens the add screen
            // instead of the picker.
            backend.data.accounts.get(0).cards.clear();
            order().repayments.get(0).due = System.currentTimeMillis() - 47 * 3600_000L; // two days overdue
        }
        launch();
        // 440.00: what the overdue order's detail hands on as its renewal fee (OrdersTest)
        Intent intent = new Intent(app, ContainerFullActivity.class).putExtra("page_name", "OneRepaymentFragment")
                .putExtra("status", "2").putExtra("userId", "u1").putExtra("penaltyAmount", "440.00").putExtra("repaymentId", "100001-1");
        // Opened directly with the renewal extras: status 2, with penaltyAmount as the amount
        // shown.
        ContainerFullActivity pay = open(ContainerFullActivity.class, intent);
        cardsLoaded(pay);
        assertEquals("440.00元", text(pay, R.id.tv_repayment_amount));
        pay.findViewById(R.id.tv_verification).performClick();
        assertEquals("请先选择银行卡", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.tv_pay_number).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult add = shadowOf(pay).getNextStartedActivityForResult();
        // Request 200 adds a card and 201 picks one; only the low 16 bits are compared, as above.
        assertEquals(200, add.requestCode & 0xffff);
        assertEquals("AddBankCardFragment", add.intent.getStringExtra("page_name"));
        assertEquals("440.00", add.intent.getStringExtra("reqMoney"));
        // Answered as AddBankCardFragment answers when opened for a result: number and phone only,
        // with no bind number.
        shadowOf(pay).receiveResult(add.intent, Activity.RESULT_OK, new Intent().putExtra("bank_no", "6228480000005555666").putExtra("user_phone", PHONE));
        assertEquals("6228480000005555666", text(pay, R.id.tv_pay_number));

        pay.findViewById(R.id.tv_verification).performClick();
        assertTrue(toast("验证码已发送"));
        ((TextView) pay.findViewById(R.id.et_verification_code)).setText(backend.smsCode(PHONE));
        pay.findViewById(R.id.ck_pay_agreement).performClick();
        pay.findViewById(R.id.btn_submit).performClick();
        assertTrue(toast("续期成功"));
        synchronized (backend) {
            // Renewal marks the first repayment renewed, adds the 440 fee to paid and leaves the
            // next repayment unpaid; the new card is saved as the account's first card.
            assertEquals("renewed", order().repayments.get(0).state);
            assertEquals(440, order().paid, 0.001);
            assertEquals("unpaid", order().repayments.get(1).state);
            assertEquals("6228480000005555666", backend.data.accounts.get(0).cards.get(0).cardNo);
        }
    }

    @Test
    public void failedPasswordCheckClearsTheDialogForAnotherTry() {
        ContainerFullActivity settle = settleFromTab();
        PayDialog dialog = payDialog(settle);
        // With the backend stopped, the password request cannot be answered.
        backend.stop();
        backend = null;
        shadowOf(app).clearNextStartedActivities();
        ShadowToast.reset();
        type(dialog, PAY_PWD);
        // Any toast counts: after the failure the dots are cleared, the dialog stays open and
        // nothing is started.
        assertTrue(Screens.idleUntil(10000, () -> ShadowToast.getLatestToast() != null && dots(dialog) == 0));
        assertTrue(dialog.isAdded());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The next digit starts a fresh entry.
        type(dialog, "1");
        assertEquals(1, dots(dialog));
    }
}
