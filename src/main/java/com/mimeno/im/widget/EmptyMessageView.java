/*
 * Empty-state panel for a message list that shows either an empty-list text or a login prompt,
 * never both at once. The login prompt's string resource is rendered as HTML and opens the login
 * page when tapped, and setEmptyVisibility switches which of the two texts is visible.
 */
package com.mimeno.im.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.ImResource;

public class EmptyMessageView extends FrameLayout {

    private TextView emptyText;
    private TextView notLoginText;

    public EmptyMessageView(@NonNull Context context) {
        super(context);
        // attachToRoot true adds the inflated layout as this FrameLayout's child, so findViewById
        // in initViews can reach its views.
        LayoutInflater.from(context).inflate(ImResource.ImLayout.mimeno_im_layout_empty_message,this,true);
        initViews();
    }

    private void initViews() {
        notLoginText = (TextView) findViewById(ImResource.ImId.dev_iclap_im_tabchildimfragment_not_login_text);
        notLoginText.setText(Html.fromHtml(getContext().getString(ImResource.ImString.mimeno_im_tabchildimfragment_not_login)));
        emptyText = (TextView) findViewById(ImResource.ImId.dev_iclap_im_empty_textview);
        notLoginText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick()) return;
                PageRouter.openLoginPage(getContext());
            }
        });
    }

    public void setEmptyVisibility(boolean isEmpty){
        // true shows the empty text and hides the login prompt; false does the reverse.
        emptyText.setVisibility(isEmpty ? VISIBLE : GONE);
        notLoginText.setVisibility(isEmpty ? GONE : VISIBLE);
    }
}
