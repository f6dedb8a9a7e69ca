/*
 * Binds the item_chart_market layout, which has a CardView root, two buttons named for jodi and
 * panel charts, and a market name text view. inflate creates the view from that layout and then
 * hands it to bind. bind finds the three children by id, casts the root and builds the binding. A
 * missing child stops construction with a NullPointerException naming that id.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ItemChartMarketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnJodiChart;

  @NonNull
  public final Button btnPanelChart;

  @NonNull
  public final TextView tvMarketName;

  private ItemChartMarketBinding(@NonNull CardView rootView, @NonNull Button btnJodiChart,
      @NonNull Button btnPanelChart, @NonNull TextView tvMarketName) {
    this.rootView = rootView;
    this.btnJodiChart = btnJodiChart;
    this.btnPanelChart = btnPanelChart;
    this.tvMarketName = tvMarketName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout's root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(AppResources.layout.item_chart_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartMarketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The three lookups run in order, so if both buttons are absent, the error names
      // btn_jodi_chart.
      id = AppResources.id.btn_jodi_chart;
      Button btnJodiChart = ViewBindings.findChildViewById(rootView, id);
      if (btnJodiChart == null) {
        break missingId;
      }

      id = AppResources.id.btn_panel_chart;
      Button btnPanelChart = ViewBindings.findChildViewById(rootView, id);
      if (btnPanelChart == null) {
        break missingId;
      }

      id = AppResources.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      return new ItemChartMarketBinding((CardView) rootView, btnJodiChart, btnPanelChart,
          tvMarketName);
    }
    // Reached only when a lookup returned null; id then holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
