/*
 * Shows companies near a location as map markers and as a list in a drawer, nearest first. The
 * location comes from the saved locLat and loclng preferences when both exist; otherwise the
 * location client runs until its first successful fix, which is saved. showNear centres the map,
 * builds the list adapter around mList and requests nearby companies; the parsed answer reaches
 * mHandler, which fills mList, adds one marker per company with coordinates and updates the count
 * label. The MapView is passed the activity's lifecycle calls.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.NearCompanyAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.NearEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityOverlayMapBinding;

/**
 * 附近企业: markers on the map and a drawer list, nearest first
 */
public class ActivityOverlayMap extends BaseActivity implements AMapLocationListener {
    private ActivityOverlayMapBinding mBinding = null;
    private AMap aMap;
    private AMapLocationClient mLocationClient;
    /**
     * Centre last given to showNear; while it is null the locate button does nothing, and once
     * set, later location fixes are ignored.
     */
    private LatLng mLatLng;
    private NearEntity mEntity = new NearEntity();
    /**
     * Shared with the adapter and refilled in place by the handler, so item clicks index the rows
     * being shown.
     */
    private List<NearEntity.ListBean> mList = new ArrayList<>();
    private NearCompanyAdapter mAdapter;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is sent only after mEntity has been replaced by the parsed answer.
            if (msg.what == 1) {
                mList.clear();
                mList.addAll(mEntity.getList());
                mAdapter.notifyDataSetChanged();
                for (NearEntity.ListBean bean : mList) {
                    // Rows without lat or lng stay in the list but get no marker: 8 rows with 2
                    // missing coordinates give 6 markers while the label still counts 8.
                    if (CommonUntil.isEmpty(bean.getLat()) || CommonUntil.isEmpty(bean.getLng())) {
                        continue;
                    }
                    // The coordinates arrive as strings and are parsed here; the marker's info
                    // window shows the name and the business text.
                    aMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLng())))
                            .title(bean.getName())
                            .snippet(bean.getBusiness()));
                }
                mBinding.tvLook.setText("查看附近企业(" + mList.size() + ")");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_map);
        initToolBar(mBinding.toolbar);
        // The MapView has to get onCreate with the saved state before getMap is called; the other
        // lifecycle methods below forward the rest.
        mBinding.gMapView.onCreate(savedInstanceState);
        aMap = mBinding.gMapView.getMap();
        mBinding.rvNav.setLayoutManager(new LinearLayoutManager(context));
        mBinding.ivLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLatLng != null) {
                    // Zoom 14 matches the zoom used when the map is first centred.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 14));
                }
            }
        });
        mBinding.lookdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.wp.animateClose();
            }
        });
        // The two keys differ in case and must match the ones written in onLocationChanged
        // exactly, or the saved position is never found.
        String lat = LSharePreference.getInstance(context).getString("locLat");
        String lng = LSharePreference.getInstance(context).getString("loclng");
        if (!CommonUntil.isEmpty(lat) && !CommonUntil.isEmpty(lng)) {
            // With a saved position no location request is made, and the title shows 附近 instead of
            // a city name.
            mBinding.toolCity.setText("附近");
            showNear(new LatLng(Double.valueOf(lat), Double.valueOf(lng)));
        } else {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Fixes are asked for every 2000 ms until the first successful one stops the client.
            option.setInterval(2000);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null or failed fixes are skipped, and so is any fix after showNear has set mLatLng, so
        // the list is loaded only once.
        if (aMapLocation == null || aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS || mLatLng != null) {
            return;
        }
        mLocationClient.stopLocation();
        // Saved as strings so the next visit can skip locating.
        LSharePreference.getInstance(context).setString("locLat", aMapLocation.getLatitude() + "");
        LSharePreference.getInstance(context).setString("loclng", aMapLocation.getLongitude() + "");
        mBinding.toolCity.setText(aMapLocation.getCity());
        showNear(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
    }

    private void showNear(LatLng latLng) {
        mLatLng = latLng;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        mAdapter = new NearCompanyAdapter(context, latLng, R.layout.recyclerview_near_company_item, mList);
        mBinding.rvNav.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The company id opens that company's page.
                bundle.putString("id", mList.get(position).getCompany_id());
                StartActivity(ActivityCompany.class, bundle);
            }
        });
        // The centre's latitude and longitude go in the query.
        Call call = getHttpCall("apps/company/near/sign/aggregation/?lat=" + latLng.latitude + "&lng=" + latLng.longitude);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String data = response.body().string();
                Log("xx 附近企业  " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optString("code").equals("40000")) {
                        // mEntity is written on the network thread and read by the handler on the
                        // main thread only after the message is sent.
                        mEntity = JSON.parseObject(data, NearEntity.class);
                        mHandler.sendEmptyMessage(1);
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.gMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.gMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.gMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.gMapView.onDestroy();
        // The client exists only when no saved position was found.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
