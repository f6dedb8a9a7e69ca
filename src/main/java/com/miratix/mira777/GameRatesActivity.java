/*
 * Shows the payout rates for three game groups in collapsible sections, filling them first from
 * values cached in shared preferences and then from a network response. onCreate wires the header,
 * the bottom navigation and the accordion headers, then calls loadFromCache and refreshFromApi in
 * that order. A successful response is written back through saveToCache, the three containers are
 * emptied by clearRows, and displayRates rebuilds them. Every row is built in code by addRow,
 * reached through populateGame, populateStarline and populateJackpot, so rows pile up if a
 * populate method runs twice without clearRows in between. A failed request leaves whatever the
 * cache drew on screen.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miratix.mira777.models.GameRates;
import com.miratix.mira777.models.GameRatesResponse;
import com.miratix.mira777.utils.ChatSupportHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameRatesActivity extends BaseActivity {

    // ── Views ──────────────────────────────────────────────────────
    private LinearLayout     contentGame, contentStarline, contentJackpot;
    private ImageView        ivChevronGame, ivChevronStarline, ivChevronJackpot;

    /**
     * Created in onCreate after ApiClient.init; refreshFromApi needs it set before it runs.
     */
    private ApiService       apiService;
    /**
     * Opened once in onCreate, read by loadFromCache and refreshFromApi and written by
     * saveToCache, so it must be set before any of them runs.
     */
    private SharedPreferences prefs;

    // ── SharedPreferences keys ─────────────────────────────────────
    private static final String KEY_MAIN_SINGLE    = "rate_main_single";
    private static final String KEY_MAIN_JODI      = "rate_main_jodi";
    private static final String KEY_MAIN_SP        = "rate_main_sp";
    private static final String KEY_MAIN_DP        = "rate_main_dp";
    private static final String KEY_MAIN_TP        = "rate_main_tp";
    private static final String KEY_MAIN_HS        = "rate_main_hs";
    private static final String KEY_MAIN_FS        = "rate_main_fs";

    private static final String KEY_STAR_SINGLE    = "rate_star_single";
    private static final String KEY_STAR_SP        = "rate_star_sp";
    private static final String KEY_STAR_DP        = "rate_star_dp";
    private static final String KEY_STAR_TP        = "rate_star_tp";

    private static final String KEY_JACK_SINGLE    = "rate_jack_single";
    private static final String KEY_JACK_JODI      = "rate_jack_jodi";

    // ─────────────────────────────────────────────────────────────
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rates);
        applyWhiteStatusBar();

        // Opened before any view setup because the wallet label and loadFromCache both read from
        // it.
        prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        // ── Header & bottom nav ──
        ImageView ivBack        = findViewById(R.id.iv_back);
        TextView  tvMarketName  = findViewById(R.id.tv_market_name);
        TextView  tvWalletBal   = findViewById(R.id.tv_wallet_balance);

        // Each header and navigation view is null-checked, so a layout that leaves one out still
        // loads.
        if (ivBack != null) ivBack.setOnClickListener(v -> onBackPressed());

        if (tvMarketName != null) {
            tvMarketName.setText("GAME RATES");
            tvMarketName.setSelected(true);
        }
        if (tvWalletBal != null) {
            // The wallet label shows the cached balance string exactly as stored, or "0" when none
            // was saved; nothing on this screen updates it afterwards.
            tvWalletBal.setText(prefs.getString("wallet_balance", "0"));
        }

        View btnBidHistory  = findViewById(R.id.my_bids);
        View btnPassbook    = findViewById(R.id.passbook);
        View btnHome        = findViewById(R.id.home1);
        View btnFunds       = findViewById(R.id.funds);
        View btnChat        = findViewById(R.id.support);

        if (btnBidHistory != null) btnBidHistory.setOnClickListener(v -> startActivity(new Intent(this, BidHistoryActivity.class)));
        if (btnPassbook   != null) btnPassbook.setOnClickListener(v -> startActivity(new Intent(this, PassbookActivity.class)));
        // Home finishes this screen instead of starting a new one, returning to the activity that
        // launched it.
        if (btnHome       != null) btnHome.setOnClickListener(v -> finish());
        if (btnFunds      != null) btnFunds.setOnClickListener(v -> startActivity(new Intent(this, FundsActivity.class)));
        if (btnChat       != null) btnChat.setOnClickListener(v -> ChatSupportHelper.openChatSupport(this));

        // ── Content rows ───────────────────────────────────────────
        contentGame       = findViewById(R.id.content_game);
        contentStarline   = findViewById(R.id.content_starline);
        contentJackpot    = findViewById(R.id.content_jackpot);
        ivChevronGame     = findViewById(R.id.iv_chevron_game);
        ivChevronStarline = findViewById(R.id.iv_chevron_starline);
        ivChevronJackpot  = findViewById(R.id.iv_chevron_jackpot);

        // Initial chevron orientation
        ivChevronGame.setRotation(180f);
        ivChevronStarline.setRotation(180f);
        ivChevronJackpot.setRotation(180f);

        // ── Accordion toggles ──────────────────────────────────────
        setupAccordion(R.id.header_game,     contentGame,     ivChevronGame);
        setupAccordion(R.id.header_starline, contentStarline, ivChevronStarline);
        setupAccordion(R.id.header_jackpot,  contentJackpot,  ivChevronJackpot);

        // ── Seed from local cache ──────────────────────────────────
        loadFromCache();

        // ── Fetch fresh rates from API ─────────────────────────────
        ApiClient.init(this);
        apiService = ApiClient.getClient().create(ApiService.class);
        refreshFromApi();
    }

    // ══════════════════════════════════════════════════════════════
    //  ACCORDION
    // ══════════════════════════════════════════════════════════════
    static void applyAccordionToggle(LinearLayout content, ImageView chevron, View header) {
        boolean isOpen = content.getVisibility() == View.VISIBLE;
        if (isOpen) {
            content.setVisibility(View.GONE);
            chevron.setRotation(0f);    // collapsed
        } else {
            content.setVisibility(View.VISIBLE);
            chevron.setRotation(180f);      // expanded
        }
    }

    // ══════════════════════════════════════════════════════════════
    //  CACHE
    // ══════════════════════════════════════════════════════════════
    private void loadFromCache() {
        // The single rate acts as the marker for each group: when it is absent the whole group is
        // skipped, and when it is present any other missing key shows as a dash. Example: with
        // rate_main_single stored as "10" and no jodi key, the jodi row reads "—".
        String msingle  = prefs.getString(KEY_MAIN_SINGLE, null);
        if (msingle != null) {
            populateGame(
                    msingle,
                    prefs.getString(KEY_MAIN_JODI, "—"),
                    prefs.getString(KEY_MAIN_SP,   "—"),
                    prefs.getString(KEY_MAIN_DP,   "—"),
                    prefs.getString(KEY_MAIN_TP,   "—"),
                    prefs.getString(KEY_MAIN_HS,   "—"),
                    prefs.getString(KEY_MAIN_FS,   "—")
            );
        }

        String ssingle = prefs.getString(KEY_STAR_SINGLE, null);
        if (ssingle != null) {
            populateStarline(
                    ssingle,
                    prefs.getString(KEY_STAR_SP, "—"),
                    prefs.getString(KEY_STAR_DP, "—"),
                    prefs.getString(KEY_STAR_TP, "—")
            );
        }

        String jsingle = prefs.getString(KEY_JACK_SINGLE, null);
        if (jsingle != null) {
            populateJackpot(
                    jsingle,
                    prefs.getString(KEY_JACK_JODI, "—")
            );
        }
    }

    // ══════════════════════════════════════════════════════════════
    //  API REFRESH
    // ══════════════════════════════════════════════════════════════
    private void refreshFromApi() {
        // An empty string is sent when no token has been saved.
        String token = prefs.getString("auth_token", "");
        // Retrofit's enqueue runs the request off the main thread and delivers the callback on the
        // main thread on Android, so the views can be changed directly inside onResponse.
        apiService.getGameRates(token).enqueue(new Callback<GameRatesResponse>() {
            @Override
            public void onResponse(Call<GameRatesResponse> call, Response<GameRatesResponse> response) {
                // HTTP success, a non-null body, the body's own success flag and non-null data
                // must all hold; otherwise the cached rows stay as they are.
                if (response.isSuccessful() && response.body() != null) {
                    GameRatesResponse body = response.body();
                    if (body.isSuccess() && body.getData() != null) {
                        // Order matters: the cache is written, then the old rows are removed, then
                        // new rows are added. Without clearRows the cached rows and the fresh rows
                        // would be stacked in the same container.
                        saveToCache(body.getData());
                        clearRows();
                        displayRates(body.getData());
                    }
                }
            }
            @Override
            public void onFailure(Call<GameRatesResponse> call, Throwable t) {
                // Cache already shown; silently ignore network errors
            }
        });
    }

    /**
     * Writes only the groups present in the response, so a group missing from the data keeps its
     * earlier cached values. The jackpot keys take the delhi rates. apply() updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    private void saveToCache(GameRates data) {
        SharedPreferences.Editor ed = prefs.edit();

        if (data.getMainRates() != null) {
            GameRates.RateData m = data.getMainRates();
            // A null from any getter is passed to putString, which SharedPreferences treats like
            // removing the key; a null single rate therefore makes the next loadFromCache skip the
            // whole group.
            ed.putString(KEY_MAIN_SINGLE, m.getSingle());
            ed.putString(KEY_MAIN_JODI,   m.getJodi());
            ed.putString(KEY_MAIN_SP,     m.getSinglePana());
            ed.putString(KEY_MAIN_DP,     m.getDoublePana());
            ed.putString(KEY_MAIN_TP,     m.getTriplePana());
            ed.putString(KEY_MAIN_HS,     m.getHalfSangam());
            ed.putString(KEY_MAIN_FS,     m.getFullSangam());
        }
        if (data.getStarlineRates() != null) {
            GameRates.RateData s = data.getStarlineRates();
            ed.putString(KEY_STAR_SINGLE, s.getSingle());
            ed.putString(KEY_STAR_SP,     s.getSinglePana());
            ed.putString(KEY_STAR_DP,     s.getDoublePana());
            ed.putString(KEY_STAR_TP,     s.getTriplePana());
        }
        if (data.getDelhiRates() != null) {
            GameRates.RateData d = data.getDelhiRates();
            ed.putString(KEY_JACK_SINGLE, d.getSingle());
            ed.putString(KEY_JACK_JODI,   d.getJodi());
        }
        ed.apply();
    }

    // ══════════════════════════════════════════════════════════════
    //  RENDER
    // ══════════════════════════════════════════════════════════════
    /** Remove all previously rendered rows before re-populating. */
    private void clearRows() {
        // removeAllViews drops both the rate rows and the dividers, since addRow puts both
        // directly into the container.
        contentGame.removeAllViews();
        contentStarline.removeAllViews();
        contentJackpot.removeAllViews();
    }

    /**
     * Mirrors loadFromCache but reads straight from the response objects; null values reach addRow
     * and are shown as a dash by formatRate.
     */
    private void displayRates(GameRates rates) {
        if (rates.getMainRates() != null) {
            GameRates.RateData m = rates.getMainRates();
            populateGame(m.getSingle(), m.getJodi(), m.getSinglePana(),
                    m.getDoublePana(), m.getTriplePana(),
                    m.getHalfSangam(), m.getFullSangam());
        }
        if (rates.getStarlineRates() != null) {
            GameRates.RateData s = rates.getStarlineRates();
            populateStarline(s.getSingle(), s.getSinglePana(),
                    s.getDoublePana(), s.getTriplePana());
        }
        if (rates.getDelhiRates() != null) {
            GameRates.RateData d = rates.getDelhiRates();
            populateJackpot(d.getSingle(), d.getJodi());
        }
    }

    /**
     * Adds seven rows in a fixed order, each followed by a divider, so the container gains
     * fourteen children per call.
     */
    private void populateGame(String single,
                              String jodi,
                              String sp,
                              String dp,
                              String tp,
                              String hs,
                              String fs) {
        addRow(contentGame, "S",  "Single Digit",  single);
        addRow(contentGame, "J",   "Jodi Digit",    jodi);
        addRow(contentGame, "SP", "Single Pana",   sp);
        addRow(contentGame, "DP", "Double Pana",   dp);
        addRow(contentGame, "TP", "Triple Pana",   tp);
        addRow(contentGame, "HS", "Half Sangam",   hs);
        addRow(contentGame, "FS", "Full Sangam",   fs);
    }

    /**
     * Adds four rows with their dividers, eight children per call.
     */
    private void populateStarline(String single, String sp, String dp, String tp) {
        addRow(contentStarline, "S",  "Single Digit",  single);
        addRow(contentStarline, "SP", "Single Pana",   sp);
        addRow(contentStarline, "DP", "Double Pana",   dp);
        addRow(contentStarline, "TP", "Triple Pana",   tp);
    }

    /**
     * Only the jodi row is added; the single argument is accepted but not displayed.
     */
    private void populateJackpot(String single, String jodi) {
        addRow(contentJackpot, "J", "Jodi Digit", jodi);
    }

    private String formatRate(String value) {
        // Null or empty values become an em dash; any other string, including one of only spaces,
        // is shown as given.
        return (value != null && !value.isEmpty()) ? value : "—";
    }

    private int dp(int dp) {
        // Converts density-independent pixels to pixels by multiplying by the screen density and
        // rounding; for example 10 at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private void setupAccordion(int headerId, LinearLayout content, ImageView chevron) {
        // The header is looked up by id on each call; if the id is not in the layout, findViewById
        // returns null and this line throws.
        findViewById(headerId).setOnClickListener(v -> applyAccordionToggle(content, chevron, v));
    }

    /**
     * Builds one rate row programmatically ([title] [value]) followed by a divider.
     */
    private void addRow(LinearLayout container,
                        String code,
                        String label,
                        String value) {
        // ── Row layout ─────────────────────────────────────────────
        int pad = dp(10);
        // Padding is 10 dp on all four sides, converted once and reused.
        RelativeLayout row = new RelativeLayout(this);

        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(rowLp);
        row.setPadding( pad,  pad, pad, pad);


        // ── Game title ────────────────────────────────────────────
        TextView tvTitle = new TextView(this);
        tvTitle.setId(View.generateViewId());
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title is pinned to the left edge and centred vertically, while the value is centred
        // in the whole row with no rule tying it to the title.
        titleLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleLp.addRule(RelativeLayout.CENTER_VERTICAL);
        tvTitle.setLayoutParams(titleLp);
        // The label is upper-cased here and setAllCaps applies caps again at display time; the
        // code argument is not used anywhere in this method.
        tvTitle.setText(label.toUpperCase());
        tvTitle.setTextSize(15);
        // Passing a null theme reads the colour resource directly; this two-argument getColor
        // needs API level 23 or later.
        tvTitle.setTextColor( getResources().getColor(R.color.font, null));
        tvTitle.setAllCaps(true);

        // ── Rate value ─────────────────────────────────────────────
        TextView tvValue = new TextView(this);
        RelativeLayout.LayoutParams valLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        valLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvValue.setLayoutParams(valLp);
        tvValue.setText(formatRate(value));
        tvValue.setTextSize(15);
        // A null typeface keeps the default family and only switches it to bold.
        tvValue.setTypeface(null, android.graphics.Typeface.BOLD);
        tvValue.setTextColor(getResources().getColor(R.color.font, null));
        tvValue.setGravity(Gravity.CENTER);
        tvValue.setAllCaps(true);

        // Both views go into the row before the row is added to the container.
        row.addView(tvTitle);
        row.addView(tvValue);
        container.addView(row);

        // ── Divider after every row ───────────────────────────────
        View divider = new View(this);
        LinearLayout.LayoutParams divLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(divLp);
        divider.setBackgroundColor(0x43000000);
        container.addView(divider);
    }
}
