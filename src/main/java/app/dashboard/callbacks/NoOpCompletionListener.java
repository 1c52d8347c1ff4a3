package app.dashboard.callbacks;

/**
 * Completion listener that ignores the task result.
 */
public class NoOpCompletionListener implements k.p.a.c.p.c<Void> {
    public NoOpCompletionListener(HomeFragment2 homeFragment) {
    }

    @Override
    public void a(k.p.a.c.p.h_2<Void> task) {
    }
}
