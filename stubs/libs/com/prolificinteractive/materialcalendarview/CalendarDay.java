// Stand-in for material-calendarview 2.x's CalendarDay: the served 1.4.3 is built on the old support
// library and counts months from 0, while the app reads month as 1-based (as in 2.x).
package com.prolificinteractive.materialcalendarview;

public final class CalendarDay {
    private final int year, month, day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** month is 1-based: January is 1. */
    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public int getYear() { return year; }

    public int getMonth() { return month; }

    public int getDay() { return day; }
}
