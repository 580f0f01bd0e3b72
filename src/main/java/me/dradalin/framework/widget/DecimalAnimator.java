/*
 * A one-second linear ValueAnimator that writes its animated number into a TextView through a
 * DecimalFormat. bindTextView installs an update listener that formats each frame, and
 * setUpdateListener keeps only the newest such listener attached. The format can be swapped
 * mid-animation because the listener reads the field on every frame.
 */
package me.dradalin.framework.widget;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.text.DecimalFormat;

public class DecimalAnimator extends ValueAnimator {
	/**
	 * Blends start and end linearly; fraction 0.25 from 10.0 to 20.0 gives 12.5.
	 */
	static TypeEvaluator<Double> DOUBLE_EVALUATOR = new TypeEvaluator() {
		@Override
		public Object evaluate(float fraction, Object startValue, Object endValue) {
			return interpolate(fraction, (Double) startValue, (Double) endValue);
		}

		public Double interpolate(float fraction, Double startValue, Double endValue) {
			return startValue + (endValue - startValue) * fraction;
		}
	};

	private double value = 0;
	private DecimalFormat format;

	public DecimalAnimator() {
		setInterpolator(new LinearInterpolator());
		setDuration(1000);
		format = new DecimalFormat();
	}

	public DecimalAnimator(String pattern) {
		setInterpolator(new LinearInterpolator());
		setDuration(1000);
		format = new DecimalFormat(pattern);
	}

	private AnimatorUpdateListener updateListener;

	public DecimalAnimator bindTextView(final TextView textView, String value) {
		textView.setText(value);
		return setUpdateListener(new AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Casts the animated value to Double, so the animator must be fed Double values or
				// this throws ClassCastException.
				textView.setText(format.format(((Double) animation.getAnimatedValue()).doubleValue()));
			}
		});
	}

	/**
	 * Removes the listener set by the previous call before adding the new one, so repeated binds
	 * never stack. Listeners added directly with addUpdateListener are left alone.
	 */
	public DecimalAnimator setUpdateListener(AnimatorUpdateListener updateListener) {
		if (this.updateListener != null) {
			this.removeUpdateListener(this.updateListener);
		}
		this.updateListener = updateListener;
		this.addUpdateListener(updateListener);
		return this;
	}

	public void setValue(double newValue) {
		this.value = newValue;
	}

	public DecimalFormat getFormat() {
		return format;
	}

	public void setFormatPattern(String format) {
		this.format = new DecimalFormat(format);
	}
}
