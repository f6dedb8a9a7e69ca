/*
 * Reads a market name and chart type from the intent and fills the shared toolbar and bottom
 * navigation. It then loads the chart page into a WebView whose client shows a progress bar from
 * page start to page finish. Toolbar and navigation views are wired only when the layout has them,
 * while the WebView and progress bar are used without a null check.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miratix.mira777.utils.ChatSupportHelper;

/**
 * Shows one market's jodi or panel chart page in a WebView, with the game toolbar and the bottom
 * navigation. The page address is the server base plus chart/<type>?market=<market name>.
 */
public class ChartWebViewActivity extends BaseActivity {

    /**
     * Intent extra keys; callers put the market name and a chart type under them.
     */
    public static final String EXTRA_MARKET_NAME = "market_name";
    public static final String EXTRA_CHART_TYPE  = "chart_type";
    /**
     * Values for the chart type, used as the path segment after chart/. An absent extra falls back
     * to CHART_JODI, and any other string passed is used as given.
     */
    public static final String CHART_JODI  = "jodi";
    public static final String CHART_PANEL = "panel";

    private WebView     webviewChart;
    private ProgressBar progressWebview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_chart_webview);
        applyWhiteStatusBar();

        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        // A missing name becomes empty, giving the title " JODI CHART" and a URL that ends in
        // market= with nothing after it.
        String marketName = getIntent().getStringExtra(EXTRA_MARKET_NAME);
        if (marketName == null) marketName = "";
        String chartType = getIntent().getStringExtra(EXTRA_CHART_TYPE);
        if (chartType == null) chartType = CHART_JODI;

        // ── Header ──
        TextView tvMarketName = findViewById(AppResources.id.tv_market_name);
        if (tvMarketName != null) {
            // Market Alpha with type panel gives ALPHA PANEL CHART; the selected state lets a
            // marquee TextView scroll a long title.
            tvMarketName.setText(marketName.toUpperCase() + " " + chartType.toUpperCase() + " CHART");
            tvMarketName.setSelected(true);
        }
        TextView tvWalletBalance = findViewById(AppResources.id.tv_wallet_balance);
        if (tvWalletBalance != null) {
            tvWalletBalance.setText(prefs.getString("wallet_balance", "0"));
        }

        ImageView ivBack = findViewById(AppResources.id.iv_back);
        if (ivBack != null) ivBack.setOnClickListener(new ChartClickListener(this, 0));

        // ── Bottom nav ──
        View navMyBids   = findViewById(AppResources.id.my_bids);
        View navPassbook = findViewById(AppResources.id.passbook);
        View navHome     = findViewById(AppResources.id.home1);
        View navFunds    = findViewById(AppResources.id.funds);
        View navSupport  = findViewById(AppResources.id.support);
        if (navMyBids   != null) navMyBids.setOnClickListener(new ChartClickListener(this, 1));
        if (navPassbook != null) navPassbook.setOnClickListener(new ChartClickListener(this, 2));
        if (navHome     != null) navHome.setOnClickListener(new ChartClickListener(this, 3));
        if (navFunds    != null) navFunds.setOnClickListener(new ChartClickListener(this, 4));
        if (navSupport  != null) navSupport.setOnClickListener(new ChartClickListener(this, 5));

        // ── Chart page ──
        progressWebview = findViewById(AppResources.id.progress_webview);
        webviewChart    = findViewById(AppResources.id.webview_chart);
        // JavaScript is enabled for the chart page. Setting a WebViewClient keeps link navigation
        // inside this WebView, and its two callbacks toggle the progress bar.
        webviewChart.getSettings().setJavaScriptEnabled(true);
        webviewChart.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressWebview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressWebview.setVisibility(View.GONE);
            }
        });
        // For example, market Alpha Day with type panel loads the base followed by
        // chart/panel?market=Alpha%20Day, since Uri.encode escapes the space.
        webviewChart.loadUrl(ApiClient.getServerBaseUrl() + "chart/" + chartType
                + "?market=" + Uri.encode(marketName));
    }

    // ── Toolbar / bottom nav (through ChartClickListener) ──

    void onFirstActionClick(View v) {
        // Uses the normal back handling, so the icon leaves this screen the same way the system
        // back button does.
        onBackPressed();
    }

    void onSecondActionClick(View v) {
        startActivity(new Intent(this, BidHistoryActivity.class));
    }

    void onThirdActionClick(View v) {
        startActivity(new Intent(this, PassbookActivity.class));
    }

    /**
     * REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new one, and
     * this screen stays in the back stack.
     */
    void onFourthActionClick(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    void onFifthActionClick(View v) {
        startActivity(new Intent(this, FundsActivity.class));
    }

    /** Support item of the bottom nav. */
    void extractLottoNumber(View v) {
        // Support item of the bottom navigation; opens chat support through the shared helper.
        ChatSupportHelper.openChatSupport(this);
    }
}
