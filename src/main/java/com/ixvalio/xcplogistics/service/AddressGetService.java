/*
 * Started service that takes one location reading, uploads it and stops itself. onStartCommand
 * stops at once when no user is logged in; otherwise it starts AMap location for a single result.
 * The listener either gives up on a zero coordinate or posts the position through
 * DriverApi.uploadLocation. Each outcome of the reading and of the upload ends in stopSelf, and
 * onDestroy stops and frees the location client.
 */
package com.ixvalio.xcplogistics.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvalio.xcplogistics.http.CarRestProvider;
import com.ixvalio.xcplogistics.http.HttpClientUtil;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.vo.BaseVO;

import app.logging.LogUtil;

import driver.api.DriverApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取一次定位并上报（"经度,纬度"），完成后停止自身。
 */
public class AddressGetService extends Service {

    /**
     * Non-null once a location request has been made, and it stays set until the service is
     * destroyed. So a repeated start command while a request is running does not start a second
     * one.
     */
    private AMapLocationClient mLocationClient;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 未登录不定位
        if (LoginUtil.getUserId() == 0) {
            stopSelf();
        } else if (mLocationClient == null) {
            startLocation();
        }
        // START_NOT_STICKY: if the process is killed, the service is not recreated until something
        // starts it again.
        return START_NOT_STICKY;
    }

    private void startLocation() {
        try {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            // No address lookup is requested because only the coordinates are uploaded.
            option.setNeedAddress(false);
            option.setOnceLocationLatest(false);
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    // The error code is only logged here; a failed request is recognised by the
                    // zero check below.
                    LogUtil.logInfo(amapLocation.getLatitude() + "------" + amapLocation.getLongitude() + "------" + amapLocation.getErrorCode());
                    // 经纬度为0视为定位失败，不上报
                    if (amapLocation.getLatitude() == 0 || amapLocation.getLongitude() == 0) {
                        stopSelf();
                    } else {
                        // Example: a reading at latitude 31.2 and longitude 121.5 is sent as
                        // "121.5,31.2".
                        uploadAddress(amapLocation.getLongitude() + "," + amapLocation.getLatitude());
                    }
                }
            });
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        } catch (Exception ex) {
            ex.printStackTrace();
            stopSelf();
        }
    }

    private void uploadAddress(String address) {
        // This builds a fresh normal-timeout Retrofit, which also becomes CarRestProvider's
        // instance. So the next line does not pick up a short-timeout provider left by an earlier
        // getBaseProviderShot call.
        HttpClientUtil.getBaseProvider();
        CarRestProvider.getInstance()
                .create(DriverApi.class)
                .uploadLocation(address)
                .enqueue(new Callback<BaseVO>() {
                    // Either outcome stops the service, including a response with an HTTP error
                    // code, and the upload is not retried.
                    @Override
                    public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                        stopSelf();
                    }

                    @Override
                    public void onFailure(Call<BaseVO> call, Throwable t) {
                        stopSelf();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the service stopped before any location request was made, for example when no
        // user was logged in.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
