/*
 * Builds and posts one circle entry made of text, up to nine images and a category. onCreate reads
 * optional share extras (share_model, data_id, content, a "list" of image paths) and loads those
 * images with Glide, then fetches the categories. The OkHttp callback stores the parsed bean and
 * sends message 1 to the main-thread Handler, which fills the category tags. Picked or previewed
 * images are decoded on worker threads into list, and message 2 rebinds the image strip and
 * rebuilds the Base64 string PHOTOLIST. submit reads PHOTOLIST, suffix and cid as they stand, so
 * all three must be current before the button is pressed.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.adapter.ListViewImageViewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.Bimp;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.tagGroup.Tag;
import com.custom.tagGroup.TagListView;
import com.custom.tagGroup.TagView;
import com.entity.DorviFenPublish;
import com.quarevex.Fragment4;
import com.dorvifen.utils.InputMethodUtils;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityDorviFenPublishBinding;

public class ActivityDorviFenPublish extends BaseActivity {
    private ActivityDorviFenPublishBinding binding;
    private ListViewImageViewAdapter adapter;// 图片adapter
    /**
     * Request code for the multi-image picker; onActivityResult acts on it only together with
     * RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Paths of the current images, taken from the share extras, the picker's "select_result" or
     * the preview's "list"; each new source replaces the old one.
     */
    private ArrayList<String> mSelectPath;
    private List<Bitmap> list = new ArrayList<>();  //图片集
    private String PHOTOLIST = "";                  //图片集（base64）
    /**
     * Selected category id as text; an empty value means none is chosen, and submit refuses to
     * post.
     */
    private String cid = "";
    /**
     * Nothing in this class assigns it, so requestData sends an empty id parameter.
     */
    private String id = "";
    private String suffix = "";              //图片后缀
    /**
     * title, ids and sharemodel are parallel arrays: index i of each describes the same category
     * from the server response.
     */
    private String title[];                 //分类名称数组
    private String ids[];                   //分类id数组
    private DorviFenPublish bean;        //解析bean类
    private String share_model = "";        //分享实体名
    private String data_id = "";            //分享id
    private String content = "";            //分享内容
    private String sharemodel[]; //各分类对应的分享实体名
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_publish);
        initToolBar();
        Bundle bundle = getIntent().getExtras();
        // Extras are present when the screen is opened to share something.
        if (bundle != null){
            //分享
            share_model = bundle.getString("share_model");
            data_id  = bundle.getString("data_id");
            content = bundle.getString("content");
            mSelectPath = bundle.getStringArrayList("list");
            // With extras but no share_model, the add-image button is hidden. The three listed
            // share types do the same, while any other type leaves rel as laid out until message 1
            // decides.
            if (share_model == null) {
                binding.imgAddDetail.setVisibility(View.GONE);
                binding.rel.setVisibility(View.VISIBLE);
            }else if (share_model.equals("news_detail") || share_model.equals("company_home") || share_model.equals("company_album")){
                binding.rel.setVisibility(View.VISIBLE);
                Log("分享的id" + data_id + share_model + "------" + mSelectPath.toString());
                binding.imgAddDetail.setVisibility(View.GONE);
            }
            // Runs for any extras, and needs the "list" extra, because initShareData reads
            // mSelectPath.size() straight away.
            initShareData();
        }else {
            binding.rel.setVisibility(View.VISIBLE);

        }
        // Listeners are attached without waiting for the categories; until a tag is chosen or
        // preset, cid stays empty and submit shows the category toast.
        requestData();
        initClick();

    }

    private void initToolBar() {
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        // The back arrow just closes the screen; no draft is kept.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }

        });

    }

    /**
     * 初始化TagListView
     */
    private void initTagListView(){
        // Must run after message 1 has filled title and ids, because the loop below reads both
        // arrays.
        binding.tagviewtype.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewtype.setOnTagClickListener(new TagListView.OnTagClickListener() {

            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                binding.tagviewtype.setCheckedTag(tagView, tag,
                        R.drawable.tag_checked_pressed,//选中后的颜色
                        R.drawable.tagl,//正常未选中的颜色
                        getResources().getColor(R.color.app_text_dark),//选中后字体的颜色
                        getResources().getColor(R.color.app_btn_blue));//正常字体的颜色
                // The tag id is the int parsed from ids, so cid becomes its decimal text again;
                // for example "7" gives 7 and then "7".
                cid = tag.getId() + "";
            }

        });

        for (int i = 0; i < title.length; i++) {
            Tag tag = new Tag();
            // Integer.parseInt throws NumberFormatException when a category id is not a plain
            // integer.
            tag.setId(Integer.parseInt(ids[i]));
            tag.setTitle(title[i]);
            tag.setChecked(false);
            binding.tagviewtype.addTag(tag);
        }
    }

    /**
     * 获取分类
     */
    private void requestData() {
        // The URL already ends in "?", so the query reads "?&token=...&id=".
        String url = "apps/circle/add/sign/aggregation/?";
        String tonken;
        // Both branches yield the stored token; an empty token is sent as an empty parameter.
        if (UserUntil.getToken(context).equals("")) {
            tonken = "";
        } else {
            tonken = UserUntil.getToken(context);
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        url = url + "&token=" + tonken + "&id=" + id;
        // The one-argument getHttpCall is used for this fetch, while submit uses the two-argument
        // form with a form body.
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // onResponse runs off the main thread, so the parsed result goes into the bean
                // field and views are touched only through handler message 1.
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // 40000 is the success code both here and in submit; any other code shows the
                    // server's hint.
                    if (jsonObject.optInt("code") == 40000) {
                        bean = JSON.parseObject(result, DorviFenPublish.class);
                        handler.sendEmptyMessage(1);

                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * A Handler built without a Looper binds to the thread that creates it, here the main thread,
     * so handleMessage can update views. Message 1 carries categories and message 2 carries
     * images.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // 获取分类（id和名称）
            if (msg.what == 1) {
                // The arrays are sized to the category count; with zero categories they stay empty
                // and no tags are added.
                title = new String[bean.getList().getCategory().size()];
                ids = new String[bean.getList().getCategory().size()];
                binding.rel.setVisibility(View.VISIBLE);
                if (bean.getList().getCategory().size() > 0) {
                    binding.tagview.setVisibility(View.VISIBLE);
                    sharemodel = new String[bean.getList().getCategory().size()];
                    for (int i = 0; i < bean.getList().getCategory().size(); i++) {
                        title[i] = bean.getList().getCategory().get(i).getTitle();
                        ids[i] = bean.getList().getCategory().get(i).getCid();
                        sharemodel[i] = bean.getList().getCategory().get(i).getShare_model();
                        // A product_detail or need_detail share presets the matching category and
                        // hides the picker. For example, share_model "need_detail" and a category
                        // whose share_model is "need_detail" with cid "5" give cid "5". If several
                        // categories match, the last one wins.
                        if (share_model != null && !share_model.equals("")){
                            if (share_model.equals(sharemodel[i]) && (share_model.equals("product_detail") || share_model.equals("need_detail"))){
                                cid = ids[i];
                                binding.rel.setVisibility(View.GONE);
                                binding.tagview.setVisibility(View.GONE);
                            }
                        }

                    }
                    // Tags are still added when the picker is hidden, so the preset cid stays the
                    // only selection.
                    initTagListView();
                }
            }
            //获取图片
            if (msg.what == 2){
                // Each image reload builds a fresh adapter over the current list instead of
                // updating the old one.
                adapter = new ListViewImageViewAdapter(context, list);
                binding.horizontialListview.setAdapter(adapter);
                // Nine matches max_select_count in initClick; the add button is hidden once that
                // many images are loaded.
                if (list.size() >= 9){
                    binding.imgAddDetail.setVisibility(View.GONE);
                }else {
                    binding.imgAddDetail.setVisibility(View.VISIBLE);
                }
                // Runs on the main thread after every reload, so PHOTOLIST follows list; an empty
                // list gives an empty PHOTOLIST.
                initgetData();

            }

        };
    };


    private void initClick() {
        binding.publishEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After setContentView the decor view exists, so in practice the else branch runs:
                // the keyboard is hidden and focus moves to editLin.
                View mView = getWindow().peekDecorView();
                if (mView == null){
                    InputMethodUtils.showInputMethod(binding.publishEdit);
                }else {
                    clearFouse();
                }
            }
        });

        binding.scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View mView = getWindow().peekDecorView();
                if (mView == null){
                    InputMethodUtils.showInputMethod(binding.publishEdit);
                }else {
                    clearFouse();
                }
                // Returning false lets the ScrollView still handle the touch and scroll.
                return false;
            }
        });
        binding.imgAddDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                int maxNum = 9;
                int mode = 1;
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                // The picker receives the current paths as "default_list", so it returns the whole
                // new selection, which replaces the old images.
                intent.putExtra("max_select_count", maxNum);
                intent.putExtra("select_count_mode", mode);
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    intent.putExtra("default_list", mSelectPath);
                }
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });

        binding.horizontialListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In share mode the web preview opens with no result expected. Otherwise
                // ActivityImagePerview opens and its result comes back with resultCode 1, which
                // onActivityResult matches by result code, not request code.
                if (share_model != null && !share_model.equals("")){
                    Intent intent = new Intent(context, ActivityImageWebPerview.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("list", mSelectPath);
                    bundle.putInt("position", position);
                    bundle.putString("flag", "flagtwo" );
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context, ActivityImagePerview.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("arraylist", mSelectPath);
                    bundle.putString("type","1");
                    bundle.putInt("index", position);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }

            }
        });
        binding.horizontialListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                    View mView = getWindow().peekDecorView();
                    if (mView != null){
                        clearFouse();
                }
                // Touching the strip only drops the keyboard; returning false keeps item clicks
                // and scrolling working.
                return false;
            }
        });
        binding.history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityDorviFenHistory.class);
            }
        });
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        binding.publishEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast shows only when the text is exactly 500 characters long; this listener
                // neither trims nor blocks input.
                if (s.toString().length() == 500){
                    Toast("输入的内容超过最大字数,请重新输入");
                }
            }
        });
            }
    @Override
    protected void onActivityResult(int requestCode,int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            mSelectPath = data.getStringArrayListExtra("select_result");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log(mSelectPath.toString());
                    // Decoding runs on a worker thread, so list and photoSuffixes are written off the
                    // main thread, and the handler posts back to the main thread to touch views.
                    photoSuffixes = new String[mSelectPath.size()];
                    for (int i = 0; i < mSelectPath.size(); i++) {
                        // The extension is the piece after the last dot, so "/a/b.jpg" gives
                        // "jpg". A path with no dot gives the whole path.
                        String parts[] = mSelectPath.get(i).split("\\.");
                        photoSuffixes[i] = parts[parts.length - 1];
                    }
                    // Suffix rule: one image gives ".jpg" with no comma, while several give
                    // ".jpg,.png," with a trailing comma. Suffix is reset first, since a second
                    // pick replaces the first pick's images.
                    suffix = "";
                    for (int i = 0; i < photoSuffixes.length; i++) {
                        if (photoSuffixes.length == 1){
                            suffix = "." + photoSuffixes[0];
                        }else {
                            suffix = suffix +  "." + photoSuffixes[i] + ",";
                        }

                    }
                    // A new list is assigned, so images from an earlier pick are dropped, not
                    // appended.
                    list = new ArrayList<>();
                    for (int i = 0; i < mSelectPath.size(); i++) {
                        Bimp bimp = new Bimp();
                        try {
                            // A path that throws is skipped, so list can hold fewer bitmaps than
                            // mSelectPath has paths, while suffix still has one entry per path.
                            Bitmap bitmap = bimp.revitionImageSize(mSelectPath.get(i));
                            list.add(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // If no image decodes, nothing is sent and the previous strip stays on screen.
                    if (list.size() > 0){
                        handler.sendEmptyMessage(2);
                    }


                }
            }).start();
        }
        // Result code 1 is returned from the preview screen opened from the image list; its "list"
        // extra replaces mSelectPath, and the bitmaps are decoded again off the main thread.
        if (resultCode == 1) {
            mSelectPath = data.getStringArrayListExtra("list");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The suffixes follow the images the preview kept, by the same rule as a pick.
                    suffix = "";
                    // The preview's "list" extra must be present; its size drives both loops
                    // below.
                    for (int i = 0; i < mSelectPath.size(); i++) {
                        String parts[] = mSelectPath.get(i).split("\\.");
                        if (mSelectPath.size() == 1){
                            suffix = "." + parts[parts.length - 1];
                        }else {
                            suffix = suffix +  "." + parts[parts.length - 1] + ",";
                        }
                    }
                    list = new ArrayList<>();
                    for (int i = 0; i < mSelectPath.size(); i++) {
                        Bimp bimp = new Bimp();
                        try {
                            Bitmap bitmap = bimp.revitionImageSize(mSelectPath.get(i));
                            list.add(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // An empty list from the preview (every image removed) is shown too.
                    if (list.size() > 0 || mSelectPath.size() == 0){
                        handler.sendEmptyMessage(2);
                    }


                }
            }).start();

        }
    }

    //图片base64处理
    private void initgetData() {
        // Rebuilt from scratch, with a comma only between entries, so two bitmaps encoded as A and
        // B give "A,B". Base64 never uses a comma, so a comma always separates entries.
        PHOTOLIST = "";
        for (int i = 0; i < list.size(); i++) {
            if (!PHOTOLIST.equals("")) {
                PHOTOLIST = PHOTOLIST + ",";
            }
            Bitmap bitmap = list.get(i);
            PHOTOLIST += bitmaptoString(bitmap);
        }
    }

    // bitmap转base64字符串
    public String bitmaptoString(Bitmap bitmap) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // Every image is re-encoded as JPEG at quality 100, whatever its source format, while
        // suffix still reports the original extensions.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
        byte[] b = bStream.toByteArray();
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, so each entry
        // in PHOTOLIST carries line breaks.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }


    /**
     * 提交
     */
    private void submit() {
        // Posting is refused only when both the text and PHOTOLIST are empty; text made only of
        // spaces passes this check.
        if (binding.publishEdit.getText().toString().equals("") && PHOTOLIST.equals("")){
            Toast("内容和图片不能同时为空");
        }else if (cid.equals("")){
            Toast("分类不能为空");
        }else {
            String url = "apps/circle/add/sign/aggregation/";
            FormEncodingBuilder builder = new FormEncodingBuilder();
            builder.add("id", "");
            builder.add("token", UserUntil.getToken(context));
            builder.add("content", binding.publishEdit.getText().toString());
            builder.add("img", PHOTOLIST);
            builder.add("cid", cid);
            Log("suffix===" + suffix);
            builder.add("suffix", suffix);
            // Without extras these stay "" from their field defaults and are sent as empty values;
            // they are null, and left out, only when extras exist but lack the key.
            if (data_id != null) {
                builder.add("data_id", data_id);
            }
            if (share_model != null) {
                builder.add("share_model", share_model);
            }
            // The two-argument getHttpCall sends the builder as a form body to the same endpoint
            // the categories came from.
            Call call = getHttpCall(url, builder);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    Toast("网络错误");
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    String result = response.body().string();
                    Log(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code") == 40000) {
                            Toast(jsonObject.optString("hint"));
                            // Fragment4 is reached through its static field; on success its
                            // current ViewPager page is marked visible again before this screen
                            // closes.
                            if (Fragment4.fragment4 != null){
                                Fragment4.fragment4.fragmentlist.get(Fragment4.fragment4.binding.viewpager.getCurrentItem()).setUserVisibleHint(true);
                            }
                            finish();
                        } else {
                            Toast(jsonObject.optString("hint"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            });
        }
    }

    /**
     * Hides the keyboard, then makes the container editLin focusable and gives it focus, so the
     * EditText loses focus.
     */
    private void clearFouse(){
        View localView = getWindow().peekDecorView();
        if (null != localView){
            InputMethodUtils.hideInputMethod(binding.publishEdit);
        }
        binding.editLin.setFocusable(true);
        binding.editLin.setFocusableInTouchMode(true);
        binding.editLin.requestFocus();
    }

    /**
     * Shared by initShareData and the picker thread; each fills it anew before building suffix.
     */
    private String[] photoSuffixes;
    /**
     * Runs once from onCreate, so suffix starts from "" and is not reset here.
     */
    private void initShareData(){
        binding.publishEdit.setText(content);
        if (mSelectPath.size() > 0){
            photoSuffixes = new String[mSelectPath.size()];
            for (int i = 0; i < mSelectPath.size(); i++) {
                String parts[] = mSelectPath.get(i).split("\\.");
                photoSuffixes[i] = parts[parts.length - 1];
            }
            for (int i = 0; i < photoSuffixes.length; i++) {
                if (photoSuffixes.length == 1){
                    suffix = "." + photoSuffixes[0];
                }else {
                    suffix = suffix +  "." + photoSuffixes[i] + ",";
                }


            }
            list = new ArrayList<>();
            for (int i = 0; i < mSelectPath.size(); i++) {
                Log(i + "");
                // Glide loads each image asynchronously and reports on the main thread. list fills
                // in the order the loads finish, which need not match path order. The strip and
                // PHOTOLIST are built only when every path has loaded, so one failed load leaves
                // both empty.
                Glide.with(context)
                        .load(mSelectPath.get(i))
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                list.add(resource);
                                if (list.size() == mSelectPath.size()) {
                                    adapter = new ListViewImageViewAdapter(context, list);
                                    binding.horizontialListview.setAdapter(adapter);
                                    initgetData();

                                }
                            }
                        });
            }


        }
    }

}
