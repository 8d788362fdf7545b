/*
 * Routes Android data binding requests for this app's layouts to the binding class for each one. A
 * layout resource id is first turned into a dense local number from 1 to 144 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then splits those numbers into blocks of 50 and
 * switches on the local number, handing numbers 51 to 100 to getSecondBlockDataBinder. Each case
 * compares the root view's tag with the one exact string for that layout before it creates the
 * binding, and getLayoutId runs the reverse path from such a tag to a layout id through
 * LAYOUT_ID_BY_TAG. The constants, both static tables and the case strings must stay in step: an
 * id missing from the first table yields null, and a tag that disagrees with its case throws.
 */
package com.synerix.talk.now.android;

import app.databinding.AccountDetailBinding;
import app.databinding.ActivityDetailBinding;
import app.databinding.ActivityDeveloperBinding;
import app.databinding.ActivityHomeBinding;
import app.databinding.ActivityRewardCreditBinding;
import app.databinding.AnimatedImageBinding;
import app.databinding.AvatarBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.AvatarItemBinding2;
import app.databinding.ButtonGroupBindingImpl;
import app.databinding.ButtonRowBinding;
import app.databinding.ButtonRowBinding2;
import app.databinding.CardIconBinding;
import app.databinding.CardPairBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.CheckoutBinding;
import app.databinding.CircleAvatarBinding;
import app.databinding.CollapsingHeaderBinding;
import app.databinding.ConstraintItemBinding;
import app.databinding.ContainerItemBindingImpl;
import app.databinding.ContentBinding;
import app.databinding.ContentPanelBinding;
import app.databinding.CounterBinding;
import app.databinding.CreditsBinding;
import app.databinding.DetailPanelBinding;
import app.databinding.DetailScreenBinding;
import app.databinding.DetailViewBindingImpl;
import app.databinding.DialogRatingStarBinding;
import app.databinding.DragFabBinding;
import app.databinding.EditFormBinding2;
import app.databinding.EditFormBindingImpl;
import app.databinding.EditGroupBinding;
import app.databinding.EditRowBinding;
import app.databinding.EditorFormBinding;
import app.databinding.FooterPanelBinding;
import app.databinding.FormEditBinding;
import app.databinding.FragmentBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.FragmentHostScreenBinding;
import app.databinding.FragmentListBinding;
import app.databinding.FragmentNumberBinding;
import app.databinding.FragmentSheetScreenBinding;
import app.databinding.FragmentStatusBinding;
import app.databinding.FrameBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.GridBinding;
import app.databinding.GuidelineBinding;
import app.databinding.GuidelineBinding2;
import app.databinding.HeaderCardItemBinding;
import app.databinding.HeaderPanelBinding;
import app.databinding.HomeGuidelineBinding;
import app.databinding.HomeScreenBinding;
import app.databinding.IconLabelBinding;
import app.databinding.ImageBinding;
import app.databinding.ImagePairBinding2;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTwoTextBinding;
import app.databinding.InfoRowBinding;
import app.databinding.ItemAvatarImplBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemCardBindingImpl;
import app.databinding.ItemCounterBinding;
import app.databinding.ItemDateBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.ItemDetailBinding2;
import app.databinding.ItemEditSwitchBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.ItemHeaderBinding2;
import app.databinding.ItemImageTextBinding;
import app.databinding.ItemImageTextPairBinding;
import app.databinding.ItemImageTextsBinding;
import app.databinding.ItemListBinding;
import app.databinding.ItemRowBinding2;
import app.databinding.ItemRowBindingImpl;
import app.databinding.ItemSummaryBinding;
import app.databinding.LabelRowBindingImpl;
import app.databinding.LayoutDialItemImageBinding;
import databinding.LayoutEditContactNumberBinding;
import app.databinding.LayoutVoicemailListItemBinding;
import app.databinding.ListItemBindingImpl;
import app.databinding.ListItemHeaderBinding;
import app.databinding.ListItemRowBinding;
import app.databinding.LoginFormBinding;
import app.databinding.LottieFrameBinding;
import app.databinding.MainScreenBinding;
import app.databinding.MultiImageBinding;
import app.databinding.PagerAnimBinding;
import app.databinding.PagerBinding2;
import app.databinding.PagerBindingImpl;
import app.databinding.PagerFragmentBinding;
import app.databinding.PagerScreenBinding2;
import app.databinding.PhoneInputBinding;
import app.databinding.PhotoItemBindingImpl;
import app.databinding.PriceRowBinding;
import app.databinding.ProfileBinding3;
import app.databinding.ProfileCardBinding;
import app.databinding.ProfileHeaderBinding3;
import app.databinding.ProfileHeaderBinding4;
import app.databinding.ProfileHeaderBindingImpl;
import app.databinding.ProfileHeaderFullBindingImpl;
import app.databinding.ProfileScreenBinding;
import app.databinding.ProgressBinding2;
import app.databinding.ProgressListBinding2;
import app.databinding.RatingDetailBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerPanelBinding;
import app.databinding.RecyclerPanelBinding2;
import app.databinding.ScrollDetailBinding;
import app.databinding.SearchBarBinding3;
import app.databinding.SearchFieldBinding;
import app.databinding.SearchFormBinding;
import app.databinding.SearchFormBinding2;
import app.databinding.SearchResultsBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.SettingsFormBinding;
import app.databinding.SingleLabelBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SingleTextItemBinding;
import app.databinding.SingleTextViewBinding;
import app.databinding.SpacedProfileBinding;
import app.databinding.SpinnerDetailBinding;
import app.databinding.StatsBinding;
import app.databinding.StatsRowBinding;
import app.databinding.SwipeCardBinding;
import app.databinding.SwipeCardBinding2;
import app.databinding.SwipeItemBinding3;
import app.databinding.SwipeItemBindingImpl;
import app.databinding.SwipeRevealBinding;
import app.databinding.SwitchRowBindingImpl;
import app.databinding.TextPairScreenBinding;
import app.databinding.ThreeTextBinding2;
import app.databinding.ThumbnailRowBinding;
import app.databinding.TitleBarBinding;
import app.databinding.TitleBinding;
import app.databinding.TitleOnlyScreenBinding;
import app.databinding.TitleRowBindingImpl;
import app.databinding.TitleRowSimpleBindingImpl;
import app.databinding.ToggleRowItemBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarItemBinding;
import app.databinding.UploadProgressBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.WebItemBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is static and is filled once, by the two static blocks, when the class loads.
 * Instances carry nothing of their own, and every method only reads the tables. Local numbers run
 * without a gap from 1 to 144, and the block arithmetic in getDataBinder relies on that run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Switches compare against local numbers, not layout ids. No layout uses 0, because
   * SparseIntArray.get returns 0 for a key it lacks and getDataBinder treats anything not above 0
   * as not handled here. Number 1 opens block 0, since (1-1)/50 = 0.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYALLOWPERMISSIONS = 2;

  private static final int LAYOUT_ACTIVITYALLOWRECORDAUDIOPERMISSION = 3;

  private static final int LAYOUT_ACTIVITYAUTHUSER = 4;

  private static final int LAYOUT_ACTIVITYBIGSALEIAP = 5;

  private static final int LAYOUT_ACTIVITYCALLHISTORYDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCALLERNAME = 7;

  private static final int LAYOUT_ACTIVITYCHANGENUM = 8;

  private static final int LAYOUT_ACTIVITYCONTACTDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCREADITIAP = 10;

  private static final int LAYOUT_ACTIVITYCREADITPROMOTIONIAP = 11;

  private static final int LAYOUT_ACTIVITYCREDITDISCOUNT = 12;

  private static final int LAYOUT_ACTIVITYDEVELOPER = 13;

  private static final int LAYOUT_ACTIVITYDIAL = 14;

  private static final int LAYOUT_ACTIVITYEDITGREETING = 15;

  private static final int LAYOUT_ACTIVITYEDITTIMEPERIOD = 16;

  private static final int LAYOUT_ACTIVITYEMPTYNUMBER = 17;

  private static final int LAYOUT_ACTIVITYFAQTERMS = 18;

  private static final int LAYOUT_ACTIVITYFINALIAP = 19;

  private static final int LAYOUT_ACTIVITYGENERALIAP = 20;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 21;

  /**
   * Number 22 belongs to activity_home and falls in block 0, since (22-1)/50 = 0. That is why its
   * case sits in the inline switch of getDataBinder, and getSecondBlockDataBinder returns null for
   * it.
   */
  private static final int LAYOUT_ACTIVITYHOME = 22;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 23;

  private static final int LAYOUT_ACTIVITYINTRODUCTORYIAP = 24;

  private static final int LAYOUT_ACTIVITYLAUNCH = 25;

  private static final int LAYOUT_ACTIVITYLAUNCHIAPV1 = 26;

  private static final int LAYOUT_ACTIVITYLAUNCHIAPV2 = 27;

  private static final int LAYOUT_ACTIVITYLAUNCHIAPV3 = 28;

  private static final int LAYOUT_ACTIVITYLOGIN = 29;

  private static final int LAYOUT_ACTIVITYMESSAGE = 30;

  private static final int LAYOUT_ACTIVITYNEWCONTACT = 31;

  private static final int LAYOUT_ACTIVITYNEWNUMBER = 32;

  private static final int LAYOUT_ACTIVITYNEWOTPNUMBER = 33;

  private static final int LAYOUT_ACTIVITYNUMBEREXPIREDIAP = 34;

  private static final int LAYOUT_ACTIVITYNUMBEREXPIRINGIAP = 35;

  private static final int LAYOUT_ACTIVITYNUMBERTEST = 36;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTINGS = 37;

  private static final int LAYOUT_ACTIVITYRETENTIONIAPV2 = 38;

  private static final int LAYOUT_ACTIVITYREWARDCREDIT = 39;

  private static final int LAYOUT_ACTIVITYREWARDNUM = 40;

  private static final int LAYOUT_ACTIVITYSEARCHCONTACT = 41;

  private static final int LAYOUT_ACTIVITYSIMPLENEWNUMBER = 42;

  private static final int LAYOUT_ACTIVITYSKIPTRIALIAP = 43;

  private static final int LAYOUT_ACTIVITYSPAMDETECTOR = 44;

  private static final int LAYOUT_ACTIVITYSUBINCOMINGCALL = 45;

  private static final int LAYOUT_ACTIVITYUPGRADEACCESSIAP = 46;

  private static final int LAYOUT_ACTIVITYVERIFICATIONCREADITIAP = 47;

  private static final int LAYOUT_ACTIVITYVERIFICATIONIAP = 48;

  private static final int LAYOUT_ACTIVITYVOICEMAIL = 49;

  /**
   * 50 is the last number of block 0, since (50-1)/50 = 0. activity_voicemail_list is therefore
   * still matched by the first inline switch, not by the helper method.
   */
  private static final int LAYOUT_ACTIVITYVOICEMAILLIST = 50;

  /**
   * 51 opens block 1, since (51-1)/50 = 1. This number and every number up to 100 are resolved by
   * getSecondBlockDataBinder, so activity_web is handled there and not beside the other activity
   * layouts.
   */
  private static final int LAYOUT_ACTIVITYWEB = 51;

  /**
   * Local numbers run on from the activity group into the card group without a gap. The layout ids
   * in the lookup table do jump here, from 2131492942 to 2131493053.
   */
  private static final int LAYOUT_CARDINTRODUCTORYIAP = 52;

  private static final int LAYOUT_CARDWATCHAD = 53;

  /**
   * 54 starts the dialog group, which runs to 73. All of the dialog group lies in block 1.
   */
  private static final int LAYOUT_DIALOGAPPCHECK = 54;

  private static final int LAYOUT_DIALOGCALLQUALITY = 55;

  private static final int LAYOUT_DIALOGCONFIRMDELETEACCOUNT = 56;

  private static final int LAYOUT_DIALOGCREDITRANOUT = 57;

  private static final int LAYOUT_DIALOGEMAILPASSWORDSIGNIN = 58;

  private static final int LAYOUT_DIALOGILLEGALITYTIPS = 59;

  private static final int LAYOUT_DIALOGINVALIDNUM = 60;

  private static final int LAYOUT_DIALOGMESSAGETIPS = 61;

  private static final int LAYOUT_DIALOGMOCKUSAUTH = 62;

  private static final int LAYOUT_DIALOGNUMBERBLOCKED = 63;

  private static final int LAYOUT_DIALOGNUMBERTIPS = 64;

  /**
   * 65 makes a full trace. Layout id 2131493083 maps here, (65-1)/50 = 1, and a view tagged
   * layout/dialog_rating_star_0 yields a DialogRatingStarBinding from the helper.
   */
  private static final int LAYOUT_DIALOGRATINGSTAR = 65;

  private static final int LAYOUT_DIALOGRECORDAUDIOACCESS = 66;

  private static final int LAYOUT_DIALOGRENAME = 67;

  private static final int LAYOUT_DIALOGRENAMENUM = 68;

  private static final int LAYOUT_DIALOGSELECTAUTHACTION = 69;

  private static final int LAYOUT_DIALOGSELECTIAPPRODUCT = 70;

  private static final int LAYOUT_DIALOGSELECTLAUNCHIAPPLAN = 71;

  private static final int LAYOUT_DIALOGSENDIMGSELECT = 72;

  private static final int LAYOUT_DIALOGTHEMELOADING = 73;

  /**
   * 74 starts the fragment group, which runs to 100. Five of its layouts are assembled inline
   * rather than through a two-argument constructor.
   */
  private static final int LAYOUT_FRAGMENTAUTHADDR = 74;

  private static final int LAYOUT_FRAGMENTAUTHANTISCAMPOLICY = 75;

  private static final int LAYOUT_FRAGMENTAUTHIDSTEP1 = 76;

  private static final int LAYOUT_FRAGMENTAUTHIDSTEP2 = 77;

  private static final int LAYOUT_FRAGMENTAUTHIDSTEP3 = 78;

  private static final int LAYOUT_FRAGMENTAUTHNUM = 79;

  private static final int LAYOUT_FRAGMENTAUTHPRIVACYPOLICY = 80;

  private static final int LAYOUT_FRAGMENTCALL = 81;

  private static final int LAYOUT_FRAGMENTCHOOSENUMBER = 82;

  private static final int LAYOUT_FRAGMENTCONTACT = 83;

  private static final int LAYOUT_FRAGMENTCOUNTRYREGIONNUM = 84;

  private static final int LAYOUT_FRAGMENTEXPENSE = 85;

  private static final int LAYOUT_FRAGMENTHISTORY = 86;

  private static final int LAYOUT_FRAGMENTMESSAGE = 87;

  private static final int LAYOUT_FRAGMENTNEWNUMCONFIRM = 88;

  private static final int LAYOUT_FRAGMENTNEWNUMBERPURCHASE = 89;

  private static final int LAYOUT_FRAGMENTNEWNUMBERSMSPOLICY = 90;

  private static final int LAYOUT_FRAGMENTNUMBER = 91;

  private static final int LAYOUT_FRAGMENTNUMBERLIST = 92;

  private static final int LAYOUT_FRAGMENTPURPOSE = 93;

  private static final int LAYOUT_FRAGMENTREGIONCODENUM = 94;

  private static final int LAYOUT_FRAGMENTREWARDCREDITSUCCESS = 95;

  private static final int LAYOUT_FRAGMENTSETTING = 96;

  private static final int LAYOUT_FRAGMENTSPAMFILTER = 97;

  private static final int LAYOUT_FRAGMENTVERIFICATIONCOUNTRY = 98;

  private static final int LAYOUT_FRAGMENTVERIFICATIONSERVICE = 99;

  /**
   * 100 is the last number of block 1, since (100-1)/50 = 1. Inserting a layout before this point
   * would shift later numbers across block boundaries. Any renumbering must be checked against the
   * helper switch and the block-2 switch alike.
   */
  private static final int LAYOUT_FRAGMENTVERIFYMETHOD = 100;

  /**
   * 101 opens block 2, since (101-1)/50 = 2. Numbers from here to 144 are matched by the third
   * switch inside getDataBinder.
   */
  private static final int LAYOUT_ITEMAREACODENUMBER = 101;

  private static final int LAYOUT_ITEMLISTNUMBER = 102;

  private static final int LAYOUT_ITEMSPAMFILTERLIST = 103;

  private static final int LAYOUT_ITEMVERIFYCARDNUM = 104;

  private static final int LAYOUT_ITEMVERIFYCOUNTRY = 105;

  private static final int LAYOUT_ITEMVERIFYSERVICE = 106;

  /**
   * 107 begins the run of layout_ prefixed layouts. Their tags therefore read layout/layout_...,
   * with the word layout appearing twice.
   */
  private static final int LAYOUT_LAYOUTBOTTOMSHEETCONTAINER = 107;

  private static final int LAYOUT_LAYOUTCALLHISTORYITEM = 108;

  private static final int LAYOUT_LAYOUTCARDNUM = 109;

  private static final int LAYOUT_LAYOUTCHOOSENUMITEM = 110;

  private static final int LAYOUT_LAYOUTCONTACTITEM = 111;

  private static final int LAYOUT_LAYOUTCONTACTNUMBERDETAILITEM = 112;

  private static final int LAYOUT_LAYOUTCONTACTNUMBERITEM = 113;

  private static final int LAYOUT_LAYOUTCOUNTRYREGIONNUMITEM = 114;

  /**
   * layout_credit_refresh is one of two layouts, with layout_dialing_drag_view at 118, that the
   * View[] overload of getDataBinder also accepts. Both overloads build ProgressBinding2 from an
   * array of views.
   */
  private static final int LAYOUT_LAYOUTCREDITREFRESH = 115;

  private static final int LAYOUT_LAYOUTDIALITEMCREDIT = 116;

  private static final int LAYOUT_LAYOUTDIALITEMIMAGE = 117;

  /**
   * 118 is the second layout accepted by both getDataBinder overloads. Its binding class,
   * MultiImageBinding, is always given an array of views.
   */
  private static final int LAYOUT_LAYOUTDIALINGDRAGVIEW = 118;

  private static final int LAYOUT_LAYOUTDROPDOWNCONTACTNUMITEM = 119;

  private static final int LAYOUT_LAYOUTDROPDOWNNUMBERITEM = 120;

  private static final int LAYOUT_LAYOUTEDITCONTACTNAME = 121;

  /**
   * 122 is the one layout whose binding class is imported from package databinding rather than
   * app.databinding.
   */
  private static final int LAYOUT_LAYOUTEDITCONTACTNUMBER = 122;

  private static final int LAYOUT_LAYOUTEXPENSEITEM = 123;

  private static final int LAYOUT_LAYOUTEXPENSELOADING = 124;

  private static final int LAYOUT_LAYOUTGREETINGCREATE = 125;

  private static final int LAYOUT_LAYOUTGREETINGITEM = 126;

  private static final int LAYOUT_LAYOUTGREETINGTITLE = 127;

  private static final int LAYOUT_LAYOUTHISTORYITEM = 128;

  private static final int LAYOUT_LAYOUTIAPFEATURE1 = 129;

  private static final int LAYOUT_LAYOUTIAPFEATURE2 = 130;

  private static final int LAYOUT_LAYOUTIAPFEATUREITEM = 131;

  private static final int LAYOUT_LAYOUTINAPPMSG = 132;

  private static final int LAYOUT_LAYOUTLOGINITEM = 133;

  private static final int LAYOUT_LAYOUTMESSAGEIMAGERECEIVED = 134;

  private static final int LAYOUT_LAYOUTMESSAGEIMAGESEND = 135;

  private static final int LAYOUT_LAYOUTMESSAGETEXTRECEIVED = 136;

  private static final int LAYOUT_LAYOUTMESSAGETEXTSEND = 137;

  private static final int LAYOUT_LAYOUTNUMPOLICYITEM = 138;

  private static final int LAYOUT_LAYOUTNUMBERLISTITEM = 139;

  private static final int LAYOUT_LAYOUTNUMBEROTPLISTITEM = 140;

  private static final int LAYOUT_LAYOUTREGIONCODEITEM = 141;

  private static final int LAYOUT_LAYOUTSEARCHCONTACTITEM = 142;

  private static final int LAYOUT_LAYOUTVOICEMAILLISTITEM = 143;

  /**
   * 144 is the highest local number and equals the entry count of both tables. Since (144-1)/50 =
   * 2, a number up to 150 would still fall in block 2. A number of 151 would give block 3, which
   * getDataBinder has no branch for, so it would answer null.
   */
  private static final int LAYOUT_POPUPCONTACTNUMS = 144;

  /**
   * Maps each layout resource id to its local number. The field is public and the array can be
   * written to, so any put elsewhere changes which ids getDataBinder accepts. The 144 passed in is
   * only an initial capacity, not a limit. SparseIntArray.get answers 0 for a key it lacks, and
   * that 0 doubles as the not-found signal.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(144);

  static {
    // Each key here must be the same id stored as a value in LAYOUT_ID_BY_TAG for the matching
    // tag, or getLayoutId and getDataBinder would disagree about a layout. For example, 2131492892
    // appears here and for layout/activity_account_0 below, and both lead to local number 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492892, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492893, LAYOUT_ACTIVITYALLOWPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492894, LAYOUT_ACTIVITYALLOWRECORDAUDIOPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492895, LAYOUT_ACTIVITYAUTHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492896, LAYOUT_ACTIVITYBIGSALEIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492897, LAYOUT_ACTIVITYCALLHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492898, LAYOUT_ACTIVITYCALLERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492899, LAYOUT_ACTIVITYCHANGENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492900, LAYOUT_ACTIVITYCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492901, LAYOUT_ACTIVITYCREADITIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492902, LAYOUT_ACTIVITYCREADITPROMOTIONIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492903, LAYOUT_ACTIVITYCREDITDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492904, LAYOUT_ACTIVITYDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492905, LAYOUT_ACTIVITYDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492906, LAYOUT_ACTIVITYEDITGREETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492907, LAYOUT_ACTIVITYEDITTIMEPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492908, LAYOUT_ACTIVITYEMPTYNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492909, LAYOUT_ACTIVITYFAQTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492910, LAYOUT_ACTIVITYFINALIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492911, LAYOUT_ACTIVITYGENERALIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492912, LAYOUT_ACTIVITYHELPCENTER);
    // Example: getDataBinder called with id 2131492913 reads 22 from this entry, computes block 0,
    // and compares the tag with layout/activity_home_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492913, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492914, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492915, LAYOUT_ACTIVITYINTRODUCTORYIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492916, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492917, LAYOUT_ACTIVITYLAUNCHIAPV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492918, LAYOUT_ACTIVITYLAUNCHIAPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492919, LAYOUT_ACTIVITYLAUNCHIAPV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492920, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492921, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492922, LAYOUT_ACTIVITYNEWCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492923, LAYOUT_ACTIVITYNEWNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492924, LAYOUT_ACTIVITYNEWOTPNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492925, LAYOUT_ACTIVITYNUMBEREXPIREDIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492926, LAYOUT_ACTIVITYNUMBEREXPIRINGIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492927, LAYOUT_ACTIVITYNUMBERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492928, LAYOUT_ACTIVITYPRIVACYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492929, LAYOUT_ACTIVITYRETENTIONIAPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492930, LAYOUT_ACTIVITYREWARDCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492931, LAYOUT_ACTIVITYREWARDNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492932, LAYOUT_ACTIVITYSEARCHCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492933, LAYOUT_ACTIVITYSIMPLENEWNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492934, LAYOUT_ACTIVITYSKIPTRIALIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492935, LAYOUT_ACTIVITYSPAMDETECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492936, LAYOUT_ACTIVITYSUBINCOMINGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492937, LAYOUT_ACTIVITYUPGRADEACCESSIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492938, LAYOUT_ACTIVITYVERIFICATIONCREADITIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492939, LAYOUT_ACTIVITYVERIFICATIONIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492940, LAYOUT_ACTIVITYVOICEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492941, LAYOUT_ACTIVITYVOICEMAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492942, LAYOUT_ACTIVITYWEB);
    // Ids are not contiguous. They jump from 2131492942 to 2131493053 here, and later skip single
    // values such as 2131493076. Any id left out gets 0 from the lookup, so getDataBinder returns
    // null for it instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493053, LAYOUT_CARDINTRODUCTORYIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493054, LAYOUT_CARDWATCHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493071, LAYOUT_DIALOGAPPCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493072, LAYOUT_DIALOGCALLQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493073, LAYOUT_DIALOGCONFIRMDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493074, LAYOUT_DIALOGCREDITRANOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493075, LAYOUT_DIALOGEMAILPASSWORDSIGNIN);
    // No entry for 2131493076 sits between this one and the previous one. Local numbers still go
    // straight from 58 to 59.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493077, LAYOUT_DIALOGILLEGALITYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493078, LAYOUT_DIALOGINVALIDNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493079, LAYOUT_DIALOGMESSAGETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493080, LAYOUT_DIALOGMOCKUSAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493081, LAYOUT_DIALOGNUMBERBLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493082, LAYOUT_DIALOGNUMBERTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493083, LAYOUT_DIALOGRATINGSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493084, LAYOUT_DIALOGRECORDAUDIOACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493085, LAYOUT_DIALOGRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493086, LAYOUT_DIALOGRENAMENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493087, LAYOUT_DIALOGSELECTAUTHACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493088, LAYOUT_DIALOGSELECTIAPPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493089, LAYOUT_DIALOGSELECTLAUNCHIAPPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493090, LAYOUT_DIALOGSENDIMGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493091, LAYOUT_DIALOGTHEMELOADING);
    // 2131493092 and 2131493093 have no entry. The fragment group therefore begins at 2131493094,
    // while local numbers continue from 73 to 74 without a break.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493094, LAYOUT_FRAGMENTAUTHADDR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493095, LAYOUT_FRAGMENTAUTHANTISCAMPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493096, LAYOUT_FRAGMENTAUTHIDSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493097, LAYOUT_FRAGMENTAUTHIDSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493098, LAYOUT_FRAGMENTAUTHIDSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493099, LAYOUT_FRAGMENTAUTHNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493100, LAYOUT_FRAGMENTAUTHPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493101, LAYOUT_FRAGMENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493102, LAYOUT_FRAGMENTCHOOSENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493103, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493104, LAYOUT_FRAGMENTCOUNTRYREGIONNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493105, LAYOUT_FRAGMENTEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493106, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493107, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493108, LAYOUT_FRAGMENTNEWNUMCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493109, LAYOUT_FRAGMENTNEWNUMBERPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493110, LAYOUT_FRAGMENTNEWNUMBERSMSPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493111, LAYOUT_FRAGMENTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493112, LAYOUT_FRAGMENTNUMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493113, LAYOUT_FRAGMENTPURPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493114, LAYOUT_FRAGMENTREGIONCODENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493115, LAYOUT_FRAGMENTREWARDCREDITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493116, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493117, LAYOUT_FRAGMENTSPAMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493118, LAYOUT_FRAGMENTVERIFICATIONCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493119, LAYOUT_FRAGMENTVERIFICATIONSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493120, LAYOUT_FRAGMENTVERIFYMETHOD);
    // 2131493121 and 2131493122 are skipped before the item group. 2131493125 is skipped after
    // this entry, and 2131493134, 2131493149, 2131493166 and 2131493167 are skipped further on.
    // Local numbers stay consecutive across each gap.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493123, LAYOUT_ITEMAREACODENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493124, LAYOUT_ITEMLISTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493126, LAYOUT_ITEMSPAMFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493127, LAYOUT_ITEMVERIFYCARDNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493128, LAYOUT_ITEMVERIFYCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493129, LAYOUT_ITEMVERIFYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493130, LAYOUT_LAYOUTBOTTOMSHEETCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493131, LAYOUT_LAYOUTCALLHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493132, LAYOUT_LAYOUTCARDNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493133, LAYOUT_LAYOUTCHOOSENUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493135, LAYOUT_LAYOUTCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493136, LAYOUT_LAYOUTCONTACTNUMBERDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493137, LAYOUT_LAYOUTCONTACTNUMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493138, LAYOUT_LAYOUTCOUNTRYREGIONNUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493139, LAYOUT_LAYOUTCREDITREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493140, LAYOUT_LAYOUTDIALITEMCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493141, LAYOUT_LAYOUTDIALITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493142, LAYOUT_LAYOUTDIALINGDRAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493143, LAYOUT_LAYOUTDROPDOWNCONTACTNUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493144, LAYOUT_LAYOUTDROPDOWNNUMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493145, LAYOUT_LAYOUTEDITCONTACTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493146, LAYOUT_LAYOUTEDITCONTACTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493147, LAYOUT_LAYOUTEXPENSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493148, LAYOUT_LAYOUTEXPENSELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493150, LAYOUT_LAYOUTGREETINGCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493151, LAYOUT_LAYOUTGREETINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493152, LAYOUT_LAYOUTGREETINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493153, LAYOUT_LAYOUTHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493154, LAYOUT_LAYOUTIAPFEATURE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493155, LAYOUT_LAYOUTIAPFEATURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493156, LAYOUT_LAYOUTIAPFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493157, LAYOUT_LAYOUTINAPPMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493158, LAYOUT_LAYOUTLOGINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493159, LAYOUT_LAYOUTMESSAGEIMAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493160, LAYOUT_LAYOUTMESSAGEIMAGESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493161, LAYOUT_LAYOUTMESSAGETEXTRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493162, LAYOUT_LAYOUTMESSAGETEXTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493163, LAYOUT_LAYOUTNUMPOLICYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493164, LAYOUT_LAYOUTNUMBERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493165, LAYOUT_LAYOUTNUMBEROTPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493168, LAYOUT_LAYOUTREGIONCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493169, LAYOUT_LAYOUTSEARCHCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493170, LAYOUT_LAYOUTVOICEMAILLISTITEM);
    // The last entry pairs the highest id in the table with number 144, far past the previous id
    // 2131493170. If an id were put twice, SparseIntArray would keep only the later number, so
    // keys must be unique for every layout to be reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493239, LAYOUT_POPUPCONTACTNUMS);
  }

  /**
   * Layout tags to layout ids, for DataBindingUtil.bind on a view that holds a layout tag.
   */
  private static final java.util.HashMap<String, Integer> LAYOUT_ID_BY_TAG = new java.util.HashMap<String, Integer>(144);

  static {
    // Keys are the exact strings the switch cases compare against, and each ends in _0.
    // getLayoutId returns the value stored here. A tag added here without a matching
    // INTERNAL_LAYOUT_ID_LOOKUP key would give an id that getDataBinder then answers with null.
    LAYOUT_ID_BY_TAG.put("layout/activity_account_0", 2131492892);
    LAYOUT_ID_BY_TAG.put("layout/activity_allow_permissions_0", 2131492893);
    LAYOUT_ID_BY_TAG.put("layout/activity_allow_record_audio_permission_0", 2131492894);
    LAYOUT_ID_BY_TAG.put("layout/activity_auth_user_0", 2131492895);
    LAYOUT_ID_BY_TAG.put("layout/activity_big_sale_iap_0", 2131492896);
    LAYOUT_ID_BY_TAG.put("layout/activity_call_history_detail_0", 2131492897);
    LAYOUT_ID_BY_TAG.put("layout/activity_caller_name_0", 2131492898);
    LAYOUT_ID_BY_TAG.put("layout/activity_change_num_0", 2131492899);
    LAYOUT_ID_BY_TAG.put("layout/activity_contact_detail_0", 2131492900);
    LAYOUT_ID_BY_TAG.put("layout/activity_creadit_iap_0", 2131492901);
    LAYOUT_ID_BY_TAG.put("layout/activity_creadit_promotion_iap_0", 2131492902);
    LAYOUT_ID_BY_TAG.put("layout/activity_credit_discount_0", 2131492903);
    LAYOUT_ID_BY_TAG.put("layout/activity_developer_0", 2131492904);
    LAYOUT_ID_BY_TAG.put("layout/activity_dial_0", 2131492905);
    LAYOUT_ID_BY_TAG.put("layout/activity_edit_greeting_0", 2131492906);
    LAYOUT_ID_BY_TAG.put("layout/activity_edit_time_period_0", 2131492907);
    LAYOUT_ID_BY_TAG.put("layout/activity_empty_number_0", 2131492908);
    LAYOUT_ID_BY_TAG.put("layout/activity_faq_terms_0", 2131492909);
    LAYOUT_ID_BY_TAG.put("layout/activity_final_iap_0", 2131492910);
    LAYOUT_ID_BY_TAG.put("layout/activity_general_iap_0", 2131492911);
    LAYOUT_ID_BY_TAG.put("layout/activity_help_center_0", 2131492912);
    // layout/activity_home_0 gives 2131492913, the same id the lookup table maps to 22. This makes
    // one full round trip from tag to id to local number.
    LAYOUT_ID_BY_TAG.put("layout/activity_home_0", 2131492913);
    LAYOUT_ID_BY_TAG.put("layout/activity_image_preview_0", 2131492914);
    LAYOUT_ID_BY_TAG.put("layout/activity_introductory_iap_0", 2131492915);
    LAYOUT_ID_BY_TAG.put("layout/activity_launch_0", 2131492916);
    LAYOUT_ID_BY_TAG.put("layout/activity_launch_iap_v1_0", 2131492917);
    LAYOUT_ID_BY_TAG.put("layout/activity_launch_iap_v2_0", 2131492918);
    LAYOUT_ID_BY_TAG.put("layout/activity_launch_iap_v3_0", 2131492919);
    LAYOUT_ID_BY_TAG.put("layout/activity_login_0", 2131492920);
    LAYOUT_ID_BY_TAG.put("layout/activity_message_0", 2131492921);
    LAYOUT_ID_BY_TAG.put("layout/activity_new_contact_0", 2131492922);
    LAYOUT_ID_BY_TAG.put("layout/activity_new_number_0", 2131492923);
    LAYOUT_ID_BY_TAG.put("layout/activity_new_otp_number_0", 2131492924);
    LAYOUT_ID_BY_TAG.put("layout/activity_number_expired_iap_0", 2131492925);
    LAYOUT_ID_BY_TAG.put("layout/activity_number_expiring_iap_0", 2131492926);
    LAYOUT_ID_BY_TAG.put("layout/activity_number_test_0", 2131492927);
    LAYOUT_ID_BY_TAG.put("layout/activity_privacy_settings_0", 2131492928);
    LAYOUT_ID_BY_TAG.put("layout/activity_retention_iap_v2_0", 2131492929);
    LAYOUT_ID_BY_TAG.put("layout/activity_reward_credit_0", 2131492930);
    LAYOUT_ID_BY_TAG.put("layout/activity_reward_num_0", 2131492931);
    LAYOUT_ID_BY_TAG.put("layout/activity_search_contact_0", 2131492932);
    LAYOUT_ID_BY_TAG.put("layout/activity_simple_new_number_0", 2131492933);
    LAYOUT_ID_BY_TAG.put("layout/activity_skip_trial_iap_0", 2131492934);
    LAYOUT_ID_BY_TAG.put("layout/activity_spam_detector_0", 2131492935);
    LAYOUT_ID_BY_TAG.put("layout/activity_sub_incoming_call_0", 2131492936);
    LAYOUT_ID_BY_TAG.put("layout/activity_upgrade_access_iap_0", 2131492937);
    LAYOUT_ID_BY_TAG.put("layout/activity_verification_creadit_iap_0", 2131492938);
    LAYOUT_ID_BY_TAG.put("layout/activity_verification_iap_0", 2131492939);
    LAYOUT_ID_BY_TAG.put("layout/activity_voicemail_0", 2131492940);
    LAYOUT_ID_BY_TAG.put("layout/activity_voicemail_list_0", 2131492941);
    LAYOUT_ID_BY_TAG.put("layout/activity_web_0", 2131492942);
    // Card tags map to 2131493053 and 2131493054, the same values, in the same order, as their
    // entries in the id lookup.
    LAYOUT_ID_BY_TAG.put("layout/card_introductory_iap_0", 2131493053);
    LAYOUT_ID_BY_TAG.put("layout/card_watch_ad_0", 2131493054);
    LAYOUT_ID_BY_TAG.put("layout/dialog_app_check_0", 2131493071);
    LAYOUT_ID_BY_TAG.put("layout/dialog_call_quality_0", 2131493072);
    LAYOUT_ID_BY_TAG.put("layout/dialog_confirm_delete_account_0", 2131493073);
    LAYOUT_ID_BY_TAG.put("layout/dialog_credit_ran_out_0", 2131493074);
    LAYOUT_ID_BY_TAG.put("layout/dialog_email_password_sign_in_0", 2131493075);
    // layout/dialog_illegality_tips_0 maps to 2131493077, skipping 2131493076 just as the id
    // lookup does. The two tables list ids in the same ascending order.
    LAYOUT_ID_BY_TAG.put("layout/dialog_illegality_tips_0", 2131493077);
    LAYOUT_ID_BY_TAG.put("layout/dialog_invalid_num_0", 2131493078);
    LAYOUT_ID_BY_TAG.put("layout/dialog_message_tips_0", 2131493079);
    LAYOUT_ID_BY_TAG.put("layout/dialog_mock_us_auth_0", 2131493080);
    LAYOUT_ID_BY_TAG.put("layout/dialog_number_blocked_0", 2131493081);
    LAYOUT_ID_BY_TAG.put("layout/dialog_number_tips_0", 2131493082);
    LAYOUT_ID_BY_TAG.put("layout/dialog_rating_star_0", 2131493083);
    LAYOUT_ID_BY_TAG.put("layout/dialog_record_audio_access_0", 2131493084);
    LAYOUT_ID_BY_TAG.put("layout/dialog_rename_0", 2131493085);
    LAYOUT_ID_BY_TAG.put("layout/dialog_rename_num_0", 2131493086);
    LAYOUT_ID_BY_TAG.put("layout/dialog_select_auth_action_0", 2131493087);
    LAYOUT_ID_BY_TAG.put("layout/dialog_select_iap_product_0", 2131493088);
    LAYOUT_ID_BY_TAG.put("layout/dialog_select_launch_iap_plan_0", 2131493089);
    LAYOUT_ID_BY_TAG.put("layout/dialog_send_img_select_0", 2131493090);
    LAYOUT_ID_BY_TAG.put("layout/dialog_theme_loading_0", 2131493091);
    // Fragment tags start at 2131493094. The same two-id gap appears in both tables.
    LAYOUT_ID_BY_TAG.put("layout/fragment_auth_addr_0", 2131493094);
    LAYOUT_ID_BY_TAG.put("layout/fragment_auth_anti_scam_policy_0", 2131493095);
    LAYOUT_ID_BY_TAG.put("layout/fragment_auth_id_step1_0", 2131493096);
    LAYOUT_ID_BY_TAG.put("layout/fragment_auth_id_step2_0", 2131493097);
    LAYOUT_ID_BY_TAG.put("layout/fragment_auth_id_step3_0", 2131493098);
    LAYOUT_ID_BY_TAG.put("layout/fragment_auth_num_0", 2131493099);
    LAYOUT_ID_BY_TAG.put("layout/fragment_auth_privacy_policy_0", 2131493100);
    LAYOUT_ID_BY_TAG.put("layout/fragment_call_0", 2131493101);
    LAYOUT_ID_BY_TAG.put("layout/fragment_choose_number_0", 2131493102);
    LAYOUT_ID_BY_TAG.put("layout/fragment_contact_0", 2131493103);
    LAYOUT_ID_BY_TAG.put("layout/fragment_country_region_num_0", 2131493104);
    LAYOUT_ID_BY_TAG.put("layout/fragment_expense_0", 2131493105);
    LAYOUT_ID_BY_TAG.put("layout/fragment_history_0", 2131493106);
    LAYOUT_ID_BY_TAG.put("layout/fragment_message_0", 2131493107);
    LAYOUT_ID_BY_TAG.put("layout/fragment_new_num_confirm_0", 2131493108);
    LAYOUT_ID_BY_TAG.put("layout/fragment_new_number_purchase_0", 2131493109);
    LAYOUT_ID_BY_TAG.put("layout/fragment_new_number_sms_policy_0", 2131493110);
    LAYOUT_ID_BY_TAG.put("layout/fragment_number_0", 2131493111);
    LAYOUT_ID_BY_TAG.put("layout/fragment_number_list_0", 2131493112);
    LAYOUT_ID_BY_TAG.put("layout/fragment_purpose_0", 2131493113);
    LAYOUT_ID_BY_TAG.put("layout/fragment_region_code_num_0", 2131493114);
    LAYOUT_ID_BY_TAG.put("layout/fragment_reward_credit_success_0", 2131493115);
    LAYOUT_ID_BY_TAG.put("layout/fragment_setting_0", 2131493116);
    LAYOUT_ID_BY_TAG.put("layout/fragment_spam_filter_0", 2131493117);
    LAYOUT_ID_BY_TAG.put("layout/fragment_verification_country_0", 2131493118);
    LAYOUT_ID_BY_TAG.put("layout/fragment_verification_service_0", 2131493119);
    LAYOUT_ID_BY_TAG.put("layout/fragment_verify_method_0", 2131493120);
    LAYOUT_ID_BY_TAG.put("layout/item_area_code_number_0", 2131493123);
    LAYOUT_ID_BY_TAG.put("layout/item_list_number_0", 2131493124);
    LAYOUT_ID_BY_TAG.put("layout/item_spam_filter_list_0", 2131493126);
    LAYOUT_ID_BY_TAG.put("layout/item_verify_card_num_0", 2131493127);
    LAYOUT_ID_BY_TAG.put("layout/item_verify_country_0", 2131493128);
    LAYOUT_ID_BY_TAG.put("layout/item_verify_service_0", 2131493129);
    // Keys prefixed layout/layout_ keep the full resource name. The case strings in the block-2
    // switch repeat this doubled form exactly.
    LAYOUT_ID_BY_TAG.put("layout/layout_bottom_sheet_container_0", 2131493130);
    LAYOUT_ID_BY_TAG.put("layout/layout_call_history_item_0", 2131493131);
    LAYOUT_ID_BY_TAG.put("layout/layout_card_num_0", 2131493132);
    LAYOUT_ID_BY_TAG.put("layout/layout_choose_num_item_0", 2131493133);
    LAYOUT_ID_BY_TAG.put("layout/layout_contact_item_0", 2131493135);
    LAYOUT_ID_BY_TAG.put("layout/layout_contact_number_detail_item_0", 2131493136);
    LAYOUT_ID_BY_TAG.put("layout/layout_contact_number_item_0", 2131493137);
    LAYOUT_ID_BY_TAG.put("layout/layout_country_region_num_item_0", 2131493138);
    LAYOUT_ID_BY_TAG.put("layout/layout_credit_refresh_0", 2131493139);
    LAYOUT_ID_BY_TAG.put("layout/layout_dial_item_credit_0", 2131493140);
    LAYOUT_ID_BY_TAG.put("layout/layout_dial_item_image_0", 2131493141);
    LAYOUT_ID_BY_TAG.put("layout/layout_dialing_drag_view_0", 2131493142);
    LAYOUT_ID_BY_TAG.put("layout/layout_drop_down_contact_num_item_0", 2131493143);
    LAYOUT_ID_BY_TAG.put("layout/layout_drop_down_number_item_0", 2131493144);
    LAYOUT_ID_BY_TAG.put("layout/layout_edit_contact_name_0", 2131493145);
    LAYOUT_ID_BY_TAG.put("layout/layout_edit_contact_number_0", 2131493146);
    LAYOUT_ID_BY_TAG.put("layout/layout_expense_item_0", 2131493147);
    LAYOUT_ID_BY_TAG.put("layout/layout_expense_loading_0", 2131493148);
    LAYOUT_ID_BY_TAG.put("layout/layout_greeting_create_0", 2131493150);
    LAYOUT_ID_BY_TAG.put("layout/layout_greeting_item_0", 2131493151);
    LAYOUT_ID_BY_TAG.put("layout/layout_greeting_title_0", 2131493152);
    LAYOUT_ID_BY_TAG.put("layout/layout_history_item_0", 2131493153);
    LAYOUT_ID_BY_TAG.put("layout/layout_iap_feature_1_0", 2131493154);
    LAYOUT_ID_BY_TAG.put("layout/layout_iap_feature_2_0", 2131493155);
    LAYOUT_ID_BY_TAG.put("layout/layout_iap_feature_item_0", 2131493156);
    LAYOUT_ID_BY_TAG.put("layout/layout_in_app_msg_0", 2131493157);
    LAYOUT_ID_BY_TAG.put("layout/layout_login_item_0", 2131493158);
    LAYOUT_ID_BY_TAG.put("layout/layout_message_image_received_0", 2131493159);
    LAYOUT_ID_BY_TAG.put("layout/layout_message_image_send_0", 2131493160);
    LAYOUT_ID_BY_TAG.put("layout/layout_message_text_received_0", 2131493161);
    LAYOUT_ID_BY_TAG.put("layout/layout_message_text_send_0", 2131493162);
    LAYOUT_ID_BY_TAG.put("layout/layout_num_policy_item_0", 2131493163);
    LAYOUT_ID_BY_TAG.put("layout/layout_number_list_item_0", 2131493164);
    LAYOUT_ID_BY_TAG.put("layout/layout_number_otp_list_item_0", 2131493165);
    LAYOUT_ID_BY_TAG.put("layout/layout_region_code_item_0", 2131493168);
    LAYOUT_ID_BY_TAG.put("layout/layout_search_contact_item_0", 2131493169);
    LAYOUT_ID_BY_TAG.put("layout/layout_voicemail_list_item_0", 2131493170);
    // Round trip for the last layout: getLayoutId("layout/popup_contact_nums_0") returns
    // 2131493239, the lookup turns that into 144, and the block-2 switch builds a
    // RecyclerListBinding for a view that carries the same tag.
    LAYOUT_ID_BY_TAG.put("layout/popup_contact_nums_0", 2131493239);
  }

  /**
   * Resolves local numbers 51 to 100 for getDataBinder, which has already read the view's tag and
   * rejected null before calling. The method is public and static, so a caller can reach it
   * directly. Such a caller must pass a local number, not a layout id. A null tag here fails every
   * comparison and throws IllegalArgumentException with the text null.
   */
  public static ViewDataBinding getSecondBlockDataBinder(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Every case compares the tag with the single string for its layout and constructs the binding
    // on a match. Otherwise it throws IllegalArgumentException naming the layout and echoing the
    // tag. A wrong tag for a known number is therefore an error, while a number without a case
    // returns null.
    switch(localizedLayoutId) {
      // Number 51, from layout id 2131492942. A view tagged, say, layout/activity_web_1 fails the
      // exact comparison and throws, because the match is on the whole string.
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new WebItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // Number 52, from id 2131493053, returns a ToolbarBinding. The class constructed in each
      // case, not the layout name, decides the type that callers receive and must cast to.
      case  LAYOUT_CARDINTRODUCTORYIAP: {
        if ("layout/card_introductory_iap_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_introductory_iap is invalid. Received: " + tag);
      }
      // 53, from id 2131493054, yields an ImageTextBinding. Its two-argument constructor receives
      // only the component and the root view, and how it finds its children is left to that class.
      case  LAYOUT_CARDWATCHAD: {
        if ("layout/card_watch_ad_0".equals(tag)) {
          return new ImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_watch_ad is invalid. Received: " + tag);
      }
      // 54, from id 2131493071, is the first dialog layout, and it is built as
      // ItemEditSwitchBinding.
      case  LAYOUT_DIALOGAPPCHECK: {
        if ("layout/dialog_app_check_0".equals(tag)) {
          return new ItemEditSwitchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_check is invalid. Received: " + tag);
      }
      // 55, from id 2131493072, gives RatingDetailBinding. DialogRatingStarBinding, for 65, is a
      // separate class.
      case  LAYOUT_DIALOGCALLQUALITY: {
        if ("layout/dialog_call_quality_0".equals(tag)) {
          return new RatingDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMDELETEACCOUNT: {
        if ("layout/dialog_confirm_delete_account_0".equals(tag)) {
          return new ListItemHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREDITRANOUT: {
        if ("layout/dialog_credit_ran_out_0".equals(tag)) {
          return new ToolbarItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_credit_ran_out is invalid. Received: " + tag);
      }
      // 58, from id 2131493075, builds SearchFormBinding2. SearchFormBinding, without the suffix,
      // belongs to fragment_call at 81.
      case  LAYOUT_DIALOGEMAILPASSWORDSIGNIN: {
        if ("layout/dialog_email_password_sign_in_0".equals(tag)) {
          return new SearchFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_email_password_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGILLEGALITYTIPS: {
        if ("layout/dialog_illegality_tips_0".equals(tag)) {
          return new HeaderCardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_illegality_tips is invalid. Received: " + tag);
      }
      // 60, from id 2131493078. The error message uses the name dialog_invalid_num without the
      // layout/ prefix or the _0 suffix, so only the Received part shows a full tag.
      case  LAYOUT_DIALOGINVALIDNUM: {
        if ("layout/dialog_invalid_num_0".equals(tag)) {
          return new ThreeTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invalid_num is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMESSAGETIPS: {
        if ("layout/dialog_message_tips_0".equals(tag)) {
          return new PriceRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMOCKUSAUTH: {
        if ("layout/dialog_mock_us_auth_0".equals(tag)) {
          return new ButtonRowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mock_us_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNUMBERBLOCKED: {
        if ("layout/dialog_number_blocked_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_number_blocked is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNUMBERTIPS: {
        if ("layout/dialog_number_tips_0".equals(tag)) {
          return new FragmentStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_number_tips is invalid. Received: " + tag);
      }
      // 65, from id 2131493083, is one of the few cases where the class name follows the layout
      // name. Most cases pair a layout with a differently named class.
      case  LAYOUT_DIALOGRATINGSTAR: {
        if ("layout/dialog_rating_star_0".equals(tag)) {
          return new DialogRatingStarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rating_star is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECORDAUDIOACCESS: {
        if ("layout/dialog_record_audio_access_0".equals(tag)) {
          return new TitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_audio_access is invalid. Received: " + tag);
      }
      // 67, from id 2131493085, gives LoginFormBinding. dialog_rename_num at 68 gives
      // EditRowBinding. The two tags share a prefix, but the full-string comparison keeps them
      // apart.
      case  LAYOUT_DIALOGRENAME: {
        if ("layout/dialog_rename_0".equals(tag)) {
          return new LoginFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRENAMENUM: {
        if ("layout/dialog_rename_num_0".equals(tag)) {
          return new EditRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rename_num is invalid. Received: " + tag);
      }
      // 69, from id 2131493087, gives ButtonRowBinding. ButtonRowBinding2 is used for
      // dialog_mock_us_auth at 62.
      case  LAYOUT_DIALOGSELECTAUTHACTION: {
        if ("layout/dialog_select_auth_action_0".equals(tag)) {
          return new ButtonRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_auth_action is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTIAPPRODUCT: {
        if ("layout/dialog_select_iap_product_0".equals(tag)) {
          return new ButtonGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_iap_product is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTLAUNCHIAPPLAN: {
        if ("layout/dialog_select_launch_iap_plan_0".equals(tag)) {
          return new ItemHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_launch_iap_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSENDIMGSELECT: {
        if ("layout/dialog_send_img_select_0".equals(tag)) {
          return new ItemDateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_img_select is invalid. Received: " + tag);
      }
      // 73, from id 2131493091, is the last dialog layout. A match returns a LottieFrameBinding.
      case  LAYOUT_DIALOGTHEMELOADING: {
        if ("layout/dialog_theme_loading_0".equals(tag)) {
          return new LottieFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_theme_loading is invalid. Received: " + tag);
      }
      // 74, from id 2131493094, is the first fragment layout, and it is built as
      // SettingsFormBinding.
      case  LAYOUT_FRAGMENTAUTHADDR: {
        if ("layout/fragment_auth_addr_0".equals(tag)) {
          return new SettingsFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_addr is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHANTISCAMPOLICY: {
        if ("layout/fragment_auth_anti_scam_policy_0".equals(tag)) {
          return new ProfileHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_anti_scam_policy is invalid. Received: " + tag);
      }
      // 76 to 78 are three steps whose ids run from 2131493096 to 2131493098. Each step has its
      // own binding class, so a tag carrying a neighbouring step number throws here.
      case  LAYOUT_FRAGMENTAUTHIDSTEP1: {
        if ("layout/fragment_auth_id_step1_0".equals(tag)) {
          return new ProfileHeaderFullBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_id_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHIDSTEP2: {
        if ("layout/fragment_auth_id_step2_0".equals(tag)) {
          return new ItemRowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_id_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHIDSTEP3: {
        if ("layout/fragment_auth_id_step3_0".equals(tag)) {
          return new AvatarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_id_step3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHNUM: {
        if ("layout/fragment_auth_num_0".equals(tag)) {
          return new FormEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_num is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHPRIVACYPOLICY: {
        if ("layout/fragment_auth_privacy_policy_0".equals(tag)) {
          return new ItemImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_privacy_policy is invalid. Received: " + tag);
      }
      // 81, from id 2131493101, gives SearchFormBinding for fragment_call.
      case  LAYOUT_FRAGMENTCALL: {
        if ("layout/fragment_call_0".equals(tag)) {
          return new SearchFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSENUMBER: {
        if ("layout/fragment_choose_number_0".equals(tag)) {
          return new ListItemRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACT: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new HomeScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTRYREGIONNUM: {
        if ("layout/fragment_country_region_num_0".equals(tag)) {
          return new RecyclerPanelBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_region_num is invalid. Received: " + tag);
      }
      // 85, from id 2131493105. Unlike most neighbouring cases, this one assembles the binding
      // here from mapped views instead of calling a two-argument constructor.
      case  LAYOUT_FRAGMENTEXPENSE: {
        if ("layout/fragment_expense_0".equals(tag)) {
          // mapViews is asked for 8 slots, and indices up to 7 are read. Each slot is cast to the
          // widget type the constructor expects at that argument, so a layout change that moves a
          // view or alters its type fails with ClassCastException at the cast.
          Object[] bindings = ProgressListBinding2.mapViews(bindingComponent, view, 8);
          ProgressListBinding2 binding = new ProgressListBinding2(bindingComponent, view,
              (ConstraintLayout) bindings[0], (ProgressBar) bindings[6], (RecyclerView) bindings[5],
              (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7]);
          // The binding's dirtyFlags is first set to -1L, which sets every bit of the long. It is
          // written again, under the binding's lock, after the view tags are set.
          binding.dirtyFlags = -1L;
          // Clears the plain, unkeyed tag of the view held in rootLayout. The keyed tag written
          // next is stored separately by View, so clearing one leaves the other intact.
          binding.rootLayout.setTag(null);
          // Stores the new binding on the root view under the key 2131296825. All eight cases in
          // this class that build a binding inline use this same key, so code that reads the
          // binding back from the view must use it too.
          view.setTag(2131296825, binding);
          // The write of 1L happens while holding the binding's own monitor. It is therefore
          // ordered with any other code that locks on the same binding object.
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          // invalidateAll is the ViewDataBinding method for marking all binding expressions as
          // needing re-evaluation. It runs last, after the tags and flags are in place, and the
          // binding is returned only after it finishes.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_expense is invalid. Received: " + tag);
      }
      // 86, from id 2131493106, gives MainScreenBinding.
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new MainScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      // 87, from id 2131493107, is fragment_message. It is assembled inline and is distinct from
      // activity_message at 30.
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          // Sixteen views are drawn from the 19 requested slots in a fixed order that is not
          // sequential. The CountryCodePicker cast at slot 10 comes from the com.hbb20 library, so
          // that widget must occupy that slot for the cast to succeed.
          Object[] bindings = PhoneInputBinding.mapViews(bindingComponent, view, 19);
          PhoneInputBinding binding = new PhoneInputBinding(bindingComponent, view,
              (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[15],
              (AppCompatImageView) bindings[18], (CountryCodePicker) bindings[10],
              (AppCompatEditText) bindings[17], (AppCompatImageView) bindings[3],
              (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
              (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[14],
              (LinearLayout) bindings[4], (ConstraintLayout) bindings[0], (RecyclerView) bindings[13],
              (AppCompatSpinner) bindings[7], (AppCompatEditText) bindings[11],
              (AppCompatTextView) bindings[6]);
          // This is the same four-step registration as fragment_expense: set all bits, clear a
          // plain tag, store under key 2131296825, then reset to 1L under the lock. Here the view
          // whose plain tag is cleared is the one held in bottomLayout.
          binding.dirtyFlags = -1L;
          binding.bottomLayout.setTag(null);
          view.setTag(2131296825, binding);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          // The result goes back to getDataBinder and is returned from there unchanged.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWNUMCONFIRM: {
        if ("layout/fragment_new_num_confirm_0".equals(tag)) {
          return new ItemDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_num_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWNUMBERPURCHASE: {
        if ("layout/fragment_new_number_purchase_0".equals(tag)) {
          return new GuidelineBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_number_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWNUMBERSMSPOLICY: {
        if ("layout/fragment_new_number_sms_policy_0".equals(tag)) {
          return new FragmentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_number_sms_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNUMBER: {
        if ("layout/fragment_number_0".equals(tag)) {
          return new FragmentNumberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_number is invalid. Received: " + tag);
      }
      // 92, from id 2131493112, is built inline with six views from 8 slots.
      case  LAYOUT_FRAGMENTNUMBERLIST: {
        if ("layout/fragment_number_list_0".equals(tag)) {
          // Slot 0 is cast to ConstraintLayout, and slots 3 to 7 cover the other five views. Each
          // index must stay within the 8 requested.
          Object[] bindings = ItemSummaryBinding.mapViews(bindingComponent, view, 8);
          ItemSummaryBinding binding = new ItemSummaryBinding(bindingComponent, view,
              (ConstraintLayout) bindings[0], (LinearLayout) bindings[7], (RecyclerView) bindings[6],
              (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3],
              (AppCompatTextView) bindings[4]);
          // The same registration sequence as the other inline cases. The plain tag cleared is the
          // one on rootLayout.
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(2131296825, binding);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          // The binding is stored on the view before invalidateAll runs. Code triggered during
          // that call can already find the binding under key 2131296825.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_number_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURPOSE: {
        if ("layout/fragment_purpose_0".equals(tag)) {
          return new HomeGuidelineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purpose is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGIONCODENUM: {
        if ("layout/fragment_region_code_num_0".equals(tag)) {
          return new RecyclerPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_region_code_num is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDCREDITSUCCESS: {
        if ("layout/fragment_reward_credit_success_0".equals(tag)) {
          return new AnimatedImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_credit_success is invalid. Received: " + tag);
      }
      // 96, from id 2131493116, is the largest inline assembly, with 24 views taken from 30 slots.
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          // The constructor arguments are cast in a fixed order. Eight ConstraintLayouts, a
          // FrameLayout, two AppCompatImageViews, a SwitchCompat, a NestedScrollView, eight
          // AppCompatTextViews and three plain Views each read from a specific slot, up to index
          // 29.
          Object[] bindings = DetailViewBindingImpl.mapViews(bindingComponent, view, 30);
          DetailViewBindingImpl binding = new DetailViewBindingImpl(bindingComponent, view,
              (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[8],
              (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[7],
              (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[0], (FrameLayout) bindings[12],
              (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
              (SwitchCompat) bindings[17], (NestedScrollView) bindings[4],
              (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[28],
              (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[24],
              (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[20],
              (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[29],
              (View) bindings[18], (View) bindings[25], (View) bindings[27]);
          // This class names its flag field mDirtyFlags, unlike the other inline cases, which use
          // dirtyFlags. Copying this block for another binding type needs the field name adjusted.
          binding.mDirtyFlags = -1L;
          // The view whose plain tag is cleared is the one held in layoutBadge.
          binding.layoutBadge.setTag(null);
          view.setTag(2131296825, binding);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      // 97, from id 2131493117, gives ItemListBinding.
      case  LAYOUT_FRAGMENTSPAMFILTER: {
        if ("layout/fragment_spam_filter_0".equals(tag)) {
          return new ItemListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spam_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFICATIONCOUNTRY: {
        if ("layout/fragment_verification_country_0".equals(tag)) {
          return new SearchFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verification_country is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFICATIONSERVICE: {
        if ("layout/fragment_verification_service_0".equals(tag)) {
          return new EditorFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verification_service is invalid. Received: " + tag);
      }
      // 100, from id 2131493120, is the last case of the second block.
      case  LAYOUT_FRAGMENTVERIFYMETHOD: {
        if ("layout/fragment_verify_method_0".equals(tag)) {
          return new ProfileCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_method is invalid. Received: " + tag);
      }
      // Any number without a case reaches here, as does any number outside 51 to 100, and returns
      // null without throwing. A caller passing a block-0 number such as 22 therefore gets null
      // rather than the activity_home binding.
      default:
        return null;
    }
  }

  /**
   * Lists two more mappers: the androidx base adapters mapper and the DataBinderMapperImpl in
   * com.synerix.android.features. A new list holding new instances is built on every call. The
   * data binding library can ask these mappers about layouts this class answers null for.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below. Another dependency would still fit, since
    // ArrayList grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.synerix.android.features.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout id and its inflated root view into a binding. The id is reduced to a local
   * number, where 0 means not in the table and gives null. Otherwise the root's tag must be
   * non-null. The number picks one of three blocks of 50, and an exact tag comparison then selects
   * the binding class.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: id 2131493157 gives 132, which is layout_in_app_msg. Id 2131493076, absent from the
    // table, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored number lies between 1 and 144, so this test is the same as asking whether the
    // id was in the table.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only. Child views' tags play no part in choosing the
      // binding.
      final Object tag = view.getTag();
      // A null tag throws a plain RuntimeException before any block is chosen. A non-null but
      // wrong tag throws IllegalArgumentException from its case instead. Both are
      // RuntimeExceptions, so only a catch of RuntimeException covers both.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // Integer division maps 1 to 50 to block 0, 51 to 100 to block 1, and 101 to 150 to block 2.
      // For 72, (72-1)/50 = 1, so dialog_send_img_select goes to the helper. Block 3 or higher has
      // no branch and falls through to the final return null.
      if (block == 0) {
        // Block 0 holds the activity layouts, numbers 1 to 50, and is switched on inline.
        switch(localizedLayoutId) {
          // Number 1, from id 2131492892, is the first layout in the table. A matching tag returns
          // a HeaderPanelBinding built from the root view alone.
          case  LAYOUT_ACTIVITYACCOUNT: {
            if ("layout/activity_account_0".equals(tag)) {
              return new HeaderPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
          }
          // 2, from id 2131492893, gives ContentPanelBinding. A view tagged for another layout,
          // for example layout/activity_account_0, throws here instead of returning that layout's
          // binding.
          case  LAYOUT_ACTIVITYALLOWPERMISSIONS: {
            if ("layout/activity_allow_permissions_0".equals(tag)) {
              return new ContentPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_allow_permissions is invalid. Received: " + tag);
          }
          // 3, from id 2131492894, gives GuidelineBinding. GuidelineBinding2 is a separate class
          // used for fragment_new_number_purchase in block 1, so the two are not interchangeable
          // when the result is cast.
          case  LAYOUT_ACTIVITYALLOWRECORDAUDIOPERMISSION: {
            if ("layout/activity_allow_record_audio_permission_0".equals(tag)) {
              return new GuidelineBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_allow_record_audio_permission is invalid. Received: " + tag);
          }
          // 4, from id 2131492895, gives FragmentBinding. The error text names activity_auth_user
          // without the prefix or suffix, so searching logs for the full tag finds it only in the
          // Received part.
          case  LAYOUT_ACTIVITYAUTHUSER: {
            if ("layout/activity_auth_user_0".equals(tag)) {
              return new FragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_auth_user is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBIGSALEIAP: {
            if ("layout/activity_big_sale_iap_0".equals(tag)) {
              return new ProfileScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_big_sale_iap is invalid. Received: " + tag);
          }
          // 6, from id 2131492897, gives CollapsingHeaderBinding.
          case  LAYOUT_ACTIVITYCALLHISTORYDETAIL: {
            if ("layout/activity_call_history_detail_0".equals(tag)) {
              return new CollapsingHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_call_history_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCALLERNAME: {
            if ("layout/activity_caller_name_0".equals(tag)) {
              return new ToggleRowItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_caller_name is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHANGENUM: {
            if ("layout/activity_change_num_0".equals(tag)) {
              return new ProfileBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_change_num is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCONTACTDETAIL: {
            if ("layout/activity_contact_detail_0".equals(tag)) {
              return new ProfileHeaderBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_contact_detail is invalid. Received: " + tag);
          }
          // 10, from id 2131492901. The spelling creadit appears in the tag, the constant and the
          // error text alike, so all three must change together if the layout is renamed.
          case  LAYOUT_ACTIVITYCREADITIAP: {
            if ("layout/activity_creadit_iap_0".equals(tag)) {
              return new CreditsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_creadit_iap is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREADITPROMOTIONIAP: {
            if ("layout/activity_creadit_promotion_iap_0".equals(tag)) {
              return new ScrollDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_creadit_promotion_iap is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREDITDISCOUNT: {
            if ("layout/activity_credit_discount_0".equals(tag)) {
              return new ActivityDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_credit_discount is invalid. Received: " + tag);
          }
          // 13, from id 2131492904, gives ActivityDeveloperBinding, one of the few classes here
          // whose name follows its layout.
          case  LAYOUT_ACTIVITYDEVELOPER: {
            if ("layout/activity_developer_0".equals(tag)) {
              return new ActivityDeveloperBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
          }
          // 14, from id 2131492905: activity_dial builds SettingsBinding, while
          // activity_spam_detector at 44 builds SettingsBindingImpl. The two are distinct classes.
          case  LAYOUT_ACTIVITYDIAL: {
            if ("layout/activity_dial_0".equals(tag)) {
              return new SettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_dial is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITGREETING: {
            if ("layout/activity_edit_greeting_0".equals(tag)) {
              return new UploadProgressBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_greeting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITTIMEPERIOD: {
            if ("layout/activity_edit_time_period_0".equals(tag)) {
              return new ItemDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_time_period is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEMPTYNUMBER: {
            if ("layout/activity_empty_number_0".equals(tag)) {
              return new PagerAnimBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_empty_number is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFAQTERMS: {
            if ("layout/activity_faq_terms_0".equals(tag)) {
              return new ItemCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_faq_terms is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFINALIAP: {
            if ("layout/activity_final_iap_0".equals(tag)) {
              return new PagerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_final_iap is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGENERALIAP: {
            if ("layout/activity_general_iap_0".equals(tag)) {
              return new PagerFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_general_iap is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHELPCENTER: {
            if ("layout/activity_help_center_0".equals(tag)) {
              return new DetailScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
          }
          // 22, from id 2131492913: activity_home returns DragFabBinding. ActivityHomeBinding
          // belongs to activity_retention_iap_v2 at 38, so callers must cast by the class used
          // here.
          case  LAYOUT_ACTIVITYHOME: {
            if ("layout/activity_home_0".equals(tag)) {
              return new DragFabBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
            if ("layout/activity_image_preview_0".equals(tag)) {
              return new PhotoItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINTRODUCTORYIAP: {
            if ("layout/activity_introductory_iap_0".equals(tag)) {
              return new ContainerItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_introductory_iap is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLAUNCH: {
            if ("layout/activity_launch_0".equals(tag)) {
              return new ImageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
          }
          // Numbers 26 to 28 are three launch variants with ids 2131492917 to 2131492919 and
          // separate binding classes. Their tags differ only by v1, v2 or v3, and the exact
          // comparison keeps them apart.
          case  LAYOUT_ACTIVITYLAUNCHIAPV1: {
            if ("layout/activity_launch_iap_v1_0".equals(tag)) {
              return new PagerBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_launch_iap_v1 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLAUNCHIAPV2: {
            if ("layout/activity_launch_iap_v2_0".equals(tag)) {
              return new FooterPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_launch_iap_v2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLAUNCHIAPV3: {
            if ("layout/activity_launch_iap_v3_0".equals(tag)) {
              return new PagerScreenBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_launch_iap_v3 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ViewPagerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          // 30, from id 2131492921: activity_message gives SearchBarBinding3. fragment_message at
          // 87 is a different layout, built inline as PhoneInputBinding.
          case  LAYOUT_ACTIVITYMESSAGE: {
            if ("layout/activity_message_0".equals(tag)) {
              return new SearchBarBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNEWCONTACT: {
            if ("layout/activity_new_contact_0".equals(tag)) {
              return new ProfileHeaderBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_contact is invalid. Received: " + tag);
          }
          // 32 and 33 both host content screens, with ids 2131492923 and 2131492924. Each gets its
          // own binding class.
          case  LAYOUT_ACTIVITYNEWNUMBER: {
            if ("layout/activity_new_number_0".equals(tag)) {
              return new FragmentHostScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_number is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNEWOTPNUMBER: {
            if ("layout/activity_new_otp_number_0".equals(tag)) {
              return new FragmentSheetScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_otp_number is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNUMBEREXPIREDIAP: {
            if ("layout/activity_number_expired_iap_0".equals(tag)) {
              return new ContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_number_expired_iap is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNUMBEREXPIRINGIAP: {
            if ("layout/activity_number_expiring_iap_0".equals(tag)) {
              return new DetailPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_number_expiring_iap is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNUMBERTEST: {
            if ("layout/activity_number_test_0".equals(tag)) {
              return new SpinnerDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_number_test is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRIVACYSETTINGS: {
            if ("layout/activity_privacy_settings_0".equals(tag)) {
              return new FragmentContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_privacy_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRETENTIONIAPV2: {
            if ("layout/activity_retention_iap_v2_0".equals(tag)) {
              return new ActivityHomeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_retention_iap_v2 is invalid. Received: " + tag);
          }
          // 39, from id 2131492930, gives ActivityRewardCreditBinding.
          case  LAYOUT_ACTIVITYREWARDCREDIT: {
            if ("layout/activity_reward_credit_0".equals(tag)) {
              return new ActivityRewardCreditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_reward_credit is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREWARDNUM: {
            if ("layout/activity_reward_num_0".equals(tag)) {
              return new AccountDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_reward_num is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHCONTACT: {
            if ("layout/activity_search_contact_0".equals(tag)) {
              return new SearchResultsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_contact is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSIMPLENEWNUMBER: {
            if ("layout/activity_simple_new_number_0".equals(tag)) {
              return new EditFormBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_simple_new_number is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSKIPTRIALIAP: {
            if ("layout/activity_skip_trial_iap_0".equals(tag)) {
              return new SpacedProfileBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_skip_trial_iap is invalid. Received: " + tag);
          }
          // 44, from id 2131492935, gives SettingsBindingImpl.
          case  LAYOUT_ACTIVITYSPAMDETECTOR: {
            if ("layout/activity_spam_detector_0".equals(tag)) {
              return new SettingsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_spam_detector is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSUBINCOMINGCALL: {
            if ("layout/activity_sub_incoming_call_0".equals(tag)) {
              return new ItemRowBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_sub_incoming_call is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUPGRADEACCESSIAP: {
            if ("layout/activity_upgrade_access_iap_0".equals(tag)) {
              return new ItemCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_upgrade_access_iap is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVERIFICATIONCREADITIAP: {
            if ("layout/activity_verification_creadit_iap_0".equals(tag)) {
              return new ConstraintItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_verification_creadit_iap is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVERIFICATIONIAP: {
            if ("layout/activity_verification_iap_0".equals(tag)) {
              return new ThumbnailRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_verification_iap is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVOICEMAIL: {
            if ("layout/activity_voicemail_0".equals(tag)) {
              return new SwitchRowBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_voicemail is invalid. Received: " + tag);
          }
          // 50, from id 2131492941, is the last number in block 0, and it yields
          // ListItemBindingImpl.
          case  LAYOUT_ACTIVITYVOICEMAILLIST: {
            if ("layout/activity_voicemail_list_0".equals(tag)) {
              return new ListItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_voicemail_list is invalid. Received: " + tag);
          }
          // Every number from 1 to 50 has a case above. Only a block-0 number without a case would
          // arrive here, and it goes on to the final return null.
          default:
            break;
        }
      } else if (block == 1) {
        // Block 1 is delegated with the tag already checked for null. Whatever the helper returns,
        // including null, is passed back unchanged.
        return getSecondBlockDataBinder(bindingComponent, view, localizedLayoutId, tag);
      } else if (block == 2) {
        // Block 2 holds numbers 101 to 144, the item, layout_ and popup layouts, and is switched
        // on inline.
        switch(localizedLayoutId) {
          // 101, from id 2131493123, is the first item layout, and it is built as
          // TitleRowBindingImpl.
          case  LAYOUT_ITEMAREACODENUMBER: {
            if ("layout/item_area_code_number_0".equals(tag)) {
              return new TitleRowBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_area_code_number is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLISTNUMBER: {
            if ("layout/item_list_number_0".equals(tag)) {
              return new TitleRowSimpleBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_list_number is invalid. Received: " + tag);
          }
          // 103, from id 2131493126, gives CircleAvatarBinding. The missing id 2131493125 just
          // before it maps to nothing and gives null.
          case  LAYOUT_ITEMSPAMFILTERLIST: {
            if ("layout/item_spam_filter_list_0".equals(tag)) {
              return new CircleAvatarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_spam_filter_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVERIFYCARDNUM: {
            if ("layout/item_verify_card_num_0".equals(tag)) {
              return new GridBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_verify_card_num is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVERIFYCOUNTRY: {
            if ("layout/item_verify_country_0".equals(tag)) {
              return new IconLabelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_verify_country is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVERIFYSERVICE: {
            if ("layout/item_verify_service_0".equals(tag)) {
              return new ItemImageTextPairBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_verify_service is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTBOTTOMSHEETCONTAINER: {
            if ("layout/layout_bottom_sheet_container_0".equals(tag)) {
              return new CheckoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_bottom_sheet_container is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCALLHISTORYITEM: {
            if ("layout/layout_call_history_item_0".equals(tag)) {
              return new CheckableItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_call_history_item is invalid. Received: " + tag);
          }
          // 109, from id 2131493132, gives EditFormBindingImpl. EditFormBinding2 serves
          // activity_simple_new_number at 42.
          case  LAYOUT_LAYOUTCARDNUM: {
            if ("layout/layout_card_num_0".equals(tag)) {
              return new EditFormBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_card_num is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCHOOSENUMITEM: {
            if ("layout/layout_choose_num_item_0".equals(tag)) {
              return new TitleOnlyScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_choose_num_item is invalid. Received: " + tag);
          }
          // 111, from id 2131493135, gives SwipeItemBinding3.
          case  LAYOUT_LAYOUTCONTACTITEM: {
            if ("layout/layout_contact_item_0".equals(tag)) {
              return new SwipeItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_contact_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCONTACTNUMBERDETAILITEM: {
            if ("layout/layout_contact_number_detail_item_0".equals(tag)) {
              return new ImageTwoTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_contact_number_detail_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCONTACTNUMBERITEM: {
            if ("layout/layout_contact_number_item_0".equals(tag)) {
              return new CounterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_contact_number_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCOUNTRYREGIONNUMITEM: {
            if ("layout/layout_country_region_num_item_0".equals(tag)) {
              return new CardIconBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_country_region_num_item is invalid. Received: " + tag);
          }
          // 115, from id 2131493139, is also handled by the View[] overload below.
          case  LAYOUT_LAYOUTCREDITREFRESH: {
            if ("layout/layout_credit_refresh_0".equals(tag)) {
              // ProgressBinding2 takes an array of root views even on this single-view path, so
              // the one view is wrapped in a new one-element array. The View[] overload builds the
              // same class from the caller's own array.
              return new ProgressBinding2(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for layout_credit_refresh is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTDIALITEMCREDIT: {
            if ("layout/layout_dial_item_credit_0".equals(tag)) {
              return new ItemHeaderBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_dial_item_credit is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTDIALITEMIMAGE: {
            if ("layout/layout_dial_item_image_0".equals(tag)) {
              return new LayoutDialItemImageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_dial_item_image is invalid. Received: " + tag);
          }
          // 118, from id 2131493142, is the other layout shared with the View[] overload.
          case  LAYOUT_LAYOUTDIALINGDRAGVIEW: {
            if ("layout/layout_dialing_drag_view_0".equals(tag)) {
              // The single view is wrapped in a one-element array, as for layout_credit_refresh.
              return new MultiImageBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for layout_dialing_drag_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTDROPDOWNCONTACTNUMITEM: {
            if ("layout/layout_drop_down_contact_num_item_0".equals(tag)) {
              return new FrameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_drop_down_contact_num_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTDROPDOWNNUMBERITEM: {
            if ("layout/layout_drop_down_number_item_0".equals(tag)) {
              return new ImagePairBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_drop_down_number_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTEDITCONTACTNAME: {
            if ("layout/layout_edit_contact_name_0".equals(tag)) {
              return new EditGroupBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_edit_contact_name is invalid. Received: " + tag);
          }
          // 122, from id 2131493146. LayoutEditContactNumberBinding is imported from package
          // databinding rather than app.databinding like the rest, so moving either class means
          // changing that import.
          case  LAYOUT_LAYOUTEDITCONTACTNUMBER: {
            if ("layout/layout_edit_contact_number_0".equals(tag)) {
              return new LayoutEditContactNumberBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_edit_contact_number is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTEXPENSEITEM: {
            if ("layout/layout_expense_item_0".equals(tag)) {
              return new ItemCounterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_expense_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTEXPENSELOADING: {
            if ("layout/layout_expense_loading_0".equals(tag)) {
              return new FrameContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_expense_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTGREETINGCREATE: {
            if ("layout/layout_greeting_create_0".equals(tag)) {
              return new SingleTextViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_greeting_create is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTGREETINGITEM: {
            if ("layout/layout_greeting_item_0".equals(tag)) {
              return new SwipeRevealBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_greeting_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTGREETINGTITLE: {
            if ("layout/layout_greeting_title_0".equals(tag)) {
              return new LabelRowBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_greeting_title is invalid. Received: " + tag);
          }
          // 128, from id 2131493153, gives SwipeItemBindingImpl.
          case  LAYOUT_LAYOUTHISTORYITEM: {
            if ("layout/layout_history_item_0".equals(tag)) {
              return new SwipeItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_history_item is invalid. Received: " + tag);
          }
          // 129 and 130, from ids 2131493154 and 2131493155, give StatsRowBinding and
          // StatsBinding. The tags differ only by the digit before _0.
          case  LAYOUT_LAYOUTIAPFEATURE1: {
            if ("layout/layout_iap_feature_1_0".equals(tag)) {
              return new StatsRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_iap_feature_1 is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTIAPFEATURE2: {
            if ("layout/layout_iap_feature_2_0".equals(tag)) {
              return new StatsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_iap_feature_2 is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTIAPFEATUREITEM: {
            if ("layout/layout_iap_feature_item_0".equals(tag)) {
              return new SingleLabelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_iap_feature_item is invalid. Received: " + tag);
          }
          // 132, from id 2131493157, is built inline with seven views taken from 9 slots.
          case  LAYOUT_LAYOUTINAPPMSG: {
            if ("layout/layout_in_app_msg_0".equals(tag)) {
              // Slot 0 is cast to ViewSwitcher, and the CardView and TextView slots fill the
              // remaining six arguments.
              Object[] bindings = CardPairBinding.mapViews(bindingComponent, view, 9);
              CardPairBinding binding = new CardPairBinding(bindingComponent, view,
                  (CardView) bindings[1], (CardView) bindings[5], (TextView) bindings[4],
                  (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[7],
                  (ViewSwitcher) bindings[0]);
              // The same registration sequence as the other inline cases. The plain tag cleared is
              // the one on the view held in switcher.
              binding.dirtyFlags = -1L;
              binding.switcher.setTag(null);
              view.setTag(2131296825, binding);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_in_app_msg is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTLOGINITEM: {
            if ("layout/layout_login_item_0".equals(tag)) {
              return new ItemImageTextsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_login_item is invalid. Received: " + tag);
          }
          // 134 to 137 are four message layouts, image and text, received and send. Each has its
          // own binding class, so a mismatched tag among them throws.
          case  LAYOUT_LAYOUTMESSAGEIMAGERECEIVED: {
            if ("layout/layout_message_image_received_0".equals(tag)) {
              return new AvatarItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_message_image_received is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMESSAGEIMAGESEND: {
            if ("layout/layout_message_image_send_0".equals(tag)) {
              return new AvatarItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_message_image_send is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMESSAGETEXTRECEIVED: {
            if ("layout/layout_message_text_received_0".equals(tag)) {
              return new TextPairScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_message_text_received is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMESSAGETEXTSEND: {
            if ("layout/layout_message_text_send_0".equals(tag)) {
              return new InfoRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_message_text_send is invalid. Received: " + tag);
          }
          // 138, from id 2131493163. Here mapViews is asked for a single slot, and element 0 is
          // cast straight to AppCompatTextView.
          case  LAYOUT_LAYOUTNUMPOLICYITEM: {
            if ("layout/layout_num_policy_item_0".equals(tag)) {
              AppCompatTextView textView = (AppCompatTextView) SingleTextItemBinding.mapViews(bindingComponent, view, 1)[0];
              SingleTextItemBinding binding = new SingleTextItemBinding(bindingComponent, view, textView);
              // The same registration sequence as the other inline cases. The plain tag cleared is
              // the one on the text view itself.
              binding.dirtyFlags = -1L;
              binding.textView.setTag(null);
              view.setTag(2131296825, binding);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_num_policy_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTNUMBERLISTITEM: {
            if ("layout/layout_number_list_item_0".equals(tag)) {
              return new SwipeCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_number_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTNUMBEROTPLISTITEM: {
            if ("layout/layout_number_otp_list_item_0".equals(tag)) {
              return new SwipeCardBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_number_otp_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTREGIONCODEITEM: {
            if ("layout/layout_region_code_item_0".equals(tag)) {
              return new SingleTextBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_region_code_item is invalid. Received: " + tag);
          }
          // 142, from id 2131493169, is built inline from 4 slots, and the constructor receives
          // all four.
          case  LAYOUT_LAYOUTSEARCHCONTACTITEM: {
            if ("layout/layout_search_contact_item_0".equals(tag)) {
              // Slot 1 must be a CircleImageView from the de.hdodenhof library. Slot 0 is a
              // ConstraintLayout, and slots 2 and 3 are text views.
              Object[] bindings = ItemAvatarImplBinding.mapViews(bindingComponent, view, 4);
              ItemAvatarImplBinding binding = new ItemAvatarImplBinding(bindingComponent, view,
                  (ConstraintLayout) bindings[0], (CircleImageView) bindings[1],
                  (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
              // The same registration sequence. The plain tag cleared is the one on
              // clContactContent.
              binding.dirtyFlags = -1L;
              binding.clContactContent.setTag(null);
              view.setTag(2131296825, binding);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_search_contact_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTVOICEMAILLISTITEM: {
            if ("layout/layout_voicemail_list_item_0".equals(tag)) {
              return new LayoutVoicemailListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_voicemail_list_item is invalid. Received: " + tag);
          }
          // 144, from id 2131493239, is the last case and the only popup layout.
          case  LAYOUT_POPUPCONTACTNUMS: {
            if ("layout/popup_contact_nums_0".equals(tag)) {
              // A single slot is mapped, and element 0 becomes the RecyclerView handed to the
              // constructor.
              RecyclerView recyclerView = (RecyclerView) RecyclerListBinding.mapViews(bindingComponent, view, 1)[0];
              RecyclerListBinding binding = new RecyclerListBinding(bindingComponent, view, recyclerView);
              // The same registration sequence. The plain tag cleared is the one on recyclerView.
              binding.dirtyFlags = -1L;
              binding.recyclerView.setTag(null);
              view.setTag(2131296825, binding);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for popup_contact_nums is invalid. Received: " + tag);
          }
          // Every number from 101 to 144 has a case, so this default, like block 0's, only leads
          // to the null return below.
          default:
            break;
        }
      }
    }
    // Reached when the id is unknown (local number 0), when the block is 0 or 2 and its switch
    // falls through, or when the block is 3 or higher. These paths return null instead of
    // throwing.
    return null;
  }

  /**
   * Variant for a layout whose root is several views, given by the caller's array. Only the tag of
   * views[0] is checked, and only layout_credit_refresh and layout_dialing_drag_view are handled.
   * Any other known id, such as 2131492913, returns null once the tag check passes.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before the lookup, so views[0] below is never read out of range.
    // A null array is not checked and throws NullPointerException here.
    if(views.length == 0) {
      return null;
    }
    // The same id-to-number step as the single-view overload. An unknown id gives 0 and then null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view path, a null tag on the first view throws RuntimeException. Tags on
      // views[1] and later are never read.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. A number that matches neither case leaves the switch and
      // reaches return null.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTCREDITREFRESH: {
          if ("layout/layout_credit_refresh_0".equals(tag)) {
            // The whole array goes to the constructor. A caller passing two roots for
            // layout_credit_refresh gets both into ProgressBinding2.
            return new ProgressBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_credit_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALINGDRAGVIEW: {
          if ("layout/layout_dialing_drag_view_0".equals(tag)) {
            // As with ProgressBinding2, MultiImageBinding receives every view in the caller's
            // array.
            return new MultiImageBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_dialing_drag_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverses the tag check: it looks up the tag string in LAYOUT_ID_BY_TAG and returns the layout
   * id. A null tag, or one not in the table, gives 0, so callers should treat 0 as not found. The
   * result is a layout id, not a local number.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test comes first, so a null tag is answered without touching the map and the result
    // is 0.
    Integer layoutId = tag == null ? null : LAYOUT_ID_BY_TAG.get(tag);
    // Unboxes the stored Integer. For example, layout/activity_dial_0 gives 2131492905, while
    // layout/activity_dial_1 gives 0.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * The app's layouts declare no binding variables, so no BR id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Every localId, in range or not, yields null. Callers cannot tell an unknown id from a known
    // one through this method.
    return null;
  }
}
