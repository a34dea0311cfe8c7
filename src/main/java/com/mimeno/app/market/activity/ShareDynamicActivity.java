package com.mimeno.app.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.util.PageRouter;

/**
 * 分享游戏/活动到动态：显示要分享的游戏（图标、名称），"分享到圈子"打开圈子的发布页。
 * Intent 参数见 ActivityNavigator.openShareDynamic：game_icon_url、describe、id、from、sourcePage。
 */
public class ShareDynamicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketResources.Layout2.mimeno_activity_share_dynamic);
        Intent intent = getIntent();
        String iconUrl = intent.getStringExtra("game_icon_url");
        String describe = intent.getStringExtra("describe");
        ImageLoaderUtil.display(this, CdnUrlUtils.resolveUrl(iconUrl), (ImageView) findViewById(MarketResources.Id.mimeno_share_dynamic_icon));
        ((TextView) findViewById(MarketResources.Id.mimeno_share_dynamic_name)).setText(describe);
        findViewById(MarketResources.Id.mimeno_share_dynamic_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openPublish(ShareDynamicActivity.this);
                finish();
            }
        });
        findViewById(MarketResources.Id.mimeno_share_dynamic_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
