/*
 * Draws the title bar of a dynamic detail page: back button, title text, income label, share-more
 * button and a user strip (avatar, nickname, attention button). The user strip is inflated lazily
 * from a ViewStub. One shared click listener tells the views apart by identity and forwards each
 * tap to the TopHeaderListener, if one is set. updateTitleByScroll switches between the title text
 * and the user strip as the page scrolls, inflating the strip on first need and binding user data
 * only once.
 */
package com.mimeno.circle.ui.favort.myview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.circle.entity.DynamicDetailData;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.home.myview.MusicPlayView;

import java.util.List;

public class CircleDetailTopHeaderView extends RelativeLayout {

    private ImageView iv_common_title_return;
    private TextView tv_common_title_text;
    private TextView top_income;
    private ImageView img_title_share_more;
    private MusicPlayView musicView;

    private View clTitle_user_info;
    private ImageView ivHead;
    private TextView tvNickname;
    private TextView tvTitleAttention;

    private TopHeaderListener listener;

    /**
     * While this is true, updateTitleByScroll leaves the header unchanged.
     */
    private boolean haveMusicService = false;

    /**
     * Set the first time user data is bound, so scrolling back to the top later does not rebind
     * the strip or fire onAttentionShown again.
     */
    private boolean fetchUserInfoIsSuccess = false;

    public CircleDetailTopHeaderView(Context context) {
        super(context);
        init();
    }

