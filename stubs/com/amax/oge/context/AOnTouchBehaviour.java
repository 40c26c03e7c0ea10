// Stand-in for the maker's engine.
package com.amax.oge.context;

import android.view.MotionEvent;

import com.amax.oge.OGEContext;
import com.amax.oge.utils.Parameters;

public abstract class AOnTouchBehaviour {
    public AOnTouchBehaviour(Parameters parameters) {
    }

    public abstract void onTouch(MotionEvent e, OGEContext oge, float[] eyePosition, float[] touchDirection);
}
