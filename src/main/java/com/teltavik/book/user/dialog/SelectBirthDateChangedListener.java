/*
 * Turns each date picker change into a year-month-day string and passes it to the dialog through
 * setDate, which is its only output.
 */
package com.teltavik.book.user.dialog;

import android.widget.DatePicker;

public final class SelectBirthDateChangedListener implements DatePicker.OnDateChangedListener {
    public final SelectBirthDialog dialog;

    public SelectBirthDateChangedListener(SelectBirthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based; month and day are zero-padded to two digits
        int monthI = monthOfYear + 1;
        String monthStr = monthI < 10 ? "0" + monthI : String.valueOf(monthI);
        String dayStr = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
        // Example: monthOfYear 8 and dayOfMonth 5 become "09" and "05", so setDate receives the
        // year followed by "-09-05".
        String birthDate = year + "-" + monthStr + "-" + dayStr;
        dialog.setDate(birthDate);
    }
}
