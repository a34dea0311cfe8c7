package com.mimeno.app.redenvelope.activity;

import android.os.Bundle;

import com.mimeno.app.redenvelope.ui.msg.activity.RedEnvelopesMsgListActivity;

/**
 * 小秘书: the message list of classify 2, the secretary's messages, under the title "小秘书".
 */
public class RedEnvelopesSecretaryActivity extends RedEnvelopesMsgListActivity {

    @Override
    protected void fetchArgsFromIntent(Bundle args) {
        if (!getIntent().hasExtra("messageClassify")) {
            getIntent().putExtra("messageClassify", 2);
        }
        if (!getIntent().hasExtra("titleString")) {
            getIntent().putExtra("titleString", "小秘书");
        }
        super.fetchArgsFromIntent(args);
    }
}
