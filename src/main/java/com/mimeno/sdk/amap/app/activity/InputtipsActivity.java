package com.mimeno.sdk.amap.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.mimeno.app.market.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search of the map screen: typing asks AMap for tips in the city given as "city"; picking
 * one returns it as "tip" with result code 101 (what MapActivity waits for).
 */
public class InputtipsActivity extends Activity implements TextWatcher, Inputtips.InputtipsListener {

    static final int RESULT_TIP = 101;

    private String city;
    private final List<Tip> tips = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mimeno_map_inputtips_activity);
        city = getIntent().getStringExtra("city");
        EditText input = (EditText) findViewById(R.id.mimeno_common_search_et_content);
        input.addTextChangedListener(this);
        findViewById(R.id.txt_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = (ListView) findViewById(R.id.lv_content);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("tip", tips.get(position));
                setResult(RESULT_TIP, data);
                finish();
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            onGetInputtips(null, 1000);
            return;
        }
        InputtipsQuery query = new InputtipsQuery(keyword, city);
        query.setCityLimit(!TextUtils.isEmpty(city));
        Inputtips inputtips = new Inputtips(this, query);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    /** Keeps the tips that name a place (1000 is AMap's success code). */
    @Override
    public void onGetInputtips(List<Tip> result, int code) {
        tips.clear();
        adapter.clear();
        if (code == 1000 && result != null) {
            for (Tip tip : result) {
                if (tip != null && !TextUtils.isEmpty(tip.getName())) {
                    tips.add(tip);
                    adapter.add(tip.getName() + (TextUtils.isEmpty(tip.getDistrict()) ? "" : "  " + tip.getDistrict()));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
