/*
 * Walks the identity verification screens end to end against the server replacement, with a fresh
 * unverified user added and logged in before each test. The tests fake what leaves the app: camera
 * and album results are answered with a small JPEG written where the Uri points, and permission
 * prompts are answered directly. The area screen is either driven or has its result forged by
 * pickArea, and the Screens helpers run the main looper until network answers arrive. Assertions
 * then read toasts, button state, the view tags that hold uploaded paths, and the server's stored
 * user.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;
import com.ixvalio.xcplogistics.http.HttpClientUtil;
import com.ixvalio.xcplogistics.ui.html.HtmlShowBigImageByUrlActivity;
import com.ixvalio.xcplogistics.ui.main.MainActivity;
import com.ixvalio.xcplogistics.ui.my.MyInfoActivity;
import com.ixvalio.xcplogistics.util.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.XcpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Identity verification: role, ID card with photos, OCR and area, driver or rider details, submit, success. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationFlowTest {
    private XcpServer server;

    @Before
    public void newUser() throws Exception {
        // Screens.server resets the server to its seed, so the user added next exists only for
        // this test.
        server = Screens.server();
        // status noAuthInfo makes the user unverified; driverId 2001 is the value the rider submit
        // sends later.
        server.db.getAsJsonArray("users").add(JsonParser.parseString(
                "{driverId:2001,mobile:'13900000009',status:'noAuthInfo',grabOrderFlag:0,shipOrderFlag:0,delFlag:0}"));
        Screens.loginAs(server, "13900000009");
    }

    @Test
    public void identityWithCameraPhotoOcrAndArea() throws Exception {
        // This is the OCR answer the server gives for the ID card photo; its name and number are
        // expected to appear in the form below.
        server.db.add("ocr", JsonParser.parseString("{IdCard:{Name:'张三',IdNum:'430102199001011234'}}"));
        // false is the driver path; the role screen sends true only for the rider.
        AuthenticationIdentityActivity a = identity(false);
        a.findViewById(R.id.iv_idcard_front).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Answers the camera permission prompt as granted for both requested permissions (0 is
        // PERMISSION_GRANTED).
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stands in for the camera app. It writes the JPEG under the app's external pictures dir,
        // using the file name of the EXTRA_OUTPUT Uri, then returns RESULT_OK with no data, as a
        // camera does when it writes to the given output.
        writeImage(new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // The tile's tag holds the uploaded path once the upload answer arrives, and the name
        // appears once the OCR answer is applied.
        Screens.waitUntil(() -> a.findViewById(R.id.iv_idcard_front).getTag() != null && text(a, R.id.et_card_name).length() > 0);
        assertEquals("430102199001011234", text(a, R.id.et_card_id));
        // Only the photo upload is stored as an image.
        assertEquals(1, server.images.size());

        a.findViewById(R.id.tv_card_area).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        AuthenticationAreaActivity area = Robolectric.buildActivity(AuthenticationAreaActivity.class, pick).setup().get();
        // The province, city and region lists load in turn from the server. Each wait lasts until
        // that list's adapter has items, then the first item is picked; the expected text shows
        // these are 湖南省, 长沙市 and 芙蓉区.
        for (int id : new int[]{R.id.listview_area, R.id.listview_city, R.id.listview_region}) {
            ListView list = area.findViewById(id);
            Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            list.performItemClick(null, 0, 0);
        }
        assertTrue(area.isFinishing());
        // The area screen's result intent is handed back to the identity screen as its activity
        // result.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        assertEquals("湖南省 长沙市 芙蓉区", text(a, R.id.tv_card_area));

        ((TextView) a.findViewById(R.id.et_card_address)).setText("五一大道1号");
        assertTrue(a.findViewById(R.id.btn_next).isEnabled());
        // The extras carry the OCR name, the front tile's uploaded path and the first region's id
        // and name on to the driver screen.
        a.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthenticationDriverActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张三", next.getStringExtra("name"));
        assertEquals(a.findViewById(R.id.iv_idcard_front).getTag(), next.getStringExtra("idCardFront"));
        assertEquals("430102", next.getStringExtra("districtId"));
        assertEquals("芙蓉区", next.getStringExtra("districtName"));
    }

    @Test
    public void roleChoiceOpensIdentityWithSelectType() {
        AuthenticationTypeSelectActivity a = Robolectric.buildActivity(AuthenticationTypeSelectActivity.class).setup().get();
        a.findViewById(R.id.btn_next).performClick();
        // Without a role chosen, next only shows a toast and starts nothing.
        assertEquals("请选择认证类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        for (int id : new int[]{R.id.ll_select_horseman, R.id.ll_select_driver}) {
            a.findViewById(id).performClick();
            a.findViewById(R.id.btn_next).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(AuthenticationIdentityActivity.class.getName(), next.getComponent().getClassName());
            // selectType is true only after the rider tile is chosen.
            assertEquals(id == R.id.ll_select_horseman, next.getBooleanExtra("selectType", false));
        }
    }

    @Test
    public void identityChecksEachFieldWithItsToast() {
        AuthenticationIdentityActivity a = identity(false);
        View next = a.findViewById(R.id.btn_next);
        // performClick calls the click listener even when the button is disabled, so each
        // validation toast can be reached while the button is off.
        next.performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_card_name)).setText("张三");
        assertFalse(next.isEnabled());
        next.performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_card_id)).setText("4301021990010112");
        // 16 digits fail the format check; the 18-character number ending in X passes it.
        next.performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_card_id)).setText("43010219900101123X");
        next.performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // On the driver path the area is taken without any request, as the final count of zero
        // requests shows.
        pickArea(a, "430104", "岳麓区");
        next.performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // The button stays disabled until the address is filled, then becomes enabled without
        // another click.
        assertFalse(next.isEnabled());
        ((TextView) a.findViewById(R.id.et_card_address)).setText("麓山南路2号");
        assertTrue(next.isEnabled());
        assertEquals(0, server.requests.size());
    }

    @Test
    public void riderAreaMustBeOpen() throws Exception {
        AuthenticationIdentityActivity a = identity(true);
        ((TextView) a.findViewById(R.id.et_card_name)).setText("张三");
        ((TextView) a.findViewById(R.id.et_card_id)).setText("43010219900101123X");
        ((TextView) a.findViewById(R.id.et_card_address)).setText("麓山南路2号");
        Screens.noContent(); // a check answered with no body leaves the district unconfirmed
        // On the rider path each area pick sends a check; settle waits until its empty answer has
        // been handled.
        pickArea(a, "430102", "芙蓉区");
        Screens.settle();
        assertFalse(a.findViewById(R.id.btn_next).isEnabled());
        Screens.online();
        // 岳麓区 is answered as not open, so the area text is cleared, the toast names the district
        // and next stays off.
        pickArea(a, "430104", "岳麓区");
        Screens.waitUntil(() -> text(a, R.id.tv_card_area).isEmpty());
        assertEquals("您当前所在区域『岳麓区』未开通骑手业务,无法注册成为骑手", ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.btn_next).isEnabled());
        // 芙蓉区 is open, so next becomes enabled once that answer arrives.
        pickArea(a, "430102", "芙蓉区");
        Screens.waitUntil(() -> a.findViewById(R.id.btn_next).isEnabled());
        a.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // A rider goes on to AuthenticationHorsemanActivity, and the confirmed district is passed
        // along.
        assertEquals(AuthenticationHorsemanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("芙蓉区", next.getStringExtra("districtName"));
    }

    @Test
    public void albumAfterPermissionAndUnrecognisedOcr() throws Exception {
        AuthenticationIdentityActivity a = identity(false);
        a.findViewById(R.id.iv_idcard_front).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Denies the storage permission that the album asked for.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被禁用", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_idcard_front).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // After a denial, a second album tap asks for no permission again: the last request is
        // still the same object, and only a toast tells the user to enable it by hand.
        assertEquals("请手动打开相册权限", ShadowToast.getTextOfLatestToast());
        assertSame(asked, shadowOf(a).getLastRequestedPermission());

        // Once the permission is granted through the application, the album opens directly with
        // ACTION_PICK.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.iv_idcard_front).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picked = new File(a.getCacheDir(), "picked.jpg");
        writeImage(picked);
        // The album answer carries the picked file as its data Uri.
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Two requests reach the server after the pick, and the extra idle pass lets the second
        // answer reach the screen before the asserts.
        Screens.waitUntil(() -> a.findViewById(R.id.iv_idcard_front).getTag() != null && server.requests.size() == 2);
        Screens.waitUntil(() -> true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_idcard_front_delete).getVisibility());
        // No ocr entry is seeded in this test, so the name stays empty while the photo is kept and
        // its delete icon shows.
        assertEquals("", text(a, R.id.et_card_name));
    }

    @Test
    public void idCardUploadStaysOnTheImageTappedBeforeIt() throws Exception {
        AuthenticationIdentityActivity a = identity(false);
        Dispatcher calls = ((OkHttpClient) HttpClientUtil.getBaseProvider().callFactory()).dispatcher();
        synchronized (server) { // the upload's answer waits until the other image is tapped
            pick(a, R.id.iv_idcard_back);
            // One running call means the back upload has been sent and is waiting on the held
            // server.
            Screens.waitUntil(() -> calls.runningCallsCount() == 1);
            a.findViewById(R.id.iv_idcard_front).performClick();
        }
        // Front became the current tile while back's upload was in flight, yet the answer still
        // lands on back and front keeps no tag.
        Screens.waitUntil(() -> a.findViewById(R.id.iv_idcard_back).getTag() != null);
        assertNull(a.findViewById(R.id.iv_idcard_front).getTag());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_idcard_back_delete).getVisibility());
    }

    @Test
    public void driverWithVehicleSubmitsAndSucceeds() throws Exception {
        AuthenticationDriverActivity a = Robolectric.buildActivity(AuthenticationDriverActivity.class, identityExtras(AuthenticationDriverActivity.class)).setup().get();
        // The driver screen sends one request by itself when it is created; the uploads below come
        // after it.
        Screens.waitUntil(() -> server.requests.size() == 1);
        upload(a, R.id.iv_image_car_1);
        String car = upload(a, R.id.iv_image_car_2), xingshi = upload(a, R.id.iv_up_xingshi), jiashi = upload(a, R.id.iv_up_jiashi);
        // Deleting the first car photo leaves only the second; the detail later shows that second
        // path on the first car tile.
        a.findViewById(R.id.iv_image_car_delete_1).performClick();
        ((TextView) a.findViewById(R.id.et_car_number)).setText("湘A123");
        a.findViewById(R.id.btn_next).performClick();
        // 湘A123 is too short to pass as a plate number.
        assertEquals("请填写正确的车牌号", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_car_number)).setText("湘A12345");
        String[][] picks = {{"请选择车型", "" + R.id.tv_car_model}, {"请选择车长", "" + R.id.tv_car_length}, {"请选择载重", "" + R.id.tv_car_weight}};
        // Each missing pick shows a toast in turn. Tapping its field opens a popup list and item 1
        // is chosen, which gives 平板车 on screen and flatbed, 6.8 and 5t on the server.
        for (String[] pick : picks) {
            a.findViewById(R.id.btn_next).performClick();
            assertEquals(pick[0], ShadowToast.getTextOfLatestToast());
            a.findViewById(Integer.parseInt(pick[1])).performClick();
            PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
            ((ListView) popup.getContentView().findViewById(R.id.listview_popuwindow)).performItemClick(null, 1, 1);
        }
        assertEquals("平板车", text(a, R.id.tv_car_model));
        ((TextView) a.findViewById(R.id.et_car_number)).setText("");
        // Clearing the plate disables next and refilling it enables next again, so the button
        // follows the text fields.
        assertFalse(a.findViewById(R.id.btn_next).isEnabled());
        ((TextView) a.findViewById(R.id.et_car_number)).setText("湘A12345");
        assertTrue(a.findViewById(R.id.btn_next).isEnabled());
        a.findViewById(R.id.btn_next).performClick();
        Screens.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(AuthenticationSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        JsonObject sent = server.user("13900000009").getAsJsonObject("authInfo");
        // name and districtId come from the identity extras; the other values come from the picks
        // and the plate on this screen.
        assertEquals("{hasVehicle=1, plateNumber=湘A12345, vehicleSpec=flatbed, vehicleLength=6.8, vehicleLoad=5t, authType=vehicle, name=张三, districtId=430102}",
                fields(sent, "hasVehicle", "plateNumber", "vehicleSpec", "vehicleLength", "vehicleLoad", "authType", "name", "districtId"));
        assertEquals("auditing", server.user("13900000009").get("status").getAsString());
        // The submit also stores the auth type locally.
        assertEquals("vehicle", LoginUtil.getAuthType());
        AuthenticationDetailActivity detail = detail();
        // The remaining car photo now sits on the first tile.
        assertEquals(Arrays.asList(car), opened(detail, R.id.iv_image_car_1));
        assertEquals(Arrays.asList(xingshi), opened(detail, R.id.iv_up_xingshi));
        assertEquals(Arrays.asList(jiashi), opened(detail, R.id.iv_up_jiashi));
    }

    @Test
    public void driverWithoutVehicleSendsNoVehicle() throws Exception {
        AuthenticationDriverActivity a = Robolectric.buildActivity(AuthenticationDriverActivity.class, identityExtras(AuthenticationDriverActivity.class)).setup().get();
        upload(a, R.id.iv_up_xingshi);
        String jiashi = upload(a, R.id.iv_up_jiashi);
        // Checking no-vehicle hides the car block and enables next without a plate or any car
        // picks.
        a.findViewById(R.id.cb_car_un).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_car_info).getVisibility());
        assertTrue(a.findViewById(R.id.btn_next).isEnabled());
        a.findViewById(R.id.btn_next).performClick();
        Screens.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        JsonObject sent = server.user("13900000009").getAsJsonObject("authInfo");
        // With no vehicle, no plate and no drivingLicense are sent.
        assertEquals("{hasVehicle=0, plateNumber=null, drivingLicense=null, authType=vehicle}", fields(sent, "hasVehicle", "plateNumber", "drivingLicense", "authType"));
        // The detail's iv_up_xingshi tile opens the path uploaded from iv_up_jiashi.
        assertEquals(Arrays.asList(jiashi), opened(detail(), R.id.iv_up_xingshi));
    }

    @Test
    public void riderSubmitsAndSucceeds() throws Exception {
        AuthenticationHorsemanActivity a = Robolectric.buildActivity(AuthenticationHorsemanActivity.class, identityExtras(AuthenticationHorsemanActivity.class)).setup().get();
        // A rider needs only a vehicle photo and the iv_up_xingshi photo before submitting.
        String car = upload(a, R.id.iv_image_car_1), license = upload(a, R.id.iv_up_xingshi);
        a.findViewById(R.id.btn_next).performClick();
        Screens.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(AuthenticationSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        JsonObject sent = server.user("13900000009").getAsJsonObject("authInfo");
        // driverId comes from the user added in newUser, and idNo and address come from the
        // identity extras.
        assertEquals("{authType=rider, driverId=2001, idNo=43010219900101123X, address=五一大道1号}", fields(sent, "authType", "driverId", "idNo", "address"));
        assertEquals("auditing", server.user("13900000009").get("status").getAsString());
        assertEquals("rider", LoginUtil.getAuthType());
        AuthenticationDetailActivity detail = detail();
        assertEquals(Arrays.asList(car), opened(detail, R.id.iv_image_car_1));
        assertEquals(Arrays.asList(license), opened(detail, R.id.iv_up_xingshi));
    }

    @Test
    public void successBackClosesVerificationScreensAndOpensMain() {
        List<Activity> open = new ArrayList<>();
        // MainActivity is only created, as the screen that sits under the others.
        open.add(Robolectric.buildActivity(MainActivity.class).create().get());
        open.add(Robolectric.buildActivity(MyInfoActivity.class).setup().get());
        open.add(Robolectric.buildActivity(AuthenticationTypeSelectActivity.class).setup().get());
        open.add(identity(false));
        open.add(Robolectric.buildActivity(AuthenticationDriverActivity.class, identityExtras(AuthenticationDriverActivity.class)).setup().get());
        AuthenticationSuccessActivity success = Robolectric.buildActivity(AuthenticationSuccessActivity.class).setup().get();
        assertEquals("提交成功", text(success, R.id.titleNameText));
        // Back on the success screen finishes every screen in the list and the success screen
        // itself, then starts MainActivity.
        success.findViewById(R.id.backBtn).performClick();
        for (Activity a : open) assertTrue(a.getClass().getSimpleName(), a.isFinishing());
        assertTrue(success.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        AuthenticationHorsemanActivity rider = Robolectric.buildActivity(AuthenticationHorsemanActivity.class).setup().get();
        success = Robolectric.buildActivity(AuthenticationSuccessActivity.class).setup().get();
        // The hardware back key takes the same path, and here it closes a rider screen.
        success.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(rider.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    private static AuthenticationIdentityActivity identity(boolean rider) {
        return Robolectric.buildActivity(AuthenticationIdentityActivity.class, new Intent().putExtra("selectType", rider)).setup().get();
    }

    /** The area screen's answer, as AuthenticationAreaActivity returns it. */
    private static void pickArea(AuthenticationIdentityActivity a, String areaId, String areaName) {
        a.findViewById(R.id.tv_card_area).performClick();
        // Forges the area screen's result with a fixed province and city and the given region, so
        // the three area lists are skipped.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("provinceId", "430000").putExtra("provinceName", "湖南省").putExtra("cityId", "430100")
                .putExtra("cityName", "长沙市").putExtra("areaId", areaId).putExtra("areaName", areaName));
    }

    /** Picks a photo from the album for the tile, as the user does; answers the path that the upload kept in its tag. */
    private static String upload(Activity a, int tile) throws Exception {
        pick(a, tile);
        // An empty-string tag counts as not yet uploaded, so the wait needs a path that is neither
        // null nor empty.
        Screens.waitUntil(() -> a.findViewById(tile).getTag() != null && !a.findViewById(tile).getTag().equals(""));
        return (String) a.findViewById(tile).getTag();
    }

    private static void pick(Activity a, int tile) throws Exception {
        // Granting first makes the album open without a prompt.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(tile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // getNextStartedActivity takes the album intent off the queue of started activities.
        Intent album = shadowOf(a).getNextStartedActivity();
        // Naming the file after the tile id gives each tile its own picked file.
        File picked = new File(a.getCacheDir(), tile + ".jpg");
        writeImage(picked);
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** The verification detail, once the server's answer is shown. */
    private static AuthenticationDetailActivity detail() {
        AuthenticationDetailActivity a = Robolectric.buildActivity(AuthenticationDetailActivity.class).setup().get();
        Screens.waitUntil(() -> a.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return a;
    }

    /** The images that the big-image screen opens on when the detail's tile is tapped. */
    private static List<String> opened(AuthenticationDetailActivity detail, int tile) {
        detail.findViewById(tile).performClick();
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(HtmlShowBigImageByUrlActivity.class.getName(), big.getComponent().getClassName());
        return big.getStringArrayListExtra("imgList");
    }

    /** What AuthenticationIdentityActivity hands on. */
    private static Intent identityExtras(Class<?> next) {
        // The component is set to next so that the intent can be passed straight to buildActivity.
        return new Intent(RuntimeEnvironment.getApplication(), next).putExtra("idCardFront", "img/front.jpg").putExtra("idCardBack", "img/back.jpg")
                .putExtra("name", "张三").putExtra("idNo", "43010219900101123X").putExtra("provinceId", "430000")
                .putExtra("provinceName", "湖南省").putExtra("cityId", "430100").putExtra("cityName", "长沙市")
                .putExtra("districtId", "430102").putExtra("districtName", "芙蓉区").putExtra("address", "五一大道1号");
    }

    private static String fields(JsonObject o, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        // Missing keys map to null, and getAsString turns a number such as hasVehicle 1 into "1";
        // the LinkedHashMap keeps the given key order in toString.
        for (String k : keys) m.put(k, o.has(k) ? o.get(k).getAsString() : null);
        return m.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A small real JPEG, written where the camera or album app puts it. */
    private static void writeImage(File file) throws Exception {
        try (OutputStream o = new FileOutputStream(file)) {
            // An 8 by 8 bitmap compressed as JPEG at quality 90 gives a small but decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
    }
}
