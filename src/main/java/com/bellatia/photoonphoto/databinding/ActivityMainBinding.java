/*
 * Maps the activity_main layout to typed view fields. inflate expands the layout and hands its
 * root to bind. bind looks up every required view by ID in a fixed order, stops at the first one
 * that is absent and throws NullPointerException naming that field. Only when all lookups succeed
 * does it call the private constructor, so a returned binding never holds a null field. bind casts
 * the root to DrawerLayout and stores it separately from drawerLayout, which is whatever view
 * carries R.id.drawer_layout.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellatia.photoonphoto.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to DrawerLayout; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Found under R.id.drawer_layout. findViewById also checks the root itself, so this is the same
   * object as rootView only when the root carries that ID.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout footer;

  /**
   * Typed as plain View, so any widget with R.id.header satisfies the lookup.
   */
  @NonNull
  public final View header;

  /**
   * The numbered fields iv, layout and tv run 1, 10 to 14, then 2 to 9, which is string order of
   * their suffixes. The constructor parameters and the bind lookups follow the same order, and the
   * constructor is called positionally, so an added field must be inserted at the matching place
   * in all three.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv10;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv12;

  @NonNull
  public final ImageView iv13;

  @NonNull
  public final ImageView iv14;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView iv8;

  @NonNull
  public final ImageView iv9;

  /**
   * ivLibrary and ivSettings pair by name with layoutLibrary, tvLibrary, layoutSettings and
   * tvSettings.
   */
  @NonNull
  public final ImageView ivLibrary;

  @NonNull
  public final ImageView ivSettings;

  /**
   * layout1 to layout14 are LinearLayouts, so a layout file that changes one of them to another
   * container type breaks bind.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout10;

  @NonNull
  public final LinearLayout layout11;

  @NonNull
  public final LinearLayout layout12;

  @NonNull
  public final LinearLayout layout13;

  @NonNull
  public final LinearLayout layout14;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layout7;

  @NonNull
  public final LinearLayout layout8;

  @NonNull
  public final LinearLayout layout9;

  /**
   * layoutAd is the only FrameLayout field.
   */
  @NonNull
  public final FrameLayout layoutAd;

  /**
   * layoutLeft and layoutParent are declared as RelativeLayout; the other containers apart from
   * layoutAd are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutLibrary;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutSettings;

  /**
   * rvLeft is a RecyclerView; this binding only locates it and sets no adapter.
   */
  @NonNull
  public final RecyclerView rvLeft;

  /**
   * tv1 to tv14 use the same numbering as the iv and layout fields, each number appearing once in
   * each group.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvLibrary;

  /**
   * tvOtherTools has no ImageView or LinearLayout field with a matching name, unlike tvLibrary and
   * tvSettings.
   */
  @NonNull
  public final TextView tvOtherTools;

  @NonNull
  public final TextView tvSettings;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null. It only assigns fields and does no checks of its own.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout footer, @NonNull View header,
      @NonNull ImageView iv1, @NonNull ImageView iv10, @NonNull ImageView iv11,
      @NonNull ImageView iv12, @NonNull ImageView iv13, @NonNull ImageView iv14,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView iv6, @NonNull ImageView iv7, @NonNull ImageView iv8, @NonNull ImageView iv9,
      @NonNull ImageView ivLibrary, @NonNull ImageView ivSettings, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout10, @NonNull LinearLayout layout11, @NonNull LinearLayout layout12,
      @NonNull LinearLayout layout13, @NonNull LinearLayout layout14, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layout6, @NonNull LinearLayout layout7, @NonNull LinearLayout layout8,
      @NonNull LinearLayout layout9, @NonNull FrameLayout layoutAd,
      @NonNull RelativeLayout layoutLeft, @NonNull LinearLayout layoutLibrary,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayout layoutSettings,
      @NonNull RecyclerView rvLeft, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv14,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvLibrary, @NonNull TextView tvOtherTools, @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.footer = footer;
    this.header = header;
    this.iv1 = iv1;
    this.iv10 = iv10;
    this.iv11 = iv11;
    this.iv12 = iv12;
    this.iv13 = iv13;
    this.iv14 = iv14;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.iv9 = iv9;
    this.ivLibrary = ivLibrary;
    this.ivSettings = ivSettings;
    this.layout1 = layout1;
    this.layout10 = layout10;
    this.layout11 = layout11;
    this.layout12 = layout12;
    this.layout13 = layout13;
    this.layout14 = layout14;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.layout9 = layout9;
    this.layoutAd = layoutAd;
    this.layoutLeft = layoutLeft;
    this.layoutLibrary = layoutLibrary;
    this.layoutParent = layoutParent;
    this.layoutSettings = layoutSettings;
    this.rvLeft = rvLeft;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvLibrary = tvLibrary;
    this.tvOtherTools = tvOtherTools;
    this.tvSettings = tvSettings;
  }

  /**
   * Returns the view given to bind, not drawerLayout. The two differ if the drawer ID sits on a
   * child view.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView is called on null and throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the root by hand afterwards. With true, the
    // inflater would return the parent instead of the inflated root, and bind would then search
    // the parent and cast it to DrawerLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means the lookups run on a root that is already in the hierarchy.
    // The result is the same as calling bind on a detached root.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in declaration order. The first miss sets
   * missingName and leaves the labeled block, which skips the constructor and reaches the throw.
   * For example, if R.id.footer is absent, drawerLayout is found, then footer is null, missingName
   * becomes footer, and the exception reads Missing required view with ID: footer.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set to the resource ID before each lookup. The exception message uses missingName, not this
    // value.
    int id;
    // Name of the first required view that could not be found
    String missingName;
    // This labeled block turns every failed check into a jump to the throw below. Control can
    // leave the block normally only through the return at its end.
    missingId: {
      // Checking drawer_layout first means a layout missing both it and footer reports
      // drawerLayout.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        missingName = "drawerLayout";
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        missingName = "footer";
        break missingId;
      }

      // Because header is a plain View, only its absence can fail here. The typed lookups further
      // on throw ClassCastException at assignment if the ID exists on a widget of another type,
      // rather than producing the missing-view message.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        missingName = "header";
        break missingId;
      }

      // The layout IDs use underscores (iv_1), while missingName holds the Java field name (iv1).
      // The error text therefore names the field, not the XML ID.
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        missingName = "iv1";
        break missingId;
      }

      // iv_10 follows iv_1 here to match the field and constructor order rather than numeric
      // order.
      id = R.id.iv_10;
      ImageView iv10 = rootView.findViewById(id);
      if (iv10 == null) {
        missingName = "iv10";
        break missingId;
      }

      id = R.id.iv_11;
      ImageView iv11 = rootView.findViewById(id);
      if (iv11 == null) {
        missingName = "iv11";
        break missingId;
      }

      id = R.id.iv_12;
      ImageView iv12 = rootView.findViewById(id);
      if (iv12 == null) {
        missingName = "iv12";
        break missingId;
      }

      id = R.id.iv_13;
      ImageView iv13 = rootView.findViewById(id);
      if (iv13 == null) {
        missingName = "iv13";
        break missingId;
      }

      id = R.id.iv_14;
      ImageView iv14 = rootView.findViewById(id);
      if (iv14 == null) {
        missingName = "iv14";
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        missingName = "iv2";
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        missingName = "iv3";
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        missingName = "iv4";
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        missingName = "iv5";
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        missingName = "iv6";
        break missingId;
      }

      id = R.id.iv_7;
      ImageView iv7 = rootView.findViewById(id);
      if (iv7 == null) {
        missingName = "iv7";
        break missingId;
      }

      id = R.id.iv_8;
      ImageView iv8 = rootView.findViewById(id);
      if (iv8 == null) {
        missingName = "iv8";
        break missingId;
      }

      id = R.id.iv_9;
      ImageView iv9 = rootView.findViewById(id);
      if (iv9 == null) {
        missingName = "iv9";
        break missingId;
      }

      id = R.id.iv_library;
      ImageView ivLibrary = rootView.findViewById(id);
      if (ivLibrary == null) {
        missingName = "ivLibrary";
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        missingName = "ivSettings";
        break missingId;
      }

      // The layout lookups start the same 1, 10 to 14, 2 to 9 sequence over again for
      // LinearLayouts.
      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        missingName = "layout1";
        break missingId;
      }

      id = R.id.layout_10;
      LinearLayout layout10 = rootView.findViewById(id);
      if (layout10 == null) {
        missingName = "layout10";
        break missingId;
      }

      id = R.id.layout_11;
      LinearLayout layout11 = rootView.findViewById(id);
      if (layout11 == null) {
        missingName = "layout11";
        break missingId;
      }

      id = R.id.layout_12;
      LinearLayout layout12 = rootView.findViewById(id);
      if (layout12 == null) {
        missingName = "layout12";
        break missingId;
      }

      id = R.id.layout_13;
      LinearLayout layout13 = rootView.findViewById(id);
      if (layout13 == null) {
        missingName = "layout13";
        break missingId;
      }

      id = R.id.layout_14;
      LinearLayout layout14 = rootView.findViewById(id);
      if (layout14 == null) {
        missingName = "layout14";
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        missingName = "layout2";
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        missingName = "layout3";
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        missingName = "layout4";
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        missingName = "layout5";
        break missingId;
      }

      id = R.id.layout_6;
      LinearLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        missingName = "layout6";
        break missingId;
      }

      id = R.id.layout_7;
      LinearLayout layout7 = rootView.findViewById(id);
      if (layout7 == null) {
        missingName = "layout7";
        break missingId;
      }

      id = R.id.layout_8;
      LinearLayout layout8 = rootView.findViewById(id);
      if (layout8 == null) {
        missingName = "layout8";
        break missingId;
      }

      id = R.id.layout_9;
      LinearLayout layout9 = rootView.findViewById(id);
      if (layout9 == null) {
        missingName = "layout9";
        break missingId;
      }

      // If the view with this ID is not a FrameLayout, the assignment throws ClassCastException
      // instead of the missing-view error.
      id = R.id.layout_ad;
      FrameLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        missingName = "layoutAd";
        break missingId;
      }

      id = R.id.layout_left;
      RelativeLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        missingName = "layoutLeft";
        break missingId;
      }

      id = R.id.layout_library;
      LinearLayout layoutLibrary = rootView.findViewById(id);
      if (layoutLibrary == null) {
        missingName = "layoutLibrary";
        break missingId;
      }

      id = R.id.layout_parent;
      RelativeLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        missingName = "layoutParent";
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = rootView.findViewById(id);
      if (layoutSettings == null) {
        missingName = "layoutSettings";
        break missingId;
      }

      // The RecyclerView import is needed for this typed lookup; the view itself is returned
      // unconfigured.
      id = R.id.rv_left;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        missingName = "rvLeft";
        break missingId;
      }

      // The TextView lookups close the sequence, so a missing tv view is reported only after every
      // iv and layout view has been found.
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        missingName = "tv1";
        break missingId;
      }

      id = R.id.tv_10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        missingName = "tv10";
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        missingName = "tv11";
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        missingName = "tv12";
        break missingId;
      }

      id = R.id.tv_13;
      TextView tv13 = rootView.findViewById(id);
      if (tv13 == null) {
        missingName = "tv13";
        break missingId;
      }

      id = R.id.tv_14;
      TextView tv14 = rootView.findViewById(id);
      if (tv14 == null) {
        missingName = "tv14";
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        missingName = "tv2";
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        missingName = "tv3";
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        missingName = "tv4";
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        missingName = "tv5";
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        missingName = "tv6";
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        missingName = "tv7";
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        missingName = "tv8";
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        missingName = "tv9";
        break missingId;
      }

      id = R.id.tv_library;
      TextView tvLibrary = rootView.findViewById(id);
      if (tvLibrary == null) {
        missingName = "tvLibrary";
        break missingId;
      }

      // tvOtherTools is checked between tvLibrary and tvSettings, following the field order.
      id = R.id.tv_other_tools;
      TextView tvOtherTools = rootView.findViewById(id);
      if (tvOtherTools == null) {
        missingName = "tvOtherTools";
        break missingId;
      }

      // This is the last required lookup; if it succeeds, all 56 views have been found and the
      // constructor call below is reached.
      id = R.id.tv_settings;
      TextView tvSettings = rootView.findViewById(id);
      if (tvSettings == null) {
        missingName = "tvSettings";
        break missingId;
      }

      // The cast of rootView runs only after every lookup succeeds. A root that is not a
      // DrawerLayout therefore fails here with ClassCastException even though every child was
      // found.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, footer, header, iv1,
          iv10, iv11, iv12, iv13, iv14, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, ivLibrary,
          ivSettings, layout1, layout10, layout11, layout12, layout13, layout14, layout2, layout3,
          layout4, layout5, layout6, layout7, layout8, layout9, layoutAd, layoutLeft, layoutLibrary,
          layoutParent, layoutSettings, rvLeft, tv1, tv10, tv11, tv12, tv13, tv14, tv2, tv3, tv4,
          tv5, tv6, tv7, tv8, tv9, tvLibrary, tvOtherTools, tvSettings);
    }
    // Every break sets missingName first, so it is always assigned when this line runs. The
    // message carries the field name, for example tvSettings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
