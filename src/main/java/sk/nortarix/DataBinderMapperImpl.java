/*
 * Maps this app's data-binding layouts to their binding classes for the androidx data binding
 * framework, translating between layout resource ids, root-view tags and binding objects. A layout
 * resource id is first folded through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 48.
 * That number selects a switch branch in getDataBinder, which checks the root view's tag and
 * constructs the matching binding implementation. getLayoutId runs the reverse path, from a tag
 * string back to the resource id, through the lazily built InnerLayoutIdLookup table, and
 * convertBrIdToString reads the two-entry InnerBrLookup table. Every table is static, filled once
 * in a static initializer and only read afterwards, and collectDependencies returns two further
 * mapper instances from other packages.
 */
package sk.nortarix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sk.nortarix.databinding.DialogAlertBindingImpl;
import sk.nortarix.databinding.DialogBottomBindingImpl;
import sk.nortarix.databinding.DialogOptionsBindingImpl;
import sk.nortarix.databinding.FragmentAlbumAddBanknoteBindingImpl;
import sk.nortarix.databinding.FragmentAlbumAddDateBindingImpl;
import sk.nortarix.databinding.FragmentAlbumAddInputNumberBindingImpl;
import sk.nortarix.databinding.FragmentAlbumAddNoteBindingImpl;
import sk.nortarix.databinding.FragmentAlbumDetailBindingImpl;
import sk.nortarix.databinding.FragmentBanknoteDetailBindingImpl;
import sk.nortarix.databinding.FragmentCatalogueBindingImpl;
import sk.nortarix.databinding.FragmentCatalogueListBindingImpl;
import sk.nortarix.databinding.FragmentCatalogueMapBindingImpl;
import sk.nortarix.databinding.FragmentChangePasswordBindingImpl;
import sk.nortarix.databinding.FragmentEnterBindingImpl;
import sk.nortarix.databinding.FragmentForgotPasswordBindingImpl;
import sk.nortarix.databinding.FragmentImageGalleryBindingImpl;
import sk.nortarix.databinding.FragmentLaunchBindingImpl;
import sk.nortarix.databinding.FragmentLoginBindingImpl;
import sk.nortarix.databinding.FragmentMainBindingImpl;
import sk.nortarix.databinding.FragmentNewsArticleDetailBindingImpl;
import sk.nortarix.databinding.FragmentNewsArticlesBindingImpl;
import sk.nortarix.databinding.FragmentNewsBanknotesBindingImpl;
import sk.nortarix.databinding.FragmentNewsBindingImpl;
import sk.nortarix.databinding.FragmentNotLoggedInBindingImpl;
import sk.nortarix.databinding.FragmentProfileBindingImpl;
import sk.nortarix.databinding.FragmentRegisterBindingImpl;
import sk.nortarix.databinding.FragmentSalePointAddRatingBindingImpl;
import sk.nortarix.databinding.FragmentSalePointBanknotesBindingImpl;
import sk.nortarix.databinding.FragmentSalePointDetailBindingImpl;
import sk.nortarix.databinding.FragmentSettingsBindingImpl;
import sk.nortarix.databinding.LayoutEmptyBindingImpl;
import sk.nortarix.databinding.LayoutLoadingBindingImpl;
import sk.nortarix.databinding.RowAlbumBanknoteBindingImpl;
import sk.nortarix.databinding.RowAlbumBindingImpl;
import sk.nortarix.databinding.RowAlbumFooterBindingImpl;
import sk.nortarix.databinding.RowArticleBindingImpl;
import sk.nortarix.databinding.RowBanknoteBindingImpl;
import sk.nortarix.databinding.RowRatingBindingImpl;
import sk.nortarix.databinding.ViewBanknoteSalepointsBindingImpl;
import sk.nortarix.databinding.ViewFilterIconBindingImpl;
import sk.nortarix.databinding.ViewGetLocationBindingImpl;
import sk.nortarix.databinding.ViewMapInfoBindingImpl;
import sk.nortarix.databinding.ViewOptionCheckBindingImpl;
import sk.nortarix.databinding.ViewOptionDetailedBindingImpl;
import sk.nortarix.databinding.ViewOptionInputBindingImpl;
import sk.nortarix.databinding.ViewOptionPickerBindingImpl;
import sk.nortarix.databinding.ViewOptionsBindingImpl;
import sk.nortarix.databinding.ViewSalePointBindingImpl;

