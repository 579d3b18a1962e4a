/*
 * Shows a bottom choice between two navigation apps and, on a tap, starts a route to one
 * destination in the chosen app. The constructor inflates the layout, checks once whether each
 * app's package is installed, and stores the result in two flags. The click listeners read those
 * flags, so the install state is fixed when the dialog is built. A tap on an installed app builds
 * that app's URI from the longitude/latitude strings, the travel type and the place name, starts
 * it and dismisses the dialog. A tap on a missing app only shows a toast.
 */
package com.ixvalio.xcplogistics.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.util.GpsUtils;
import com.ixvalio.xcplogistics.util.ToastUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：地图导航
 */
public class MapNavigationDialog extends Dialog {
    public static final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String GAODE_PACKAGENAME = "com.autonavi.minimap";
    private Context mContext;
    private ViewHolder viewHolder;
    /**
     * Set only in init, from isAvilible; they choose between launching the app and showing the
     * install toast.
     */
    private boolean isStallGaode=false;
    private boolean isStallBaidu=false;
    /**
     * location holds longitude at index 0 and latitude at index 1, as strings; type "vehicle"
     * picks driving mode and any other value picks riding.
     */
    public MapNavigationDialog(Context context, String location[],String type,String name) {
        super(context, R.style.VinResultDialogStyle);
        init(context, location,type,name);
    }

    /**
     * The listeners capture the constructor arguments, so location, type and name must stay valid
     * until the user taps. The content view is set last, after the install labels and listeners
     * are ready.
     */
    private void init(Context context, String[] location, String type, String name) {
        mContext = context;

        View successView = LayoutInflater.from(context).inflate(R.layout.layout_map_navigation_dialog, null);
        viewHolder = new ViewHolder(successView);

        // The "not installed" label is hidden only when the package is found, and shown otherwise.
        if (MapNavigationDialog.isAvilible(context, GAODE_PACKAGENAME)){
            viewHolder.tvMapGaodeUnstall.setVisibility(View.GONE);
            isStallGaode=true;
        }else {
            viewHolder.tvMapGaodeUnstall.setVisibility(View.VISIBLE);
        }

        if (MapNavigationDialog.isAvilible(context, BAIDU_PACKAGENAME)){
            viewHolder.tvMapBaiduUnstall.setVisibility(View.GONE);
            isStallBaidu=true;
        }else {
            viewHolder.tvMapBaiduUnstall.setVisibility(View.VISIBLE);
        }

        viewHolder.llMapGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (isStallGaode){
                    try {
                        StringBuilder loc=new StringBuilder();
                        String mode=TextUtils.equals("vehicle",type)?"&t=0":"&t=3&rideType=elebike";
                        loc.append("amapuri://route/plan/?dlat=").append(location[1]).append("&dlon=").
                                append(location[0]).append("&dname=").append(name).append("&dev=0").append(mode);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse(loc.toString()));
                        // Setting the package sends the view intent to that one app and no other
                        // handler of the scheme.
                        intent.setPackage(GAODE_PACKAGENAME);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The dialog is dismissed even when starting the activity threw, since the
                    // catch only prints the exception.
                    dismiss();
                }else {
                    ToastUtils.show(context,"请先安装高德地图");
                }
            }
        });

        viewHolder.llMapBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (isStallBaidu){
                    // Latitude is passed first and longitude second, and result [0] and [1] are
                    // written in that order after "latlng:". The parsing sits outside the try, so
                    // a non-numeric string throws NumberFormatException from the click.
                    double[] baidu_lat_lng= GpsUtils.gcj02_To_Bd09(Double.parseDouble(location[1]),
                            Double.parseDouble(location[0]));
                    try {
                        Intent intent;
                        StringBuilder loc=new StringBuilder();
                        String mode=TextUtils.equals("vehicle",type)?"driving":"riding";
                        loc.append("intent://map/direction?destination=latlng:").append(baidu_lat_lng[0]).append(",").
                                append(baidu_lat_lng[1]).append("|name:").append(name).append("&mode=").append(mode).append("&region=").
                                append("&src=").append(context.getResources().getString(R.string.app_name)).
                                append("#Intent;scheme=bdapp;package=").append(BAIDU_PACKAGENAME).append(";end");
                        // Intent.getIntent reads the "intent:" URI form: the part after #Intent
                        // sets the scheme to bdapp and the package to the Baidu map app, and the
                        // part before it becomes the data.
                        intent = Intent.getIntent(loc.toString());
                        context.startActivity(intent);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }else {
                    ToastUtils.show(context,"请先安装百度地图");
                }
            }
        });

        setCancelable(true);
        setStatusColors();
        setContentView(successView);
    }

    /**
     * Holds the clickable rows and the labels of both apps; its fields are filled by
     * ButterKnife.bind, and setDebug(true) turns on ButterKnife's debug logging first.
     */
    static class ViewHolder {
        @BindView(R.id.tv_map_gaode)
        TextView tvMapGaode;
        @BindView(R.id.tv_map_gaode_unstall)
        TextView tvMapGaodeUnstall;
        @BindView(R.id.ll_map_gaode)
        LinearLayout llMapGaode;
        @BindView(R.id.tv_map_baidu)
        TextView tvMapBaidu;
        @BindView(R.id.tv_map_baidu_unstall)
        TextView tvMapBaiduUnstall;
        @BindView(R.id.ll_map_baidu)
        LinearLayout llMapBaidu;

        ViewHolder(View view) {
            ButterKnife.setDebug(true);ButterKnife.bind(this, view);
        }
    }

    /**
     * Lists every installed package with flags 0 and checks whether pkgName is among the names. A
     * null list gives false, and the match is exact and case-sensitive.
     */
    public static boolean isAvilible(Context context,String pkgName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从packageInfos中将包名逐一取出，压入packageNames中
        if(packageInfos != null){
            for(int i = 0; i < packageInfos.size(); i++){
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(pkgName);//判断packageNames中是否有目标程序的包名，有true，没有false
    }

    /**
     * Lets the window draw the status bar background and makes it transparent. Any Exception is
     * printed and ignored, so the dialog still shows without the colour.
     */
    private void setStatusColors() {
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getContext().getResources().getColor(R.color.colortransparent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds nothing to Dialog.show; an app installed after construction is still reported as
     * missing until a new dialog is built.
     */
    @Override
    public void show() {
        super.show();
    }

}
