/*
 * Lists nearby businesses with name, distance text, address and logo, and wires two buttons on
 * each row. The navigation button first tries the map app package com.autonavi.minimap, then
 * com.baidu.BaiduMap, and otherwise opens a web route page in ActivityWeb. The last two use latLng
 * as the starting point. The phone button lists the business's numbers in a dialog and places a
 * call to the one picked, provided CALL_PHONE is granted. context and latLng are set only by the
 * four-argument constructor.
 */
package com.adapter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.activity.ActivityWeb;
import com.alertdialogpro.AlertDialogPro;
import com.amap.api.maps2d.model.LatLng;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.NearEntity;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 地图附近商家适配器
 */
public class NearCompanyAdapter extends BaseQuickAdapter<NearEntity.ListBean> {
    private Context context;
    private List<NearEntity.ListBean> data;
    /**
     * Starting point for routes; it is read when the navigation button is clicked, not when the
     * row binds.
     */
    private LatLng latLng;

    public NearCompanyAdapter(Context context, int layoutResId, List<NearEntity.ListBean> data) {
        super(context, layoutResId, data);
    }

    public NearCompanyAdapter(Context context, LatLng latLng, int layoutResId, List<NearEntity.ListBean> data) {
        super(context, layoutResId, data);
        this.context = context;
        this.latLng = latLng;
    }

    /**
     * Shows the new list: the base adapter's list is replaced along with the local field.
     */
    public void refresh(List<NearEntity.ListBean> data) {
        this.data = data;
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false; a package that is found gives true.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NearEntity.ListBean item, int position) {
        helper.setText(R.id.tvName, item.getName());
        // getMeters is shown exactly as given, with no formatting here.
        helper.setText(R.id.tvDistance, item.getMeters());
        helper.setText(R.id.tvAddress, item.getBusiness());
        RelativeLayout phone = helper.getView(R.id.rlPhone);
        /**
         * 进入导航或者手机内自带的地图
         */
        RelativeLayout navi = helper.getView(R.id.rlNavi);
        {
            navi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The coordinates stay strings and are pasted unchanged into each URI below.
                    String lat = item.getLat();
                    String lng = item.getLng();
                    new LatLng(Double.valueOf(lat), Double.valueOf(lng));

                    if (isPkgInstalled("com.autonavi.minimap")) {
                        Log("xx 该手机安装高德地图  ");
                        //高德地图
                        String sourceApplication = "示例应用"; //第三方调用应用名称
                        // URI for the first map app: poiname is the business name, lat and lon are
                        // the destination, and dev and style are fixed flags. setPackage below
                        // sends the intent only to that app.
                        Intent intent = new Intent("android.intent.action.VIEW",
                                android.net.Uri.parse("androidamap://navi?sourceApplication="
                                        + sourceApplication + "&poiname=" + item.getName()
                                        + "&lat="
                                        + lat + "+" + "&lon=" + lng + "&dev=1&style=2"));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setPackage("com.autonavi.minimap");
                        context.startActivity(intent);
                    } else {
                        Log("xx 没有安装高德地图  ");
                        if (isPkgInstalled("com.baidu.BaiduMap")) {
                            Log("xx 百度地图  ");
                            //百度地图
                            try {
                                // Intent.getIntent parses an intent: URI whose scheme and target
                                // package are given in its trailing section; the origin is latLng
                                // and the destination is the item. Any exception from parsing or
                                // starting lands in the catch and shows a toast.
                                Intent intent = Intent.getIntent(

                                        "intent://map/direction?" +
                                                "origin=latlng:"+latLng.latitude+","+latLng.longitude+"|name:我的位置&" +   //起点
                                                "destination=latlng:" + lat + "," + lng + "|name:"+ item.getName() +        //终点

                                                "&mode=driving&" +          //导航路线方式
                                                "src=示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                context.startActivity(intent);          //启动调用

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "地址解析错误", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Log("xx 高德，百度等地图都没装  ");
                            Bundle bundle = new Bundle();
                            // Web fallback puts both points into one URL, which is passed to
                            // ActivityWeb under the key url. Example: an origin of 30.5,114.3 and
                            // an item at 30.6,114.4 give from=30.5,114.3(from)&to=30.6,114.4(to).
                            String url = "http://m.amap.com/?from=" + latLng.latitude + "," + latLng.longitude + "(from)&to=" + lat + "," + lng + "(to)&type=0&opt=0";
                            Log("xx url   " + url);
                            bundle.putString("url", url);
                            StartActivity(ActivityWeb.class, bundle);

                        }

                    }

                }
            });

        }

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One dialog row for each of the business's mobile numbers.
                final String[] list = item.getMobile().toArray(new String[item.getMobile().size()]);
                // One dialog row per number; which is the index of the tapped row in list.
                new AlertDialogPro.Builder(context)
                        .setTitle("拨打电话")
                        .setItems(list, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uri.parse("tel:xxxxxx") 以此格式可直接拨打设定的电话号码
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + list[which]);
                                intent.setData(data);
                                // Without CALL_PHONE permission the handler returns early, so no
                                // call starts and the dialog is not dismissed here.
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                                    return;
                                context.startActivity(intent);
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        ImageView ivHead = helper.getView(R.id.ivHead);
        // A null or empty logo skips loading and leaves ivHead untouched.
        if (!TextUtils.isEmpty(item.getLogo()))
            LoadImage(ivHead, item.getLogo());
    }
}
