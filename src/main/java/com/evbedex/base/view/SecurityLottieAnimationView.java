/*
 * Animation view that runs the superclass's composition, start, restart and detach calls inside
 * try/catch, so any Exception they throw is discarded rather than passed to the caller.
 */
package com.evbedex.base.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import common.common.animation.AnimationComposition;
import common.common.animation.BaseAnimationView;

public class SecurityLottieAnimationView extends BaseAnimationView {
    public SecurityLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only on API levels below 26 does detaching also run the guarded detach routine, after
        // the superclass's own detach has finished.
        if (Build.VERSION.SDK_INT < 26) {
            onDetachSafely();
        }
    }

    @Override
    public void setComposition(AnimationComposition composition) {
        try {
            super.setComposition(composition);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public void startAnimationSafely() {
        try {
            super.startAnimationSafely();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onDetachSafely() {
        try {
            super.onDetachSafely();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void restartAnimationSafely() {
        // On API levels below 26 the restart is skipped entirely, so the call does nothing there.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                super.restartAnimationSafely();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
