/*
 * Exercises RealNameFragment against the local Backend: loading a saved profile into the form, the
 * picker dialogs, the photo sheet, capture results, the order of the save checks, and leaving the
 * page. Each test reaches the fragment the way the app does, by tapping borrow on the home tab.
 * The form is read through its data binding, its views and the dialogs ShadowDialog reports.
 * Direct onActivityResult calls stand in for the camera, the card scanner and the place screen.
 * Account fields are changed under the backend's lock before the page loads, and read back after a
 * save to see what the form sent.
 */
package com.dw.xlj;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import android.databinding.DataBindingUtil;

import com.dw.xlj.backend.Backend;
import com.dw.xlj.databinding.FragmentRealNameBinding;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.activity.ContainerMyActivity;
import com.dw.xlj.ui.activity.MainActivity;
import com.dw.xlj.ui.fragment.info.AuthEmergencyContactActivity;
import com.dw.xlj.ui.fragment.info.RealNameFragment;
import com.dw.xlj.utils.SpUtils;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.bm.library.PhotoView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /**
     * These are the request codes whose onActivityResult branches the tests call directly: face,
     * card front, card back and place.
     */
    private static final int REQUEST_FACE = 100, REQUEST_FRONT = 101, REQUEST_BACK = 102, REQUEST_PLACE = 1001;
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
        // The accounts are searched in order; an unknown id throws AssertionError carrying the id,
        // so a wrong id fails the test at once.
        for (Backend.Account a : backend.data.accounts) if (a.id.equals(id)) return a;
        throw new AssertionError(id);
    }

    /** Main → borrow on the home tab as u2, whose identity is missing → RealNameFragment, loaded. */
    private ContainerFullActivity openRealName() {
        SpUtils.putString("userPhone", "13800000002");
        SpUtils.putString("token", backend.login("13800000002", "abc12345"));
        MainActivity main = Screens.start(MainActivity.class, null);
        // Up to 10 s is allowed for the borrow button to exist and be enabled before it is tapped.
        assertTrue(Screens.idleUntil(10000, () -> main.findViewById(R.id.tv_submit) != null && main.findViewById(R.id.tv_submit).isEnabled()));
        View submit = main.findViewById(R.id.tv_submit);
        shadowOf(app).clearNextStartedActivities();
        submit.performClick();
        Intent next = Screens.nextStarted(10000);
        assertEquals("RealNameFragment", next.getStringExtra("page_name"));
        ContainerFullActivity page = Screens.start(ContainerFullActivity.class, next);
        // A fixed 1.5 s idle lets the fragment's load request finish before the tests read the
        // form.
        Screens.idleUntil(1500, () -> false);
        return page;
    }

    private static RealNameFragment fragment(Activity page) {
        // The cast fails if the container holds any other page.
        return (RealNameFragment) ((ContainerFullActivity) page).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static FragmentRealNameBinding form(Activity page) {
        // The binding is looked up from the fragment's root view, so etUserName, etCardNo and
        // etAddress are the live form fields.
        return DataBindingUtil.getBinding(fragment(page).getView());
    }

    private void toasted(String text) {
        // The toast text doubles as the failure message, so a timeout names the toast that never
        // appeared.
        assertTrue(text, Screens.idleUntil(5000, () -> ShadowToast.showedToast(text)));
    }

    private static List<TextView> texts(View root) {
        // The walk is depth-first with each parent before its children, and TextView subclasses
        // such as buttons and edit fields are included.
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    private static TextView item(Dialog dialog, String text) {
        // Returns the first exact text match in walk order, or null when none exists; the photo
        // sheet test uses that null to prove an option is absent.
        for (TextView t : texts(dialog.getWindow().getDecorView())) if (text.equals(t.getText().toString())) return t;
        return null;
    }

    /** Picks the given rows in the picker that the click opened, then confirms. */
    private static void pick(View row, int... rows) {
        row.performClick();
        // This assumes the click opened a dialog. Wheels are matched to rows by their order in the
        // view tree, and wheels beyond rows.length are left unchanged.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < rows.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(rows[i]);
            // as a user's scroll would: the linked columns follow the new row
            NumberPicker.OnValueChangeListener linked = org.robolectric.util.ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
            // setValue alone leaves the dialog's listener uncalled, so the private listener is
            // fetched and called with the old and new values. For the home area 1, 0, 1, moving
            // the first wheel to row 1 refills the next two wheels before they are set to rows 0
            // and 1.
            linked.onValueChange(wheel, old, rows[i]);
        }
        // The confirm button is found by its text, and the 300 ms idle lets the chosen value reach
        // the form.
        item(picker, "确定").performClick();
        Screens.idleUntil(300, () -> false);
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A scanned card as the capture hands it on: JPEG bytes whose comment segment holds the card's text. */
    private static byte[] cardJpeg(String text) {
        // The bytes are FF D8 (start of image), FF FE (comment marker), a two-byte big-endian
        // length that counts itself, the text, and FF D9 (end of image). For the 28 UTF-8 bytes of
        // the name, comma and 18-digit number used below, the length is 30, written as 00 1E.
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xFF);
        out.write(0xD8);
        out.write(0xFF);
        out.write(0xFE);
        out.write((t.length + 2) >> 8);
        out.write((t.length + 2) & 0xFF);
        out.write(t, 0, t.length);
        out.write(0xFF);
        out.write(0xD9);
        return out.toByteArray();
    }

    private static Intent scan(byte[] image) {
        // Side 0 is the card front; back captures add side 1, which replaces this value.
        return new Intent().putExtra("side", 0).putExtra("idcardImg", image);
    }

    private static Intent face(byte[] image) throws Exception {
        HashMap<String, byte[]> images = new HashMap<>();
        images.put("image_best", image);
        // The result JSON carries the resource id R.string.verify_success as its resultcode, and
        // the picture travels in a map under "image_best".
        return new Intent().putExtra("result", new JSONObject().put("resultcode", R.string.verify_success).toString())
                .putExtra("images", images);
    }

    private static PoiItem place() {
        return new PoiItem(new LatLonPoint(39.9, 116.4), "东方广场", "东长安街1号");
    }

    @Test
    public void loadFillsTheFormRebuildsTheAddressAndLocksAVerifiedName() {
        Backend.Account u2 = account("u2");
        // Account fields are changed while holding the backend's lock.
        synchronized (backend) {
            u2.name = "王小明";
            u2.idNo = "110101199003074514";
            u2.education = "3";
            u2.marriage = "2";
            u2.stay = "2";
            u2.province = "44";
            u2.city = "4401";
            u2.area = "440106";
            u2.address = "天河路1号";
            u2.front = "http://127.0.0.1:" + backend.port + "/none.jpg";
        }
        ContainerFullActivity page = openRealName();
        // The region codes 44, 4401 and 440106 come back as the three-level address text; up to 5
        // s is allowed for it to appear.
        assertTrue(Screens.idleUntil(5000, () -> "广东省广州市天河区".equals(text(page, R.id.tv_address))));
        assertEquals("王小明", form(page).etUserName.getText().toString());
        assertEquals("110101199003074514", form(page).etCardNo.getText().toString());
        assertEquals("天河路1号", form(page).etAddress.getText().toString());
        // Stored education "3" shows the same label that picker row 2 gives in
        // pickersShowTheChoice.
        assertEquals("大专", text(page, R.id.tv_education));
        assertTrue(text(page, R.id.tv_marriage).length() > 0);
        assertTrue(text(page, R.id.tv_live_time).length() > 0);
        // While isVerified is unset, the name stays editable.
        assertTrue(form(page).etUserName.isEnabled());

        synchronized (backend) {
            u2.isVerified = 1;
        }
        // A fresh container from the same intent reloads the account, which now has isVerified set
        // to 1, and the name and card number fields become disabled.
        ContainerFullActivity again = Screens.start(ContainerFullActivity.class, page.getIntent());
        assertTrue(Screens.idleUntil(5000, () -> !form(again).etUserName.isEnabled()));
        assertFalse(form(again).etCardNo.isEnabled());
    }

    @Test
    public void pickersShowTheChoice() {
        ContainerFullActivity page = openRealName();
        pick(page.findViewById(R.id.ll_education), 2);
        assertEquals("大专", text(page, R.id.tv_education));
        pick(page.findViewById(R.id.ll_marital_status), 1);
        assertTrue(text(page, R.id.tv_marriage).length() > 0);
        pick(page.findViewById(R.id.ll_residence_time), 0);
        assertTrue(text(page, R.id.tv_live_time).length() > 0);
        // The three wheels are province, city and district; rows 1, 0 and 1 give the same address
        // text that the loaded codes produced.
        pick(page.findViewById(R.id.tv_home_area), 1, 0, 1);
        assertEquals("广东省广州市天河区", text(page, R.id.tv_address));
    }

    @Test
    public void photoSheetViewsLargeAndSmartCaptureMeetsTheRefusedLicence() {
        Backend.Account u2 = account("u2");
        synchronized (backend) {
            u2.face = "http://127.0.0.1:" + backend.port + "/none.jpg";
        }
        ContainerFullActivity page = openRealName();
        // The face slot already has a URL, so its sheet offers both viewing large and smart
        // recognition.
        page.findViewById(R.id.iv_face).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(item(sheet, "智能识别"));
        item(sheet, "查看大图").performClick();
        View browser = page.findViewById(R.id.browser);
        // Viewing large adds one PhotoView to R.id.browser. Back closes that view rather than the
        // page, and the view's child is removed within 1 s.
        assertEquals(1, ((ViewGroup) browser).getChildCount());
        assertTrue(((ViewGroup) browser).getChildAt(0) instanceof PhotoView);
        page.onBackPressed();
        assertFalse(page.isFinishing());
        Screens.idleUntil(1000, () -> ((ViewGroup) browser).getChildCount() == 0);

        page.findViewById(R.id.iv_id_back).performClick();
        Dialog back = ShadowDialog.getLatestDialog();
        assertNull("no picture yet: nothing to view large", item(back, "查看大图"));
        // With camera and storage granted, the scan goes on to the licence check, which fails
        // here.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        item(back, "智能扫描").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // the sheet leaves first
        toasted("联网授权失败，请检查网络！");
        // Up to 500 ms is allowed, and no activity starts after the failed licence check.
        assertNull("no capture starts without a licence", Screens.nextStarted(500));
    }

    @Test
    public void capturesUploadAndTheIdFrontFillsNameAndNumber() throws Exception {
        ContainerFullActivity page = openRealName();
        RealNameFragment realName = fragment(page);
        // The text in the front image's comment segment, split at the comma, fills the name and
        // the card number, and the upload sets the account's front.
        realName.onActivityResult(REQUEST_FRONT, Activity.RESULT_OK, scan(cardJpeg("王小明,110101199003074514")));
        assertTrue(Screens.idleUntil(5000, () -> "王小明".equals(form(page).etUserName.getText().toString())));
        assertEquals("110101199003074514", form(page).etCardNo.getText().toString());
        Backend.Account u2 = account("u2");
        assertNotNull(u2.front);

        realName.onActivityResult(REQUEST_FACE, Activity.RESULT_OK, face(new byte[]{1, 2, 3}));
        // The face result is uploaded, and the account's face field is set within 5 s.
        assertTrue(Screens.idleUntil(5000, () -> u2.face != null));

        // A capture that hands on no picture is refused before any upload.
        realName.onActivityResult(REQUEST_BACK, Activity.RESULT_OK, new Intent().putExtra("side", 1));
        toasted("识别失败，请重新识别");

        // An upload that the backend refuses shows its message and keeps the slot empty.
        ShadowToast.reset();
        // Empty image bytes reach the upload, which the backend refuses; the toast shows, and the
        // account's back stays null.
        realName.onActivityResult(REQUEST_BACK, Activity.RESULT_OK, scan(new byte[0]).putExtra("side", 1));
        toasted("图片上传失败");
        assertNull(u2.back);
    }

    @Test
    public void saveChecksEachFieldThenVerifiesAndHandsOnToTheNextStep() throws Exception {
        ContainerFullActivity page = openRealName();
        RealNameFragment realName = fragment(page);
        View save = page.findViewById(R.id.btn_save);
        EditText name = form(page).etUserName, idNo = form(page).etCardNo, address = form(page).etAddress;

        // The save checks run in a fixed order: name, card number, education, area, detail
        // address, picked place, stored device location, then the three pictures. Each step below
        // fixes one field and expects the next message.
        name.setText("Wang");
        save.performClick();
        toasted("请输入10个字以内的汉字姓名");
        name.setText("王小明");
        // A 17-character number is rejected, while the 18-character one below passes.
        idNo.setText("11010119900307451");
        save.performClick();
        toasted("请输入正确的二代身份证");
        idNo.setText("110101199003074514");
        save.performClick();
        toasted("请选择学历");
        pick(page.findViewById(R.id.ll_education), 2);
        pick(page.findViewById(R.id.ll_marital_status), 1);
        pick(page.findViewById(R.id.ll_residence_time), 1);
        // Education, marriage and residence time are now set, so the area is the next missing
        // field.
        save.performClick();
        toasted("请选择居住地址");
        pick(page.findViewById(R.id.tv_home_area), 1, 0, 1);
        ShadowToast.reset();
        save.performClick();
        toasted("请输入详细地址");
        address.setText("天河路1号");
        ShadowToast.reset();
        save.performClick();
        toasted("请输入详细地址"); // no place picked yet

        realName.onActivityResult(REQUEST_PLACE, Activity.RESULT_OK, new Intent().putExtra("result", place()));
        // A place result sets the address row to title " — (" snippet ")", just as the map
        // screen's pick does.
        assertEquals("东方广场 — (东长安街1号)", text(page, R.id.tv_address));
        ShadowToast.reset();
        save.performClick();
        toasted("请输入详细地址"); // a place but no device location yet
        // These keys and formats match what the map screen stores once it has a fix.
        SpUtils.putString("realLongitude", "116.4");
        SpUtils.putString("realLatitude", "39.9");
        SpUtils.putString("realAddress", "北京市东城区");

        // The backend still wants the three pictures.
        ShadowToast.reset();
        save.performClick();
        toasted("请先上传人脸照片和身份证照片");
        // one capture at a time, as a user takes them: each is saved to the same file before its upload
        Backend.Account u2 = account("u2");
        realName.onActivityResult(REQUEST_FACE, Activity.RESULT_OK, face(new byte[]{1}));
        assertTrue(Screens.idleUntil(5000, () -> u2.face != null));
        Screens.idleUntil(500, () -> false);
        realName.onActivityResult(REQUEST_FRONT, Activity.RESULT_OK, scan(new byte[]{2}));
        assertTrue(Screens.idleUntil(5000, () -> u2.front != null));
        Screens.idleUntil(500, () -> false);
        realName.onActivityResult(REQUEST_BACK, Activity.RESULT_OK, scan(new byte[]{3}).putExtra("side", 1));
        // The save button is enabled only after the third upload has landed, so the wait is on its
        // enabled state.
        assertTrue(Screens.idleUntil(5000, save::isEnabled));

        shadowOf(app).clearNextStartedActivities();
        save.performClick();
        toasted("保存成功");
        // A successful save marks the account verified and stores the typed name and the city code
        // from the area picker. It then starts the emergency-contact step with JumpType "1".
        assertEquals(1, u2.isVerified);
        assertEquals("王小明", u2.name);
        assertEquals("4401", u2.city);
        Intent next = Screens.nextStarted(5000);
        assertEquals(AuthEmergencyContactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("JumpType"));
    }

    @Test
    public void leavingUnchangedClosesAndWithChangesAsksThenOpensTheHub() {
        ContainerFullActivity page = openRealName();
        page.findViewById(R.id.tv_left).performClick();
        // With nothing changed, the back button finishes the page at once.
        assertTrue(page.isFinishing());

        ContainerFullActivity again = Screens.start(ContainerFullActivity.class, page.getIntent());
        Screens.idleUntil(1500, () -> false);
        // Any change makes the back button ask first; confirming opens ContainerMyActivity on
        // PerfectInfoFragment instead of simply closing.
        form(again).etUserName.setText("王小明");
        again.findViewById(R.id.tv_left).performClick();
        assertFalse(again.isFinishing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        shadowOf(app).clearNextStartedActivities();
        confirm.findViewById(R.id.tv_ok).performClick();
        Intent hub = Screens.nextStarted(3000);
        assertEquals(ContainerMyActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("PerfectInfoFragment", hub.getStringExtra("page_name"));
    }
}
