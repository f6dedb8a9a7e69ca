/*
 * Robolectric tests that drive the app's history and rate screens against the in-process `backend`
 * fake from `TestSupport`. Each test seeds that fake with users, bets and declared results through
 * `History`, launches an activity and walks the UI with click, type and follow. It then asserts on
 * visible text and on the bets, wallet and request log the fake recorded. Every test starts from
 * `signIn`, which leaves a logged-in user holding 1000 with the server clock at noon. The small
 * static helpers turn a RecyclerView position, a view id or a dialog into the view or text the
 * assertions compare.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.miratix.mira777.utils.LoadingUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import backend.Backend;
import backend.History;
import backend.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starline, jackpot, bid and result history, passbook, charts and game rates. */
public class HistoryTest extends TestSupport {
    /**
     * Application context from Robolectric; intents and the preferences below are built from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file the app reads its session from; tests also read back the notification
     * switches and the saved jackpot rate from it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
    /**
     * The signed-up account, kept so tests can pass it to `History.bet` and check its wallet after
     * bets and wins.
     */
    private Backend.User user;

    /**
     * Writes the token from `backend.newSession` and a matching wallet string before any activity
     * starts. Screens launched later therefore see a signed-in user whose local balance, 1000,
     * agrees with the server's.
     */
    @Before
    public void signIn() {
        user = backend.signUp("9000000008");
        user.wallet = 1000;
        prefs.edit().putString("auth_token", backend.newSession(user)).putString("wallet_balance", "1000").commit();
        // Noon on the server: TIME BAZAR (13:00-14:00) takes open bets.
        Home.setTime("12:00");
    }

    /**
     * Scrolls first and idles the main looper so the holder for that position is bound.
     * `findViewHolderForAdapterPosition` returns null for a position that has not been laid out,
     * which would end in a NullPointerException here.
     */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts blindly, so the id must name a TextView or a subclass such as an EditText.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /**
     * Star 1 gets a result before launch, so the starline tab should list it as closed. Star 2,
     * with no result at noon, stays open for a Double Pana bet.
     */
    @Test
    public void starlineTabShowsSlotsAndRatesAndBetsOnAnOpenSlot() {
        History.declare(backend, "Star 1", LocalDate.now(), "123-6");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        click(main.findViewById(AppResources.id.tab_starline));
        RecyclerView slots = main.findViewById(AppResources.id.rv_starline_markets);
        // The list fills from an async load, so the test waits for the four starline slots instead
        // of asserting at once.
        waitUntil(() -> slots.getAdapter().getItemCount() == 4);
        assertEquals("Single Digit: 10", text(root(main), AppResources.id.tv_single_rate));
        // The slot whose result is out is closed: a tap shows its times, not the games.
        assertEquals("123-6", text(row(slots, 0), AppResources.id.tv_result));
        // Row 0 is Star 1, whose result is out, so the tap opens a times dialog rather than the
        // game picker.
        click(row(slots, 0).findViewById(AppResources.id.circular_element));
        assertEquals("10:00", text(dialogView(), AppResources.id.tv_bid_time));
        dialog().dismiss();

        click(row(slots, 1).findViewById(AppResources.id.circular_element));
        GameSelectionActivity games = follow(main, GameSelectionActivity.class);
        RecyclerView list = games.findViewById(AppResources.id.rv_games);
        // An open starline slot offers 11 game types, and position 4 opens the Double Pana screen.
        assertEquals(11, list.getAdapter().getItemCount());
        click(row(list, 4));
        DoublePanaGameActivity bet = follow(games, DoublePanaGameActivity.class);
        type(bet, AppResources.id.et_bet_number, "121");
        type(bet, AppResources.id.et_bet_amount, "20");
        click(bet.findViewById(AppResources.id.btn_add_more));
        // "121" is refused with a field error, and "112" is then accepted into the list.
        assertEquals("Invalid Double Pana number", ((TextView) bet.findViewById(AppResources.id.et_bet_number)).getError());
        type(bet, AppResources.id.et_bet_number, "112");
        click(bet.findViewById(AppResources.id.btn_add_more));
        click(bet.findViewById(AppResources.id.btn_submit));
        click(dialogView().findViewById(AppResources.id.btn_confirm_submit));
        // Submitting shows a confirm dialog, and the success dialog appears only after the server
        // accepts the bet. Waiting for its OK button keeps the assertions from running before the
        // bet exists.
        waitUntil(() -> dialog().findViewById(AppResources.id.btn_success_ok) != null);
        Backend.Bet placed = backend.bets.get(0);
        assertEquals("Star 2 12:00 112 20.0", placed.market + " " + placed.timing + " " + placed.number + " " + placed.amount);
        // 1000 minus the single 20 stake leaves 980; the third argument is the double delta.
        assertEquals(980, user.wallet, 0);
    }

