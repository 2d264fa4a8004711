/*
 * Drives the real-name form's address row from start to finish under Robolectric, against a
 * Backend started fresh for each test. realName logs in, opens the home tab and taps borrow to
 * reach RealNameFragment. tapAddressRow answers the location prompt, and locateAt feeds a GPS fix
 * through the shadow LocationManager. The map and search screens are started by hand from the
 * intents the form recorded. Each screen's result is handed back with receiveResult, because these
 * tests chain the screens themselves. The assertions check the listed places, the values SpUtils
 * keeps under realLongitude, realLatitude and realAddress, and the address text the form shows.
 */
package com.dw.xlj;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dw.xlj.backend.Backend;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.activity.GDMapSearchActivity;
import com.dw.xlj.ui.activity.MainActivity;
import com.dw.xlj.ui.fragment.GDMapActivity;
import com.dw.xlj.ui.fragment.info.RealNameFragment;
import com.dw.xlj.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceTest {
    /**
     * Every shadow permission grant and every started-activity queue in this class goes through
     * this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        // The null check covers a Backend.start that threw, which leaves backend unset.
        Screens.settle();
        if (backend != null) backend.stop();
    }

    /** RealNameFragment as the app opens it: borrow on the home tab as an account without identity. */
    private ContainerFullActivity realName() {
        // The token is stored before MainActivity starts, so the home tab's first requests carry
        // it.
        SpUtils.putString("token", backend.login("13800000002", "abc12345"));
        MainActivity main = Screens.start(MainActivity.class, null);
        assertTrue(Screens.idleUntil(10000, () -> Screens.shown(main) != null));
        // The result is ignored: this only waits, for up to 10 s, until the limit text leaves its
        // "--" placeholder, so the home data has loaded before borrow is tapped.
        Screens.idleUntil(10000, () -> !"--".equals(((TextView) main.findViewById(R.id.tv_limit)).getText().toString()));
        // Clearing the queue makes nextStarted return the intent this click starts rather than an
        // earlier one.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.tv_submit).performClick();
        Intent next = Screens.nextStarted(5000);
        assertEquals(ContainerFullActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RealNameFragment", next.getStringExtra("page_name"));
        ContainerFullActivity container = Screens.start(ContainerFullActivity.class, next);
        // The condition is never true, so this always idles the full 300 ms, giving the container
        // time to attach its page.
        Screens.idleUntil(300, () -> false);
        assertTrue(page(container) instanceof RealNameFragment);
        return container;
    }

    private static Fragment page(ContainerFullActivity activity) {
        // R.id.container holds the page fragment named by the intent's page_name extra.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the address row and answers the location prompt as the user and Android would. */
    private void tapAddressRow(ContainerFullActivity container, boolean allow) {
        while (shadowOf(container).getNextStartedActivityForResult() != null) ;
        // The loop above empties earlier recorded for-result starts, so the checks after this tap
        // see only what the tap and the answer cause.
        container.findViewById(R.id.ll_now_address).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(container).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // One recorded start-for-result, if the tap made one, is dropped here, so startedForResult
        // later sees only what the permission answer leads to.
        shadowOf(container).getNextStartedActivityForResult();
        // The grant is made before the callback, so later permission checks report it as granted;
        // this is why a second tap in the first test opens the map without a prompt.
        if (allow) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The answer is delivered by calling the callback directly, with the request code the tap
        // used.
        container.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    private static Intent startedForResult(Activity activity, Class<?> type) {
        // Pops the oldest recorded for-result start and fails unless it targets the given class.
        // The returned intent is used both to start that screen and to match its result in
        // receiveResult.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(next);
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return next.intent;
    }

    private void locateAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix goes through the shadow of the system LocationManager, which is the service the
        // map screen reads.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // This always waits the full 300 ms before the adapter is read, so a list that updates
        // late is still counted.
        Screens.idleUntil(300, () -> false);
        return list.getAdapter().getItemCount();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling first lets the holder for an off-screen position be bound; the wait allows up
        // to 2 s for it.
        list.scrollToPosition(position);
        Screens.idleUntil(2000, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(Activity activity, int listId, int position) {
        return ((TextView) row(activity, listId, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void allowedLocationListsNearbyPlacesAndThePickShowsAsTheAddress() {
        ContainerFullActivity container = realName();
        tapAddressRow(container, true);
        Intent mapIntent = startedForResult(container, GDMapActivity.class);

        // The fix is set before the map starts, so the first lookup already has it. The last test
        // covers a fix that arrives later.
        locateAt(39.9160, 116.3972);
        GDMapActivity map = Screens.start(GDMapActivity.class, mapIntent);
        assertEquals(3, rows(map, R.id.list_view));
        assertEquals("故宫博物院", title(map, R.id.list_view, 0));
        assertEquals("王府井步行街", title(map, R.id.list_view, 1));
        assertEquals("天安门广场", title(map, R.id.list_view, 2));
        assertEquals("116.3972", SpUtils.getString("realLongitude"));
        // The latitude 39.9160 is stored as "39.916" because the double's string form drops the
        // trailing zero; the longitude 116.3972 keeps all its digits.
        assertEquals("39.916", SpUtils.getString("realLatitude"));
        assertEquals("北京市东城区景山前街4号", SpUtils.getString("realAddress"));

        // Picking row 1 finishes the map with RESULT_OK. Its result intent is then handed to the
        // container by hand.
        row(map, R.id.list_view, 1).performClick();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        shadowOf(container).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The form shows the picked place as its title, " — (", its snippet and ")".
        assertEquals("王府井步行街 — (北京市东城区王府井大街)", ((TextView) container.findViewById(R.id.tv_address)).getText().toString());

        // Once allowed, the row opens the map at once.
        container.findViewById(R.id.ll_now_address).performClick();
        // No permission prompt comes first here, because the grant made in tapAddressRow still
        // holds.
        startedForResult(container, GDMapActivity.class);
    }

    @Test
    public void searchListsMatchesAsTheUserTypesAndThePickGoesBackThroughTheMap() {
        ContainerFullActivity container = realName();
        tapAddressRow(container, true);
        Intent mapIntent = startedForResult(container, GDMapActivity.class);
        locateAt(39.9160, 116.3972);
        GDMapActivity map = Screens.start(GDMapActivity.class, mapIntent);

        map.findViewById(R.id.search_text).performClick();
        Intent searchIntent = startedForResult(map, GDMapSearchActivity.class);
        GDMapSearchActivity search = Screens.start(GDMapSearchActivity.class, searchIntent);
        TextView edit = search.findViewById(R.id.et_search);
        // Five places match this query, and an unknown name gives none. The whitespace-only query
        // also lists nothing rather than every place.
        edit.setText("广场");
        assertEquals(5, rows(search, R.id.swipe_target));
        edit.setText("没有这个地方");
        assertEquals(0, rows(search, R.id.swipe_target));
        edit.setText("  ");
        assertEquals(0, rows(search, R.id.swipe_target));
        edit.setText("外滩");
        assertEquals(1, rows(search, R.id.swipe_target));

        row(search, R.id.swipe_target, 0).performClick();
        assertTrue(search.isFinishing());
        // The search screen returns the chosen PoiItem under "result". The map receives it and
        // finishes, and the map's own result then reaches the container, so the pick travels two
        // hops.
        PoiItem picked = shadowOf(search).getResultIntent().getParcelableExtra("result");
        assertEquals("外滩", picked.getTitle());
        shadowOf(map).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertTrue(map.isFinishing());
        shadowOf(container).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("外滩 — (上海市黄浦区中山东一路)", ((TextView) container.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void deniedLocationOpensNoMapAndOffersTheSettings() {
        ContainerFullActivity container = realName();
        tapAddressRow(container, false);
        // A denial records no start-for-result. After 300 ms the container shows the dialog tagged
        // AlertFragmentDialog.
        assertNull(shadowOf(container).getNextStartedActivityForResult());
        Screens.idleUntil(300, () -> false);
        assertNotNull(container.getSupportFragmentManager().findFragmentByTag("AlertFragmentDialog"));
    }

    @Test
    public void withoutAFixNothingIsStoredUntilOneArrives() {
        ContainerFullActivity container = realName();
        tapAddressRow(container, true);
        GDMapActivity map = Screens.start(GDMapActivity.class, startedForResult(container, GDMapActivity.class));
        // Before any fix the list is empty and both coordinates read back as empty strings.
        assertEquals(0, rows(map, R.id.list_view));
        assertEquals("", SpUtils.getString("realLongitude"));
        assertEquals("", SpUtils.getString("realLatitude"));

        // Far from every place: the location is stored, the list stays empty.
        locateAt(45.0, 90.0);
        assertEquals(0, rows(map, R.id.list_view));
        // The longitude 90.0 is stored as "90.0", while realAddress stays empty because no place
        // is near this fix.
        assertEquals("90.0", SpUtils.getString("realLongitude"));
        assertEquals("", SpUtils.getString("realAddress"));
    }
}
