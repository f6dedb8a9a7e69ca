/*
 * Gives typed access to four CardView choices in a LinearLayout-rooted layout. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind finds the
 * cards by id in a fixed order and returns an immutable instance. It stops at the first missing
 * card and throws a NullPointerException naming it.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityVideoLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four cards are required; an instance exists only if every one was found, so each field is
   * non-null.
   */
  @NonNull
  public final CardView cardEnglish;

  @NonNull
  public final CardView cardHindi;

  @NonNull
  public final CardView cardKannada;

  @NonNull
  public final CardView cardTelugu;

  private ActivityVideoLangBinding(@NonNull LinearLayout rootView, @NonNull CardView cardEnglish,
      @NonNull CardView cardHindi, @NonNull CardView cardKannada, @NonNull CardView cardTelugu) {
    this.rootView = rootView;
    this.cardEnglish = cardEnglish;
    this.cardHindi = cardHindi;
    this.cardKannada = cardKannada;
    this.cardTelugu = cardTelugu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoLangBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the root comes back for bind. A true attachToParent
    // then adds it by hand, which needs a non-null parent or addView throws.
    View root = inflater.inflate(AppResources.layout.activity_video_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoLangBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The cards are checked in the order English, Hindi, Kannada, Telugu. For example, if both
    // Hindi and Telugu are absent, the second check breaks first, so the message names card_hindi.
    missingId: {
      id = AppResources.id.card_english;
      CardView cardEnglish = ViewBindings.findChildViewById(rootView, id);
      if (cardEnglish == null) {
        break missingId;
      }

      id = AppResources.id.card_hindi;
      CardView cardHindi = ViewBindings.findChildViewById(rootView, id);
      if (cardHindi == null) {
        break missingId;
      }

      id = AppResources.id.card_kannada;
      CardView cardKannada = ViewBindings.findChildViewById(rootView, id);
      if (cardKannada == null) {
        break missingId;
      }

      id = AppResources.id.card_telugu;
      CardView cardTelugu = ViewBindings.findChildViewById(rootView, id);
      if (cardTelugu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityVideoLangBinding((LinearLayout) rootView, cardEnglish, cardHindi,
          cardKannada, cardTelugu);
    }
    // getResourceName converts the id left by the break into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
