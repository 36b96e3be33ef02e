// Stand-in for the month calendar library view (cn.zhikaizhang.calendarview.CalendarView). It
// draws one month as a grid: 7 columns, row 0 the week-day names (Sunday first), then the days;
// marked days get a filled circle. A tap on a day reports it.
package cn.zhikaizhang.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import calendar.resources.CalendarConstants;
import calendar.resources.IndexCallback;
import calendar.resources.VoidCallback;

import java.util.Calendar;

public class CalendarView extends View {

    /** Shown year. */
    public int year;
    /** Shown month, 1-12. */
    public int month;
    /** The shown month's calendar. */
    public Calendar calendar;
    /** Marks, indexed by day of month. */
    public boolean[] marks = new boolean[32];
    /** Mode; 1 (the default) shows the marks. */
    public int mode = 1;
    /** Refresh listener. */
    public VoidCallback onRefreshListener;
    /** Week-day names of row 0. */
    public String[] weekText;

    private IndexCallback itemClickListener;
    /** Column of the 1st of the month, 0 for Sunday. */
    private int firstColumn;
    private int downDay;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        refresh();
        setWeekTextStyle(0);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Number of days in the shown month. */
    public int getMonthDays() {
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        return CalendarConstants.monthDays[leap ? 1 : 0][month];
    }

    /** Recomputes the grid for the shown year and month. */
    public void refresh() {
        calendar.set(year, month - 1, 1);
        firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        invalidate();
    }

    public void setOnRefreshListener(VoidCallback listener) {
        onRefreshListener = listener;
    }

    public void setOnItemClickListener(IndexCallback listener) {
        itemClickListener = listener;
    }

    /** Loads the week-day names of one language from CalendarConstants.weekTextResIds. */
    public void setWeekTextStyle(int style) {
        weekText = getResources().getStringArray(CalendarConstants.weekTextResIds[style]);
        invalidate();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /** Square cells: as tall as it is wide unless the layout says otherwise. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f, cellHeight = getHeight() / 7f;
        paint.setTextSize(cellHeight / 3);
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        paint.setColor(Color.GRAY);
        for (int col = 0; col < 7 && col < weekText.length; col++) {
            canvas.drawText(weekText[col], (col + 0.5f) * cellWidth, cellHeight / 2 - textOffset, paint);
        }
        for (int day = 1; day <= getMonthDays(); day++) {
            int cell = firstColumn + day - 1;
            float x = (cell % 7 + 0.5f) * cellWidth;
            float y = (cell / 7 + 1.5f) * cellHeight;
            if (mode == 1 && marks[day]) {
                paint.setColor(0xFFE91E63);
                canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) * 0.4f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.BLACK);
            }
            canvas.drawText(String.valueOf(day), x, y - textOffset, paint);
        }
    }

    /** A press and release on the same day cell calls the item click listener with the day. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downDay = dayAt(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_UP) {
            int day = dayAt(event.getX(), event.getY());
            if (day > 0 && day == downDay) {
                performClick();
                if (itemClickListener != null) {
                    itemClickListener.onIndexSelected(day);
                }
            }
            downDay = 0;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            downDay = 0;
        }
        return true;
    }

    /** Day of month under the point, 0 when it is not on a day. */
    private int dayAt(float x, float y) {
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) (y / (getHeight() / 7f));
        if (x < 0 || y < 0 || col > 6 || row < 1 || row > 6) {
            return 0;
        }
        int day = (row - 1) * 7 + col - firstColumn + 1;
        return day <= getMonthDays() ? Math.max(day, 0) : 0;
    }
}
