/*
 * Robolectric tests that drive the Mine tab, its More, About and Feedback pages, the in-app web
 * page and the Find tab against a local Backend started for each test. Before any activity starts,
 * each test logs in and stores the token and phone in SpUtils, so the app opens as that user. The
 * helpers work as a chain: tab() starts MainActivity and selects a tab, and mine() waits until the
 * service numbers are stored. click() clears the record of started activities and returns the next
 * one, and open() starts a container activity from that intent. Navigation is checked through the
 * container class and the page_name and page_title extras.
 */
package com.dw.xlj;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dw.xlj.app.Constants;
import com.dw.xlj.backend.Backend;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.activity.ContainerMyActivity;
import com.dw.xlj.ui.activity.MainActivity;
import com.dw.xlj.ui.find.FindFragment;
import com.dw.xlj.ui.fragment.AboutUsFragment;
import com.dw.xlj.ui.fragment.FeedbackFragment;
import com.dw.xlj.ui.fragment.MineFragment;
import com.dw.xlj.ui.fragment.MoreFragment;
import com.dw.xlj.ui.fragment.WebPageFragment;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The page that the invite row passes as its url extra; the web page loads it with a query
     * string appended, so later checks match by prefix.
     */
    private static final String INVITE = "https://www.lender.example/invite/index.html";
    private static final String PORTAL = Constants.SUPERMARKET_URL;
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    private String token;

    @Before
    public void startBackend() throws Exception {
        // A fresh backend for every test, so changes that one test makes to backend.data never
        // reach another; login returns the token that the app then sends with its requests.
        backend = Backend.start();
        token = backend.login("13800000001", "abc12345");
        // Both values must be stored before MainActivity starts: the token makes the app open
        // logged in, and userPhone is the number the Mine header masks.
        SpUtils.putString("token", token);
        SpUtils.putString("userPhone", "13800000001");
    }

    @After
    public void stopBackend() {
        // Order matters here: screens are settled while the backend still answers, and only then
        // is it stopped.
        Screens.settle();
        backend.stop();
    }

    /** Starts the app logged in and opens a tab. */
    private MainActivity tab(int id) {
        MainActivity main = Screens.start(MainActivity.class, null);
        // idleUntil returns whether the condition held within the time given, so asserting it
        // fails fast if MainActivity never shows a fragment.
        assertTrue(Screens.idleUntil(10000, () -> Screens.shown(main) != null));
        main.findViewById(id).performClick();
        // The condition never holds, so this only idles for 500 ms and lets the tab switch and its
        // first requests run; the false result is ignored on purpose.
        Screens.idleUntil(500, () -> false);
        return main;
    }

    /** The Mine tab, once its service numbers are stored. */
    private View mine() {
        Fragment mine = Screens.shown(tab(R.id.rb_my));
        assertTrue(mine instanceof MineFragment);
        // The Mine fragment stores the service numbers when its request returns; waiting on
        // service_phone means that later checks and the dial and QQ rows see the backend's values.
        assertTrue(Screens.idleUntil(10000, () -> !SpUtils.getString("service_phone").isEmpty()));
        return mine.getView();
    }

    /** Clicks and returns the next activity started, whatever its kind. */
    private Intent click(View root, int id) {
        // Clearing first means the intent returned is the one this click caused, not one left over
        // from an earlier step.
        shadowOf(app).clearNextStartedActivities();
        root.findViewById(id).performClick();
        return next();
    }

    private Intent next() {
        // A one-element array, because the lambda cannot assign a local; it keeps the first intent
        // popped from the queue, or stays null if none comes within 10 seconds.
        Intent[] next = new Intent[1];
        Screens.idleUntil(10000, () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Routes are checked by container class name plus the two extras that the container uses to
     * choose and title its fragment.
     */
    private static void assertRoute(Intent i, Class<?> container, String page, String title) {
        assertEquals(container.getName(), i.getComponent().getClassName());
        assertEquals(page, i.getStringExtra("page_name"));
        assertEquals(title, i.getStringExtra("page_title"));
    }

    private static <T extends FragmentActivity> T open(Class<T> container, Intent i) {
        T activity = Screens.start(container, i);
        // The fixed idle lets the hosted fragment attach and start its first load before the
        // caller inspects it.
        Screens.idleUntil(500, () -> false);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Feedback is reached the way a user reaches it: the About row in Mine, then the feedback row
     * inside the About container.
     */
    private ContainerActivity feedback() {
        ContainerActivity about = open(ContainerActivity.class, click(mine(), R.id.tv_about_us));
        ContainerActivity feedback = open(ContainerActivity.class, click(about.findViewById(R.id.container), R.id.tv_feedback));
        assertTrue(Screens.shown(feedback) instanceof FeedbackFragment);
        return feedback;
    }

    private static String toastAfter(Runnable action) {
        // Resetting first means the text read afterwards belongs to a toast that this action
        // raised.
        ShadowToast.reset();
        action.run();
        Screens.idleUntil(10000, () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent inner(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share is wrapped in a chooser, so the real share intent is read from its
        // EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void mineStoresTheServiceShowsThePhoneMaskedAndOpensItsMenu() {
        // backend.data is changed only while holding the backend's monitor; the service phone is
        // replaced before Mine loads, to prove that the stored value comes from the backend.
        synchronized (backend) {
            backend.data.service.put("service_phone", "400-1234-567");
        }
        View mine = mine();
        assertEquals("400-1234-567", SpUtils.getString("service_phone"));
        assertEquals("100000000", SpUtils.getString("qq_group"));
        // The header keeps the first three and the last four of the eleven digits and replaces the
        // four between them with stars.
        assertEquals("138****0001", text(mine, R.id.tv_phone));

        assertRoute(click(mine, R.id.tv_message), ContainerActivity.class, "FragmentMore", "更多");
        Intent order = click(mine, R.id.tv_my_order);
        assertRoute(order, ContainerFullActivity.class, "OrderFragment", null);
        // An isShow of "1" is what gives the order records a back key, as OrdersTest checks.
        assertEquals("1", order.getStringExtra("isShow"));
        assertRoute(click(mine, R.id.tv_my_info), ContainerMyActivity.class, "PerfectInfoFragment", "完善资料");
        Intent invite = click(mine, R.id.tv_my_invite);
        assertRoute(invite, ContainerFullActivity.class, "WebPageFragment", "邀请好友赚钱");
        assertEquals(INVITE, invite.getStringExtra("url"));
        Intent help = click(mine, R.id.tv_help_center);
        assertRoute(help, ContainerFullActivity.class, "WebPageFragment", "常见问题");
        assertEquals("https://www.lender.example/help/help.html", help.getStringExtra("url"));
        assertRoute(click(mine, R.id.tv_about_us), ContainerActivity.class, "AboutUsFragment", "联系我们");
        assertRoute(click(mine, R.id.tv_settings), ContainerActivity.class, "SettingsFragment", "安全设置");
    }

    @Test
    public void bankCardRowFollowsVerificationAndCards() {
        View mine = mine();
        // The first account has a bound card, so the row opens the card list; once its cards are
        // cleared, the same row opens the binding page under the same title.
        assertRoute(click(mine, R.id.tv_my_bank), ContainerFullActivity.class, "BankCardFragment", "绑定银行卡");
        synchronized (backend) {
            backend.data.accounts.get(0).cards.clear();
        }
        assertRoute(click(mine, R.id.tv_my_bank), ContainerFullActivity.class, "BindBankCardFragment", "绑定银行卡");

        // Switching the token to the second account, which is not verified, makes the row refuse
        // with a toast. Since click() already consumed the earlier intents, the null below proves
        // that nothing was started.
        SpUtils.putString("token", backend.login("13800000002", "abc12345"));
        assertEquals("您尚未进行实名认证", toastAfter(() -> mine.findViewById(R.id.tv_my_bank).performClick()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void moreShowsItsPage() {
        ContainerActivity more = open(ContainerActivity.class, click(mine(), R.id.tv_message));
        assertTrue(Screens.shown(more) instanceof MoreFragment);
        assertEquals("更多", text(more.findViewById(R.id.toolbar), R.id.tv_title));
        // The More page has no content yet; the first child of its root view is the placeholder
        // text.
        assertEquals("暂无更多内容", ((TextView) ((ViewGroup) Screens.shown(more).getView()).getChildAt(0)).getText().toString());
    }

    @Test
    public void aboutShowsVersionAndServiceDialsAndOpensQq() {
        ContainerActivity about = open(ContainerActivity.class, click(mine(), R.id.tv_about_us));
        assertTrue(Screens.shown(about) instanceof AboutUsFragment);
        View page = about.findViewById(R.id.container);
        // The version line is built from the installed version name, so the test follows the build
        // rather than a fixed number.
        assertEquals("示例应用 V" + Utils.getVersionName(app), text(page, R.id.tv_version));
        assertEquals("客服电话400-0000-000", text(page, R.id.tv_phone));
        assertEquals("客服QQ：100000000", text(page, R.id.tv_qq));

        assertRoute(click(page, R.id.tv_feedback), ContainerActivity.class, "FeedbackFragment", "意见反馈");
        // The phone row starts ACTION_DIAL with a tel: URI made from the service number, which
        // only opens the dialer and places no call.
        Intent dial = click(page, R.id.tv_phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000000", click(page, R.id.tv_qq).getDataString());

        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that nothing resolves, so the QQ row falls back to its install-QQ toast.
        shadowOf(app).checkActivities(true);
        assertEquals("请确认安装了QQ客户端", toastAfter(() -> page.findViewById(R.id.tv_qq).performClick()));
    }

    @Test
    public void feedbackCountsSendsThanksAndCloses() {
        ContainerActivity feedback = feedback();
        View page = feedback.findViewById(R.id.container);
        ((TextView) page.findViewById(R.id.et_content)).setText("还款提醒能早一天吗");
        // The counter shows typed length over the 200-character limit: the nine characters entered
        // give 9/200.
        assertEquals("9/200", text(page, R.id.tv_count));

        // A successful submit shows the thanks toast, finishes the page and stores one feedback
        // under the user u1.
        assertEquals("感谢您的反馈", toastAfter(() -> page.findViewById(R.id.submit_button).performClick()));
        assertTrue(feedback.isFinishing());
        synchronized (backend) {
            assertEquals(1, backend.data.feedbacks.size());
            assertEquals("u1", backend.data.feedbacks.get(0).userId);
            assertEquals("还款提醒能早一天吗", backend.data.feedbacks.get(0).content);
        }
    }

    @Test
    public void emptyOrRefusedFeedbackKeepsTheScreen() {
        ContainerActivity feedback = feedback();
        View page = feedback.findViewById(R.id.container);
        ((TextView) page.findViewById(R.id.et_content)).setText("   ");
        // Whitespace-only text counts as empty and is refused before anything is sent.
        assertEquals("请输入您的意见或建议", toastAfter(() -> page.findViewById(R.id.submit_button).performClick()));

        ((TextView) page.findViewById(R.id.et_content)).setText("好用");
        // With an unknown token the submit is answered with the login toast; the page stays open
        // and the backend stores nothing.
        SpUtils.putString("token", "expired");
        assertEquals("请先登录", toastAfter(() -> page.findViewById(R.id.submit_button).performClick()));
        assertFalse(feedback.isFinishing());
        synchronized (backend) {
            assertTrue(backend.data.feedbacks.isEmpty());
        }
    }

    private ContainerFullActivity invitePage() {
        ContainerFullActivity web = open(ContainerFullActivity.class, click(mine(), R.id.tv_my_invite));
        assertTrue(Screens.shown(web) instanceof WebPageFragment);
        return web;
    }

    @Test
    public void webPageLoadsWithTheTokenAndItsBridgeSharesAlertsAndCalls() throws Exception {
        ContainerFullActivity web = invitePage();
        assertEquals("邀请好友赚钱", text(Screens.shown(web).getView(), R.id.tv_title));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.web_view));
        // The web page appends clientType, appVersion and the token to the URL, and also sends the
        // token as an HTTP header.
        assertTrue(page.getLastLoadedUrl().startsWith(INVITE + "?clientType=android&appVersion="));
        assertTrue(page.getLastLoadedUrl().contains("&token=" + token + "&"));
        assertEquals(token, page.getLastAdditionalHttpHeaders().get("token"));

        WebPageFragment.JavaMethod bridge = (WebPageFragment.JavaMethod) page.getJavascriptInterface("nativeMethod");
        // WebView calls JavaScript-interface methods off the main thread, so shareMethod runs on
        // its own thread, and the test joins it before reading the started chooser.
        Thread js = new Thread(bridge::shareMethod);
        js.start();
        js.join();
        Intent share = next();
        // The shared text ends with the backend's share link, carrying the logged-in phone as
        // inviter.
        assertTrue(inner(share).getStringExtra(Intent.EXTRA_TEXT).endsWith("http://127.0.0.1:18080/share?inviter=13800000001"));
        assertEquals("以租代购，极速到账", inner(share).getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals("请按时还款", toastAfter(() -> bridge.showAlert("请按时还款")));
        bridge.callPhone();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());
        shadowOf(app).checkActivities(true);
        // As on the About page, a QQ call that no activity can take ends in the install-QQ toast.
        assertEquals("请确认安装了QQ客户端", toastAfter(bridge::callQQ));
    }

    @Test
    public void webPageGoesBackOnePageAPressThenCloses() {
        ContainerFullActivity web = invitePage();
        WebView view = web.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(view);
        // Three history entries leave room for one back step by key and one by the left button
        // before the first entry is reached.
        page.pushEntryToHistory(INVITE);
        page.pushEntryToHistory(INVITE + "#rules");
        page.pushEntryToHistory(INVITE + "#prizes");

        // One back press, as the WebView hands its key-down and key-up to the listener.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
        // Both the key-down and the key-up are consumed, yet goBack runs once, so a single press
        // moves back exactly one page.
        assertTrue(keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page.getGoBackInvocations());
        assertEquals(INVITE + "#rules", view.getOriginalUrl());

        // The left button also steps back while there is history; at the first entry it finishes
        // the activity instead.
        web.findViewById(R.id.tv_left).performClick();
        assertEquals(INVITE, view.getOriginalUrl());
        assertFalse(web.isFinishing());
        web.findViewById(R.id.tv_left).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void downloadLinkAsksForStorageThenSavesThroughTheDownloader() {
        ContainerFullActivity web = invitePage();
        WebView view = web.findViewById(R.id.web_view);
        String apk = "http://127.0.0.1:18080/download/app.apk";
        // The first download attempt, made without storage permission, only requests
        // WRITE_EXTERNAL_STORAGE and enqueues nothing.
        shadowOf(view).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 0);
        Screens.idleUntil(2000, () -> shadowOf(web).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(web).getLastRequestedPermission().requestedPermissions[0]);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // Once the permission is granted, the same call enqueues one DownloadManager request,
        // titled with the last path segment of the URL.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("成功创建下载任务，正在下载", toastAfter(() -> shadowOf(view).getDownloadListener()
                .onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 0)));
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(apk, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals("app.apk", shadowOf(shadowOf(downloads).getRequest(0)).getTitle().toString());
    }

    @Test
    public void findTabShowsThePortalReloadsOpensPayAppsAndWalksBack() {
        MainActivity main = tab(R.id.rb_find);
        FindFragment find = (FindFragment) Screens.shown(main);
        View root = find.getView();
        WebView view = root.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(view);
        WebViewClient client = page.getWebViewClient();
        // The Find tab loads the portal URL as it stands, with no token or query string added.
        assertEquals(PORTAL, page.getLastLoadedUrl());
        assertEquals("贷款超市", text(root, R.id.tv_title));

        client.onPageFinished(view, PORTAL);
        // At the portal root the back button is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_left).getVisibility());
        String loan = "https://www.portal.example/loan/1.html";
        assertFalse(view.getSettings().getSavePassword());
        // Ordinary links are loaded into the same WebView and reported as handled, so each page
        // loads once.
        assertTrue("loaded once, here", client.shouldOverrideUrlLoading(view, loan));
        assertEquals(loan, page.getLastLoadedUrl());
        shadowOf(app).clearNextStartedActivities();
        // Payment-app schemes are handed to an outside activity, with the whole URL as the intent
        // data.
        assertTrue(client.shouldOverrideUrlLoading(view, "alipays://platformapi/startapp?appId=1"));
        assertEquals("alipays://platformapi/startapp?appId=1", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(app).getNextStartedActivity().getDataString());

        // Leaving the tab and coming back reloads the portal.
        main.findViewById(R.id.rb_my).performClick();
        main.findViewById(R.id.rb_find).performClick();
        Screens.idleUntil(500, () -> false);
        assertEquals(PORTAL, page.getLastLoadedUrl());

        page.pushEntryToHistory(PORTAL);
        page.pushEntryToHistory(loan);
        // A finished page away from the root shows the back button, which steps back through
        // history and, at the root, finishes MainActivity.
        client.onPageFinished(view, loan);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_left).getVisibility());
        root.findViewById(R.id.tv_left).performClick();
        assertEquals(PORTAL, view.getOriginalUrl());
        assertFalse(main.isFinishing());
        root.findViewById(R.id.tv_left).performClick();
        assertTrue(main.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An empty MIME type still enqueues the download, again titled by the URL's last segment.
        page.getDownloadListener().onDownloadStart("https://www.portal.example/app/loan.apk", "", "", "", 0);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(Screens.idleUntil(2000, () -> shadowOf(downloads).getRequestCount() == 1));
        assertEquals("loan.apk", shadowOf(shadowOf(downloads).getRequest(0)).getTitle().toString());
    }
}