/**
 * Implements the framework's DataBinderMapper contract for the layouts in this package. It keeps
 * no instance state, so every instance answers identically and every lookup goes through the
 * static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a
   * missing key. getDataBinder treats 0 as "not registered here", so a constant of 0 would make
   * its layout unreachable.
   */
  private static final int LAYOUT_DIALOGALERT = 1;

  private static final int LAYOUT_DIALOGBOTTOM = 2;

  private static final int LAYOUT_DIALOGOPTIONS = 3;

  private static final int LAYOUT_FRAGMENTALBUMADDBANKNOTE = 4;

  private static final int LAYOUT_FRAGMENTALBUMADDDATE = 5;

  private static final int LAYOUT_FRAGMENTALBUMADDINPUTNUMBER = 6;

  private static final int LAYOUT_FRAGMENTALBUMADDNOTE = 7;

  private static final int LAYOUT_FRAGMENTALBUMDETAIL = 8;

  private static final int LAYOUT_FRAGMENTBANKNOTEDETAIL = 9;

  private static final int LAYOUT_FRAGMENTCATALOGUE = 10;

  private static final int LAYOUT_FRAGMENTCATALOGUELIST = 11;

  private static final int LAYOUT_FRAGMENTCATALOGUEMAP = 12;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 13;

  private static final int LAYOUT_FRAGMENTENTER = 14;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 15;

  private static final int LAYOUT_FRAGMENTIMAGEGALLERY = 16;

  private static final int LAYOUT_FRAGMENTLAUNCH = 17;

  private static final int LAYOUT_FRAGMENTLOGIN = 18;

  private static final int LAYOUT_FRAGMENTMAIN = 19;

  /**
   * Local numbers must stay distinct, because each one is a switch label in getDataBinder and the
   * compiler rejects duplicate case labels that share a value.
   */
  private static final int LAYOUT_FRAGMENTNEWS = 20;

  private static final int LAYOUT_FRAGMENTNEWSARTICLEDETAIL = 21;

  private static final int LAYOUT_FRAGMENTNEWSARTICLES = 22;

  private static final int LAYOUT_FRAGMENTNEWSBANKNOTES = 23;

  private static final int LAYOUT_FRAGMENTNOTLOGGEDIN = 24;

  private static final int LAYOUT_FRAGMENTPROFILE = 25;

  private static final int LAYOUT_FRAGMENTREGISTER = 26;

  private static final int LAYOUT_FRAGMENTSALEPOINTADDRATING = 27;

  private static final int LAYOUT_FRAGMENTSALEPOINTBANKNOTES = 28;

  private static final int LAYOUT_FRAGMENTSALEPOINTDETAIL = 29;

  private static final int LAYOUT_FRAGMENTSETTINGS = 30;

  private static final int LAYOUT_LAYOUTEMPTY = 31;

  private static final int LAYOUT_LAYOUTLOADING = 32;

  private static final int LAYOUT_ROWALBUM = 33;

  /**
   * Adjacent numbers follow the alphabetical order of the layout names (row_album at 33, then
   * row_album_banknote at 34); only distinctness matters to the lookups.
   */
  private static final int LAYOUT_ROWALBUMBANKNOTE = 34;

  private static final int LAYOUT_ROWALBUMFOOTER = 35;

  private static final int LAYOUT_ROWARTICLE = 36;

  private static final int LAYOUT_ROWBANKNOTE = 37;

  private static final int LAYOUT_ROWRATING = 38;

  private static final int LAYOUT_VIEWBANKNOTESALEPOINTS = 39;

  private static final int LAYOUT_VIEWFILTERICON = 40;

  private static final int LAYOUT_VIEWGETLOCATION = 41;

  private static final int LAYOUT_VIEWMAPINFO = 42;

  private static final int LAYOUT_VIEWOPTIONCHECK = 43;

  private static final int LAYOUT_VIEWOPTIONDETAILED = 44;

  private static final int LAYOUT_VIEWOPTIONINPUT = 45;

  private static final int LAYOUT_VIEWOPTIONPICKER = 46;

  private static final int LAYOUT_VIEWOPTIONS = 47;

  /**
   * The highest local number, 48, equals the number of registered layouts and the initial capacity
   * of both lookup tables. Adding a layout takes a new constant, a put into
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a tag entry in InnerLayoutIdLookup, or one of the
   * two directions will not know it.
   */
  private static final int LAYOUT_VIEWSALEPOINT = 48;

  /**
   * Translates R.layout resource ids into the dense local numbers above so that getDataBinder can
   * switch on them. Its capacity of 48 matches the 48 puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put pairs one layout resource with its local constant, so dialog_alert gets 1 and the
    // last one, view_sale_point, gets 48. Put order does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.dialog_options, LAYOUT_DIALOGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_album_add_banknote, LAYOUT_FRAGMENTALBUMADDBANKNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_album_add_date, LAYOUT_FRAGMENTALBUMADDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_album_add_input_number, LAYOUT_FRAGMENTALBUMADDINPUTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_album_add_note, LAYOUT_FRAGMENTALBUMADDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_album_detail, LAYOUT_FRAGMENTALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_banknote_detail, LAYOUT_FRAGMENTBANKNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_catalogue, LAYOUT_FRAGMENTCATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_catalogue_list, LAYOUT_FRAGMENTCATALOGUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_catalogue_map, LAYOUT_FRAGMENTCATALOGUEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_enter, LAYOUT_FRAGMENTENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_image_gallery, LAYOUT_FRAGMENTIMAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_launch, LAYOUT_FRAGMENTLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_news_article_detail, LAYOUT_FRAGMENTNEWSARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_news_articles, LAYOUT_FRAGMENTNEWSARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_news_banknotes, LAYOUT_FRAGMENTNEWSBANKNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_not_logged_in, LAYOUT_FRAGMENTNOTLOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_sale_point_add_rating, LAYOUT_FRAGMENTSALEPOINTADDRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_sale_point_banknotes, LAYOUT_FRAGMENTSALEPOINTBANKNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_sale_point_detail, LAYOUT_FRAGMENTSALEPOINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.row_album, LAYOUT_ROWALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.row_album_banknote, LAYOUT_ROWALBUMBANKNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.row_album_footer, LAYOUT_ROWALBUMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.row_article, LAYOUT_ROWARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.row_banknote, LAYOUT_ROWBANKNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.row_rating, LAYOUT_ROWRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.view_banknote_salepoints, LAYOUT_VIEWBANKNOTESALEPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.view_filter_icon, LAYOUT_VIEWFILTERICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.view_get_location, LAYOUT_VIEWGETLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.view_map_info, LAYOUT_VIEWMAPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.view_option_check, LAYOUT_VIEWOPTIONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.view_option_detailed, LAYOUT_VIEWOPTIONDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.view_option_input, LAYOUT_VIEWOPTIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.view_option_picker, LAYOUT_VIEWOPTIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.view_options, LAYOUT_VIEWOPTIONS);
    // A repeated key would overwrite the earlier value, so each resource id must appear only once.
    // Each of the 48 layouts here appears exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sk.nortarix.R.layout.view_sale_point, LAYOUT_VIEWSALEPOINT);
  }

  /**
   * Builds the binding object for a single inflated root view. Example: for R.layout.row_rating
   * the lookup yields 38, the tag must equal "layout/row_rating_0", and a RowRatingBindingImpl is
   * returned. The same id with tag "layout/row_album_0" throws IllegalArgumentException naming
   * row_rating. An unregistered id yields local number 0, skips every check and returns null, even
   * when the view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the resource id has no entry in this mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered here, so views from other
      // layouts are never required to carry a tag by this method.
      final Object tag = view.getTag();
      // For any registered layout, a null tag fails here, before the switch runs. It fails with a
      // plain RuntimeException rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag against a string literal, then construct
      // the binding or throw. Calling equals on the literal accepts a tag of any type, and a
      // non-String tag simply fails the comparison. Each branch either returns or throws, so no
      // case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag, which separates a
          // view inflated from a different layout from the null-tag case above.
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOM: {
          if ("layout/dialog_bottom_0".equals(tag)) {
            return new DialogBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPTIONS: {
          if ("layout/dialog_options_0".equals(tag)) {
            return new DialogOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMADDBANKNOTE: {
          if ("layout/fragment_album_add_banknote_0".equals(tag)) {
            return new FragmentAlbumAddBanknoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_add_banknote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMADDDATE: {
          if ("layout/fragment_album_add_date_0".equals(tag)) {
            return new FragmentAlbumAddDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_add_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMADDINPUTNUMBER: {
          if ("layout/fragment_album_add_input_number_0".equals(tag)) {
            return new FragmentAlbumAddInputNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_add_input_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMADDNOTE: {
          if ("layout/fragment_album_add_note_0".equals(tag)) {
            return new FragmentAlbumAddNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_add_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMDETAIL: {
          if ("layout/fragment_album_detail_0".equals(tag)) {
            return new FragmentAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKNOTEDETAIL: {
          if ("layout/fragment_banknote_detail_0".equals(tag)) {
            return new FragmentBanknoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banknote_detail is invalid. Received: " + tag);
        }
        // Matching is exact, so a tag of "layout/fragment_catalogue_list_0" or
        // "layout/fragment_catalogue_map_0" fails here despite the shared prefix. Those tags are
        // only accepted when the id maps to 11 or 12.
        case  LAYOUT_FRAGMENTCATALOGUE: {
          if ("layout/fragment_catalogue_0".equals(tag)) {
            return new FragmentCatalogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalogue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOGUELIST: {
          if ("layout/fragment_catalogue_list_0".equals(tag)) {
            return new FragmentCatalogueListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalogue_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOGUEMAP: {
          if ("layout/fragment_catalogue_map_0".equals(tag)) {
            return new FragmentCatalogueMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalogue_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTER: {
          if ("layout/fragment_enter_0".equals(tag)) {
            return new FragmentEnterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEGALLERY: {
          if ("layout/fragment_image_gallery_0".equals(tag)) {
            return new FragmentImageGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAUNCH: {
          if ("layout/fragment_launch_0".equals(tag)) {
            return new FragmentLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        // fragment_news (20) and the three layouts sharing its prefix (21 to 23) are separate
        // keys, and only the full literal "layout/fragment_news_0" is accepted for this id.
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSARTICLEDETAIL: {
          if ("layout/fragment_news_article_detail_0".equals(tag)) {
            return new FragmentNewsArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSARTICLES: {
          if ("layout/fragment_news_articles_0".equals(tag)) {
            return new FragmentNewsArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSBANKNOTES: {
          if ("layout/fragment_news_banknotes_0".equals(tag)) {
            return new FragmentNewsBanknotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_banknotes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTLOGGEDIN: {
          if ("layout/fragment_not_logged_in_0".equals(tag)) {
            return new FragmentNotLoggedInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_not_logged_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALEPOINTADDRATING: {
          if ("layout/fragment_sale_point_add_rating_0".equals(tag)) {
            return new FragmentSalePointAddRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sale_point_add_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALEPOINTBANKNOTES: {
          if ("layout/fragment_sale_point_banknotes_0".equals(tag)) {
            return new FragmentSalePointBanknotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sale_point_banknotes is invalid. Received: " + tag);
        }
        // The resource id alone picks the branch, and the tag only confirms it. A correct tag
        // paired with the wrong id is still rejected, because each branch compares against its own
        // literal.
        case  LAYOUT_FRAGMENTSALEPOINTDETAIL: {
          if ("layout/fragment_sale_point_detail_0".equals(tag)) {
            return new FragmentSalePointDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sale_point_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        // row_album, row_album_banknote and row_album_footer share a prefix but are separate
        // branches (33, 34, 35), each with its own exact tag.
        case  LAYOUT_ROWALBUM: {
          if ("layout/row_album_0".equals(tag)) {
            return new RowAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWALBUMBANKNOTE: {
          if ("layout/row_album_banknote_0".equals(tag)) {
            return new RowAlbumBanknoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_album_banknote is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWALBUMFOOTER: {
          if ("layout/row_album_footer_0".equals(tag)) {
            return new RowAlbumFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_album_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWARTICLE: {
          if ("layout/row_article_0".equals(tag)) {
            return new RowArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBANKNOTE: {
          if ("layout/row_banknote_0".equals(tag)) {
            return new RowBanknoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_banknote is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRATING: {
          if ("layout/row_rating_0".equals(tag)) {
            return new RowRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_rating is invalid. Received: " + tag);
        }
        // The layout name is view_banknote_salepoints, without an underscore inside "salepoints",
        // unlike view_sale_point at 48. The tag literal and the InnerLayoutIdLookup key must keep
        // that spelling.
        case  LAYOUT_VIEWBANKNOTESALEPOINTS: {
          if ("layout/view_banknote_salepoints_0".equals(tag)) {
            return new ViewBanknoteSalepointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_banknote_salepoints is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERICON: {
          if ("layout/view_filter_icon_0".equals(tag)) {
            return new ViewFilterIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGETLOCATION: {
          if ("layout/view_get_location_0".equals(tag)) {
            return new ViewGetLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_get_location is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAPINFO: {
          if ("layout/view_map_info_0".equals(tag)) {
            return new ViewMapInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_map_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOPTIONCHECK: {
          if ("layout/view_option_check_0".equals(tag)) {
            return new ViewOptionCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_option_check is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOPTIONDETAILED: {
          if ("layout/view_option_detailed_0".equals(tag)) {
            return new ViewOptionDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_option_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOPTIONINPUT: {
          if ("layout/view_option_input_0".equals(tag)) {
            return new ViewOptionInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_option_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOPTIONPICKER: {
          if ("layout/view_option_picker_0".equals(tag)) {
            return new ViewOptionPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_option_picker is invalid. Received: " + tag);
        }
        // view_options (47) is distinct from the four view_option_* layouts (43 to 46). The
        // singular and plural names must not be confused when editing tags.
        case  LAYOUT_VIEWOPTIONS: {
          if ("layout/view_options_0".equals(tag)) {
            return new ViewOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_options is invalid. Received: " + tag);
        }
        // Last registered layout. It matches the final entries of INTERNAL_LAYOUT_ID_LOOKUP and
        // InnerLayoutIdLookup.
        case  LAYOUT_VIEWSALEPOINT: {
          if ("layout/view_sale_point_0".equals(tag)) {
            return new ViewSalePointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sale_point is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every registered local
    // number has a case that returns or throws.
    return null;
  }

  /**
   * Variant for a binding whose root spans several views. A null or empty array returns null
   * without any lookup. For a registered id, views[0] must still carry a non-null tag, but no
   * branch constructs a binding, so every call that does not throw returns null. For example,
   * R.layout.row_album with a tagged views[0] returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The remaining elements are neither read nor null-checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse mapping from a root-view tag to its R.layout id. It returns 0 for a null or unknown
   * tag, matching the 0-means-absent convention of INTERNAL_LAYOUT_ID_LOOKUP. Example:
   * "layout/row_album_0" yields R.layout.row_album, which getDataBinder then folds to local number
   * 33.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also lead to 0 below. Returning here first means a null tag never
    // touches InnerLayoutIdLookup, so it never triggers that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that holder class's static initializer,
    // so the 48-entry map is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 here instead of being auto-unboxed, which
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name via InnerBrLookup: 0 gives "_all", 1 gives
   * "viewModel", and any other id gives null, because SparseArray.get returns null for an absent
   * key. Unlike getLayoutId, this method does not replace the miss with a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers this one depends on, in a list with capacity 2 for its two entries. Each
   * call creates a fresh list and fresh mapper instances, so callers may keep or modify the result
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper is added first and the mapper from the other library
    // package second, and the list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jaldelin.androidbaselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-variable names. As a static nested class it is initialized on the first use
   * of sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all". Id 1, "viewModel", is the only other name in this table, so
      // convertBrIdToString knows just these two ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource map read by getLayoutId. Its keys are exactly the literals
   * compared in getDataBinder, so a tag accepted there maps back here to the same resource id, and
   * a change on either side must be mirrored on the other. An initial capacity of 48 gives a
   * 64-bucket table with a resize threshold of 48 at the default 0.75 load factor, so all 48 puts
   * fit without rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key is the literal root-view tag of one layout. The value is that layout's R.layout
      // id, the same id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/dialog_alert_0", sk.nortarix.R.layout.dialog_alert);
      sKeys.put("layout/dialog_bottom_0", sk.nortarix.R.layout.dialog_bottom);
      sKeys.put("layout/dialog_options_0", sk.nortarix.R.layout.dialog_options);
      sKeys.put("layout/fragment_album_add_banknote_0", sk.nortarix.R.layout.fragment_album_add_banknote);
      sKeys.put("layout/fragment_album_add_date_0", sk.nortarix.R.layout.fragment_album_add_date);
      sKeys.put("layout/fragment_album_add_input_number_0", sk.nortarix.R.layout.fragment_album_add_input_number);
      sKeys.put("layout/fragment_album_add_note_0", sk.nortarix.R.layout.fragment_album_add_note);
      sKeys.put("layout/fragment_album_detail_0", sk.nortarix.R.layout.fragment_album_detail);
      sKeys.put("layout/fragment_banknote_detail_0", sk.nortarix.R.layout.fragment_banknote_detail);
      sKeys.put("layout/fragment_catalogue_0", sk.nortarix.R.layout.fragment_catalogue);
      sKeys.put("layout/fragment_catalogue_list_0", sk.nortarix.R.layout.fragment_catalogue_list);
      sKeys.put("layout/fragment_catalogue_map_0", sk.nortarix.R.layout.fragment_catalogue_map);
      sKeys.put("layout/fragment_change_password_0", sk.nortarix.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_enter_0", sk.nortarix.R.layout.fragment_enter);
      sKeys.put("layout/fragment_forgot_password_0", sk.nortarix.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_image_gallery_0", sk.nortarix.R.layout.fragment_image_gallery);
      sKeys.put("layout/fragment_launch_0", sk.nortarix.R.layout.fragment_launch);
      sKeys.put("layout/fragment_login_0", sk.nortarix.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", sk.nortarix.R.layout.fragment_main);
      // "layout/fragment_news_0" and the longer fragment_news_* tags are unrelated keys. The
      // lookup is an exact string match, with no prefix search.
      sKeys.put("layout/fragment_news_0", sk.nortarix.R.layout.fragment_news);
      sKeys.put("layout/fragment_news_article_detail_0", sk.nortarix.R.layout.fragment_news_article_detail);
      sKeys.put("layout/fragment_news_articles_0", sk.nortarix.R.layout.fragment_news_articles);
      sKeys.put("layout/fragment_news_banknotes_0", sk.nortarix.R.layout.fragment_news_banknotes);
      sKeys.put("layout/fragment_not_logged_in_0", sk.nortarix.R.layout.fragment_not_logged_in);
      sKeys.put("layout/fragment_profile_0", sk.nortarix.R.layout.fragment_profile);
      sKeys.put("layout/fragment_register_0", sk.nortarix.R.layout.fragment_register);
      sKeys.put("layout/fragment_sale_point_add_rating_0", sk.nortarix.R.layout.fragment_sale_point_add_rating);
      sKeys.put("layout/fragment_sale_point_banknotes_0", sk.nortarix.R.layout.fragment_sale_point_banknotes);
      sKeys.put("layout/fragment_sale_point_detail_0", sk.nortarix.R.layout.fragment_sale_point_detail);
      sKeys.put("layout/fragment_settings_0", sk.nortarix.R.layout.fragment_settings);
      sKeys.put("layout/layout_empty_0", sk.nortarix.R.layout.layout_empty);
      sKeys.put("layout/layout_loading_0", sk.nortarix.R.layout.layout_loading);
      sKeys.put("layout/row_album_0", sk.nortarix.R.layout.row_album);
      sKeys.put("layout/row_album_banknote_0", sk.nortarix.R.layout.row_album_banknote);
      sKeys.put("layout/row_album_footer_0", sk.nortarix.R.layout.row_album_footer);
      sKeys.put("layout/row_article_0", sk.nortarix.R.layout.row_article);
      sKeys.put("layout/row_banknote_0", sk.nortarix.R.layout.row_banknote);
      sKeys.put("layout/row_rating_0", sk.nortarix.R.layout.row_rating);
      // This key keeps the view_banknote_salepoints spelling, matching the literal in
      // getDataBinder case 39.
      sKeys.put("layout/view_banknote_salepoints_0", sk.nortarix.R.layout.view_banknote_salepoints);
      sKeys.put("layout/view_filter_icon_0", sk.nortarix.R.layout.view_filter_icon);
      sKeys.put("layout/view_get_location_0", sk.nortarix.R.layout.view_get_location);
      sKeys.put("layout/view_map_info_0", sk.nortarix.R.layout.view_map_info);
      sKeys.put("layout/view_option_check_0", sk.nortarix.R.layout.view_option_check);
      sKeys.put("layout/view_option_detailed_0", sk.nortarix.R.layout.view_option_detailed);
      sKeys.put("layout/view_option_input_0", sk.nortarix.R.layout.view_option_input);
      sKeys.put("layout/view_option_picker_0", sk.nortarix.R.layout.view_option_picker);
      sKeys.put("layout/view_options_0", sk.nortarix.R.layout.view_options);
      // The final entry, view_sale_point, corresponds to local number 48 and the last switch case
      // in getDataBinder.
      sKeys.put("layout/view_sale_point_0", sk.nortarix.R.layout.view_sale_point);
    }
  }
}
