/*
 * Binds the single-digit game screen: a submit button, ten digit cards, three layouts and three
 * text views. The cards are not kept as plain views; each is wrapped in its own
 * ItemDigitCardBinding, which bind creates as soon as that card's view is found, so callers reach
 * a card's inner views through the nested object. inflate builds the layout and delegates to bind,
 * which either returns a binding with every field set or throws on the first missing id.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivitySingleDigitGameBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to FrameLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * cardDigit0 to cardDigit9 hold nested bindings for views card_digit_0 to card_digit_9; the
   * digit in each field name matches its id suffix.
   */
  @NonNull
  public final ItemDigitCardBinding cardDigit0;

  @NonNull
  public final ItemDigitCardBinding cardDigit1;

  @NonNull
  public final ItemDigitCardBinding cardDigit2;

  @NonNull
  public final ItemDigitCardBinding cardDigit3;

  @NonNull
  public final ItemDigitCardBinding cardDigit4;

  @NonNull
  public final ItemDigitCardBinding cardDigit5;

  @NonNull
  public final ItemDigitCardBinding cardDigit6;

  @NonNull
  public final ItemDigitCardBinding cardDigit7;

  @NonNull
  public final ItemDigitCardBinding cardDigit8;

  @NonNull
  public final ItemDigitCardBinding cardDigit9;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llGameTypeCard;

  @NonNull
  public final LinearLayout llSessionPicker;

  @NonNull
  public final TextView tvBidsCount;

  @NonNull
  public final TextView tvPointsTotal;

  @NonNull
  public final TextView tvSelectedSession;

  /**
   * Called only from bind, with the nested card bindings rather than the card views themselves;
   * the argument order matches the lookup order in bind.
   */
  private ActivitySingleDigitGameBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull ItemDigitCardBinding cardDigit0, @NonNull ItemDigitCardBinding cardDigit1,
      @NonNull ItemDigitCardBinding cardDigit2, @NonNull ItemDigitCardBinding cardDigit3,
      @NonNull ItemDigitCardBinding cardDigit4, @NonNull ItemDigitCardBinding cardDigit5,
      @NonNull ItemDigitCardBinding cardDigit6, @NonNull ItemDigitCardBinding cardDigit7,
      @NonNull ItemDigitCardBinding cardDigit8, @NonNull ItemDigitCardBinding cardDigit9,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llGameTypeCard,
      @NonNull LinearLayout llSessionPicker, @NonNull TextView tvBidsCount,
      @NonNull TextView tvPointsTotal, @NonNull TextView tvSelectedSession) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardDigit0 = cardDigit0;
    this.cardDigit1 = cardDigit1;
    this.cardDigit2 = cardDigit2;
    this.cardDigit3 = cardDigit3;
    this.cardDigit4 = cardDigit4;
    this.cardDigit5 = cardDigit5;
    this.cardDigit6 = cardDigit6;
    this.cardDigit7 = cardDigit7;
    this.cardDigit8 = cardDigit8;
    this.cardDigit9 = cardDigit9;
    this.llBottomBar = llBottomBar;
    this.llGameTypeCard = llGameTypeCard;
    this.llSessionPicker = llSessionPicker;
    this.tvBidsCount = tvBidsCount;
    this.tvPointsTotal = tvPointsTotal;
    this.tvSelectedSession = tvSelectedSession;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleDigitGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleDigitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView below attaches
    // when asked. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_single_digit_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySingleDigitGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order is submit, cards 0 to 9, the three layouts, then the three text views; e.g. if
    // card_digit_4 is missing, cards 0 to 3 have already been bound and the layouts are never
    // searched.
    missingId: {
      id = AppResources.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.card_digit_0;
      // The card is looked up as a plain View because only the nested binding built from it is
      // kept.
      View cardDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (cardDigit0 == null) {
        break missingId;
      }
      // Bound right after its null check, so the nested bind only ever receives a card view that
      // exists, and it runs before any later id is searched.
      ItemDigitCardBinding binding_cardDigit0 = ItemDigitCardBinding.bind(cardDigit0);

      id = AppResources.id.card_digit_1;
      View cardDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (cardDigit1 == null) {
        break missingId;
      }
      ItemDigitCardBinding binding_cardDigit1 = ItemDigitCardBinding.bind(cardDigit1);

      id = AppResources.id.card_digit_2;
      View cardDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (cardDigit2 == null) {
        break missingId;
      }
      ItemDigitCardBinding binding_cardDigit2 = ItemDigitCardBinding.bind(cardDigit2);

      id = AppResources.id.card_digit_3;
      View cardDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (cardDigit3 == null) {
        break missingId;
      }
      ItemDigitCardBinding binding_cardDigit3 = ItemDigitCardBinding.bind(cardDigit3);

      id = AppResources.id.card_digit_4;
      View cardDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (cardDigit4 == null) {
        break missingId;
      }
      ItemDigitCardBinding binding_cardDigit4 = ItemDigitCardBinding.bind(cardDigit4);

      id = AppResources.id.card_digit_5;
      View cardDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (cardDigit5 == null) {
        break missingId;
      }
      ItemDigitCardBinding binding_cardDigit5 = ItemDigitCardBinding.bind(cardDigit5);

      id = AppResources.id.card_digit_6;
      View cardDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (cardDigit6 == null) {
        break missingId;
      }
      ItemDigitCardBinding binding_cardDigit6 = ItemDigitCardBinding.bind(cardDigit6);

      id = AppResources.id.card_digit_7;
      View cardDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (cardDigit7 == null) {
        break missingId;
      }
      ItemDigitCardBinding binding_cardDigit7 = ItemDigitCardBinding.bind(cardDigit7);

      id = AppResources.id.card_digit_8;
      View cardDigit8 = ViewBindings.findChildViewById(rootView, id);
      if (cardDigit8 == null) {
        break missingId;
      }
      ItemDigitCardBinding binding_cardDigit8 = ItemDigitCardBinding.bind(cardDigit8);

      id = AppResources.id.card_digit_9;
      View cardDigit9 = ViewBindings.findChildViewById(rootView, id);
      if (cardDigit9 == null) {
        break missingId;
      }
      ItemDigitCardBinding binding_cardDigit9 = ItemDigitCardBinding.bind(cardDigit9);

      id = AppResources.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = AppResources.id.ll_game_type_card;
      LinearLayout llGameTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (llGameTypeCard == null) {
        break missingId;
      }

      id = AppResources.id.ll_session_picker;
      LinearLayout llSessionPicker = ViewBindings.findChildViewById(rootView, id);
      if (llSessionPicker == null) {
        break missingId;
      }

      id = AppResources.id.tv_bids_count;
      TextView tvBidsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidsCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_points_total;
      TextView tvPointsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTotal == null) {
        break missingId;
      }

      id = AppResources.id.tv_selected_session;
      TextView tvSelectedSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSession == null) {
        break missingId;
      }

      // Reached only when all 17 lookups and all ten nested binds have completed; returning here
      // skips the throw.
      return new ActivitySingleDigitGameBinding((FrameLayout) rootView, btnSubmit,
          binding_cardDigit0, binding_cardDigit1, binding_cardDigit2, binding_cardDigit3,
          binding_cardDigit4, binding_cardDigit5, binding_cardDigit6, binding_cardDigit7,
          binding_cardDigit8, binding_cardDigit9, llBottomBar, llGameTypeCard, llSessionPicker,
          tvBidsCount, tvPointsTotal, tvSelectedSession);
    }
    // Runs only after a break; getResourceName converts the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
