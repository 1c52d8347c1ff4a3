package app.dashboard.callbacks;

import m.a.a.a.p_2;
import m.a.a.a.q_2;

/**
 * When this tooltip closes, the tutorial moves on to the workout tooltip.
 */
public class TutorialFinishListener implements q_2 {
    public final HomeFragment2 fragment;

    public TutorialFinishListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // m.a.a.a.q_2
    public void a(p_2 p_2) {
        this.fragment.showWorkoutTooltip();
    }
}
