/*
 * Stand-in for the bottom tab bar library (not served in any registry here): a row of tabs, icon and
 * title each; the selected tab shows in its own colour, the others in the default colour. A tap
 * selects a tab and calls onSelected, a tap on the selected tab calls onRepeatClick.
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectListener;

public class PagerBottomTabLayout extends LinearLayout {

    private final List<Integer> colors = new ArrayList<>();
    private int defaultColor;
    private int selected;
    private OnTabItemSelectListener listener;

    public PagerBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Builder builder() {
        return new Builder();
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            int color = i == index ? colors.get(i) : defaultColor;
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setColorFilter(color);
            ((TextView) tab.getChildAt(1)).setTextColor(color);
        }
    }

    public class Builder {

        public Builder addTabItem(int drawable, String text, int selectedColor) {
            final int index = getChildCount();
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(drawable);
            tab.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setText(text);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            tab.setTag(text);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    if (index == selected) {
                        listener.onRepeatClick(index, v.getTag());
                    } else {
                        select(index);
                        listener.onSelected(index, v.getTag());
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            colors.add(selectedColor);
            return this;
        }

        public Builder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        public Controller build() {
            select(0);
            return new Controller();
        }

        private int dp(int value) {
            return Math.round(value * getResources().getDisplayMetrics().density);
        }
    }

    public class Controller {

        public void addTabItemClickListener(OnTabItemSelectListener listener) {
            PagerBottomTabLayout.this.listener = listener;
        }
    }
}
