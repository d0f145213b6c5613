package app.tunnel;

import android.animation.ValueAnimator;

/** An animator with its state: 1 running, 2 paused, 3 fading out. */
public class AnimatorHolder {
    public int state;
    public ValueAnimator animator;
}
