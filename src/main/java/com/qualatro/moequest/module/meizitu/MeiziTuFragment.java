package com.qualatro.moequest.module.meizitu;

import android.support.v4.app.Fragment;

/**
 * Created by MainActivity but not shown on any tab.
 */
public class MeiziTuFragment extends Fragment {

    public static MeiziTuFragment newInstance() {
        return new MeiziTuFragment();
    }
}
