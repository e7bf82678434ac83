/*
 * Shows a grid of image entries fetched from a remote API, and opens a full-screen viewer for the
 * tapped one. initViews sets the title, attaches an adapter over the still-empty shared meizis
 * list and starts the request. The request runs on the io scheduler, and its body is read and
 * parsed on the main thread into MeiziTu objects that are appended to meizis. finishTask then
 * rebinds the grid to that list and installs a click handler that sends the tapped item's image
 * URL to PicShowActivity.
 */
package com.qualatro.moequest.module.qingxu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.qualatro.moequest.adapter.PicGridAdapter;
import com.qualatro.moequest.base.RxBaseFragment;
import com.qualatro.moequest.model.meizitu.MeiziTu;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.LogUtil;
import com.solvalor.qingxu.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PicFragment2 extends RxBaseFragment implements View.OnClickListener {


    /**
     * Set by PicFragment2$$ViewBinder; left package-private so that binder can assign it.
     */
    GridView mGridview;


    TextView titleTv;
    PicGridAdapter picGridAdapter;

    /**
     * Page size, page and type are all sent as strings with each request; nothing in this class
     * changes page from 1, and type is also stamped on every parsed item.
     */
    private int pageNum = 20;
    private int page = 1;
    private String type = "1";

    /**
     * Backing list shared by every adapter built here and by the click handler, so grid positions
     * index straight into it.
     */
    private List<MeiziTu> meizis = new ArrayList<>();

    public static PicFragment2 newInstance() {
        return new PicFragment2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic;
    }


    @Override
    public void initViews() {
        titleTv.setText(R.string.menu_2);

        // The grid is attached before any data arrives, so it starts out empty.
        picGridAdapter = new PicGridAdapter(meizis, getContext());
        mGridview.setAdapter(picGridAdapter);
        getMeizis();
    }

    /**
     * The error action only logs, so a failed request leaves the grid empty and never reaches
     * finishTask.
     */
    private void getMeizis() {
        RetrofitHelper.getMeiziTuApi()
                .getWanAnApi("1336", page + "", pageNum + "", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        List<MeiziTu> meiziTuList = new ArrayList<MeiziTu>();
                        try {

                            // string() reads the whole body; an IOException here skips finishTask
                            // and only prints the trace.
                            String ret = responseBody.string();
                            try {
                                // A JSON error or a missing field drops the whole response and is
                                // logged. Items are gathered in a local list and appended to meizis
                                // only after every element has parsed.
                                JSONObject obj = new JSONObject(ret);
                                JSONArray jsonArray = obj.getJSONArray("reportlist");
                                // An empty reportlist adds nothing, but finishTask below still
                                // runs.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                                        MeiziTu meizi = new MeiziTu();
                                        String headimage = jsonObj.getString("headimage");
                                        String text = jsonObj.getString("text");
                                        String id = jsonObj.getString("id");
                                        String createTime = jsonObj.getString("createTime");

                                        meizi.setId(id);
                                        meizi.setCollectflag("");
                                        meizi.setTitle(text);
                                        meizi.setTime(createTime);
                                        meizi.setType(type);
                                        // Relative paths get a fixed host prefix, so a/b.jpg
                                        // becomes that host plus a/b.jpg; empty strings and values
                                        // already starting with http are kept as they are.
                                        if (!headimage.equals("") && !headimage.startsWith("http")) {
                                            headimage = "http://pic.sample-host.example/" + headimage;
                                        }
                                        meizi.setImageurl(headimage);


                                        meiziTuList.add(meizi);
                                    }
                                    meizis.addAll(meiziTuList);
                                }

                            } catch (Exception e) {
                                LogUtil.all(e.getMessage());
                            }
                            // Runs after a successful parse and after a logged parse error alike,
                            // so the grid is rebound and clickable in both cases.
                            finishTask();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.all(throwable.getMessage());
                    }
                });
    }


    private void finishTask() {
        // A fresh adapter over the same meizis list makes the grid redraw with the appended items.
        picGridAdapter = new PicGridAdapter(meizis, getContext());
        mGridview.setAdapter(picGridAdapter);

        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getActivity(), PicShowActivity.class);
                // position indexes meizis directly, which matches the grid because the adapter was
                // built over this same list.
                intent.putExtra("url", meizis.get(position).getImageurl());
                startActivity(intent);

            }
        });
    }

    @Override
    public void onClick(View v) {


    }


}
