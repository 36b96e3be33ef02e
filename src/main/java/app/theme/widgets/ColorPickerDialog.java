/*
 * Shows a dialog with a color ring and reports the chosen color through a listener. ColorWheelView
 * draws a fixed 320x320 pixel ring from a sweep gradient, with a center disc filled with the
 * current color. Dragging on the ring recolors the disc by interpolating the ring's color table at
 * the touch angle. A press that starts and ends on the disc reports its color. The dialog wraps
 * the caller's listener so a report also dismisses the dialog.
 */
package app.theme.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ColorPickerDialog extends Dialog {

    /**
     * Receives the chosen color as a packed ARGB int.
     */
    public interface OnColorSelectedListener {
        public void onColorSelected(int color);
    }

	public final OnColorSelectedListener listener;
	public final int initialColor;

	public ColorPickerDialog(final Context context, final OnColorSelectedListener listener,
							 final int color)
	{
		super(context);
		this.listener = listener;
		initialColor = color;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Forwards first and then dismisses, so the caller sees the color before the dialog
		// closes.
		final OnColorSelectedListener wrappedListener = new OnColorSelectedListener() {
			@Override
			public void onColorSelected(final int color) {
				listener.onColorSelected(color);
				dismiss();
			}
		};

		LinearLayout linearLayout = new LinearLayout(this.getContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.setPadding(10, 10, 10, 10);

		ColorWheelView widget = new ColorWheelView(this.getContext(), wrappedListener, initialColor);
		LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout.addView(widget, wheelParams);

        setContentView(linearLayout);
        setTitle("Pick a Color");
	}

    /**
     * All geometry is in raw pixels around a center at 160,160: center disc radius 32, ring stroke
     * 100 wide.
     */
    public static class ColorWheelView extends View {
        public final OnColorSelectedListener listener;
        public final int[] colors;
        public final Paint ringPaint;
        public final Paint centerPaint;
        /**
         * True while a press that began on the center disc is still down; it enables the halo
         * drawn in onDraw.
         */
        public boolean touching;
        /**
         * Whether the finger of such a press is currently over the disc; it picks full or half
         * alpha for the halo.
         */
        public boolean highlighted;

        @Override
        public boolean onTouchEvent(final MotionEvent event) {
            final float x = event.getX() - 160;
            final float y = event.getY() - 160;
            // The radius 32 matches the disc drawn in onDraw, so only touches on the visible disc
            // count as center touches.
            final boolean inCenter = Math.sqrt(x * x + y * y) <= 32;
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touching = inCenter;
                    if(touching) {
                        highlighted = true;
                        invalidate();
                        // A DOWN outside the center has no break and falls into MOVE, so the first
                        // touch on the ring already sets the color.
                        break;
                    }
                case MotionEvent.ACTION_MOVE:
                    if(touching) {
                        // During a center press, redraw only when the finger crosses the disc
                        // edge.
                        if(highlighted != inCenter) {
                           highlighted = inCenter;
                        } else {
                            break;
                        }
                    } else {
                        // atan2 gives -pi to pi; dividing by 2*pi gives -0.5 to 0.5, and adding 1
                        // to negatives maps it to 0 up to 1. A touch straight above the center (x
                        // 0, y -100) gives -0.25, which becomes 0.75.
                        float angle = (float)Math.atan2(y, x) / 6.283185f;
                        if (angle < 0) {
                            angle += 1;
                        }
                        centerPaint.setColor(interpolateColor(colors, angle));
                    }
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // A color is reported only when both the press and the release were on the
                    // disc; releases after a ring drag do nothing.
                    if(touching) {
                        if (inCenter) {
                            listener.onColorSelected(centerPaint.getColor());
                        }
                        touching = false;
                        invalidate();
                    }
                    break;
            }
            // Returning true keeps the view receiving the rest of each gesture.
            return true;
        }

        public ColorWheelView(final Context context, final OnColorSelectedListener listener,
                               final int initialColor) {
            super(context);
            this.listener = listener;
            // the last entry is fully transparent white
            this.colors = new int[] {
                Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED,
                Color.BLACK, 0x00FFFFFF};

            // Centered at 0,0 because onDraw translates the canvas to the view center; null
            // positions spread the nine colors evenly.
            final SweepGradient sweepGradient = new SweepGradient(0, 0, colors, null);
            ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ringPaint.setShader(sweepGradient);
            ringPaint.setStyle(Paint.Style.STROKE);
            // With width 100, onDraw's radius is 160 - 50 = 110, so the ring covers radii 60 to
            // 160.
            ringPaint.setStrokeWidth(100);

            centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            centerPaint.setColor(initialColor);
            centerPaint.setStrokeWidth(5);
        }

        /**
         * Linear blend of one channel, rounded: from 0 to 255 at 0.5 gives round(127.5) = 128.
         */
        public final int interpolate(final int color0, final int color1, final float fraction) {
            return Math.round((color1 - color0) * fraction) + color0;
        }

        private int interpolateColor(final int[] colors, final float unit) {
            if (unit <= 0) {
                return colors[0];
            }
            if (unit >= 1) {
                return colors[colors.length - 1];
            }

            // Nine colors give eight segments. Unit 0.3 gives p = 2.4, so i = 2 and fraction 0.4
            // between BLUE and CYAN. Green runs 0 to 255, giving round(102) = 102, which yields
            // 0xFF0066FF. Blending each channel separately keeps one channel from carrying into
            // another.
            float p = unit * (colors.length - 1);
            final int i = (int)p;
            p -= i;

            final int c0 = colors[i];
            final int c1 = colors[i + 1];
            final int a = interpolate(Color.alpha(c0), Color.alpha(c1), p);
            final int r = interpolate(Color.red(c0), Color.red(c1), p);
            final int g = interpolate(Color.green(c0), Color.green(c1), p);
            final int b = interpolate(Color.blue(c0), Color.blue(c1), p);

            return Color.argb(a, r, g, b);
        }

        @Override
        public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
            // Ignores the measure specs; the fixed 320 matches the 160 offsets used in touch and
            // draw.
            setMeasuredDimension(320, 320);
        }

        @Override
        public void onDraw(final Canvas canvas) {
            final float r = 160 - ringPaint.getStrokeWidth() * 0.5f;
            canvas.translate(160, 160);
            canvas.drawOval(new RectF(-r, -r, r, r), ringPaint);
            canvas.drawCircle(0, 0, 32, centerPaint);
            if(touching) {
                final int centerColor = centerPaint.getColor();
                centerPaint.setStyle(Paint.Style.STROKE);
                // setAlpha changes centerPaint's color, which is why the color is saved above and
                // restored afterwards.
                centerPaint.setAlpha(highlighted ? 255 : 128);
                // Halo sits at radius 32 + 5 = 37, just outside the disc.
                canvas.drawCircle(0, 0, 32 + centerPaint.getStrokeWidth(), centerPaint);
                centerPaint.setStyle(Paint.Style.FILL);
                centerPaint.setColor(centerColor);
            }
        }
    }
}
