/*
 * Callback interface notified once an animation has finished.
 */
package anim;

public interface AnimationOwner {
    void onAnimationFinished();
}
