/*
 * Listener for view-level events on top of the login hook. It covers titles, showing and hiding,
 * notices, prompts and warnings, and steps such as load, start, pause, resume, finish, reset and
 * cancel.
 */
package com.mimeno.app.redenvelope.callback;

public interface ViewCallback extends BaseCallback {

    void onTitle(String title);

    void onTitleWithSubtitle(String title, String subtitle);

    void onShow();

    void onHide(String text);

    void onClose();

    void onNotice(String text);

    void onLoad();

    void onPrompt(String text);

    void onStart();

    void onWarn(String text);

    void onFinish();

    void onReset();

    void onPause();

    void onResume();

    void onCancel();

}
