// Part of the backend replacement (see Backend): starline, jackpot, bid and result history, passbook, charts, rates.
package backend;

final class History {
    private History() {}

    static void register(Backend b) {
    }
}
