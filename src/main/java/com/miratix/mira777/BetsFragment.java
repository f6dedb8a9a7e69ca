/*
 * Shows a screen of six tappable rows, three for bid history and three for game results, and each
 * row opens another activity with a game_type extra. onCreateView inflates the layout, binds the
 * rows to fields and then attaches the listeners. Binding has to come first because the listeners
 * are set on the fields that binding fills.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BetsFragment extends Fragment {

    /**
     * These fields hold rows found in the inflated layout and stay null until initViews runs.
     */
    private LinearLayout llGameBidHistory, llStarlineBidHistory, llJackpotBidHistory;
    private LinearLayout llGameResultHistory, llStarlineResultHistory, llJackpotResultHistory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bets, container, false);

        initViews(view);
        // This must follow initViews, or setOnClickListener would be called on null fields and
        // throw a NullPointerException.
        setupClickListeners();

        return view;
    }

    private void initViews(View view) {
        // Bid History buttons
        llGameBidHistory = view.findViewById(R.id.ll_game_bid_history);
        llStarlineBidHistory = view.findViewById(R.id.ll_starline_bid_history);
        llJackpotBidHistory = view.findViewById(R.id.ll_jackpot_bid_history);

        // Games Results buttons
        llGameResultHistory = view.findViewById(R.id.ll_game_result_history);
        llStarlineResultHistory = view.findViewById(R.id.ll_starline_result_history);
        llJackpotResultHistory = view.findViewById(R.id.ll_jackpot_result_history);
    }

    // Click handlers
    void handleGameBidClick(View v) {
        // Sends "main" as the game_type key and the heading text as the title.
        openBidHistory("main", "GAME BID HISTORY");
    }

    void handleStarlineBidClick(View v) {
        openBidHistory("starline", "STARLINE BID HISTORY");
    }

    void handleJackpotBidClick(View v) {
        openBidHistory("jackpot", "JACKPOT BID HISTORY");
    }

    void handleGameResultClick(View v) {
        openGameResultHistory("main");
    }

    void handleStarlineResultClick(View v) {
        openGameResultHistory("starline");
    }

    void handleJackpotResultClick(View v) {
        openGameResultHistory("jackpot");
    }

    /**
     * Builds an explicit intent to BidHistoryActivity that carries both game_type and title.
     * requireContext throws IllegalStateException if the fragment is not attached to a host.
     */
    private void openBidHistory(String gameType, String title) {
        Intent intent = new Intent(requireContext(), BidHistoryActivity.class);
        intent.putExtra("game_type", gameType);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Works like openBidHistory but puts only game_type in the intent, with no title.
     */
    private void openGameResultHistory(String gameType) {
        Intent intent = new Intent(requireContext(), GameResultHistoryActivity.class);
        intent.putExtra("game_type", gameType);
        startActivity(intent);
    }

    private void setupClickListeners() {
        // Method references send each row's click to its own handler, and no handler uses its View
        // argument.
        llGameBidHistory.setOnClickListener(this::handleGameBidClick);
        llStarlineBidHistory.setOnClickListener(this::handleStarlineBidClick);
        llJackpotBidHistory.setOnClickListener(this::handleJackpotBidClick);
        llGameResultHistory.setOnClickListener(this::handleGameResultClick);
        llStarlineResultHistory.setOnClickListener(this::handleStarlineResultClick);
        llJackpotResultHistory.setOnClickListener(this::handleJackpotResultClick);
    }
}
