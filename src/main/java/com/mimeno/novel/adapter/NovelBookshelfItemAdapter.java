/*
 * Binds BookShelfBean rows of the bookshelf list, each with a checkbox, cover, title, latest
 * chapter and read progress, and supplies a single-column vlayout helper. Checkbox state and
 * visibility are reapplied from the bean on every bind, and checkbox taps go to the base adapter's
 * child-click listener instead of being handled here.
 */
package com.mimeno.novel.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.mimeno.novel.NovelResources;
import com.mimeno.novel.entity.BookShelfBean;

/**
 * 书架列表适配器
 */

public class NovelBookshelfItemAdapter extends BaseQuickAdapter<BookShelfBean, BaseViewHolder> {

    public NovelBookshelfItemAdapter() {
        super(NovelResources.Layout.mimeno_novel_bookshelf_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShelfBean item) {
        bindBookShelfItem(helper,item);
    }

    protected void bindBookShelfItem(BaseViewHolder helper, BookShelfBean bean) {
        ImageView imageView = helper.getView(NovelResources.ViewIds.book_img);
        boolean isSelect = bean.isSelect;
        CheckBox checkBox = helper.getView(NovelResources.ViewIds.checkBox_select);
        // Set on every bind because holders are recycled; skipping it would leave an earlier
        // book's checked state on this row.
        checkBox.setChecked(isSelect);
        // GONE rather than INVISIBLE, so the hidden checkbox takes no space in the row.
        if (bean.isShowBtn){
            helper.getView(NovelResources.ViewIds.checkBox_select).setVisibility(View.VISIBLE);;
        } else {
            helper.getView(NovelResources.ViewIds.checkBox_select).setVisibility(View.GONE);;
        }
        ImageLoaderUtil.displayWithSize(mContext,
                CdnUrlUtils.resolveUrl(bean.logoPath),imageView,
                NovelResources.DrawableIds.img_loading_default_color,
                NovelResources.DrawableIds.mimeno_mg_lib_load_error_small);
        helper.setText(NovelResources.ViewIds.book_title,bean.gameName);
        // Example: latestChapterNum 12 with name "Rain" shows "更新第12章Rain", with no separator
        // between number and name.
        helper.setText(NovelResources.ViewIds.update, "更新第" + bean.latestChapterNum + "章"+bean.latestChapterName);
        helper.setText(NovelResources.ViewIds.read_progress, "阅读到：第" + bean.readChapterNum + "章"+bean.readChapterName);

        // Reports checkbox taps to the adapter's child-click listener, where selection changes are
        // expected to be handled.
        helper.addOnClickListener(NovelResources.ViewIds.checkBox_select);


    }

    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
}
