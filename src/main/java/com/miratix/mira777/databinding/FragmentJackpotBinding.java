/*
 * Binds the jackpot screen: a LinearLayout root holding a market list, a pull-to-refresh container
 * and a rate label. An instance is built only through bind, called either directly or by inflate
 * after it inflates the layout. bind passes the three children to the constructor only when each
 * was found, so callers can use the fields without null checks.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class FragmentJackpotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvJackpotMarkets;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvJodiRate;

  private FragmentJackpotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvJackpotMarkets, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvJodiRate) {
    this.rootView = rootView;
    this.rvJackpotMarkets = rvJackpotMarkets;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvJodiRate = tvJodiRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJackpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; use the three-argument form when the view must take layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJackpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means inflate returns the layout root, which is the view bind
    // expects.
    View root = inflater.inflate(AppResources.layout.fragment_jackpot, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJackpotBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters only for the error: when several children are missing, the message names the
      // first one in this sequence.
      id = AppResources.id.rv_jackpot_markets;
      RecyclerView rvJackpotMarkets = ViewBindings.findChildViewById(rootView, id);
      if (rvJackpotMarkets == null) {
        break missingId;
      }

      id = AppResources.id.swipe_refresh_layout;
      // This id is also used by the starline binding; each lookup searches only below its own
      // root, so the two screens do not clash.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_jodi_rate;
      TextView tvJodiRate = ViewBindings.findChildViewById(rootView, id);
      if (tvJodiRate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentJackpotBinding((LinearLayout) rootView, rvJackpotMarkets,
          swipeRefreshLayout, tvJodiRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tv_jodi_rate absent, the first two lookups pass and the message is the fixed
    // prefix followed by the package and id/tv_jodi_rate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
