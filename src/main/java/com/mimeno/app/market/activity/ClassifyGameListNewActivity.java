/*
 * Shows the games of one classification tag, chosen from a tag list passed in as JSON. The intent
 * supplies the tag list, the selected tag and an origin code; findViews hands the list to a
 * GameClassifyDialog opened from the title bar's right button. Picking a tag there retitles the
 * page and swaps in a new ClassifyListFragment, so every tag change replaces the content fragment
 * rather than reloading it.
 */
package com.mimeno.app.market.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.GameclassifyTag;
import com.mimeno.app.market.fragment.gamenew.ClassifyListFragment;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.gameclassify.GameClassifyDialog;
import com.mimeno.app.market.util.JsonHelper;

import java.util.List;

public class ClassifyGameListNewActivity extends BaseActivity {
    private CommonTitleView titleBar;
    private List<GameclassifyTag> tagList;
    private GameclassifyTag clickedTag;
    /**
     * Stays 0 when the intent carries no "come_from_where" extra; it is passed to every
     * ClassifyListFragment.
     */
    private int comeFromWhere = 0;
    private GameClassifyDialog classifyDialog;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_classify_list_new;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        // Parse failures are printed and leave tagList or clickedTag null.
        if (getIntent().hasExtra("GameclassifyTagList")) {
            String clickKey = getIntent().getStringExtra(
                    "GameclassifyTagList");
            if (!TextUtils.isEmpty(clickKey)) {
                try {
                    tagList = JsonHelper.getInstance().fromJson(clickKey, new TypeReference<List<GameclassifyTag>>(){});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (getIntent().hasExtra("GameclassifyTagClicked")) {
            String bundleJson = getIntent().getStringExtra("GameclassifyTagClicked");
            if (!TextUtils.isEmpty(bundleJson)) {
                try {
                    clickedTag = JsonHelper.getInstance().fromJsonClass(bundleJson, GameclassifyTag.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (getIntent().hasExtra("come_from_where")) {
            // The default 2 applies only when the extra exists but is not an int, because hasExtra
            // was checked first.
            comeFromWhere = getIntent().getIntExtra("come_from_where", 2);
        }
    }

    @Override
    protected void setEvent() {
        // classifyDialog is created in findViews, so this listener setup depends on findViews
        // having run.
        classifyDialog.setOnTagSelectedListener(new GameClassifyDialog.OnTagSelectedListener() {
            @Override
            public void onTagSelected(GameclassifyTag tag) {
                titleBar.setCenterTitle(tag.getTagName());
                clickedTag = tag;
                // Each selection builds a fresh fragment for the new tag id instead of updating
                // the current one.
                loadClassifyFragment();
            }
        });
    }

    @Override
    protected void initUI() {
        if(clickedTag!=null){
            titleBar.setCenterTitle(clickedTag.getTagName());
        }
        loadClassifyFragment();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void findViews() {
        titleView = titleBar = (CommonTitleView) findViewById(AppResources.id.classify_title);
        // The dialog receives tagList here, so fetchArgsFromIntent must already have parsed the
        // intent.
        classifyDialog = new GameClassifyDialog(this);
        classifyDialog.setTags(tagList);
        setupTitleBar();
    }

    private void setupTitleBar() {
        titleBar.setTitleReturnVisibility(true);
        titleBar.setshowImage(AppResources.drawable.mimeno_more_classify);
        titleBar.setOtherViewVisibility(true);
        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                ClassifyGameListNewActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                // The right-hand title image set in setupTitleBar opens the tag picker.
                classifyDialog.show();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        };
        titleBar.setMainClickListener(titleClickListener);
    }

    protected void loadClassifyFragment() {
        // replace removes whatever fragment sits in common_fragment, so only one tag's list exists
        // at a time; clickedTag must be set before this runs because its id is read here.
        getSupportFragmentManager().beginTransaction()
                .replace(AppResources.id.common_fragment, ClassifyListFragment.newInstance(comeFromWhere,clickedTag.getTagId())).commit();
    }
}
