package com.qualatro.moequest.module.douban;

import android.support.v4.app.Fragment;

/**
 * Created by MainActivity but not shown on any tab.
 */
public class DoubanMeiziFragment extends Fragment {

    public static DoubanMeiziFragment newInstance() {
        return new DoubanMeiziFragment();
    }
}
