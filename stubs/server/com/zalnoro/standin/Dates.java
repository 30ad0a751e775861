// Stand-in for the app's backend: the date rules its list filters share (area C's controllers).
package com.zalnoro.standin;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/**
 * Seed rows give their date either as "date" (yyyy-MM-dd) or as "days_ago" (relative to today, so
 * the seeded notices and documents stay recent). The filter types the screens send: "0" the last
 * fifteen days, "1" this month, "2" last month, "3" from_date to to_date (either end may be empty).
 */
final class Dates {

    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter[] ACCEPTED = {YMD, DateTimeFormatter.ofPattern("dd-MM-yyyy"), SHOWN};

    private Dates() {
    }

    static LocalDate of(Map<String, Object> row) {
        String date = Store.s(row, "date");
        if (!date.isEmpty()) return LocalDate.parse(date, YMD);
        return LocalDate.now().minusDays(Long.parseLong(Store.s(row, "days_ago").isEmpty() ? "0" : Store.s(row, "days_ago")));
    }

    /** A date the app sent, in any of the forms its screens use; null when empty or unreadable. */
    static LocalDate parse(String text) {
        for (DateTimeFormatter format : ACCEPTED) {
            try {
                return LocalDate.parse(text.trim(), format);
            } catch (RuntimeException ignored) {
                // next form
            }
        }
        return null;
    }

    static boolean matches(LocalDate date, String filterType, String from, String to) {
        LocalDate today = LocalDate.now();
        switch (filterType) {
            case "1":
                return YearMonth.from(date).equals(YearMonth.from(today));
            case "2":
                return YearMonth.from(date).equals(YearMonth.from(today).minusMonths(1));
            case "3":
                LocalDate start = parse(from);
                LocalDate end = parse(to);
                return (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end));
            default:
                return !date.isBefore(today.minusDays(15)) && !date.isAfter(today);
        }
    }
}
