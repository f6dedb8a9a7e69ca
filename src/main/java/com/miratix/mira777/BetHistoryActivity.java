/*
 * Shows a bet history list for one category, taken from the launch intent, with the stored wallet
 * balance in the header. onCreate runs a fixed chain: read the extras, bind the views, read the
 * preferences, attach the adapter, then load. Loading clears the shared list and hands it to the
 * adapter. Tapping a row calls back into onBetClick, which opens a dialog with that bet's fields.
 * filterBetsByCategory holds the status rules for each category.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.BetsAdapter;
import com.miratix.mira777.models.Bet;
import com.miratix.mira777.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

public class BetHistoryActivity extends BaseActivity implements BetsAdapter.OnBetClickListener {

    private ImageView ivBack;
    private TextView tvTitle, tvWalletBalance;
    private RecyclerView rvBets;
    private View tvEmptyMessage;

    /**
     * The same list object is given to the adapter and refilled by loadBets, so both always see
     * one collection.
     */
    private List<Bet> betsList;
    private BetsAdapter betsAdapter;
    private ApiService apiService;
    private SharedPreferences sharedPreferences;
    private String authToken;

    private String category;
    private String categoryTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView triggers BaseActivity.onContentChanged, which finds rv_bets and gives it
        // bottom padding for the navigation bar.
        setContentView(R.layout.activity_bet_history);

        applyWhiteStatusBar();
        // The order matters: initViews needs categoryTitle, initApi writes into tvWalletBalance,
        // and loadBets needs the list and adapter from setupRecyclerView.
        getIntentData();
        initViews();
        initApi();
        setupRecyclerView();
        loadBets();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        categoryTitle = intent.getStringExtra("category_title");

        // Launched with no extras, the screen uses category "game_bid" and the title "Bet
        // History".
        if (category == null) {
            category = "game_bid";
        }
        if (categoryTitle == null) {
            categoryTitle = "Bet History";
        }
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvWalletBalance = findViewById(R.id.tv_wallet_balance);
        rvBets = findViewById(R.id.rv_bets);
        tvEmptyMessage = findViewById(R.id.tv_empty_message);

        tvTitle.setText(categoryTitle);

        ivBack.setOnClickListener(v -> onBackPressed());
    }

    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        // This is the same preferences file and token key that BetsActivity reads; a missing token
        // becomes an empty string.
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");

        String balance = sharedPreferences.getString("wallet_balance", "0");
        // A stored "1234.56" is shown as "₹ 1235", and an unparseable value falls back to "₹ 0".
        try {
            float balanceFloat = Float.parseFloat(balance);
            tvWalletBalance.setText("₹ " + String.format("%.0f", balanceFloat));
        } catch (NumberFormatException e) {
            tvWalletBalance.setText("₹ 0");
        }
    }

    private void setupRecyclerView() {
        betsList = new ArrayList<>();
        betsAdapter = new BetsAdapter(this, betsList);
        // Registering this activity as the listener is what routes row taps to onBetClick.
        betsAdapter.setOnBetClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBets.setLayoutManager(layoutManager);
        rvBets.setAdapter(betsAdapter);
    }

    private void loadBets() {
        // The indicator is hidden straight after it is shown because nothing asynchronous runs in
        // between.
        LoadingUtils.showLoading(this);
        LoadingUtils.hideLoading(this);

        // No bets are fetched; show an empty list
        betsList.clear();
        // Passing the cleared list leaves the adapter with zero rows.
        betsAdapter.updateBets(betsList);
    }

    private List<Bet> filterBetsByCategory(List<Bet> bets, String category) {
        List<Bet> filtered = new ArrayList<>();

        // For example, "game_bid" keeps bets whose status is pending or active, and "game_result"
        // keeps those that are won or lost. The input order is preserved.
        switch (category) {
            case "game_bid":
                for (Bet bet : bets) {
                    if (bet.getStatus().equals("pending") || bet.getStatus().equals("active")) {
                        filtered.add(bet);
                    }
                }
                break;

            case "game_result":
                for (Bet bet : bets) {
                    if (bet.getStatus().equals("won") || bet.getStatus().equals("lost")) {
                        filtered.add(bet);
                    }
                }
                break;

            // Any other category, such as "starline", copies every bet unfiltered.
            default:
                filtered.addAll(bets);
                break;
        }

        return filtered;
    }

    @SuppressWarnings("unused")
    private void showEmptyMessage(boolean isEmpty) {
        // Exactly one of the empty message and the list is visible at a time.
        if (isEmpty) {
            tvEmptyMessage.setVisibility(View.VISIBLE);
            rvBets.setVisibility(View.GONE);
        } else {
            tvEmptyMessage.setVisibility(View.GONE);
            rvBets.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBetClick(Bet bet) {
        showBetDetails(bet);
    }

    private void showBetDetails(Bet bet) {
        // Amounts are formatted to two decimals, so an amount of 50 reads "₹50.00".
        String details = "Bet Details:\n\n" +
                "Market: " + bet.getMarket_name() + "\n" +
                "Game: " + bet.getGame_name() + "\n" +
                "Number: " + bet.getBet_number() + "\n" +
                "Amount: ₹" + String.format("%.2f", bet.getBet_amount()) + "\n" +
                "Potential Win: ₹" + String.format("%.2f", bet.getPotential_win()) + "\n" +
                "Status: " + bet.getStatus() + "\n" +
                "Date: " + bet.getBet_date();

        // A null listener on OK just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Bet Details")
                .setMessage(details)
                .setPositiveButton("OK", null)
                .show();
    }
}
