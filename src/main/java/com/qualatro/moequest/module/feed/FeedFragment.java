package com.qualatro.moequest.module.feed;

import android.support.v4.app.Fragment;

/**
 * Created by MainActivity but not shown on any tab.
 */
public class FeedFragment extends Fragment {

    public static FeedFragment newInstance() {
        return new FeedFragment();
    }
}
