/*
 * Shows a fixed upgrade screen. onCreate inflates layout_update_pro, and initViews fills the
 * description text and makes this activity the click listener of both buttons. onClick tells the
 * buttons apart by identity: the buy button opens the market page for the pro package and the
 * close button finishes the activity.
 */
package com.lorvatia.font.editor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.lorvatia.font.editor.util.MarketHelper;

public class BuyProActivity extends SherlockFragmentActivity implements
        View.OnClickListener {

    private TextView descText;
    private Button buyButton;
    private Button closeButton;

    /**
     * Needs setContentView to have run first, since each findViewById result is used without a
     * null check.
     */
    private void initViews() {
        descText = (TextView) findViewById(R.id.desc1);
        descText.setText(R.string.lic_buy_pro);
        buyButton = (Button) findViewById(R.id.buy);
        buyButton.setOnClickListener(this);
        closeButton = (Button) findViewById(R.id.close);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == buyButton) {
            MarketHelper.openMarketForPackage(this, "com.lorvatia.font.editor.pro");
        } else if (v == closeButton) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_pro);
        initViews();
    }
}