    /**
     * Star 3 has a result, and its row 2 play button opens a dialog naming the 14:00 slot.
     */
    @Test
    public void starlineScreenTogglesNotificationsAndOpensTheSlotResults() {
        History.declare(backend, "Star 3", LocalDate.now(), "250-7");
        StarlineActivity star = launch(StarlineActivity.class, new Intent(app, StarlineActivity.class));
        RecyclerView slots = star.findViewById(AppResources.id.rv_starline_markets);
        waitUntil(() -> slots.getAdapter().getItemCount() == 4);
        assertEquals("160", text(root(star), AppResources.id.tv_single_pana_rate));
        click(row(slots, 2).findViewById(AppResources.id.play_button));
        assertEquals("STARLINE 14:00", text(dialogView(), AppResources.id.tv_market_name));
        dialog().dismiss();

        // The switch starts checked, and one click turns it off and stores false under
        // "starline_notifications"; the default of true in the read means only a stored false
        // passes.
        SwitchCompat notifications = star.findViewById(AppResources.id.switch_notifications);
        assertTrue(notifications.isChecked());
        click(notifications);
        assertFalse(prefs.getBoolean("starline_notifications", true));

        click(star.findViewById(AppResources.id.ll_bid_history));
        GameResultHistoryActivity results = follow(star, GameResultHistoryActivity.class);
        assertEquals("STARLINE RESULT HISTORY", text(root(results), AppResources.id.tv_market_name));
        // The 14:00 slot's declared result is listed with its time in 12-hour form, "2:00 PM".
        waitUntil(() -> withText(root(results), "250-7") != null);
        assertNotNull(withText(root(results), "2:00 PM"));
    }

    /**
     * Same flow as the starline test on the jackpot tab. Jackpot 1 is closed by its result and
     * shows 11:00, while Jackpot 2 is open and offers 4 games with Jodi first.
     */
    @Test
    public void jackpotTabShowsMarketsAndRateAndBetsAJodi() {
        History.declare(backend, "Jackpot 1", LocalDate.now(), "45");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        click(main.findViewById(AppResources.id.tab_jackpot));
        RecyclerView markets = main.findViewById(AppResources.id.rv_jackpot_markets);
        waitUntil(() -> markets.getAdapter().getItemCount() == 4);
        assertEquals("Jodi: 95", text(root(main), AppResources.id.tv_jodi_rate));
        click(row(markets, 0).findViewById(AppResources.id.circular_element));
        assertEquals("11:00", text(dialogView(), AppResources.id.tv_bid_time));
        dialog().dismiss();

        click(row(markets, 1).findViewById(AppResources.id.circular_element));
        GameSelectionActivity games = follow(main, GameSelectionActivity.class);
        RecyclerView list = games.findViewById(AppResources.id.rv_games);
        assertEquals(4, list.getAdapter().getItemCount());
        click(row(list, 0));
        JodiGameActivity bet = follow(games, JodiGameActivity.class);
        // "7" is refused because a Jodi needs two digits; "45" is accepted.
        type(bet, AppResources.id.et_bet_number, "7");
        type(bet, AppResources.id.et_bet_amount, "30");
        click(bet.findViewById(AppResources.id.btn_add_more));
        assertEquals("Jodi must be exactly 2 digits (00–99)", ((TextView) bet.findViewById(AppResources.id.et_bet_number)).getError());
        type(bet, AppResources.id.et_bet_number, "45");
        click(bet.findViewById(AppResources.id.btn_add_more));
        click(bet.findViewById(AppResources.id.btn_submit));
        click(dialogView().findViewById(AppResources.id.btn_confirm_submit));
        waitUntil(() -> dialog().findViewById(AppResources.id.btn_success_ok) != null);
        Backend.Bet placed = backend.bets.get(0);
        // The check covers market, number and amount only, without `timing`.
        assertEquals("Jackpot 2 45 30.0", placed.market + " " + placed.number + " " + placed.amount);
    }

