// Stand-in for FlycoTabLayout's CommonTabLayout: a row of tabs, each its icon above its title.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout implements View.OnClickListener {

    private ArrayList<CustomTabEntity> entries = new ArrayList<CustomTabEntity>();
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public final void setTabData(ArrayList<CustomTabEntity> tabEntries) {
        entries = tabEntries;
        removeAllViews();
        for (CustomTabEntity entry : entries) {
            TextView tab = new TextView(getContext());
            tab.setText(entry.getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(this);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showIcons();
    }

    public final void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public final int getCurrentTab() {
        return current;
    }

    @Override
    public void onClick(View tab) {
        // A click on the tab already selected calls onTabSelect again in this stub, whereas
        // FlycoTabLayout calls onTabReselect in that case.
        current = indexOfChild(tab);
        showIcons();
        if (listener != null) {
            listener.onTabSelect(current);
        }
    }

    private void showIcons() {
        for (int i = 0; i < entries.size(); i++) {
            CustomTabEntity entry = entries.get(i);
            ((TextView) getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0,
                    i == current ? entry.getTabSelectedIcon() : entry.getTabUnselectedIcon(), 0, 0);
        }
    }
}
