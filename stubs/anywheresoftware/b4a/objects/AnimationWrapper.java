/* Replacement for the B4A runtime's AnimationWrapper (not the maker's code): view animations that raise _animationend once. */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
    private Animation animation;
    private BA ba;
    private String eventName;
    private Runnable end;

    private void init(BA ba, String eventName, Animation a) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        animation = a;
    }

    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    public void InitializeAlpha(BA ba, String eventName, float from, float to) {
        init(ba, eventName, new AlphaAnimation(from, to));
    }

    public void setDuration(long duration) {
        animation.setDuration(duration);
    }

    public void Start(View view) {
        finish();
        view.startAnimation(animation);
        end = new Runnable() {
            @Override
            public void run() {
                if (end == this) {
                    end = null;
                    ba.raiseEvent(AnimationWrapper.this, eventName + "_animationend");
                }
            }
        };
        // This stub raises the end event from a handler post timed by the set duration, unlike
        // B4A, where Android's animation listener raises it when the animation ends.
        BA.handler.postDelayed(end, animation.getDuration());
    }

    /** Stops the animation; an animation that had not ended ends now. */
    public void Stop(View view) {
        view.clearAnimation();
        finish();
    }

    private void finish() {
        if (end != null) {
            BA.handler.removeCallbacks(end);
            end.run();
        }
    }
}
