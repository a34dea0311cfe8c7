package android.support.v4.app;

/**
 * A DialogFragment that can also be shown after its activity has saved its state (the dialog is
 * then lost on a restore, not a crash). It sits in DialogFragment's package to set the shown
 * state that show() sets.
 */
public class StateLossDialogFragment extends DialogFragment {

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        mDismissed = false;
        mShownByMe = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
