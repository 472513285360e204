/* Replacement for the DateUtils library module (not the maker's code): only what the app calls. */
package b4a.example;

import anywheresoftware.b4a.BA;

import java.time.YearMonth;

public class dateutils {
    public static String _process_globals() {
        return "";
    }

    public static int _numberofdaysinmonth(BA ba, int month, int year) {
        return YearMonth.of(year, month).lengthOfMonth();
    }
}
