// Part of the backend replacement (see Backend): home screen, markets, notifications, profile.
package backend;

final class Home {
    private Home() {}

    static void register(Backend b) {
    }
}
