/*
 * Combines two optional animators into one that starts both together, returning the other
 * unchanged when either is null, and null when both are.
 */
package app.animation.util;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.Nullable;

public class AnimatorUtils {

	@Nullable
	public static Animator mergeAnimators(@Nullable Animator animator1, @Nullable Animator animator2) {
		if (animator1 == null) return animator2;
		if (animator2 == null) return animator1;
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(animator1, animator2);
		return animatorSet;
	}
}
