package com.mimeno.common.library.timepicker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.mimeno.common.library.timepicker.data.Type;
import com.mimeno.common.library.timepicker.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A dialog to pick a date (year, month, day); the picked day, at midnight, goes to the
 * listener in milliseconds. Built with {@link Builder}.
 */
public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener callBack;
    private Type type = Type.YEAR_MONTH_DAY;

    public static class Builder {
        private OnDateSetListener callBack;
        private Type type = Type.YEAR_MONTH_DAY;

        public Builder setCallBack(OnDateSetListener listener) {
            this.callBack = listener;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.callBack = callBack;
            dialog.type = type;
            return dialog;
        }
    }

    public Type getType() {
        return type;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new android.app.DatePickerDialog(requireContext(), new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                if (callBack != null) {
                    callBack.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
                }
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }
}
