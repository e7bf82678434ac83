/*
 * Essay reader: the intent's summary extra becomes the title bar text, and its id extra is sent to
 * EssayApi.getEssayApi. The request runs on the IO scheduler and its result is handled on the main
 * thread. There the text field of the JSON body is rendered as HTML into the content view. A
 * failed request and a body that can't be read or parsed both end in the same snackbar error
 * message.
 */
package com.qualatro.moequest.module.essay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.SnackbarUtil;
import com.solvalor.qingxu.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One essay: the "summary" extra as title, the text of the essay with the "id" extra.
 */
public class EssayDetailActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_essay_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.title_tv)).setText(intent.getStringExtra("summary"));
        findViewById(R.id.ivLeftIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Declared final so the anonymous subscribers can reach it after initViews has returned.
        final TextView contentTv = findViewById(R.id.essay_content_tv);
        // Each call builds a new Retrofit client against RetrofitHelper.baseUrl.
        RetrofitHelper.getEssayApi()
                .getEssayApi(intent.getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body in one go; a non-JSON body or a
                            // missing text field throws and lands in the catch below.
                            String text = new JSONObject(responseBody.string()).getString("text");
                            // Html.fromHtml turns the markup in text into styled spans instead of
                            // showing the tags literally.
                            contentTv.setText(Html.fromHtml(text));
                        } catch (Exception e) {
                            SnackbarUtil.showMessage(contentTv, getString(R.string.error_message));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network failures and non-success HTTP responses arrive here rather than
                        // in the first action.
                        SnackbarUtil.showMessage(contentTv, getString(R.string.error_message));
                    }
                });
    }

    @Override
    public void initToolBar() {
    }
}
