/*
 * Shows three chart pages (market, starline, jackpot) from a single authenticated request.
 * onCreate reads the token from shared preferences, fills the header and wires the tab labels.
 * loadCharts then fetches the data once, and showCharts turns each response list into MarketChart
 * items and installs a three-page ViewPager2 adapter. The current page is kept in selectedTab and
 * shown by tab opacity: tab clicks go through selectTab, swipes go through the page callback, and
 * both end in highlightTab. Until a load succeeds the pager has no adapter, so only the header and
 * tabs respond.
 */
package com.miratix.mira777;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.miratix.mira777.fragments.ChartTabFragment;
import com.miratix.mira777.models.GameChartsResponse;
import com.miratix.mira777.models.MarketChart;
import com.miratix.mira777.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Charts screen: market, starline and jackpot tabs, each a ChartTabFragment listing the markets
 * from api/game-charts.
 */
public class ChartsActivity extends BaseActivity {

    /**
     * Gets its adapter only in showCharts, so there are no pages before a successful load.
     */
    private ViewPager2 viewPager;
    /**
     * Index order matches page positions: 0 market, 1 starline, 2 jackpot.
     */
    private TextView[] tabs;
    /**
     * Kept across the load so that showCharts can reopen a tab that was chosen before the data
     * arrived.
     */
    private int selectedTab = 0;
    private ApiService apiService;
    private String authToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_charts);
        applyWhiteStatusBar();

        // The same preferences file the game screens read the token and wallet balance from.
        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken  = prefs.getString("auth_token", "");
        apiService = ApiClient.getClient().create(ApiService.class);

        // ── Header ──
        TextView tvMarketName = findViewById(AppResources.id.tv_market_name);
        if (tvMarketName != null) {
            tvMarketName.setText("CHARTS");
            tvMarketName.setSelected(true);
        }
        TextView tvWalletBalance = findViewById(AppResources.id.tv_wallet_balance);
        if (tvWalletBalance != null) {
            // Shows the stored string as it is, with no parsing or formatting.
            tvWalletBalance.setText(prefs.getString("wallet_balance", "0"));
        }
        ImageView ivBack = findViewById(AppResources.id.iv_back);
        if (ivBack != null) ivBack.setOnClickListener(new ChartsClickListener(this, 3));

        // ── Tabs ──
        TextView tabMarket   = findViewById(AppResources.id.tab_market);
        TextView tabStarline = findViewById(AppResources.id.tab_starline);
        TextView tabJackpot  = findViewById(AppResources.id.tab_jackpot);
        tabs = new TextView[]{tabMarket, tabStarline, tabJackpot};
        tabMarket.setOnClickListener(new ChartsClickListener(this, 0));
        tabStarline.setOnClickListener(new ChartsClickListener(this, 1));
        tabJackpot.setOnClickListener(new ChartsClickListener(this, 2));

        viewPager = findViewById(AppResources.id.view_pager);
        // Covers swipes; clicks go through selectTab, which also moves the pager, so this callback
        // fires for them too and repeats the highlight.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                highlightTab(position);
            }
        });
        // Dims the tabs before any data arrives: tab 0 at full opacity, the other two at half.
        highlightTab(selectedTab);

        loadCharts();
    }

    private void loadCharts() {
        LoadingUtils.showLoading(this);
        // Asynchronous; the loader is hidden on both the response path and the failure path, so it
        // never stays on screen.
        apiService.getGameCharts(authToken).enqueue(new Callback<GameChartsResponse>() {
            @Override
            public void onResponse(Call<GameChartsResponse> call, Response<GameChartsResponse> response) {
                LoadingUtils.hideLoading(ChartsActivity.this);
                // All four conditions must hold: HTTP success, a body, the body's success flag and
                // non-null data. Any miss gets the same toast as a network failure.
                if (response.isSuccessful() && response.body() != null
                        && response.body().isSuccess() && response.body().getData() != null) {
                    showCharts(response.body().getData());
                } else {
                    Toast.makeText(ChartsActivity.this, "Failed to load charts", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GameChartsResponse> call, Throwable t) {
                LoadingUtils.hideLoading(ChartsActivity.this);
                Toast.makeText(ChartsActivity.this, "Failed to load charts", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A null section becomes an empty list rather than a missing page, so the adapter always has
     * three pages and the tab indices stay aligned with them.
     */
    private void showCharts(GameChartsResponse.ChartsData data) {
        ArrayList<MarketChart> markets = new ArrayList<>();
        if (data.getResult() != null) {
            for (GameChartsResponse.MarketResult r : data.getResult()) markets.add(new MarketChart(r.getMarket()));
        }
        ArrayList<MarketChart> starline = new ArrayList<>();
        if (data.getStarline() != null) {
            for (GameChartsResponse.StarlineMarket s : data.getStarline()) starline.add(new MarketChart(s.getMarket()));
        }
        ArrayList<MarketChart> jackpot = new ArrayList<>();
        if (data.getJackpot() != null) {
            for (GameChartsResponse.JackpotMarket j : data.getJackpot()) jackpot.add(new MarketChart(j.getMarket()));
        }

        // Page order follows the tabs: market, starline, jackpot.
        List<ArrayList<MarketChart>> pages = Arrays.asList(markets, starline, jackpot);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page fragment is built from the list captured in pages, so it needs no
                // further network call.
                return ChartTabFragment.newInstance(pages.get(position));
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        // false jumps without animation; this reopens the tab held in selectedTab, which is 0
        // unless a tab was clicked or swiped.
        viewPager.setCurrentItem(selectedTab, false);
    }

    /**
     * Setting the field first keeps it correct even when the pager has no adapter yet and
     * setCurrentItem has nothing to move to.
     */
    private void selectTab(int index) {
        selectedTab = index;
        viewPager.setCurrentItem(index);
        highlightTab(index);
    }

    private void highlightTab(int index) {
        // For index 1 the opacities become 0.5, 1.0, 0.5; an index outside 0..2 leaves every tab
        // dimmed.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setAlpha(i == index ? 1.0f : 0.5f);
        }
    }

    // ── Tabs and back (through ChartsClickListener) ──

    void onMarketTabClicked(View v) {
        selectTab(0);
    }

    void onStarlineTabClicked(View v) {
        selectTab(1);
    }

    void onJackpotTabClicked(View v) {
        selectTab(2);
    }

    void onBackClicked(View v) {
        onBackPressed();
    }
}
