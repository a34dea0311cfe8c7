/*
 * Small dialog with camera, album and clear buttons that passes each tap to the MediaMenuListener
 * given through setListener; taps before a listener is set do nothing. The back key closes it, but
 * a touch outside does not.
 */
package com.mimeno.circle.ui.publish.myview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mimeno.circle.R;

/**
 * 选择拍照、相册或清空的小弹窗
 */
public class MediaMenuDialog extends Dialog implements View.OnClickListener {

    private MediaMenuListener listener;

    public MediaMenuDialog(Context context) {
        super(context, R.style.mimeno_CustomDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.mimeno_circle_dialog_media_menu, null);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        view.findViewById(R.id.mimeno_popu_media_menu_camara).setOnClickListener(this);
        view.findViewById(R.id.mimeno_popu_media_menu_photo).setOnClickListener(this);
        view.findViewById(R.id.mimeno_popu_media_menu_clean).setOnClickListener(this);

    }

    /**
     * Dispatches by the clicked view's id; the dialog is not dismissed here, so closing it is left
     * to the listener or the user.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mimeno_popu_media_menu_camara) {
            if (listener != null) {
                listener.onCameraClick();
            }
        } else if (v.getId() == R.id.mimeno_popu_media_menu_photo) {
            if (listener != null){
                listener.onPhotoClick();
            }
        } else if (v.getId() == R.id.mimeno_popu_media_menu_clean) {
            if (listener != null) {
                listener.onCleanClick();
            }
        }
    }

    public interface MediaMenuListener{
        /**
         * 点击了拍照
         */
        void onCameraClick();
        /**
         * 点击了相册
         */
        void onPhotoClick();
        /**
         * 点击了清除
         * */
        void onCleanClick();
    }

    public void setListener(MediaMenuListener listener) {
        this.listener = listener;
    }
}
