/*
 * Binds a two-type list made of title rows and ranked content entries. Title rows (type 0) show a
 * title and a description. Content rows (type 1) show a rank badge, avatar, name, reward and
 * income figures, a linked URL card, the comment, a relative time and service tags. The view type
 * decides the cast, so items bound as type 0 must be RecruitTitleBean and items bound as type 1
 * must be RecruitContentBean. One tag binder is created lazily, shared by all rows and freed by
 * release().
 */
package com.mimeno.circle.ui.favort.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.dynamic.ProductServiceHelper;
import com.mimeno.circle.dynamic.RecruitServiceTagBinder;
import com.mimeno.circle.entity.favort.RecruitContentBean;
import com.mimeno.circle.entity.favort.RecruitTitleBean;
import com.mimeno.common.library.flowlayout.TagFlowLayoutNew;
import com.mimeno.common.library.recyclerview.library.BaseMultiItemQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class RecruitAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Built on the first bind and shared by every content row until release().
     */
    private RecruitServiceTagBinder tagHelper;

    public RecruitAdapter() {
        // Starts with an empty list, so items must be added before anything shows.
        super(new ArrayList<>());
        // Type 0 uses the title layout and type 1 the content layout, so each entity's item type
        // must be one of these.
        addItemType(0, CircleResources.Layout2.mimeno_circle_recruit_item_title_layout);
        addItemType(1, CircleResources.Layout2.mimeno_circle_recruit_item_content_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindItem(helper,item);
    }
    protected void bindItem(BaseViewHolder helper, MultiItemEntity item){
        if (tagHelper == null) {
            tagHelper = new RecruitServiceTagBinder(mContext, 15);
        }
        // The view type picks the branch, and any other type binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                RecruitTitleBean recruitTitleBean = (RecruitTitleBean) item;
                helper.setText(CircleResources.Id.recruit_title_tv, recruitTitleBean.title);
                helper.setText(CircleResources.Id.recruit_title_tip_tv, recruitTitleBean.desc);
                break;
            case 1:
                RecruitContentBean recruitContentBean = (RecruitContentBean) item;

                // 设置排名
                helper.setVisible(CircleResources.Id.line, true);
                // Ranks 1 to 3 each get their own badge background with empty text. Any other
                // rank, such as 0 or 4, hides the badge. For example, rank 3 shows its badge and
                // also hides the divider.
                if (recruitContentBean.rank > 0 && recruitContentBean.rank <= 3) {
                    if (recruitContentBean.rank == 1) {
                        helper.setBackgroundRes(CircleResources.Id.iv_recruit_ranking, CircleResources.ColorRes.mimeno_circle_recruit_ranking_ff5548_r2);
                        helper.setText(CircleResources.Id.iv_recruit_ranking, "");
                    } else if (recruitContentBean.rank == 2) {
                        helper.setBackgroundRes(CircleResources.Id.iv_recruit_ranking, CircleResources.ColorRes.mimeno_circle_recruit_ranking_fa820d_r2);
                        helper.setText(CircleResources.Id.iv_recruit_ranking, "");
                    } else if (recruitContentBean.rank == 3) {
                        helper.setBackgroundRes(CircleResources.Id.iv_recruit_ranking, CircleResources.ColorRes.mimeno_circle_recruit_ranking_1c9ffb_r2);
                        helper.setText(CircleResources.Id.iv_recruit_ranking, "");
                        helper.setVisible(CircleResources.Id.line, false);
                    }
                    helper.setVisible(CircleResources.Id.iv_recruit_ranking, true);
                } else {
                    helper.setVisible(CircleResources.Id.iv_recruit_ranking, false);
                }

                // 是否是top1
                helper.setVisible(CircleResources.Id.recruit_tip, recruitContentBean.rank == 1);

                // 头像
                ImageView iv_recruit_user_head = helper.getView(CircleResources.Id.iv_recruit_user_head);
                ImageLoaderUtil.displayCircle(mContext, CdnUrlUtils.resolveUrl(recruitContentBean.fromUserHeadPath), iv_recruit_user_head);

                // 用户名
                helper.setText(CircleResources.Id.iv_recruit_user_name, recruitContentBean.fromUserNickName);
                // 内容奖励
                helper.setText(CircleResources.Id.iv_recruit_excellent_content, "优质生态内容奖励:" + recruitContentBean.rewardAmount);
                // 变现收入
                helper.setText(CircleResources.Id.iv_recruit_change_income, recruitContentBean.economicIncome + "");

                // url
                ImageView iv_recruit_url_image = helper.getView(CircleResources.Id.iv_recruit_url_image);
                // urlInfo must be non-null here, because its fields are read directly.
                ImageLoaderUtil.displayWithLoading(mContext, CdnUrlUtils.resolveUrl(recruitContentBean.urlInfo.urlIcon), iv_recruit_url_image, false);
                // An empty title falls back to the link's content text.
                if (TextUtils.isEmpty(recruitContentBean.urlInfo.urlTitle)) {
                    helper.setText(CircleResources.Id.iv_recruit_url_title, recruitContentBean.urlInfo.urlContent);
                } else {
                    helper.setText(CircleResources.Id.iv_recruit_url_title, recruitContentBean.urlInfo.urlTitle);
                }

                // 评论内容
                helper.setText(CircleResources.Id.comment_content, recruitContentBean.commentContent);

                // 创建时间
                helper.setText(CircleResources.Id.iv_recruit_time, CircleViewUtils.formatRelativeTime(recruitContentBean.createTimeDesc));
                // 优质服务标签绑定
                TagFlowLayoutNew tagLayout = helper.getView(CircleResources.Id.tag_recruit_service);
                // The user id and the content id are stored on the layout under resource-id keys,
                // so code that has the layout can tell which user and post its tags belong to.
                tagLayout.setTag(CircleResources.Id.product_service_user_id, String.valueOf(recruitContentBean.fromUserId));
                tagLayout.setTag(CircleResources.Id.product_service_content_id, String.valueOf(recruitContentBean.circleContentId));

                // 初始化时控制显隐
                tagLayout.setVisibility(View.GONE);

                // 调用封装的工具类处理复杂逻辑
                List<ProductServiceBtnArgs> btnArgs = ProductServiceHelper.parseServiceBtnArgs(
                        recruitContentBean.productServiceFlag,
                        recruitContentBean.productServiceContent
                );

                // The parsed buttons are bound without the exclusion filter used for detail
                // comments, and only when the list is non-null and non-empty.
                if (btnArgs != null && !btnArgs.isEmpty()) {
                    tagHelper.bindServiceTags(tagLayout, btnArgs);
                }

                // 点击所有
                helper.addOnClickListener(CircleResources.Id.recruit_tip);

                helper.addOnClickListener(CircleResources.Id.iv_recruit_user_head);
                break;
        }
    }

    /**
     * Frees the shared tag binder, and does nothing if no content row was ever bound.
     */
    public void release() {
        if (tagHelper != null) {
            tagHelper.release();
        }
    }
}
