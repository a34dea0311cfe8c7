/*
 * Lets the user rate a game and write a comment, then posts both to the server. The game id
 * arrives as a string extra; the title bar's submit button reads the star rating and text, and
 * submitComment sends them behind a loading dialog. On success the page broadcasts
 * "commentReceiver" carrying the game id and then closes.
 */
package com.mimeno.app.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class GameCommentEditActivity extends BaseActivity {

    private int gameId;
    private RatingBar ratingBar;
    private TextView ratingText;
    private EditText commentEdit;
    private CommonTitleView titleBar;
    /**
     * Whole stars only: the float rating is truncated, so 3.5 stars is sent as 3.
     */
    private int rating;
    private String commentContent;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_game_comment_edit;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        if (getIntent().hasExtra("gameId")) {
            try {
                String gameIdStr = getIntent().getStringExtra("gameId");
                // The raw string is recorded for page statistics before parsing, so it is recorded
                // even when it is not a number; a parse failure is printed and gameId keeps its
                // default of 0.
                putPageStatisticsExtData("gameId", gameIdStr);
                gameId = Integer.parseInt(gameIdStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            // Without the extra the page shows a toast and closes.
            ToastUtil.getInstance().showToast("游戏不存在");
            finish();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void findViews() {
        titleView = titleBar = (CommonTitleView) findView(AppResources.id.dev_iclap_common_title);
        ratingBar =(RatingBar)findViewById(AppResources.id.ratingbar_edit_comment_start);
        ratingText =(TextView)findViewById(AppResources.id.tv_edit_comment_text);
        commentEdit =(EditText)findViewById(AppResources.id.edit_edit_comment_content);
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                GameCommentEditActivity.this.finish();
            }

            @Override
            public void OnSubmitClick() {
                rating = (int)ratingBar.getRating();
                commentContent = commentEdit.getText().toString();
                // An empty comment is rejected with a toast and nothing is sent; a rating alone is
                // not enough.
                if(!TextUtils.isEmpty(commentContent)){
                    submitComment();
                }else{
                    ToastUtil.getInstance().showToast("评论不可为空");
                }
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                // Ratings 1 to 5 each get a label; 0 or any other value leaves the previous label
                // in place.
                switch ((int) rating) {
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
        titleBar.setTitleReturnVisibility(true);
        // Enables and labels the submit button whose click runs the OnSubmitClick handler set in
        // setEvent.
        titleBar.setSubmitViewEnabled(true);
        titleBar.setCenterTitle("发表评论");
        titleBar.setSubmitShowText("完成");
        titleBar.setSubmitViewTextColor(this, AppResources.color.mimeno_color_ffffff);
        titleBar.setSubmitViewTextSize(12f);
    }

    private void submitComment(){
        // The network check comes before the loading dialog, so an offline tap only shows a toast.
        if(!NetworkUtil.isNetworkAvailable() ){
            ToastUtil.getInstance().showToastRes(AppResources.string.mimeno_network_not_available);
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        HttpClient.sendGameComment(String.valueOf(gameId), rating, commentContent, new PageCallback() {
            @Override
            public void onSuccess(Object t) {
                handleSuccess((ApiError)t);
            }

            public void handleSuccess(ApiError data) {
                // The dialog is dismissed on both the success and failure paths, since it is shown
                // before every request.
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showToast("评论成功");
                // The broadcast goes out before finish, carrying the id as a string under
                // "gameId".
                broadcastCommentSuccess(String.valueOf(gameId));
                GameCommentEditActivity.this.finish();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg,
                                  boolean isPostThrow) {
                LoadingDialogManager.getInstance().dismiss();
                // A failure with an empty message is silent; otherwise a fixed failure toast is
                // shown instead of the server's text.
                if(TextUtils.isEmpty(strMsg)) {
                    return;
                } else {
                    ToastUtil.getInstance().showToast("评论失败");
                }
            }
        });
    }

    private void broadcastCommentSuccess(String gameId) {
        // An implicit broadcast with only an action set, so any receiver registered for
        // "commentReceiver" gets it.
        Intent intent = new Intent();
        intent.setAction("commentReceiver");
        intent.putExtra("gameId", gameId);
        sendBroadcast(intent);
    }
}
