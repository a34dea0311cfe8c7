/*
 * Shows the user's novel bookshelf. Setup finds the views, requests the bookshelf and sends the
 * edit, select-all, delete and add buttons to onClick. A successful response has its book list
 * replaced by one built-in sample book. showBookshelf then picks the append or replace path from
 * the page numbers. Either path wraps every book into the shared bookList and builds a new adapter
 * over it. Selection and button visibility are stored as flags on the BookShelfBean items in
 * bookList, so edit, select-all and delete change those flags or the list and then make the
 * adapter redraw.
 */
package com.mimeno.novel.fragment.shelf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mimeno.app.market.fragment.GameBaseFragment;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.novel.NovelResources;
import com.mimeno.novel.activity.NovelDetailActivity;
import com.mimeno.novel.adapter.NovelBookshelfItemAdapter;
import com.mimeno.novel.entity.BookShelfBean;
import com.mimeno.novel.entity.NovelBookshelfListSC;
import com.mimeno.novel.net.NovelRequests;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 书架
 *
 */
public class NovelBookshelfFragment extends GameBaseFragment implements View.OnClickListener {


    /**
     * Shown by deleteSelectedBooks once no books remain.
     */
    private LinearLayout emptyLayout;

    /***
     * 添加小说
     */
    private TextView addBookView;

    /***
     * 取消
     */
    private RelativeLayout cancelLayout;

    /***
     * 取消
     */
    private TextView cancelBtn;

    /***
     * 书架
     */
    private RelativeLayout bookItem;

    /***
     * 书架信息
     */
    private RefreshRecyclerView bookInfo;

    /***
     * 编辑模式
     */
    private LinearLayout bottomLayout;

    /***
     * 全选
     */
    private TextView selectAllBtn;

    /***
     * 删除
     */
    private TextView deleteBtn;

    /***
     * 适配器
     */
    private NovelBookshelfItemAdapter bookAdapter;

    /**
     * True means the next press of cancelBtn enters edit mode; onClick flips it after every press,
     * so the first press enters edit mode.
     */
    private boolean editMode = true;

    /**
     * 书架数据，先赋一个初始值
     */
    List<BookShelfBean> bookList = new ArrayList<>();


    /**
     * Takes no arguments, so nothing is passed to the fragment through a Bundle.
     */
    public static NovelBookshelfFragment newInstance() {
        NovelBookshelfFragment fragment = new NovelBookshelfFragment();
        return fragment;
    }

    @Override
    protected View createView() {
        return inflateView(NovelResources.Layout.mimeno_novel_fragment_bookshelf);
    }

    /**
     * Views are looked up first because both the request callback and the click bindings read the
     * fields that findViews fills.
     */
    @Override
    protected void initData() {
        findViews();
        unregisterTabReceiver();
        bindClickListeners();
    }

