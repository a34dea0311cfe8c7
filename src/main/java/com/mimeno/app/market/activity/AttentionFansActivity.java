/*
 * Lists either the users someone follows or that person's fans, paged through a refreshable
 * RecyclerView. The relation type and an is-me flag arrive as a JSON map in relationKey, which
 * ARouter injection fills before fetchArgsFromIntent parses it; both values then drive the title,
 * every page request and the empty-list message. loadRelations feeds each response into the paging
 * state inherited from DyBaseActivity. A broadcast receiver registered in initData patches a
 * listed user's follow flag when a follow state changes, until onDestroy unregisters it.
 */
package com.mimeno.app.market.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.AttentionFansAdapter;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.entity.UserRelation;
import com.mimeno.app.market.entity.UserRelationInfo;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.SpaceItemDecoration;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;

import java.util.List;
import java.util.Map;

public class AttentionFansActivity extends DyBaseActivity{
    /**
     * Comes from the "relation_type" entry: 1 selects the follow list, any other nonzero value the
     * fan list, and 0 leaves the title unset and suppresses the empty-list view.
     */
    private int relationType = 0;// 关注or粉丝
    private CommonTitleView titleBar;
    private int isMe = 0;
    /**
     * Package-private so AttentionFansActivity$$ARouter$$Autowired in the same package can assign
     * it; holds a JSON object such as {"relation_type":"1","is_me":"0"}.
     */
    String relationKey;
    private BroadcastReceiver attentionReceiver;//关注状态改变广播接收器

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_attention;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        // Runs the ARouter syringe, which sets relationKey from the intent extra, so it has to
        // come before the null check below.
        ARouter.getInstance().inject(this);
        if (null != relationKey) {
            Map<String, String> map = JsonHelper.getInstance().fromJson(relationKey,
                    new TypeReference<Map<String, String>>() {
                    });
            if (null != map) {
                // Both entries are decimal strings, so {"relation_type":"2","is_me":"1"} yields
                // relationType 2 and isMe 1, the latter passed unchanged to every list request.
                relationType = Integer.parseInt(map.get("relation_type"));
                isMe = Integer.parseInt(map.get("is_me"));
            } else {
                toast("用户关系不存在");
                this.finish();
            }
        } else {
            toast("用户关系不存在");
            this.finish();
        }
    }

    @Override
    protected void findViews() {
        titleView = titleBar = (CommonTitleView) findViewById(AppResources.id.game_attention_title);
        recyclerView = (RefreshRecyclerView) findViewById(AppResources.id.mimeno_refresh_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(1));
    }

    @Override
    protected void initUI() {
        // setupRecyclerView creates the adapter, so it runs before anything that reads adapter;
        // resetAdapter configures only the title bar.
        setupRecyclerView();
        resetAdapter();
    }

    private void resetAdapter() {
        // A relationType of 0 keeps whatever title the layout shows; 1 gives the follows title and
        // any other value the fans title.
        if (relationType != 0) {
            titleBar.setCenterTitle(relationType == 1 ? "关注" : "粉丝");
        }
        titleBar.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        };
        titleBar.setMainClickListener(titleClickListener);
    }

    private void setupRecyclerView() {
        adapter = new AttentionFansAdapter(this);
        recyclerView.setAdapter(adapter);
        // Each load-more request fetches the next page with refresh false, so its rows are
        // appended instead of replacing the list.
        recyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadRelations(relationType, false);
            }
        });
        //item点击事件
        recyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are UserRelationInfo entries; the click opens that user's profile, passing
                // the numeric user id as a string.
                UserRelationInfo relationInfo = (UserRelationInfo) AttentionFansActivity.this.adapter.getItem(position);
                PageRouter.openUserInfoById(AttentionFansActivity.this,String.valueOf(relationInfo.getUserId()));
            }
        });
    }

    @Override
    protected void initData() {
        loadRelations(relationType, true);
        registerAttentionReceiver();//注册广播接收器
    }

    @Override
    protected void onNetConnected(int type) {
        // Reloads from the first page only when nothing is listed yet, so a reconnect after pages
        // have loaded keeps them.
        if (null != recyclerView
                && null != adapter
                && adapter.getDataCount() <= 0) {
            loadRelations(relationType, true);
        }
    }

    protected void loadRelations(final int type, final boolean refresh) {
        // prepareLoad, pageIndex and pageSize are inherited from DyBaseActivity; prepareLoad is
        // called before pageIndex is read, so the request uses whatever paging state it sets for
        // this refresh flag.
        prepareLoad(refresh);
        HttpClient.getAttentionFansList(type, pageIndex, pageSize,
                isMe, new PageCallback() {
                    @Override
                    public void onSuccess(Object t) {
                        handleRelations((UserRelation) t);
                    }

                    public void handleRelations(UserRelation data) {
                        // A load-more response with an empty list still takes this branch and ends
                        // paging with hasMore false, while an empty refresh falls through to the
                        // empty-view branch. On refresh the counted rows start from 0 because the
                        // new page replaces the old ones.
                        if (null != data && null != data.Data
                                && null != data.Data.dataList
                                && (!refresh || !data.Data.dataList.isEmpty())) {
                            // More pages are assumed while the rows loaded so far are below totalData,
                            // e.g. 20 rows of totalData 45 gives true and 45 of 45 gives false.
                            onPageLoaded(refresh, data.Data.dataList,
                                    !data.Data.dataList.isEmpty()
                                            && (refresh ? 0 : adapter.getDataCount())
                                            + data.Data.dataList.size() < data.Data.totalData);

                        } else if (!refresh) {
                            // Reached only during load-more when the response, its payload or its
                            // list is null; it closes the load-more state without adding rows.
                            onLoadMoreResult(refresh);
                        } else if (type != 0) {
                            // An empty first page with a nonzero type shows a centred message in
                            // place of the list, chosen by relationType: 1 for no follows,
                            // otherwise no fans.
                            TextView textView = new TextView(AttentionFansActivity.this);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            textView.setText(relationType ==1 ? "还没有关注任何人噢~快去逛逛吧~！": "还没有粉丝噢~多多发表动态吧~！");
                            textView.setTextSize(16.0F);
                            textView.setTextColor(getResources().getColor(AppResources.color.common_content));
                            textView.setLayoutParams(params);
                            textView.setGravity(Gravity.CENTER);
                            adapter.setEmptyView(textView);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg, boolean isPostThrow) {
                        // Failures go through the same onLoadMoreResult call as a null load-more
                        // response, whichever mode the request was in, and then the error code and
                        // message are shown.
                        onLoadMoreResult(refresh);
                        toastError(errorNo, strMsg, isPostThrow);
                    }

                });
    }

    @Override
    protected void setEvent() {
    }

    /**
     * @Description 关注状态变化广播接收器
     **/
    private void registerAttentionReceiver() {
        attentionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("AttentionInfo")) {
                    handleAttentionBroadcast(intent);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("AttentionInfo");
        registerReceiver(attentionReceiver, intentFilter);
    }

    /**
     * @Description 关注状态变化广播处理
     **/
    private void handleAttentionBroadcast(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                //被关注用户id
                int userId = bundle.getInt("AttentionInfoUserId");
                //关注标识
                int flag = bundle.getInt("IsAttention");
                // Only rows already loaded are updated; an extra missing from the bundle reads as
                // 0 through Bundle.getInt.
                if (null != adapter && adapter.getDataCount() > 0) {
                    List<UserRelationInfo> list = adapter.getData();
                    for (UserRelationInfo relationInfo : list) {
                        // Stops at the first row with that user id; rows for other users are left
                        // alone.
                        if (relationInfo.getUserId() == userId) {
                            // A row whose flag is 2 keeps its flag and toggles changeAttention
                            // instead, so each broadcast for that user flips it once; any other
                            // row takes the flag value from the broadcast.
                            if (relationInfo.getFlag() == 2) {
                                relationInfo.setChangeAttention(!relationInfo.isChangeAttention());
                            }else {
                                relationInfo.setFlag(flag);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    private void unregisterAttentionReceiver(){
        if (null != attentionReceiver) {
            unregisterReceiver(attentionReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData; the null check skips unregistering when
        // initData never ran.
        unregisterAttentionReceiver();
    }
}
