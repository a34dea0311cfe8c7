package com.mimeno.common.library.timepicker.data;

/**
 * Which fields a TimePickerDialog asks for.
 */
public enum Type {
    YEAR_MONTH_DAY
}
