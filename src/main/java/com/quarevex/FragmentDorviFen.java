/*
 * Shows a circle feed for one category as a pull-to-refresh list whose rows can be praised,
 * collected, opened or viewed as photos. requestData sends the token, the category id and the page
 * number. The callback gives each row a dynamic type from its share model and passes results to
 * the main-thread handler, which builds the adapter and presenter or redraws the list. The
 * presenter reports praise and collect outcomes through the DynamicView methods, which edit the
 * row and ask the handler to redraw. Opening a row starts the detail screen for a result, and
 * onActivityResult copies its counts and states back into that row.
 */
package com.quarevex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.activity.ActivityDorviFenDetail;
import com.activity.ActivityImageWebPerview;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.MomentsInfo;
import com.dorvifen.adapter.FriendCircleAdapter;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.mvp.view.DynamicView;
import com.dorvifen.utils.FriendCircleAdapterUtil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.FragmentDorviFenBinding;

/**
 * 朋友圈
 */
public class FragmentDorviFen extends BaseFragment implements
        DynamicView {

    private FragmentDorviFenBinding binding;


    /**
     * Last parsed reply; on a first page its list becomes the shown list.
     */
    private MomentsInfo momentsInfo;

    /**
     * One-based page number. Load-more raises it, and the failure paths lower it while flag is
     * set.
     */
    private int page = 1;
    /**
     * Rows the adapter shows. A first page replaces this reference before message 1 builds the
     * adapter over it, and message 2 appends to it.
     */
    public List<MomentsInfo.ListBean> list = new ArrayList<>();
    /**
     * Category id sent as cid. It is read from the "id" argument only while still null, so a
     * recreated view keeps the first value.
     */
    private String id;
    /**
     * True while the pending request is a load-more.
     */
    private Boolean flag = false;
    private ImageView img;
    public int type = 0;
    private String tonken;
    private FriendCircleAdapter adapter;
    /**
     * Handed to the adapter so that row actions report back through the DynamicView methods here;
     * message 1 makes a new one for each first page.
     */
    private DynamicPresenterImpl mPresenter;
    private MomentsInfo.ListBean bean;

    /**
     * Index of the row last opened, used when the detail screen returns.
     */
    private int currentposition=0;
    /**
     * Values returned by the detail screen, copied into the opened row.
     */
    private String commentcount="";
    private Boolean praise=false;
    private String praisecount="";
    private Boolean collect=false;

    /**
     * Request code that marks results coming from the detail screen.
     */
    private static final int REQUEST_DETAIL = 0x0003;
    /**
     * Same value as Activity.RESULT_OK.
     */
    private static final int RESULT_OK = -1;


    /**
     * Points to the instance whose view was created last.
     */
    public static FragmentDorviFen fragmentDorviFen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_cicle, container, false);

        if (id == null && getArguments() != null) {
            id = getArguments().getString("id");
        }
        fragmentDorviFen=this;
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();


    }

    private void initView() {

        // Load-more stays off until a response with rows turns it on.
        binding.refresh.setLoadMore(false);
        binding.refresh
                .setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
                    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                        // Clearing and redrawing first empties the screen at once; the reply then
                        // replaces the list.
                        if (list != null) {
                            list.clear();
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        flag = false;
                        page = 1;

                        requestData();

                    }

                    @Override
                    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

                        // The page is raised before the request, and the error paths lower it
                        // again while flag is set.
                        flag = true;
                        page++;

                        requestData();

                    }
                });

    }


    private void initClick() {

        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is kept so that onActivityResult knows which row to update.
                currentposition=position;
                Intent intent = new Intent(context, ActivityDorviFenDetail.class);
                intent.putExtra("id", list.get(position).getId());
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });


    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 1) {
                stopLoad();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // For a first page the presenter and adapter are rebuilt over the list just
                // replaced, which also puts the rows of a refresh on screen.
                mPresenter=new DynamicPresenterImpl(FragmentDorviFen.this);
                adapter = FriendCircleAdapterUtil.getAdapter(context,list,mPresenter);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();



            } else if (msg.what == 2) {

                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // A loaded page comes as the message's list and is appended here, on the main
                // thread; a praise or collect change sends none.
                if (msg.obj != null) {
                    list.addAll((List<MomentsInfo.ListBean>) msg.obj);
                }
                adapter.notifyDataSetChanged();

            } else if (msg.what == 3) {
                stopLoad();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();

            }else if (msg.what == 4) {
                // Shows the loading indicator; messages 1 and 3 stop it.
                startLoad(4);

            }
        }
    };

    private void requestData() {

        String url = "apps/circle/index/sign/aggregation/?";

        if (UserUntil.getToken(context).equals("")) {
            tonken = "";
        } else {
            tonken = UserUntil.getToken(context);

        }


        FormEncodingBuilder builder = new FormEncodingBuilder();
        // With no stored token, id "7" and page 1 the query ends in &token=&cid=7&page=1.
        url = url + "&token=" + tonken + "&cid=" + id + "&page=" + page;

        Call call = getHttpCall(url);
        Log(builder.toString());
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A transport error stops the indicator and the spinners, and a failed load-more
                // gives back its page number.
                stopLoad();
                if (flag) {
                    page--;
                }
                handler.sendEmptyMessage(3);
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                Log(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optInt("code") == 40000) {
                        momentsInfo = JSON.parseObject(json, MomentsInfo.class);
                        // An empty page turns load-more off and leaves the shown rows as they are,
                        // after a refresh or a load-more alike.
                        if (momentsInfo.getList().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            Toast("没数据了！");
                            handler.sendEmptyMessage(3);

                        } else {
                            // Each row gets a dynamic type from its share model. news_detail and
                            // company_home give 13, product_detail and need_detail give 14, and
                            // company_album gives 12. An empty share model picks by image count:
                            // no image gives 10, one gives 9 and three give 11. Any other share
                            // model leaves the type as parsed.
                            for(int i = 0; i < momentsInfo.getList().size(); i++){

                                MomentsInfo.ListBean bean=momentsInfo.getList().get(i);
                                if(bean.getShare_model().equals("news_detail")){
                                    bean.setDynamicType(13);

                                }else if(bean.getShare_model().equals("product_detail")){
                                    bean.setDynamicType(14);

                                }else if(bean.getShare_model().equals("need_detail")){
                                    bean.setDynamicType(14);

                                }else if(bean.getShare_model().equals("company_home")){
                                    bean.setDynamicType(13);

                                }else if(bean.getShare_model().equals("company_album")){
                                    bean.setDynamicType(12);

                                }else if(bean.getShare_model().equals("")){
                                    if(bean.getImage().size()==0){
                                        bean.setDynamicType(10);
                                    }else if(bean.getImage().size()==1){
                                        bean.setDynamicType(9);
                                    }else{
                                        bean.setDynamicType(11);
                                    }
                                }


                            }
                            // Rows came back, so load-more is enabled again.
                            binding.refresh.setLoadMore(true);
                            if (flag) {
                                handler.obtainMessage(2, momentsInfo.getList()).sendToTarget();
                            } else {
                                // A first page replaces the shown list, and message 1 then builds
                                // a new adapter over it.
                                list = momentsInfo.getList();

                                handler.sendEmptyMessage(1);


                            }
                        }
                    } else {
                        // Any code other than 40000 is handled like a failure, and the reply's
                        // hint is shown.
                        if (flag) {
                            page--;
                        }
                        handler.sendEmptyMessage(3);
                        Toast(jsonObject.optString("hint"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void refreshPraiseData(int currentDynamicPos, String praisecode, String hint, String state) {

        Toast(hint);
        // The row at the position the presenter reported is changed in place. The hint is shown
        // whatever the outcome.
        bean=list.get(currentDynamicPos);
        // Only code "40000" changes the row. State "true" sets praise code 40008 and adds one to
        // the count, so "5" becomes "6"; any other state sets 40007 and subtracts one. A count
        // that is not a number makes parseInt throw NumberFormatException.
        if(praisecode.equals("40000")){
            if(state.equals("true")){
                bean.setPraise_code("40008");
                int count =Integer.parseInt(bean.getPraise_count())+1;
                bean.setPraise_count(count+"");
            }else{
                bean.setPraise_code("40007");
                int count =Integer.parseInt(bean.getPraise_count())-1;
                bean.setPraise_count(count+"");
            }
            // Message 2 carries no list here, so it only redraws the rows.
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void refreshCollectData(int currentDynamicPos, String collectcode, String hint, String state) {
        Toast(hint);
        bean=list.get(currentDynamicPos);
        // Only code "40000" changes the row: state "true" sets collect code 40006, and any other
        // state sets 40005.
        if(collectcode.equals("40000")){
            if(state.equals("true")){
                bean.setCollect_code("40006");
            }else{
                bean.setCollect_code("40005");
            }
            handler.sendEmptyMessage(2);
        }

    }

    @Override
    public void showPhoto(@NonNull ArrayList<String> photoAddress, int curSelectedPos) {
        Bundle bundle = new Bundle();
        // The photo addresses, the selected index and the flag "flagtwo" go to the preview screen.
        bundle.putStringArrayList("list", photoAddress);
        bundle.putInt("position",curSelectedPos);
        bundle.putString("flag","flagtwo");
        StartActivity(ActivityImageWebPerview.class, bundle);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
                // Showing the page reloads from page 1, and the loading indicator goes through the
                // handler as message 4.
                handler.sendEmptyMessage(4);
                flag = false;
                page = 1;
                // the pager makes a page visible before its view exists: the request goes out once the view is made
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestData();
                    }
                });
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the detail request updates the row opened at currentposition.
        if(requestCode == REQUEST_DETAIL && resultCode == RESULT_OK ){
            praise=data.getBooleanExtra("praise",false);
            collect=data.getBooleanExtra("collect",false);
            commentcount=data.getStringExtra("commentcount");
            praisecount=data.getStringExtra("praisecount");

            // Both counts come back as strings and are stored as they are.
            list.get(currentposition).setComment_count(commentcount);
            list.get(currentposition).setPraise_count(praisecount);

            // The booleans map to the same codes the praise and collect callbacks use: 40008 or
            // 40007, and 40006 or 40005.
            if(praise){
                list.get(currentposition).setPraise_code("40008");
            }else{
                list.get(currentposition).setPraise_code("40007");
            }
            if(collect){
                list.get(currentposition).setCollect_code("40006");
            }else{
                list.get(currentposition).setCollect_code("40005");
            }

            // Only the row with this id is redrawn, rather than notifying the whole list.
            adapter.updateSingleRow(binding.listview,list.get(currentposition).getId());
            Log("123",commentcount);
            Log("123",praise);
            Log("123",praisecount);
            Log("123",collect);
        }

    }
}
