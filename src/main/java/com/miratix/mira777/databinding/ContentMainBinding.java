/*
 * Binds the content_main layout to 25 typed child fields plus its LinearLayout root. Like the
 * other bindings here, inflate inflates the layout, optionally attaches it and defers to bind.
 * bind looks up every child in a fixed order and fails on the first absent one. The toolbar group
 * (coin, notIcon, notView, toolbarLogo through toolbarWalletSection) uses the same ids that
 * CustomToolbarBinding resolves, so this binding reaches those views directly instead of holding a
 * nested toolbar binding.
 */
package com.miratix.mira777.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ContentMainBinding implements ViewBinding {
  /**
   * This is the view getRoot hands back. bind fills it by casting its argument, so the layout's
   * top view has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnWhatsapp1;

  @NonNull
  public final LinearLayout btnWhatsapp2;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout homeContent;

  @NonNull
  public final LinearLayout marketTabsContainer;

  @NonNull
  public final LinearLayout marqueeSection;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final RelativeLayout notIcon;

  @NonNull
  public final LinearLayout notView;

  @NonNull
  public final RecyclerView rvActiveMarkets;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tabJackpot;

  @NonNull
  public final LinearLayout tabMainMarkets;

  @NonNull
  public final LinearLayout tabStarline;

  /**
   * This is the toolbar container. Its children are also held in their own fields, because each is
   * looked up separately by id below rootView.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarNotificationBadge;

  @NonNull
  public final ImageView toolbarNotificationBell;

  @NonNull
  public final TextView toolbarWalletBalance;

  @NonNull
  public final LinearLayout toolbarWalletSection;

  @NonNull
  public final TextView tvCallNumber;

  @NonNull
  public final TextView tvWhatsappNumber;

  @NonNull
  public final LinearLayout whatsappSection;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every public field
   * is non-null once an object exists.
   */
  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnWhatsapp1,
      @NonNull LinearLayout btnWhatsapp2, @NonNull ImageView coin,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout homeContent,
      @NonNull LinearLayout marketTabsContainer, @NonNull LinearLayout marqueeSection,
      @NonNull TextView marqueetext, @NonNull RelativeLayout notIcon, @NonNull LinearLayout notView,
      @NonNull RecyclerView rvActiveMarkets, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout tabJackpot, @NonNull LinearLayout tabMainMarkets,
      @NonNull LinearLayout tabStarline, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarLogo, @NonNull ImageView toolbarMenuButton,
      @NonNull TextView toolbarNotificationBadge, @NonNull ImageView toolbarNotificationBell,
      @NonNull TextView toolbarWalletBalance, @NonNull LinearLayout toolbarWalletSection,
      @NonNull TextView tvCallNumber, @NonNull TextView tvWhatsappNumber,
      @NonNull LinearLayout whatsappSection) {
    this.rootView = rootView;
    this.btnWhatsapp1 = btnWhatsapp1;
    this.btnWhatsapp2 = btnWhatsapp2;
    this.coin = coin;
    this.fragmentContainer = fragmentContainer;
    this.homeContent = homeContent;
    this.marketTabsContainer = marketTabsContainer;
    this.marqueeSection = marqueeSection;
    this.marqueetext = marqueetext;
    this.notIcon = notIcon;
    this.notView = notView;
    this.rvActiveMarkets = rvActiveMarkets;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabJackpot = tabJackpot;
    this.tabMainMarkets = tabMainMarkets;
    this.tabStarline = tabStarline;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarNotificationBadge = toolbarNotificationBadge;
    this.toolbarNotificationBell = toolbarNotificationBell;
    this.toolbarWalletBalance = toolbarWalletBalance;
    this.toolbarWalletSection = toolbarWalletSection;
    this.tvCallNumber = tvCallNumber;
    this.tvWhatsappNumber = tvWhatsappNumber;
    this.whatsappSection = whatsappSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container. Callers
    // that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout's own root rather than parent.
    // Attaching happens separately, and only on request.
    View root = inflater.inflate(AppResources.layout.content_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups follow the id names alphabetically, from btn_whatsapp_1 to whatsapp_section. If
    // both marqueetext and toolbar are missing, the error names marqueetext, because its lookup
    // runs first and the break skips the rest.
    missingId: {
      id = AppResources.id.btn_whatsapp_1;
      LinearLayout btnWhatsapp1 = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp1 == null) {
        break missingId;
      }

      id = AppResources.id.btn_whatsapp_2;
      LinearLayout btnWhatsapp2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp2 == null) {
        break missingId;
      }

      id = AppResources.id.coin;
      // findChildViewById searches beneath rootView's children, so a matching view nested inside
      // the toolbar is still found. A null result means no view below the root carries the id.
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = AppResources.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppResources.id.home_content;
      LinearLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = AppResources.id.market_tabs_container;
      LinearLayout marketTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketTabsContainer == null) {
        break missingId;
      }

      id = AppResources.id.marquee_section;
      LinearLayout marqueeSection = ViewBindings.findChildViewById(rootView, id);
      if (marqueeSection == null) {
        break missingId;
      }

      id = AppResources.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = AppResources.id.not_icon;
      RelativeLayout notIcon = ViewBindings.findChildViewById(rootView, id);
      if (notIcon == null) {
        break missingId;
      }

      id = AppResources.id.not_view;
      LinearLayout notView = ViewBindings.findChildViewById(rootView, id);
      if (notView == null) {
        break missingId;
      }

      id = AppResources.id.rv_active_markets;
      // The generic result is cast to the declared type at assignment. A view that has this id but
      // is not a RecyclerView throws ClassCastException here rather than breaking to the
      // missing-id message.
      RecyclerView rvActiveMarkets = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveMarkets == null) {
        break missingId;
      }

      id = AppResources.id.swipe_refresh_layout;
      // The same rule holds here: the id must belong to a SwipeRefreshLayout. Only a wholly absent
      // view leads to the named missing-id error.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.tab_jackpot;
      LinearLayout tabJackpot = ViewBindings.findChildViewById(rootView, id);
      if (tabJackpot == null) {
        break missingId;
      }

      id = AppResources.id.tab_main_markets;
      LinearLayout tabMainMarkets = ViewBindings.findChildViewById(rootView, id);
      if (tabMainMarkets == null) {
        break missingId;
      }

      id = AppResources.id.tab_starline;
      LinearLayout tabStarline = ViewBindings.findChildViewById(rootView, id);
      if (tabStarline == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_menu_button;
      ImageView toolbarMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuButton == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_notification_badge;
      TextView toolbarNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotificationBadge == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_notification_bell;
      ImageView toolbarNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotificationBell == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_wallet_balance;
      TextView toolbarWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWalletBalance == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_wallet_section;
      LinearLayout toolbarWalletSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWalletSection == null) {
        break missingId;
      }

      id = AppResources.id.tv_call_number;
      TextView tvCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_whatsapp_number;
      TextView tvWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappNumber == null) {
        break missingId;
      }

      id = AppResources.id.whatsapp_section;
      LinearLayout whatsappSection = ViewBindings.findChildViewById(rootView, id);
      if (whatsappSection == null) {
        break missingId;
      }

      // The arguments are in the same order as the constructor's parameters, and the root must be
      // a LinearLayout, or the cast throws.
      return new ContentMainBinding((LinearLayout) rootView, btnWhatsapp1, btnWhatsapp2, coin,
          fragmentContainer, homeContent, marketTabsContainer, marqueeSection, marqueetext,
          notIcon, notView, rvActiveMarkets, swipeRefreshLayout, tabJackpot, tabMainMarkets,
          tabStarline, toolbar, toolbarLogo, toolbarMenuButton, toolbarNotificationBadge,
          toolbarNotificationBell, toolbarWalletBalance, toolbarWalletSection, tvCallNumber,
          tvWhatsappNumber, whatsappSection);
    }
    // getResourceName turns the last tried id back into its resource name, so the exception names
    // exactly the view that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
