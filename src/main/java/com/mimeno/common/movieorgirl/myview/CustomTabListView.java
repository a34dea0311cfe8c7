/*
 * Builds a horizontal tab strip from either sort labels or child-category labels and reports
 * selection changes to one OnTabSwitchListener. Both setters clear the TabLayout, add a leading
 * default tab from the caller's name and value followed by one tab per label, and then attach a
 * single selection listener. That listener recolors the selected and unselected tab text before
 * notifying the callback. Each tab's text view carries its value as a tag, either a sort code or a
 * category id, so callbacks can read it from the returned TextView. Any exception while adding
 * tabs hides the whole strip.
 */
package com.mimeno.common.movieorgirl.myview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.movieorgirl.entity.ChildClassifyListBean;
import com.mimeno.common.movieorgirl.entity.SortLabelListBean;
import com.mimeno.movie.res.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共的tab控件
 */

public class CustomTabListView extends LinearLayout {

    private View rootView;
    private TabLayout tabLayout;

    private Context context;

    private OnTabSwitchListener listener;

    public final String[] tabCodes = new String[]{
            "01", "02", "03", "04", "05", "06", "07", "08"
    };

    /**
     * Prefix for child-category tab tags: the tab at index i is tagged with the prefix plus i, so
     * the default gives "A00", "A01" and so on. setTabTag must be called before setChildListData
     * for a new prefix to take effect.
     */
    private String tabTag = "A0";

    public CustomTabListView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        rootView = LayoutInflater.from(this.context)
                .inflate(R.layout.mimeno_mg_lib_tab_list_view, this);

