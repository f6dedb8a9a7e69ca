/*
 * Shows the privacy policy or the terms and conditions as HTML, chosen by an intent extra that
 * defaults to the privacy policy. Content cached in shared preferences under a key for each type
 * is shown at once. Without a cached copy, a loading indicator appears and the text is hidden. A
 * request follows in both cases: non-empty content replaces the cache and the screen. A failure
 * shows an error message only if nothing was shown yet, which the code detects by the scroll view
 * still being hidden.
 */
package com.miratix.mira777;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.miratix.mira777.models.ContentResponse;
import com.miratix.mira777.utils.LoadingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContentActivity extends BaseActivity {

    public static final String EXTRA_CONTENT_TYPE  = "content_type";
    public static final String TYPE_PRIVACY_POLICY = "privacy_policy";
    public static final String TYPE_TERMS_CONDITIONS = "terms_and_condition";

    private TextView     tvContent;
    private ScrollView   scrollView;
    private ApiService   apiService;
    private SharedPreferences prefs;
    private String       contentType;
    private String       cacheKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        applyWhiteStatusBar();

        prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        // Read which content to show
        contentType = getIntent().getStringExtra(EXTRA_CONTENT_TYPE);
        if (contentType == null) contentType = TYPE_PRIVACY_POLICY;
        // Each type gets its own key, for example content_privacy_policy, so the two documents
        // never overwrite each other.
        cacheKey = "content_" + contentType;

        // Header setup
        ImageView btnBack      = findViewById(R.id.iv_back);
        TextView tvName        = findViewById(R.id.tv_market_name);
        TextView tvWallet      = findViewById(R.id.tv_wallet_balance);
        if (btnBack != null) btnBack.setOnClickListener(new ActivityNavigationClickListener(this, 2));
        if (tvName != null) {
            // Any type other than the privacy policy, including unknown values, gets the terms
            // title.
            String title = TYPE_PRIVACY_POLICY.equals(contentType) ? "PRIVACY POLICY" : "TERMS & CONDITIONS";
            tvName.setText(title);
            tvName.setSelected(true);
        }
        // The balance is the last saved string and is not refreshed on this screen.
        if (tvWallet != null) tvWallet.setText(prefs.getString("wallet_balance", "0"));
        
        // Content views
        tvContent  = findViewById(R.id.tv_content);
        scrollView = findViewById(R.id.scroll_view);

        // ── STEP 1: Show cached content immediately ───────────────────────
        ApiClient.init(this);
        apiService = ApiClient.getClient().create(ApiService.class);

        String cached = prefs.getString(cacheKey, null);
        if (cached != null) {
            showContent(cached);
        } else {
            LoadingUtils.showLoading(this);
            // A hidden scroll view doubles as the "nothing shown yet" flag that both callbacks
            // check.
            scrollView.setVisibility(View.GONE);
        }

        // ── STEP 2: Refresh from API in background ────────────────────────
        refreshFromApi();
    }

    private void refreshFromApi() {
        // An empty token is sent when none is saved.
        String token = prefs.getString("auth_token", "");
        apiService.getContent(token, contentType).enqueue(new Callback<ContentResponse>() {
            @Override
            public void onResponse(Call<ContentResponse> call, Response<ContentResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String content = response.body().getContent();
                    if (content != null && !content.isEmpty()) {
                        // The cache is updated before display, so the next visit shows this
                        // version immediately.
                        prefs.edit().putString(cacheKey, content).apply();
                        showContent(content);
                        return;
                    }
                }
                // No content — if nothing was shown yet, show error
                if (scrollView.getVisibility() == View.GONE) {
                    LoadingUtils.hideLoading(ContentActivity.this);
                    scrollView.setVisibility(View.VISIBLE);
                    tvContent.setText("Unable to load content. Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<ContentResponse> call, Throwable t) {
                if (scrollView.getVisibility() == View.GONE) {
                    LoadingUtils.hideLoading(ContentActivity.this);
                    scrollView.setVisibility(View.VISIBLE);
                    tvContent.setText("Network error. Please check your connection.");
                }
            }
        });
    }

    private void showContent(String html) {
        LoadingUtils.hideLoading(this);
        scrollView.setVisibility(View.VISIBLE);
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks; this overload
        // of fromHtml needs API level 24.
        tvContent.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
    }

    private void handleBackClick(View view) { onBackPressed(); }

    /**
     * This static wrapper lets listener classes reach the private handler.
     */
    public static void onBackClick(ContentActivity activity, View view) {
        activity.handleBackClick(view);
    }
}
