/*
 * Lets the user pick a place in three steps, drilling through three lists that are each filled
 * from the same getAreaList request, sent with a level of 1, 2 or 3 and the id of the row clicked
 * one level up. onCreate binds the views and calls initUI, which loads level 1. A level 1 click
 * calls getCityData, a level 2 click calls getRegionData, and a level 3 click returns the id and
 * name of the chosen row at each level with RESULT_OK, then finishes. The three lists and the
 * position fields are state shared between the callbacks, and the last click reads the positions
 * that the earlier clicks stored.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.adapter.common.CommonAdapter;
import com.ixvalio.xcplogistics.adapter.common.Viewholder;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.vo.AuthAreaVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class AuthenticationAreaActivity extends BaseActivity {
    @BindView(R.id.listview_area)
    ListView listviewArea;
    @BindView(R.id.listview_city)
    ListView listviewCity;
    @BindView(R.id.listview_region)
    ListView listviewRegion;

    @BindView(R.id.lly_first)
    LinearLayout llyFirst;
    @BindView(R.id.lly_second)
    LinearLayout llySecond;
    @BindView(R.id.lly_third)
    LinearLayout llyThird;

    @BindView(R.id.statusBarView)
    View statusBarView;

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleNameVtText)
    TextView titleNameVtText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;

    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.btnText1)
    TextView btnText1;
    @BindView(R.id.btnText2)
    TextView btnText2;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    /**
     * areaList, cityList and regionList hold levels 1, 2 and 3. Each adapter is built over the same
     * list instance, so clear() plus addAll() refills the data the adapter shows.
     */
    private List<AuthAreaVO.DataBean.AreaListBean> areaList = new ArrayList<>();
    private List<AuthAreaVO.DataBean.AreaListBean> cityList = new ArrayList<>();
    private List<AuthAreaVO.DataBean.AreaListBean> regionList = new ArrayList<>();
    /**
     * -1 means nothing picked yet. The level 3 click reads areaList.get(areaPosition) and
     * cityList.get(cityPosition), so both must already hold valid indexes by then.
     */
    int areaPosition = -1;
    int cityPosition = -1;
    int regionPosition = -1;
    /**
     * Set in initUI from the "type" extra of the launching Intent, with 0 when the extra is
     * absent.
     */
    private int type = 0;


    /**
     * Fetches the level 1 entries under parentId. On success it refills areaList, then installs a
     * new adapter and click listener on every call. The failure and final callbacks are empty, so
     * a failed request leaves the list and panels as they were.
     */
    private void getAreaData(String parentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("level", 1);
        map.put("parentId", parentId);

        // The map, holding level and parentId, is turned by JsonRequestBody into the request body
        // that getAreaList sends.
        Call<AuthAreaVO> call = initApi(DriverApi.class).getAreaList(JsonRequestBody.toRequestBody(map));

        requestEnqueue(call, new ApiCallback<AuthAreaVO>() {
            @Override
            public void onResponse(Call<AuthAreaVO> call, Response<AuthAreaVO> response) {
                // Retrofit gives a null body for non-2xx responses, so the null check also covers
                // HTTP errors before isSuccess and getData are read.
                if (response.body() != null && response.body().isSuccess()) {
                    areaList.clear();
                    // addAll throws NullPointerException if getAreaList returns null, so the
                    // success payload is expected to carry a list, even an empty one.
                    areaList.addAll(response.body().getData().getAreaList());
                    // The adapter wraps areaList itself, and each row shows the entry's name in
                    // tv_ware_house_name.
                    listviewArea.setAdapter(new CommonAdapter<AuthAreaVO.DataBean.AreaListBean>(AuthenticationAreaActivity.this, areaList, R.layout.item_kufang_check_search_ware) {
                        @Override
                        public void convert(Viewholder helper, AuthAreaVO.DataBean.AreaListBean item, int position) {
                            helper.setText(R.id.tv_ware_house_name, item.getName());
                        }
                    });

                    listviewArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // This index stays valid for the level 3 click only while areaList is
                            // not refilled afterwards.
                            areaPosition = position;
                            // Hides the region panel so regions from the previously chosen city do
                            // not stay on screen while the new cities load. getRegionData shows it
                            // again.
                            llyThird.setVisibility(View.GONE);
                            getCityData(areaList.get(position).getId());
                        }
                    });


                }
            }

            @Override
            public void onFailure(Call<AuthAreaVO> call, Throwable t) {
            }

            @Override
            public void onFinal() {

            }
        });
    }

    /**
     * Same request as getAreaData with level 2. It refills cityList, shows the second panel and
     * wires clicks to load level 3 for the clicked city's id.
     */
    private void getCityData(String parentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("level", 2);
        map.put("parentId", parentId);

        Call<AuthAreaVO> call = initApi(DriverApi.class).getAreaList(JsonRequestBody.toRequestBody(map));

        requestEnqueue(call, new ApiCallback<AuthAreaVO>() {
            @Override
            public void onResponse(Call<AuthAreaVO> call, Response<AuthAreaVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    cityList.clear();
                    cityList.addAll(response.body().getData().getAreaList());
                    listviewCity.setAdapter(new CommonAdapter<AuthAreaVO.DataBean.AreaListBean>(AuthenticationAreaActivity.this, cityList, R.layout.item_kufang_check_search_ware) {
                        @Override
                        public void convert(Viewholder helper, AuthAreaVO.DataBean.AreaListBean item, int position) {
                            helper.setText(R.id.tv_ware_house_name, item.getName());
                        }
                    });
                    // Shown only after the adapter is set, on a successful response.
                    llySecond.setVisibility(View.VISIBLE);

                    listviewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Stored for the level 3 click, which reads
                            // cityList.get(cityPosition).
                            cityPosition = position;
                            getRegionData(cityList.get(position).getId());
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<AuthAreaVO> call, Throwable t) {
            }

            @Override
            public void onFinal() {

            }
        });
    }

    /**
     * Same request with level 3. On success it fills regionList, shows the third panel, and makes
     * a row click end the activity with the full selection.
     */
    private void getRegionData(String parentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("level", 3);
        map.put("parentId", parentId);

        Call<AuthAreaVO> call = initApi(DriverApi.class).getAreaList(JsonRequestBody.toRequestBody(map));

        requestEnqueue(call, new ApiCallback<AuthAreaVO>() {
            @Override
            public void onResponse(Call<AuthAreaVO> call, Response<AuthAreaVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    regionList.clear();
                    regionList.addAll(response.body().getData().getAreaList());
                    listviewRegion.setAdapter(new CommonAdapter<AuthAreaVO.DataBean.AreaListBean>(AuthenticationAreaActivity.this, regionList, R.layout.item_kufang_check_search_ware) {
                        @Override
                        public void convert(Viewholder helper, AuthAreaVO.DataBean.AreaListBean item, int position) {
                            helper.setText(R.id.tv_ware_house_name, item.getName());
                        }
                    });
                    llyThird.setVisibility(View.VISIBLE);

                    listviewRegion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Stored, but the extras below read the region through position
                            // directly.
                            regionPosition = position;
                            // For example, picking row 0 at level 1, row 2 at level 2 and row 1 at
                            // level 3 puts areaList[0] under provinceId/provinceName, cityList[2]
                            // under cityId/cityName and regionList[1] under areaId/areaName. The
                            // level 1 entry therefore goes to the "province" keys and the level 3
                            // entry to the "area" keys.
                            Intent data = new Intent();
                            data.putExtra("provinceId",areaList.get(areaPosition).getId());
                            data.putExtra("provinceName", areaList.get(areaPosition).getName());
                            data.putExtra("cityId", cityList.get(cityPosition).getId());
                            data.putExtra("cityName", cityList.get(cityPosition).getName());
                            data.putExtra("areaId", regionList.get(position).getId());
                            data.putExtra("areaName", regionList.get(position).getName());
                            // setResult must come before finish so that the caller receives
                            // RESULT_OK together with these extras.
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<AuthAreaVO> call, Throwable t) {
            }

            @Override
            public void onFinal() {

            }
        });
    }

    /**
     * Starts the chain by requesting level 1 with the fixed parentId "10000". Levels 2 and 3 load
     * only in response to clicks.
     */
    private void initUI() {
        type = getIntent().getIntExtra("type", 0);
        titleNameText.setText("选择地区");
        getAreaData("10000");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_area);
        // bind must run after setContentView, because it looks views up in the inflated layout. It
        // must also run before initUI, which uses titleNameText and later listviewArea.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }
}
