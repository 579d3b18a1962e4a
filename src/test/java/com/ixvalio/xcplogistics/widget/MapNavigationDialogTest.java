/*
 * Shows MapNavigationDialog over a plain Robolectric activity and taps its Gaode and Baidu rows.
 * With neither map package installed, the dialog shows the not-installed label and each row only
 * toasts an install prompt. With both packages registered in the shadow package manager, the label
 * is gone, a tap starts the chosen app with a route to the destination, and the dialog closes.
 */
package com.ixvalio.xcplogistics.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.ixvalio.xcplogistics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Gaode/Baidu navigation chooser, shown as a caller would show it. */
@RunWith(RobolectricTestRunner.class)
public class MapNavigationDialogTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Longitude comes first and latitude second: the Gaode URI expects dlat=28.19 and dlon=112.98.
     */
    private final String[] location = {"112.98", "28.19"};

    @Test
    public void asksToInstallAMissingMapApp() {
        MapNavigationDialog dialog = new MapNavigationDialog(activity, location, "rider", "发货仓");
        dialog.show();
        // 0 is View.VISIBLE: the Gaode not-installed label shows.
        assertEquals(0, dialog.findViewById(R.id.tv_map_gaode_unstall).getVisibility());
        dialog.findViewById(R.id.ll_map_gaode).performClick();
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.ll_map_baidu).performClick();
        assertEquals("请先安装百度地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensTheInstalledMapAppAtTheDestination() {
        for (String app : new String[]{MapNavigationDialog.GAODE_PACKAGENAME, MapNavigationDialog.BAIDU_PACKAGENAME}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        MapNavigationDialog dialog = new MapNavigationDialog(activity, location, "vehicle", "发货仓");
        dialog.show();
        // 8 is View.GONE once the package is installed.
        assertEquals(8, dialog.findViewById(R.id.tv_map_gaode_unstall).getVisibility());
        dialog.findViewById(R.id.ll_map_gaode).performClick();
        Intent gaode = shadowOf(activity).getNextStartedActivity();
        // The Gaode route intent is bound to its package, and the destination name is passed as
        // dname.
        assertEquals("com.autonavi.minimap amapuri://route/plan/?dlat=28.19&dlon=112.98&dname=发货仓&dev=0&t=0", gaode.getPackage() + " " + gaode.getDataString());
        assertFalse(dialog.isShowing());

        dialog = new MapNavigationDialog(activity, location, "rider", "发货仓");
        dialog.show();
        dialog.findViewById(R.id.ll_map_baidu).performClick();
        Intent baidu = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap bdapp", baidu.getPackage() + " " + baidu.getScheme());
        // The "rider" mode shows up as mode=riding in the Baidu URI.
        assertEquals("riding", baidu.getData().getQueryParameter("mode"));
    }
}
