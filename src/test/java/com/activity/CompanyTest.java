/*
 * Drives the company screens of the app under Robolectric against the test server, whose JSON
 * arrays the tests read and write directly. Each test builds a screen, mostly the company home
 * through home, follows taps into the screens it starts through open, and checks both the views
 * and the matching server records. These records include companies, products and favorites.
 * ownCompany makes a fresh logged-in user apply for a company, so owner-only buttons appear, while
 * newUser alone gives a plain visitor. The private helpers at the end look records up in the
 * server data and read private fields such as the loading dialog or Glide's request model through
 * reflection.
 */
package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.AppTest;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.LSharePreference;
import com.common.UserUntil;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class CompanyTest extends AppTest {

    /**
     * Visitor path over company "1": the header texts and images, the product strip, the grid
     * labels, favorite on and off, both share choices, chat, phone and the map.
     */
    @Test
    public void visitorUsesCompanyHome() throws Exception {
        String user = newUser().getString("user_id");
        // The map address checked at the end starts with these two stored values as
        // "from=30.1,120.2", so changing them here means changing that expected URL too.
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("locLat", "30.1");
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("loclng", "120.2");
        JSONObject c = company("1");
        ActivityCompany a = home("1");
        assertEquals(c.getString("name"), text(a, R.id.tvCompanyName));
        assertEquals(View.GONE, a.findViewById(R.id.btnEditCode).getVisibility());
        // loaded returns the model Glide was asked for, so each picture is expected as the server
        // base URL followed by the relative path stored on the record.
        assertEquals(server.url() + c.getString("bgimg"), loaded(a.findViewById(R.id.ivImage)));
        assertEquals(server.url() + c.getString("logo"), loaded(a.findViewById(R.id.ivHead)));
        List<JSONObject> own = products("1");
        RecyclerView strip = (RecyclerView) a.findViewById(R.id.rvHListView);
        // The strip holds at most six products: with 9 products for company 1 the adapter must
        // report 6, with 4 it must report 4.
        assertEquals(Math.min(6, own.size()), strip.getAdapter().getItemCount());
        // The first strip item is expected to be the product with the largest product_id, which is
        // found here by comparing the ids as ints.
        JSONObject newest = own.stream().max((x, y) -> x.getIntValue("product_id") - y.getIntValue("product_id")).get();
        assertEquals(newest.getString("title"), text(item(strip, 0), R.id.tvTitle));
        item(strip, 0).performClick();
        assertEquals(newest.getString("product_id"), shadowOf(a).getNextStartedActivity().getStringExtra("id"));
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.rvGridView);
        // The grid order is fixed, and the tests below tap it by index: 0 opens the introduction,
        // 1 the product list, 2 the contact screen, 4 the album and 5 the map, so reordering these
        // labels breaks them.
        String[] nav = {"企业介绍", "产品展示", "联系我们", "求购信息", "企业相册", "企业地图"};
        for (int i = 0; i < nav.length; i++) {
            assertEquals(nav[i], text(item(grid, i), R.id.tvName));
        }
        // A tap on the logo opens a single-image viewer that loads the same logo address.
        a.findViewById(R.id.ivHead).performClick();
        assertEquals(server.url() + c.getString("logo"), loaded(open(a, ActivityImageSingleShow.class).findViewById(R.id.ivImage)));

        // The wait on the ic_collects background resource stands for the server having accepted
        // the favorite, so the record lookup after it doesn't race the request; the second tap
        // must make that record disappear.
        a.findViewById(R.id.ivCollec).performClick();
        waitFor(() -> shadowOf(a.findViewById(R.id.ivCollec).getBackground()).getCreatedFromResId() == R.mipmap.ic_collects);
        assertEquals(c.getString("name"), favorite(user, "1").getString("title"));
        a.findViewById(R.id.ivCollec).performClick();
        waitFor(() -> favorite(user, "1") == null);

        // The share dialog is opened once per choice: one choice starts an ACTION_SEND whose text
        // ends with the company page address, and the copy choice puts exactly that address on the
        // clipboard.
        a.findViewById(R.id.tvShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llWEIXIN).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url() + "page/company/1"));
        a.findViewById(R.id.tvShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llCopy).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.url() + "page/company/1", cm.getPrimaryClip().getItemAt(0).getText().toString());

        a.findViewById(R.id.tvMessage).performClick();
        // The chat screen is started with a data URI whose targetId is "c_" followed by the
        // company id.
        assertTrue(shadowOf(a).getNextStartedActivity().getData().toString().contains("targetId=c_1"));
        // The phone button asks first, and the dial intent with a tel: URI starts only after the
        // dialog's confirm label is tapped.
        a.findViewById(R.id.tvPhone).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("tel:" + c.getString("telephone"), shadowOf(a).getNextStartedActivity().getData().toString());

        // The map entry starts its screen after a delay, hence the wait on
        // peekNextStartedActivity, which leaves the intent queued for open to take.
        item(grid, 5).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        ActivityWeb web = open(a, ActivityWeb.class);
        // The expected address joins the stored location as the start point and the company's lat
        // and lng as the end point.
        assertEquals("http://m.amap.com/?from=30.1,120.2(from)&to=" + c.getString("lat") + "," + c.getString("lng") + "(to)&type=0&opt=0",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void ownerSetsBackgroundFromAlbum() throws Exception {
        // Two album pictures to start with; the owner also gets the edit button that visitors
        // never see.
        JSONObject c = ownCompany("img/album11.png,img/album12.png");
        ActivityCompany a = home(c.getString("company_id"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnEditCode).getVisibility());
        item((RecyclerView) a.findViewById(R.id.rvGridView), 4).performClick();
        ActivityCompanyPhoto album = open(a, ActivityCompanyPhoto.class);
        RecyclerView rv = (RecyclerView) album.findViewById(R.id.rvPhoto);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // toButton switches the album into edit mode; the second tap on it after the pick saves,
        // and only then does the server album grow to 3.
        album.findViewById(R.id.toButton).performClick();
        album.findViewById(R.id.ivAddImg).performClick();
        pick(album, 1);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        album.findViewById(R.id.toButton).performClick();
        waitFor(() -> c.getJSONArray("album").size() == 3);
        String picture = c.getJSONArray("album").getString(2);
        // A newly uploaded picture is stored by its relative path under "upload/".
        assertTrue(picture.startsWith("upload/"));

        item(rv, 2).performClick();
        ActivityCompanyPhotoPerview perview = open(album, ActivityCompanyPhotoPerview.class);
        // The preview counts from 1: the third of three pictures reads "3/3".
        assertEquals("3/3", text(perview, R.id.tv_imgPostion));
        // The long-press menu's first item sets the company background (bgimg) and the second sets
        // the introduction background; each is checked on the server record before the next.
        perview.findViewById(R.id.img_photo_view).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> picture.equals(c.getString("bgimg")));
        perview.findViewById(R.id.img_photo_view).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> picture.equals(c.getString("introduction_bgimg")));
        assertEquals("设置成功", toast());
        // A freshly built home must load the picture just set as its background.
        assertEquals(server.url() + picture, loaded(home(c.getString("company_id")).findViewById(R.id.ivImage)));
    }

    @Test
    public void ownerEditsIntroduction() throws Exception {
        JSONObject c = ownCompany("");
        ActivityCompany a = home(c.getString("company_id"));
        item((RecyclerView) a.findViewById(R.id.rvGridView), 0).performClick();
        ActivityCompanyIntroduce intro = open(a, ActivityCompanyIntroduce.class);
        // The name filling in marks the introduction request as finished; the fields below hold
        // the values ownCompany applied with.
        waitFor(() -> !text(intro, R.id.tvCompanyName).isEmpty());
        assertEquals(c.getString("name"), text(intro, R.id.tvCompanyName));
        assertEquals("专业生产帆布", text(intro, R.id.tvContent));
        assertEquals(server.url() + c.getString("introduction_bgimg"), loaded(intro.findViewById(R.id.ivImage)));
        assertEquals(View.VISIBLE, intro.findViewById(R.id.toButton).getVisibility());
        intro.findViewById(R.id.toButton).performClick();
        ActivityCompanyIntroduceEdit edit = open(intro, ActivityCompanyIntroduceEdit.class);
        assertEquals("专业生产帆布", text(edit, R.id.etContent));
        ((TextView) edit.findViewById(R.id.etContent)).setText("专业生产帆布二十年");
        edit.findViewById(R.id.ivAddLogo).performClick();
        pick(edit, 1);
        // mImageUrl becomes the full address of the uploaded logo, so it contains "/upload/" with
        // the slash after the host, while the record stores the relative "upload/" path.
        waitFor(() -> ReflectionHelpers.<String>getField(edit, "mImageUrl").contains("/upload/"));
        assertEquals(ReflectionHelpers.getField(edit, "mImageUrl"), loaded(edit.findViewById(R.id.ivLogo)));
        edit.findViewById(R.id.btnEdit).performClick();
        // Submitting finishes the edit screen once the server has accepted, so the record is read
        // only after that.
        waitFor(edit::isFinishing);
        assertEquals("专业生产帆布二十年", c.getString("introduction"));
        assertTrue(c.getString("logo").startsWith("upload/"));
        // A new introduction screen with the same intent shows the text loaded again from the
        // server.
        ActivityCompanyIntroduce again = Robolectric.buildActivity(ActivityCompanyIntroduce.class, intro.getIntent()).setup().get();
        waitFor(() -> text(again, R.id.tvContent).equals("专业生产帆布二十年"));
    }

    @Test
    public void contactShowsAndOwnerEditsIt() throws Exception {
        JSONObject c = ownCompany("");
        ActivityCompany a = home(c.getString("company_id"));
        item((RecyclerView) a.findViewById(R.id.rvGridView), 2).performClick();
        ActivityCompanyContactMy contact = open(a, ActivityCompanyContactMy.class);
        // An empty company name means the contact request hasn't answered yet; every field below
        // comes from ownCompany's apply.
        waitFor(() -> !text(contact, R.id.etCompanyName).isEmpty());
        assertEquals(c.getString("name"), text(contact, R.id.etCompanyName));
        assertEquals("测试路1号", text(contact, R.id.etAddress));
        assertEquals(c.getString("telephone"), text(contact, R.id.etPhone2));
        assertEquals("wx_test", text(contact, R.id.etWinxin));
        assertEquals("林主任", text(contact, R.id.etContactMy));
        contact.findViewById(R.id.llWebsite).performClick();
        // The website row hands the company's site address to the web screen as its "url" extra.
        assertEquals("http://test.example", open(contact, ActivityWeb.class).getIntent().getStringExtra("url"));
        contact.findViewById(R.id.llPhone2).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("tel:" + c.getString("telephone"), shadowOf(contact).getNextStartedActivity().getData().toString());

        assertEquals(View.VISIBLE, contact.findViewById(R.id.toButton).getVisibility());
        contact.findViewById(R.id.toButton).performClick();
        // For the owner, toButton opens the apply form filled from the company, including the
        // introduction background held in the data binding.
        ActivityApplyCompany apply = open(contact, ActivityApplyCompany.class);
        waitFor(() -> text(apply, R.id.etWeChat).equals("wx_test"));
        assertEquals("林主任", text(apply, R.id.etContactMy));
        assertEquals(server.url() + c.getString("introduction_bgimg"), loaded(((org.obvaren.fcjy.databinding.ActivityApplyCompanyBinding) ReflectionHelpers.getField(apply, "mBinding")).ivIntroductionBgimg));
        ((TextView) apply.findViewById(R.id.etContactMy)).setText("");
        ((TextView) apply.findViewById(R.id.etWeChat)).setText("wx_new");
        ((TextView) apply.findViewById(R.id.etAddress)).setText("测试路2号");
        apply.findViewById(R.id.toButton).performClick();
        waitFor(apply::isFinishing);
        assertEquals("wx_new", c.getString("wechat"));
        assertEquals("测试路2号", c.getString("address"));
        assertEquals("", c.getString("contact_user"));
        // No new introduction background was picked, so the one from the apply must remain.
        assertEquals("img/ibg3.png", c.getString("introduction_bgimg"));
        ActivityCompanyContactMy after = Robolectric.buildActivity(ActivityCompanyContactMy.class, contact.getIntent()).setup().get();
        waitFor(() -> text(after, R.id.etWinxin).equals("wx_new"));
        assertEquals("测试路2号", text(after, R.id.etAddress));
        assertEquals("", text(after, R.id.etContactMy));
    }

    @Test
    public void ownerManagesAlbum() throws Exception {
        // Eleven pictures: album11 first, then album1 with (i % 3 + 1) for i = 2..11, e.g. i = 2
        // gives album13, i = 3 album11, i = 4 album12.
        StringBuilder pictures = new StringBuilder("img/album11.png");
        for (int i = 2; i <= 11; i++) {
            pictures.append(",img/album1").append(i % 3 + 1).append(".png");
        }
        JSONObject c = ownCompany(pictures.toString());
        ActivityCompany a = home(c.getString("company_id"));
        item((RecyclerView) a.findViewById(R.id.rvGridView), 4).performClick();
        ActivityCompanyPhoto photos = open(a, ActivityCompanyPhoto.class);
        RecyclerView rv = (RecyclerView) photos.findViewById(R.id.rvPhoto);
        // All eleven show at once, and the pull-up below must not add duplicates or a second page.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 11);
        loadMore(photos.findViewById(R.id.refresh));
        settle();
        assertEquals(11, rv.getAdapter().getItemCount());

        photos.findViewById(R.id.toButton).performClick();
        photos.findViewById(R.id.ivAddImg).performClick();
        pick(photos, 2);
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        ((CompoundButton) item(rv, 0).findViewById(R.id.cbCheckBox)).setChecked(true);
        photos.findViewById(R.id.tvDelete).performClick();
        assertEquals(12, rv.getAdapter().getItemCount());
        photos.findViewById(R.id.toButton).performClick();
        waitFor(() -> c.getJSONArray("album").size() == 12);
        JSONArray album = c.getJSONArray("album");
        // The first ten saved entries must equal the original list without its first picture,
        // taken as everything after the first comma of the built string.
        assertEquals(pictures.substring(pictures.indexOf(",") + 1), String.join(",", album.subList(0, 10).toArray(new String[0])));
        assertTrue(album.getString(10).startsWith("upload/") && album.getString(11).startsWith("upload/"));

        // Opening the eleventh picture reads "11/12"; paging to index 11 reads "12/12".
        item(rv, 10).performClick();
        ActivityCompanyPhotoPerview perview = open(photos, ActivityCompanyPhotoPerview.class);
        assertEquals("11/12", text(perview, R.id.tv_imgPostion));
        ((ViewPager) perview.findViewById(R.id.image_preview)).setCurrentItem(11);
        assertEquals("12/12", text(perview, R.id.tv_imgPostion));
    }

    @Test
    public void ownerEditsEmptyAlbum() throws Exception {
        JSONObject c = ownCompany("");
        // The album is built directly, without going through the company home, and the owner's
        // edit button shows once loading ends.
        ActivityCompanyPhoto photos = Robolectric.buildActivity(ActivityCompanyPhoto.class, new Intent().putExtra("id", c.getString("company_id"))).setup().get();
        waitFor(() -> photos.findViewById(R.id.toButton).getVisibility() == View.VISIBLE);
        photos.findViewById(R.id.toButton).performClick();
        // Ticking and deleting with no pictures must leave the screen usable, so a picture can
        // still be added and saved as the only entry.
        photos.findViewById(R.id.cbCheckBox).performClick();
        photos.findViewById(R.id.tvDelete).performClick();
        photos.findViewById(R.id.ivAddImg).performClick();
        pick(photos, 1);
        RecyclerView rv = (RecyclerView) photos.findViewById(R.id.rvPhoto);
        waitFor(() -> count(rv) == 1);
        photos.findViewById(R.id.toButton).performClick();
        waitFor(() -> c.getJSONArray("album").size() == 1);
    }

    @Test
    public void companyScreensSayWhenTheServerFails() throws Exception {
        JSONObject c = ownCompany("img/album11.png");
        Intent intent = new Intent().putExtra("id", c.getString("company_id"));
        // Three failure kinds in turn: server down and a garbled answer each show the network
        // error text, while a refusal shows the server's own message. In every case the loading
        // dialog must be closed. Each switch is reset before the next case so later requests
        // succeed.
        server.down(true);
        ActivityCompany home = Robolectric.buildActivity(ActivityCompany.class, intent).setup().get();
        waitFor(() -> toast().equals("网络错误") && !loading(home));
        server.down(false);
        server.refuse("企业不存在");
        ActivityCompany refused = Robolectric.buildActivity(ActivityCompany.class, intent).setup().get();
        waitFor(() -> toast().equals("企业不存在") && !loading(refused));
        server.refuse(null);
        server.garble(true);
        ActivityCompany garbled = Robolectric.buildActivity(ActivityCompany.class, intent).setup().get();
        waitFor(() -> toast().equals("网络错误") && !loading(garbled));
        server.garble(false);

        ActivityCompanyPhoto photos = Robolectric.buildActivity(ActivityCompanyPhoto.class, intent).setup().get();
        RecyclerView rv = (RecyclerView) photos.findViewById(R.id.rvPhoto);
        waitFor(() -> count(rv) == 1);
        photos.findViewById(R.id.toButton).performClick();
        server.down(true);
        // Saving the album while the server is down must show the network error and close the
        // loading dialog.
        assertEquals("网络错误", clickForToast(photos.findViewById(R.id.toButton)));
        waitFor(() -> !loading(photos));
        item(rv, 0).performClick();
        ActivityCompanyPhotoPerview perview = open(photos, ActivityCompanyPhotoPerview.class);
        perview.findViewById(R.id.img_photo_view).performLongClick();
        // The toast count is taken first, so the wait sees a new toast rather than the earlier one
        // with the same text.
        int n = ShadowToast.shownToastCount();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> ShadowToast.shownToastCount() > n && !loading(perview));
        assertEquals("网络错误", toast());
    }

    @Test
    public void ownerManagesProducts() throws Exception {
        JSONObject c = ownCompany("");
        String id = c.getString("company_id");
        // Eleven products are posted for the company; the list pages by ten and puts the most
        // recent first.
        for (int i = 1; i <= 11; i++) {
            post("company/productAdd", "token", token(), "id", "", "title", "测试产品" + i, "short_title", "副标题" + i, "price", "10.5",
                    "carousel", server.url() + "img/p1.png", "summary", "", "sale_category_id", "21");
        }
        ActivityCompany a = home(id);
        item((RecyclerView) a.findViewById(R.id.rvGridView), 1).performClick();
        ActivityProductMessage list = open(a, ActivityProductMessage.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerview);
        waitFor(() -> count(rv) == 10);
        assertEquals("测试产品11", text(item(rv, 0), R.id.tvTitle));
        item(rv, 0).performClick();
        // A tap on a product row starts a screen whose "id" extra is that product's id.
        assertEquals(product(id, "测试产品11").getString("product_id"), shadowOf(list).getNextStartedActivity().getStringExtra("id"));
        // The pull-up loads the second page, which holds the one remaining product.
        loadMore(list.findViewById(R.id.refresh));
        waitFor(() -> count(rv) == 11);

        list.findViewById(R.id.toButton).performClick();
        ActivityProductManage manage = open(list, ActivityProductManage.class);
        RecyclerView grid = (RecyclerView) manage.findViewById(R.id.rvProduct);
        waitFor(() -> count(grid) == 10);
        ((CompoundButton) item(grid, 0).findViewById(R.id.cbCheckBox)).setChecked(true);
        ((CompoundButton) item(grid, 1).findViewById(R.id.cbCheckBox)).setChecked(true);
        // Deleting the two ticked products removes the two newest from the server, leaving 9.
        manage.findViewById(R.id.tvDelete).performClick();
        waitFor(() -> products(id).size() == 9);
        assertNull(product(id, "测试产品11"));
        assertNull(product(id, "测试产品10"));
        waitFor(() -> count(grid) == 9);

        // With the two newest gone, the first product in the manage grid is the ninth, and the
        // form loads its title.
        item(grid, 0).performClick();
        ActivityAddProductMessage edit = open(manage, ActivityAddProductMessage.class);
        waitFor(() -> text(edit, R.id.etTitle).equals("测试产品9"));
        ((TextView) edit.findViewById(R.id.etTitle)).setText("改名产品");
        // A category must be picked before the form accepts, even when only the title changes;
        // btnEdit opens the preview that release confirms.
        pickCategory(edit);
        edit.findViewById(R.id.btnEdit).performClick();
        release(edit);
        waitFor(() -> product(id, "改名产品") != null);
        assertNull(product(id, "测试产品9"));

        manage.findViewById(R.id.tvAddProdut).performClick();
        ActivityAddProductMessage add = open(manage, ActivityAddProductMessage.class);
        settle();
        ((TextView) add.findViewById(R.id.etTitle)).setText("新品帆布");
        ((TextView) add.findViewById(R.id.etFTitle)).setText("全棉");
        ((TextView) add.findViewById(R.id.etStart)).setText("12.5");
        // tvadd adds an end price, so the product gets a price range.
        add.findViewById(R.id.tvadd).performClick();
        ((TextView) add.findViewById(R.id.etEnd)).setText("30");
        pickCategory(add);
        add.findViewById(R.id.img_add_detail).performClick();
        pick(add, 1);
        waitFor(() -> ReflectionHelpers.<List<?>>getField(add, "mData").size() == 1);
        add.findViewById(R.id.btnEdit).performClick();
        release(add);
        waitFor(() -> product(id, "新品帆布") != null);
        JSONObject p = product(id, "新品帆布");
        // The range is stored as both ends with two decimals joined by a comma: 12.5 and 30 become
        // "12.50,30.00".
        assertEquals("12.50,30.00", p.getString("price"));
        assertEquals("21", p.getString("category_id"));
        assertTrue(p.getJSONArray("pic_url").getString(0).startsWith("upload/"));

        // The list opened again from the home grid must show the new product first.
        item((RecyclerView) a.findViewById(R.id.rvGridView), 1).performClick();
        RecyclerView again = (RecyclerView) open(a, ActivityProductMessage.class).findViewById(R.id.recyclerview);
        waitFor(() -> count(again) == 10);
        assertEquals("新品帆布", text(item(again, 0), R.id.tvTitle));
    }

    @Test
    public void productFormRefusesIncompleteProducts() throws Exception {
        // Validation happens in this order: title, subtitle, price, a start above the end,
        // category, then more than five carousel pictures, each shown by its own toast.
        login("13800000000", "123456");
        ActivityAddProductMessage form = Robolectric.buildActivity(ActivityAddProductMessage.class).setup().get();
        settle();
        refused(form, "请输入标题");
        ((TextView) form.findViewById(R.id.etTitle)).setText("帆布");
        refused(form, "请输入副标题");
        ((TextView) form.findViewById(R.id.etFTitle)).setText("全棉");
        refused(form, "请输入价钱");
        ((TextView) form.findViewById(R.id.etStart)).setText("30");
        // With 30 as the start, an end of 20 is refused; 40 then passes this check.
        form.findViewById(R.id.tvadd).performClick();
        ((TextView) form.findViewById(R.id.etEnd)).setText("20");
        refused(form, "开始价钱不可大于结束价钱");
        ((TextView) form.findViewById(R.id.etEnd)).setText("40");
        refused(form, "请选择分类");
        pickCategory(form);
        form.findViewById(R.id.img_add_detail).performClick();
        // Five pictures are accepted; a sixth, added in a second pick, triggers the last refusal.
        pick(form, 5);
        waitFor(() -> ReflectionHelpers.<List<?>>getField(form, "mData").size() == 5);
        form.findViewById(R.id.img_add_detail).performClick();
        pick(form, 1);
        waitFor(() -> ReflectionHelpers.<List<?>>getField(form, "mData").size() == 6);
        refused(form, "轮播图不能超过五张！");
    }

    @Test
    public void shopCategoriesListTheirCompanies() throws Exception {
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        settle();
        main.findViewById(R.id.llCompany).performClick();
        ActivityShopClassify shops = open(main, ActivityShopClassify.class);
        // The indicator has one tab per company category, in the server's order, with the name in
        // each tab's second child view.
        ViewGroup tabs = (ViewGroup) shops.findViewById(R.id.indicator);
        waitFor(() -> tabs.getChildCount() > 0);
        JSONArray cats = server.data().getJSONArray("company_category");
        assertEquals(cats.size(), tabs.getChildCount());
        for (int i = 0; i < cats.size(); i++) {
            assertEquals(cats.getJSONObject(i).getString("name"), ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        String first = null;
        // Only the first two tabs are visited; each must list that category's companies with
        // status "2", at most 10 of them, led by the first such company in the server data.
        for (int i = 0; i < 2; i++) {
            tabs.getChildAt(i).performClick();
            String cid = cats.getJSONObject(i).getString("category_id");
            List<JSONObject> names = new ArrayList<>();
            for (Object o : server.data().getJSONArray("companies")) {
                JSONObject x = (JSONObject) o;
                if (x.getString("category_id").equals(cid) && x.getString("status").equals("2")) {
                    names.add(x);
                }
            }
            waitFor(() -> count(companies(shops, cid)) == Math.min(10, names.size()));
            assertEquals(names.get(0).getString("name"), text(item(companies(shops, cid), 0), R.id.tvName));
            // After the loop, first holds the second tab's first company, which the tap below must
            // open by its id.
            first = names.get(0).getString("company_id");
        }
        item(companies(shops, cats.getJSONObject(1).getString("category_id")), 0).performClick();
        Intent home = shadowOf(shops).getNextStartedActivity();
        assertEquals(ActivityCompany.class.getName(), home.getComponent().getClassName());
        assertEquals(first, home.getStringExtra("id"));
    }

    /**
     * Returns the company list of the fragment whose "id" argument matches cid, or null while no
     * such fragment has a view yet.
     */
    private static RecyclerView companies(ActivityShopClassify a, String cid) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getView() != null && cid.equals(f.getArguments().getString("id"))) {
                return (RecyclerView) f.getView().findViewById(R.id.rvCompany);
            }
        }
        return null;
    }

    /** Taps the form's button and checks it shows the message and opens no preview. */
    private static void refused(ActivityAddProductMessage form, String message) {
        assertEquals(message, clickForToast(form.findViewById(R.id.btnEdit)));
        // A refused form starts nothing, so the product preview never opens.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Picks 纽扣 (cid 21) in the category picker the form opens. */
    private static void pickCategory(ActivityAddProductMessage form) {
        form.findViewById(R.id.llClass).performClick();
        // A start for a result is queued both as a for-result start and as a plain start, so the
        // plain one is taken off as well; otherwise later getNextStartedActivity checks would see
        // the picker.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).getNextStartedActivity();
        ActivitySelectionSort sort = Robolectric.buildActivity(ActivitySelectionSort.class, pick).setup().get();
        ExpandableListView groups = (ExpandableListView) sort.findViewById(R.id.expandlist);
        // With group 0 collapsed, child view 2 is the first item of the expanded group 1; idling
        // first lets the list lay out those children.
        groups.expandGroup(1);
        shadowOf(Looper.getMainLooper()).idle();
        groups.getChildAt(2).findViewById(R.id.tvName).performClick();
        sort.findViewById(R.id.btn_ok).performClick();
        // Hands the picker's result code and intent back to the form the way the system would.
        shadowOf(form).receiveResult(pick, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        // The chosen name is shown in quotes with a trailing space.
        assertEquals("\"纽扣\" ", text(form, R.id.etClass));
    }

    /** Confirms the product shown by the preview the form opened. */
    private static void release(ActivityAddProductMessage form) {
        // The preview shows the form's title, and its release button asks for confirmation before
        // saving.
        ActivityProductRelease preview = open(form, ActivityProductRelease.class);
        assertEquals(text(form, R.id.etTitle), text(preview, R.id.title));
        preview.findViewById(R.id.ivRelease).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(preview::isFinishing);
    }

    private static String token() {
        // Reads the token saved by the last login.
        return UserUntil.getToken(RuntimeEnvironment.getApplication());
    }

    /** A freshly registered user, logged in. */
    private static JSONObject newUser() throws Exception {
        // The phone is "15" plus nine digits of nanoTime modulo 10^9, zero-padded: 12345 gives
        // "15000012345".
        String phone = String.format("15%09d", System.nanoTime() % 1000000000L);
        post("register/register", "mphone", phone, "password", "123456", "repassword", "123456");
        login(phone, "123456");
        return find("users", "mphone", phone);
    }

    /** A company (trade, 贸易) of a fresh logged-in user, applied for through the server, with these album pictures. */
    private static JSONObject ownCompany(String album) throws Exception {
        // category "4" and these fields are what the company screens' assertions read back later.
        String phone = newUser().getString("mphone");
        String id = post("company/apply", "token", token(), "name", "测试企业" + phone, "category_id", "4", "telephone", phone,
                "address", "测试路1号", "contact_user", "林主任", "wechat", "wx_test", "site", "http://test.example", "introduction", "专业生产帆布", "album", album,
                "logo", "img/logo3.png", "bgimg", "img/bg3.png", "introduction_bgimg", "img/ibg3.png")
                .getJSONObject("list").getString("company_id");
        // Logs in again after the apply, before any screen is built for the new company.
        login(phone, "123456");
        // Tests read fields of this returned object after saving and wait for them to change.
        return company(id);
    }

    private static JSONObject company(String id) {
        return find("companies", "company_id", id);
    }

    private static List<JSONObject> products(String company) {
        // Scans products in server order and keeps those of the given company.
        List<JSONObject> r = new ArrayList<>();
        for (Object o : server.data().getJSONArray("products")) {
            if (company.equals(((JSONObject) o).getString("company_id"))) {
                r.add((JSONObject) o);
            }
        }
        return r;
    }

    private static JSONObject product(String company, String title) {
        // Returns the first product with this exact title, or null when none.
        for (JSONObject p : products(company)) {
            if (title.equals(p.getString("title"))) {
                return p;
            }
        }
        return null;
    }

    private static JSONObject favorite(String user, String aid) {
        for (Object o : server.data().getJSONArray("favorites")) {
            JSONObject f = (JSONObject) o;
            // Category "3" is the one the company home's favorite button writes, as the visitor
            // test shows.
            if (f.getString("user_id").equals(user) && f.getString("favorite_category").equals("3") && f.getString("aid").equals(aid)) {
                return f;
            }
        }
        return null;
    }

    private static ActivityCompany home(String id) {
        ActivityCompany a = Robolectric.buildActivity(ActivityCompany.class, new Intent().putExtra("id", id)).setup().get();
        // zsvView turning visible marks the company request as answered; every test relying on
        // home loaded expects that.
        waitFor(() -> a.findViewById(R.id.zsvView).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Scrolls the refresh layout's content to its end and pulls up there, as a user loading more does. */
    private static void loadMore(View refresh) {
        // Letting 100 ms pass on the main looper before scrolling lets earlier loading settle
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((ViewGroup) refresh).getChildAt(0).scrollBy(0, 100000);
        swipeUp(refresh);
    }

    /**
     * True while the screen's private "dialog" field, its loading dialog, is showing.
     */
    private static boolean loading(android.app.Activity a) {
        return ((android.app.Dialog) ReflectionHelpers.getField(a, "dialog")).isShowing();
    }

    /** The address Glide was asked to show in the view. */
    private static String loaded(View v) {
        // The view's tag holds Glide's request, whose "model" field is the address asked for;
        // String.valueOf turns a missing model into "null".
        Object model = ReflectionHelpers.getField(v.getTag(), "model");
        return String.valueOf(model);
    }
}
