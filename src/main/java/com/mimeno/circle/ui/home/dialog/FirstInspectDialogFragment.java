/*
 * Shows a fixed-width centred card with a rounded preview image and a formatted description, and
 * launches a full-screen video player when the video area is tapped. Views are bound and click
 * listeners attached in onViewCreated, and content is loaded in onActivityCreated. The host
 * supplies a CloseListener before showing the card. The close button hands control back to that
 * listener, and opening the player also requires it to be set.
 */
package com.mimeno.circle.ui.home.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.StateLossDialogFragment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.ui.home.activity.VideoFullPlayActivity;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;

public class FirstInspectDialogFragment extends StateLossDialogFragment implements View.OnClickListener {

    private ImageView closeIv;
    private ImageView videoBgIv;
    private RelativeLayout videoLayout;
    private ImageView playBtn;
    private TextView playTv;
    private TextView contentTv;

    /**
     * Both media addresses are fixed, and the same image serves as the card preview and as the
     * background passed to the player.
     */
    private String videoUrl = "http://media.example/data/circle/video/20190227/ff8080816922bbed01692cb47f4201be.mp4";
    private String imageUrl = "http://media.example/data/circle/image/20190227/ff808081692da58a01692dd69c1d0011.png";

    public interface CloseListener {
        void onClose();
    }

    /**
     * Set by the host through setCloseListener. It is a plain field and is not saved with the
     * fragment, so a recreated fragment needs it set again.
     */
    private CloseListener closeListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if(window != null) {
            View view = inflater.inflate(R.layout.mimeno_circle_first_inspect_alert_dialog,
                    (ViewGroup)window.findViewById(android.R.id.content), false);

            // Color 0 is fully transparent, so only the inflated layout's own background is drawn
            // around the card.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.CENTER);
            // The width is 280dp converted to pixels, and the height follows the content.
            window.setLayout(DensityUtil.dp2px(280.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            return view;
        }
        // Reached only when the dialog has no window, in which case the view comes from the
        // superclass.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        bindListeners();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so videoBgIv and contentTv are already bound when
        // loadContent fills them.
        loadContent();
    }

    private void loadContent() {
        ImageLoaderUtil.displayRounded(getActivity(), imageUrl, videoBgIv,
                R.color.img_loading_default_color, R.color.img_loading_default_color, 5);
        String content = getActivity().getResources().getString(R.string.mimeno_common_first_inspect_alert_des);
        // Html.fromHtml treats plain newlines as whitespace, so each one becomes a br tag to keep
        // the line breaks of the string resource.
        contentTv.setText(Html.fromHtml(content.replace("\n", "<br>")));
    }

    private void bindViews(View view) {
        closeIv = view.findViewById(R.id.mimeno_common_dialog_close_img);
        playBtn = view.findViewById(R.id.start_full_btn);
        videoBgIv = view.findViewById(R.id.img_bg_video);
        playTv = view.findViewById(R.id.start_full_tv);
        videoLayout = view.findViewById(R.id.video_rl);
        contentTv = view.findViewById(R.id.mimeno_back_dialog_content_one);
    }

    private void bindListeners() {
        closeIv.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onClick(View view) {
        // Clicks that ClickGuard rates as too fast are dropped before any branch runs.
        if(ClickGuard.isFastClick())return;
        if(view == closeIv) {
            closeListener.onClose();
        } else if(view == playBtn || view == playTv || view == videoLayout) {
            openVideoPlayer();
        }
    }

    private void openVideoPlayer() {
        // Without a close listener or an attached activity, the tap does nothing.
        if(closeListener != null && getActivity() != null) {
            Intent intent = new Intent(getActivity(), VideoFullPlayActivity.class);
            intent.putExtra("urlPlay",  videoUrl);// 播放拉流地址
            intent.putExtra("urlImg", imageUrl); // 背景图
            intent.putExtra("type", 1);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.mimeno_circle_scale_in_center, R.anim.mimeno_circle_scale_out_center);
        }
    }
}
