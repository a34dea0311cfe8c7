/*
 * Hosts three rank pages (wealth, grade, income) in a ViewPager under three title tabs, and keeps
 * the tab styling, the pager page and currentTab in step. The starting tab comes from a JSON
 * string map in objectKey whose "indexTab" entry is read after routing injection and clamped in
 * initData. Swipes and programmatic page changes are styled in onPageSelected, while tab clicks
 * set the selection and move the pager. Sharing puts the current tab back into the same "indexTab"
 * JSON and sends it with the "/re/toRankListPage" route, so opening the shared message is meant to
 * land on that tab.
 */
package com.mimeno.app.redenvelope.ui.rank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.rank.fragment.GradeRankFragment;
import com.mimeno.app.redenvelope.ui.rank.fragment.IncomeRankFragment;
import com.mimeno.app.redenvelope.ui.rank.fragment.WealthRankFragment;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankListActivity extends BaseActivity implements View.OnClickListener {

    private TextView backView;
    private TextView moneyTitle;
    private TextView gradeTitle;
    private TextView incomeTitle;
    private ViewPager viewPager;
    /**
     * Expected to hold JSON text for a string map such as {"indexTab":"1"}, filled by the ARouter
     * inject call before it is read.
     */
    String objectKey;
    private TextView shareView;

    private List<String> titles;
    private List<Fragment> fragments;

    private FragmentPagerAdapter pagerAdapter;

    /**
     * Index 0 to 2 of the shown page; fetchArgsFromIntent sets it, initData clamps it, the
     * listeners update it and shareRank reads it.
     */
    private int currentTab = 0;

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.layout.mimeno_activity_red_envelope_rank_list;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        super.fetchArgsFromIntent(savedInstanceState);
        // Must run before objectKey is read, or the route argument would still be null.
        ARouter.getInstance().inject(this);
        if(objectKey!=null) {
            Map<String, String> map = JsonHelper.getInstance().fromJson(objectKey, new TypeReference<Map<String, String>>() {
            });
            if(map!=null&& map.containsKey("indexTab")){
                // For example, "2" gives tab 2; a non-numeric value makes parseInt throw
                // NumberFormatException, and out-of-range numbers are reset later in initData.
                currentTab=Integer.parseInt(map.get("indexTab"));
            }
        }

    }

    @Override
    protected void findViews() {
        titleView = findViewById(RedEnvelopeRes.id.rl_rank_title_layout);
        backView = (TextView) findViewById(RedEnvelopeRes.id.red_envelope_rank_back);
        moneyTitle = (TextView) findViewById(RedEnvelopeRes.id.red_envelope_rank_title_money);
        gradeTitle = (TextView) findViewById(RedEnvelopeRes.id.red_envelope_rank_title_grade);
        incomeTitle = (TextView) findViewById(RedEnvelopeRes.id.red_envelope_rank_title_income);
        viewPager = (ViewPager) findViewById(RedEnvelopeRes.id.red_envelope_rank_viewpager);
        shareView=(TextView) findViewById(RedEnvelopeRes.id.red_envelope_rank_share);
    }

    @Override
    protected void setEvent() {
        backView.setOnClickListener(this);
        moneyTitle.setOnClickListener(this);
        gradeTitle.setOnClickListener(this);
        incomeTitle.setOnClickListener(this);
        shareView.setOnClickListener(this);
    }

    @Override
    protected void initUI() {
        // Titles and fragments must stay in the same order and be the same length, since position
        // i of each is served together and getCount uses titles.
        titles = new ArrayList<>();
        titles.add("财运榜");
        titles.add("等级榜");
        titles.add("收入榜");

        fragments = new ArrayList<>();
        fragments.add(new WealthRankFragment());
        fragments.add(new GradeRankFragment());
        fragments.add(new IncomeRankFragment());

        // Each position returns the same fragment instance held in the list.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.size();
            }
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return titles == null ? "" : titles.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPexels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps currentTab right for swipes as well as clicks, so shareRank names the page
                // actually shown.
                currentTab=position;
                // The selected tab gets colour ff5548 at size 19 and the others colour 222222 at
                // size 18; position 0 reuses highlightMoneyTab, and positions 1 and 2 write the
                // same pattern inline.
                if (position == 0) {
                    highlightMoneyTab();
                    StatisticsManager.get().onDyEvent(RankListActivity.this, "HB_WealthRank");
                } else if (position == 1) {
                    moneyTitle.setSelected(false);
                    gradeTitle.setSelected(true);
                    incomeTitle.setSelected(false);
                    moneyTitle.setTextColor(getResources().getColor(RedEnvelopeRes.color.mimeno_color_222222));
                    moneyTitle.setTextSize(18);
                    gradeTitle.setTextColor(getResources().getColor(RedEnvelopeRes.color.mimeno_color_ff5548));
                    gradeTitle.setTextSize(19);
                    incomeTitle.setTextColor(getResources().getColor(RedEnvelopeRes.color.mimeno_color_222222));
                    incomeTitle.setTextSize(18);
                    StatisticsManager.get().onDyEvent(RankListActivity.this, "HB_GradeRank");
                } else if (position == 2) {
                    moneyTitle.setSelected(false);
                    gradeTitle.setSelected(false);
                    incomeTitle.setSelected(true);
                    moneyTitle.setTextColor(getResources().getColor(RedEnvelopeRes.color.mimeno_color_222222));
                    moneyTitle.setTextSize(18);
                    gradeTitle.setTextColor(getResources().getColor(RedEnvelopeRes.color.mimeno_color_222222));
                    gradeTitle.setTextSize(18);
                    incomeTitle.setTextColor(getResources().getColor(RedEnvelopeRes.color.mimeno_color_ff5548));
                    incomeTitle.setTextSize(19);
                    StatisticsManager.get().onDyEvent(RankListActivity.this, "HB_IncomeRank");
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * initData calls this directly for tab 0 rather than through setCurrentItem, because the pager
     * already shows page 0 after setAdapter.
     */
    private void highlightMoneyTab() {
        moneyTitle.setSelected(true);
        gradeTitle.setSelected(false);
        incomeTitle.setSelected(false);
        moneyTitle.setTextColor(getResources().getColor(RedEnvelopeRes.color.mimeno_color_ff5548));
        moneyTitle.setTextSize(19);
        gradeTitle.setTextColor(getResources().getColor(RedEnvelopeRes.color.mimeno_color_222222));
        gradeTitle.setTextSize(18);
        incomeTitle.setTextColor(getResources().getColor(RedEnvelopeRes.color.mimeno_color_222222));
        incomeTitle.setTextSize(18);
    }

    @Override
    protected void initData() {
        // Out-of-range values fall back to the first tab, e.g. an indexTab of 5 or -1 becomes 0.
        if(currentTab<0||currentTab>=titles.size()){
            currentTab=0;
        }
        if(currentTab==0){
            highlightMoneyTab();
        }else{
            // Changing the page runs onPageSelected, which applies the styling and logs the tab's
            // event.
            viewPager.setCurrentItem(currentTab);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == RedEnvelopeRes.id.red_envelope_rank_back) {
            finish();
        } else if (v.getId() == RedEnvelopeRes.id.red_envelope_rank_title_money) {
            // A click sets only the selected state here; colours and sizes change through
            // onPageSelected when the page actually moves, and that callback also logs the same
            // event.
            moneyTitle.setSelected(true);
            gradeTitle.setSelected(false);
            incomeTitle.setSelected(false);
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            }
            currentTab=0;
            StatisticsManager.get().onDyEvent(this, "HB_WealthRank");
        } else if (v.getId() == RedEnvelopeRes.id.red_envelope_rank_title_grade) {
            moneyTitle.setSelected(false);
            gradeTitle.setSelected(true);
            incomeTitle.setSelected(false);
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1);
            }
            currentTab=1;
            StatisticsManager.get().onDyEvent(this, "HB_GradeRank");
        } else if (v.getId() == RedEnvelopeRes.id.red_envelope_rank_title_income) {
            moneyTitle.setSelected(false);
            gradeTitle.setSelected(false);
            incomeTitle.setSelected(true);
            if (viewPager.getCurrentItem() != 2) {
                viewPager.setCurrentItem(2);
            }
            currentTab=2;
            StatisticsManager.get().onDyEvent(this, "HB_IncomeRank");

        }
            // Checked apart from the id chain by comparing the view reference itself.
            if(v==shareView){
                showShareDialog();
            }

    }

    private void showShareDialog(){
        // The dialog is shown first and its friend and circle items are added afterwards, on every
        // call.
        getShareDialog().showDialog(false);
        getShareDialog().addFriendItem();
        getShareDialog().addCircleItem();
    }

    /**
     * Created once on first use and reused for later shares.
     */
    private ShareDialog shareDialog;
    private ShareDialog getShareDialog(){
        if(shareDialog!=null){
            return shareDialog;
        }
         shareDialog=new ShareDialog(this);
        shareDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 1 shares to a chat session and type 2 to the timeline; any other type only
                // closes the dialog.
                int typeID=((ShareDialogItemBean)parent.getAdapter().getItem(position)).getTypeId();
                switch (typeID){
                    case 1:
                        shareRank(true);
                        break;
                    case 2:
                        shareRank(false);
                        break;
                    default:
                        break;
                }
                // Runs for every tapped item, including ones with no share action.
                shareDialog.cancel();
            }
        });
        return shareDialog;
    }

    /**
     * For example, currentTab 1 gives the text "点击查看你的等级榜排名" and the payload {"indexTab":"1"}, the
     * key fetchArgsFromIntent reads; a tab outside 0 to 2 leaves the title empty.
     */
    private void shareRank(boolean isFriendShare) {
        Map<String, String> arg = new HashMap<>();
        String title="";
        if(currentTab==0) {
            title = "财运榜排名";
        }else if(currentTab==1){
            title = "等级榜排名";
        }else if(currentTab==2){
            title = "收入榜排名";
        }
        arg.put("indexTab", "" + currentTab);
        String obj = JsonHelper.getInstance().toJson(arg);
        CGMediaMessage rep = CGMediaMessageAssembleUtil.getProtocolObject("点击查看你的"+title, "", "", "/re/toRankListPage", obj);
        if(isFriendShare) {
            PageRouter.shareMediaToSession(this, rep);
        }else{
            PageRouter.shareMediaToTimeLine(this, rep);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Applied after creation finishes, once the layout is in place.
        StatusBarUtil.initStatusBar(this);
    }
}