        tabLayout = rootView.findViewById(R.id.mimeno_movie_tab_global);
    }

    public void setTabOnTabSelectedListener(OnTabSwitchListener listener){
        this.listener = listener;
    }

    /**
     * 设置排序标签数据
     * @param labels
     */
    public void setSortListData(List<SortLabelListBean> labels, String defaultName, int defaultSort){
        // Existing tabs and selection listeners are cleared first, so a repeated call replaces
        // them instead of duplicating them.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        addSortTabs(labels, defaultName, defaultSort);
        // The listener is attached only after all tabs are added, so the automatic selection of
        // the first added tab does not trigger any callback.
        bindTabListener();
    }

    /**
     * 设置子分类标签
     * @param labels
     */
    public void setChildListData(List<ChildClassifyListBean> labels, String defaultName, int defaultId){
        // Clears tabs and listeners the same way as setSortListData, so repeated calls replace the
        // tabs instead of stacking listeners.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        addChildTabs(labels, defaultName, defaultId);
        bindTabListener();
    }

    private void addSortTabs(List<SortLabelListBean> labels, String defaultName, int defaultSort){
        try {
            // Runs labels.size() + 1 times: index 0 is the default tab and index i maps to
            // labels.get(i - 1), so three labels build four tabs. A null labels list throws here
            // and is caught below.
            for (int i = 0; i < labels.size() + 1; i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(R.layout.mimeno_mg_lib_tab_item);

                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);

                if (i == 0) {
                    textView.setText(defaultName);
                    textView.setTag(defaultSort);
                    // The default tab is marked selected and colored by hand because no selection
                    // listener is attached yet when it is added.
                    textView.setSelected(true);
                    textView.setTextColor(getResources().getColor(R.color.mimeno_color_ff5548));
                    tabLayout.addTab(tab);
                    continue;
                }

                // Sort tabs are tagged with the label code, while the default tab's tag is the
                // defaultSort int.
                textView.setText(labels.get(i-1).labelName);
                textView.setTag(labels.get(i-1).code);
                tabLayout.addTab(tab);
            }
        }catch (Exception e){
            // A failure anywhere in the loop keeps the tabs added so far but hides the strip;
            // nothing in this class makes it visible again on a later successful call.
            tabLayout.setVisibility(View.GONE);
            DyLog.logDebug("-------------","===== addSortTabData e:" + e.getMessage());
        }

    }

    /**
     * Applies equal left and right padding, passed unchanged to setPadding, to the custom view of
     * the tab at that position, and does nothing if the tab or its view is missing.
     */
    private void setTabPadding(int dp, int position){
        TabLayout.Tab tabFour = tabLayout.getTabAt(position);
        if(null!=tabFour){
            View tabView = tabFour.getCustomView();
            if(null!=tabView){
                tabView.setPadding(dp, 0, dp, 0);
            }
        }
    }

    private void addChildTabs(List<ChildClassifyListBean> labels, String defaultName, int defaultId){
        try {
            DyLog.logDebug("--------","====== list:" + labels.size());
            for (int i = 0; i < labels.size() + 1; i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(R.layout.mimeno_mg_lib_tab_item);

                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);

                if (i == 0) {
                    tab.setTag(tabTag+i);
                    textView.setText(defaultName);
                    textView.setTag(defaultId);
                    textView.setSelected(true);
                    textView.setTextColor(getResources().getColor(R.color.mimeno_color_ff5548));
                    tabLayout.addTab(tab);
                } else {
                    tab.setTag(tabTag+i);
                    textView.setText(labels.get(i-1).classifyName);
                    textView.setTag(labels.get(i-1).id);
                    tabLayout.addTab(tab);
                }

                // Padding rules: a 4-character default name gets 20, and a label longer than 8
                // characters or of length 3 or 4 gets 20. A 3-character label that contains a CJK
                // ideograph is then overridden to 25, so a 3-character Chinese label first gets 20
                // and then 25.
                if(defaultName.length() == 4 && i == 0){
                    setTabPadding(20, i);
                } else if(i >= 1){
                    int length = labels.get(i-1).classifyName.length();
                    if(length > 8){
                        setTabPadding(20, i);
                    }else if (length == 3 || length == 4){
                        setTabPadding(20, i);
                    }
                    if(containsChinese(labels.get(i-1).classifyName) && length == 3){
                        setTabPadding(25, i);
                    }
                }
            }
        }catch (Exception e){
            tabLayout.setVisibility(View.GONE);
            DyLog.logDebug("-------------","====== addChildTabData e:" + e.getMessage());
        }
    }

    public void setTabTag(String tabTag) {
        this.tabTag = tabTag;
    }

    /**
     * One listener is active per data call, because both setters clear the existing listeners
     * before calling this.
     */
    private void bindTabListener(){
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab选中时执行
                TextView textView = highlightTab(tab);
                if(listener != null){
                    listener.onTabSelected2(tab, textView);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //tab状态标记为未选中
                setUnSelectText(tab);
                if(listener != null){
                    listener.onTabUnselected2(tab);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //tab选中后再次点击时执行
            }
        });
    }

    /**
     * 处理item被选中
     * @param tab
     * @return
     */
    private TextView highlightTab(TabLayout.Tab tab){
        // getCustomView() is non-null here because every tab this class builds has a custom view
        // set.
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
        textView.setSelected(true);
        textView.setTextColor(getResources().getColor(R.color.mimeno_color_ff5548));
        return textView;
    }

    /**
     * 处理item处于未选中状态时
     * @param tab
     */
    private void setUnSelectText(TabLayout.Tab tab){
        TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
        textView.setSelected(false);
        textView.setTextColor(getResources().getColor(R.color.mimeno_color_222222));
    }


    private boolean containsChinese(String title){
        // Matches any single character in the U+4E00 to U+9FA5 CJK ideograph range; find() returns
        // true at the first such character anywhere in the title. A null title throws from
        // matcher().
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(title);
        return matcher.find();
    }

    public interface OnTabSwitchListener{
        void onTabUnselected2(TabLayout.Tab tab);
        void onTabSelected2(TabLayout.Tab tab, TextView textView);
    }

}
