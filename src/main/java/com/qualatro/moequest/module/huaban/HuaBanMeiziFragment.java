package com.qualatro.moequest.module.huaban;

import android.support.v4.app.Fragment;

/**
 * Created by MainActivity but not shown on any tab.
 */
public class HuaBanMeiziFragment extends Fragment {

    public static HuaBanMeiziFragment newInstance() {
        return new HuaBanMeiziFragment();
    }
}
