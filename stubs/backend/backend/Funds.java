// Part of the backend replacement (see Backend): wallet, deposits, withdrawals, bank accounts.
package backend;

final class Funds {
    private Funds() {}

    static void register(Backend b) {
    }
}