    /**
     * Jackpot 3 has result "81", and row 2's play button names the 15:00 slot. One click on the
     * switch stores false under "jackpot_notifications".
     */
    @Test
    public void jackpotScreenTogglesNotificationsAndOpensTheResults() {
        History.declare(backend, "Jackpot 3", LocalDate.now(), "81");
        JackpotActivity jackpot = launch(JackpotActivity.class, new Intent(app, JackpotActivity.class));
        RecyclerView markets = jackpot.findViewById(AppResources.id.rv_jackpot_markets);
        waitUntil(() -> markets.getAdapter().getItemCount() == 4);
        assertEquals("95", text(root(jackpot), AppResources.id.tv_jodi_rate));
        click(row(markets, 2).findViewById(AppResources.id.play_button));
        assertEquals("JACKPOT 15:00", text(dialogView(), AppResources.id.tv_market_name));
        dialog().dismiss();

        click(jackpot.findViewById(AppResources.id.switch_notifications));
        assertFalse(prefs.getBoolean("jackpot_notifications", true));

        click(jackpot.findViewById(AppResources.id.ll_bid_history));
        GameResultHistoryActivity results = follow(jackpot, GameResultHistoryActivity.class);
        assertEquals("JACKPOT RESULT HISTORY", text(root(results), AppResources.id.tv_market_name));
        // The result history for jackpot lists "81" against "3:00 PM".
        waitUntil(() -> withText(root(results), "81") != null);
        assertNotNull(withText(root(results), "3:00 PM"));
    }

