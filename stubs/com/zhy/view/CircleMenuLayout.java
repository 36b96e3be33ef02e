// Stand-in for the circle menu library view (com.zhy.view.CircleMenuLayout). It lays its menu
// items out on a circle around a centre item.
package com.zhy.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.menu.listener.MenuClickListener;

public class CircleMenuLayout extends ViewGroup {

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);
    }

    /** The menu item click listener; MenuClickListener reads it. */
    public OnMenuItemClickListener onMenuItemClickListener;

    public CircleMenuLayout(Context context) {
        super(context);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    /**
     * Replaces the children: child i (i < texts.length) is item i, an icon above its text; child
     * texts.length is the centre item. Each one's click runs MenuClickListener with its index.
     */
    public void setMenuItemIconsAndTexts(int[] iconIds, String[] texts) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconIds[i]);
            item.addView(icon, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            TextView text = new TextView(getContext());
            text.setText(texts[i]);
            text.setGravity(Gravity.CENTER);
            text.setSingleLine();
            item.addView(text, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addMenuItem(item, i);
        }
        TextView centre = new TextView(getContext());
        centre.setText("Lock");
        centre.setGravity(Gravity.CENTER);
        centre.setTextColor(Color.WHITE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFF3F51B5);
        centre.setBackground(circle);
        addMenuItem(centre, texts.length);
    }

    private void addMenuItem(View item, int index) {
        item.setClickable(true);
        item.setOnClickListener(new MenuClickListener(this, index));
        addView(item);
    }

    /** A square of the smaller side; items a quarter of it, the centre a third. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        setMeasuredDimension(side, side);
        int last = getChildCount() - 1;
        for (int i = 0; i <= last; i++) {
            int size = MeasureSpec.makeMeasureSpec(i == last ? side / 3 : side / 4, MeasureSpec.EXACTLY);
            getChildAt(i).measure(size, size);
        }
    }

    /** The centre item in the middle, the others evenly on a circle starting at the top. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount() - 1;
        if (count < 0) {
            return;
        }
        float cx = (r - l) / 2f, cy = (b - t) / 2f;
        View centre = getChildAt(count);
        layoutAt(centre, cx, cy);
        for (int i = 0; i < count; i++) {
            View item = getChildAt(i);
            float radius = Math.min(cx, cy) - item.getMeasuredWidth() / 2f;
            double angle = Math.toRadians(-90 + 360.0 * i / count);
            layoutAt(item, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)));
        }
    }

    private static void layoutAt(View child, float x, float y) {
        int left = Math.round(x - child.getMeasuredWidth() / 2f);
        int top = Math.round(y - child.getMeasuredHeight() / 2f);
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }
}
