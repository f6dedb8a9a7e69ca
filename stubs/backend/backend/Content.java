// Part of the backend replacement (see Backend): content pages, videos, ideas, push token, app checks.
package backend;

final class Content {
    private Content() {}

    static void register(Backend b) {
    }
}
