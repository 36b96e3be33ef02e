/*
 * Shows a month calendar whose days up to today are marked at random, and a header row that
 * reports how many days are marked. onCreate finds the views and sets a refresh listener that
 * counts the marks. When the calendar's mode is 1, it resets the calendar to the current month,
 * copies in the generated marks, refreshes, and calls that listener itself so the count appears at
 * once. Tapping the header hides or shows the calendar. The weekday label style comes from the
 * "position" preference that the language list saves.
 */
package dortadex.designer.calender.theme;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhikaizhang.calendarview.CalendarView;

import calendar.resources.IndexCallback;
import calendar.resources.VoidCallback;

import java.util.Calendar;

/**
 * collapsed records whether the calendar is hidden; it starts false, so the first header tap hides
 * it.
 */
public class Demo0 extends Activity {public boolean collapsed = false;public CalendarView calendarView;public RelativeLayout thisMonthLayout;public TextView thisMonthNum;public ImageView thisMonthImage;public View separator;
   /**
    * Each tap flips collapsed, hides or shows the calendar and separator together, and swaps the
    * arrow image between right (hidden) and down (shown).
    */
   @Override public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);setContentView(R.layout.mode1);calendarView = findViewById(R.id.calendarView);thisMonthLayout = findViewById(R.id.run_this_month);thisMonthNum = findViewById(R.id.run_this_month_num);thisMonthImage = findViewById(R.id.run_this_month_img);separator = findViewById(R.id.separator);thisMonthLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { collapsed = !collapsed;if (collapsed) { calendarView.setVisibility(View.GONE);separator.setVisibility(View.GONE);thisMonthImage.setImageResource(R.drawable.right);} else { calendarView.setVisibility(View.VISIBLE);separator.setVisibility(View.VISIBLE);thisMonthImage.setImageResource(R.drawable.down);}}});

// Counts marks from day 1 to getMonthDays(), so marks is indexed by day of month and slot 0 is
// never read; 12 marked days in a 30-day month shows "12 days".
calendarView.setOnRefreshListener(new VoidCallback() { @Override public void onTriggered() { int monthRuns = 0;for (int i = 1; i <= calendarView.getMonthDays(); i++) { monthRuns += (calendarView.marks[i]) ? 1 : 0; }
thisMonthNum.setText(monthRuns + " days");
}
});
// days has dayCount + 1 slots so it can be indexed by day of month. Days after today stay false,
// and each earlier day is marked with even odds. dayCount is read before the calendar is reset to
// the current month, so the copy loop below checks days.length and sets any extra day to false.
int dayCount = calendarView.getMonthDays();boolean[] days = new boolean[dayCount + 1];int day = Calendar.getInstance().get(Calendar.DATE);for (int j = 1; j <= dayCount; j++) { if (j <= day) { days[j] = Math.random() > 0.5;} else { days[j] = false; }}
// Show the marked days for the current month and notify the refresh listener
if (calendarView.mode == 1) { calendarView.calendar = Calendar.getInstance();calendarView.year = calendarView.calendar.get(Calendar.YEAR);calendarView.month = calendarView.calendar.get(Calendar.MONTH) + 1;calendarView.calendar.set(Calendar.DATE, 1);for (int dayOfMonth = 1; dayOfMonth <= calendarView.getMonthDays(); dayOfMonth++) { if (dayOfMonth < days.length) { calendarView.marks[dayOfMonth] = days[dayOfMonth]; } else { calendarView.marks[dayOfMonth] = false; } }
// Calling the stored listener after refresh() fills the count text at once; the null check skips
// this when no listener is set.
calendarView.refresh();calendarView.invalidate();VoidCallback refreshListener = calendarView.onRefreshListener;if (refreshListener != null) { refreshListener.onTriggered(); } }
// Index 0 is used when the language list has never saved a position.
calendarView.setWeekTextStyle(PreferenceManager.getDefaultSharedPreferences(this).getInt("position", 0));
// The toast shows the calendar's current year and month with the tapped date, as "Hi
// year-month-date".
calendarView.setOnItemClickListener(new IndexCallback() { @Override public void onIndexSelected(int date) { int year = calendarView.getYear();int month = calendarView.getMonth();Toast.makeText(Demo0.this, "Hi " + year + "-" + month + "-" + date, Toast.LENGTH_SHORT).show();
}
});
} }
