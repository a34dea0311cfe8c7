/*
 * Abstract LinearLayout base for the navigation bars. Each subclass inflates its own layout into
 * itself and exposes its title, back, right and bottom views through the getters. Subclasses
 * report taps to the NavBarListener stored by setINavBar, and return null for any view their
 * layout lacks.
 */
package com.mimeno.app.redenvelope.widget.navbar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseNavBar extends LinearLayout {

    /**
     * Null until setINavBar is called, so subclasses null-check it before firing any callback.
     */
    protected NavBarListener listener;

    public BaseNavBar(Context context) {
        super(context);
    }

    public BaseNavBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setINavBar(NavBarListener listener){
        this.listener=listener;
    }

    public abstract TextView getTitleView();


    public abstract View getBackView();

    public abstract View getRightView();

    public abstract TextView getBottomView();
}
