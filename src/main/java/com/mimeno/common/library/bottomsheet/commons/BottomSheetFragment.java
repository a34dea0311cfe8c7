package com.mimeno.common.library.bottomsheet.commons;

import android.support.v4.app.Fragment;

/**
 * A fragment whose content is shown as a sheet rising from the bottom of the screen; the
 * subclass builds its view in onCreateView as any fragment does.
 */
public class BottomSheetFragment extends Fragment {
}
