/*
 * Robolectric tests for borrowing, each against a fresh Backend: the lend home and its limit
 * panel, the step-by-step borrow check, order submission, the perfect-info hub, and the
 * review-build home with its commodity lists. Tests change the backend's accounts, orders, config
 * and apps directly, always while holding the backend's lock, then post LoanEvent, RepaymentEvent
 * or OnLoginedEvent to make screens reload. Routes are checked on the next started intent that
 * click() returns, and the target activity is started only when its page itself is under test.
 */
package com.dw.xlj;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dw.xlj.app.App;
import com.dw.xlj.app.Constants;
import com.dw.xlj.backend.Backend;
import com.dw.xlj.databinding.FragmentSubmitOrderBinding;
import com.dw.xlj.databinding.FragmentPerfectInfoBinding;
import com.dw.xlj.databinding.FragmentSuccessBinding;
import com.dw.xlj.even.ActivityTypeEvent;
import com.dw.xlj.even.LoanEvent;
import com.dw.xlj.even.RepaymentEvent;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpResult;
import com.dw.xlj.interfaces.OnLoginedEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.activity.ContainerMyActivity;
import com.dw.xlj.ui.activity.MainActivity;
import com.dw.xlj.ui.fragment.NewHomeFragment;
import com.dw.xlj.ui.fragment.SuccessFragment;
import com.dw.xlj.ui.fragment.info.AuthEmergencyContactActivity;
import com.dw.xlj.ui.fragment.info.PerfectInfoFragment;
import com.dw.xlj.ui.fragment.order.SubmitOrderFragment;
import com.dw.xlj.ui.home.activity.CommodityTypeActivity;
import com.dw.xlj.ui.home.fragment.HomeFragment;
import com.dw.xlj.ui.order.activity.OrderDetailActivity;
import com.dw.xlj.utils.SharedPreferencesUtils;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.widgets.MessageRollView;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BorrowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        Screens.settle();
        if (backend != null) backend.stop();
    }

    private Backend.Account account(String id) {
        // Looks up a seeded account by id; a missing id fails the test with the id as its message.
        for (Backend.Account a : backend.data.accounts) if (a.id.equals(id)) return a;
        throw new AssertionError(id);
    }

    private void login(String phone) {
        // Stores only the token; the phone is not put into SpUtils here.
        SpUtils.putString("token", backend.login(phone, "abc12345"));
    }

    /** Every step done and a card bound. */
    private void complete(Backend.Account a) {
        // Sets all four step flags to 1 and adds a bound card, so the borrow check passes every
        // step.
        synchronized (backend) {
            a.isVerified = a.isPhone = a.isEmergencyContact = a.isOperator = 1;
            Backend.Card card = new Backend.Card();
            card.bindNo = "B9";
            card.cardNo = "6217000000001112222";
            card.bankName = "建设银行";
            card.phone = a.phone;
            a.cards.add(card);
        }
    }

    private MainActivity launch() {
        MainActivity main = Screens.start(MainActivity.class, null);
        assertTrue(Screens.idleUntil(10000, () -> Screens.shown(main) != null));
        return main;
    }

    /** Main with the lend home loaded: its limit panel has left its placeholder. */
    private MainActivity launchHome() {
        MainActivity main = launch();
        // The home counts as loaded once tv_limit leaves "--" or the no-limit panel shows; either
        // one means the data came back.
        assertTrue(Screens.idleUntil(10000, () -> !"--".equals(text(main, R.id.tv_limit)) || main.findViewById(R.id.rl_no_limit).isShown()));
        return main;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the activity that the app starts next, or null. */
    private Intent click(View view) {
        // Clears earlier starts so the result is only what this click caused; a null result means
        // nothing started within 5 s.
        shadowOf(app).clearNextStartedActivities();
        view.performClick();
        return Screens.nextStarted(5000);
    }

    private static void assertRoute(Intent intent, Class<?> target, String pageName) {
        assertNotNull(intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(pageName, intent.getStringExtra("page_name"));
    }

    private boolean toasted(String text) {
        return Screens.idleUntil(5000, () -> ShadowToast.showedToast(text));
    }

    private static Fragment page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void homeShowsTheLendHomeAndOpensItsPages() throws Exception {
        login("13800000001");
        MainActivity main = launchHome();
        assertTrue(Screens.shown(main) instanceof NewHomeFragment);
        assertEquals("3000", text(main, R.id.tv_limit));
        assertEquals("您有进行中的订单", text(main, R.id.tv_submit));
        assertFalse(main.findViewById(R.id.tv_submit).isEnabled());
        MessageRollView roll = main.findViewById(R.id.roll_view);
        assertEquals(2, roll.getContent().size());
        assertTrue(roll.getContent().get(0).contains("成功租赁iPhone X 64G"));
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());

        // tv_try_do opens the fixed supermarket URL in the web page.
        Intent web = click(main.findViewById(R.id.tv_try_do));
        assertRoute(web, ContainerFullActivity.class, "WebPageFragment");
        assertEquals(Constants.SUPERMARKET_URL, web.getStringExtra("url"));

        Intent guide = click(main.findViewById(R.id.iv_activity));
        assertRoute(guide, ContainerFullActivity.class, "WebPageFragment");
        assertEquals(App.getConfig().getBaseUrl() + "borrowUser/guide", guide.getStringExtra("url"));
        // Fetches the guide page over HTTP from the backend to check that it serves HTML
        // containing the expected text.
        HttpURLConnection page = (HttpURLConnection) new URL(guide.getStringExtra("url")).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        try (InputStream in = page.getInputStream()) {
            // The \A delimiter makes Scanner return the whole stream as a single token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("服务费"));
        }

        // The first banner has no link; the second opens its link.
        View first = (View) pager.getAdapter().instantiateItem(pager, 0);
        assertNull(click(first));
        Intent banner = click((View) pager.getAdapter().instantiateItem(pager, 1));
        assertRoute(banner, ContainerFullActivity.class, "WebPageFragment");
        assertEquals("about:blank", banner.getStringExtra("url"));
        assertEquals("以租代购，轻松用机", banner.getStringExtra("page_title"));

        // The roll is on its second line when a reload brings one line: it starts again at the first.
        roll.setPosition(1);
        synchronized (backend) {
            // Changing the second order's status drops it from the roll once LoanEvent reloads the
            // home.
            backend.data.orders.get(1).status = 2;
        }
        EventBus.getDefault().post(new LoanEvent());
        assertTrue(Screens.idleUntil(5000, () -> roll.getContent().size() == 1));
        roll.draw(new Canvas(Bitmap.createBitmap(360, 40, Bitmap.Config.ARGB_8888)));
        assertEquals(0, roll.getPosition());
    }

    @Test
    public void limitPanelShowsRetryDaysThenReviewThenLimitOnReload() {
        login("13800000003");
        MainActivity main = launchHome();
        assertTrue(main.findViewById(R.id.rl_no_limit).isShown());
        assertEquals("可用额度为0~\n请25天之后再次尝试！", text(main, R.id.tv_no_limit_hint));

        synchronized (backend) {
            backend.data.orders.get(2).status = 1;
        }
        EventBus.getDefault().post(new LoanEvent());
        assertTrue(Screens.idleUntil(5000, () -> text(main, R.id.tv_no_limit_hint).startsWith("加速审核中")));

        synchronized (backend) {
            backend.data.orders.get(2).status = 5;
        }
        EventBus.getDefault().post(new RepaymentEvent(2));
        // Idles a full second on a condition that never holds, which gives a reload time to happen
        // if RepaymentEvent(2) had caused one.
        Screens.idleUntil(1000, () -> false);
        assertTrue(main.findViewById(R.id.rl_no_limit).isShown());
        EventBus.getDefault().post(new RepaymentEvent(1));
        assertTrue(Screens.idleUntil(5000, () -> main.findViewById(R.id.rl_limit).isShown()));
        assertEquals("0", text(main, R.id.tv_limit));
    }

    @Test
    public void loggedOutHomeClicksAskForLogin() {
        MainActivity main = launchHome();
        assertEquals("3000", text(main, R.id.tv_limit));
        assertTrue(main.findViewById(R.id.tv_submit).isEnabled());
        for (int id : new int[]{R.id.tv_submit, R.id.tv_try_do, R.id.iv_activity}) {
            Intent next = click(main.findViewById(id));
            assertRoute(next, ContainerActivity.class, "CheckPhoneFragment");
            // No second start follows within half a second.
            assertNull(Screens.nextStarted(500));
        }
        login("13800000001");
        EventBus.getDefault().post(new OnLoginedEvent());
        assertTrue(Screens.idleUntil(5000, () -> "您有进行中的订单".equals(text(main, R.id.tv_submit))));
    }

    @Test
    public void borrowOpensTheFirstMissingStepWithItsExtras() {
        Backend.Account u2 = account("u2");
        login(u2.phone);
        MainActivity main = launchHome();
        View submit = main.findViewById(R.id.tv_submit);

        Intent identity = click(submit);
        assertRoute(identity, ContainerFullActivity.class, "RealNameFragment");
        assertEquals("AC_PERSONINFO_TYPE_FACE", identity.getStringExtra("type"));
        assertEquals("1", identity.getStringExtra("JumpType"));
        assertEquals("请完善个人信息认证", ShadowToast.getTextOfLatestToast());

        synchronized (backend) {
            u2.isVerified = 1;
            u2.isPhone = 1;
        }
        Intent contact = click(submit);
        assertEquals(AuthEmergencyContactActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("0", contact.getStringExtra("isEmergencyContact"));
        assertEquals("1", contact.getStringExtra("verifyStatus"));
        assertEquals("1", contact.getStringExtra("JumpType"));

        synchronized (backend) {
            u2.isEmergencyContact = 1;
            // The configured operator type is passed to the carrier page as operatorType.
            backend.data.config.operateType = "AC_OPERATE_TYPE_QCKJ";
        }
        Intent operator = click(submit);
        assertRoute(operator, ContainerFullActivity.class, "OperatorFragment");
        assertEquals("AC_OPERATE_TYPE_QCKJ", operator.getStringExtra("operatorType"));

        synchronized (backend) {
            u2.isOperator = 1;
        }
        Intent card = click(submit);
        assertRoute(card, ContainerFullActivity.class, "BindBankCardFragment");
        assertEquals("1", card.getStringExtra("JumpType"));
        assertEquals("请绑定银行卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void carrierStepSignsInThroughTheCarrierSdkAndOpensTheNextStep() throws Exception {
        Backend.Account u2 = account("u2");
        synchronized (backend) {
            u2.isVerified = u2.isPhone = u2.isEmergencyContact = 1;
        }
        login(u2.phone);
        // A direct call with another account's task is refused, so the later success can only come
        // from u2's own task.
        HttpResult refused = HttpManager.getApi().getMoXieInfo("carrier-13800000001", "0").execute().body();
        assertEquals("运营商认证未完成", refused.getMessage()); // another account's task
        MainActivity main = launchHome();
        Intent card = click(main.findViewById(R.id.tv_submit));
        assertTrue(toasted("认证成功"));
        assertRoute(card, ContainerFullActivity.class, "BindBankCardFragment");
        synchronized (backend) {
            assertEquals(1, u2.isOperator);
        }
    }

    @Test
    public void refusedBorrowToastsTheServerMessage() {
        Backend.Account u2 = account("u2");
        complete(u2);
        synchronized (backend) {
            u2.blocked = true;
        }
        login(u2.phone);
        MainActivity main = launchHome();
        // A blocked but otherwise complete account opens nothing, and the server's message is
        // toasted.
        assertNull(click(main.findViewById(R.id.tv_submit)));
        assertTrue(toasted("账户已冻结，请联系客服"));
    }

    @Test
    public void failedRequestOpensNothing() {
        login("13800000002");
        MainActivity main = launchHome();
        // Stopping the backend makes the borrow request fail: no activity starts and no toast
        // shows; the field is nulled so teardown does not stop the backend twice.
        backend.stop();
        backend = null;
        assertNull(click(main.findViewById(R.id.tv_submit)));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherTypeOpensTheLoanTabInMain() {
        login("13800000001");
        MainActivity main = launchHome();
        main.findViewById(R.id.rb_my).performClick();
        shadowOf(app).clearNextStartedActivities();
        EventBus.getDefault().post(new ActivityTypeEvent(main, "2", "0"));
        Intent next = Screens.nextStarted(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Screens.shown(main) instanceof NewHomeFragment);
    }

    @Test
    public void completeProfileSubmitsAnOrderForThePhone() {
        Backend.Account u2 = account("u2");
        complete(u2);
        login(u2.phone);
        MainActivity main = launchHome();
        Intent submit = click(main.findViewById(R.id.tv_submit));
        assertRoute(submit, ContainerFullActivity.class, "SubmitOrderFragment");
        // The tap came from the home button, not from a device, so deviceId is "0".
        assertEquals("0", submit.getStringExtra("deviceId"));

        ContainerFullActivity form = Screens.start(ContainerFullActivity.class, submit);
        assertTrue(page(form) instanceof SubmitOrderFragment);
        // The form is data-bound; its fields are read through the binding once the amount has
        // arrived.
        FragmentSubmitOrderBinding b = DataBindingUtil.getBinding(page(form).getView());
        assertTrue(Screens.idleUntil(5000, () -> b.tvMoneyAmount.getText().length() > 0));
        assertEquals(android.os.Build.MODEL, b.tvEquipmentName.getText().toString());
        assertEquals("2000.00", b.tvMoneyAmount.getText().toString());
        assertEquals("400.00", b.tvPenaltyAmount.getText().toString());
        assertEquals("14天", b.tvPerformanceDay.getText().toString());
        // The card number is masked down to its last four digits.
        assertEquals("建设银行 6217***********2222", b.tvBankCard.getText().toString());
        b.etContent.setText("白色");
        // The counter shows the typed characters out of 100: "白色" counts as 2.
        assertEquals("2/100", b.tvCount.getText().toString());

        Intent rule = click(b.tvRule);
        assertRoute(rule, ContainerFullActivity.class, "WebPageFragment");
        assertEquals(App.getConfig().getBaseUrl() + "borrowUser/rule", rule.getStringExtra("url"));
        assertEquals(App.getConfig().getBaseUrl() + "borrowUser/agreement", click(b.tvAgreement).getStringExtra("url"));

        Intent success = click(b.tvSubmit);
        assertRoute(success, ContainerFullActivity.class, "SubmitOrderSuccessFragment");
        assertTrue(form.isFinishing());
        // The new order is the last one in the backend's list, and its history keeps the typed
        // remark.
        Backend.Order order = backend.data.orders.get(backend.data.orders.size() - 1);
        assertEquals(order.id, success.getStringExtra("orderId"));
        assertEquals("u2", order.userId);
        assertEquals(1, order.status);
        assertEquals(2000, order.amount, 0);
        assertTrue(order.history.get(0).text.contains("白色"));

        ContainerFullActivity done = Screens.start(ContainerFullActivity.class, success);
        assertTrue(page(done) instanceof SuccessFragment);
        FragmentSuccessBinding result = DataBindingUtil.getBinding(page(done).getView());
        assertEquals("订单提交成功", result.tvTitle.getText().toString());
        Intent detail = click(done.findViewById(R.id.btn_next));
        assertRoute(detail, ContainerActivity.class, "OrderDetailFragment");
        assertEquals(order.id, detail.getStringExtra("orderId"));

        // The home reloads: the order is now open, so the button turns it away.
        assertTrue(Screens.idleUntil(5000, () -> "您有进行中的订单".equals(text(main, R.id.tv_submit))));
    }

    @Test
    public void refusedSubmissionShowsTheServerMessage() {
        Backend.Account u1 = account("u1");
        login(u1.phone);
        Intent intent = new Intent(app, ContainerFullActivity.class).putExtra("page_name", "SubmitOrderFragment").putExtra("deviceId", "1");
        ContainerFullActivity form = Screens.start(ContainerFullActivity.class, intent);
        FragmentSubmitOrderBinding b = DataBindingUtil.getBinding(page(form).getView());
        assertTrue(Screens.idleUntil(5000, () -> "iPhone X 64G".equals(b.tvEquipmentName.getText().toString())));
        int orders = backend.data.orders.size();
        assertNull(click(b.tvSubmit));
        assertTrue(toasted("您有未完成的订单，请完成后再申请"));
        assertEquals(orders, backend.data.orders.size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void perfectInfoHubShowsEachStepAndOpensIt() {
        Backend.Account u2 = account("u2");
        synchronized (backend) {
            u2.isVerified = 1;
            backend.data.config.operateType = "AC_OPERATE_TYPE_JXL";
        }
        login(u2.phone);
        MainActivity main = launchHome();
        main.findViewById(R.id.rb_my).performClick();
        // Idles half a second on a never-true condition so the mine tab's views exist before
        // tv_my_info is tapped.
        Screens.idleUntil(500, () -> false);
        Intent hub = click(main.findViewById(R.id.tv_my_info));
        assertEquals(ContainerMyActivity.class.getName(), hub.getComponent().getClassName());

        // Kept as an ActivityController so that the test can drive pause and resume later.
        ActivityController<ContainerMyActivity> controller = Screens.build(ContainerMyActivity.class, hub);
        ContainerMyActivity my = controller.get();
        assertTrue(page(my) instanceof PerfectInfoFragment);
        FragmentPerfectInfoBinding b = DataBindingUtil.getBinding(page(my).getView());
        assertTrue(Screens.idleUntil(5000, () -> "已认证".equals(b.tvVerifiedStatus.getText().toString())));
        assertEquals("完善资料", b.toolbar.tvTitle.getText().toString());
        assertEquals("必填", b.tvContactStatus.getText().toString());
        assertEquals("必填", b.tvOperatorStatus.getText().toString());
        assertEquals("必填", b.tvCardStatus.getText().toString());

        Intent identity = click(b.flVerified);
        assertRoute(identity, ContainerFullActivity.class, "RealNameFragment");
        assertEquals("AC_PERSONINFO_TYPE_FACE", identity.getStringExtra("type"));
        Intent contact = click(b.flContact);
        assertEquals(AuthEmergencyContactActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("0", contact.getStringExtra("isEmergencyContact"));
        assertEquals("0", contact.getStringExtra("verifyStatus"));
        Intent operator = click(b.flOperator);
        assertRoute(operator, ContainerFullActivity.class, "OperatorFragment");
        assertEquals("AC_OPERATE_TYPE_JXL", operator.getStringExtra("operatorType"));
        assertRoute(click(b.flCard), ContainerFullActivity.class, "BindBankCardFragment");

        // Back from a step, the hub asks again.
        complete(u2);
        // Pause then resume makes the hub ask the backend again.
        controller.pause().resume();
        assertTrue(Screens.idleUntil(5000, () -> "已绑定".equals(b.tvCardStatus.getText().toString())));
        assertEquals("已认证", b.tvContactStatus.getText().toString());
        assertEquals("已绑定", b.tvOperatorStatus.getText().toString());
        b.tvEntry.performClick();
        assertTrue(my.isFinishing());
    }

    /** Review build (the channel row under review), with a second channel's row after it. */
    private MainActivity launchReview() {
        synchronized (backend) {
            // The first app row goes under review, and a copy for the channel "other", not under
            // review, is added after it, so the app has to pick its own channel's row.
            backend.data.apps.get(0).put("isExamining", "1");
            Map<String, String> other = new HashMap<>(backend.data.apps.get(0));
            other.put("appMarket", "other");
            other.put("isExamining", "0");
            backend.data.apps.add(other);
        }
        MainActivity main = launch();
        assertTrue(Screens.shown(main) instanceof HomeFragment);
        GridView grid = main.findViewById(R.id.grid_view);
        // The review home has loaded once the grid has three items and the show banner is visible.
        assertTrue(Screens.idleUntil(10000, () -> grid.getAdapter().getCount() == 3 && main.findViewById(R.id.iv_show_banner).isShown()));
        return main;
    }

    private Intent clickItem(GridView grid, int position) {
        shadowOf(app).clearNextStartedActivities();
        // Builds the item's view and fires the grid's item click for that position, as a tap
        // would.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return Screens.nextStarted(5000);
    }

    @Test
    public void reviewHomeShowsItsListsAndRoutesAGridItem() {
        // In review, an incomplete profile sends a grid item to the hub with a toast, and a
        // complete one opens the device page. Out of review, the item goes to the submit form, and
        // for a blocked account the refusal shows in a dialog.
        Backend.Account u2 = account("u2");
        login(u2.phone);
        MainActivity main = launchReview();
        // Only the channel's own row is stored.
        assertEquals("xlj", SharedPreferencesUtils.getParam(app, "appMarket", ""));
        // The stored flag is "1" from the review row, not "0" from the other channel's row.
        assertEquals("1", SharedPreferencesUtils.getParam(app, "isExamine", ""));
        assertTrue(main.findViewById(R.id.iv_activity).isShown());
        assertEquals("手机", text(main, R.id.top1_title));
        assertEquals("平板", text(main, R.id.top2_title));
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        GridView grid = main.findViewById(R.id.grid_view);
        assertEquals("华为 P20 128G", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.title)).getText().toString());

        Intent hub = clickItem(grid, 1);
        assertRoute(hub, ContainerFullActivity.class, "PerfectInfoFragment");
        assertEquals("请先完善资料", ShadowToast.getTextOfLatestToast());

        complete(u2);
        Intent device = clickItem(grid, 1);
        assertEquals(OrderDetailActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("2", device.getStringExtra("deviceId"));

        // Out of review, the borrow check decides.
        SharedPreferencesUtils.setParam(app, "isExamine", "0");
        // With isExamine "0", the same item opens the submit form for device 2; once the account
        // is blocked, nothing starts and the refusal appears in a dialog, not a toast.
        Intent submit = clickItem(grid, 1);
        assertRoute(submit, ContainerFullActivity.class, "SubmitOrderFragment");
        assertEquals("2", submit.getStringExtra("deviceId"));
        synchronized (backend) {
            u2.blocked = true;
        }
        assertNull(clickItem(grid, 1));
        assertTrue(Screens.idleUntil(5000, () -> ShadowDialog.getLatestDialog() != null));
        assertEquals("账户已冻结，请联系客服",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void reviewGridAndGoodsAskForLoginFirst() {
        MainActivity main = launchReview();
        Intent next = clickItem(main.findViewById(R.id.grid_view), 0);
        assertRoute(next, ContainerActivity.class, "CheckPhoneFragment");

        CommodityTypeActivity activity = Screens.start(CommodityTypeActivity.class, click(main.findViewById(R.id.top1_layout)));
        RecyclerView goods = activity.findViewById(R.id.goods_list);
        // Gives the goods list time to lay out its rows before getChildAt(0).
        Screens.idleUntil(200, () -> false);
        assertRoute(click(goods.getChildAt(0)), ContainerActivity.class, "CheckPhoneFragment");
    }

    @Test
    public void commodityTypesShowTheGoodsAndATapOpensTheDevicePage() {
        Backend.Account u2 = account("u2");
        complete(u2);
        login(u2.phone);
        MainActivity main = launchReview();
        Intent types = click(main.findViewById(R.id.top2_layout));
        assertEquals(CommodityTypeActivity.class.getName(), types.getComponent().getClassName());
        // top2_layout passes status "2"; iv_activity also opens the commodity page.
        assertEquals("2", types.getStringExtra("status"));
        assertEquals(CommodityTypeActivity.class.getName(), click(main.findViewById(R.id.iv_activity)).getComponent().getClassName());

        CommodityTypeActivity activity = Screens.start(CommodityTypeActivity.class, types);
        RecyclerView categories = activity.findViewById(R.id.type_list);
        RecyclerView goods = activity.findViewById(R.id.goods_list);
        Screens.idleUntil(200, () -> false);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("iPad Air 2 64G", ((TextView) goods.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Tapping the first category switches the goods list to three items.
        categories.getChildAt(0).performClick();
        Screens.idleUntil(200, () -> false);
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("华为 P20 128G", ((TextView) goods.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // Logged in and in review, the tap goes through EventController to the device page.
        Intent device = click(goods.getChildAt(1));
        assertEquals(OrderDetailActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("2", device.getStringExtra("deviceId"));
        OrderDetailActivity detail = Screens.start(OrderDetailActivity.class, device);
        assertTrue(Screens.idleUntil(5000, () -> "华为 P20 128G".equals(text(detail, R.id.tv_name))));
        assertEquals("¥ 9.9/日", text(detail, R.id.tv_rent));
        assertEquals("¥ 2999", text(detail, R.id.tv_market_price));
        // The detail page's back button closes it.
        detail.findViewById(R.id.tv_back).performClick();
        assertTrue(detail.isFinishing());

        // Names without goods: each category after the first is an empty group.
        types.removeExtra("typeList");
        CommodityTypeActivity bare = Screens.start(CommodityTypeActivity.class, types);
        Screens.idleUntil(200, () -> false);
        ((RecyclerView) bare.findViewById(R.id.type_list)).getChildAt(1).performClick();
        Screens.idleUntil(200, () -> false);
        // The second category of the bare page holds zero goods.
        assertEquals(0, ((RecyclerView) bare.findViewById(R.id.goods_list)).getAdapter().getItemCount());
    }
}
