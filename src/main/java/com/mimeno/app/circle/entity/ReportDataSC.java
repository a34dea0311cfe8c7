/*
 * Report options response whose Data maps each string key to a list of code and text entries.
 */
package com.mimeno.app.circle.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ReportDataSC extends ApiError {
    public Map<String, List<ChildReportBean>> Data;

    public static class ChildReportBean implements Serializable {
        private static final long serialVersionUID = -5252685770728364870L;

        /**
         * Boxed Integer, so a missing code stays null rather than reading 0.
         */
        public Integer complainDictionaryCode;
        public String complainDictionaryContent;
    }
}
