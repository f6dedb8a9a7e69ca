/*
 * Robolectric tests of the game list and the bet screens. Each signs a user up with 1000 in the
 * wallet, opens a market's game list, taps a game tile and enters bets through the real views.
 * submit() then drives the confirm and success sheets. It checks the wallet on the server, in the
 * sheet and on the screen, and the stored bets as number/session=amount. The server clock is set
 * to noon before each test, which decides the phases the server accepts. Most tests first provoke
 * one input error, then add valid rows, sometimes remove one, and compare what was stored.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.GameAdapter;
import com.miratix.mira777.models.Game;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.stream.Collectors;

import backend.Backend;
import backend.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The game list and every bet screen, placing bets on api/place-bet. */
public class BetsTest extends TestSupport {
    /**
     * Set anew by every selection() call; submit() and the refusal tests read and change its
     * wallet.
     */
    private Backend.User user;

    /** Noon on the server: SRIDEVI (11:35-12:35) runs for close only, TIME BAZAR (13:00-14:00) is open. */
    @Before
    public void noon() {
        Home.setTime("12:00");
    }

    /**
     * A signed-in user with 1000 in the wallet opens the game list of a market with the extras MarketsAdapter
     * sends (a starline slot also sends its plain name and time), and the list's wallet call is answered.
     */
    private GameSelectionActivity selection(String market, String phase, String type, String time) {
        user = backend.signUp("9800000001");
        user.wallet = 1000;
        // A live token and a matching wallet_balance, so both the screen's own balance check and
        // its server calls pass.
        RuntimeEnvironment.getApplication().getSharedPreferences("SattaMatkaPrefs", 0).edit()
                .putString("auth_token", backend.newSession(user)).putString("wallet_balance", "1000").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameSelectionActivity.class);
        intent.putExtra("market_id", 1);
        // A starline slot is shown as STARLINE plus its time; the plain market name and time
        // travel in their own extras.
        intent.putExtra("market_name", time == null ? market : "STARLINE " + time);
        intent.putExtra("market_phase", phase);
        if (type != null) intent.putExtra("market_type", type);
        if (time != null) intent.putExtra("market_actual_name", market);
        if (time != null) intent.putExtra("market_time", time);
        GameSelectionActivity selection = launch(GameSelectionActivity.class, intent);
        // Waits until OkHttp has no running calls, then idles so the answered callbacks, such as
        // the wallet update, have run before any check.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0);
        idle();
        return selection;
    }

    /** The game's tile in the list, scrolled into view, or null. */
    private static View tile(GameSelectionActivity selection, String game) {
        RecyclerView games = selection.findViewById(R.id.rv_games);
        for (int i = 0; i < games.getAdapter().getItemCount(); i++) {
            // Scrolling to each position makes the RecyclerView bind that row, so withText finds a
            // name only once its row exists; the whole item view is returned.
            games.scrollToPosition(i);
            advance(20);
            TextView name = withText(games, game);
            if (name != null) return games.findContainingItemView(name);
        }
        return null;
    }

    /**
     * Opens the named game from a market's list and returns the bet screen that the tile starts.
     */
    private <T extends Activity> T open(String market, String phase, String game, Class<T> screen) {
        GameSelectionActivity selection = selection(market, phase, null, null);
        View tile = tile(selection, game);
        if (tile == null) {
            // Excluded from the list by the code: the same adapter, listing only that game, makes the tap.
            RecyclerView games = selection.findViewById(R.id.rv_games);
            games.setAdapter(new GameAdapter(selection, Collections.singletonList(new Game(game, "")), 1, market, phase, null, null, null));
            tile = tile(selection, game);
        }
        click(tile);
        return follow(selection, screen);
    }

    private <T extends Activity> T open(String game, Class<T> screen) {
        // The open market at noon accepts open bets, so most tests use it.
        return open("TIME BAZAR", "open", game, screen);
    }

    private static String error(Activity screen, int id) {
        // Gives null, not "null", when no error is set, so assertNull works on it.
        CharSequence e = ((TextView) screen.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    private static void removeRow(Activity screen, int position) {
        RecyclerView rows = screen.findViewById(R.id.rv_bets);
        // Scrolls first so the row has a view holder; a row that was never bound may have none.
        rows.scrollToPosition(position);
        advance(20);
        click(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_delete));
    }

    /** The server's bets as "number/session=amount". */
    private String stored() {
        // Amounts are rounded, so 10.0 prints as 10, and bets keep the server's order, joined by
        // spaces.
        return backend.bets.stream().map(b -> b.number + "/" + b.session + "=" + Math.round(b.amount)).collect(Collectors.joining(" "));
    }

    /** Submits through the confirm sheet and checks the success sheet, the wallet and the stored bets. */
    private void submit(Activity screen, int total, String stored) {
        click(screen.findViewById(R.id.btn_submit));
        Dialog confirm = dialog();
        // The confirm sheet shows the total of all rows before anything is sent.
        assertEquals(String.valueOf(total), ((TextView) confirm.findViewById(R.id.tv_total_amount)).getText().toString());
        click(confirm.findViewById(R.id.btn_confirm_submit));
        // Waits for a different dialog that has a new-balance field, the success sheet, rather
        // than the confirm sheet.
        waitUntil(() -> dialog() != confirm && dialog().findViewById(R.id.tv_new_balance) != null);
        // For a total of 35 the sheet must show ₹965, the server wallet 965 and the screen 965.
        assertEquals("₹" + (1000 - total), ((TextView) dialog().findViewById(R.id.tv_new_balance)).getText().toString());
        assertEquals(1000 - total, user.wallet, 0);
        assertEquals(String.valueOf(1000 - total), ((TextView) screen.findViewById(R.id.tv_wallet_balance)).getText().toString());
        // null skips the exact comparison, for tests that check the bets by a rule instead.
        if (stored != null) assertEquals(stored, stored());
        click(dialog().findViewById(R.id.btn_success_ok));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gameListFollowsMarketTypeAndPhase() {
        GameSelectionActivity open = selection("TIME BAZAR", "open", null, null);
        assertEquals("TIME BAZAR", ((TextView) open.findViewById(R.id.tv_market_name)).getText().toString());
        assertEquals("1000", ((TextView) open.findViewById(R.id.tv_wallet_balance)).getText().toString());
        RecyclerView games = open.findViewById(R.id.rv_games);
        // The open market lists 22 games, Full Sangam among them but not All In One.
        assertEquals(22, games.getAdapter().getItemCount());
        assertNotNull(tile(open, "Full Sangam"));
        assertNull(tile(open, "All In One"));
        GameSelectionActivity closeOnly = selection("SRIDEVI", "close_only", null, null);
        // The close-only market lists 14 games: Jodi Digit is gone, Two Digit Panel stays.
        assertEquals(14, ((RecyclerView) closeOnly.findViewById(R.id.rv_games)).getAdapter().getItemCount());
        assertNull(tile(closeOnly, "Jodi Digit"));
        assertNotNull(tile(closeOnly, "Two Digit Panel"));
        GameSelectionActivity starline = selection("Star 1", "open", "starline", "10:00");
        // A starline slot lists 11 games and a jackpot market 4.
        assertEquals(11, ((RecyclerView) starline.findViewById(R.id.rv_games)).getAdapter().getItemCount());
        GameSelectionActivity jackpot = selection("Jackpot 1", "open", "jackpot", null);
        assertEquals(4, ((RecyclerView) jackpot.findViewById(R.id.rv_games)).getAdapter().getItemCount());
        assertNotNull(tile(jackpot, "Digit Based Jodi"));
    }

    @Test
    public void starlineBetCarriesTheSlotTime() {
        GameSelectionActivity list = selection("Star 1", "open", "starline", "10:00");
        click(tile(list, "Single Digit"));
        SingleDigitGameActivity s = follow(list, SingleDigitGameActivity.class);
        // The game-type card is hidden for starline, and both bets are stored as open.
        assertEquals(View.GONE, s.findViewById(R.id.ll_game_type_card).getVisibility());
        ((TextView) s.findViewById(R.id.card_digit_1).findViewById(R.id.et_digit_amount)).setText("10");
        ((TextView) s.findViewById(R.id.card_digit_2).findViewById(R.id.et_digit_amount)).setText("20");
        submit(s, 30, "1/open=10 2/open=20");
        // The stored market and timing come from market_actual_name and market_time, not from the
        // STARLINE label.
        assertEquals("Star 1 10:00", backend.bets.get(0).market + " " + backend.bets.get(0).timing);
    }

    @Test
    public void allInOne() {
        GameActivity s = open("All In One", GameActivity.class);
        type(s, R.id.et_bet_number, "1234");
        type(s, R.id.et_bet_amount, "10");
        click(s.findViewById(R.id.btn_add_more));
        // Four digits fit no bet type, so the number field shows the error.
        assertEquals("1 digit (Single), 2 digits (Jodi), or 3 digits (Pana)", error(s, R.id.et_bet_number));
        // Length picks the type: 5 single, 38 jodi, 128 and 112 panas. The jodi is stored as
        // close, the rest as open.
        String[][] rows = {{"5", "10"}, {"38", "20"}, {"128", "30"}, {"112", "40"}};
        for (String[] row : rows) {
            type(s, R.id.et_bet_number, row[0]);
            type(s, R.id.et_bet_amount, row[1]);
            click(s.findViewById(R.id.btn_add_more));
        }
        submit(s, 100, "5/open=10 38/close=20 128/open=30 112/open=40");
    }

    @Test
    public void singleDigit() {
        SingleDigitGameActivity s = open("Single Digit", SingleDigitGameActivity.class);
        TextView three = s.findViewById(R.id.card_digit_3).findViewById(R.id.et_digit_amount);
        TextView seven = s.findViewById(R.id.card_digit_7).findViewById(R.id.et_digit_amount);
        three.setText("10");
        seven.setText("0");
        // Submit checks every filled card: amount 0 on digit 7 gets Min: 1, while the untouched
        // cards are not stored.
        click(s.findViewById(R.id.btn_submit));
        assertEquals("Min: 1", seven.getError().toString());
        seven.setText("25");
        submit(s, 35, "3/open=10 7/open=25");
    }

    @Test
    public void singleDigitBulk() {
        SingleDigitBulkGameActivity s = open("Single Digit Bulk", SingleDigitBulkGameActivity.class);
        click(s.findViewById(R.id.btn_digit_2));
        // Without points a digit tap only sets an error on the points field.
        assertEquals("Enter points first", error(s, R.id.et_points));
        type(s, R.id.et_points, "10");
        click(s.findViewById(R.id.btn_digit_2));
        // Each tap adds the points again: two taps on 2 give 20, one on 5 gives 10, 30 in total.
        click(s.findViewById(R.id.btn_digit_2));
        click(s.findViewById(R.id.btn_digit_5));
        submit(s, 30, "2/open=20 5/open=10");
    }

    @Test
    public void jodiWithARowRemoved() {
        JodiGameActivity s = open("Jodi Digit", JodiGameActivity.class);
        type(s, R.id.et_bet_number, "7");
        click(s.findViewById(R.id.btn_add_more));
        // A single digit is refused as a jodi.
        assertEquals("Jodi must be exactly 2 digits (00–99)", error(s, R.id.et_bet_number));
        for (String jodi : new String[] {"12", "45", "90"}) {
            type(s, R.id.et_bet_number, jodi);
            type(s, R.id.et_bet_amount, "10");
            click(s.findViewById(R.id.btn_add_more));
        }
        // Removing row 1 (45) leaves 12 and 90; jodis are stored as close.
        removeRow(s, 1);
        assertEquals("2", ((TextView) s.findViewById(R.id.tv_bids_count)).getText().toString());
        submit(s, 20, "12/close=10 90/close=10");
    }

    @Test
    public void jodiBulk() {
        JodiBulkGameActivity s = open("Jodi Digit Bulk", JodiBulkGameActivity.class);
        type(s, R.id.et_bet_number, "12");
        // A jodi typed before any points is refused and the number field is cleared.
        assertEquals("Please enter points amount first", error(s, R.id.et_bet_amount));
        assertEquals("", ((TextView) s.findViewById(R.id.et_bet_number)).getText().toString());
        type(s, R.id.et_bet_amount, "15");
        // Once points are set, each complete two-digit entry becomes a bid without a button: 12
        // and 34 at 15 give 30.
        type(s, R.id.et_bet_number, "12");
        type(s, R.id.et_bet_number, "34");
        submit(s, 30, "12/close=15 34/close=15");
    }

    @Test
    public void jodiBulk2() {
        JodiBulk2GameActivity s = open("Jodi Digit Bulk 2", JodiBulk2GameActivity.class);
        android.view.ViewGroup left = s.findViewById(R.id.ll_left_digits), right = s.findViewById(R.id.ll_right_digits);
        // Right child 3 with left children 1 and 2 give the jodis 13 and 23, at 10 each.
        click(right.getChildAt(3));
        type(s, R.id.et_bet_amount, "10");
        click(s.findViewById(R.id.btn_add_bid));
        assertEquals("Select at least one LEFT digit", toast());
        click(left.getChildAt(1));
        click(left.getChildAt(2));
        click(s.findViewById(R.id.btn_add_bid));
        submit(s, 20, "13/close=10 23/close=10");
    }

    @Test
    public void singlePana() {
        SinglePanaGameActivity s = open("Single Pana", SinglePanaGameActivity.class);
        type(s, R.id.et_bet_number, "112");
        type(s, R.id.et_bet_amount, "10");
        click(s.findViewById(R.id.btn_add_more));
        // 112 repeats a digit, so it is no single pana; 123 and 890 are accepted.
        assertEquals("Invalid Single Pana number", error(s, R.id.et_bet_number));
        for (String pana : new String[] {"123", "890"}) {
            type(s, R.id.et_bet_number, pana);
            type(s, R.id.et_bet_amount, "10");
            click(s.findViewById(R.id.btn_add_more));
        }
        submit(s, 20, "123/open=10 890/open=10");
    }

    @Test
    public void singlePanaBulk() {
        SinglePanaBulkGameActivity s = open("Single Pana Bulk", SinglePanaBulkGameActivity.class);
        click(s.findViewById(R.id.btn_digit_1));
        assertEquals("Please enter points first", toast());
        type(s, R.id.et_bet_amount, "10");
        click(s.findViewById(R.id.btn_digit_1));
        // Digit 1 added 12 panas; removing one leaves 11 at 10 each, hence 110.
        removeRow(s, 0);
        submit(s, 110, null);
        assertEquals(11, backend.bets.size());
        // Every stored single pana has three different digits whose sum ends in 1.
        assertTrue(backend.bets.stream().allMatch(b -> b.number.chars().distinct().count() == 3 && digitSum(b) % 10 == 1));
    }

    private static int digitSum(Backend.Bet bet) {
        return bet.number.chars().map(c -> c - '0').sum();
    }

    @Test
    public void doublePana() {
        DoublePanaGameActivity s = open("Double Pana", DoublePanaGameActivity.class);
        type(s, R.id.et_bet_number, "121");
        type(s, R.id.et_bet_amount, "10");
        click(s.findViewById(R.id.btn_add_more));
        assertEquals("Invalid Double Pana number", error(s, R.id.et_bet_number));
        for (String pana : new String[] {"112", "337", "550"}) {
            type(s, R.id.et_bet_number, pana);
            type(s, R.id.et_bet_amount, "10");
            click(s.findViewById(R.id.btn_add_more));
        }
        removeRow(s, 1);
        submit(s, 20, "112/open=10 550/open=10");
    }

    @Test
    public void doublePanaBulk() {
        DoublePanaBulkGameActivity s = open("Double Pana Bulk", DoublePanaBulkGameActivity.class);
        click(s.findViewById(R.id.btn_digit_4));
        assertEquals("Please enter points first", toast());
        type(s, R.id.et_bet_amount, "10");
        click(s.findViewById(R.id.btn_digit_4));
        // Digit 4 gives 9 double panas, each with two distinct digits and a sum ending in 4, 90 in
        // total.
        submit(s, 90, null);
        assertEquals(9, backend.bets.size());
        assertTrue(backend.bets.stream().allMatch(b -> b.number.chars().distinct().count() == 2 && digitSum(b) % 10 == 4));
    }

    @Test
    public void triplePana() {
        TriplePanaGameActivity s = open("Triple Pana", TriplePanaGameActivity.class);
        type(s, R.id.et_bet_number, "123");
        type(s, R.id.et_bet_amount, "10");
        click(s.findViewById(R.id.btn_add_more));
        // 123 has no repeated digit, so it is refused as a triple pana; 777 and 000 are accepted.
        assertEquals("Invalid Triple Pana number", error(s, R.id.et_bet_number));
        for (String pana : new String[] {"777", "000"}) {
            type(s, R.id.et_bet_number, pana);
            type(s, R.id.et_bet_amount, "10");
            click(s.findViewById(R.id.btn_add_more));
        }
        submit(s, 20, "777/open=10 000/open=10");
    }

    @Test
    public void panelGroup() {
        PanelGroupGameActivity s = open("Panel Group", PanelGroupGameActivity.class);
        type(s, R.id.et_bet_number, "12");
        type(s, R.id.et_bet_amount, "10");
        click(s.findViewById(R.id.btn_add_more));
        assertEquals("Minimum 3 digits required", error(s, R.id.et_bet_number));
        type(s, R.id.et_bet_number, "123");
        click(s.findViewById(R.id.btn_add_more));
        // Panel Group for 123 adds the eight panas listed, at 10 each, 80 in all.
        submit(s, 80, "123/open=10 128/open=10 137/open=10 178/open=10"
                + " 236/open=10 268/open=10 367/open=10 678/open=10");
    }

    @Test
    public void redBracket() {
        RedBracketGameActivity s = open("Red Brackets", RedBracketGameActivity.class);
        type(s, R.id.et_red_bracket, "12");
        type(s, R.id.et_points, "10");
        click(s.findViewById(R.id.btn_add_more));
        // A bracket not on the list is refused; 11 and 05 are accepted and stored as close.
        assertEquals("Invalid bracket — select from the dropdown list", error(s, R.id.et_red_bracket));
        for (String bracket : new String[] {"11", "05"}) {
            type(s, R.id.et_red_bracket, bracket);
            type(s, R.id.et_points, "10");
            click(s.findViewById(R.id.btn_add_more));
        }
        submit(s, 20, "11/close=10 05/close=10");
    }

    @Test
    public void spDpTp() {
        SpDpTpGameActivity s = open("SP DP TP", SpDpTpGameActivity.class);
        click(s.findViewById(R.id.ll_choose_digit));
        Dialog picker = dialog();
        click(picker.findViewById(R.id.ll_digit_3));
        click(picker.findViewById(R.id.ll_digit_5));
        click(picker.findViewById(R.id.btn_done_digit));
        // The picker joins the chosen digits with a comma and a space.
        assertEquals("3, 5", ((TextView) s.findViewById(R.id.tv_chosen_digit)).getText().toString());
        type(s, R.id.et_points, "10");
        click(s.findViewById(R.id.btn_add_more));
        // Without SP, DP or TP ticked, adding only shows a toast.
        assertEquals("Please select SP, DP, or TP", toast());
        click(s.findViewById(R.id.cb_tp));
        click(s.findViewById(R.id.btn_add_more));
        submit(s, 20, "111/open=10 555/open=10");
    }

    @Test
    public void choicePana() {
        ChoicePanaGameActivity s = open("Choice Pana", ChoicePanaGameActivity.class);
        click(s.findViewById(R.id.cb_sp));
        // 1,1,2 repeats a digit and is refused for SP with a toast; 127 and 340 are kept.
        String[][] rows = {{"1", "1", "2"}, {"1", "2", "7"}, {"3", "4", "0"}};
        for (String[] row : rows) {
            type(s, R.id.et_left_digit, row[0]);
            type(s, R.id.et_middle_digit, row[1]);
            type(s, R.id.et_right_digit, row[2]);
            type(s, R.id.et_points, "10");
            click(s.findViewById(R.id.btn_add_more));
            if (row[2].equals("2")) assertEquals("SP requires 3 different digits (e.g. 1,2,7)", toast());
        }
        submit(s, 20, "127/open=10 340/open=10");
    }

    @Test
    public void betOfTheWholeWalletShowsNothingLeft() {
        ChoicePanaGameActivity s = open("Choice Pana", ChoicePanaGameActivity.class);
        // Only the server wallet drops to 10. The stored balance stays 1000, so the screen's own
        // check passes and the server takes the whole 10.
        user.wallet = 10;
        click(s.findViewById(R.id.cb_sp));
        type(s, R.id.et_left_digit, "1");
        type(s, R.id.et_middle_digit, "2");
        type(s, R.id.et_right_digit, "7");
        type(s, R.id.et_points, "10");
        click(s.findViewById(R.id.btn_add_more));
        click(s.findViewById(R.id.btn_submit));
        click(dialog().findViewById(R.id.btn_confirm_submit));
        waitUntil(() -> dialog().findViewById(R.id.tv_new_balance) != null);
        assertEquals("₹0", ((TextView) dialog().findViewById(R.id.tv_new_balance)).getText().toString());
        assertEquals("0", ((TextView) s.findViewById(R.id.tv_wallet_balance)).getText().toString());
    }

    @Test
    public void spMotor() {
        SpMotorGameActivity s = open("SP Motor", SpMotorGameActivity.class);
        // Two digits yield no three-digit single pana, so nothing is added; 1234 gives the four
        // combinations 123, 124, 134 and 234.
        type(s, R.id.et_digits, "12");
        type(s, R.id.et_points, "10");
        click(s.findViewById(R.id.btn_add_more));
        assertEquals("No SP numbers found for entered digits", toast());
        type(s, R.id.et_digits, "1234");
        click(s.findViewById(R.id.btn_add_more));
        submit(s, 40, "123/open=10 124/open=10 134/open=10 234/open=10");
    }

    @Test
    public void dpMotor() {
        DpMotorGameActivity s = open("DP Motor", DpMotorGameActivity.class);
        type(s, R.id.et_digits, "abc");
        type(s, R.id.et_points, "10");
        click(s.findViewById(R.id.btn_add_more));
        // Letters are refused on the field; 12 gives the double panas 112 and 122.
        assertEquals("Enter valid digits (0-9)", error(s, R.id.et_digits));
        type(s, R.id.et_digits, "12");
        click(s.findViewById(R.id.btn_add_more));
        submit(s, 20, "112/open=10 122/open=10");
    }

    @Test
    public void groupJodi() {
        GroupJodiGameActivity s = open("Group Jodi", GroupJodiGameActivity.class);
        type(s, R.id.et_digit, "16");
        type(s, R.id.et_points, "10");
        click(s.findViewById(R.id.btn_add_more));
        // 1 and 6 form a pair, so 16 is refused. For 12, each digit and its partner (1 with 6, 2
        // with 7) combine both ways into eight jodis.
        assertEquals("Both digits are in the same pair — try e.g. 04, 12, 37", error(s, R.id.et_digit));
        type(s, R.id.et_digit, "12");
        click(s.findViewById(R.id.btn_add_more));
        submit(s, 80, "12/open=10 17/open=10 62/open=10 67/open=10"
                + " 21/open=10 26/open=10 71/open=10 76/open=10");
    }

    @Test
    public void digitBasedJodi() {
        DigitBasedJodiGameActivity s = open("Digit Based Jodi", DigitBasedJodiGameActivity.class);
        type(s, R.id.et_left_digit, "12");
        type(s, R.id.et_right_digit, "3");
        type(s, R.id.et_points, "10");
        click(s.findViewById(R.id.btn_add_more));
        // Two digits in the left field are refused. Left 1 and right 3 give every jodi 1x and x3,
        // with 13 counted once: 19 bets, 190.
        assertEquals("Must be 0–9", error(s, R.id.et_left_digit));
        type(s, R.id.et_left_digit, "1");
        click(s.findViewById(R.id.btn_add_more));
        submit(s, 190, null);
        assertEquals(19, backend.bets.size());
        assertTrue(backend.bets.stream().allMatch(b -> b.number.matches("1\\d|\\d3")));
    }

    @Test
    public void oddEven() {
        OddEvenGameActivity s = open("Odd Even", OddEvenGameActivity.class);
        type(s, R.id.et_points, "10");
        click(s.findViewById(R.id.btn_add_more));
        // With no choice ticked only a toast appears; odd alone gives the five odd digits.
        assertEquals("Select Odd or Even (or both)", toast());
        click(s.findViewById(R.id.cb_odd));
        click(s.findViewById(R.id.btn_add_more));
        submit(s, 50, "1/open=10 3/open=10 5/open=10 7/open=10 9/open=10");
    }

    @Test
    public void twoDigitPanel() {
        TwoDigitPanelGameActivity s = open("Two Digit Panel", TwoDigitPanelGameActivity.class);
        type(s, R.id.et_digit, "55");
        type(s, R.id.et_points, "10");
        click(s.findViewById(R.id.btn_add_more));
        // A repeated digit is refused; 12 gives ten three-digit panas that contain both 1 and 2.
        assertEquals("Both digits must be different", error(s, R.id.et_digit));
        type(s, R.id.et_digit, "12");
        click(s.findViewById(R.id.btn_add_more));
        submit(s, 100, null);
        assertEquals(10, backend.bets.size());
        assertTrue(backend.bets.stream().allMatch(b -> b.number.matches("(?=.*1)(?=.*2)\\d{3}")));
    }

    @Test
    public void halfSangamA() {
        HalfSangamAGameActivity s = open("Half Sangam A", HalfSangamAGameActivity.class);
        // 321 is refused as an open pana, so three rows are added. Removing row 1 (111-1) leaves
        // 123-4 and 550-0, stored as close.
        String[][] rows = {{"321", "4"}, {"123", "4"}, {"111", "1"}, {"550", "0"}};
        for (String[] row : rows) {
            type(s, R.id.et_open_pana, row[0]);
            type(s, R.id.et_close_digit, row[1]);
            type(s, R.id.et_points, "10");
            click(s.findViewById(R.id.btn_add_more));
            if (row[0].equals("321")) assertEquals("Invalid Open Pana number", error(s, R.id.et_open_pana));
        }
        removeRow(s, 1);
        submit(s, 20, "123-4/close=10 550-0/close=10");
    }

    @Test
    public void halfSangamB() {
        HalfSangamBGameActivity s = open("Half Sangam B", HalfSangamBGameActivity.class);
        // The empty open digit sets an error, so three rows are added; removing row 1 (1-111)
        // leaves two.
        String[][] rows = {{"", "123"}, {"4", "123"}, {"1", "111"}, {"0", "777"}};
        for (String[] row : rows) {
            type(s, R.id.et_open_digit, row[0]);
            type(s, R.id.et_close_pana, row[1]);
            type(s, R.id.et_points, "10");
            click(s.findViewById(R.id.btn_add_more));
            if (row[0].isEmpty()) assertNotNull(error(s, R.id.et_open_digit));
        }
        removeRow(s, 1);
        submit(s, 20, "4-123/close=10 0-777/close=10");
    }

    @Test
    public void fullSangam() {
        FullSangamGameActivity s = open("Full Sangam", FullSangamGameActivity.class);
        // The two-digit close pana is refused; three rows are added and removing row 1 (111-111)
        // leaves two.
        String[][] rows = {{"123", "12"}, {"123", "456"}, {"111", "111"}, {"100", "000"}};
        for (String[] row : rows) {
            type(s, R.id.et_open_pana, row[0]);
            type(s, R.id.et_close_pana, row[1]);
            type(s, R.id.et_points, "10");
            click(s.findViewById(R.id.btn_add_more));
            if (row[1].equals("12")) assertNotNull(error(s, R.id.et_close_pana));
        }
        removeRow(s, 1);
        submit(s, 20, "123-456/close=10 100-000/close=10");
    }

    @Test
    public void sangamFamily() {
        SangamFamilyGameActivity s = open("Sangam Family", SangamFamilyGameActivity.class);
        type(s, R.id.et_open_pana, "111");
        type(s, R.id.et_close_pana, "555");
        click(s.findViewById(R.id.btn_add_more));
        // Points are checked before anything is added. The family of 111 and 555 gives 16 rows;
        // removing the first leaves 15, 150 in total.
        assertEquals("Enter points", error(s, R.id.et_points));
        type(s, R.id.et_points, "10");
        click(s.findViewById(R.id.btn_add_more));
        removeRow(s, 0);
        submit(s, 150, null);
        assertEquals(15, backend.bets.size());
        assertTrue(stored().startsWith("111-500/close=10 111-550/close=10"));
        assertTrue(stored().endsWith("666-555/close=10"));
    }

    @Test
    public void closeOnlyMarketTakesCloseBetsWithinLimits() {
        // The screen's per-bet limit is read from max_single_bet_amount in preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("SattaMatkaPrefs", 0).edit()
                .putString("max_single_bet_amount", "500").commit();
        SingleDigitGameActivity s = open("SRIDEVI", "close_only", "Single Digit", SingleDigitGameActivity.class);
        TextView session = s.findViewById(R.id.tv_selected_session);
        // A close-only market starts on CLOSE; tapping Open in the picker is ignored and the
        // picker stays up.
        assertEquals("CLOSE", session.getText().toString());
        click(s.findViewById(R.id.ll_session_picker));
        Dialog picker = dialog();
        assertEquals("Bid closed for Open", ((TextView) picker.findViewById(R.id.tv_open_subtitle)).getText().toString());
        click(picker.findViewById(R.id.ll_option_open));
        assertTrue(picker.isShowing());
        click(picker.findViewById(R.id.ll_option_close));
        assertFalse(picker.isShowing());
        TextView four = s.findViewById(R.id.card_digit_4).findViewById(R.id.et_digit_amount);
        four.setText("600");
        ((TextView) s.findViewById(R.id.card_digit_6).findViewById(R.id.et_digit_amount)).setText("10");
        click(s.findViewById(R.id.btn_submit));
        // 600 exceeds the 500 limit, while 500 itself passes.
        assertEquals("Max: 500", four.getError().toString());
        four.setText("500");
        submit(s, 510, "4/close=500 6/close=10");
    }

    /** Confirms the bets and waits for the server's refusal. */
    private void refused(Activity screen, String message) {
        // Clearing toasts first stops an earlier toast from satisfying the wait.
        ShadowToast.reset();
        click(screen.findViewById(R.id.btn_submit));
        click(dialog().findViewById(R.id.btn_confirm_submit));
        waitUntil(() -> message.equals(toast()));
        assertTrue(backend.bets.isEmpty());
    }

    @Test
    public void serverRefusesClosedSessionLowBalanceAndExpiredSession() {
        // The game list was opened while the market's open session still ran.
        Home.setTime("11:00");
        JodiGameActivity closed = open("SRIDEVI", "open", "Jodi Digit", JodiGameActivity.class);
        // Moving the clock to noon before submitting makes the server refuse the bet for the open
        // session.
        Home.setTime("12:00");
        type(closed, R.id.et_bet_number, "12");
        type(closed, R.id.et_bet_amount, "10");
        click(closed.findViewById(R.id.btn_add_more));
        refused(closed, "Bid closed for Open");
        JodiGameActivity s = open("Jodi Digit", JodiGameActivity.class);
        type(s, R.id.et_bet_number, "12");
        type(s, R.id.et_bet_amount, "10");
        click(s.findViewById(R.id.btn_add_more));
        // Lowering only the server wallet lets the local check pass, so the server's refusal is
        // shown and nothing is deducted.
        user.wallet = 5;
        refused(s, "Insufficient wallet balance");
        assertEquals(5, user.wallet, 0);
        user.wallet = 1000;
        // Clearing sessions makes the token unknown; stopping the backend then makes the request
        // fail outright.
        backend.sessions.clear();
        refused(s, "Session expired. Please login again.");
        backend.stop();
        refused(s, "Failed to place bets. Try again.");
        // The screen's own check against the stored balance sends nothing.
        RuntimeEnvironment.getApplication().getSharedPreferences("SattaMatkaPrefs", 0).edit()
                .putString("wallet_balance", "5").commit();
        Dialog before = dialog();
        long sent = backend.requests.stream().filter("api/place-bet"::equals).count();
        // With a stored balance of 5 the confirm sheet never opens: the dialog stays the earlier
        // one and no place-bet request is added.
        click(s.findViewById(R.id.btn_submit));
        assertEquals("Insufficient wallet balance", toast());
        assertEquals(before, dialog());
        assertEquals(sent, backend.requests.stream().filter("api/place-bet"::equals).count());
    }
}
