/*
 * Walks the wallet and funds screens against the test backend, checking amounts shown in the UI
 * and the server-side wallet on the user object. signIn creates the user with a given balance and
 * saves its session. hub opens the funds hub and waits until it shows the balance, and open clicks
 * a hub tile and follows to the screen it starts. Funds seeds deposits, withdrawals and bank
 * accounts directly on the server, and settle decides a pending deposit. Tests that poll payment
 * status use waitRunning so the clock keeps moving, and row scrolls a list so the wanted row is
 * bound before its views are read.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import backend.Backend;
import backend.Funds;

import static com.miratix.mira777.AppResources.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, deposits, withdrawals, bank accounts and their histories, from the funds hub. */
public class FundsTest extends TestSupport {
    /**
     * The server's user object: tests read its wallet directly, which shows credits and holds
     * happen on the server, not just on screen.
     */
    private Backend.User user;

    /** A user signed in before, with this wallet on the server. */
    private void signIn(double wallet) {
        // Unlike ContentTest.signIn, no has_mpin flag is saved; these tests open funds screens
        // directly and never go through login.
        user = backend.signUp("9876543210");
        user.name = "Ravi Kumar";
        user.wallet = wallet;
        RuntimeEnvironment.getApplication().getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE).edit()
                .putString("auth_token", backend.newSession(user)).putString("user_mobile", user.mobile).commit();
    }

    /** The funds hub as the home screen's bottom bar opens it, once it shows the server's balance. */
    private FundsActivity hub(String balance) {
        // Launched with the flag the bottom bar uses, so an existing hub is brought forward
        // instead of stacked again.
        FundsActivity hub = launch(FundsActivity.class, new Intent(RuntimeEnvironment.getApplication(), FundsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        TextView shown = hub.findViewById(id.tv_wallet_balance);
        // The balance string must match the text exactly, for example "1500", so the expected
        // value follows the screen's number format.
        waitUntil(() -> balance.contentEquals(shown.getText()));
        return hub;
    }

    private <T extends Activity> T open(FundsActivity hub, int tile, Class<T> screen) {
        click(hub.findViewById(tile));
        return follow(hub, screen);
    }

    private static String text(Dialog dialog, int view) {
        return ((TextView) dialog.findViewById(view)).getText().toString();
    }

    private static int rows(Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // Zero while no adapter is set, so a wait can start polling before the screen attaches its
        // list.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** A view of a list row, scrolled to as the user would. */
    private static View row(Activity screen, int list, int position, int view) {
        RecyclerView rv = screen.findViewById(list);
        // Scrolling and then idling gets the row laid out and bound; without it,
        // findViewHolderForAdapterPosition returns null for rows off screen.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    /** Waits while the screen's clock runs on, as the status polls need. */
    private static void waitRunning(java.util.function.BooleanSupplier condition) {
        waitUntil(() -> {
            // Each poll moves the clock on 500 ms before checking, so the screen's timed status
            // polls keep firing during the wait.
            advance(500);
            return condition.getAsBoolean();
        });
    }

    /** The UPI app the screen hands the payment to (the screens it opened before are passed over). */
    private static ShadowActivity.IntentForResult upiHandOff(Activity screen) {
        ShadowActivity.IntentForResult[] upi = new ShadowActivity.IntentForResult[1];
        // Each call consumes one started-for-result intent, so earlier ones without the upi scheme
        // are skipped until the payment hand-off appears.
        waitUntil(() -> (upi[0] = shadowOf(screen).getNextStartedActivityForResult()) != null
                && "upi".equals(upi[0].intent.getScheme()));
        return upi[0];
    }

    @Test
    public void hubShowsWalletAndOpensEachFundsScreen() {
        signIn(1500);
        FundsActivity hub = hub("1500");
        // Tiles and screens are matched by index, so both lists must keep the same order.
        int[] tiles = {id.ll_add_fund, id.ll_withdraw_fund, id.ll_bank_details, id.ll_deposit_history, id.ll_withdraw_history};
        List<Class<?>> screens = List.of(AddFundActivity.class, WithdrawalActivity.class, BankDetailsActivity.class,
                DepositHistoryActivity.class, WithdrawalHistoryActivity.class);
        for (int i = 0; i < tiles.length; i++) {
            click(hub.findViewById(tiles[i]));
            assertEquals(screens.get(i).getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void addFundDepositIsCreditedOnlyOnceThePaymentIsPaid() {
        signIn(200);
        AddFundActivity add = open(hub("200"), id.ll_add_fund, AddFundActivity.class);
        // 5 is below the ₹10 minimum, so the validation dialog shows and nothing is sent.
        type(add, id.et_amount, "5");
        click(add.findViewById(id.btn_proceed));
        assertEquals("MINIMUM DEPOSIT ₹10", text(dialog(), id.tv_validation_message));

        click(withText(add.findViewById(id.grid_quick_amounts), "500"));
        click(add.findViewById(id.btn_proceed));
        ShadowActivity.IntentForResult upi = upiHandOff(add);
        // The deposit is created with the gateway before the UPI app is opened.
        assertTrue(backend.requests.contains("gateway/oneppe"));
        // The UPI app's SUCCESS is not trusted: the screen asks the server for the status, and
        // with the deposit still unpaid the wallet stays at 200 and no success amount appears.
        shadowOf(add).receiveResult(upi.intent, Activity.RESULT_OK, new Intent().putExtra("Status", "SUCCESS"));
        waitRunning(() -> backend.requests.contains("api/ziropg/payin/status"));
        assertNull(dialog().findViewById(id.tv_success_amount));
        assertEquals(200, user.wallet, 0);

        // The tr parameter of the UPI link identifies the deposit, so settling it as paid lets the
        // next status poll report success.
        Funds.settle(backend, Uri.parse(upi.intent.getDataString()).getQueryParameter("tr"), true);
        waitRunning(() -> dialog().findViewById(id.tv_success_amount) != null);
        assertEquals("+ ₹500", text(dialog(), id.tv_success_amount));
        // 200 + 500 = 700, shown on the screen and held on the server.
        waitUntil(() -> "700".contentEquals(((TextView) add.findViewById(id.tv_balance)).getText()));
        assertEquals(700, user.wallet, 0);
    }

    @Test
    public void walletDepositPicksTheGatewayByAmountAndStaysUnpaidUntilTheGatewayAnswers() {
        signIn(100);
        WalletActivity wallet = launch(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        type(wallet, id.tv_amount_display, "1");
        click(wallet.findViewById(id.buttonAddMoney));
        // An amount of 1 is outside the 10 to 50000 range and is rejected on the screen.
        assertEquals("Deposit amount must be between ₹10 - ₹50000", text(dialog(), id.tv_validation_message));

        type(wallet, id.tv_amount_display, "15000");
        click(wallet.findViewById(id.buttonAddMoney));
        ShadowActivity.IntentForResult upi = upiHandOff(wallet);
        // At 15000 the deposit goes to a different gateway path than the 500 deposit in the
        // add-fund test.
        assertTrue(backend.requests.contains("gateway/rupeetechnew"));
        shadowOf(wallet).receiveResult(upi.intent, Activity.RESULT_OK, new Intent().putExtra("Status", "SUBMITTED"));
        // SUBMITTED is not final, so the screen keeps polling; three or more status requests show
        // it did not stop after one.
        waitRunning(() -> backend.requests.stream().filter("api/ziropg/payin/status"::equals).count() >= 3);
        assertEquals(100, user.wallet, 0);

        // Settling as unpaid makes the next poll report failure; the wallet is never touched.
        Funds.settle(backend, Uri.parse(upi.intent.getDataString()).getQueryParameter("tr"), false);
        waitRunning(() -> "Payment failed or was declined. Please try again.".equals(toast()));
        assertEquals(100, user.wallet, 0);
    }

    @Test
    public void walletQuickWithdrawHoldsTheAmount() {
        signIn(1000);
        Funds.addBank(backend, user, "Ravi Kumar", "123456789012", "SBIN0001234");
        WalletActivity wallet = launch(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        // 50 is below this dialog's ₹100 minimum and is refused; 600 goes through.
        String[][] steps = {{"50", "Minimum withdrawal amount is ₹100"}, {"600", "Withdraw request submitted successfully"}};
        for (String[] step : steps) {
            click(wallet.findViewById(id.buttonWithdraw));
            androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) dialog();
            // The withdraw dialog's input is the first child of the AlertDialog's custom view
            // container.
            EditText input = (EditText) ((android.view.ViewGroup) ask.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
            input.setText(step[0]);
            click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
            waitUntil(() -> step[1].equals(toast()));
        }
        // 1000 - 600 = 400: the requested amount is held from the wallet as soon as the request is
        // made.
        assertEquals(400, user.wallet, 0);
        // Only the 600 request reached the server; the 50 was stopped on the screen.
        assertEquals(1, backend.requests.stream().filter("api/withdraw"::equals).count());
    }

    @Test
    public void withdrawalShowsRulesConfirmsTheBankAndListsTheRequest() {
        signIn(1500);
        Funds.addBank(backend, user, "Ravi Kumar", "123456789012", "SBIN0001234");
        WithdrawalActivity withdraw = open(hub("1500"), id.ll_withdraw_fund, WithdrawalActivity.class);
        // The rules dialog opens with the screen and fills its text from the server later.
        Dialog rules = dialog();
        waitUntil(() -> text(rules, id.tv_rules_content).startsWith("Withdrawals are paid"));
        assertEquals("10:00 AM to 11:00 PM", text(rules, id.tv_withdraw_timing));
        click(rules.findViewById(id.btn_understand));
        // Submit's bank check reads this saved flag, so the test waits until the screen has stored
        // it as true.
        waitUntil(() -> withdraw.sharedPreferences.getBoolean("withdraw_bank_available", false));

        type(withdraw, id.tv_amount_display, "100");
        click(withdraw.findViewById(id.buttonSubmit));
        // This screen's minimum is ₹500, higher than the wallet dialog's ₹100.
        assertEquals("MINIMUM WITHDRAWAL AMOUNT IS ₹500", text(dialog(), id.tv_validation_message));
        type(withdraw, id.tv_amount_display, "600");
        click(withdraw.findViewById(id.buttonSubmit));
        assertEquals("Ravi Kumar", text(dialog(), id.tv_bank_holder_name));
        click(dialog().findViewById(id.btn_bank_yes));
        waitUntil(() -> dialog().findViewById(id.btn_withdraw_success_done) != null);
        click(dialog().findViewById(id.btn_withdraw_success_done));
        // 1500 - 600 = 900, held once the bank is confirmed.
        assertEquals(900, user.wallet, 0);

        // The success dialog's done button leads to the history, where the new request is listed
        // as pending.
        WithdrawalHistoryActivity history = follow(withdraw, WithdrawalHistoryActivity.class);
        waitUntil(() -> rows(history, id.rv_withdraw_history) == 1);
        assertEquals("₹600", ((TextView) row(history, id.rv_withdraw_history, 0, id.tv_amount)).getText().toString());
        assertEquals("PENDING", ((TextView) row(history, id.rv_withdraw_history, 0, id.tv_status)).getText().toString());
    }

    @Test
    public void withdrawalChecksServerLimitsBalanceAndBank() {
        signIn(1500);
        WithdrawalActivity withdraw = open(hub("1500"), id.ll_withdraw_fund, WithdrawalActivity.class);
        click(dialog().findViewById(id.btn_understand));
        type(withdraw, id.tv_amount_display, "30000");
        // The maximum is the server's setting, once the screen has read it.
        waitUntil(() -> {
            click(withdraw.findViewById(id.buttonSubmit));
            return "MAXIMUM WITHDRAWAL AMOUNT IS ₹25000".equals(text(dialog(), id.tv_validation_message));
        });
        type(withdraw, id.tv_amount_display, "2000");
        click(withdraw.findViewById(id.buttonSubmit));
        // 2000 exceeds the 1500 balance, checked before the bank.
        assertEquals("INSUFFICIENT BALANCE. YOUR CURRENT BALANCE IS ₹1500", text(dialog(), id.tv_validation_message));
        // With no bank on the server the flag is saved as false, which the next submit turns into
        // the add-bank prompt.
        waitUntil(() -> withdraw.sharedPreferences.contains("withdraw_bank_available"));
        type(withdraw, id.tv_amount_display, "600");
        click(withdraw.findViewById(id.buttonSubmit));
        assertEquals("PLEASE ADD YOUR BANK ACCOUNT DETAILS", text(dialog(), id.tv_validation_message));
        click(dialog().findViewById(id.btn_validation_ok));
        follow(withdraw, BankDetailsActivity.class);
        // Every rejection happened on the screen, so no withdrawal request was ever sent.
        assertFalse(backend.requests.contains("api/withdraw"));
    }

    @Test
    public void bankAccountsListTheDefaultAndStopAtFive() {
        signIn(100);
        // Account numbers end in 0 to 4, keeping the five accounts distinct.
        for (int i = 0; i < 5; i++) Funds.addBank(backend, user, "Ravi Kumar", "12345678901" + i, "SBIN0001234");
        // 80 is the starting 100 less ₹5 for each account after the first, the charge the
        // add-account dialog announces: 100 - 4 × 5 = 80.
        BankDetailsActivity banks = open(hub("80"), id.ll_bank_details, BankDetailsActivity.class);
        waitUntil(() -> rows(banks, id.rv_bank_accounts) == 5);
        TextView add = banks.findViewById(id.btn_add_new_bank);
        // At five accounts the add button is relabelled and disabled.
        assertEquals("MAXIMUM ACCOUNTS REACHED", add.getText().toString());
        assertFalse(add.isEnabled());

        click(row(banks, id.rv_bank_accounts, 3, id.btn_active_now));
        waitUntil(() -> "Account set as default".equals(toast()));
        // bankIds marks the default with an asterisk, so row 3 (id 4) is now the only default.
        assertEquals(List.of("1", "2", "3", "4*", "5"), Funds.bankIds(backend, user));
    }

    @Test
    public void deleteBankAccountAfterConfirming() {
        signIn(100);
        Funds.addBank(backend, user, "Ravi Kumar", "123456789012", "SBIN0001234");
        Funds.addBank(backend, user, "Ravi Kumar", "987654321098", "HDFC0000123");
        BankDetailsActivity banks = open(hub("95"), id.ll_bank_details, BankDetailsActivity.class);
        waitUntil(() -> rows(banks, id.rv_bank_accounts) == 2);
        click(row(banks, id.rv_bank_accounts, 1, id.btn_delete));
        // The negative button cancels, so both accounts must remain.
        click(((androidx.appcompat.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2, Funds.bankIds(backend, user).size());

        click(row(banks, id.rv_bank_accounts, 1, id.btn_delete));
        click(((androidx.appcompat.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "Bank account deleted successfully".equals(toast()));
        // Deleting the second account leaves the first, which is the default.
        assertEquals(List.of("1*"), Funds.bankIds(backend, user));
        waitUntil(() -> rows(banks, id.rv_bank_accounts) == 1);
    }

    @Test
    public void addSecondBankAccountAfterTheChargeDialogAndIfscLookup() {
        signIn(100);
        Funds.addBank(backend, user, "Ravi Kumar", "123456789012", "SBIN0001234");
        BankDetailsActivity banks = open(hub("100"), id.ll_bank_details, BankDetailsActivity.class);
        waitUntil(() -> rows(banks, id.rv_bank_accounts) == 1);
        click(banks.findViewById(id.btn_add_new_bank));
        // Adding a second account shows the ₹5 charge before the form opens.
        assertEquals("New account charges ₹5.", text(dialog(), id.tv_dialog_title));
        click(dialog().findViewById(id.btn_yes));
        AddBankAccountActivity add = follow(banks, AddBankAccountActivity.class);
        type(add, id.et_account_holder_name, "Ravi Kumar");
        type(add, id.et_account_number, "987654321098");
        TextView status = add.findViewById(id.tv_ifsc_status);
        // A malformed code is rejected at once by its format, with no lookup, so no wait is
        // needed.
        type(add, id.et_ifsc_code, "ABCD1234567");
        assertEquals("✗ Invalid IFSC format", status.getText().toString());
        assertFalse(add.findViewById(id.btn_add_account).isEnabled());

        type(add, id.et_ifsc_code, "HDFC0000123");
        // A well-formed code is looked up, and the bank name found fills its field.
        waitUntil(() -> "✓ Valid IFSC — HDFC Bank".contentEquals(status.getText()));
        assertEquals("HDFC Bank", ((TextView) add.findViewById(id.et_bank_name)).getText().toString());
        click(add.findViewById(id.btn_add_account));
        waitUntil(add::isFinishing);
        // The finished form's result is handed back by hand, since the shadow does not return it
        // to the list screen; receiving it makes the list reload.
        shadowOf(banks).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        waitUntil(() -> rows(banks, id.rv_bank_accounts) == 2);
        // 100 - 5 = 95 once the second account is added.
        assertEquals(95, user.wallet, 0);
    }

    @Test
    public void addBankAccountRejectsUnknownIfscAndShortAccountNumber() {
        signIn(0);
        // Opened directly as the first account, so no charge dialog comes before it.
        AddBankAccountActivity add = launch(AddBankAccountActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddBankAccountActivity.class).putExtra("account_count", 0).putExtra("is_first_account", true));
        type(add, id.et_account_holder_name, "Ravi Kumar");
        type(add, id.et_account_number, "12345678");
        TextView status = add.findViewById(id.tv_ifsc_status);
        // The format is valid, but the lookup finds no bank, so the button stays disabled.
        type(add, id.et_ifsc_code, "SBIN0009999");
        waitUntil(() -> "✗ Invalid IFSC code".contentEquals(status.getText()));
        assertFalse(add.findViewById(id.btn_add_account).isEnabled());

        type(add, id.et_ifsc_code, "SBIN0001234");
        waitUntil(() -> add.findViewById(id.btn_add_account).isEnabled());
        click(add.findViewById(id.btn_add_account));
        // Eight digits fail the 9 to 18 digit rule only on submit, once the IFSC lets the button
        // enable.
        assertEquals("Account number should be 9-18 digits", ((EditText) add.findViewById(id.et_account_number)).getError());
        assertFalse(backend.requests.contains("api/withdraw-details-update"));
    }

    @Test
    public void depositHistoryPagesThroughTheUsersDeposits() {
        signIn(0);
        // The first deposit, of 100, is the only one settled; the other eleven, 101 to 111, stay
        // pending.
        String first = Funds.deposit(backend, user, "oneppe", 100);
        for (int i = 1; i < 12; i++) Funds.deposit(backend, user, "oneppe", 100 + i);
        Funds.settle(backend, first, true);
        // 0 + the settled 100 = 100; pending deposits add nothing to the wallet.
        DepositHistoryActivity history = open(hub("100"), id.ll_deposit_history, DepositHistoryActivity.class);
        waitUntil(() -> rows(history, id.rv_deposit_history) == 10);
        // Pages hold ten deposits, newest first, so the first page starts at ₹111.
        assertEquals("₹111", ((TextView) row(history, id.rv_deposit_history, 0, id.tv_amount)).getText().toString());
        click(history.findViewById(id.btn_prev));
        // Prev on the first page must stay there rather than go past the start.
        assertEquals("₹111", ((TextView) row(history, id.rv_deposit_history, 0, id.tv_amount)).getText().toString());

        click(history.findViewById(id.btn_next));
        // The second page holds the remaining two, 101 and then 100, so row 1 is the settled first
        // deposit with its mode in capitals.
        assertEquals(2, rows(history, id.rv_deposit_history));
        assertEquals("₹100", ((TextView) row(history, id.rv_deposit_history, 1, id.tv_amount)).getText().toString());
        assertEquals("SUCCESS", ((TextView) row(history, id.rv_deposit_history, 1, id.tv_status)).getText().toString());
        assertEquals("ONEPPE", ((TextView) row(history, id.rv_deposit_history, 1, id.tv_deposit_mode)).getText().toString());
    }

    @Test
    public void withdrawalHistoryPagesByPageNumber() {
        signIn(20000);
        Funds.addBank(backend, user, "Ravi Kumar", "123456789012", "SBIN0001234");
        // Eleven requests of 500 to 510 total 5555, all held from the wallet.
        for (int i = 0; i < 11; i++) Funds.withdraw(backend, user, 500 + i);
        // 20000 - 5555 = 14445 shown on the hub.
        WithdrawalHistoryActivity history = open(hub("14445"), id.ll_withdraw_history, WithdrawalHistoryActivity.class);
        waitUntil(() -> rows(history, id.rv_withdraw_history) == 10);
        TextView pageTwo = history.findViewById(id.t_digit);
        // The page-number view for page two is present because the eleven requests take more than
        // one page of ten.
        assertEquals("2", pageTwo.getText().toString());
        click(pageTwo);
        assertEquals(1, rows(history, id.rv_withdraw_history));
        // Page two holds only the oldest request, the ₹500 one.
        assertEquals("₹500", ((TextView) row(history, id.rv_withdraw_history, 0, id.tv_amount)).getText().toString());
    }
}
