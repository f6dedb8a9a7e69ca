// Part of the backend replacement (see Backend): support chat.
package backend;

final class Chat {
    private Chat() {}

    static void register(Backend b) {
    }
}
