/*
 * Plays XML view animations on demand: each method loads an animation resource, resets it, clears
 * any animation already running on the target view and starts the new one from its beginning.
 */
package com.bridetec.lovemessageforherandhim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

public class Anime {

    public void btnzom(Context c, Button b) {
        Animation animation = AnimationUtils.loadAnimation(c, R.anim.zombtn);
        animation.reset();
        b.clearAnimation();
        b.startAnimation(animation);
    }

    public void entre (Context c, LinearLayout l){
        Animation animation = AnimationUtils.loadAnimation(c, R.anim.entre);
        animation.reset();
        l.clearAnimation();
        l.startAnimation(animation);
    }

}
