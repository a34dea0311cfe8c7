/*
 * An ImageView whose drawing catches any exception thrown by the base drawing code and logs a
 * debug message instead, so a bad bitmap does not crash the draw pass.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mimeno.app.market.util.DyLog;

public class RecycleImageView extends ImageView {

	public  RecycleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			DyLog.logDebug("magic", "onDraw() Canvas: trying to use a recycled bitmap");
		}
	}
}
