/*
 * Lists essay titles from the backend in a plain ListView and opens EssayDetailActivity for the
 * tapped essay. Two parallel lists, ids and titles, are filled in the same loop so that index i in
 * both describes one essay. The ArrayAdapter shows titles directly, and the click handler reads
 * both lists at the tapped position. Subclasses pick another list by overriding getCategory and
 * another header by overriding getTitle.
 */
package com.qualatro.moequest.module.essay;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseFragment;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.LogUtil;
import com.solvalor.qingxu.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The essays from the backend, by title; a tap opens EssayDetailActivity.
 */
public class EssayFragment extends RxBaseFragment {

    /**
     * Index-aligned with titles; the click handler relies on that pairing to send the matching id.
     */
    private List<String> ids = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Wraps the titles list itself, so appending to titles and then calling notifyDataSetChanged
     * is enough to refresh the rows.
     */
    private ArrayAdapter<String> adapter;

    public static EssayFragment newInstance() {
        return new EssayFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_essay;
    }

    /**
     * Category sent with the list request; subclasses override it to load a different list.
     */
    protected String getCategory() {
        return "2";
    }

    protected int getTitle() {
        return R.string.essay_title;
    }

    @Override
    public void initViews() {
        ((TextView) getView().findViewById(R.id.tool_title_tv)).setText(getTitle());
        ListView listView = getView().findViewById(R.id.essay_list);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), EssayDetailActivity.class);
                intent.putExtra("id", ids.get(position));
                intent.putExtra("summary", titles.get(position));
                startActivity(intent);
            }
        });
        // By the list API's contract, time 1 asks for the first page and rows 20 sets the page
        // size, in this fragment's category.
        RetrofitHelper.getMeiziTuApi()
                .getWanAnApi("1336", "1", "20", getCategory())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            // The body must be an object holding a reportlist array, and each
                            // element needs both id and title, or the JSON lookup throws.
                            JSONArray jsonArray = new JSONObject(responseBody.string()).getJSONArray("reportlist");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element's id and title are appended at the same index, one
                                // pair per essay.
                                ids.add(jsonArray.getJSONObject(i).getString("id"));
                                titles.add(jsonArray.getJSONObject(i).getString("title"));
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged; pairs appended before the failure
                            // stay in the lists.
                            LogUtil.all(e.getMessage());
                        }
                        // Runs even after a parse error, so whatever was appended still gets
                        // shown.
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.all(throwable.getMessage());
                    }
                });
    }
}
