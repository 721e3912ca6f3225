/*
 * Shows a two-pane browser: a category list on one side and, for the selected category, either its
 * subcategories or a paged grid of its products. initData requests the category tree and passes it
 * to the handler as message 1, whose setData fills the category list and shows the first
 * category's children or products. Tapping a category with children posts message 2 (a linear
 * list, used when any child has children of its own) or message 5 (a three-column grid). Tapping a
 * category without children calls initProductData, whose response posts message 3 to replace the
 * product list or message 4 to append a page, chosen by flag. The fields page, tvId, pos and
 * listBean are shared state that the refresh listener, the click handlers and the handler all read
 * and reset.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.AdapterView;

import com.adapter.ClassifyProductAdapter;
import com.adapter.ClassifySecondAdapter;
import com.adapter.ClassifylistAdapter;
import com.adapter.IsClassifyProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.entity.ClassifyEntity;
import com.entity.ProductEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityClassifyProductBinding;

/**
 * 分类列表
 */

public class ActivityClassifyProduct extends BaseActivity {

    /**
     * 分类列表的数据层
     */
    private ClassifylistAdapter adapter;
    /**
     * 整个分类的数据层
     */
    private ClassifyProductAdapter classAdapter;
    /**
     * 无二级关联的数据层
     */
    private IsClassifyProductAdapter productAdapter;
    /**
     * binding
     */
    private ActivityClassifyProductBinding binding;
    /**
     * Read as an index into the category list by the "view all" button, the child click handlers
     * and messages 2 and 5; a category tap sets it to the tapped row.
     */
    private int pos = 0;
    /**
     * One-based page number sent as the page query parameter; a refresh resets it to 1 and a
     * load-more adds one.
     */
    private int page = 1;
    /**
     * 三级关联的分类数据层
     */
    private ClassifySecondAdapter secondAdapter;
    /**
     * 分类的数据层
     */
    private ClassifyEntity classifyEntity;
    /**
     * GridLayoutManger
     */
    private FullyGridLayoutManager fullyGridLayoutManager;
    /**
     * ListLayoutManger
     */
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    /**
     * Holds the most recently parsed product response.
     */
    private ProductEntity productEntity = new ProductEntity();
    /**
     * 数据集合
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    /**
     * False means the next product response replaces listBean (message 3); true means it is
     * appended (message 4) and a failed request rolls page back.
     */
    private Boolean flag = false;
    private String title = "";
    /**
     * The id of the category whose products a refresh or load-more asks for.
     */
    private String tvId = "";

