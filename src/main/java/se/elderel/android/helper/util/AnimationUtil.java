/*
 * Static helpers that animate views: fading in, sliding along the Y axis, scaling by five percent,
 * and expanding or collapsing a header section. expandFilterHeader calls animateHeader to grow or
 * shrink the section's height, then swaps the title and rotates the arrow over the same duration.
 * Visibility changes are tied to the start or end of an animation.
 */
package se.elderel.android.helper.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class AnimationUtil {

  public static final int DURATION_DEFAULT = 300;

  public static void fadeIn(View view, int duration) {
    // Alpha is set to zero before the view is made visible, so the view does not flash at full
    // opacity before it fades in.
    view.setAlpha(0f);
    view.setVisibility(View.VISIBLE);
    view.animate().alpha(1f).setDuration(duration).start();
  }

  public static void expandFilterHeader(
      boolean isExpanded,
      boolean isFastAnimation,
      ViewGroup toAnimate,
      View parent,
      int height,
      TextView titleView,
      ImageView arrow,
      String collapsedTitle,
      String expandedTitle) {
    // Fast mode uses 150 ms, half of the 300 ms default.
    int animationDuration = isFastAnimation ? 150 : DURATION_DEFAULT;
    if (isExpanded) {
      animateHeader(toAnimate, parent, 0, height, animationDuration, View.VISIBLE);
      titleView.setText(expandedTitle);
      arrow
          .animate()
          .rotation(0.0f)
          .setDuration(animationDuration)
          .setInterpolator(new AccelerateDecelerateInterpolator())
          .start();
    } else {
      // Collapsing shrinks the height from the given value to 0 and turns the arrow to 180
      // degrees; expanding turns it back to 0.
      animateHeader(toAnimate, parent, height, 0, animationDuration, View.INVISIBLE);
      titleView.setText(collapsedTitle);
      arrow
          .animate()
          .rotation(180.0f)
          .setDuration(animationDuration)
          .setInterpolator(new AccelerateDecelerateInterpolator())
          .start();
    }
  }

  private static void animateHeader(
      final ViewGroup viewGroup,
      final View parent,
      int from,
      int to,
      int duration,
      final int visibility) {
    ValueAnimator slideAnimator = ValueAnimator.ofInt(from, to);
    slideAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Visibility is applied only after the height change finishes; alpha then fades to 1
            // or to 0 over a further 200 ms.
            animation.removeAllListeners();
            viewGroup.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
              viewGroup.animate().setDuration(200).alpha(1.0f).start();
            } else {
              viewGroup.animate().setDuration(200).alpha(0f).start();
            }
          }
        });
    slideAnimator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            // Each frame writes the interpolated height into the layout params and asks the parent
            // to lay out again, so the surrounding views follow. The section must already have
            // layout params.
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            layoutParams.height = value;
            viewGroup.setLayoutParams(layoutParams);
            parent.requestLayout();
          }
        });

    slideAnimator.setDuration(duration);
    slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    slideAnimator.start();
  }

  public static void slideUp(View view, int offset) {
    slideUp(view, offset, DURATION_DEFAULT);
  }

  public static void slideUp(final View view, int offset, int duration) {
    // Starts offset pixels from the resting place and ends at translation 0; the view becomes
    // visible as soon as the animation starts.
    ObjectAnimator animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[] {offset, 0.0F});
    animator.setDuration(duration);
    animator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            view.setVisibility(View.VISIBLE);
          }
        });
    animator.start();
  }

  public static void slideDown(View view, int offset) {
    slideDown(view, offset, DURATION_DEFAULT);
  }

  public static void slideDown(final View view, int offset, int duration) {
    // Ends at translation offset and then hides the view, so a later slideUp with the same offset
    // moves the view back from that position.
    ObjectAnimator animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[] {0.0F, offset});
    animator.setDuration(duration);
    animator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            view.setVisibility(View.INVISIBLE);
          }
        });
    animator.start();
  }

  public static void scaleUp(View view, int duration, boolean fillAfter) {
    // Grows from full size to 105 percent around the view's centre, so a 200 px wide view ends 210
    // px wide. With fillAfter false, the view snaps back when the animation is done.
    ScaleAnimation anim =
        new ScaleAnimation(
            1f,
            1.05f,
            1f,
            1.05f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f);
    anim.setDuration(duration);
    anim.setFillAfter(fillAfter);
    view.startAnimation(anim);
  }

  public static void scaleDown(View view, int duration, boolean fillAfter) {
    // Reverses scaleUp, shrinking from 105 percent back to full size around the centre.
    ScaleAnimation anim =
        new ScaleAnimation(
            1.05f,
            1f,
            1.05f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f);
    anim.setDuration(duration);
    anim.setFillAfter(fillAfter);
    view.startAnimation(anim);
  }
}
