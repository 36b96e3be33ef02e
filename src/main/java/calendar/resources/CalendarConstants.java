package calendar.resources;

import dortadex.designer.calender.theme.R;

/**
 * Constants for the calendar module.
 */
public class CalendarConstants {

    /**
     * Days per month, indexed 1–12; the second row is for leap years.
     */
    public static final int[][] monthDays = {
            {-1, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31},
            {-1, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}
    };

    /**
     * Week-day name array resources, one per language.
     */
    public static final int[] weekTextResIds = {
            R.array.calendarview__weektext_0,
            R.array.calendarview__weektext_1hindi,
            R.array.calendarview__weektext_2telugu,
            R.array.calendarview__weektext_3tamil,
            R.array.calendarview__weektext_4kanada,
            R.array.calendarview__weektext_5malayalam,
            R.array.calendarview__weektext_6odia,
            R.array.calendarview__weektext_7urdu,
            R.array.calendarview__weektext_8marathi,
            R.array.calendarview__weektext_9gujarati,
            R.array.calendarview__weektext_10punjabi,
            R.array.calendarview__weektext_11bangla,
            R.array.calendarview__weektext_12arabic,
            R.array.calendarview__weektext_13sinhala,
            R.array.calendarview__weektext_14PortugueseBrazilians,
            R.array.calendarview__weektext_15Russian,
            R.array.calendarview__weektext_16SpanishMexicans,
            R.array.calendarview__weektext_17thai,
            R.array.calendarview__weektext_18Vietnamese,
            R.array.calendarview__weektext_19FilipinoPhilippines,
            R.array.calendarview__weektext_20japanese,
            R.array.calendarview__weektext_21germanGermany,
            R.array.calendarview__weektext_22PosTurkishTurkey,
            R.array.calendarview__weektext_23PersianIran,
            R.array.calendarview__weektext_24MalayaMalaysiaSingapore,
            R.array.calendarview__weektext_25afrikaan,
            R.array.calendarview__weektext_26chinese,
    };
}
