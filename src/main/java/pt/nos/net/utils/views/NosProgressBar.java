/*
 * Draws a horizontal bar with a rectangular border and a thick line whose length follows a
 * progress value from 0 to 100. setProgress either stores the value and requests a redraw, or runs
 * a ValueAnimator that steps the stored value up from zero through that same non-animated path.
 * onDraw reads the current progress, border settings and mode on each redraw. In TRICOLOR mode the
 * bar color depends on the progress range; in SOLID mode it is always the first color.
 */
package pt.nos.net.utils.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import pt.nos.net.R;

public class NosProgressBar extends View {
	public static enum NosProgressBarMode {
		SOLID(0),
		TRICOLOR(1);

		private int code;

		/**
		 * Built in the static block from each constant's code, so get turns the mode attribute
		 * integer into a constant, or null for an unknown code.
		 */
		private static final Map<Integer, NosProgressBarMode> lookup = new HashMap<>();

		static {
			EnumSet <NosProgressBarMode> set = EnumSet.allOf(NosProgressBarMode.class);
			for (NosProgressBarMode value: set) {
				lookup.put(value.getCode(), value);
			}
		}

		/**
		 * Class Constructor
		 *
		 * @param code int
		 */
		private NosProgressBarMode(int code) {
			this.code = code;
		}

		/**
		 * get
		 *
		 * @param code int
		 * @return NosProgressBarMode
		 */
		public static NosProgressBarMode get(int code) {
			return lookup.get(code);
		}

		/**
		 * Get Code
		 *
		 * @return int
		 */
		public int getCode() {
			return this.code;
		}
	}

	private int firstColor;
	private int secondColor;
	private int thirdColor;

	private int borderColor;
	private int borderSize;
	private int filledColor;
	private int unfilledColor;

	private int progress = 0;

	private ValueAnimator barAnimator;
	private Paint progressPaint;

	private NosProgressBarMode mode;

	public NosProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	/**
	 * init(null) sets SOLID mode and the default border and first color before the two given
	 * colors are stored.
	 */
	public NosProgressBar(Context context, int barColor, int unfilledColor) {
		super(context);
		init(null);
		setFilledColor(barColor);
		setUnfilledColor(unfilledColor);
	}

	/**
	 * In TRICOLOR mode, progress up to 40 uses the first color, 41 to 60 the second and above 60
	 * the third; for example, 55 gives secondColor. SOLID ignores progress.
	 */
	private int getBarColor(int progress) {
		int color = firstColor;
		if(!mode.equals(NosProgressBarMode.SOLID)){
			if(progress > 40 && progress <= 60){
				color = secondColor;
			} else if(progress > 60){
				color = thirdColor;
			}
		}

		return color;
	}

	@SuppressWarnings("deprecation")
	private static final int getColor(Context context, int id) {
		final int version = Build.VERSION.SDK_INT;
		// From API 23 the compat helper is used; older releases fall back to the deprecated
		// Resources call.
		if (version >= Build.VERSION_CODES.M) {
			return ContextCompat.getColor(context, id);
		} else {
			return context.getResources().getColor(id);
		}
	}

	private void init(AttributeSet attrs) {
		progressPaint = new Paint();
		progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		if (attrs != null) {
			final TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.NosProgressBar, 0, 0);
			try {
				borderSize = (int) attributes.getDimension(1, 1);
				// Mode is read before the colors because secondColor and thirdColor are only
				// loaded for TRICOLOR; in SOLID mode they stay 0.
				mode = NosProgressBarMode.get(attributes.getInt(3, 0));
				borderColor = attributes.getColor(0, Color.parseColor("#f1f1f1"));
				firstColor = attributes.getColor(2, Color.parseColor("#D60000"));
				if (mode.equals(NosProgressBarMode.TRICOLOR)) {
					secondColor = attributes.getColor(4, Color.parseColor("#FFD800"));
					thirdColor = attributes.getColor(5, Color.parseColor("#6EA514"));
				}

			} finally {
				attributes.recycle();
			}
		} else {
			mode = NosProgressBarMode.SOLID;
			borderSize = 1;
			borderColor = Color.parseColor("#f1f1f1");
			firstColor = Color.parseColor("#D60000");
		}
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		final float backgroundHeight = getHeight() * 0.60F;
		final float innerPadding = (getHeight() - backgroundHeight) / 2F;
		final float innerWidth = getWidth() - 2 * innerPadding;

		// With height 100 and width 300, backgroundHeight is 60, innerPadding 20 and innerWidth
		// 260, so progress 50 ends the line at x 150.
		final int progressEnd = (int) ((innerWidth * progress) / 100 + innerPadding);

		// Border
		progressPaint.setColor(borderColor);
		progressPaint.setStrokeWidth(borderSize);
		progressPaint.setStyle(Paint.Style.STROKE);
		// borderSize/2 is integer division, so a border of 1 pixel gives an inset of 0.
		canvas.drawRect((borderSize/2), (borderSize/2), (getWidth() - borderSize/2), (getHeight() - borderSize/2), progressPaint);

		progressPaint.setColor(getBarColor(progress));
		// The line stroke is as thick as backgroundHeight, so the drawn line forms a bar centered
		// on the view's vertical middle.
		progressPaint.setStrokeWidth(backgroundHeight);
		canvas.drawLine(innerPadding, getHeight()/2, progressEnd, getHeight()/2, progressPaint);
	}

	public boolean progressFinished() {
		// True when progress is zero or below.
		return progress <= 0;
	}

	public void setFilledColor(int color) {
		filledColor = color;
	}

	/**
	 * Sets the color of the filled bar from a color resource id.
	 */
	public void setFilledColorByResource(int colorId) {
		setFilledColor(getColor(getContext(), colorId));
	}

	/**
	 * Sets the progress of the bar from 0 -> 100
	 * The progress will be animated by default if you want to manually move the progressbar, use <code>setProgress(int, false)</code>
	 */
	public void setProgress(int percent) {
		setProgress(percent, true);
	}

	/**
	 * Sets the progress of the bar from 0 -> 100
	 */
	public void setProgress(final int progress, final boolean animate) {
		if (animate) {
			if (barAnimator != null) {
				barAnimator.cancel();
			}
			barAnimator = ValueAnimator.ofFloat(0F, 1F);
			barAnimator.setDuration(700);
			// Resets the stored progress to 0 so each animated call restarts from an empty bar.
			setProgress(0, false);

			// Decelerating interpolation from 0 to the target progress
			barAnimator.setInterpolator(new DecelerateInterpolator());
			barAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					float value = (float) (valueAnimator.getAnimatedValue());
					// Each frame scales the target by the animated fraction; at 0.5 with a target
					// of 80 the bar shows 40.
					setProgress((int) (value * progress), false);
				}
			});

			if (!barAnimator.isStarted()) {
				barAnimator.start();
			}
		} else {
			this.progress = progress;
			// postInvalidate schedules onDraw and may be called off the UI thread.
			postInvalidate();
		}
	}

	public void setProgressBarMode(NosProgressBarMode mode){
		this.mode = mode;
	}

	public void setUnfilledColor(int color) {
		unfilledColor = color;
	}
}
