package com.mimeno.component.share;

public final class R {
    public static final class string {
        /**
         * ApplicationName
         */
        public static final int app_name = 0x7f0f0048;

        private string() {
        }
    }

    private R() {
    }
}
