package com.qualatro.moequest.module.media;

import android.support.v4.app.Fragment;

/**
 * Created by MainActivity but not shown on any tab.
 */
public class MeidaFragment extends Fragment {

    public static MeidaFragment newInstance() {
        return new MeidaFragment();
    }
}
