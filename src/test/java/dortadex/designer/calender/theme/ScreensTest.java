/*
 * Robolectric tests that drive the lock screen's main activity, the language list, the calendar
 * screen, the album grid, the colour wheel and the image grid adapter through their views. They
 * check which activities get started, what is stored in preferences, and what the views show. Each
 * test builds its own activity. The two album tests share helpers that mount emulated external
 * storage, create the folder named after the app, and write blank PNGs into it. The language test
 * runs end to end: the list stores its choice and starts Demo0, and that same intent is then used
 * to build the calendar, so the stored choice reaches the week-day names.
 */
package dortadex.designer.calender.theme;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.theme.widgets.ColorPickerDialog;
import app.theme.widgets.ImageGridAdapter;
import calendar.resources.CalendarConstants;
import cn.zhikaizhang.calendarview.CalendarView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, language list, calendar and album screens, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Takes the oldest started intent the shadow has recorded and not yet handed out, and removes
     * it from the queue. Calls must therefore follow the clicks in order, and a click that started
     * nothing makes this throw a NullPointerException.
     */
    private static String started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsButtonsOpenTheirScreens() {
        // Set before the activity is built, so whatever the activity checks about drawing overlays
        // during setup sees the permission as granted.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivityLock activity = Robolectric.buildActivity(MainActivityLock.class).setup().get();

        activity.selectThemesButton.performClick();
        assertEquals(Selectbgtype.class.getName(), started(activity));

        activity.moreButton.performClick();
        // The more button's intent carries the target in the live-wallpaper extra rather than in
        // its component, so the extra is what gets checked.
        assertEquals(BubbleWallpaperService.class.getName(), ((ComponentName) shadowOf(activity).getNextStartedActivity()
                .getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")).getClassName());

        // the language button has no id: the fourth child, with android:onClick="language"
        ((ViewGroup) activity.findViewById(R.id.rootViewGroup)).getChildAt(3).performClick();
        assertEquals(ListViewExampleActivity.class.getName(), started(activity));
    }

    @Test
    public void chosenLanguageNamesTheCalendarWeekDays() {
        ListViewExampleActivity list = Robolectric.buildActivity(ListViewExampleActivity.class).setup().get();
        // Lets the list lay out its rows; otherwise the row at position 3 might not exist yet and
        // the item click would get a null view.
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = list.findViewById(R.id.listview);
        listView.performItemClick(listView.getChildAt(3), 3, listView.getItemIdAtPosition(3));
        // Advances the clock by 100 ms so that work the click posted, including delayed work, has
        // run before the stored values and the finish are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(list);
        // The choice is stored twice: the item's text under "item" and its index under "position".
        assertEquals(listView.getItemAtPosition(3), prefs.getString("item", null));
        assertEquals(3, prefs.getInt("position", -1));
        assertTrue(list.isFinishing());
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Demo0.class.getName(), next.getComponent().getClassName());

        // The list's intent is passed on so that Demo0 sees the same extras it would get in the
        // app.
        Demo0 calendar = Robolectric.buildActivity(Demo0.class, next).setup().get();
        // Position 3 must map, through weekTextResIds, to the string array the calendar shows; the
        // check below then shows these names differ from the default English "Sun".
        String[] tamil = list.getResources().getStringArray(CalendarConstants.weekTextResIds[3]);
        assertArrayEquals(tamil, calendar.calendarView.weekText);
        assertFalse(tamil[0].equals("Sun"));
    }

    @Test
    public void calendarCountsCollapsesAndToastsTappedDay() {
        Demo0 activity = Robolectric.buildActivity(Demo0.class).setup().get();
        CalendarView view = activity.calendarView;

        int marked = 0;
        // The marks array is indexed by day number, so the count runs from 1 to the month's length
        // and index 0 is never read.
        for (int day = 1; day <= view.getMonthDays(); day++) {
            marked += view.marks[day] ? 1 : 0;
        }
        assertEquals(marked + " days", activity.thisMonthNum.getText().toString());

        // The header toggles: the first click hides both the calendar and the separator, and the
        // second click shows them again.
        activity.thisMonthLayout.performClick();
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.GONE, activity.separator.getVisibility());
        activity.thisMonthLayout.performClick();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, activity.separator.getVisibility());

        // the cell of row 3 (after the week-day row), column 3; Sunday is column 0
        Calendar first = Calendar.getInstance();
        first.set(view.year, view.month - 1, 1);
        // Worked example: if the 1st is a Tuesday, DAY_OF_WEEK is 3 and the offset is 2, so day =
        // 14 + 3 - 2 + 1 = 16. That is the Wednesday of the third week row.
        int day = 2 * 7 + 3 - (first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) + 1;
        // The view is treated as a 7x7 grid of one week-day row and six week rows, so 3.5/7 of
        // each side lands in the middle of cell (3, 3).
        float x = 3.5f * view.getWidth() / 7, y = 3.5f * view.getHeight() / 7;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap. The toast shows the month
        // one-based, which is why the Calendar above was set with month - 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("Hi " + view.year + "-" + view.month + "-" + day, ShadowToast.getTextOfLatestToast());
    }

    private static File albumDir() {
        // Storage must be mounted before the external directory is used; mkdirs does not fail when
        // the folder already exists, so each test can call this helper.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        return dir;
    }

    private static File image(File dir, String name, int width, int height) throws Exception {
        File file = new File(dir, name);
        // A new TYPE_INT_RGB image is all black; only its size and name matter to these tests.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void albumGridShowsSavedImagesOrClosesWhenEmpty() throws Exception {
        File dir = albumDir();
        FrLoadTree empty = Robolectric.buildActivity(FrLoadTree.class).setup().get();
        // With the folder empty, the activity shows the toast and finishes during setup.
        assertEquals("Album Empty", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());

        image(dir, "a.png", 20, 20);
        image(dir, "b.png", 20, 20);
        FrLoadTree album = Robolectric.buildActivity(FrLoadTree.class).setup().get();
        assertFalse(album.isFinishing());
        assertEquals(2, album.gridView.getChildCount());
        // Names are compared as a set because the order in which the grid lists the files is not
        // asserted.
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < 2; i++) {
            names.add(((TextView) album.gridView.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        assertEquals(java.util.Set.of("a.png", "b.png"), names);
    }

    @Test
    public void colourWheelInterpolatesAroundTheRing() {
        // Built with no attributes and black as the start colour, and never attached to a window,
        // so touches go straight to onTouchEvent. The touches assume the centre is at (160, 160)
        // and the ring radius is 100.
        ColorPickerDialog.ColorWheelView wheel =
                new ColorPickerDialog.ColorWheelView(RuntimeEnvironment.getApplication(), null, Color.BLACK);
        // a touch on the ring at unit u of the way round, measured from the right, clockwise
        double[] units = {0, 0.53125, 1};
        int[] colours = {Color.RED, Color.argb(255, 64, 255, 0), 0x00FFFFFF};
        for (int k = 0; k < units.length; k++) {
            // Screen y grows downward, so a positive sine moves the touch down, and increasing u
            // therefore runs clockwise.
            double angle = 2 * Math.PI * units[k];
            // u = 1: just above the start, where the angle rounds up to a whole turn
            float x = 160 + (float) (100 * Math.cos(angle));
            // Math.nextDown(160f) is the largest float below 160, so the point sits a hair above
            // the horizontal line through the centre.
            float y = units[k] == 1 ? Math.nextDown(160f) : 160 + (float) (100 * Math.sin(angle));
            wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            assertEquals(colours[k], wheel.centerPaint.getColor());
        }
    }

    @Test
    public void gridSampleSizeFollowsTheShorterSide() throws Exception {
        File dir = albumDir();
        String portrait = image(dir, "p.png", 1152, 1200).getPath();
        String landscape = image(dir, "l.png", 2000, 960).getPath();
        // A plain created Activity is enough to inflate the cells. A null convertView and a null
        // parent make getView inflate a fresh cell each time.
        ImageGridAdapter adapter = new ImageGridAdapter(Robolectric.buildActivity(android.app.Activity.class).create().get(),
                new String[] {portrait, landscape}, new String[] {"p", "l"});
        // portrait: 1152 / 144 = 8; landscape: 960 / 240 = 4
        int[][] sizes = {{144, 150}, {500, 240}};
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) adapter.getView(i, null, null)
                    .findViewById(R.id.image)).getDrawable()).getBitmap();
            assertEquals(sizes[i][0], bitmap.getWidth());
            assertEquals(sizes[i][1], bitmap.getHeight());
        }
    }
}
