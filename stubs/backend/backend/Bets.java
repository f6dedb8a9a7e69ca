// Part of the backend replacement (see Backend): bets on the markets' games.
package backend;

final class Bets {
    private Bets() {}

    static void register(Backend b) {
    }
}
