package com.qualatro.moequest.module.feed;

import com.qualatro.moequest.module.essay.EssayFragment;
import com.solvalor.qingxu.R;

/**
 * The letters (树洞 tab): the essay list on the letters' category.
 */
public class LetterFragment extends EssayFragment {

    public static LetterFragment newInstance() {
        return new LetterFragment();
    }

    @Override
    protected String getCategory() {
        return "3";
    }

    @Override
    protected int getTitle() {
        return R.string.menu_3;
    }
}