    public CircleDetailTopHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleDetailTopHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(CircleResources.Layout2.mimeno_circle_detail_top_header, this);
        bindView();
        bindEvent();
    }

    private void bindView() {
        iv_common_title_return = (ImageView) findViewById(CircleResources.Id.iv_common_title_return);
        tv_common_title_text = (TextView) findViewById(CircleResources.Id.tv_common_title_text);
        top_income = (TextView) findViewById(CircleResources.Id.top_income);
        img_title_share_more = (ImageView) findViewById(CircleResources.Id.img_title_share_more);
    }

    private void bindEvent() {
        iv_common_title_return.setOnClickListener(mOnClickListener);
        img_title_share_more.setOnClickListener(mOnClickListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init calls bindEvent. clTitle_user_info and tvTitleAttention stay null until the strip is
     * inflated, so those branches cannot match before then.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                if (v == iv_common_title_return) {
                    listener.onBackClick(iv_common_title_return);
                } else if (v == img_title_share_more) {
                    // The income label is passed along with the button, so the listener can act on
                    // both.
                    listener.onShareMoreClick(img_title_share_more,top_income);
                } else if (v == clTitle_user_info) {
                    listener.onUserInfoClick(clTitle_user_info);
                } else if(v == tvTitleAttention){
                    listener.onAttentionClick(tvTitleAttention);
                }
            }
        }
    };

    public void setShareMoreVisibility(int visibility) {
        img_title_share_more.setVisibility(visibility);
    }

    public void setTopIncomeVisibility(int visibility) {
        top_income.setVisibility(visibility);
    }

    public void setTitle(String title) {
        tv_common_title_text.setText(title);
    }

    public void setIncome(String income) {
        top_income.setText(income);
    }

    /**
     * Returns null until updateTitleByScroll has inflated the user strip.
     */
    public TextView getTitleAttentionView(){
        return tvTitleAttention;
    }
    public void setTopHeaderClickListener(TopHeaderListener listener) {
        this.listener = listener;
    }

    public interface TopHeaderListener {
        void onBackClick(ImageView iv_common_title_return);
        void onShareMoreClick(ImageView img_title_share_more,TextView topIncomeAmount);
        void onUserInfoClick(View clTitle_user_info);
        void onAttentionShown(TextView tvTitleAttention);
        void onAttentionClick(TextView tvTitleAttention);
    }

    public void updateTitleByScroll(int scrollY, DynamicDetailData data) {
        // Only data whose userInfo has isShenZhenHao set changes the header. Null data, a null
        // userInfo or any other user leaves the header as it is.
        if(data == null || data.userInfo == null || !data.userInfo.isShenZhenHao) return;

        if (!haveMusicService) {

            // Below 10 the user strip replaces the title, and at 10 or more the title comes back.
            // For example, scrollY 5 shows the strip and scrollY 10 shows the title.
            if (scrollY < 10) {
                // A ViewStub can be inflated only once and is removed from the hierarchy
                // afterwards, so the null check keeps inflateTitleUserInfo to a single call.
                if (clTitle_user_info == null) {
                    inflateTitleUserInfo();
                } else {
                    clTitle_user_info.setVisibility(View.VISIBLE);
                }

                setTitleVisibility(GONE);

                if (!fetchUserInfoIsSuccess && data != null && data.userInfo != null) {
                    fetchUserInfoIsSuccess = true;
                    CircleUserInfo user = data.userInfo;
                    bindUserInfo(user);
                }

            } else {
                if (clTitle_user_info != null) {
                    clTitle_user_info.setVisibility(View.GONE);
                }
                setTitleVisibility(View.VISIBLE);
            }
        }
    }

    private void setTitleVisibility(int visibility) {
        tv_common_title_text.setVisibility(visibility);
    }

    private void inflateTitleUserInfo() {
        ViewStub viewStub = (ViewStub) findViewById(CircleResources.Id.rl_dynamicdetail_title_user_info);
        viewStub.setLayoutResource(CircleResources.Layout2.mimeno_circle_dynamic_detail_title1);
        clTitle_user_info = viewStub.inflate();
        // The strip as a whole and its attention button both go through the shared click listener,
        // reaching onUserInfoClick and onAttentionClick.
        clTitle_user_info.setOnClickListener(mOnClickListener);
        ivHead = (ImageView) clTitle_user_info.findViewById(CircleResources.Id.iv_dynamicdetail_title_head);
        tvNickname = (TextView) clTitle_user_info.findViewById(CircleResources.Id.tv_dynamicdetail_title_nickname);
        tvTitleAttention = (TextView) clTitle_user_info.findViewById(CircleResources.Id.mimeno_circle_title_attention);
        tvTitleAttention.setOnClickListener(mOnClickListener);
    }

    private void bindUserInfo(CircleUserInfo user) {
        String nickName = "";
        String headPath = "";
        String userId = user.userId;
        // An anonymous user (isAnonymous 1) shows the anonymous name and icon. Any other user
        // shows the name returned by RemarkNameManager for the user id and nickname, together with
        // the real avatar path.
        if (user.isAnonymous == 1) {
            nickName = user.anonymousName;
            headPath = user.anonymousIcon;
        } else {
            nickName = RemarkNameManager.getInstance().getRemarkName(userId, user.nickName);
            headPath = user.headPath;
        }
        // The attention button is shown only for userType 2. For any other type its text is
        // cleared and it is hidden.
        if (user.userType != 2) {
            tvTitleAttention.setText("");
            tvTitleAttention.setVisibility(View.GONE);
        } else {
            tvTitleAttention.setVisibility(View.VISIBLE);
        }

        String nickNameFinal = nickName;
        String headPathFinal = headPath;

        tvNickname.setText(nickNameFinal);
        if (!TextUtils.isEmpty(headPathFinal)) {
            String fullUrl = headPathFinal;
            // An isShenZhenHao user's avatar path is used as given, and other paths go through
            // CdnUrlUtils.resolveUrl. An empty path falls back to the default head resource.
            if (!user.isShenZhenHao) {
                fullUrl = CdnUrlUtils.resolveUrl(headPathFinal);
            }
            ImageLoaderUtil.displayCircle(getContext(), fullUrl, ivHead);
        } else {
            ivHead.setImageResource(CircleResources.ColorRes.mimeno_game_circle_default_head);
        }
        // onAttentionShown fires after the attention button's visibility has been set, so the
        // listener sees the final state.
        if(listener != null){
            listener.onAttentionShown(tvTitleAttention);
        }

    }

    public void setMusicServices(List<CircleMusicServiceBean> musicServices) {
    }

    /**
     * Releases the music view only if one has been assigned.
     */
    public void stopMusic() {
        if (musicView != null) {
            musicView.release();
        }
    }

    public boolean getIsHaveMusicService() {
        return haveMusicService;
    }
}