    /**
     * The binding must be created first, because every later init step reads views through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classify_product);
        initBar();
        initView();
        initFocusChangeView();
        initData();
        initOnClick();
    }

    /**
     * # 初始化状态栏
     */
    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        StatusBarCompat2.setStatusBarColor(context);
    }

    /**
     * # 输入框获得焦点时左移，失去焦点时复位
     */
    private void initFocusChangeView() {
        // The search box shifts left while focused and returns when focus leaves.
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    /**
     * # 初始化界面
     */
    private void initView() {
        initStyleGirdNum2();
        CommonUntil.isKeyboard(context, binding.edittext);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityClassifyProduct.this.finish();
            }
        });
        // Load-more starts disabled and is only switched on once a product request returns a
        // non-empty page.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh goes back to replace mode on page 1 and empties listBean,
                // notifying any existing product adapter so stale items disappear before the new
                // request returns.
                flag = false;
                page = 1;
                listBean.clear();
                if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                }
                initProductData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load-more moves to the next page in append mode; a failed request steps the page
                // back.
                flag = true;
                page++;
                initProductData();
            }
        });
        // The trimmed search text is sent to the secondary screen under the same "cid" key that
        // the category buttons use.
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", binding.edittext.getText().toString().trim());
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
    }

    /**
     * # 获取数据
     */
    private void initData() {
        // The whole category tree arrives in one request; building views is deferred to the
        // handler.
        Call call = getHttpCall("apps/product/category/sign/aggregation/");
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String data = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only a code field equal to "40000" is treated as success; otherwise the
                    // server's hint text is shown and nothing is built.
                    if (jsonObject.optString("code").equals("40000")) {

                        classifyEntity = JSON.parseObject(data, ClassifyEntity.class);
                        handler.sendEmptyMessage(1);
                    } else {
                        Toast(jsonObject.getString("hint"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * # 赋予数据
     */
    private void setData() {
        // setData expects at least one category, since it reads entry 0 for the initial id and for
        // the initial content.
        adapter = new ClassifylistAdapter(classifyEntity.getList().getCategory(), context);
        binding.listviews.setAdapter(adapter);
        // The first category is the initial target of product requests until a row is tapped.
        tvId = classifyEntity.getList().getCategory().get(0).getCid();

        // A first category with children always shows them as a linear ClassifyProductAdapter
        // list, without checking for a third level as a tap does.
        if (classifyEntity.getList().getCategory().get(0).getChild().size() > 0) {
            initStyleList();
            classAdapter = new ClassifyProductAdapter(context, classifyEntity.getList().getCategory().get(0).getChild());
            binding.rvProduct.setAdapter(classAdapter);

            ClassifyItemOnClick();
        } else {
            initStyleGirdNum2();
            pos = Integer.parseInt(classifyEntity.getList().getCategory().get(0).getCid());
            // With no children, the first category's products are requested right away using the
            // default page 1 in replace mode.
            initProductData();
        }
    }

    /**
     * 获取产品数据
     */
    private void initProductData() {
        startLoad(4);
        // Page, title and category id are read at call time, so callers set page, flag and tvId
        // before calling.
        Call call = getHttpCall("apps/product/index/sign/aggregation/?page=" + page + "&title=" + title + "&cid=" + tvId);

        call.enqueue(new com.squareup.okhttp.Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                if (flag) {
                    page--;
                }
                Toast("网络错误");
                // The refresh and load-more animations are stopped through the handler so the
                // views are touched on the handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.refresh.finishRefresh();
                        binding.refresh.finishRefreshLoadMore();
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String url = response.body().string();
                Log(url);
                try {
                    JSONObject jsonObject = new JSONObject(url);
                    if (jsonObject.optString("code").equals("40000")) {
                        productEntity = JSON.parseObject(url, ProductEntity.class);

                        // An empty page ends paging: load-more is switched off until a later
                        // non-empty response turns it back on.
                        if (productEntity.getList().getProduct_list().size() == 0) {
                            Toast("没有数据了");
                            binding.refresh.setLoadMore(false);
                            binding.refresh.finishRefresh();
                            binding.refresh.finishRefreshLoadMore();
                        } else {
                            binding.refresh.setLoadMore(true);

                            if (flag) {
                                // The new page's list rides in msg.obj and is cast back and
                                // appended in message 4, which needs the adapter created by an
                                // earlier message 3.
                                handler.obtainMessage(4, productEntity.getList().getProduct_list()).sendToTarget();
                            } else {
                                // This replaces the list object, so code 3 builds a new adapter
                                // around it; code 4 adds its page to the list the current adapter
                                // already holds and notifies.
                                listBean = productEntity.getList().getProduct_list();
                                handler.sendEmptyMessage(3);
                            }
                        }

                    } else {
                        Toast(jsonObject.getString("hint"));
                    }
                    stopLoad();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * # 点击事件
     */
    private void initOnClick() {
        binding.listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelected(position);
                // pos is set to the tapped row first, so the lookups below, the "view all" button
                // and the child click handlers all index the category by this position; tvId keeps
                // its id for the product requests.
                pos = position;
                tvId = classifyEntity.getList().getCategory().get(pos).getCid();
                if (classifyEntity.getList().getCategory().get(pos).getChild().size() > 0) {
                    // The "view all" button names the tapped category and is made visible again by
                    // message 2 or 5.
                    binding.goclassify.setText("查看" + classifyEntity.getList().getCategory().get(pos).getName() + "下所有产品");

                    List<ClassifyEntity.ListBean.CategoryBean.ChildBean> been = classifyEntity.getList().getCategory().get(pos).getChild();

                    boolean isexistThree = false;// 是否存在第三级的标识
                    // The loop stops at the first child that has its own children and posts
                    // message 2; if it reaches the last child without finding one, it posts
                    // message 5. For example, children A (no children) and B (two children) give
                    // message 2 at B, while A and B with none give message 5 at B.
                    for (int i = 0; i < been.size(); i++) {
                        if (been.get(i).getChild().size() > 0) {
                            handler.sendEmptyMessage(2);
                            return;
                        } else {
                            if (i == been.size() - 1) {
                                if (!isexistThree) {
                                    handler.sendEmptyMessage(5);
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    // A category without children goes back to page 1 in replace mode before
                    // requesting its products by tvId.
                    flag = false;
                    page = 1;
                    pos = Integer.parseInt(classifyEntity.getList().getCategory().get(pos).getCid());
                    initProductData();
                }
            }
        });
        binding.listviews.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the highlighted row in step when the selection moves without a tap.
                adapter.changeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.goclassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the secondary screen for the whole category at pos, not for one of its
                // children.
                bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getCid());
                StartActivity(ActivitySecondaryClassify.class, bundle);

            }
        });
    }

    /**
     * 两列
     */
    private void initStyleGirdNum2() {
        // Two columns are used for product results.
        fullyGridLayoutManager = new FullyGridLayoutManager(context
                , 2);

        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 三列
     */
    private void initStyleGirdNum3() {
        // Three columns are used for children that have no third level (message 5).
        fullyGridLayoutManager = new FullyGridLayoutManager(context
                , 3);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 列表
     */
    private void initStyleList() {
        // A single-column list is used for children when at least one has a third level, and for
        // the first category at startup.
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        binding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 产品列表的点击事件
     */
    private void ProductItemOnclick() {
        // The tapped product is read from listBean at the same position, so listBean must stay in
        // step with what the product adapter displays.
        productAdapter.setOnItemClickLitener(new IsClassifyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.get(position).getProduct_id());

                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }

    /**
     * 二级关联列表点击事件
     */
    private void SecondItemOnClick() {
        secondAdapter.setOnItemClickListener(new ClassifySecondAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Looks up the tapped child inside the category at pos, so pos must still point at
                // the row whose children are shown.
                bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
                StartActivity(ActivitySecondaryClassify.class, bundle);

            }
        });
    }

    /**
     * 分类的点击事件
     */
    private void ClassifyItemOnClick() {
        classAdapter.setOnItemClickLitener(new ClassifyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
    }

    /**
     * Created during activity construction with the default constructor, so it is bound to the
     * main looper; the network callbacks post here and every view change happens in handleMessage.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message first clears the recycler's child views and hides the "view all"
            // button; only messages 2 and 5 show the button again.
            binding.rvProduct.removeAllViews();
            binding.goclassify.setVisibility(View.GONE);
            if (msg.what == 1) {
                setData();
            } else if (msg.what == 2) {
                binding.goclassify.setVisibility(View.VISIBLE);
                initStyleList();
                // Rebuilds the linear list of children for the category at pos, with a fresh click
                // listener on the new adapter.
                classAdapter = new ClassifyProductAdapter(context, classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(classAdapter);
                ClassifyItemOnClick();
            } else if (msg.what == 3) {
                initStyleGirdNum2();
                // A new adapter is built around listBean, which the first-page response has just
                // replaced.
                productAdapter = new IsClassifyProductAdapter(context, listBean);
                binding.rvProduct.setAdapter(productAdapter);

                ProductItemOnclick();
            } else if (msg.what == 4) {
                listBean.addAll((List<ProductEntity.ListBean.ProductListBean>) msg.obj);
                // Appends the new page, notifies the existing adapter and registers the item click
                // listener again.
                productAdapter.notifyDataSetChanged();
                ProductItemOnclick();
            } else if (msg.what == 5) {
                binding.goclassify.setVisibility(View.VISIBLE);
                initStyleGirdNum3();
                secondAdapter = new ClassifySecondAdapter(context, classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(secondAdapter);
                SecondItemOnClick();
            }
            // Every message, whatever its code, ends by stopping the refresh and load-more
            // animations and the loader.
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            stopLoad();
        }
    };


}
