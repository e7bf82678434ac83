/*
 * Stand-in for the bottom tab bar library (not served in any registry here): a row of tabs, icon and
 * title each; the selected tab shows in its own colour, the others in the default colour. A tap
 * selects a tab and calls onSelected, a tap on the selected tab calls onRepeatClick.
 */
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectListener {
    void onSelected(int index, Object tag);

    void onRepeatClick(int index, Object tag);
}
