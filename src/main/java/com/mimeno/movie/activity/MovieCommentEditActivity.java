/*
 * Lets the user rate a game and write a comment on it, with the game id arriving as a string
 * intent extra, and then posts the comment. Submitting reads the rating bar, truncated to an int,
 * together with the text; empty text only shows a toast. Otherwise submitComment checks the
 * network, shows a loading dialog and calls addComment. On success it shows a toast, broadcasts
 * "commentReceiver" with the game id and closes, while a failure dismisses the dialog and shows a
 * toast only when the server message is non-empty.
 */
package com.mimeno.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.api.MovieRequests;

public class MovieCommentEditActivity extends BaseActivity{

    //标题栏
    private CommonTitleView commonTitle;
    // 评分图片
    private RatingBar ratingBar;
    //评分
    private TextView ratingText;
    // 评论的内容
    private EditText contentEdit;

    //游戏Id
    private int gameId;
    //评分
    private int rating;
    //评论内容
    private String content;

    @Override
    protected int getLayoutResId() {
        return MovieResources.MovieLayouts.mimeno_movie_activity_movie_comment_edit;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        if (getIntent().hasExtra("gameId")){
            try {
                // A non-numeric extra such as "abc" is caught, and gameId stays 0 while the screen
                // carries on.
                gameId = Integer.parseInt(getIntent().getStringExtra("gameId"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Without the extra the activity is finished right after the toast.
            ToastUtil.getInstance().showToast("游戏不存在");
            finish();
        }
    }

    @Override
    protected void findViews() {
        commonTitle = (CommonTitleView) findView(MovieResources.MovieIds.dev_iclap_common_title);
        titleView = commonTitle;
        ratingBar = (RatingBar) findViewById(MovieResources.MovieIds.ratingbar_edit_comment_start);
        ratingText = (TextView) findViewById(MovieResources.MovieIds.tv_edit_comment_text);
        contentEdit = (EditText) findViewById(MovieResources.MovieIds.edit_edit_comment_content);
    }

    @Override
    protected void setEvent() {
        commonTitle.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void OnSubmitClick() {
                // The cast truncates the rating, so 3.5 stars is sent as 3.
                rating = (int) ratingBar.getRating();
                content = contentEdit.getText().toString();
                // isEmpty only rejects zero-length text, so a comment made only of spaces is still
                // submitted.
                if (!TextUtils.isEmpty(content)){
                    submitComment();
                }else {
                    ToastUtil.getInstance().showToast("评论不可为空");
                }
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Truncation maps half stars to the lower label; a value of 0 hits default and
                // leaves the previous text showing.
                int mRating = (int) rating;
                switch (mRating){
                    case 1:
                        ratingText.setText("很糟糕");
                        break;
                    case 2:
                        ratingText.setText("不喜欢");
                        break;
                    case 3:
                        ratingText.setText("还可以");
                        break;
                    case 4:
                        ratingText.setText("很不错");
                        break;
                    case 5:
                        ratingText.setText("非常棒");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initUI() {
        commonTitle.setTitleReturnVisibility(true);
        commonTitle.setSubmitViewEnabled(true);
        commonTitle.setCenterTitle("发表评论");
        commonTitle.setSubmitShowText("完成");
        commonTitle.setSubmitViewTextColor(this,MovieResources.MovieColors.mimeno_color_ffffff);
        commonTitle.setSubmitViewTextSize(12f);
    }

    @Override
    protected void initData() {

    }

    private void submitComment(){
        // With no network a toast is shown and no dialog or request is started.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToastRes(MovieResources.MovieStrings.mimeno_network_not_available);
            return;
        }

        LoadingDialogManager.getInstance().show(this);
        MovieRequests.addComment(this,String.valueOf(gameId),rating,content,new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                handleCommentSuccess(data);
            }

            @Override
            public void onFailure(Throwable error, int statusCode, String msg, boolean isNetError) {
                LoadingDialogManager.getInstance().dismiss();
                // When the message is empty the failure is silent after the dialog closes.
                if (TextUtils.isEmpty(msg)){
                    return;
                }
                ToastUtil.getInstance().showToast("评论失败");
            }
        });
    }

    private void handleCommentSuccess(ApiError apiError){
        LoadingDialogManager.getInstance().dismiss();
        ToastUtil.getInstance().showToast("评论成功");
        // The id is sent as a string, the same form in which it arrived, so receivers read it with
        // getStringExtra.
        sendCommentBroadcast(String.valueOf(gameId));
        finish();
    }

    /**
     * The intent names only an action and no target, so any registered receiver for
     * "commentReceiver" can get it.
     */
    private void sendCommentBroadcast(String gameId){
        Intent intent = new Intent();
        // 设置广播的名称
        intent.setAction("commentReceiver");
        // 设置广播传输的数据
        intent.putExtra("gameId",gameId);
        // 发送一个无序广播
        sendBroadcast(intent);
    }
}
