/*
 * Binds the activity_change_mpin layout under a LinearLayout root. It holds three EditText fields,
 * a TextView, an inner LinearLayout, and two nested bindings for included sections. An instance
 * can only be obtained through bind, either called directly or via inflate. bind checks each id in
 * a fixed order and never returns a partial result: the first id not found triggers a
 * NullPointerException with that id's resource name. The two included sections are found as plain
 * views and wrapped in their own binding classes as they are reached.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityChangeMpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding created from the bottom_nav_bar view, not the view itself.
   */
  @NonNull
  public final CustomBottomNavigationBinding bottomNavBar;

  @NonNull
  public final TextView btnChangeMpin;

  @NonNull
  public final EditText etConfirmMpin;

  @NonNull
  public final EditText etNewMpin;

  @NonNull
  public final EditText etOldMpin;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ToolbarGameBinding toolTop;

  /**
   * Private, so every instance comes from bind after all seven children were found.
   */
  private ActivityChangeMpinBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBottomNavigationBinding bottomNavBar, @NonNull TextView btnChangeMpin,
      @NonNull EditText etConfirmMpin, @NonNull EditText etNewMpin, @NonNull EditText etOldMpin,
      @NonNull LinearLayout llMain, @NonNull ToolbarGameBinding toolTop) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.btnChangeMpin = btnChangeMpin;
    this.etConfirmMpin = etConfirmMpin;
    this.etNewMpin = etNewMpin;
    this.etOldMpin = etOldMpin;
    this.llMain = llMain;
    this.toolTop = toolTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's own root.
    // Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(AppResources.layout.activity_change_mpin, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMpinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // bottom_nav_bar is checked first. If it is absent, id already equals
    // AppResources.id.bottom_nav_bar when the block is left, and none of the EditText lookups run.
    missingId: {
      id = AppResources.id.bottom_nav_bar;
      View bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }
      // Wrapped only after its null check, so CustomBottomNavigationBinding.bind is never called
      // with null.
      CustomBottomNavigationBinding binding_bottomNavBar = CustomBottomNavigationBinding.bind(bottomNavBar);

      id = AppResources.id.btn_change_mpin;
      TextView btnChangeMpin = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMpin == null) {
        break missingId;
      }

      id = AppResources.id.et_confirm_mpin;
      EditText etConfirmMpin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmMpin == null) {
        break missingId;
      }

      id = AppResources.id.et_new_mpin;
      EditText etNewMpin = ViewBindings.findChildViewById(rootView, id);
      if (etNewMpin == null) {
        break missingId;
      }

      id = AppResources.id.et_old_mpin;
      EditText etOldMpin = ViewBindings.findChildViewById(rootView, id);
      if (etOldMpin == null) {
        break missingId;
      }

      id = AppResources.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = AppResources.id.tool_top;
      View toolTop = ViewBindings.findChildViewById(rootView, id);
      if (toolTop == null) {
        break missingId;
      }
      // As with the navigation section, the nested binding is created only after the null check
      // has passed.
      ToolbarGameBinding binding_toolTop = ToolbarGameBinding.bind(toolTop);

      // The cast requires the inflated root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityChangeMpinBinding((LinearLayout) rootView, binding_bottomNavBar,
          btnChangeMpin, etConfirmMpin, etNewMpin, etOldMpin, llMain, binding_toolTop);
    }
    // Produces the resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
