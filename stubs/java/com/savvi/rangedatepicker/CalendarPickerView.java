// Stand-in for com.savvi.rangedatepicker.CalendarPickerView (the savvi "rangedatepicker" Android library, not served by
// Maven Central): a date-range calendar. It shows one month at a time as a grid of day cells with previous/next month
// buttons; the first tap picks the start day, the second tap the end day (a tap before the start begins a new range,
// a tap after a complete range starts over). Only the members the app calls.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarPickerView extends LinearLayout {

    public enum SelectionMode { RANGE }

    private static final int WEEKS_SHOWN = 6;
    private static final int COLOR_TEXT = Color.rgb(33, 33, 33);
    private static final int COLOR_DISABLED = Color.rgb(189, 189, 189);
    private static final int COLOR_EDGE = Color.rgb(0, 137, 123);
    private static final int COLOR_IN_RANGE = Color.rgb(178, 223, 219);

    private TimeZone timeZone = TimeZone.getDefault();
    private Locale locale = Locale.getDefault();
    private DateFormat monthNameFormat;
    /** First selectable day and first day past the selectable range (both at 00:00 in timeZone). */
    private long minDay;
    private long maxDayExclusive;
    /** Selected days (00:00 in timeZone): empty, the start only, or start and end. */
    private final List<Long> selection = new ArrayList<>();
    /** First day of the month shown. */
    private Calendar shownMonth;

    private final Button previous;
    private final Button next;
    private final TextView title;
    private final LinearLayout weekdays;
    private final TextView[] cells = new TextView[WEEKS_SHOWN * 7];

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previous = new Button(context);
        previous.setText("\u2039");
        previous.setOnClickListener(v -> showMonth(-1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        next = new Button(context);
        next.setText("\u203A");
        next.setOnClickListener(v -> showMonth(1));
        header.addView(previous, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weekdays = new LinearLayout(context);
        addView(weekdays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int week = 0; week < WEEKS_SHOWN; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int day = 0; day < 7; day++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, padding, 0, padding);
                cells[week * 7 + day] = cell;
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Days from minDate's day up to, but not including, maxDate's day can be picked. Days are
     * counted in timeZone; the month title is written with monthNameFormat.
     */
    public FluentInitializer init(Date minDate, Date maxDate, TimeZone timeZone, Locale locale,
                                  DateFormat monthNameFormat) {
        this.timeZone = timeZone;
        this.locale = locale;
        this.monthNameFormat = (DateFormat) monthNameFormat.clone();
        this.monthNameFormat.setTimeZone(timeZone);
        minDay = startOfDay(minDate.getTime());
        maxDayExclusive = startOfDay(maxDate.getTime());
        if (maxDayExclusive <= minDay) {
            throw new IllegalArgumentException("maxDate must be at least one day after minDate");
        }
        selection.clear();

        String[] names = new DateFormatSymbols(locale).getShortWeekdays();
        weekdays.removeAllViews();
        int first = newCalendar().getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setText(names[(first - 1 + i) % 7 + 1]);
            weekdays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        // The library lists every month of the range in one scrolling list, while this stub shows
        // a single month with previous and next buttons, starting at the month that holds the last
        // selectable day.
        shownMonth = monthOf(maxDayExclusive - 1);
        render();
        return new FluentInitializer();
    }

    /**
     * Every selected day from start to end, each given as 00:00 UTC of that calendar day (the
     * day as counted in the picker's time zone), so the caller moves it by the zone's offset.
     */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (selection.isEmpty()) {
            return dates;
        }
        Calendar day = newCalendar();
        day.setTimeInMillis(selection.get(0));
        long last = selection.get(selection.size() - 1);
        // The library gives each selected day as 00:00 in the picker's time zone, but this stub
        // gives 00:00 UTC of the same calendar day, so the two differ by the zone's offset.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"), locale);
        while (day.getTimeInMillis() <= last) {
            utc.clear();
            utc.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            dates.add(utc.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    public class FluentInitializer {
        /**
         * The mode is ignored here because this stub only offers RANGE, while the library also has
         * SINGLE and MULTIPLE modes that change how taps select days.
         */
        public FluentInitializer inMode(SelectionMode mode) {
            return this;
        }

        /** Selects the range from the earliest to the latest of the dates that can be picked. */
        public FluentInitializer withSelectedDates(Collection<Date> selectedDates) {
            List<Long> days = new ArrayList<>();
            for (Date date : selectedDates) {
                long day = startOfDay(date.getTime());
                // This stub silently drops dates outside the selectable range and keeps only the
                // earliest and latest of the rest, whereas the library throws
                // IllegalArgumentException for an out-of-range date or for more than two dates in
                // RANGE mode.
                if (day >= minDay && day < maxDayExclusive) {
                    days.add(day);
                }
            }
            selection.clear();
            if (!days.isEmpty()) {
                Collections.sort(days);
                selection.add(days.get(0));
                if (days.get(days.size() - 1) > days.get(0)) {
                    selection.add(days.get(days.size() - 1));
                }
                shownMonth = monthOf(selection.get(selection.size() - 1));
            }
            render();
            return this;
        }
    }

    private void onDayTapped(long day) {
        if (selection.size() == 1 && day >= selection.get(0)) {
            if (day > selection.get(0)) {
                selection.add(day);
            }
        } else {
            selection.clear();
            selection.add(day);
        }
        render();
    }

    private void showMonth(int delta) {
        shownMonth.add(Calendar.MONTH, delta);
        render();
    }

    private void render() {
        if (shownMonth == null) {
            return;
        }
        title.setText(monthNameFormat.format(shownMonth.getTime()));
        previous.setEnabled(shownMonth.getTimeInMillis() > minDay);
        Calendar following = (Calendar) shownMonth.clone();
        following.add(Calendar.MONTH, 1);
        next.setEnabled(following.getTimeInMillis() < maxDayExclusive);

        Calendar day = (Calendar) shownMonth.clone();
        int leading = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -leading);
        long start = selection.isEmpty() ? -1 : selection.get(0);
        long end = selection.isEmpty() ? -1 : selection.get(selection.size() - 1);
        for (TextView cell : cells) {
            final long millis = day.getTimeInMillis();
            boolean inMonth = day.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH);
            boolean selectable = inMonth && millis >= minDay && millis < maxDayExclusive;
            cell.setText(inMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
            cell.setEnabled(selectable);
            cell.setSelected(selectable && millis >= start && millis <= end);
            if (selectable) {
                cell.setOnClickListener(v -> onDayTapped(millis));
            } else {
                cell.setOnClickListener(null);
                cell.setClickable(false);
            }
            boolean edge = inMonth && (millis == start || millis == end);
            boolean inside = inMonth && millis > start && millis < end;
            cell.setBackgroundColor(edge ? COLOR_EDGE : inside ? COLOR_IN_RANGE : Color.TRANSPARENT);
            cell.setTextColor(edge ? Color.WHITE : selectable ? COLOR_TEXT : COLOR_DISABLED);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private Calendar newCalendar() {
        return Calendar.getInstance(timeZone, locale);
    }

    private long startOfDay(long millis) {
        Calendar calendar = newCalendar();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private Calendar monthOf(long millis) {
        Calendar month = newCalendar();
        month.setTimeInMillis(startOfDay(millis));
        month.set(Calendar.DAY_OF_MONTH, 1);
        return month;
    }
}
