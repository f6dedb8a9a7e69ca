/*
 * Acts as a hub screen: six cards open the bid or result history for one of three game types
 * ("main", "starline", "jackpot"), and a bottom bar switches to the home, passbook, funds or chat
 * support screens. onCreate binds the views, reads the wallet balance from preferences and then
 * wires the clicks, so the card fields must be set before setupClickListeners runs. Back always
 * leads to MainActivity rather than the previous screen.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miratix.mira777.utils.ChatSupportHelper;

public class BetsActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvWalletBalance;

    /**
     * Each bid card has a matching result card for the same game type.
     */
    private View llGameBidHistory, llStarlineBidHistory, llJackpotBidHistory;
    private View llGameResultHistory, llStarlineResultHistory, llJackpotResultHistory;

    private ApiService apiService;
    private SharedPreferences sharedPreferences;
    private String authToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bets);

        applyWhiteStatusBar();
        initViews();
        initApi();
        setupClickListeners();
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvWalletBalance = findViewById(R.id.tv_wallet_balance);

        // Update Market Name text with correct content
        TextView tvMarketName = findViewById(R.id.tv_market_name);
        // The header view may be absent from the layout, so it is set only when found.
        if (tvMarketName != null) {
            tvMarketName.setText("MY BIDS");
            tvMarketName.setSelected(true); // For marquee scrolling
        }

        llGameBidHistory = findViewById(R.id.ll_game_bid_history);
        llStarlineBidHistory = findViewById(R.id.ll_starline_bid_history);
        llJackpotBidHistory = findViewById(R.id.ll_jackpot_bid_history);

        llGameResultHistory = findViewById(R.id.ll_game_result_history);
        llStarlineResultHistory = findViewById(R.id.ll_starline_result_history);
        llJackpotResultHistory = findViewById(R.id.ll_jackpot_result_history);
    }

    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");

        // Load wallet balance
        String balance = sharedPreferences.getString("wallet_balance", "0");
        // Unlike the bet history header, this one has no currency prefix: "250.7" shows as "251",
        // and bad data shows as "0".
        try {
            float balanceFloat = Float.parseFloat(balance);
            tvWalletBalance.setText(String.format("%.0f", balanceFloat));
        } catch (NumberFormatException e) {
            tvWalletBalance.setText("0");
        }
    }

    private void setupClickListeners() {
        // Back goes through the overridden onBackPressed below, not the default pop.
        ivBack.setOnClickListener(v -> onBackPressed());

        // Bid History Cards
        llGameBidHistory.setOnClickListener(v -> openBidHistory("main", "GAME BID HISTORY"));
        llStarlineBidHistory.setOnClickListener(v -> openBidHistory("starline", "STARLINE BID HISTORY"));
        llJackpotBidHistory.setOnClickListener(v -> openBidHistory("jackpot", "JACKPOT BID HISTORY"));

        // Result History Cards
        llGameResultHistory.setOnClickListener(v -> openGameResultHistory("main"));
        llStarlineResultHistory.setOnClickListener(v -> openGameResultHistory("starline"));
        llJackpotResultHistory.setOnClickListener(v -> openGameResultHistory("jackpot"));

        // Bottom Navigation
        View homeBtn = findViewById(R.id.home_btn);
        // The bottom bar buttons are looked up here with null checks, so layouts that lack some of
        // them still work.
        if (homeBtn != null) {
            homeBtn.setOnClickListener(v -> onHomeClick(v));
        }

        View passbookBtn = findViewById(R.id.passbook);
        if (passbookBtn != null) {
            passbookBtn.setOnClickListener(v -> onPassbookClick(v));
        }

        View fundsBtn = findViewById(R.id.funds_btn);
        if (fundsBtn != null) {
            fundsBtn.setOnClickListener(v -> onFundsClick(v));
        }

        View supportBtn = findViewById(R.id.support_btn);
        if (supportBtn != null) {
            supportBtn.setOnClickListener(v -> ChatSupportHelper.openChatSupport(BetsActivity.this));
        }
    }

    void onHomeClick(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        // REORDER_TO_FRONT brings an existing MainActivity in the task forward instead of stacking
        // a new one. This screen is not finished here, unlike in onBackPressed.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    void onPassbookClick(View v) {
        Intent intent = new Intent(this, PassbookActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    void onFundsClick(View v) {
        Intent intent = new Intent(this, FundsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    void openBidHistory(String gameType, String title) {
        Intent intent = new Intent(BetsActivity.this, BidHistoryActivity.class);
        intent.putExtra("game_type", gameType);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * GameResultHistoryActivity receives the same game type strings as the bid history cards.
     */
    void openGameResultHistory(String gameType) {
        Intent intent = new Intent(BetsActivity.this, GameResultHistoryActivity.class);
        intent.putExtra("game_type", gameType);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called: Back brings MainActivity forward and finishes this
        // screen, so it is removed from the stack.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }
}
