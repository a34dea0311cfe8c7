/*
 * Confirmation screen shown after a phone bind: its next button calls ListenerRegistry.notifyEvent
 * and then closes the screen.
 */
package com.mimeno.app.market.activity.center;

import android.view.View;
import android.widget.Button;

import com.mimeno.res.R;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.AppUtils;

public class MobileBindResultActivity extends BaseActivity {
    private static final String TAG = "MobileBindResultActivity";
    private Button nextButton;
    private CommonTitleView titleBar;

    protected int getLayoutResId() {
        return R.layout.mimeno_personal_bind_mobile_result;
    }

    protected void findViews() {
        this.nextButton = (Button) MobileBindResultActivity.this.findViewById(R.id.btn_next);
        // The title view is stored in both the inherited titleView field and titleBar, and it is
        // given the bind-phone title string.
        titleView = this.titleBar = (CommonTitleView) MobileBindResultActivity.this.findViewById(R.id.dy_commont_titleview);
        AppUtils.initTitleBarRes(this, MobileBindResultActivity.this.titleBar, R.string.mimeno_personal_bindphone);
    }

    protected void setEvent() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // In this class, only the next button triggers notifyEvent, and the registry is
                // notified before the screen finishes.
                if (v == MobileBindResultActivity.this.nextButton) {
                    ListenerRegistry.getInstance().notifyEvent();
                    MobileBindResultActivity.this.finish();
                }
            }
        };
        MobileBindResultActivity.this.nextButton.setOnClickListener(clickListener);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
    }
}
