/*
 * Shows help pages in a ViewFlipper with Previous and Next buttons and a button back to the menu.
 * The slide-in-from-left and slide-out-to-right animations are set once on the flipper, and the
 * listeners only call showNext or showPrevious, so both directions animate the same way.
 */
package com.CyleNia.BaseballBingo;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

public class HelpActivity extends Activity {

    /**
     * Package-visible so the slide listeners can flip pages.
     */
    ViewFlipper flipper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        Button btnMenu = (Button)findViewById(R.id.btnMenu);
        
        btnMenu.setOnClickListener(new HelpMenuListener(this));
        
        Button prev = (Button) findViewById(R.id.prev);
        Button next = (Button) findViewById(R.id.next);
        flipper = (ViewFlipper) findViewById(R.id.viewflipper);
        Animation slide_in_left = AnimationUtils.loadAnimation(this,
                android.R.anim.slide_in_left);
        Animation slide_out_right = AnimationUtils.loadAnimation(this,
                android.R.anim.slide_out_right);
        flipper.setInAnimation(slide_in_left);
        flipper.setOutAnimation(slide_out_right);
        
        prev.setOnClickListener(new PrevSlideListener(this));
        next.setOnClickListener(new NextSlideListener(this));
    }
}
