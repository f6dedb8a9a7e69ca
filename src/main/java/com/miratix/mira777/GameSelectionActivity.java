/*
 * Shows a two-column grid of bet game tiles for one market and the user's wallet balance. The
 * market's id, name, phase, type, actual name and time come in as intent extras. The tile list is
 * picked by market type and, for ordinary markets, by phase. Entries matched by isExcludedGame are
 * then removed and the rest go to GameAdapter with the market fields. The balance is shown from a
 * SharedPreferences cache first, then refreshed from the dashboard API, which writes the new value
 * back to the cache; onResume re-reads the cache.
 */
package com.miratix.mira777;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.GameAdapter;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.Game;
import com.miratix.mira777.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameSelectionActivity extends BaseActivity {

  private ImageView ivBack;
  private TextView tvMarketName;
  private TextView tvWalletBalance;
  private RecyclerView rvGames;

  private String marketName;
  private int marketId;
  private String marketPhase;
  private String marketType;
  private String marketActualName;
  private String marketTime;

  private ApiService apiService;
  private SharedPreferences sharedPreferences;
  private String authToken;

  private List<Game> gamesList;
  private GameAdapter gameAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }

    setContentView(R.layout.activity_game_selection);

    applyWhiteStatusBar();

    marketName = getIntent().getStringExtra("market_name");
    // When the extra is absent, marketId is -1, and that value goes to GameAdapter unchanged.
    marketId = getIntent().getIntExtra("market_id", -1);
    marketPhase = getIntent().getStringExtra("market_phase");
    marketType = getIntent().getStringExtra("market_type");
    marketActualName = getIntent().getStringExtra("market_actual_name");
    marketTime = getIntent().getStringExtra("market_time");

    // Order matters here: initApi sets sharedPreferences and initViews sets tvWalletBalance, and
    // loadCachedWalletBalance uses both, so calling it earlier would throw NullPointerException.
    initApi();
    initViews();
    loadCachedWalletBalance();
    setupRecyclerView();
    // The cached value is already on screen, so the network call only replaces it if it succeeds.
    loadWalletBalance();
  }

  private void initApi() {
    apiService = ApiClient.getClient().create(ApiService.class);
    sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
    // An empty string is used when no token is stored, and it is still sent to getDashboard as is.
    authToken = sharedPreferences.getString("auth_token", "");
  }

  private void initViews() {
    ivBack = findViewById(R.id.iv_back);
    tvMarketName = findViewById(R.id.tv_market_name);
    tvWalletBalance = findViewById(R.id.tv_wallet_balance);
    rvGames = findViewById(R.id.rv_games);

    // Without the extra, the title keeps whatever text the layout gives it.
    if (marketName != null) {
      tvMarketName.setText(marketName);
    }

    // The click goes through the static handleBackClick, then goBack, and ends in onBackPressed.
    ivBack.setOnClickListener(v -> handleBackClick(this, v));
  }

  private void setupRecyclerView() {
    gamesList = createGamesList();

    // Remove excluded games: All In One, Sangam Family, Jodi Digit Bulk 2
    gamesList.removeIf(GameSelectionActivity::isExcludedGame);

    // The adapter gets the already filtered list, so removed games never become tiles.
    gameAdapter =
        new GameAdapter(
            this,
            gamesList,
            marketId,
            marketName,
            marketPhase,
            marketType,
            marketActualName,
            marketTime);

    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    // In the two-column grid, an odd item count makes the last tile span both columns. For
    // example, starline gives 11 games, so positions 0 to 9 fill five rows and position 10 takes a
    // full row.
    layoutManager.setSpanSizeLookup(
        new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
            // The count is read from the adapter at layout time, so it reflects the filtered list,
            // not the list before removeIf.
            int totalItemCount = gameAdapter.getItemCount();
            if (totalItemCount % 2 != 0 && position == totalItemCount - 1) {
              return 2;
            }
            return 1;
          }
        });

    rvGames.setLayoutManager(layoutManager);
    rvGames.setAdapter(gameAdapter);
  }

  private List<Game> createGamesList() {
    List<Game> games = new ArrayList<>();

    // The constant is on the left, so a null marketType falls through to the default branch
    // instead of throwing.
    if ("starline".equals(marketType)) {
      games.add(new Game("Single Digit", "ic_game_single_digit"));
      games.add(new Game("Single Digit Bulk", "ic_game_single_digit_bulk"));
      games.add(new Game("Single Pana", "ic_game_single_pana"));
      games.add(new Game("Single Pana Bulk", "ic_game_single_pana_bulk"));
      games.add(new Game("Double Pana", "ic_game_double_pana"));
      games.add(new Game("Double Pana Bulk", "ic_game_double_pana_bulk"));
      games.add(new Game("Triple Pana", "ic_game_triple_pana"));
      games.add(new Game("SP DP TP", "ic_game_sp_dp_tp"));
      games.add(new Game("SP Motor", "ic_game_sp_motor"));
      games.add(new Game("DP Motor", "ic_game_dp_motor"));
      games.add(new Game("Odd Even", "ic_game_odd_even"));
    } else if ("jackpot".equals(marketType)) {
      games.add(new Game("Jodi Digit", "ic_game_jodi_digit"));
      games.add(new Game("Jodi Digit Bulk", "ic_game_jodi_bulk"));
      games.add(new Game("Group Jodi", "ic_game_group_jodi"));
      games.add(new Game("Digit Based Jodi", "ic_game_digit_jodi"));
    } else {
      // Only the exact value "close_only" counts; a null or any other phase adds every game. After
      // filtering, the default branch yields 22 tiles when open and 14 when close-only.
      boolean isCloseBetting = "close_only".equals(marketPhase);

      // Always show these games regardless of market timing
      games.add(new Game("All In One", "ic_game_all_in_one"));
      games.add(new Game("Single Digit", "ic_game_single_digit"));
      games.add(new Game("Single Digit Bulk", "ic_game_single_digit_bulk"));

      // Show Jodi games only if market is NOT close-only
      if (!isCloseBetting) {
        games.add(new Game("Jodi Digit", "ic_game_jodi_digit"));
        games.add(new Game("Jodi Digit Bulk", "ic_game_jodi_bulk"));
      }

      games.add(new Game("Single Pana", "ic_game_single_pana"));
      games.add(new Game("Single Pana Bulk", "ic_game_single_pana_bulk"));
      games.add(new Game("Double Pana", "ic_game_double_pana"));
      games.add(new Game("Double Pana Bulk", "ic_game_double_pana_bulk"));
      games.add(new Game("Triple Pana", "ic_game_triple_pana"));
      games.add(new Game("Panel Group", "ic_game_penal_group"));

      // Red Brackets show only if market is NOT close-only
      if (!isCloseBetting) {
        games.add(new Game("Red Brackets", "ic_game_red_brackets"));
      }

      games.add(new Game("SP DP TP", "ic_game_sp_dp_tp"));
      games.add(new Game("Choice Pana", "ic_game_choice_pana"));
      games.add(new Game("SP Motor", "ic_game_sp_motor"));
      games.add(new Game("DP Motor", "ic_game_dp_motor"));

      // Group Jodi and Digit Based Jodi show only if market is NOT close-only
      if (!isCloseBetting) {
        games.add(new Game("Group Jodi", "ic_game_group_jodi"));
        games.add(new Game("Digit Based Jodi", "ic_game_digit_jodi"));
      }

      games.add(new Game("Odd Even", "ic_game_odd_even"));
      games.add(new Game("Two Digit Panel", "ic_game_two_digit"));

      // Second Jodi Digit Bulk show only if market is NOT close-only
      if (!isCloseBetting) {
        // This entry is added but then removed by isExcludedGame, because its name contains
        // "jodi", "bulk" and "2".
        games.add(new Game("Jodi Digit Bulk 2", "ic_game_jodi_bulk"));
      }

      // Sangam games show only if market is NOT close-only
      if (!isCloseBetting) {
        games.add(new Game("Half Sangam A", "ic_game_half_sangam_a"));
        games.add(new Game("Half Sangam B", "ic_game_half_sangam_b"));
        games.add(new Game("Full Sangam", "ic_game_full_sangam"));
        games.add(new Game("Sangam Family", "ic_game_sangam_family"));
      }
    }

    return games;
  }

  /** Whether a game name belongs to the Jodi, Sangam or Bracket families. */
  private boolean isOpenOnlyGame(String name) {
    // Matching is by substring in the default locale, so "Group Jodi", "Half Sangam A" and "Red
    // Brackets" all return true.
    String lowerName = name.toLowerCase();
    return lowerName.contains("jodi") || lowerName.contains("sangam") || lowerName.contains("bracket");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each return to the foreground re-reads only the cache, with no new network call, so the
    // first display reads it twice, once here and once in onCreate.
    loadCachedWalletBalance();
  }

  private void loadCachedWalletBalance() {
    // Nothing cached yet shows "0".
    String cachedBalance = sharedPreferences.getString("wallet_balance", "0");
    // Trim whitespace from balance
    tvWalletBalance.setText(cachedBalance.trim());
  }

  private void loadWalletBalance() {
    apiService
        .getDashboard(authToken)
        .enqueue(
            new Callback<DashboardResponse>() {
              @Override
              public void onResponse(
                  Call<DashboardResponse> call, Response<DashboardResponse> response) {
                // A non-2xx status or an empty body is logged with the HTTP code, but a 2xx
                // response whose data or stats is null is ignored silently, leaving the cached
                // value.
                if (response.isSuccessful() && response.body() != null) {
                  DashboardResponse dashboardResponse = response.body();
                  if (dashboardResponse.getData() != null
                      && dashboardResponse.getData().getStats() != null) {
                    double balance =
                        dashboardResponse.getData().getStats().getWallet_balance();
                    // "%.0f" rounds half up to a whole number with no grouping, in the default
                    // locale; 1234.5 becomes "1235".
                    String formattedBalance = String.format("%.0f", balance);
                    tvWalletBalance.setText(formattedBalance);
                    // The same formatted string is cached, so the next loadCachedWalletBalance
                    // shows exactly what is on screen now; apply writes in the background.
                    sharedPreferences
                        .edit()
                        .putString("wallet_balance", formattedBalance)
                        .apply();
                  }
                } else {
                  AppLogger.e("GameSelectionActivity", "Failed to load wallet balance: " + response.code());
                }
              }

              @Override
              public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // On a network failure, the balance from the cache stays on screen.
                AppLogger.e("GameSelectionActivity", "Network error loading wallet balance: " + t.getMessage());
              }
            });
  }

  /**
   * Checks whether a game should be removed from the displayed list.
   *
   * @param game The Game object to check
   * @return true if the game should be excluded, false otherwise
   */
  public static boolean isExcludedGame(Game game) {
    // Being static, this can be used as a method reference in removeIf.
    return hasExcludedName(game);
  }

  /**
   * Back button click handler.
   *
   * @param activity The GameSelectionActivity instance
   * @param view The view that triggered the back navigation
   */
  public static void handleBackClick(GameSelectionActivity activity, View view) {
    // This is static, so it acts on the passed activity, not on an enclosing instance.
    activity.goBack(view);
  }

  /**
   * Handles back navigation.
   */
  private void goBack(View view) {
    // Default back navigation
    onBackPressed();
  }

  /**
   * Helper to check if a game's name contains specific keywords.
   */
  private static boolean hasExcludedName(Game game) {
    // A game with a null name is always kept.
    String name = game.getName();
    if (name == null) return false;
    // These are loose keyword checks, not exact names. "Jodi Digit Bulk" has no "2" and stays,
    // while any name holding both "all" and "one", or both "sangam" and "family", is dropped.
    String lowerName = game.getName().toLowerCase(Locale.getDefault());
    
    // Check for "All In One"
    boolean hasAllInOne = lowerName.contains("all") && lowerName.contains("one");
    
    // Check for "Sangam Family"
    boolean hasSangamFamily = lowerName.contains("sangam") && lowerName.contains("family");
    
    // Check for second "Jodi Digit Bulk 2"
    boolean hasJodiBulk2 = lowerName.contains("jodi") && lowerName.contains("bulk") && 
                          lowerName.contains("2");
    
    // Return true if any excluded keyword found
    return hasAllInOne || hasSangamFamily || hasJodiBulk2;
  }
}
