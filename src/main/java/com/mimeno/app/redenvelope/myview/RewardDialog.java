package com.mimeno.app.redenvelope.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：获得奖励的弹窗，列出金币、钻石、现金、经验和道具，关闭后回调
 */
public class RewardDialog extends Dialog {

    public interface RewardCallback {
        void onFinish();
    }

    private List<ReceiveAwardBean> awards = new ArrayList<>();
    private RewardCallback callback;

    public RewardDialog(Context context) {
        super(context);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    public void setAwards(List<ReceiveAwardBean> awards) {
        this.awards = awards == null ? new ArrayList<ReceiveAwardBean>() : awards;
    }

    public void setCallback(RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getContext());
        title.setText("恭喜获得");
        root.addView(title);
        for (ReceiveAwardBean award : awards) {
            String text = describe(award);
            if (text != null) {
                TextView line = new TextView(getContext());
                line.setText(text);
                root.addView(line);
            }
        }
        Button ok = new Button(getContext());
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    /**
     * Types 1 gold, 2 diamonds, 3 cash (yuan), 4 experience and 5 props are shown; the running
     * totals (6 and above) and zero amounts are not.
     */
    private static String describe(ReceiveAwardBean award) {
        if (award.value == 0) {
            return null;
        }
        switch (award.type) {
            case 1:
                return "金币 +" + (long) award.value;
            case 2:
                return "钻石 +" + (long) award.value;
            case 3:
                return "现金 +" + award.value + "元";
            case 4:
                return "经验 +" + (long) award.value;
            case 5:
                return "道具 x" + (long) award.value;
            default:
                return null;
        }
    }
}
