/*
 * Date listener for the calendar dialog. When the picked date changes, it closes the dialog if the
 * dialog is still showing and reports the date to onDateSelected as two strings that ApiConfig
 * builds.
 */
package app.dialogs;

import android.widget.DatePicker;

import app.ui.SafeDialog;
import config.ApiConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DateChangeListener implements DatePicker.OnDateChangedListener {

    public final SafeDialog calendarDialog;

    public final Function2 onDateSelected;

    public DateChangeListener(SafeDialog calendarDialog, Function2 onDateSelected) {
        this.calendarDialog = calendarDialog;
        this.onDateSelected = onDateSelected;
    }
    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        SafeDialog calenderDialog = this.calendarDialog;
                Function2 onDateSelected = this.onDateSelected;
                Intrinsics.checkNotNullParameter(calenderDialog, "$calenderDialog");
                Intrinsics.checkNotNullParameter(onDateSelected, "$onDateSelected");
                // The isShowing guard stops it from dismissing a dialog that is already closed;
                // the callback still runs either way.
                if (calenderDialog.isShowing())
                    calenderDialog.dismiss();
                // monthOfYear is DatePicker's zero-based month (0 is January) and is passed to
                // ApiConfig unchanged. The first argument is the date string and the second is the
                // timestamp.
                onDateSelected.invoke(ApiConfig.INSTANCE.toDateString(year, monthOfYear, dayOfMonth), ApiConfig.INSTANCE.toTimestamp(year, monthOfYear, dayOfMonth));
    }
}
