/*
 * Clips the image's drawing to a rounded rectangle sized from radii given in dp.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image with rounded corners. */
public class CircleImageView extends ImageView {
	private final Path clip = new Path();
	private float radiusX;
	private float radiusY;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Corner radii in dp. */
	public void setRadius(int radiusX, int radiusY) {
		float density = getResources().getDisplayMetrics().density;
		// Stored in pixels: 8 dp at density 2 becomes 16. Radii stay 0, giving square corners,
		// until set.
		this.radiusX = radiusX * density;
		this.radiusY = radiusY * density;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		clip.reset();
		clip.addRoundRect(0, 0, getWidth(), getHeight(), radiusX, radiusY, Path.Direction.CW);
		// The clip is applied before super.onDraw so the image paints inside it, and it is rebuilt
		// on each draw for the current size.
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