    /**
     * Requests the bookshelf and, on success, hands the result to loadSampleData; on failure only
     * a short toast is shown and the list is left as it was.
     */
    private void unregisterTabReceiver() {
        NovelRequests.fetchBookshelf(new PageCallback() {
            @Override
            public void onSuccess(Object obj) {
                //得到实体类
                final NovelBookshelfListSC bookshelfList = (NovelBookshelfListSC) obj;

                //加载仿拟数据
                loadSampleData(bookshelfList);

            }

            // The fetched dataList is overwritten with a one-item list built here, so the screen
            // shows that single sample book whatever the server returned; the rest of the
            // response, including the page numbers, is kept.
            public void loadSampleData(NovelBookshelfListSC bookshelfList) {
                List<NovelBookshelfListSC.DataBean.BookBean> sampleBookList = new ArrayList<>();
                NovelBookshelfListSC.DataBean.BookBean sampleBook = new NovelBookshelfListSC.DataBean.BookBean();

                sampleBook.gameId = 22;
                sampleBook.gameName = "王者荣耀";
                sampleBook.latestChapterName = "哈哈";
                sampleBook.latestChapterNum = 12;
                sampleBook.readChapterName = "妲己";
                sampleBook.readChapterNum = 9;
                sampleBook.readUrl = "www.baidu.com";
                sampleBook.logoPath = "";
                sampleBookList.add(sampleBook);

                bookshelfList.Data.dataList = sampleBookList;

                showBookshelf(bookshelfList);
                Toast.makeText(getActivity(), "成功", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onFailure(Throwable t, int code, String errMsg, boolean isNetError) {
                Toast.makeText(getActivity(), "失败", Toast.LENGTH_SHORT).show();
            }


        });
    }

    /**
     * The container is made visible before the list is handled. The flag is true while more pages
     * remain: curPage 1 and endPage 3 give true and lead to the append path, while curPage 3 and
     * endPage 3 give false and the replace path.
     */
    private void showBookshelf(NovelBookshelfListSC bookshelfList) {
        bookItem.setVisibility(View.VISIBLE);
        boolean hasMore = bookshelfList.Data.curPage < bookshelfList.Data.endPage;
        handleBookListResult(hasMore, bookshelfList);
    }

    private void findViews() {

        emptyLayout = (LinearLayout) findView(NovelResources.ViewIds.empty_view);

        //小说添加
        addBookView = (TextView) findView(NovelResources.ViewIds.add_book);

        //取消
        cancelLayout = (RelativeLayout) findView(NovelResources.ViewIds.cancle_layout);

        //取消
        cancelBtn = (TextView) findView(NovelResources.ViewIds.cancle_btn);

        //整体布局
        bookItem = (RelativeLayout) findView(NovelResources.ViewIds.book_item);

        //书架
        bookInfo = (RefreshRecyclerView) findView(NovelResources.ViewIds.book_info);

        //编辑模式
        bottomLayout = (LinearLayout) findView(NovelResources.ViewIds.buttom_layout);

        //删除
        deleteBtn = (TextView) findView(NovelResources.ViewIds.delete);

        //全选
        selectAllBtn = (TextView) findView(NovelResources.ViewIds.all);

        // The layout manager is set once here; each adapter that setupAdapter later attaches to
        // bookInfo reuses it.
        final VirtualLayoutManager allLayoutManager = new VirtualLayoutManager(getContext());
        //设置布局格式
        bookInfo.setLayoutManager(allLayoutManager);

    }

    /**
     * If any level of the response is missing (the wrapper, Data or dataList), the call goes to
     * updateEmptyView instead; otherwise the response is passed on together with the result of the
     * non-empty test on its list.
     */
    private void handleBookListResult(boolean isLoadMore, NovelBookshelfListSC bookshelfList) {
        if (bookshelfList == null || bookshelfList.Data == null || bookshelfList.Data == null || bookshelfList.Data.dataList == null) {
            updateEmptyView(isLoadMore);
        } else {
            applyBookList(isLoadMore, hasBooks(bookshelfList.Data.dataList.size()), bookshelfList);
        }
    }

    /**
     * Both branches end in setupAdapter and differ only in the flag they pass; onBooksUpdated runs
     * last and has an empty body.
     */
    private void applyBookList(boolean isLoadMore, boolean hasMore, NovelBookshelfListSC bookshelfList) {


        List<NovelBookshelfListSC.DataBean.BookBean> dataList = bookshelfList.Data.dataList;
        if (isLoadMore) {
            appendBooks(bookshelfList);
        } else {
            replaceBooks(bookshelfList);
        }
        if (dataList != null && !dataList.isEmpty()) {
            loadedCount.incrementAndGet();
        }

        onBooksUpdated();
    }

    /**
     * When isLoadMore is true, the empty view is shown with a status chosen by network
     * availability. When it is false, a missing network only shows a toast and leaves the view as
     * it is, while a working network hides it.
     */
    private void updateEmptyView(boolean isLoadMore) {
        if (isLoadMore) {
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyView.setStatus(3);
            } else {
                emptyView.setStatus(2);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.getInstance().showToastRes(NovelResources.StringIds.mimeno_network_not_available);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every entry of dataList is wrapped and appended, and bookList is not cleared, so two calls
     * of n books each leave 2n items.
     */
    private void setupAdapter(NovelBookshelfListSC bookshelfList, boolean appendData) {
        // dataList is read without a null check because handleBookListResult has already routed
        // null lists away.
        final List<NovelBookshelfListSC.DataBean.BookBean> dataList = bookshelfList.Data.dataList;
        for (NovelBookshelfListSC.DataBean.BookBean bookbean : dataList) {
            BookShelfBean book = new BookShelfBean(bookbean);
            bookList.add(book);
        }

        // Every call builds a new adapter and new listeners and replaces the previous adapter on
        // bookInfo, but the adapter is always given the same bookList instance.
        bookAdapter = new NovelBookshelfItemAdapter();

        bookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the checkbox child is handled; its checked state is copied into the item so
                // that select-all and delete can see it.
                if (view.getId() == NovelResources.ViewIds.checkBox_select) {
                    BookShelfBean bookTest = bookAdapter.getItem(position);
                    bookTest.isSelect = ((CheckBox) view).isChecked();
                }

            }
        });

        // Tapping any row opens the detail screen; the intent carries no book data.
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //小说详情
                Intent intent = new Intent(getActivity(), NovelDetailActivity.class);
                startActivity(intent);

            }
        });

        //初始化
        bookInfo.setAdapter(bookAdapter);

        //添加数据
        bookAdapter.setNewData(bookList);

        //上拉加载
        bookInfo.setLoadMoreListener(new ActionListener() {
            // The load-more callback only shows a toast; no further page is requested.
            @Override
            public void onActionListener() {
                ToastUtil.getInstance().showToast("下拉刷新");
            }
        });
    }

    private void appendBooks(NovelBookshelfListSC bookshelfList) {
        setupAdapter(bookshelfList, true);

    }

    private void replaceBooks(NovelBookshelfListSC bookshelfList) {
        setupAdapter(bookshelfList, false);
    }

    /**
     * All four buttons share this fragment's onClick, which tells them apart by view identity.
     */
    private void bindClickListeners() {
        //书架中的添加小说
        addBookView.setOnClickListener(this);
        //编辑模式
        cancelBtn.setOnClickListener(this);
        //删除
        deleteBtn.setOnClickListener(this);
        //全选
        selectAllBtn.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {

        //书架中的添加小说
        if (view == addBookView) {
            ToastUtil.getInstance().showToast("添加小说");
        }
        //编辑模式
        else if (view == cancelBtn) {
            // The first press, with editMode true, shows the bottom bar and relabels the button,
            // and the next press hides the bar again. setAllShowBtn receives the value before the
            // flip, so entering edit mode sets isShowBtn to true on every book.
            if (editMode) {
                cancelBtn.setText("取消");
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                cancelBtn.setText("编辑");
                bottomLayout.setVisibility(View.GONE);
            }
            setAllShowBtn(editMode);
            editMode = !editMode;
        }
        //删除模式
        else if (view == deleteBtn) {
            showDeleteDialog();
        }
        //全选模式
        else if (view == selectAllBtn) {
            // Marks every book selected. bookAdapter is non-null here because bookList only gains
            // items in setupAdapter, which also creates the adapter.
            if (bookList != null && bookList.size() > 0) {
                for (BookShelfBean book : bookList) {
                    book.isSelect = true;
                }
                bookAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Builds a cancelable dialog from a custom layout and attaches listeners to its two buttons
     * after it is shown; only the remove button deletes before dismissing.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View inflate = View.inflate(getActivity(),NovelResources.Layout.mimeno_novel_dialog_layout,null);

        final TextView removeBtn = (TextView) inflate.findViewById(NovelResources.ViewIds.remove);
        final TextView cancleBtn = (TextView) inflate.findViewById(NovelResources.ViewIds.cancle);

        builder.setView(inflate);
        builder.setCancelable(true);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelectedBooks();
                alertDialog.dismiss();

            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /***
     * 删除
     */
    private void deleteSelectedBooks() {
        // Books are removed through the iterator, which allows dropping entries during iteration
        // without a ConcurrentModificationException. Example: three books with the second selected
        // leave two; if all three were selected, the list ends empty and emptyLayout is shown.
        if (bookList != null && bookList.size() > 0) {
            Iterator<BookShelfBean> iterator = bookList.iterator();
            while (iterator.hasNext()) {
                BookShelfBean book = iterator.next();

                if (book.isSelect) {
                    iterator.remove();
                }
            }
            if (bookList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // 数据尚未加载时适配器还未创建
        if (bookAdapter != null) {
            bookAdapter.setNewData(bookList);
            bookAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 点击取消使得item收起
     */
    private void setAllShowBtn(boolean isShowBtn) {
        // Sets the flag on every book; the adapter stays null until the first successful load, and
        // until then bookList is also empty.
        for (BookShelfBean book : bookList) {
            book.isShowBtn = isShowBtn;
        }
        if (bookAdapter != null) {
            bookAdapter.notifyDataSetChanged();
        }
    }


    private void onBooksUpdated() {
    }

    /**
     * Protected so a subclass can change the test; by default a size of 0 gives false and a size
     * of 1 or more gives true.
     */
    protected boolean hasBooks(int listSize) {
        return listSize > 0;
    }
}
