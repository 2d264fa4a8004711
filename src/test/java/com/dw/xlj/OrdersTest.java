/*
 * Robolectric tests for the order screens: Mine's order row opens OrderFragment, whose two
 * OrderListFragment tabs hold ongoing (type 0) and finished (type 1) orders. A row opens
 * OrderDetailFragment, whose submit button opens a repayment page or a dialog that leads on to the
 * settle, renewal and return-shipment pages. Each test starts its own Backend and changes its
 * orders under the backend's lock to choose status, due date and timeline. The detail page is
 * refetched through pause and resume. waitFor advances the main looper's clock while sleeping in
 * real time, so replies from the backend can land. Order 100001 of user u1 and its repayment
 * 100001-1 are the data the flows use.
 */
package com.dw.xlj;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.caldador.library.rvlib.CommonAdapter;
import com.caldador.library.rvlib.ViewHolder;
import com.dw.xlj.backend.Backend;
import com.dw.xlj.databinding.DialogPayBinding;
import com.dw.xlj.databinding.FragmentDelayContractBinding;
import com.dw.xlj.databinding.FragmentExpressInfoBinding;
import com.dw.xlj.databinding.FragmentOrderDetailBinding;
import com.dw.xlj.databinding.ItemOrderListBinding;
import com.dw.xlj.databinding.ItemOrderProgressAxisBinding;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.activity.MainActivity;
import com.dw.xlj.ui.fragment.order.DelayContractFragment;
import com.dw.xlj.ui.fragment.order.ExpressInfoFragment;
import com.dw.xlj.ui.fragment.order.OrderDetailFragment;
import com.dw.xlj.ui.fragment.order.OrderFragment;
import com.dw.xlj.ui.fragment.order.OrderListFragment;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.widgets.PayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrdersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        Screens.settle();
        // The null check is needed because the empty-list test stops the backend itself and clears
        // the field.
        if (backend != null) backend.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void myOrdersOpensOrderRecordsWithTwoTabs() {
        ContainerFullActivity records = openOrders();
        OrderFragment orders = (OrderFragment) Screens.shown(records);
        assertEquals("订单记录", ((TextView) records.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_left).getVisibility());
        TabLayout tabs = records.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("进行中", tabs.getTabAt(0).getText().toString());
        assertEquals("已完成", tabs.getTabAt(1).getText().toString());
        // Each tab's list takes its kind from the type argument: 0 for the ongoing tab and 1 for
        // the finished tab.
        assertEquals(0, list(orders, 0).getArguments().getInt("type"));
        assertEquals(1, list(orders, 1).getArguments().getInt("type"));

        // Opened without isShow, the records keep their title with no back key.
        ContainerFullActivity plain = Screens.start(ContainerFullActivity.class,
                new Intent(app, ContainerFullActivity.class).putExtra("page_name", "OrderFragment"));
        assertEquals("订单记录", ((TextView) plain.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, plain.findViewById(R.id.tv_left).getVisibility());
    }

    @Test
    public void reviewModeOrderTabIsTheRecordsWithoutBack() {
        // An isExamining value of "1" on the first app record puts MainActivity in review mode,
        // where the order tab hosts the records directly, with no back key.
        backend.data.apps.get(0).put("isExamining", "1");
        SpUtils.putString("token", backend.login("13800000001", "abc12345"));
        MainActivity main = Screens.start(MainActivity.class, null);
        assertTrue(Screens.idleUntil(10000, () -> Screens.shown(main) != null));
        main.findViewById(R.id.rb_order).performClick();
        assertTrue(Screens.idleUntil(2000, () -> Screens.shown(main) instanceof OrderFragment));
        OrderFragment orders = (OrderFragment) Screens.shown(main);
        assertEquals("订单记录", ((TextView) orders.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, orders.getView().findViewById(R.id.tv_left).getVisibility());
        assertEquals("iPhone X 64G", rows(list(orders, 0), 1).get(0).tvDeviceModel.getText().toString());
    }

    @Test
    public void orderListShowsRowsByStatusAndOpensTheDetail() {
        ContainerFullActivity records = openOrders();
        OrderFragment orders = (OrderFragment) Screens.shown(records);
        List<ItemOrderListBinding> going = rows(list(orders, 0), 1);
        assertEquals("iPhone X 64G", going.get(0).tvDeviceModel.getText().toString());
        assertEquals("租赁中", going.get(0).tvStatus.getText().toString());
        // The status colour follows the tab: theme_text for an ongoing order and gray for a
        // settled one.
        assertEquals(records.getResources().getColor(R.color.theme_text), going.get(0).tvStatus.getCurrentTextColor());
        List<ItemOrderListBinding> done = rows(list(orders, 1), 1);
        assertEquals("已结清", done.get(0).tvStatus.getText().toString());
        assertEquals(records.getResources().getColor(R.color.gray), done.get(0).tvStatus.getCurrentTextColor());

        Intent next = click(going.get(0).getRoot());
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OrderDetailFragment", next.getStringExtra("page_name"));
        assertEquals("订单详情", next.getStringExtra("page_title"));
        assertEquals("100001", next.getStringExtra("orderId"));
    }

    @Test
    public void orderListLoadsMoreOnScrollAndRefreshReplacesTheRows() {
        synchronized (backend) {
            // The 19 extra ongoing orders plus the existing one make 20; the first load holds 15,
            // so reaching all 20 needs a second page.
            for (int i = 0; i < 19; i++) backend.data.orders.add(order("2000" + i, 1));
        }
        ContainerFullActivity records = openOrders();
        OrderListFragment going = list((OrderFragment) Screens.shown(records), 0);
        RecyclerView rv = going.getView().findViewById(R.id.rv);
        rows(going, 15);
        assertEquals(15, count(rv));
        // A refused page 2 is asked for again on the next scroll.
        String token = SpUtils.getString("token");
        // With an unknown token, the second page is refused with the login toast; the scroll is
        // repeated inside waitFor because loading more is triggered by scrolling.
        SpUtils.putString("token", "expired");
        ShadowToast.reset();
        assertTrue(waitFor(() -> {
            rv.scrollBy(0, 2000);
            return ShadowToast.showedToast("请先登录");
        }));
        SpUtils.putString("token", token);
        assertTrue(waitFor(() -> {
            // Scrolling up and then down again produces fresh scroll events at the bottom, which
            // ask for page 2 again; 15 plus the 5 remaining gives 20 orders.
            rv.scrollBy(0, -100);
            rv.scrollBy(0, 2000);
            return orders(rv) == 20;
        }));

        synchronized (backend) {
            // After the added orders are removed, a refresh replaces the rows instead of
            // appending, so 20 drop to 1 and no footer is left, since count equals orders.
            backend.data.orders.removeIf(o -> o.id.startsWith("2000"));
        }
        going.onRefresh();
        assertTrue(waitFor(() -> count(rv) == 1 && orders(rv) == 1));
        assertFalse(((SwipeRefreshLayout) going.getView()).isRefreshing());
    }

    @Test
    public void emptyListShowsNoDataAndFailedLoadStopsTheSpinner() {
        synchronized (backend) {
            // Status 5 moves the only ongoing order to the finished tab, leaving the ongoing list
            // empty.
            backend.data.orders.get(0).status = 5;
        }
        ContainerFullActivity records = openOrders();
        OrderFragment orders = (OrderFragment) Screens.shown(records);
        OrderListFragment going = list(orders, 0);
        RecyclerView rv = going.getView().findViewById(R.id.rv);
        // An empty list shows a single row holding the no-data text.
        assertTrue(waitFor(() -> rv.getChildCount() == 1 && hasText(rv.getChildAt(0), "暂无数据")));
        // The finished tab now holds two rows: the order already finished and the one just moved.
        rows(list(orders, 1), 2);

        // With the backend stopped, the refresh fails: a toast appears, the spinner stops and the
        // empty row stays. The field is cleared so that tearDown skips the second stop.
        backend.stop();
        backend = null;
        ShadowToast.reset();
        going.onRefresh();
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertFalse(((SwipeRefreshLayout) going.getView()).isRefreshing());
        assertTrue(hasText(rv.getChildAt(0), "暂无数据"));
    }

    @Test
    public void orderDetailShowsTheOrderTimelineAndButtonByStatus() {
        synchronized (backend) {
            Backend.Step step = new Backend.Step();
            // The escaped backslash puts a literal backslash-n into the text; the timeline shows
            // it as a real line break.
            step.text = "设备已签收\\n请按时还款";
            step.time = System.currentTimeMillis();
            // Inserted at index 0, so it becomes the first timeline entry, making three in all.
            backend.data.orders.get(0).history.add(0, step);
        }
        ActivityController<ContainerActivity> controller = openDetail();
        FragmentOrderDetailBinding detail = detailBinding(controller.get());
        assertEquals("iPhone X 64G", detail.tvDeviceModel.getText().toString());
        assertEquals("2000.00", detail.tvPerPayMoney.getText().toString());
        assertEquals("租赁中", detail.tvStatus.getText().toString());
        assertEquals("合同金额：400.00元", text(detail.getRoot(), "合同金额"));
        assertTrue(text(detail.getRoot(), "申请时间：").matches("申请时间：\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("到账银行：工商银行（4567）", detail.tvBank.getText().toString());
        assertEquals("操作订单", detail.tvSubmit.getText().toString());
        // Three timeline entries: the step added above plus those the order already held.
        assertTrue(waitFor(() -> count(detail.rv) == 3));
        assertTrue(waitFor(() -> binding(detail.rv, 0) != null));
        ItemOrderProgressAxisBinding first = (ItemOrderProgressAxisBinding) binding(detail.rv, 0);
        assertEquals("设备已签收\n请按时还款", first.tvContent.getText().toString());

        synchronized (backend) {
            backend.data.orders.get(0).status = 10;
        }
        // Pausing and resuming makes the detail fetch the order again, so a status changed in the
        // backend shows without reopening the page.
        controller.pause().resume();
        assertTrue(waitFor(() -> "待还款".equals(detail.tvStatus.getText().toString())));
        assertEquals("立即还款", detail.tvSubmit.getText().toString());
        assertEquals(View.VISIBLE, detail.tvSubmit.getVisibility());
        // Still three entries after the refetch, so a reload replaces the timeline rather than
        // appending to it.
        assertEquals(3, count(detail.rv));

        // For status 10 the button goes straight to the repayment page and carries the repayment's
        // ids, amount and bank.
        Intent next = click(detail.tvSubmit);
        assertEquals(ContainerFullActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OrderCancelFragment", next.getStringExtra("page_name"));
        assertEquals("100001", next.getStringExtra("orderId"));
        assertEquals("1", next.getStringExtra("status"));
        assertEquals("u1", next.getStringExtra("userId"));
        assertEquals("100001-1", next.getStringExtra("repaymentId"));
        assertEquals("2000.00", next.getStringExtra("payableAmount"));
        assertEquals("工商银行（4567）", next.getStringExtra("bankDes"));

        synchronized (backend) {
            backend.data.orders.get(0).status = 5;
        }
        controller.pause().resume();
        assertTrue(waitFor(() -> "已结清".equals(detail.tvStatus.getText().toString())));
        assertEquals(View.GONE, detail.tvSubmit.getVisibility());

        // A page opened while the order was pending shows the button once the order is funded.
        synchronized (backend) {
            backend.data.orders.get(0).status = 1;
        }
        controller.pause().resume();
        assertTrue(waitFor(() -> "审核中".equals(detail.tvStatus.getText().toString())));
        assertEquals(View.GONE, detail.tvSubmit.getVisibility());
        synchronized (backend) {
            backend.data.orders.get(0).status = 3;
        }
        controller.pause().resume();
        assertTrue(waitFor(() -> "租赁中".equals(detail.tvStatus.getText().toString())));
        assertEquals(View.VISIBLE, detail.tvSubmit.getVisibility());
        assertEquals("操作订单", detail.tvSubmit.getText().toString());
    }

    @Test
    public void operateDialogRoutesToCancelDelayAndExpress() {
        // The repayment is made two days overdue, which the payoff and renewal amounts below
        // include.
        overdueTwoDays();
        ContainerActivity page = openDetail().get();
        FragmentOrderDetailBinding detail = detailBinding(page);

        Dialog dialog = operate(detail);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_time)).getText().toString().matches("到期时间：\\d{4}-\\d{2}-\\d{2}"));
        // Choosing an option closes the dialog before the next page opens.
        Intent cancel = click(dialog.findViewById(R.id.btn_no_sell));
        assertFalse(dialog.isShowing());
        assertEquals(ContainerFullActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals("OrderCancelFragment", cancel.getStringExtra("page_name"));
        assertEquals("100001", cancel.getStringExtra("orderId"));
        assertEquals("工商银行（4567）", cancel.getStringExtra("bankDes"));
        assertEquals("u1", cancel.getStringExtra("userId"));
        assertEquals("100001-1", cancel.getStringExtra("repaymentId"));
        assertEquals("1", cancel.getStringExtra("status"));
        assertEquals("2040.00", cancel.getStringExtra("payableAmount")); // the payoff: amount and two days' late fee

        Intent delay = click(operate(detail).findViewById(R.id.btn_delay));
        assertEquals(ContainerFullActivity.class.getName(), delay.getComponent().getClassName());
        assertEquals("DelayContractFragment", delay.getStringExtra("page_name"));
        assertEquals("100001", delay.getStringExtra("orderId"));
        // The renewal route carries status "2", where the payoff route carries "1".
        assertEquals("2", delay.getStringExtra("status"));
        assertEquals("100001-1", delay.getStringExtra("repaymentId"));
        assertEquals("u1", delay.getStringExtra("userId"));
        assertEquals("440.00", delay.getStringExtra("penaltyAmount")); // the renewal: service and late fee

        Intent express = click(operate(detail).findViewById(R.id.btn_express_info));
        assertEquals(ContainerActivity.class.getName(), express.getComponent().getClassName());
        assertEquals("ExpressInfoFragment", express.getStringExtra("page_name"));
        assertEquals("寄回信息", express.getStringExtra("page_title"));
        assertEquals("100001", express.getStringExtra("orderId"));

        // Paying off from the settle page that the detail opened charges the amount that it was given.
        ContainerFullActivity settle = Screens.start(ContainerFullActivity.class, cancel);
        settle.findViewById(R.id.btn_next).performClick();
        // The pay dialog is a fragment added under the tag keyboard_dialog; its keypad is driven
        // by type().
        assertTrue(waitFor(() -> settle.getSupportFragmentManager().findFragmentByTag("keyboard_dialog") != null));
        type((PayDialog) settle.getSupportFragmentManager().findFragmentByTag("keyboard_dialog"), "123456");
        // The correct password settles the order: it moves to status 5, and the backend records
        // 2040 as paid.
        assertTrue(waitFor(() -> backend.data.orders.get(0).status == 5));
        synchronized (backend) {
            assertEquals(2040, backend.data.orders.get(0).paid, 0.001);
        }
    }

    @Test
    public void returnShipmentTakesCompanyAndNumberAndRefusesWhatIsMissing() {
        Intent intent = click(operate(detailBinding(openDetail().get())).findViewById(R.id.btn_express_info));
        ContainerActivity page = Screens.start(ContainerActivity.class, intent);
        assertTrue(Screens.shown(page) instanceof ExpressInfoFragment);
        assertEquals("寄回信息", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        FragmentExpressInfoBinding express = DataBindingUtil.getBinding(Screens.shown(page).getView());
        // The return address comes from the backend, so the test waits until the recipient's text
        // is shown.
        assertTrue(waitFor(() -> texts(express.getRoot()).contains("设备回收中心")));
        List<String> shown = texts(express.getRoot());
        // Texts are collected depth-first in layout order, so the text that follows each label is
        // its value.
        assertEquals("设备回收中心", shown.get(shown.indexOf("收件人") + 1));
        assertEquals("0755-00000000", shown.get(shown.indexOf("联系电话") + 1));
        assertEquals("广东省深圳市南山区科技园1号", shown.get(shown.indexOf("寄回地址") + 1));

        // No company yet: the number alone leaves submit off.
        express.expressNoEdit.setText("ZT20261216");
        // Submit stays disabled until a company is chosen, even when a number is entered.
        assertFalse(express.confirmButton.isEnabled());

        express.copyText.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        NumberPicker companies = find(picker.getWindow().getDecorView(), NumberPicker.class).get(0);
        // A max value of 2 means three companies, at indices 0 to 2; index 1 is the one sent as
        // companyId 2, as checked below.
        assertEquals(2, companies.getMaxValue());
        companies.setValue(1);
        textView(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("中通快递", express.copyText.getText().toString());
        assertTrue(express.confirmButton.isEnabled());

        express.expressNoEdit.setText("   ");
        // A blank number is refused on the spot with a toast, so no wait is needed.
        express.confirmButton.performClick();
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());

        express.expressNoEdit.setText("ZT");
        // A number that is too short is refused after the request, and the page stays open.
        express.confirmButton.performClick();
        assertTrue(waitFor(() -> ShadowToast.showedToast("请输入正确的快递单号")));
        assertFalse(page.isFinishing());

        express.expressNoEdit.setText("ZT20261216");
        express.confirmButton.performClick();
        // The success dialog is a new one, so it must differ from the picker and be showing.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().isShowing()));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("物流信息已提交", ((TextView) done.findViewById(R.id.tv_message)).getText().toString());
        synchronized (backend) {
            // Submitting moves the order to status 11 and stores the number and company.
            assertEquals(11, backend.data.orders.get(0).status);
            assertEquals("ZT20261216", backend.data.orders.get(0).expressNo);
            assertEquals(2, backend.data.orders.get(0).companyId);
        }
        done.findViewById(R.id.tv_ok).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void delayContractShowsTheRenewalAndTakesThePayPassword() {
        overdueTwoDays();
        Intent intent = click(operate(detailBinding(openDetail().get())).findViewById(R.id.btn_delay));
        ContainerFullActivity page = Screens.start(ContainerFullActivity.class, intent);
        DelayContractFragment fragment = (DelayContractFragment) Screens.shown(page);
        assertEquals("延长履约期", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        FragmentDelayContractBinding delay = DataBindingUtil.getBinding(fragment.getView());
        assertTrue(waitFor(() -> texts(delay.getRoot()).contains("440.00")));
        List<String> shown = texts(delay.getRoot());
        // The renewal page shows a 14-day extension and its fee, each next to its label.
        assertEquals("14", shown.get(shown.indexOf("延长天数") + 1));
        assertEquals("440.00", shown.get(shown.indexOf("延期费用") + 1));

        delay.btnSubmit.performClick();
        assertTrue(waitFor(() -> fragment.getFragmentManager().findFragmentByTag("keyboard_dialog") != null));
        PayDialog pay = (PayDialog) fragment.getFragmentManager().findFragmentByTag("keyboard_dialog");
        shadowOf(app).clearNextStartedActivities();
        // A wrong password shows an error toast, keeps the pay dialog open and starts nothing.
        type(pay, "111111");
        assertTrue(waitFor(() -> ShadowToast.showedToast("交易密码错误")));
        assertTrue(pay.getDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The right password removes the pay dialog and opens the repayment page for the renewal
        // fee.
        type(pay, "123456");
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        Intent next = started[0];
        assertFalse(pay.isAdded());
        assertEquals(ContainerFullActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OneRepaymentFragment", next.getStringExtra("page_name"));
        assertEquals("2", next.getStringExtra("status"));
        assertEquals("440.00", next.getStringExtra("penaltyAmount")); // the pay page's amount is the fee shown above
        assertEquals("u1", next.getStringExtra("userId"));
        assertEquals("100001-1", next.getStringExtra("repaymentId"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in, starts at MainActivity and taps Mine → 我的订单. */
    private ContainerFullActivity openOrders() {
        SpUtils.putString("token", backend.login("13800000001", "abc12345"));
        MainActivity main = Screens.start(MainActivity.class, null);
        assertTrue(Screens.idleUntil(10000, () -> Screens.shown(main) != null));
        main.findViewById(R.id.rb_my).performClick();
        // The short idle lets the Mine tab attach before its order row is clicked.
        Screens.idleUntil(300, () -> false);
        Intent next = click(main.findViewById(R.id.tv_my_order));
        assertEquals(ContainerFullActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OrderFragment", next.getStringExtra("page_name"));
        assertEquals("1", next.getStringExtra("isShow"));
        ContainerFullActivity records = Screens.start(ContainerFullActivity.class, next);
        assertTrue(Screens.shown(records) instanceof OrderFragment);
        return records;
    }

    /** Order 100001's repayment fell due two days ago (less an hour, so that it reads as two days). */
    private void overdueTwoDays() {
        synchronized (backend) {
            // 47 × 3,600,000 ms puts the due time 169,200,000 ms before the present.
            backend.data.orders.get(0).repayments.get(0).due = System.currentTimeMillis() - 47 * 3600_000L;
        }
    }

    /** Order 100001 (status 3) opened from the first row of 进行中. */
    private ActivityController<ContainerActivity> openDetail() {
        ContainerFullActivity records = openOrders();
        Intent next = click(rows(list((OrderFragment) Screens.shown(records), 0), 1).get(0).getRoot());
        // Built through a controller instead of started, so that tests can drive pause and resume
        // to force a refetch.
        ActivityController<ContainerActivity> controller = Screens.build(ContainerActivity.class, next);
        assertTrue(Screens.shown(controller.get()) instanceof OrderDetailFragment);
        FragmentOrderDetailBinding detail = detailBinding(controller.get());
        // A non-empty status text means the detail's first load has arrived.
        assertTrue(waitFor(() -> detail.tvStatus.getText().length() > 0));
        return controller;
    }

    private static FragmentOrderDetailBinding detailBinding(ContainerActivity page) {
        return DataBindingUtil.getBinding(Screens.shown(page).getView());
    }

    private static Dialog operate(FragmentOrderDetailBinding detail) {
        // While the order is status 3 the button reads 操作订单 and opens the operate dialog instead
        // of a page.
        detail.tvSubmit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_no_sell));
        return dialog;
    }

    private static OrderListFragment list(OrderFragment orders, int position) {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so a tab's
        // list is found by that tag; the assertion names the tab if it has not been created.
        Fragment f = orders.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        assertNotNull("tab " + position, f);
        return (OrderListFragment) f;
    }

    /** Waits for at least n order rows and returns the bound rows shown. */
    private List<ItemOrderListBinding> rows(OrderListFragment list, int n) {
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        // The first bound row must be an order row, so an empty-state row never satisfies the
        // wait.
        assertTrue(waitFor(() -> count(rv) >= n && binding(rv, 0) instanceof ItemOrderListBinding));
        List<ItemOrderListBinding> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only children attached on screen are returned, so a scrolled list gives fewer rows
            // than it holds.
            ViewDataBinding b = ((ViewHolder) rv.getChildViewHolder(rv.getChildAt(i))).getBinding();
            if (b instanceof ItemOrderListBinding) rows.add((ItemOrderListBinding) b);
        }
        return rows;
    }

    private static int count(RecyclerView rv) {
        // A missing adapter counts as 0, so waits can poll before the list is set up.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Order rows held by the list, without the load-more footer. */
    private static int orders(RecyclerView rv) {
        int n = 0;
        // Null entries are skipped, since that is how the footer sits in the adapter's data.
        for (Object o : ((CommonAdapter<?>) rv.getAdapter()).getData()) if (o != null) n++;
        return n;
    }

    private static ViewDataBinding binding(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : ((ViewHolder) h).getBinding();
    }

    /**
     * An order for user u1 with a fixed device, amount and term, stamped with the current time.
     */
    private static Backend.Order order(String id, int status) {
        Backend.Order o = new Backend.Order();
        o.id = id;
        o.userId = "u1";
        o.deviceId = 2;
        o.status = status;
        o.amount = 1500;
        o.days = 7;
        o.time = System.currentTimeMillis();
        return o;
    }

    /** Taps the keypad of the pay dialog. */
    private void type(PayDialog pay, String digits) {
        DialogPayBinding binding = DataBindingUtil.getBinding(pay.getView());
        RecyclerView keys = binding.layoutKeyboard.rvKeys;
        // Waiting for the holder at position 10 ensures that every digit key is laid out.
        assertTrue(waitFor(() -> keys.findViewHolderForAdapterPosition(10) != null));
        for (char c : digits.toCharArray()) {
            // Digits 1 to 9 sit at positions 0 to 8 and 0 sits at 10; for example, "123456" taps
            // positions 0 to 5.
            int position = c == '0' ? 10 : c - '1';
            keys.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    private Intent click(View view) {
        shadowOf(app).clearNextStartedActivities();
        view.performClick();
        // Waits up to 2 seconds for the next started activity; if none comes, the assertion fails.
        Intent next = Screens.nextStarted(2000);
        assertNotNull(next);
        return next;
    }

    /** Runs the main looper, advancing its clock, while background work completes. */
    private static boolean waitFor(BooleanSupplier done) {
        // A 10-second real-time budget; each round runs 20 ms of looper time, posting delayed
        // work, checks the condition, then sleeps 10 ms so the backend thread can answer.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an assertion failure, which ends the test.
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        // Reached only on timeout; callers assert the result.
        return false;
    }

    private static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        // The root itself is included, then children in order, recursively, giving a depth-first
        // list in layout order.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView t : find(root, TextView.class)) texts.add(t.getText().toString());
        return texts;
    }

    private static boolean hasText(View root, String text) {
        // A missing view counts as not showing the text, as when a list has no child yet.
        return root != null && texts(root).contains(text);
    }

    private static String text(View root, String prefix) {
        // The first text with the prefix, or null when none matches.
        for (String t : texts(root)) if (t.startsWith(prefix)) return t;
        return null;
    }

    private static TextView textView(View root, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too; with no
        // match it throws and names the text.
        for (TextView t : find(root, TextView.class)) if (text.contentEquals(t.getText())) return t;
        throw new AssertionError("no view shows " + text);
    }
}
