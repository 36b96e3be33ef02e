/*
 * Sweeps a bright band across a text view's text in an endless loop. onSizeChanged builds a
 * gradient drawable the size of the view with SRC_IN blending, so it paints only over pixels the
 * text has already drawn. It also starts an animator that moves the band from past the left edge
 * to past the right edge. onDraw paints that drawable after the text, and attach and detach start
 * and cancel the animator.
 */
package dortadex.designer.calender.theme;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * shineWidth is half the band's width as a fraction of the view width; shinePosition is the band's
 * centre in the same units.
 */
public class ShinnyTextView extends TextView { public float shineWidth = 0.3f;public ValueAnimator shineAnimator;public float shinePosition;public PaintDrawable shineDrawable; 	public ShinnyTextView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
/**
 * Drawing in a software layer makes SRC_IN blend with the text just drawn into this view's own
 * layer.
 */
public ShinnyTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr);setLayerType(LAYER_TYPE_SOFTWARE, null);}
/**
 * Builds grey, white, grey stops at the given fractions across width w, repeating beyond them.
 */
public final Shader createGradient(int w, float... pos) { final int grey = Color.GRAY;final int white = Color.WHITE;
final int[] colors = new int[] { grey, white, grey };return new LinearGradient(0, 0, w, 0, colors, pos, Shader.TileMode.REPEAT);}
@Override public void onDraw(Canvas canvas) { super.onDraw(canvas);if (!isInEditMode()) { if (shineDrawable != null) { shineDrawable.draw(canvas);} } }
/**
 * Any earlier animator is cancelled before a new one replaces it for the new size.
 */
@Override  public void onSizeChanged(final int w, int h, int oldw, int oldh) { super.onSizeChanged(w, h, oldw, oldh);if (!isInEditMode()) { if (shineAnimator != null) { shineAnimator.cancel();}
shineDrawable = new PaintDrawable();shineDrawable.setBounds(0, 0, w, h);
// The first animation update replaces this starting shader, whose three stops all sit at 0.
shineDrawable.getPaint().setShader(createGradient(getWidth(), 0, 0, 0));
shineDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
// The duration is 5 ms per pixel of width, so the sweep speed is the same for any size. The
// fraction 0..1 maps to -shineWidth..1+shineWidth: with 0.3, the centre goes from -0.3, where the
// band ends at 0, to 1.3, where it starts at 1.0. The band therefore enters and leaves fully
// outside the view.
shineAnimator = ValueAnimator.ofFloat(0, 1);shineAnimator.setDuration(5 * w);shineAnimator.setRepeatCount(ValueAnimator.INFINITE);shineAnimator.setRepeatMode(ValueAnimator.RESTART);shineAnimator.setInterpolator(new LinearInterpolator());shineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { @Override public void onAnimationUpdate(ValueAnimator animation) {  float travelled = animation.getAnimatedFraction();shinePosition = travelled * (1 + 2 * shineWidth) - shineWidth;final Shader gradient = createGradient(w, shinePosition - shineWidth,
shinePosition, shinePosition + shineWidth);shineDrawable.getPaint().setShader(gradient);invalidate();} });
shineAnimator.start();} }
/**
 * The endless sweep runs only while the view is in a window: it stops when the view is detached
 * and starts again when it is attached again.
 */
@Override public void onAttachedToWindow() { super.onAttachedToWindow();if (shineAnimator != null) { shineAnimator.start();} }
@Override public void onDetachedFromWindow() { if (shineAnimator != null) { shineAnimator.cancel();} super.onDetachedFromWindow();} }
