// Part of the backend replacement (see Backend): sign-in endpoints.
package backend;

final class Auth {
    private Auth() {}

    static void register(Backend b) {
    }
}
