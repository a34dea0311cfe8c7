package com.mimeno.common.library.timepicker.listener;

import com.mimeno.common.library.timepicker.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerDialog, long millseconds);
}
