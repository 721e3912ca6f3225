/*
 * Maps Android layout resources to their data-binding classes in two steps. getLayoutId takes a
 * view tag string such as "layout/activity_login_0", switches on its hashCode and confirms the
 * match with equals, returning the matching R.layout id or 0. getDataBinder takes a layout id and
 * calls the static bind(view, bindingComponent) of the binding class paired with that layout,
 * returning null for any id it does not list; its View[] overload returns null for every call.
 * convertBrIdToString turns a small integer id into a key from a one-entry lookup table. The class
 * keeps no instance state, so its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityActivityAboutAppBinding;
import org.obvaren.fcjy.databinding.ActivityActivityAsToBuyDetailBinding;
import org.obvaren.fcjy.databinding.ActivityActivitySeekBinding;
import org.obvaren.fcjy.databinding.ActivityAddAskToBuyAreleaseBinding;
import org.obvaren.fcjy.databinding.ActivityAddAskToBuyBinding;
import org.obvaren.fcjy.databinding.ActivityAddProductMessageBinding;
import org.obvaren.fcjy.databinding.ActivityAdvertisementBinding;
import org.obvaren.fcjy.databinding.ActivityAppLetterBinding;
import org.obvaren.fcjy.databinding.ActivityApplyCompanyBinding;
import org.obvaren.fcjy.databinding.ActivityAskToBuyBinding;
import org.obvaren.fcjy.databinding.ActivityAskToBuyClassifyBinding;
import org.obvaren.fcjy.databinding.ActivityAskToBuyManageBinding;
import org.obvaren.fcjy.databinding.ActivityAsktobuySelectionsortBinding;
import org.obvaren.fcjy.databinding.ActivityCategoryBinding;
import org.obvaren.fcjy.databinding.ActivityCircleMessage1Binding;
import org.obvaren.fcjy.databinding.ActivityClassifyProductBinding;
import org.obvaren.fcjy.databinding.ActivityCompanyBinding;
import org.obvaren.fcjy.databinding.ActivityCompanyContactMyBinding;
import org.obvaren.fcjy.databinding.ActivityCompanyIntroduceBinding;
import org.obvaren.fcjy.databinding.ActivityCompanyIntroduceEditBinding;
import org.obvaren.fcjy.databinding.ActivityCompanyPhotoBinding;
import org.obvaren.fcjy.databinding.ActivityCompanyPhotoPerviewBinding;
import org.obvaren.fcjy.databinding.ActivityFeedbackBinding;
import org.obvaren.fcjy.databinding.ActivityForgetpasswordBinding;
import org.obvaren.fcjy.databinding.ActivityDorviFenDetailBinding;
import org.obvaren.fcjy.databinding.ActivityDorviFenHistoryBinding;
import org.obvaren.fcjy.databinding.ActivityDorviFenPublishBinding;
import org.obvaren.fcjy.databinding.ActivityImageSingleShowBinding;
import org.obvaren.fcjy.databinding.ActivityImageViewTextBinding;
import org.obvaren.fcjy.databinding.ActivityImageWebpreviewBinding;
import org.obvaren.fcjy.databinding.ActivityIndustryCircleMessageBinding;
import org.obvaren.fcjy.databinding.ActivityInformationDetailsBinding;
import org.obvaren.fcjy.databinding.ActivityInformationReplyBinding;
import org.obvaren.fcjy.databinding.ActivityJpushWeBinding;
import org.obvaren.fcjy.databinding.ActivityLoginBinding;
import org.obvaren.fcjy.databinding.ActivityMainHomeBinding;
import org.obvaren.fcjy.databinding.ActivityMyCollectBinding;
import org.obvaren.fcjy.databinding.ActivityMyMessageBinding;
import org.obvaren.fcjy.databinding.ActivityNewsMessageBinding;
import org.obvaren.fcjy.databinding.ActivityOverlayBinding;
import org.obvaren.fcjy.databinding.ActivityOverlayMapBackgroundBinding;
import org.obvaren.fcjy.databinding.ActivityOverlayMapBinding;
import org.obvaren.fcjy.databinding.ActivityPersonDataBinding;
import org.obvaren.fcjy.databinding.ActivityProductDetailBinding;
import org.obvaren.fcjy.databinding.ActivityProductManageBinding;
import org.obvaren.fcjy.databinding.ActivityProductMessageBinding;
import org.obvaren.fcjy.databinding.ActivityRegisterBinding;
import org.obvaren.fcjy.databinding.ActivityReleaseBinding;
import org.obvaren.fcjy.databinding.ActivitySearchBinding;
import org.obvaren.fcjy.databinding.ActivitySearchEnterBinding;
import org.obvaren.fcjy.databinding.ActivitySearchMapBinding;
import org.obvaren.fcjy.databinding.ActivitySecondaryClassifyBinding;
import org.obvaren.fcjy.databinding.ActivitySelectionSortBinding;
import org.obvaren.fcjy.databinding.ActivitySetAddressMapBinding;
import org.obvaren.fcjy.databinding.ActivityShopClassifyBinding;
import org.obvaren.fcjy.databinding.ActivitySiteMessageDetailBinding;
import org.obvaren.fcjy.databinding.ActivityStringBinding;
import org.obvaren.fcjy.databinding.ActivityTestBinding;
import org.obvaren.fcjy.databinding.ActivityUserAgreementBinding;
import org.obvaren.fcjy.databinding.ActivityWebBinding;
import org.obvaren.fcjy.databinding.Fragment1Binding;
import org.obvaren.fcjy.databinding.Fragment2Binding;
import org.obvaren.fcjy.databinding.Fragment3Binding;
import org.obvaren.fcjy.databinding.Fragment4Binding;
import org.obvaren.fcjy.databinding.FragmentAsktoBuyBinding;
import org.obvaren.fcjy.databinding.FragmentFragmentInformationBinding;
import org.obvaren.fcjy.databinding.FragmentFragmentMyBinding;
import org.obvaren.fcjy.databinding.FragmentDorviFenBinding;
import org.obvaren.fcjy.databinding.FragmentHome1Binding;
import org.obvaren.fcjy.databinding.FragmentItemShopclassifyBinding;
import org.obvaren.fcjy.databinding.FragmentShopclassifyBinding;

class DataBinderMapper {
  /**
   * Declared final static with a literal value, so it is a compile-time constant that other
   * classes in the package can read as 15.
   */
  final static int TARGET_MIN_SDK = 15;
  /**
   * Nested holder for the id-to-key table; under Java class-initialization rules the array is
   * built the first time sKeys is read, which in this class happens only inside
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the id and the element is the key: index 0 holds "_all" and it is the
     * only entry, so the valid id range is exactly 0 to 0.
     */
    static String[] sKeys = new String[]{"_all"
    };
  }

  /**
   * Empty public constructor; the mapper has no instance fields, so one instance can serve every
   * lookup.
   */
  public DataBinderMapper() {
  }

  /**
   * Resolves a layout id to a bound binding object. The view and bindingComponent are handed
   * unchanged to the chosen binding class's bind method. The id can come from an R.layout constant
   * directly or from getLayoutId below.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Every case label is a final R.layout constant, so a layout cannot be listed twice: Java
    // rejects duplicate labels at compile time. The order of the cases has no effect on the
    // result.
    switch(layoutId) {
      // Pattern for every case: one layout constant, one bind call on its paired binding class and
      // an immediate return, so no case falls through to the next. Adding a layout takes an
      // import, a case here and a tag case in getLayoutId.
      case R.layout.activity_activity_about_app: {
        return ActivityActivityAboutAppBinding.bind(view, bindingComponent);
      }
      // Layout names are matched exactly, so the doubled prefix in activity_activity_* is part of
      // the constant and must be kept when referring to these layouts.
      case R.layout.activity_activity_as_to_buy_detail: {
        return ActivityActivityAsToBuyDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_activity_seek: {
        return ActivityActivitySeekBinding.bind(view, bindingComponent);
      }
      // activity_add_ask_to_buy and activity_add_ask_to_buy_arelease are separate layouts with
      // separate binding classes; the longer name is not matched by prefix.
      case R.layout.activity_add_ask_to_buy: {
        return ActivityAddAskToBuyBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_add_ask_to_buy_arelease: {
        return ActivityAddAskToBuyAreleaseBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_add_product_message: {
        return ActivityAddProductMessageBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_advertisement: {
        return ActivityAdvertisementBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_app_letter: {
        return ActivityAppLetterBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_apply_company: {
        return ActivityApplyCompanyBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_ask_to_buy: {
        return ActivityAskToBuyBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_ask_to_buy_classify: {
        return ActivityAskToBuyClassifyBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_ask_to_buy_manage: {
        return ActivityAskToBuyManageBinding.bind(view, bindingComponent);
      }
      // activity_asktobuy_selectionsort and activity_selection_sort further down are different
      // layouts, each bound by its own class.
      case R.layout.activity_asktobuy_selectionsort: {
        return ActivityAsktobuySelectionsortBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_category: {
        return ActivityCategoryBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_circle_message1: {
        return ActivityCircleMessage1Binding.bind(view, bindingComponent);
      }
      case R.layout.activity_classify_product: {
        return ActivityClassifyProductBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_company: {
        return ActivityCompanyBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_company_contact_my: {
        return ActivityCompanyContactMyBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_company_introduce: {
        return ActivityCompanyIntroduceBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_company_introduce_edit: {
        return ActivityCompanyIntroduceEditBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_company_photo: {
        return ActivityCompanyPhotoBinding.bind(view, bindingComponent);
      }
      // The spelling perview appears in both the layout constant and the class name and has to
      // match the layout file as written.
      case R.layout.activity_company_photo_perview: {
        return ActivityCompanyPhotoPerviewBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_feedback: {
        return ActivityFeedbackBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_forgetpassword: {
        return ActivityForgetpasswordBinding.bind(view, bindingComponent);
      }
      // The three activity_friend_cicle_* layouts bind through classes named ActivityDorviFen*, so
      // layout names and class names do not line up here; keep each pairing as written when
      // editing.
      case R.layout.activity_friend_cicle_detail: {
        return ActivityDorviFenDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_friend_cicle_history: {
        return ActivityDorviFenHistoryBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_friend_cicle_publish: {
        return ActivityDorviFenPublishBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_image_single_show: {
        return ActivityImageSingleShowBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_image_view_text: {
        return ActivityImageViewTextBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_image_webpreview: {
        return ActivityImageWebpreviewBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_industry_circle_message: {
        return ActivityIndustryCircleMessageBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_information_details: {
        return ActivityInformationDetailsBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_information_reply: {
        return ActivityInformationReplyBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_jpush_we: {
        return ActivityJpushWeBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_login: {
        return ActivityLoginBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_main_home: {
        return ActivityMainHomeBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_my_collect: {
        return ActivityMyCollectBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_my_message: {
        return ActivityMyMessageBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_news_message: {
        return ActivityNewsMessageBinding.bind(view, bindingComponent);
      }
      // activity_overlay, activity_overlay_map and activity_overlay_map_background are three
      // distinct ids, each bound by its own class.
      case R.layout.activity_overlay: {
        return ActivityOverlayBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_overlay_map: {
        return ActivityOverlayMapBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_overlay_map_background: {
        return ActivityOverlayMapBackgroundBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_person_data: {
        return ActivityPersonDataBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_product_detail: {
        return ActivityProductDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_product_manage: {
        return ActivityProductManageBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_product_message: {
        return ActivityProductMessageBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_register: {
        return ActivityRegisterBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_release: {
        return ActivityReleaseBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_search: {
        return ActivitySearchBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_search_enter: {
        return ActivitySearchEnterBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_search_map: {
        return ActivitySearchMapBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_secondary_classify: {
        return ActivitySecondaryClassifyBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_selection_sort: {
        return ActivitySelectionSortBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_set_address_map: {
        return ActivitySetAddressMapBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_shop_classify: {
        return ActivityShopClassifyBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_site_message_detail: {
        return ActivitySiteMessageDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_string: {
        return ActivityStringBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_test: {
        return ActivityTestBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_user_agreement: {
        return ActivityUserAgreementBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_web: {
        return ActivityWebBinding.bind(view, bindingComponent);
      }
      // The numbered layouts fragment1 to fragment4 each pair with the Fragment1Binding to
      // Fragment4Binding class of the same number.
      case R.layout.fragment1: {
        return Fragment1Binding.bind(view, bindingComponent);
      }
      case R.layout.fragment2: {
        return Fragment2Binding.bind(view, bindingComponent);
      }
      case R.layout.fragment3: {
        return Fragment3Binding.bind(view, bindingComponent);
      }
      case R.layout.fragment4: {
        return Fragment4Binding.bind(view, bindingComponent);
      }
      // fragment_askto_buy splits its words differently from the activity_ask_to_buy layouts; each
      // spelling maps only to its own binding class.
      case R.layout.fragment_askto_buy: {
        return FragmentAsktoBuyBinding.bind(view, bindingComponent);
      }
      // The fragment_fragment_* layouts carry a doubled prefix in the constant, mirrored by the
      // FragmentFragment* class names.
      case R.layout.fragment_fragment_information: {
        return FragmentFragmentInformationBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_fragment_my: {
        return FragmentFragmentMyBinding.bind(view, bindingComponent);
      }
      // fragment_friend_cicle, like the activity_friend_cicle_* layouts, binds through a class
      // whose name differs from the layout name: FragmentDorviFenBinding.
      case R.layout.fragment_friend_cicle: {
        return FragmentDorviFenBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_home1: {
        return FragmentHome1Binding.bind(view, bindingComponent);
      }
      // fragment_item_shopclassify and fragment_shopclassify are separate cases; neither falls
      // through to the other.
      case R.layout.fragment_item_shopclassify: {
        return FragmentItemShopclassifyBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_shopclassify: {
        return FragmentShopclassifyBinding.bind(view, bindingComponent);
      }
    }
    // Reached for any id with no case, including the 0 that getDataBinder receives when
    // getLayoutId did not recognise a tag; callers get null rather than an exception and must
    // check for it.
    return null;
  }

  /**
   * Overload for a layout bound across several root views at once.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for every input, since none of the layouts known to this mapper is handled
    // through the multi-view path; only the single-view overload above produces a binding.
    return null;
  }

  /**
   * Converts a view tag of the form "layout/<layout name>_0" into the matching R.layout id, or 0
   * when the tag is null or not listed. A nonzero result can be passed straight to getDataBinder.
   */
  int getLayoutId(String tag) {
    // The null guard has to come first because tag.hashCode() below would throw a
    // NullPointerException on a null tag.
    if (tag == null) {
      return 0;
    }
    // String.hashCode lets the switch jump to a single candidate tag with one int comparison
    // instead of testing every string in turn. The empty string hashes to 0, which no case lists,
    // so "" returns 0.
    final int code = tag.hashCode();
    // Case labels are sorted by hash value, but the order does not change the outcome. If two tags
    // ever shared a hash, both equals checks would have to sit under one case label, because Java
    // rejects duplicate labels.
    switch(code) {
      // Every case re-checks the full string with equals, because a different string can produce
      // the same hash. Example: "layout/activity_activity_about_app_0" matches the hash and the
      // text, so R.layout.activity_activity_about_app is returned.
      case -2016433093: {
        if(tag.equals("layout/activity_activity_about_app_0")) {
          return R.layout.activity_activity_about_app;
        }
        // break rather than return, so a string that shares the hash but has different text still
        // reaches the single not-found result at the end of the method.
        break;
      }
      case -1992455865: {
        if(tag.equals("layout/activity_site_message_detail_0")) {
          return R.layout.activity_site_message_detail;
        }
        break;
      }
      case -1854008993: {
        if(tag.equals("layout/activity_industry_circle_message_0")) {
          return R.layout.activity_industry_circle_message;
        }
        break;
      }
      case -1823739655: {
        if(tag.equals("layout/activity_asktobuy_selectionsort_0")) {
          return R.layout.activity_asktobuy_selectionsort;
        }
        break;
      }
      case -1803013420: {
        if(tag.equals("layout/activity_image_webpreview_0")) {
          return R.layout.activity_image_webpreview;
        }
        break;
      }
      case -1776093805: {
        if(tag.equals("layout/activity_my_collect_0")) {
          return R.layout.activity_my_collect;
        }
        break;
      }
      case -1672898826: {
        if(tag.equals("layout/activity_image_single_show_0")) {
          return R.layout.activity_image_single_show;
        }
        break;
      }
      case -1639551398: {
        // Short tags work the same way: equals compares the whole string, so
        // "layout/activity_web_0" never matches a longer tag that merely starts with the same
        // text.
        if(tag.equals("layout/activity_web_0")) {
          return R.layout.activity_web;
        }
        break;
      }
      case -1238061601: {
        if(tag.equals("layout/activity_circle_message1_0")) {
          return R.layout.activity_circle_message1;
        }
        break;
      }
      case -1093603277: {
        if(tag.equals("layout/activity_shop_classify_0")) {
          return R.layout.activity_shop_classify;
        }
        break;
      }
      case -1088409936: {
        if(tag.equals("layout/activity_classify_product_0")) {
          return R.layout.activity_classify_product;
        }
        break;
      }
      case -1021010019: {
        if(tag.equals("layout/activity_information_reply_0")) {
          return R.layout.activity_information_reply;
        }
        break;
      }
      case -974280062: {
        if(tag.equals("layout/activity_ask_to_buy_manage_0")) {
          return R.layout.activity_ask_to_buy_manage;
        }
        break;
      }
      case -936062293: {
        if(tag.equals("layout/activity_main_home_0")) {
          return R.layout.activity_main_home;
        }
        break;
      }
      case -901217862: {
        if(tag.equals("layout/activity_set_address_map_0")) {
          return R.layout.activity_set_address_map;
        }
        break;
      }
      case -837755538: {
        if(tag.equals("layout/activity_activity_seek_0")) {
          return R.layout.activity_activity_seek;
        }
        break;
      }
      case -825314895: {
        if(tag.equals("layout/activity_product_manage_0")) {
          return R.layout.activity_product_manage;
        }
        break;
      }
      case -820371598: {
        if(tag.equals("layout/activity_apply_company_0")) {
          return R.layout.activity_apply_company;
        }
        break;
      }
      case -813562887: {
        if(tag.equals("layout/activity_company_photo_perview_0")) {
          return R.layout.activity_company_photo_perview;
        }
        break;
      }
      case -810248102: {
        if(tag.equals("layout/activity_person_data_0")) {
          return R.layout.activity_person_data;
        }
        break;
      }
      case -804630224: {
        if(tag.equals("layout/activity_my_message_0")) {
          return R.layout.activity_my_message;
        }
        break;
      }
      case -781249667: {
        if(tag.equals("layout/activity_product_message_0")) {
          return R.layout.activity_product_message;
        }
        break;
      }
      case -776300565: {
        if(tag.equals("layout/activity_secondary_classify_0")) {
          return R.layout.activity_secondary_classify;
        }
        break;
      }
      case -591102753: {
        if(tag.equals("layout/activity_add_product_message_0")) {
          return R.layout.activity_add_product_message;
        }
        break;
      }
      case -536006491: {
        if(tag.equals("layout/activity_jpush_we_0")) {
          return R.layout.activity_jpush_we;
        }
        break;
      }
      case -495437374: {
        if(tag.equals("layout/fragment_askto_buy_0")) {
          return R.layout.fragment_askto_buy;
        }
        break;
      }
      case -434063273: {
        if(tag.equals("layout/activity_activity_as_to_buy_detail_0")) {
          return R.layout.activity_activity_as_to_buy_detail;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -236116039: {
        if(tag.equals("layout/fragment_home1_0")) {
          return R.layout.fragment_home1;
        }
        break;
      }
      case -216138047: {
        if(tag.equals("layout/activity_search_map_0")) {
          return R.layout.activity_search_map;
        }
        break;
      }
      case -40630589: {
        if(tag.equals("layout/activity_company_0")) {
          return R.layout.activity_company;
        }
        break;
      }
      case -21502325: {
        if(tag.equals("layout/activity_advertisement_0")) {
          return R.layout.activity_advertisement;
        }
        break;
      }
      case 66010648: {
        if(tag.equals("layout/fragment_fragment_information_0")) {
          return R.layout.fragment_fragment_information;
        }
        break;
      }
      case 96149917: {
        if(tag.equals("layout/activity_product_detail_0")) {
          return R.layout.activity_product_detail;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 188485537: {
        // Tags carry the layout file name, so the three activity_friend_cicle_* tags return their
        // own layout ids even though their binding classes use other names.
        if(tag.equals("layout/activity_friend_cicle_publish_0")) {
          return R.layout.activity_friend_cicle_publish;
        }
        break;
      }
      case 198374371: {
        if(tag.equals("layout/activity_company_introduce_0")) {
          return R.layout.activity_company_introduce;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return R.layout.activity_feedback;
        }
        break;
      }
      case 272426082: {
        if(tag.equals("layout/activity_add_ask_to_buy_0")) {
          return R.layout.activity_add_ask_to_buy;
        }
        break;
      }
      case 315790397: {
        if(tag.equals("layout/activity_search_enter_0")) {
          return R.layout.activity_search_enter;
        }
        break;
      }
      case 344753000: {
        if(tag.equals("layout/activity_company_introduce_edit_0")) {
          return R.layout.activity_company_introduce_edit;
        }
        break;
      }
      // Worked example: "layout/fragment1_0" hashes to 391505901, equals succeeds and
      // R.layout.fragment1 is returned. "layout/fragment1_1" differs only in its last character,
      // so its hash is 391505902, which no case lists, and the method returns 0; only the _0
      // suffix is recognised.
      case 391505901: {
        if(tag.equals("layout/fragment1_0")) {
          return R.layout.fragment1;
        }
        break;
      }
      // The fragment1 to fragment4 tags differ in one character followed by two more ("_0"), so
      // String.hashCode spaces them by 31 squared, 961: 391505901, 391506862, 391507823 and
      // 391508784.
      case 391506862: {
        if(tag.equals("layout/fragment2_0")) {
          return R.layout.fragment2;
        }
        break;
      }
      case 391507823: {
        if(tag.equals("layout/fragment3_0")) {
          return R.layout.fragment3;
        }
        break;
      }
      case 391508784: {
        if(tag.equals("layout/fragment4_0")) {
          return R.layout.fragment4;
        }
        break;
      }
      case 466586086: {
        if(tag.equals("layout/activity_friend_cicle_history_0")) {
          return R.layout.activity_friend_cicle_history;
        }
        break;
      }
      case 487728752: {
        if(tag.equals("layout/fragment_friend_cicle_0")) {
          return R.layout.fragment_friend_cicle;
        }
        break;
      }
      case 548409782: {
        if(tag.equals("layout/activity_company_photo_0")) {
          return R.layout.activity_company_photo;
        }
        break;
      }
      case 577126738: {
        if(tag.equals("layout/activity_user_agreement_0")) {
          return R.layout.activity_user_agreement;
        }
        break;
      }
      case 616457686: {
        if(tag.equals("layout/activity_overlay_0")) {
          return R.layout.activity_overlay;
        }
        break;
      }
      case 628154894: {
        if(tag.equals("layout/activity_test_0")) {
          return R.layout.activity_test;
        }
        break;
      }
      case 663150277: {
        if(tag.equals("layout/activity_add_ask_to_buy_arelease_0")) {
          return R.layout.activity_add_ask_to_buy_arelease;
        }
        break;
      }
      case 702891113: {
        if(tag.equals("layout/activity_image_view_text_0")) {
          return R.layout.activity_image_view_text;
        }
        break;
      }
      case 716762773: {
        if(tag.equals("layout/fragment_shopclassify_0")) {
          return R.layout.fragment_shopclassify;
        }
        break;
      }
      // The overlay tags are checked independently: "layout/activity_overlay_map_0" and
      // "layout/activity_overlay_map_background_0" land on different hash cases (877980851 and
      // 794755324), so one is never mistaken for the other.
      case 794755324: {
        if(tag.equals("layout/activity_overlay_map_background_0")) {
          return R.layout.activity_overlay_map_background;
        }
        break;
      }
      case 817246325: {
        if(tag.equals("layout/activity_information_details_0")) {
          return R.layout.activity_information_details;
        }
        break;
      }
      case 877980851: {
        if(tag.equals("layout/activity_overlay_map_0")) {
          return R.layout.activity_overlay_map;
        }
        break;
      }
      case 884658682: {
        if(tag.equals("layout/activity_category_0")) {
          return R.layout.activity_category;
        }
        break;
      }
      case 1007989517: {
        if(tag.equals("layout/activity_string_0")) {
          return R.layout.activity_string;
        }
        break;
      }
      case 1243583680: {
        if(tag.equals("layout/activity_app_letter_0")) {
          return R.layout.activity_app_letter;
        }
        break;
      }
      case 1274136514: {
        if(tag.equals("layout/fragment_fragment_my_0")) {
          return R.layout.fragment_fragment_my;
        }
        break;
      }
      case 1367495789: {
        if(tag.equals("layout/activity_selection_sort_0")) {
          return R.layout.activity_selection_sort;
        }
        break;
      }
      case 1435936685: {
        if(tag.equals("layout/fragment_item_shopclassify_0")) {
          return R.layout.fragment_item_shopclassify;
        }
        break;
      }
      case 1461794765: {
        if(tag.equals("layout/activity_release_0")) {
          return R.layout.activity_release;
        }
        break;
      }
      case 1462923991: {
        if(tag.equals("layout/activity_news_message_0")) {
          return R.layout.activity_news_message;
        }
        break;
      }
      case 1505883588: {
        if(tag.equals("layout/activity_forgetpassword_0")) {
          return R.layout.activity_forgetpassword;
        }
        break;
      }
      case 1538728161: {
        if(tag.equals("layout/activity_ask_to_buy_classify_0")) {
          return R.layout.activity_ask_to_buy_classify;
        }
        break;
      }
      case 1593226921: {
        if(tag.equals("layout/activity_company_contact_my_0")) {
          return R.layout.activity_company_contact_my;
        }
        break;
      }
      case 1835404545: {
        if(tag.equals("layout/activity_friend_cicle_detail_0")) {
          return R.layout.activity_friend_cicle_detail;
        }
        break;
      }
      case 1855595268: {
        if(tag.equals("layout/activity_ask_to_buy_0")) {
          return R.layout.activity_ask_to_buy;
        }
        break;
      }
      // Last case in ascending hash order; a new tag can go at any position, since the order does
      // not affect behavior.
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
    }
    // Shared not-found result for unknown tags and for hash matches whose text differs. No
    // R.layout id is 0, so 0 cannot clash with a real layout, and getDataBinder answers it with
    // null.
    return 0;
  }

  /**
   * Looks up the key string for an integer id in InnerBrLookup.sKeys; ids outside the table give
   * null instead of an exception.
   */
  String convertBrIdToString(int id) {
    // The bounds check runs before indexing so an out-of-range id cannot raise
    // ArrayIndexOutOfBoundsException. With one entry, id 0 passes and returns "_all", id 1 fails
    // because 1 >= 1, and id -1 fails the first test.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
}
