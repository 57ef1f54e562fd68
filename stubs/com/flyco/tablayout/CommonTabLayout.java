// Stand-in for FlycoTabLayout's CommonTabLayout: a row of tabs, each its icon above its title.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.a.a_2;
import com.flyco.tablayout.a.b_2;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout implements View.OnClickListener {

    private ArrayList<a_2> entries = new ArrayList<a_2>();
    private b_2 listener;
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public final void a(ArrayList<a_2> tabEntries) {
        entries = tabEntries;
        removeAllViews();
        for (a_2 entry : entries) {
            TextView tab = new TextView(getContext());
            tab.setText(entry.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(this);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showIcons();
    }

    public final void a(b_2 listener) {
        this.listener = listener;
    }

    public final int a() {
        return current;
    }

    @Override
    public void onClick(View tab) {
        current = indexOfChild(tab);
        showIcons();
        if (listener != null) {
            listener.a(current);
        }
    }

    private void showIcons() {
        for (int i = 0; i < entries.size(); i++) {
            a_2 entry = entries.get(i);
            ((TextView) getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0,
                    i == current ? entry.getSelectedIcon() : entry.getUnselectedIcon(), 0, 0);
        }
    }
}
