/*
 * Settings tab that wires four text rows to one click handler. Two rows open WebActivity on a
 * fixed document under a fixed title. One row shares the project link through ShareUtil, and one
 * opens AppAboutActivity.
 */
package com.qualatro.moequest.module.user;

import android.content.Intent;
import android.view.View;

import com.qualatro.moequest.base.RxBaseFragment;
import com.qualatro.moequest.module.commonality.AppAboutActivity;
import com.qualatro.moequest.utils.ShareUtil;
import com.solvalor.qingxu.R;

/**
 * Settings tab: user agreement, privacy policy, share, about.
 */
public class UserFragment extends RxBaseFragment implements View.OnClickListener {

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void initViews() {
        // The fragment itself listens to all four rows; onClick tells them apart by view id.
        for (int id : new int[]{R.id.user_agreement_tv, R.id.privacy_policy_tv, R.id.share_tv, R.id.about_tv}) {
            getView().findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // An id other than the four registered in initViews falls through and does nothing.
        switch (v.getId()) {
            case R.id.user_agreement_tv:
                openWeb("用户协议", "http://docs.example/hybrid/html/user_agreement.html");
                break;
            case R.id.privacy_policy_tv:
                openWeb("隐私政策", "http://docs.example/hybrid/html/privacy_policy.html");
                break;
            case R.id.share_tv:
                ShareUtil.shareLink(getString(R.string.project_link), ",每日更新美女福利", getActivity());
                break;
            case R.id.about_tv:
                startActivity(new Intent(getActivity(), AppAboutActivity.class));
                break;
        }
    }

    /**
     * Passes title and url as the two extras WebActivity reads to set its heading and load the
     * page.
     */
    private void openWeb(String title, String url) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
