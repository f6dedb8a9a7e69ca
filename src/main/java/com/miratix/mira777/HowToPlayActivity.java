/*
 * Shows the how-to-play help text as HTML, first from a copy cached in shared preferences and then
 * from the content API, whose answer refreshes both the screen and the cache. onCreate wires the
 * header and pull-to-refresh, builds the API service, paints any cached text and starts
 * refreshFromApi. The swipe listener and back button reach the private methods through the static
 * dispatch methods. prefs, apiService, swipeRefreshLayout and tvContent are all assigned in
 * onCreate and must be set before refreshFromApi or showContent runs.
 */
package com.miratix.mira777;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miratix.mira777.models.ContentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HowToPlayActivity extends BaseActivity {

    /**
     * Preference key holding the last non-empty HTML body received, read at startup before any
     * network call.
     */
    private static final String CACHE_KEY = "content_how_to_play";

    private SharedPreferences prefs;
    private ApiService apiService;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvContent;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    // Static entry points used by the shared listener classes
    public static void dispatchBackClick(HowToPlayActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void dispatchRefresh(HowToPlayActivity activity) {
        activity.refreshFromApi();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_how_to_play);
        applyWhiteStatusBar();

        prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        // ---- HEADER SETUP ----
        ImageView ivBack = findViewById(AppResources.id.iv_back);
        TextView tvMarketName = findViewById(AppResources.id.tv_market_name);
        TextView tvWalletBalance = findViewById(AppResources.id.tv_wallet_balance);

        if (ivBack != null) {
            ivBack.setOnClickListener(new ActivityNavigationClickListener(this, 6));
        }

        if (tvMarketName != null) {
            tvMarketName.setText("HOW TO PLAY");
            tvMarketName.setSelected(true);
        }

        if (tvWalletBalance != null) {
            // The balance is shown exactly as stored, or "0" when nothing has been saved yet.
            String walletBalance = prefs.getString("wallet_balance", "0");
            tvWalletBalance.setText(walletBalance);
        }

        // ---- PULL TO REFRESH + CONTENT ----
        swipeRefreshLayout = findViewById(AppResources.id.swipeRefreshLayout);
        tvContent = findViewById(AppResources.id.tvContent);

        swipeRefreshLayout.setColorSchemeResources(
        		AppResources.color.colorPrimary,
        		AppResources.color.colorAccent,
        		AppResources.color.colorSecondary
        );
        swipeRefreshLayout.setOnRefreshListener(new CallbackRouter(this, 14));

        ApiClient.init(this);
        apiService = ApiClient.getClient().create(ApiService.class);

        // Show cached content immediately
        String cached = prefs.getString(CACHE_KEY, null);
        // Null means nothing was cached yet, so tvContent keeps whatever the layout gives it until
        // the API answers.
        if (cached != null) {
            showContent(cached);
        }

        // The request runs even after cached text is shown, so the screen and cache are refreshed
        // on every open.
        refreshFromApi();
    }

    private void refreshFromApi() {
        // With no stored token an empty string is sent; the request is still made.
        String token = prefs.getString("auth_token", "");
        apiService.getContent(token, "how_to_play").enqueue(new Callback<ContentResponse>() {
            @Override
            public void onResponse(Call<ContentResponse> call, Response<ContentResponse> response) {
                // The first load from onCreate never starts the spinner, so this check only
                // matters for swipe-triggered refreshes.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (response.isSuccessful() && response.body() != null) {
                    String content = response.body().getContent();
                    // A null or empty body changes neither the cache nor the screen, so previously
                    // shown text stays rather than being blanked.
                    if (content != null && !content.isEmpty()) {
                        // Caching before display means the next onCreate can show this text
                        // immediately.
                        prefs.edit().putString(CACHE_KEY, content).apply();
                        showContent(content);
                    }
                }
            }

            @Override
            public void onFailure(Call<ContentResponse> call, Throwable t) {
                // Failures are silent: only the spinner stops, and any text already showing
                // remains.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void showContent(String htmlContent) {
        // The two-argument Html.fromHtml requires API 24 or higher; compact mode separates block
        // elements with single line breaks.
        tvContent.setText(Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_COMPACT));
    }
}
