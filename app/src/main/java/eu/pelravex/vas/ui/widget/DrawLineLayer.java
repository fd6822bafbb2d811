/*
 * Draws a polyline from a flat coordinate array as a glowing stroke: each segment gets a blurred
 * white line under a translucent green or red one. draw calls invalidate at its end, which
 * requests another draw straight away, so the view redraws continuously.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class DrawLineLayer extends View 
{
	private float[] points;
	private boolean green = true;
	
	public DrawLineLayer(Context context)
	{
		super(context);
	}
	
	@Override
	public void draw(Canvas canvas)
	{
		if(points != null)
		{
			Paint paint = new Paint();
			Paint paint2 = new Paint();
			if(green)
				paint.setColor(Color.GREEN);
			else
				paint.setColor(Color.RED);
			paint.setAlpha(100);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(18);
			// Copies the anti-aliasing and other settings from paint. setColor with WHITE then
			// replaces the copied alpha of 100 with full opacity.
			paint2.set(paint);
			paint2.setColor(Color.WHITE);
			paint2.setStrokeWidth(12);
			paint2.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
			// Points are x,y pairs, and each step joins one pair to the next. For 6 values the
			// loop runs for c=0 and c=2 and draws two segments; an array shorter than 4 draws
			// none.
			for(int c=0;c<points.length-3;c+=2)
			{
				canvas.drawLine(points[c], points[c+1], points[c+2], points[c+3], paint2);
				canvas.drawLine(points[c], points[c+1], points[c+2], points[c+3], paint);
			}
		}
		else
		canvas.drawColor(Color.TRANSPARENT);
		canvas.save();
		invalidate();
	}
	
	public void setGreen()
	{
		green = true;
	}
}
