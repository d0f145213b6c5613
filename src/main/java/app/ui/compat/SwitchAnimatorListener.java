package app.ui.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import anim.AnimationOwner;
import widget.LoadingLayout;

/**
 * The results value selects the target type. 0 is ActionBarOverlayLayout, 1 is LoadingLayout, 2 is
 * HideBottomViewOnScrollBehavior, and any other value is AnimationOwner.
 */
public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int results;

    public SwitchAnimatorListener(Object object, int i) {
        this.results = i;
        this.target = object;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancelled Animator still calls onAnimationEnd afterwards. Mode 1 resets the same state
        // in both callbacks.
        switch (results) {
            case 0:
                // The layout keeps its animator and fling flag private; it resets them itself.
                break;
            case 1:
                LoadingLayout loadinglayout = (LoadingLayout)this.target;
                loadinglayout.setEnabled(true);
                loadinglayout.content.setEnabled(true);
                break;
            default:
                super.onAnimationCancel(animator);
        }

    }
    @Override
    public void onAnimationStart(Animator animation) {
        // The layout and its content stay disabled while the animation runs. Cancel and end
        // re-enable them.
        switch(results) {
            case 1:
                LoadingLayout loadinglayout = (LoadingLayout)this.target;
                loadinglayout.setEnabled(false);
                loadinglayout.content.setEnabled(false);
                break;
            default:
                super.onAnimationStart(animation);
        }

    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch(results) {
            case 0:
                // The layout keeps its animator and fling flag private; it resets them itself.
                break;
            case 1:
                LoadingLayout loadinglayout = (LoadingLayout)this.target;
                loadinglayout.setEnabled(true);
                loadinglayout.content.setEnabled(true);
                break;
            case 2:
                // The behavior clears its private currentAnimator through its own listener.
                break;
            default:
                ((AnimationOwner)this.target).onAnimationFinished();
                // The listener removes itself so that a reused animator won't call
                // onAnimationFinished again.
                animator.removeListener(this);
        }

    }
}