    /**
     * Item count of the RecyclerView with the given id, read without waiting, so callers must
     * already know the load has finished.
     */
    private static int count(Activity activity, int recyclerId) {
        return ((RecyclerView) activity.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /**
     * Counts logged requests whose path equals the argument exactly. Tests compare it before and
     * after a click to prove a click did or did not reach the server.
     */
    private long calls(String path) {
        return backend.requests.stream().filter(path::equals).count();
    }

    /**
     * With no bets or results seeded, both histories opened from the My Bids hub should show their
     * empty-state messages.
     */
    @Test
    public void myBidsHubOpensEachHistory() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        click(main.findViewById(AppResources.id.my_bids));
        BetsActivity hub = follow(main, BetsActivity.class);
        assertEquals("MY BIDS", text(root(hub), AppResources.id.tv_market_name));
        // The hub shows the 1000 balance that `signIn` set.
        assertEquals("1000", text(root(hub), AppResources.id.tv_wallet_balance));
        click(hub.findViewById(AppResources.id.ll_jackpot_bid_history));
        BidHistoryActivity bids = follow(hub, BidHistoryActivity.class);
        assertEquals("JACKPOT BID HISTORY", text(root(bids), AppResources.id.tv_market_name));
        waitUntil(() -> "No bids found.".equals(text(root(bids), AppResources.id.tv_empty)));
        // The second click goes back to the hub activity, which Robolectric keeps alive under the
        // bid history screen.
        click(hub.findViewById(AppResources.id.ll_game_result_history));
        GameResultHistoryActivity results = follow(hub, GameResultHistoryActivity.class);
        assertEquals("GAME RESULT HISTORY", text(root(results), AppResources.id.tv_market_name));
        waitUntil(() -> "No results found for this date.".equals(text(root(results), AppResources.id.tv_empty)));
    }

    /**
     * Joins the labels of the page-number buttons that are visible. "123" means three buttons
     * showing pages 1 to 3, and a hidden button is left out.
     */
    private static String pages(Activity a) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {AppResources.id.f_digit, AppResources.id.s_digit, AppResources.id.t_digit}) {
            if (a.findViewById(id).getVisibility() == View.VISIBLE) shown.append(text(root(a), id));
        }
        return shown.toString();
    }

    /**
     * 35 open bets numbered 100 to 134 make four pages: three of ten and a last one of five (104
     * down to 100), newest first. The request count proves which clicks reach the server: load 1,
     * failed next 2, retried next 3, page button 3 is 4, next to page 4 is 5. Prev on page 1 and
     * next on the last page make no request.
     */
    @Test
    public void bidHistoryPagesTenBidsAtATimeNewestFirst() {
        for (int i = 0; i < 35; i++) History.bet(backend, user, "TIME BAZAR", "", String.valueOf(100 + i), "open", "10");
        Intent intent = new Intent(app, BidHistoryActivity.class).putExtra("game_type", "main").putExtra("title", "GAME BID HISTORY");
        BidHistoryActivity bids = launch(BidHistoryActivity.class, intent);
        RecyclerView list = bids.findViewById(AppResources.id.rv_bids);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Newest first, so page 1 opens with 134 and page 2 with 124.
        assertEquals("134", text(row(list, 0), AppResources.id.tv_number));
        assertEquals("TIME BAZAR (OPEN)", text(row(list, 0), AppResources.id.tv_market));
        assertEquals("123", pages(bids));
        // Already on page 1, so prev sends nothing and the count stays at 1.
        click(bids.findViewById(AppResources.id.btn_prev));
        assertEquals(1, calls("api/games2"));

        // A page that fails to load keeps the rows on screen and the counter on their page.
        Backend.Handler real = backend.route("api/games2", req -> new Backend.Status(500, Backend.fail("Server error")));
        // Routes the endpoint to a 500 and keeps the old handler so it can be put back.
        click(bids.findViewById(AppResources.id.btn_next));
        // Waiting for `LoadingUtils` to go idle ensures the failure has been handled before
        // checking that the list is still shown.
        waitUntil(() -> calls("api/games2") == 2 && !LoadingUtils.isLoading());
        assertTrue(list.isShown());
        backend.route("api/games2", real);
        click(bids.findViewById(AppResources.id.btn_next));
        waitUntil(() -> "124".equals(text(row(list, 0), AppResources.id.tv_number)));

        // Tapping the third page button loads page 3, which starts at 114; the buttons then read
        // "234".
        click(bids.findViewById(AppResources.id.t_digit));
        waitUntil(() -> "234".equals(pages(bids)) && "114".equals(text(row(list, 0), AppResources.id.tv_number)));
        click(bids.findViewById(AppResources.id.btn_next));
        // Page 4 holds the five oldest bids, and the window of page buttons stays at "234".
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("234", pages(bids));
        // On the last page next sends nothing, so the count stays at 5.
        click(bids.findViewById(AppResources.id.btn_next));
        assertEquals(5, calls("api/games2"));
    }

    /** Opens the filter dialog, taps the boxes with these labels and applies it. */
    private static void filter(BidHistoryActivity bids, String... boxes) {
        // Boxes keep their checked state between openings of the dialog, so each tap toggles a box
        // left over from the previous filter.
        click(bids.findViewById(AppResources.id.iv_filter));
        for (String box : boxes) click(withText(dialogView(), box));
        click(dialogView().findViewById(AppResources.id.btn_filter_set));
    }

    /**
     * Star 1 (10:00) gets bets on 5 and 8 and Star 2 (12:00) a bet on 7. Star 1's result "123-5"
     * makes 5 win, 8 lose and 7 stay pending.
     */
    @Test
    public void bidHistoryFiltersByOutcomeAndSlot() {
        History.bet(backend, user, "Star 1", "10:00", "5,8", "open,open", "10,10");
        History.bet(backend, user, "Star 2", "12:00", "7", "open", "10");
        History.declare(backend, "Star 1", LocalDate.now(), "123-5");
        // 1000 minus three stakes of 10 is 970, plus a single-digit win of 10 × 10 = 100, giving
        // 1070.
        assertEquals(1070, user.wallet, 0);
        Intent intent = new Intent(app, BidHistoryActivity.class).putExtra("game_type", "starline").putExtra("title", "STARLINE BID HISTORY");
        BidHistoryActivity bids = launch(BidHistoryActivity.class, intent);
        RecyclerView list = bids.findViewById(AppResources.id.rv_bids);
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && calls("api/starline") == 1);
        assertEquals("Better luck next time", text(row(list, 1), AppResources.id.tv_status));

        // Checking Win keeps only the winning 5 bet.
        filter(bids, "Win");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Congratulations, you won ₹100", text(row(list, 0), AppResources.id.tv_status));
        // Unchecks Win and checks Loss and Pending, leaving the lost 8 and the pending 7.
        filter(bids, "Win", "Loss", "Pending");
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Unchecks both outcomes and checks the 4:00 PM slot, where nothing was bet, so the list
        // empties and the filter message shows.
        filter(bids, "Loss", "Pending", "4:00 PM");
        waitUntil(() -> "No bids match the filter.".equals(text(root(bids), AppResources.id.tv_empty)) && list.getAdapter().getItemCount() == 0);
        // Unchecks 4:00 PM and checks 10:00 AM, leaving Star 1's two bets with 8 shown first.
        filter(bids, "4:00 PM", "10:00 AM");
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("8", text(row(list, 0), AppResources.id.tv_number));
    }

    /**
     * Only main-market results should show for "main": the Star 1 result declared today is
     * filtered out, so the count is 1.
     */
    @Test
    public void resultHistoryGoesDayByDayUpToToday() {
        LocalDate today = LocalDate.now();
        History.declare(backend, "Kalyan", today, "123-68-458");
        History.declare(backend, "Star 1", today, "120-3");
        History.declare(backend, "Milan", today.minusDays(1), "345-2");
        GameResultHistoryActivity results = launch(GameResultHistoryActivity.class,
                new Intent(app, GameResultHistoryActivity.class).putExtra("game_type", "main"));
        waitUntil(() -> withText(root(results), "123-68-458") != null);
        assertEquals("KALYAN", text(row(results.findViewById(AppResources.id.rv_results), 0), AppResources.id.tv_market_name));
        assertEquals(1, count(results, AppResources.id.rv_results));
        String day = today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // The date is already today, so next day changes nothing and sends no request; the count
        // stays at 1.
        click(results.findViewById(R.id.btn_next_day));
        assertEquals(day, text(root(results), AppResources.id.btn_select_date));
        assertEquals(1, calls("api/result-history"));

        // Previous day loads yesterday's Milan result, and next day returns to today's Kalyan.
        click(results.findViewById(R.id.btn_prev_day));
        waitUntil(() -> withText(root(results), "345-2") != null);
        assertEquals(today.minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), text(root(results), AppResources.id.btn_select_date));
        click(results.findViewById(R.id.btn_next_day));
        waitUntil(() -> withText(root(results), "123-68-458") != null);
        assertEquals(day, text(root(results), AppResources.id.btn_select_date));
    }

    /**
     * Starline history opens on an empty day.
     */
    @Test
    public void resultDatePickerEndsTodayAndAnEmptyDaySaysSo() {
        GameResultHistoryActivity results = launch(GameResultHistoryActivity.class,
                new Intent(app, GameResultHistoryActivity.class).putExtra("game_type", "starline"));
        waitUntil(() -> calls("api/result-history") == 1 && results.findViewById(AppResources.id.tv_empty).isShown());
        click(results.findViewById(AppResources.id.btn_select_date));
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // The picker's max date is today, within a minute of now.
        assertTrue(System.currentTimeMillis() - picker.getDatePicker().getMaxDate() < 60_000);
        // The result is declared while the picker is open, so picking that day fetches it from the
        // server.
        History.declare(backend, "Star 2", LocalDate.now().minusDays(3), "111-3");
        LocalDate back = LocalDate.now().minusDays(3);
        picker.updateDate(back.getYear(), back.getMonthValue() - 1, back.getDayOfMonth());
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        waitUntil(() -> withText(root(results), "111-3") != null);
        assertNotNull(withText(root(results), "12:00 PM"));
        click(results.findViewById(R.id.btn_next_day));
        // Day −2 has nothing, and the count of 3 covers the first load, the picked date and this
        // step.
        waitUntil(() -> "No results found for this date.".equals(text(root(results), AppResources.id.tv_empty)) && calls("api/result-history") == 3);
    }

    /**
     * Ten bets of 10 take the balance from 1000 to 900. Result "123-6" pays 95 on the 6 bet for
     * 995, giving 11 movements: a page of ten plus a page of one, newest first.
     */
    @Test
    public void passbookListsEveryWalletMovementTenAPage() {
        for (int digit = 0; digit < 10; digit++) History.bet(backend, user, "TIME BAZAR", "", String.valueOf(digit), "open", "10");
        History.declare(backend, "TIME BAZAR", LocalDate.now(), "123-6");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        click(main.findViewById(AppResources.id.passbook));
        PassbookActivity passbook = follow(main, PassbookActivity.class);
        RecyclerView list = passbook.findViewById(AppResources.id.rv_transactions);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The win row is newest, showing its amount and the balance after it.
        assertEquals("WIN (TIME BAZAR : 6 : 95)", text(row(list, 0), AppResources.id.tv_transaction_type));
        assertEquals("+ ₹95", text(row(list, 0), AppResources.id.tv_points));
        assertEquals("₹995", text(row(list, 0), AppResources.id.tv_balance));
        // Row 1 is the last bet, on digit 9.
        assertEquals("9 - OPEN [ 10 ]", text(row(list, 1), AppResources.id.tv_description_sub));
        assertEquals("12", pages(passbook));

        Backend.Handler real = backend.route("api/passbook", req -> new Backend.Status(500, Backend.fail("Server error")));
        // A 500 on next keeps the current page's rows on screen, as in the bid history test.
        click(passbook.findViewById(AppResources.id.btn_next));
        waitUntil(() -> calls("api/passbook") == 2 && !LoadingUtils.isLoading());
        assertTrue(list.isShown());
        backend.route("api/passbook", real);
        click(passbook.findViewById(AppResources.id.btn_next));
        // Page 2 holds the first bid alone, which left a balance of 990.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("BID TIME BAZAR :", text(row(list, 0), AppResources.id.tv_transaction_type));
        assertEquals("₹990", text(row(list, 0), AppResources.id.tv_balance));
        // Next on the last page sends nothing, so the count stays at 3 (load, failure, retry).
        click(passbook.findViewById(AppResources.id.btn_next));
        assertEquals(3, calls("api/passbook"));
    }

    /**
     * Two Kalyan results feed the jodi chart. Yesterday's "123-68-458" gives 68 and is followed by
     * another row, and today's "450-9" shows only 9.
     */
    @Test
    public void chartsListMarketsByTabAndOpenAJodiChart() throws Exception {
        History.declare(backend, "Kalyan", LocalDate.now().minusDays(1), "123-68-458");
        History.declare(backend, "Kalyan", LocalDate.now(), "450-9");
        ChartsActivity charts = launch(ChartsActivity.class, new Intent(app, ChartsActivity.class));
        waitUntil(() -> withText(root(charts), "Kalyan") != null);
        click(charts.findViewById(AppResources.id.tab_starline));
        // Advances the clock so the tab switch settles before the visibility check.
        advance(1000);
        assertTrue(withText(root(charts), "Star 1").getGlobalVisibleRect(new Rect()));
        click(charts.findViewById(AppResources.id.tab_market));
        advance(1000);
        // Finds the Kalyan row through its label's parent and taps that row's jodi chart button.
        click(((View) withText(root(charts), "Kalyan").getParent()).findViewById(AppResources.id.btn_jodi_chart));

        ChartWebViewActivity chart = follow(charts, ChartWebViewActivity.class);
        assertEquals("KALYAN JODI CHART", text(root(chart), AppResources.id.tv_market_name));
        String url = shadowOf((WebView) chart.findViewById(AppResources.id.webview_chart)).getLastLoadedUrl();
        // The WebView loads the chart from the fake server's base URL with the market name as a
        // query parameter.
        assertEquals(backend.url() + "chart/jodi?market=Kalyan", url);
        // Fetches the same URL directly to check the HTML the server returns.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<td>68</td></tr><tr><td>") && page.contains("<td>9</td>"));
    }

    @Test
    public void gameRatesShowEachSectionAndFold() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        click(main.findViewById(AppResources.id.nav_game_rates));
        GameRatesActivity rates = follow(main, GameRatesActivity.class);
        LinearLayout game = rates.findViewById(AppResources.id.content_game);
        // Waits for the rates to load into the game section.
        waitUntil(() -> withText(game, "10000") != null);
        assertNotNull(withText(game, "FULL SANGAM"));
        assertNotNull(withText(rates.findViewById(AppResources.id.content_starline), "320"));
        // Loading the rates also stores the jackpot jodi rate in preferences.
        assertEquals("95", prefs.getString("rate_jack_jodi", ""));
        // Tapping a section header folds its content to GONE.
        click(rates.findViewById(AppResources.id.header_game));
        assertEquals(View.GONE, game.getVisibility());
    }

    /**
     * The screen shows the title from its extra and an empty list.
     */
    @Test
    public void legacyBetHistoryShowsItsTitleAndNoBets() {
        BetHistoryActivity history = launch(BetHistoryActivity.class, new Intent(app, BetHistoryActivity.class)
                .putExtra("category", "game_result").putExtra("category_title", "Game Results"));
        assertEquals("Game Results", text(root(history), AppResources.id.tv_title));
        assertEquals(0, count(history, AppResources.id.rv_bets));
        // Nothing reaches the fake server while this screen is open.
        assertTrue(backend.requests.isEmpty());
    }
}
