/*
 * Turns an Android layout resource id plus an inflated root view into the matching ViewDataBinding
 * subclass for this app's layouts, and answers the reverse lookups a data binding mapper is asked
 * for. getDataBinder first translates the R.layout id into a private number from 1 to 100 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number, checks that the root view's tag is
 * the expected "layout/<name>_0" string, and constructs the binding. getLayoutId maps such a tag
 * string back to its R.layout id, convertBrIdToString maps small BR ids to property names, and
 * collectDependencies hands back two further mappers. All tables are static and filled by static
 * initializers, so no call order is needed.
 */
package com.selvelio.dance;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.selvelio.dance.databinding.ActivityAboutUsBindingImpl;
import com.selvelio.dance.databinding.ActivityAccountSafeBindingImpl;
import com.selvelio.dance.databinding.ActivityAlbumDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityBindPhoneBindingImpl;
import com.selvelio.dance.databinding.ActivityBlackListBindingImpl;
import com.selvelio.dance.databinding.ActivityCameraDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityCameraListBindingImpl;
import com.selvelio.dance.databinding.ActivityCameraSearchBindingImpl;
import com.selvelio.dance.databinding.ActivityConsultTrainBindingImpl;
import com.selvelio.dance.databinding.ActivityCourseBuyedBindingImpl;
import com.selvelio.dance.databinding.ActivityCourseDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityCourseMainBindingImpl;
import com.selvelio.dance.databinding.ActivityCourseSearchBindingImpl;
import com.selvelio.dance.databinding.ActivityDanceChinaBindingImpl;
import com.selvelio.dance.databinding.ActivityDanceDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityDanceJiewuBindingImpl;
import com.selvelio.dance.databinding.ActivityDanceLadingBindingImpl;
import com.selvelio.dance.databinding.ActivityDancePerformBindingImpl;
import com.selvelio.dance.databinding.ActivityDancePopularBindingImpl;
import com.selvelio.dance.databinding.ActivityDarenDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityEditSelfmsgBindingImpl;
import com.selvelio.dance.databinding.ActivityFabuDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityFindingBindingImpl;
import com.selvelio.dance.databinding.ActivityForgetPassBindingImpl;
import com.selvelio.dance.databinding.ActivityGuanzhuDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityImageDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityInvitedPeopleBindingImpl;
import com.selvelio.dance.databinding.ActivityKefuBarBindingImpl;
import com.selvelio.dance.databinding.ActivityLadingDanceBindingImpl;
import com.selvelio.dance.databinding.ActivityLoginBindingImpl;
import com.selvelio.dance.databinding.ActivityLoginByYanzhengmaBindingImpl;
import com.selvelio.dance.databinding.ActivityMainBindingImpl;
import com.selvelio.dance.databinding.ActivityMsgDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityMsgListBindingImpl;
import com.selvelio.dance.databinding.ActivityMyFansBindingImpl;
import com.selvelio.dance.databinding.ActivityMyFollowBindingImpl;
import com.selvelio.dance.databinding.ActivityMycourseCenterBindingImpl;
import com.selvelio.dance.databinding.ActivityMydarenRenzhengBindingImpl;
import com.selvelio.dance.databinding.ActivityMyfabuBindingImpl;
import com.selvelio.dance.databinding.ActivityMymusicBindingImpl;
import com.selvelio.dance.databinding.ActivityMymusicCenterBindingImpl;
import com.selvelio.dance.databinding.ActivitySearchBindingImpl;
import com.selvelio.dance.databinding.ActivitySettingBindingImpl;
import com.selvelio.dance.databinding.ActivitySettingLoginPassBindingImpl;
import com.selvelio.dance.databinding.ActivitySettingPayPassBindingImpl;
import com.selvelio.dance.databinding.ActivitySpendHistoryBindingImpl;
import com.selvelio.dance.databinding.ActivityTabBarBindingImpl;
import com.selvelio.dance.databinding.ActivityTeachDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityTieziDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityTrainDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityTrainingListBindingImpl;
import com.selvelio.dance.databinding.ActivityUpdatePhone1BindingImpl;
import com.selvelio.dance.databinding.ActivityUpdatePhoneBindingImpl;
import com.selvelio.dance.databinding.ActivityUserReportBindingImpl;
import com.selvelio.dance.databinding.ActivityUserReturnBindingImpl;
import com.selvelio.dance.databinding.ActivityVedioDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityVideoDanceBindingImpl;
import com.selvelio.dance.databinding.ActivityVideoDanceMainBindingImpl;
import com.selvelio.dance.databinding.ActivityVideoDetailsBindingImpl;
import com.selvelio.dance.databinding.ActivityVideoTestBindingImpl;
import com.selvelio.dance.databinding.ActivityZhuxiaoAccountBindingImpl;
import com.selvelio.dance.databinding.BottomMusicPlayerBindingImpl;
import com.selvelio.dance.databinding.FragmentAlbumBindingImpl;
import com.selvelio.dance.databinding.FragmentAllCourseBindingImpl;
import com.selvelio.dance.databinding.FragmentBasePagerBindingImpl;
import com.selvelio.dance.databinding.FragmentCourseOnlyBindingImpl;
import com.selvelio.dance.databinding.FragmentDarenBindingImpl;
import com.selvelio.dance.databinding.FragmentGuangchangBindingImpl;
import com.selvelio.dance.databinding.FragmentGuanzhuBindingImpl;
import com.selvelio.dance.databinding.FragmentLectureBindingImpl;
import com.selvelio.dance.databinding.FragmentSearchAlbumBindingImpl;
import com.selvelio.dance.databinding.FragmentSearchConsultBindingImpl;
import com.selvelio.dance.databinding.FragmentSearchCourseBindingImpl;
import com.selvelio.dance.databinding.FragmentSearchDarenBindingImpl;
import com.selvelio.dance.databinding.FragmentSearchImgortextBindingImpl;
import com.selvelio.dance.databinding.FragmentSearchLectureBindingImpl;
import com.selvelio.dance.databinding.FragmentSearchMusicBindingImpl;
import com.selvelio.dance.databinding.FragmentSearchVideoBindingImpl;
import com.selvelio.dance.databinding.FragmentTabBar1BindingImpl;
import com.selvelio.dance.databinding.FragmentTabBar2BindingImpl;
import com.selvelio.dance.databinding.FragmentTabBar3BindingImpl;
import com.selvelio.dance.databinding.FragmentTabBar4BindingImpl;
import com.selvelio.dance.databinding.ItemCameraListBindingImpl;
import com.selvelio.dance.databinding.ItemCourseLectureBindingImpl;
import com.selvelio.dance.databinding.ItemMsgDetailsBindingImpl;
import com.selvelio.dance.databinding.ItemMultiRvLeftBindingImpl;
import com.selvelio.dance.databinding.ItemMultiRvRightBindingImpl;
import com.selvelio.dance.databinding.ItemNewsBindingImpl;
import com.selvelio.dance.databinding.ItemTrainingItemListBindingImpl;
import com.selvelio.dance.databinding.ItemTrainingListBindingImpl;
import com.selvelio.dance.databinding.LayoutToolbarBindingImpl;
import com.selvelio.dance.databinding.MoniSaichangHistoryBindingImpl;
import com.selvelio.dance.databinding.MoniSaichangHistoryTmpBindingImpl;
import com.selvelio.dance.databinding.MoniSaichangItemBindingImpl;
import com.selvelio.dance.databinding.MoniSaichangItemEditBindingImpl;
import com.selvelio.dance.databinding.MoniSaichangItemMusicBindingImpl;
import com.selvelio.dance.databinding.MoniSaichangItemMusicChooseBindingImpl;
import com.selvelio.dance.databinding.MoniSaichangMainBindingImpl;
import com.selvelio.dance.databinding.TextViewBindingImpl;
import com.selvelio.dance.databinding.VideoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own, and every lookup reads the static tables, so several
 * instances always answer alike. A layout outside these tables gets null from getDataBinder and 0
 * from getLayoutId rather than an exception. The mappers returned by collectDependencies are
 * separate objects with their own tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads localizedLayoutId > 0 as "this layout is ours". A layout
   * numbered 0 would look exactly like a miss and would never get a binding.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * The numbers run without gaps from 1 to 100 in the sorted order of the layout file names, and
   * each value selects exactly one case in the getDataBinder switch. Adding a layout takes an
   * unused number here, a put in the static block, a case with its tag string, and a matching key
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 2;

  private static final int LAYOUT_ACTIVITYALBUMDETAILS = 3;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 4;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 5;

  private static final int LAYOUT_ACTIVITYCAMERADETAILS = 6;

  private static final int LAYOUT_ACTIVITYCAMERALIST = 7;

  private static final int LAYOUT_ACTIVITYCAMERASEARCH = 8;

  private static final int LAYOUT_ACTIVITYCONSULTTRAIN = 9;

  private static final int LAYOUT_ACTIVITYCOURSEBUYED = 10;

  private static final int LAYOUT_ACTIVITYCOURSEDETAILS = 11;

  private static final int LAYOUT_ACTIVITYCOURSEMAIN = 12;

  private static final int LAYOUT_ACTIVITYCOURSESEARCH = 13;

  private static final int LAYOUT_ACTIVITYDANCECHINA = 14;

  private static final int LAYOUT_ACTIVITYDANCEDETAILS = 15;

  private static final int LAYOUT_ACTIVITYDANCEJIEWU = 16;

  private static final int LAYOUT_ACTIVITYDANCELADING = 17;

  private static final int LAYOUT_ACTIVITYDANCEPERFORM = 18;

  private static final int LAYOUT_ACTIVITYDANCEPOPULAR = 19;

  private static final int LAYOUT_ACTIVITYDARENDETAILS = 20;

  private static final int LAYOUT_ACTIVITYEDITSELFMSG = 21;

  private static final int LAYOUT_ACTIVITYFABUDETAILS = 22;

  private static final int LAYOUT_ACTIVITYFINDING = 23;

  private static final int LAYOUT_ACTIVITYFORGETPASS = 24;

  private static final int LAYOUT_ACTIVITYGUANZHUDETAILS = 25;

  private static final int LAYOUT_ACTIVITYIMAGEDETAILS = 26;

  private static final int LAYOUT_ACTIVITYINVITEDPEOPLE = 27;

  private static final int LAYOUT_ACTIVITYKEFUBAR = 28;

  private static final int LAYOUT_ACTIVITYLADINGDANCE = 29;

  private static final int LAYOUT_ACTIVITYLOGIN = 30;

  private static final int LAYOUT_ACTIVITYLOGINBYYANZHENGMA = 31;

  /**
   * Worked value: R.layout.activity_main is stored against 32, so getDataBinder switches to this
   * case and builds ActivityMainBindingImpl only when the root tag is "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 32;

  private static final int LAYOUT_ACTIVITYMSGDETAILS = 33;

  private static final int LAYOUT_ACTIVITYMSGLIST = 34;

  private static final int LAYOUT_ACTIVITYMYFANS = 35;

  private static final int LAYOUT_ACTIVITYMYFOLLOW = 36;

  private static final int LAYOUT_ACTIVITYMYCOURSECENTER = 37;

  private static final int LAYOUT_ACTIVITYMYDARENRENZHENG = 38;

  private static final int LAYOUT_ACTIVITYMYFABU = 39;

  private static final int LAYOUT_ACTIVITYMYMUSIC = 40;

  private static final int LAYOUT_ACTIVITYMYMUSICCENTER = 41;

  private static final int LAYOUT_ACTIVITYSEARCH = 42;

  private static final int LAYOUT_ACTIVITYSETTING = 43;

  private static final int LAYOUT_ACTIVITYSETTINGLOGINPASS = 44;

  private static final int LAYOUT_ACTIVITYSETTINGPAYPASS = 45;

  private static final int LAYOUT_ACTIVITYSPENDHISTORY = 46;

  private static final int LAYOUT_ACTIVITYTABBAR = 47;

  private static final int LAYOUT_ACTIVITYTEACHDETAILS = 48;

  private static final int LAYOUT_ACTIVITYTIEZIDETAILS = 49;

  private static final int LAYOUT_ACTIVITYTRAINDETAILS = 50;

  private static final int LAYOUT_ACTIVITYTRAININGLIST = 51;

  /**
   * activity_update_phone gets 52 and activity_update_phone1 gets 53 because the shorter name
   * sorts first as a prefix. The imports list the two binding classes the other way round. The
   * numbers are only labels: what must stay consistent is that the put line and the case label use
   * the same constant.
   */
  private static final int LAYOUT_ACTIVITYUPDATEPHONE = 52;

  private static final int LAYOUT_ACTIVITYUPDATEPHONE1 = 53;

  private static final int LAYOUT_ACTIVITYUSERREPORT = 54;

  private static final int LAYOUT_ACTIVITYUSERRETURN = 55;

  private static final int LAYOUT_ACTIVITYVEDIODETAILS = 56;

  private static final int LAYOUT_ACTIVITYVIDEODANCE = 57;

  private static final int LAYOUT_ACTIVITYVIDEODANCEMAIN = 58;

  private static final int LAYOUT_ACTIVITYVIDEODETAILS = 59;

  private static final int LAYOUT_ACTIVITYVIDEOTEST = 60;

  /**
   * The last activity layout takes 61, and the numbering continues straight into the other
   * layouts. Nothing in the code treats a range of numbers specially; only equality with a case
   * label matters.
   */
  private static final int LAYOUT_ACTIVITYZHUXIAOACCOUNT = 61;

  private static final int LAYOUT_BOTTOMMUSICPLAYER = 62;

  /**
   * Fragment layouts take 63 to 82. Like every constant here they are private and never returned
   * from any method, so renumbering does not change any value a caller can observe, as long as the
   * put line and the case label keep using the same name.
   */
  private static final int LAYOUT_FRAGMENTALBUM = 63;

  private static final int LAYOUT_FRAGMENTALLCOURSE = 64;

  private static final int LAYOUT_FRAGMENTBASEPAGER = 65;

  private static final int LAYOUT_FRAGMENTCOURSEONLY = 66;

  private static final int LAYOUT_FRAGMENTDAREN = 67;

  private static final int LAYOUT_FRAGMENTGUANGCHANG = 68;

  private static final int LAYOUT_FRAGMENTGUANZHU = 69;

  private static final int LAYOUT_FRAGMENTLECTURE = 70;

  private static final int LAYOUT_FRAGMENTSEARCHALBUM = 71;

  private static final int LAYOUT_FRAGMENTSEARCHCONSULT = 72;

  private static final int LAYOUT_FRAGMENTSEARCHCOURSE = 73;

  private static final int LAYOUT_FRAGMENTSEARCHDAREN = 74;

  private static final int LAYOUT_FRAGMENTSEARCHIMGORTEXT = 75;

  private static final int LAYOUT_FRAGMENTSEARCHLECTURE = 76;

  private static final int LAYOUT_FRAGMENTSEARCHMUSIC = 77;

  private static final int LAYOUT_FRAGMENTSEARCHVIDEO = 78;

  /**
   * The four tab bar fragments take 79 to 82 in the order of their trailing digit. Their tags end
   * in "_1_0" through "_4_0" because the "_0" suffix comes after the layout's own "_1" to "_4".
   */
  private static final int LAYOUT_FRAGMENTTABBAR1 = 79;

  private static final int LAYOUT_FRAGMENTTABBAR2 = 80;

  private static final int LAYOUT_FRAGMENTTABBAR3 = 81;

  private static final int LAYOUT_FRAGMENTTABBAR4 = 82;

  /**
   * Item layouts run from 83 to 90. item_training_item_list sorts before item_training_list, so it
   * gets 89 and the other gets 90.
   */
  private static final int LAYOUT_ITEMCAMERALIST = 83;

  private static final int LAYOUT_ITEMCOURSELECTURE = 84;

  private static final int LAYOUT_ITEMMSGDETAILS = 85;

  private static final int LAYOUT_ITEMMULTIRVLEFT = 86;

  private static final int LAYOUT_ITEMMULTIRVRIGHT = 87;

  private static final int LAYOUT_ITEMNEWS = 88;

  private static final int LAYOUT_ITEMTRAININGITEMLIST = 89;

  private static final int LAYOUT_ITEMTRAININGLIST = 90;

  private static final int LAYOUT_LAYOUTTOOLBAR = 91;

  /**
   * The moni_saichang layouts take 92 to 98 in name order. moni_saichang_history (92) sorts ahead
   * of moni_saichang_history_tmp (93), and moni_saichang_item (94) sorts ahead of its _edit,
   * _music and _music_choose variants.
   */
  private static final int LAYOUT_MONISAICHANGHISTORY = 92;

  private static final int LAYOUT_MONISAICHANGHISTORYTMP = 93;

  private static final int LAYOUT_MONISAICHANGITEM = 94;

  private static final int LAYOUT_MONISAICHANGITEMEDIT = 95;

  private static final int LAYOUT_MONISAICHANGITEMMUSIC = 96;

  private static final int LAYOUT_MONISAICHANGITEMMUSICCHOOSE = 97;

  private static final int LAYOUT_MONISAICHANGMAIN = 98;

  private static final int LAYOUT_TEXTVIEW = 99;

  /**
   * 100 is the highest local id and equals the number of layouts. It is also the initial capacity
   * given to both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIDEOVIEW = 100;

  /**
   * Keys are R.layout ids and values are the local numbers above. SparseIntArray keeps its keys
   * sorted and finds them by binary search, without boxing either side. The 100 passed in is a
   * starting capacity that matches the number of put calls, so the arrays have room for every
   * entry the static block adds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(100);

  static {
    // The static block runs once, when the class is initialised, before any method can read the
    // table. The order of the puts does not affect lookups, because SparseIntArray places each key
    // in sorted position whatever order it arrives in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_details, LAYOUT_ACTIVITYALBUMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_details, LAYOUT_ACTIVITYCAMERADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_list, LAYOUT_ACTIVITYCAMERALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_search, LAYOUT_ACTIVITYCAMERASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_train, LAYOUT_ACTIVITYCONSULTTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_buyed, LAYOUT_ACTIVITYCOURSEBUYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_details, LAYOUT_ACTIVITYCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_main, LAYOUT_ACTIVITYCOURSEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_search, LAYOUT_ACTIVITYCOURSESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dance_china, LAYOUT_ACTIVITYDANCECHINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dance_details, LAYOUT_ACTIVITYDANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dance_jiewu, LAYOUT_ACTIVITYDANCEJIEWU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dance_lading, LAYOUT_ACTIVITYDANCELADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dance_perform, LAYOUT_ACTIVITYDANCEPERFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dance_popular, LAYOUT_ACTIVITYDANCEPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daren_details, LAYOUT_ACTIVITYDARENDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_selfmsg, LAYOUT_ACTIVITYEDITSELFMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fabu_details, LAYOUT_ACTIVITYFABUDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finding, LAYOUT_ACTIVITYFINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pass, LAYOUT_ACTIVITYFORGETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guanzhu_details, LAYOUT_ACTIVITYGUANZHUDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_details, LAYOUT_ACTIVITYIMAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invited_people, LAYOUT_ACTIVITYINVITEDPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kefu_bar, LAYOUT_ACTIVITYKEFUBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lading_dance, LAYOUT_ACTIVITYLADINGDANCE);
    // Worked entry: looking up R.layout.activity_login yields 30, which selects the
    // LAYOUT_ACTIVITYLOGIN case. The same layout's tag string also appears as a key in
    // InnerLayoutIdLookup, so getLayoutId can map back to R.layout.activity_login.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_yanzhengma, LAYOUT_ACTIVITYLOGINBYYANZHENGMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_details, LAYOUT_ACTIVITYMSGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_list, LAYOUT_ACTIVITYMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_follow, LAYOUT_ACTIVITYMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mycourse_center, LAYOUT_ACTIVITYMYCOURSECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mydaren_renzheng, LAYOUT_ACTIVITYMYDARENRENZHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myfabu, LAYOUT_ACTIVITYMYFABU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mymusic, LAYOUT_ACTIVITYMYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mymusic_center, LAYOUT_ACTIVITYMYMUSICCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_login_pass, LAYOUT_ACTIVITYSETTINGLOGINPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_pay_pass, LAYOUT_ACTIVITYSETTINGPAYPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spend_history, LAYOUT_ACTIVITYSPENDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_bar, LAYOUT_ACTIVITYTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teach_details, LAYOUT_ACTIVITYTEACHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tiezi_details, LAYOUT_ACTIVITYTIEZIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_details, LAYOUT_ACTIVITYTRAINDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_list, LAYOUT_ACTIVITYTRAININGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_phone, LAYOUT_ACTIVITYUPDATEPHONE);
    // Two ids that differ only by a trailing 1 each need their own put. If
    // R.layout.activity_update_phone1 were missing here, get would return 0 and getDataBinder
    // would return null for that layout instead of reaching its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_phone1, LAYOUT_ACTIVITYUPDATEPHONE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_report, LAYOUT_ACTIVITYUSERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_return, LAYOUT_ACTIVITYUSERRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vedio_details, LAYOUT_ACTIVITYVEDIODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_dance, LAYOUT_ACTIVITYVIDEODANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_dance_main, LAYOUT_ACTIVITYVIDEODANCEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_details, LAYOUT_ACTIVITYVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_test, LAYOUT_ACTIVITYVIDEOTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhuxiao_account, LAYOUT_ACTIVITYZHUXIAOACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_music_player, LAYOUT_BOTTOMMUSICPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_course, LAYOUT_FRAGMENTALLCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_pager, LAYOUT_FRAGMENTBASEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_only, LAYOUT_FRAGMENTCOURSEONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daren, LAYOUT_FRAGMENTDAREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guangchang, LAYOUT_FRAGMENTGUANGCHANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guanzhu, LAYOUT_FRAGMENTGUANZHU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lecture, LAYOUT_FRAGMENTLECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_album, LAYOUT_FRAGMENTSEARCHALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_consult, LAYOUT_FRAGMENTSEARCHCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_course, LAYOUT_FRAGMENTSEARCHCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_daren, LAYOUT_FRAGMENTSEARCHDAREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_imgortext, LAYOUT_FRAGMENTSEARCHIMGORTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_lecture, LAYOUT_FRAGMENTSEARCHLECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_music, LAYOUT_FRAGMENTSEARCHMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_video, LAYOUT_FRAGMENTSEARCHVIDEO);
    // The tab bar entries map fragment_tab_bar_1 to 79 and so on up to fragment_tab_bar_4 at 82.
    // Each R.layout id is a distinct key; a second put with the same key would replace the first
    // value rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_bar_1, LAYOUT_FRAGMENTTABBAR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_bar_2, LAYOUT_FRAGMENTTABBAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_bar_3, LAYOUT_FRAGMENTTABBAR3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_bar_4, LAYOUT_FRAGMENTTABBAR4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_list, LAYOUT_ITEMCAMERALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_lecture, LAYOUT_ITEMCOURSELECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_details, LAYOUT_ITEMMSGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_rv_left, LAYOUT_ITEMMULTIRVLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_rv_right, LAYOUT_ITEMMULTIRVRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_training_item_list, LAYOUT_ITEMTRAININGITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_training_list, LAYOUT_ITEMTRAININGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moni_saichang_history, LAYOUT_MONISAICHANGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moni_saichang_history_tmp, LAYOUT_MONISAICHANGHISTORYTMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moni_saichang_item, LAYOUT_MONISAICHANGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moni_saichang_item_edit, LAYOUT_MONISAICHANGITEMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moni_saichang_item_music, LAYOUT_MONISAICHANGITEMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moni_saichang_item_music_choose, LAYOUT_MONISAICHANGITEMMUSICCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moni_saichang_main, LAYOUT_MONISAICHANGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_view, LAYOUT_TEXTVIEW);
    // This is the last of the 100 puts. A layout left out of this block is unknown to
    // getDataBinder even if its case and its tag key exist, because the switch is reached only
    // after a non-zero lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_view, LAYOUT_VIDEOVIEW);
  }

  /**
   * Builds the binding for a layout with a single root view, and returns null for an id this class
   * does not know. For a known id the root view must carry a tag. No tag throws RuntimeException,
   * and a tag other than the one expected for that layout throws IllegalArgumentException naming
   * the layout and the tag received. A matching tag constructs the binding class with the given
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not put in the static block comes back as 0 here, including 0 itself and
    // negative values.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only inside this branch. For an unknown layout, a view with no tag still
    // yields null rather than an exception.
    if(localizedLayoutId > 0) {
      // view is dereferenced without a null check, so a null view passed with a known layoutId
      // ends in NullPointerException. With an unknown layoutId the view is never touched.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported before the switch, so every known layout fails the same way
        // without reaching its own tag comparison.
        throw new RuntimeException("view must have a tag");
      }
      // Every case block ends in either a return or a throw, so no block falls through into the
      // next. Every local number from 1 to 100 has a case, so the final return null is reached
      // only through a failed lookup.
      switch(localizedLayoutId) {
        // Worked trace: getDataBinder(c, v, R.layout.activity_about_us) finds 1 in the lookup and
        // lands here. It returns new ActivityAboutUsBindingImpl(c, v) if v's tag matches the
        // string below. A tag such as "layout/activity_main_0" throws instead of building the
        // wrong binding.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the literal rather than on tag, so a tag that is some non-String
          // object gives false and moves on to the exception instead of failing with a
          // ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // String concatenation turns the received tag into text through its toString. The
          // message therefore shows what was actually set on the view, which tells a view from a
          // different layout apart from an unrelated tag.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSAFE: {
          if ("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUMDETAILS: {
          if ("layout/activity_album_details_0".equals(tag)) {
            return new ActivityAlbumDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLACKLIST: {
          if ("layout/activity_black_list_0".equals(tag)) {
            return new ActivityBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERADETAILS: {
          if ("layout/activity_camera_details_0".equals(tag)) {
            return new ActivityCameraDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERALIST: {
          if ("layout/activity_camera_list_0".equals(tag)) {
            return new ActivityCameraListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERASEARCH: {
          if ("layout/activity_camera_search_0".equals(tag)) {
            return new ActivityCameraSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSULTTRAIN: {
          if ("layout/activity_consult_train_0".equals(tag)) {
            return new ActivityConsultTrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consult_train is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEBUYED: {
          if ("layout/activity_course_buyed_0".equals(tag)) {
            return new ActivityCourseBuyedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_buyed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAILS: {
          if ("layout/activity_course_details_0".equals(tag)) {
            return new ActivityCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEMAIN: {
          if ("layout/activity_course_main_0".equals(tag)) {
            return new ActivityCourseMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSESEARCH: {
          if ("layout/activity_course_search_0".equals(tag)) {
            return new ActivityCourseSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDANCECHINA: {
          if ("layout/activity_dance_china_0".equals(tag)) {
            return new ActivityDanceChinaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dance_china is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDANCEDETAILS: {
          if ("layout/activity_dance_details_0".equals(tag)) {
            return new ActivityDanceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDANCEJIEWU: {
          if ("layout/activity_dance_jiewu_0".equals(tag)) {
            return new ActivityDanceJiewuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dance_jiewu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDANCELADING: {
          if ("layout/activity_dance_lading_0".equals(tag)) {
            return new ActivityDanceLadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dance_lading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDANCEPERFORM: {
          if ("layout/activity_dance_perform_0".equals(tag)) {
            return new ActivityDancePerformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dance_perform is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDANCEPOPULAR: {
          if ("layout/activity_dance_popular_0".equals(tag)) {
            return new ActivityDancePopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dance_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDARENDETAILS: {
          if ("layout/activity_daren_details_0".equals(tag)) {
            return new ActivityDarenDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daren_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSELFMSG: {
          if ("layout/activity_edit_selfmsg_0".equals(tag)) {
            return new ActivityEditSelfmsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_selfmsg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFABUDETAILS: {
          if ("layout/activity_fabu_details_0".equals(tag)) {
            return new ActivityFabuDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fabu_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDING: {
          if ("layout/activity_finding_0".equals(tag)) {
            return new ActivityFindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASS: {
          if ("layout/activity_forget_pass_0".equals(tag)) {
            return new ActivityForgetPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUANZHUDETAILS: {
          if ("layout/activity_guanzhu_details_0".equals(tag)) {
            return new ActivityGuanzhuDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guanzhu_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAILS: {
          if ("layout/activity_image_details_0".equals(tag)) {
            return new ActivityImageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEDPEOPLE: {
          if ("layout/activity_invited_people_0".equals(tag)) {
            return new ActivityInvitedPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invited_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEFUBAR: {
          if ("layout/activity_kefu_bar_0".equals(tag)) {
            return new ActivityKefuBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kefu_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLADINGDANCE: {
          if ("layout/activity_lading_dance_0".equals(tag)) {
            return new ActivityLadingDanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lading_dance is invalid. Received: " + tag);
        }
        // Trace for R.layout.activity_login: the lookup yields 30, this case compares the tag with
        // "layout/activity_login_0", and a match returns ActivityLoginBindingImpl. The similarly
        // named activity_login_by_yanzhengma has its own number 31 and its own tag, so a view from
        // one layout never receives the other's binding.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYYANZHENGMA: {
          if ("layout/activity_login_by_yanzhengma_0".equals(tag)) {
            return new ActivityLoginByYanzhengmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_yanzhengma is invalid. Received: " + tag);
        }
        // R.layout.activity_main maps to 32. A root view inflated from any other layout but passed
        // with this id carries a different tag string and is rejected below, not bound with
        // ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGDETAILS: {
          if ("layout/activity_msg_details_0".equals(tag)) {
            return new ActivityMsgDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGLIST: {
          if ("layout/activity_msg_list_0".equals(tag)) {
            return new ActivityMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFANS: {
          if ("layout/activity_my_fans_0".equals(tag)) {
            return new ActivityMyFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFOLLOW: {
          if ("layout/activity_my_follow_0".equals(tag)) {
            return new ActivityMyFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOURSECENTER: {
          if ("layout/activity_mycourse_center_0".equals(tag)) {
            return new ActivityMycourseCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mycourse_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDARENRENZHENG: {
          if ("layout/activity_mydaren_renzheng_0".equals(tag)) {
            return new ActivityMydarenRenzhengBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mydaren_renzheng is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFABU: {
          if ("layout/activity_myfabu_0".equals(tag)) {
            return new ActivityMyfabuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myfabu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMUSIC: {
          if ("layout/activity_mymusic_0".equals(tag)) {
            return new ActivityMymusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mymusic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMUSICCENTER: {
          if ("layout/activity_mymusic_center_0".equals(tag)) {
            return new ActivityMymusicCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mymusic_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGLOGINPASS: {
          if ("layout/activity_setting_login_pass_0".equals(tag)) {
            return new ActivitySettingLoginPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_login_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGPAYPASS: {
          if ("layout/activity_setting_pay_pass_0".equals(tag)) {
            return new ActivitySettingPayPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_pay_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPENDHISTORY: {
          if ("layout/activity_spend_history_0".equals(tag)) {
            return new ActivitySpendHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spend_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABBAR: {
          if ("layout/activity_tab_bar_0".equals(tag)) {
            return new ActivityTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHDETAILS: {
          if ("layout/activity_teach_details_0".equals(tag)) {
            return new ActivityTeachDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teach_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIEZIDETAILS: {
          if ("layout/activity_tiezi_details_0".equals(tag)) {
            return new ActivityTieziDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tiezi_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINDETAILS: {
          if ("layout/activity_train_details_0".equals(tag)) {
            return new ActivityTrainDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGLIST: {
          if ("layout/activity_training_list_0".equals(tag)) {
            return new ActivityTrainingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPHONE: {
          if ("layout/activity_update_phone_0".equals(tag)) {
            return new ActivityUpdatePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_phone is invalid. Received: " + tag);
        }
        // The tag for activity_update_phone1 keeps the 1 before the suffix:
        // "layout/activity_update_phone1_0". A view tagged for activity_update_phone that reaches
        // this case is rejected with IllegalArgumentException.
        case  LAYOUT_ACTIVITYUPDATEPHONE1: {
          if ("layout/activity_update_phone1_0".equals(tag)) {
            return new ActivityUpdatePhone1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_phone1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERREPORT: {
          if ("layout/activity_user_report_0".equals(tag)) {
            return new ActivityUserReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERRETURN: {
          if ("layout/activity_user_return_0".equals(tag)) {
            return new ActivityUserReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_return is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEDIODETAILS: {
          if ("layout/activity_vedio_details_0".equals(tag)) {
            return new ActivityVedioDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vedio_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODANCE: {
          if ("layout/activity_video_dance_0".equals(tag)) {
            return new ActivityVideoDanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_dance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODANCEMAIN: {
          if ("layout/activity_video_dance_main_0".equals(tag)) {
            return new ActivityVideoDanceMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_dance_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODETAILS: {
          if ("layout/activity_video_details_0".equals(tag)) {
            return new ActivityVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTEST: {
          if ("layout/activity_video_test_0".equals(tag)) {
            return new ActivityVideoTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHUXIAOACCOUNT: {
          if ("layout/activity_zhuxiao_account_0".equals(tag)) {
            return new ActivityZhuxiaoAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhuxiao_account is invalid. Received: " + tag);
        }
        // bottom_music_player is local id 62. It is one of three layouts here, with text_view and
        // video_view, that lack an activity_, fragment_, item_, layout_ or moni_ prefix. The
        // prefix has no effect on dispatch, which depends only on the number.
        case  LAYOUT_BOTTOMMUSICPLAYER: {
          if ("layout/bottom_music_player_0".equals(tag)) {
            return new BottomMusicPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_music_player is invalid. Received: " + tag);
        }
        // fragment_album is the first fragment case, at local id 63. Its binding takes the same
        // (component, view) arguments as every case in this switch, so the component passed by the
        // caller goes straight to each binding constructor.
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLCOURSE: {
          if ("layout/fragment_all_course_0".equals(tag)) {
            return new FragmentAllCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEPAGER: {
          if ("layout/fragment_base_pager_0".equals(tag)) {
            return new FragmentBasePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEONLY: {
          if ("layout/fragment_course_only_0".equals(tag)) {
            return new FragmentCourseOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_only is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAREN: {
          if ("layout/fragment_daren_0".equals(tag)) {
            return new FragmentDarenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daren is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUANGCHANG: {
          if ("layout/fragment_guangchang_0".equals(tag)) {
            return new FragmentGuangchangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guangchang is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUANZHU: {
          if ("layout/fragment_guanzhu_0".equals(tag)) {
            return new FragmentGuanzhuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guanzhu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLECTURE: {
          if ("layout/fragment_lecture_0".equals(tag)) {
            return new FragmentLectureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lecture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHALBUM: {
          if ("layout/fragment_search_album_0".equals(tag)) {
            return new FragmentSearchAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCONSULT: {
          if ("layout/fragment_search_consult_0".equals(tag)) {
            return new FragmentSearchConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_consult is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCOURSE: {
          if ("layout/fragment_search_course_0".equals(tag)) {
            return new FragmentSearchCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDAREN: {
          if ("layout/fragment_search_daren_0".equals(tag)) {
            return new FragmentSearchDarenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_daren is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHIMGORTEXT: {
          if ("layout/fragment_search_imgortext_0".equals(tag)) {
            return new FragmentSearchImgortextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_imgortext is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLECTURE: {
          if ("layout/fragment_search_lecture_0".equals(tag)) {
            return new FragmentSearchLectureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_lecture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHMUSIC: {
          if ("layout/fragment_search_music_0".equals(tag)) {
            return new FragmentSearchMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHVIDEO: {
          if ("layout/fragment_search_video_0".equals(tag)) {
            return new FragmentSearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_video is invalid. Received: " + tag);
        }
        // Tab bar 1 is local id 79 and its expected tag is "layout/fragment_tab_bar_1_0". A view
        // tagged for tab bar 2 ("..._2_0") that arrives with tab bar 1's layout id fails the
        // comparison and throws.
        case  LAYOUT_FRAGMENTTABBAR1: {
          if ("layout/fragment_tab_bar_1_0".equals(tag)) {
            return new FragmentTabBar1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_bar_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABBAR2: {
          if ("layout/fragment_tab_bar_2_0".equals(tag)) {
            return new FragmentTabBar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_bar_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABBAR3: {
          if ("layout/fragment_tab_bar_3_0".equals(tag)) {
            return new FragmentTabBar3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_bar_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABBAR4: {
          if ("layout/fragment_tab_bar_4_0".equals(tag)) {
            return new FragmentTabBar4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_bar_4 is invalid. Received: " + tag);
        }
        // Item layouts are checked exactly like screens. A row view for item_camera_list must
        // still carry "layout/item_camera_list_0" as its tag, and if that tag has been replaced
        // with anything else the call throws here.
        case  LAYOUT_ITEMCAMERALIST: {
          if ("layout/item_camera_list_0".equals(tag)) {
            return new ItemCameraListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSELECTURE: {
          if ("layout/item_course_lecture_0".equals(tag)) {
            return new ItemCourseLectureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_lecture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGDETAILS: {
          if ("layout/item_msg_details_0".equals(tag)) {
            return new ItemMsgDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIRVLEFT: {
          if ("layout/item_multi_rv_left_0".equals(tag)) {
            return new ItemMultiRvLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_rv_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIRVRIGHT: {
          if ("layout/item_multi_rv_right_0".equals(tag)) {
            return new ItemMultiRvRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_rv_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAININGITEMLIST: {
          if ("layout/item_training_item_list_0".equals(tag)) {
            return new ItemTrainingItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_training_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAININGLIST: {
          if ("layout/item_training_list_0".equals(tag)) {
            return new ItemTrainingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_training_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        // moni_saichang_history (92) and moni_saichang_history_tmp (93) have distinct tags. A view
        // tagged with the _tmp variant that reaches this case is rejected rather than bound as the
        // history layout.
        case  LAYOUT_MONISAICHANGHISTORY: {
          if ("layout/moni_saichang_history_0".equals(tag)) {
            return new MoniSaichangHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moni_saichang_history is invalid. Received: " + tag);
        }
        case  LAYOUT_MONISAICHANGHISTORYTMP: {
          if ("layout/moni_saichang_history_tmp_0".equals(tag)) {
            return new MoniSaichangHistoryTmpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moni_saichang_history_tmp is invalid. Received: " + tag);
        }
        case  LAYOUT_MONISAICHANGITEM: {
          if ("layout/moni_saichang_item_0".equals(tag)) {
            return new MoniSaichangItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moni_saichang_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MONISAICHANGITEMEDIT: {
          if ("layout/moni_saichang_item_edit_0".equals(tag)) {
            return new MoniSaichangItemEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moni_saichang_item_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_MONISAICHANGITEMMUSIC: {
          if ("layout/moni_saichang_item_music_0".equals(tag)) {
            return new MoniSaichangItemMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moni_saichang_item_music is invalid. Received: " + tag);
        }
        case  LAYOUT_MONISAICHANGITEMMUSICCHOOSE: {
          if ("layout/moni_saichang_item_music_choose_0".equals(tag)) {
            return new MoniSaichangItemMusicChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moni_saichang_item_music_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_MONISAICHANGMAIN: {
          if ("layout/moni_saichang_main_0".equals(tag)) {
            return new MoniSaichangMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moni_saichang_main is invalid. Received: " + tag);
        }
        // Local id 99 belongs to the text_view layout. Its binding is TextViewBindingImpl from
        // this package's databinding subpackage, not an Android widget class.
        case  LAYOUT_TEXTVIEW: {
          if ("layout/text_view_0".equals(tag)) {
            return new TextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_view is invalid. Received: " + tag);
        }
        // video_view at local id 100 is the last case label. Past this point the switch has
        // nothing left to match, which is why the lookup's 0 is the only way to reach the null
        // return.
        case  LAYOUT_VIDEOVIEW: {
          if ("layout/video_view_0".equals(tag)) {
            return new VideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because all 100 cases return or throw. Null here
    // means the id is not one of this class's layouts.
    return null;
  }

  /**
   * Overload for bindings built from several root views. It returns null for a null or empty
   * array, for an unknown layout id, and, because the switch below lists no cases, also for every
   * known layout whose first view has a tag. Its one throwing path is a known layout whose first
   * view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes before views[0] is read, so an empty array yields null instead of
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: a layout id missing from
    // INTERNAL_LAYOUT_ID_LOOKUP gives 0, and the method returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are never read. A
      // null first element combined with a known layout id throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same RuntimeException text as the single-view overload, so a missing tag reads
        // identically whichever overload was used.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so control leaves it at once for every local number.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this overload that does not throw ends here.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id; for example,
   * "layout/fragment_album_0" gives R.layout.fragment_album. A null tag, or a string not among the
   * 100 keys, gives 0, the same not-found value the forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before InnerLayoutIdLookup is touched, so a null tag returns 0 without even
    // initialising that nested class.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that nested class, which runs its
    // static block and builds the 100-entry map. The match is exact, so letter case and the "_0"
    // suffix must agree.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is unboxed only after the null test; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to the name of the bindable property it stands for, using the seven-entry table
   * in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so ids outside 0 to 6, such as 7 or -1, give
    // null. Id 6 gives "viewModel" and id 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Every call returns a new list holding new mapper instances: one from the data binding base
   * adapters package and one from me.goldze.mvvmhabit. Changes a caller makes to the list
   * therefore do not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper goes in first, and the list keeps this insertion order for whoever
    // iterates it.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mvvmhabit mapper is added second and is the last element of the returned list.
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout map. As a separate nested class, its static block runs on first use by
   * getLayoutId rather than when DataBinderMapperImpl itself is initialised.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in the getDataBinder switch, and values are the
     * R.layout ids put into INTERNAL_LAYOUT_ID_LOOKUP. The three places must name the same
     * layouts, or a tag could resolve to a layout that getDataBinder cannot build, or the reverse.
     * The 100 is a starting size, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(100);

    static {
      // Worked round trip: getLayoutId("layout/activity_about_us_0") returns
      // R.layout.activity_about_us. Passing that id to getDataBinder with a view carrying the same
      // tag lands on local id 1 and builds ActivityAboutUsBindingImpl.
      sKeys.put("layout/activity_about_us_0", com.selvelio.dance.R.layout.activity_about_us);
      sKeys.put("layout/activity_account_safe_0", com.selvelio.dance.R.layout.activity_account_safe);
      sKeys.put("layout/activity_album_details_0", com.selvelio.dance.R.layout.activity_album_details);
      sKeys.put("layout/activity_bind_phone_0", com.selvelio.dance.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_black_list_0", com.selvelio.dance.R.layout.activity_black_list);
      sKeys.put("layout/activity_camera_details_0", com.selvelio.dance.R.layout.activity_camera_details);
      sKeys.put("layout/activity_camera_list_0", com.selvelio.dance.R.layout.activity_camera_list);
      sKeys.put("layout/activity_camera_search_0", com.selvelio.dance.R.layout.activity_camera_search);
      sKeys.put("layout/activity_consult_train_0", com.selvelio.dance.R.layout.activity_consult_train);
      sKeys.put("layout/activity_course_buyed_0", com.selvelio.dance.R.layout.activity_course_buyed);
      sKeys.put("layout/activity_course_details_0", com.selvelio.dance.R.layout.activity_course_details);
      sKeys.put("layout/activity_course_main_0", com.selvelio.dance.R.layout.activity_course_main);
      sKeys.put("layout/activity_course_search_0", com.selvelio.dance.R.layout.activity_course_search);
      sKeys.put("layout/activity_dance_china_0", com.selvelio.dance.R.layout.activity_dance_china);
      sKeys.put("layout/activity_dance_details_0", com.selvelio.dance.R.layout.activity_dance_details);
      sKeys.put("layout/activity_dance_jiewu_0", com.selvelio.dance.R.layout.activity_dance_jiewu);
      sKeys.put("layout/activity_dance_lading_0", com.selvelio.dance.R.layout.activity_dance_lading);
      sKeys.put("layout/activity_dance_perform_0", com.selvelio.dance.R.layout.activity_dance_perform);
      sKeys.put("layout/activity_dance_popular_0", com.selvelio.dance.R.layout.activity_dance_popular);
      sKeys.put("layout/activity_daren_details_0", com.selvelio.dance.R.layout.activity_daren_details);
      sKeys.put("layout/activity_edit_selfmsg_0", com.selvelio.dance.R.layout.activity_edit_selfmsg);
      sKeys.put("layout/activity_fabu_details_0", com.selvelio.dance.R.layout.activity_fabu_details);
      sKeys.put("layout/activity_finding_0", com.selvelio.dance.R.layout.activity_finding);
      sKeys.put("layout/activity_forget_pass_0", com.selvelio.dance.R.layout.activity_forget_pass);
      sKeys.put("layout/activity_guanzhu_details_0", com.selvelio.dance.R.layout.activity_guanzhu_details);
      sKeys.put("layout/activity_image_details_0", com.selvelio.dance.R.layout.activity_image_details);
      sKeys.put("layout/activity_invited_people_0", com.selvelio.dance.R.layout.activity_invited_people);
      sKeys.put("layout/activity_kefu_bar_0", com.selvelio.dance.R.layout.activity_kefu_bar);
      sKeys.put("layout/activity_lading_dance_0", com.selvelio.dance.R.layout.activity_lading_dance);
      sKeys.put("layout/activity_login_0", com.selvelio.dance.R.layout.activity_login);
      sKeys.put("layout/activity_login_by_yanzhengma_0", com.selvelio.dance.R.layout.activity_login_by_yanzhengma);
      sKeys.put("layout/activity_main_0", com.selvelio.dance.R.layout.activity_main);
      sKeys.put("layout/activity_msg_details_0", com.selvelio.dance.R.layout.activity_msg_details);
      sKeys.put("layout/activity_msg_list_0", com.selvelio.dance.R.layout.activity_msg_list);
      sKeys.put("layout/activity_my_fans_0", com.selvelio.dance.R.layout.activity_my_fans);
      sKeys.put("layout/activity_my_follow_0", com.selvelio.dance.R.layout.activity_my_follow);
      sKeys.put("layout/activity_mycourse_center_0", com.selvelio.dance.R.layout.activity_mycourse_center);
      sKeys.put("layout/activity_mydaren_renzheng_0", com.selvelio.dance.R.layout.activity_mydaren_renzheng);
      sKeys.put("layout/activity_myfabu_0", com.selvelio.dance.R.layout.activity_myfabu);
      sKeys.put("layout/activity_mymusic_0", com.selvelio.dance.R.layout.activity_mymusic);
      sKeys.put("layout/activity_mymusic_center_0", com.selvelio.dance.R.layout.activity_mymusic_center);
      sKeys.put("layout/activity_search_0", com.selvelio.dance.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.selvelio.dance.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_login_pass_0", com.selvelio.dance.R.layout.activity_setting_login_pass);
      sKeys.put("layout/activity_setting_pay_pass_0", com.selvelio.dance.R.layout.activity_setting_pay_pass);
      sKeys.put("layout/activity_spend_history_0", com.selvelio.dance.R.layout.activity_spend_history);
      sKeys.put("layout/activity_tab_bar_0", com.selvelio.dance.R.layout.activity_tab_bar);
      sKeys.put("layout/activity_teach_details_0", com.selvelio.dance.R.layout.activity_teach_details);
      sKeys.put("layout/activity_tiezi_details_0", com.selvelio.dance.R.layout.activity_tiezi_details);
      sKeys.put("layout/activity_train_details_0", com.selvelio.dance.R.layout.activity_train_details);
      sKeys.put("layout/activity_training_list_0", com.selvelio.dance.R.layout.activity_training_list);
      sKeys.put("layout/activity_update_phone_0", com.selvelio.dance.R.layout.activity_update_phone);
      // The key for activity_update_phone1 keeps the digit ahead of "_0". HashMap compares whole
      // strings, so the "layout/activity_update_phone_0" key above can never match it.
      sKeys.put("layout/activity_update_phone1_0", com.selvelio.dance.R.layout.activity_update_phone1);
      sKeys.put("layout/activity_user_report_0", com.selvelio.dance.R.layout.activity_user_report);
      sKeys.put("layout/activity_user_return_0", com.selvelio.dance.R.layout.activity_user_return);
      sKeys.put("layout/activity_vedio_details_0", com.selvelio.dance.R.layout.activity_vedio_details);
      sKeys.put("layout/activity_video_dance_0", com.selvelio.dance.R.layout.activity_video_dance);
      sKeys.put("layout/activity_video_dance_main_0", com.selvelio.dance.R.layout.activity_video_dance_main);
      sKeys.put("layout/activity_video_details_0", com.selvelio.dance.R.layout.activity_video_details);
      sKeys.put("layout/activity_video_test_0", com.selvelio.dance.R.layout.activity_video_test);
      sKeys.put("layout/activity_zhuxiao_account_0", com.selvelio.dance.R.layout.activity_zhuxiao_account);
      sKeys.put("layout/bottom_music_player_0", com.selvelio.dance.R.layout.bottom_music_player);
      sKeys.put("layout/fragment_album_0", com.selvelio.dance.R.layout.fragment_album);
      sKeys.put("layout/fragment_all_course_0", com.selvelio.dance.R.layout.fragment_all_course);
      sKeys.put("layout/fragment_base_pager_0", com.selvelio.dance.R.layout.fragment_base_pager);
      sKeys.put("layout/fragment_course_only_0", com.selvelio.dance.R.layout.fragment_course_only);
      sKeys.put("layout/fragment_daren_0", com.selvelio.dance.R.layout.fragment_daren);
      sKeys.put("layout/fragment_guangchang_0", com.selvelio.dance.R.layout.fragment_guangchang);
      sKeys.put("layout/fragment_guanzhu_0", com.selvelio.dance.R.layout.fragment_guanzhu);
      sKeys.put("layout/fragment_lecture_0", com.selvelio.dance.R.layout.fragment_lecture);
      sKeys.put("layout/fragment_search_album_0", com.selvelio.dance.R.layout.fragment_search_album);
      sKeys.put("layout/fragment_search_consult_0", com.selvelio.dance.R.layout.fragment_search_consult);
      sKeys.put("layout/fragment_search_course_0", com.selvelio.dance.R.layout.fragment_search_course);
      sKeys.put("layout/fragment_search_daren_0", com.selvelio.dance.R.layout.fragment_search_daren);
      sKeys.put("layout/fragment_search_imgortext_0", com.selvelio.dance.R.layout.fragment_search_imgortext);
      sKeys.put("layout/fragment_search_lecture_0", com.selvelio.dance.R.layout.fragment_search_lecture);
      sKeys.put("layout/fragment_search_music_0", com.selvelio.dance.R.layout.fragment_search_music);
      sKeys.put("layout/fragment_search_video_0", com.selvelio.dance.R.layout.fragment_search_video);
      // Tab bar keys end in "_1_0" to "_4_0" and map to fragment_tab_bar_1 to fragment_tab_bar_4.
      // A tag missing its final "_0" finds no entry and gives 0.
      sKeys.put("layout/fragment_tab_bar_1_0", com.selvelio.dance.R.layout.fragment_tab_bar_1);
      sKeys.put("layout/fragment_tab_bar_2_0", com.selvelio.dance.R.layout.fragment_tab_bar_2);
      sKeys.put("layout/fragment_tab_bar_3_0", com.selvelio.dance.R.layout.fragment_tab_bar_3);
      sKeys.put("layout/fragment_tab_bar_4_0", com.selvelio.dance.R.layout.fragment_tab_bar_4);
      sKeys.put("layout/item_camera_list_0", com.selvelio.dance.R.layout.item_camera_list);
      sKeys.put("layout/item_course_lecture_0", com.selvelio.dance.R.layout.item_course_lecture);
      sKeys.put("layout/item_msg_details_0", com.selvelio.dance.R.layout.item_msg_details);
      sKeys.put("layout/item_multi_rv_left_0", com.selvelio.dance.R.layout.item_multi_rv_left);
      sKeys.put("layout/item_multi_rv_right_0", com.selvelio.dance.R.layout.item_multi_rv_right);
      sKeys.put("layout/item_news_0", com.selvelio.dance.R.layout.item_news);
      sKeys.put("layout/item_training_item_list_0", com.selvelio.dance.R.layout.item_training_item_list);
      sKeys.put("layout/item_training_list_0", com.selvelio.dance.R.layout.item_training_list);
      sKeys.put("layout/layout_toolbar_0", com.selvelio.dance.R.layout.layout_toolbar);
      sKeys.put("layout/moni_saichang_history_0", com.selvelio.dance.R.layout.moni_saichang_history);
      sKeys.put("layout/moni_saichang_history_tmp_0", com.selvelio.dance.R.layout.moni_saichang_history_tmp);
      sKeys.put("layout/moni_saichang_item_0", com.selvelio.dance.R.layout.moni_saichang_item);
      sKeys.put("layout/moni_saichang_item_edit_0", com.selvelio.dance.R.layout.moni_saichang_item_edit);
      sKeys.put("layout/moni_saichang_item_music_0", com.selvelio.dance.R.layout.moni_saichang_item_music);
      sKeys.put("layout/moni_saichang_item_music_choose_0", com.selvelio.dance.R.layout.moni_saichang_item_music_choose);
      sKeys.put("layout/moni_saichang_main_0", com.selvelio.dance.R.layout.moni_saichang_main);
      sKeys.put("layout/text_view_0", com.selvelio.dance.R.layout.text_view);
      // Last of the 100 keys. A duplicate key would overwrite the earlier value and leave the map
      // with fewer entries than the forward table.
      sKeys.put("layout/video_view_0", com.selvelio.dance.R.layout.video_view);
    }
  }

  /**
   * Holds the BR id names. Like InnerLayoutIdLookup, it is initialised only on first use, here by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Seven slots, one for each of the ids 0 to 6 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all". The ids are dense from 0 to 6, and the names after "_all" follow
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "cameraListBean");
      sKeys.put(3, "daren");
      sKeys.put(4, "position");
      sKeys.put(5, "simpleNewsBean");
      // viewModel at 6 is the highest id, so any BR id above 6 gets null from convertBrIdToString.
      sKeys.put(6, "viewModel");
    }
  }
}
