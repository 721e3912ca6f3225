/*
 * Lets the user pick a place on a 2D map and returns it to the caller as a result. The camera
 * starts at a location saved in shared preferences, or at a fixed default. Each time the camera
 * stops moving, its target becomes the new centre and an asynchronous search within 1000 m of it
 * refills the list under the map. Tapping a row returns that place's address, area and
 * coordinates. The centre pin or the 确定 toolbar item returns the centre's coordinates with the
 * first result's address. The activity forwards its lifecycle calls to the map view.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.adapter.AroundAdapter;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivitySetAddressMapBinding;

/**
 * 地图选址: returns RESULT_OK with address, area, lat, lng (a place around the map's centre, or the centre itself)
 */
public class ActivitySetAddressMap extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    private ActivitySetAddressMapBinding mBinding = null;
    private AMap aMap;
    private AroundAdapter mAdapter;
    private List<PoiItem> mDatas = new ArrayList<>();
    /**
     * Fallback centre used when no saved location exists. onCreate replaces it with the saved one,
     * and each finished camera move replaces it again.
     */
    private LatLng mCenter = new LatLng(30.2741, 120.1551);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_address_map);
        initToolBar(mBinding.toolbar);
        mBinding.aMapView.onCreate(savedInstanceState);
        aMap = mBinding.aMapView.getMap();
        String lat = LSharePreference.getInstance(context).getString("locLat");
        String lng = LSharePreference.getInstance(context).getString("loclng");
        // Both strings must be non-empty to replace the default; Double.valueOf throws
        // NumberFormatException on a value that is not a number.
        if (!CommonUntil.isEmpty(lat) && !CommonUntil.isEmpty(lng)) {
            mCenter = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        }
        // Zoom level 16 on the chosen centre.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mCenter, 16));
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Store the new centre before searching, because searchAround reads mCenter to
                // build its bound.
                mCenter = cameraPosition.target;
                searchAround();
            }
        });
        mAdapter = new AroundAdapter(context, R.layout.recyclerview_around_item, mDatas);
        mBinding.rvAround.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvAround.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mDatas, the same list the adapter shows.
                PoiItem item = mDatas.get(position);
                // Province, city and district names are joined with no separator.
                String area = item.getProvinceName() + item.getCityName() + item.getAdName();
                back(item.getSnippet() + item.getTitle(), area, item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
            }
        });
        mBinding.IvSeeks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivitySearchMap.class);
            }
        });
        // the centre pin or 确定 picks the map's centre
        mBinding.ivCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCenter();
            }
        });
        mBinding.toolbar.getMenu().add("确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mBinding.toolbar.setOnMenuItemClickListener(new android.support.v7.widget.Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                pickCenter();
                return true;
            }
        });
        // Search once at startup so the list is filled for the starting centre.
        searchAround();
    }

    private void searchAround() {
        // The keyword and city are empty, so only the '|'-separated category types and the
        // circular bound below limit the results, at most 20 per page.
        PoiSearch.Query query = new PoiSearch.Query("", "商务住宅|公司企业|政府机构及社会团体|道路附属设施|地名地址信息", "");
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(context, query);
        // Circle of radius 1000 m around the current centre.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mCenter.latitude, mCenter.longitude), 1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // Cleared before the result code is checked, so a failed search empties the list instead
        // of leaving places from the previous centre.
        mDatas.clear();
        if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
            mDatas.addAll(poiResult.getPois());
            if (mDatas.size() > 0) {
                // The city label follows the first returned place.
                mBinding.toolCity.setText(mDatas.get(0).getCityName());
            }
        } else {
            Log("xx 周边搜索失败 " + code);
        }
        // Runs on success and on failure, so the list always matches mDatas.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    private void pickCenter() {
        // The address comes from the first result, or is empty when there are none. The area is
        // always empty, and the coordinates are the centre's, not the place's.
        String address = mDatas.size() > 0 ? mDatas.get(0).getSnippet() + mDatas.get(0).getTitle() : "";
        back(address, "", mCenter.latitude, mCenter.longitude);
    }

    /**
     * Coordinates are sent as strings under lat and lng, then RESULT_OK is set and the activity
     * closes.
     */
    private void back(String address, String area, double lat, double lng) {
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("area", area);
        intent.putExtra("lat", String.valueOf(lat));
        intent.putExtra("lng", String.valueOf(lng));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets each lifecycle call right after the activity's own, so it pauses,
        // resumes, saves state and is destroyed with the activity.
        mBinding.aMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.aMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.aMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.aMapView.onDestroy();
    }
}
