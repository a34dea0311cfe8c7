package com.mimeno.common.library.bottomsheet.commons;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * A fragment whose content is shown as a sheet rising from the bottom of the screen; the
 * subclass builds its view in onCreateView as any fragment does.
 */
public class BottomSheetFragment extends Fragment {

    /**
     * Shows this fragment's view in the bottom-sheet container of the given id, which the
     * manager's host layout holds.
     */
    public void show(FragmentManager manager, int bottomSheetLayoutId) {
        manager.beginTransaction().add(bottomSheetLayoutId, this).commitAllowingStateLoss();
    }
}
