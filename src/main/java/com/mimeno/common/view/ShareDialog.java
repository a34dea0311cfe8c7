package com.mimeno.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.R;
import com.mimeno.common.entity.ShareDialogItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The share sheet at the bottom of a screen: a grid of share targets (each a
 * ShareDialogItemBean whose type id the screen's ShareItemClickListener switches on), an optional
 * title and a cancel button. {@link #showDialog} shows it; the add* calls then append targets.
 */
public class ShareDialog extends Dialog {

    private final Activity activity;
    private final List<ShareDialogItemBean> items = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();
    private final TextView titleText;
    private ShareItemClickListener itemClickListener;

    public ShareDialog(Activity activity) {
        super(activity, R.style.mimeno_common_share_dialog);
        this.activity = activity;
        setContentView(R.layout.mimeno_common_share_dialog);
        titleText = findViewById(R.id.mimeno_common_share_dialog_title);
        GridView gridView = findViewById(R.id.mimeno_common_share_dialog_grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        findViewById(R.id.mimeno_common_share_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public interface ShareItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public void setItemClickListener(ShareItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setTitleText(CharSequence title) {
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the sheet at the bottom, emptied of earlier targets; with sendInApp it starts with
     * "send to friends" (1) and "send to circle" (2).
     */
    public void showDialog(boolean sendInApp) {
        items.clear();
        if (sendInApp) {
            addFriendItem();
            addCircleItem();
        }
        adapter.notifyDataSetChanged();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        if (!activity.isFinishing()) {
            show();
        }
    }

    private void addItem(int typeId, int titleRes, int iconRes) {
        addItem(new ShareDialogItemBean(typeId, activity.getString(titleRes), iconRes));
    }

    private void addItem(ShareDialogItemBean item) {
        for (ShareDialogItemBean bean : items) {
            if (bean.getTypeId() == item.getTypeId()) {
                return;
            }
        }
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void addFriendItem() {
        addItem(ShareDialogItemBean.SHARE_DIALOG_SEND_FIRENDS, R.string.mimeno_share_item_friends, R.drawable.mimeno_share_item_friends);
    }

    public void addCircleItem() {
        addItem(ShareDialogItemBean.SHARE_DIALOG_SEND_CIRCLE, R.string.mimeno_share_item_circle, R.drawable.mimeno_share_item_circle);
    }

    /** WeChat friends (3) and moments (4), whatever the content type. */
    public void addWechatItems(int viewType) {
        addItem(ShareDialogItemBean.SHARE_DIALOG_WECHAT_FIREND, R.string.mimeno_share_item_wechat, R.drawable.mimeno_share_item_wechat);
        addItem(ShareDialogItemBean.SHARE_DIALOG_WECHAT_FIREND_CIRCLE, R.string.mimeno_share_item_wechat_moments, R.drawable.mimeno_share_item_wechat_moments);
    }

    /** "Open in browser" (15) and "copy link" (16). */
    public void addBrowserItems() {
        addItem(ShareDialogItemBean.SHARE_DIALOG_OPEN_BROWER, R.string.mimeno_share_item_browser, R.drawable.mimeno_share_item_browser);
        addItem(ShareDialogItemBean.SHARE_DIALOG_COPY_URL, R.string.mimeno_share_item_copy_url, R.drawable.mimeno_share_item_copy_url);
    }

    /** The items of an awaken share: WeChat friends (3) and moments (4), then the contacts (21). */
    public void addMailListItems() {
        addWechatItems(0);
        addItem(ShareDialogItemBean.SHARE_DIALOG_MAIL_LIST, R.string.mimeno_share_item_mail_list, R.drawable.mimeno_share_item_mail_list);
    }

    /** "Save to the album" (22). */
    public void addSaveItem() {
        addItem(ShareDialogItemBean.SHARE_DIALOG_LOAD_ICON, R.string.mimeno_share_item_save, R.drawable.mimeno_share_item_save);
    }

    public void addReportItem() {
        addItem(ShareDialogItemBean.SHARE_DIALOG_REPORT, R.string.mimeno_share_item_report, R.drawable.mimeno_share_item_report);
    }

    /** "Collect" (6), titled as done when the item is already collected. */
    public void addCollectItem(boolean collected) {
        addItem(ShareDialogItemBean.SHARE_DIALOG_COLLECT,
                collected ? R.string.mimeno_share_item_collected : R.string.mimeno_share_item_collect,
                R.drawable.mimeno_share_item_collect);
    }

    /** "Wake apprentices" (20), carrying how many there are. */
    public void addAwakenItem(int apprenticeCount) {
        addItem(new ShareDialogItemBean(ShareDialogItemBean.SHARE_DIALOG_AWAKEN_APPRENTICE,
                activity.getString(R.string.mimeno_share_item_awaken), R.drawable.mimeno_share_item_awaken, apprenticeCount));
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ShareDialogItemBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getTypeId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.mimeno_common_share_dialog_item, parent, false);
            ShareDialogItemBean item = items.get(position);
            ((ImageView) view.findViewById(R.id.mimeno_common_share_item_icon)).setImageResource(item.getIcon());
            ((TextView) view.findViewById(R.id.mimeno_common_share_item_title)).setText(item.getTitle());
            return view;
        }
    }
}
