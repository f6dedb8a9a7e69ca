package com.miratix.mira777;

/**
 * Runnable that passes {@code argument} to a handler of {@code target};
 * {@code kind} selects the target type and helper.
 */
public final class HttpErrorRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * The constructor order is (target, argument, kind), while the fields are declared in a
     * different order.
     */
    public HttpErrorRunnable(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Kind 0 requires a MainActivity target; any other kind casts the target to
        // SplashActivity.
        switch (kind) {
            case 0:
                ((MainActivity) target).updateNotificationBadge(argument);
                return;
            default:
                ((SplashActivity) target).runStep(argument);
                return;
        }
    }
}
