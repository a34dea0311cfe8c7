package com.mimeno.common.library.smartrefresh.layout.api;

/**
 * What a header may ask of the layout that holds it.
 */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    /** Measures the header again, after it changed its own height. */
    RefreshKernel requestRemeasureHeightForHeader();

    /** Moves the header and content to the given offset from the top. */
    RefreshKernel moveSpinner(int spinner, boolean isDragging);
}
