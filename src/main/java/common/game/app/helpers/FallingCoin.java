package common.game.app.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * A coin of the coin game. It falls from the top of the game area; a tap pops it, and a coin that
 * reaches the bottom unpopped is missed. Either way the listener (the context) is told once.
 */
public class FallingCoin extends ImageView {

    public interface FallingCoinListener {
        void onCoinDone(FallingCoin coin, boolean popped);
    }

    private final FallingCoinListener listener;
    private ObjectAnimator animator;
    private boolean popped;

    public FallingCoin(int drawableId, Context context, int size) {
        super(context);
        listener = (FallingCoinListener) context;
        setImageResource(drawableId);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(true);
            }
        });
    }

    public void setPopped(boolean popped) {
        this.popped = popped;
    }

    public void startFalling(int height, int duration) {
        animator = ObjectAnimator.ofFloat(this, "y", 0, height);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish(false);
            }
        });
        animator.start();
    }

    private void finish(boolean tapped) {
        if (popped) {
            return;
        }
        popped = true;
        if (animator != null) {
            animator.cancel();
        }
        listener.onCoinDone(this, tapped);
    }
}
