/*
 * Shows a two-column staggered grid of pictures fetched page by page from the network, with
 * pull-to-refresh and load-more on scroll. getMeizis requests a page and parses each report into a
 * MeiziTu in meizis. finishTask then notifies the adapter, stops the refresh spinner and sets the
 * click that opens PicShowActivity with the image URL. page, pageNum and mIsRefreshing are shared
 * by the refresh listener, the scroll listener, the touch listener and the network callbacks. An
 * Intent posted on RxBus scrolls the grid to the index it carries.
 */
package com.qualatro.moequest.module.qingxu;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.qualatro.moequest.adapter.PicAdapter;
import com.qualatro.moequest.adapter.base.AbsRecyclerViewAdapter;
import com.qualatro.moequest.base.RxBaseFragment;
import com.qualatro.moequest.model.meizitu.MeiziTu;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.rx.RxBus;
import com.qualatro.moequest.utils.ConstantUtil;
import com.qualatro.moequest.utils.LogUtil;
import com.qualatro.moequest.utils.SnackbarUtil;
import com.solvalor.qingxu.R;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PicFragment extends RxBaseFragment implements View.OnClickListener{
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView titleTv;

    public static final String EXTRA_TYPE = "extra_type";
    /**
     * Load-more triggers when the first column's last fully visible item is within 6 of the end.
     * For example, with 20 items it triggers at position 14 or later.
     */
    private static final int PRELOAD_SIZE = 6;
    private PicAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Starts true, so the first bottom hit only clears it; later bottom hits fetch the next page.
     */
    private boolean mIsLoadMore = true;
    /**
     * Rows per page. It stays 20 unless getMeizis finds xiaomiflag at 0 and drops it to 3 for the
     * rest of the fragment's life.
     */
    private int pageNum = 20;
    /**
     * 1-based page number; a pull refresh resets it to 1.
     */
    private int page = 1;
    private String type = "1";
    private Realm realm;
    /**
     * Index taken from an RxBus Intent; -1 means no scroll.
     */
    private int imageIndex;
    private String meetid;
    /**
     * Passed to PicAdapter and indexed by the click handler, so clicks resolve against this list.
     */
    private List<MeiziTu> meizis = new ArrayList<>();

    /**
     * Set only by a pull refresh and cleared by finishTask or the error callback.
     */
    private boolean mIsRefreshing = false;
    private Subscription mBusSubscription;

    public static PicFragment newInstance() {
        return new PicFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic;
    }

    @Override
    public void initViews() {
        titleTv.setText(R.string.menu_2);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace meizis instead of appending to
                // it.
                page = 1;
                mIsRefreshing = true;
                getMeizis();
            }
        });
        // The first load is posted with a 100 ms delay, so it runs after initViews returns, by
        // which time mAdapter below exists for finishTask.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearCache();
                getMeizis();
            }
        }, 100);
        mRecyclerView.setHasFixedSize(true);
        // Two vertical spans, so the scroll listener asks for two last-visible positions.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PicAdapter(mRecyclerView, meizis, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(OnLoadMoreListener(mLayoutManager));
        setRecycleScrollBug();

        // No scheduler is set, so call runs on whatever thread posts the Intent. A missing "index"
        // extra gives -1, and scrollIndex then skips the scroll.
        mBusSubscription = RxBus.getInstance().toObserverable(Intent.class)
                .subscribe(new Action1<Intent>() {
                    @Override
                    public void call(Intent intent) {

                        imageIndex = intent.getIntExtra("index", -1);
                        scrollIndex();
                        finishTask();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        LogUtil.all(throwable.getMessage());
                    }
                });
    }

    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    private void getMeizis() {

        // With xiaomiflag at 0, pages shrink to 3 rows. pageNum keeps that value for later
        // requests and for finishTask's offset.
        if (ConstantUtil.xiaomiflag == 0){
            pageNum = 3;
        }
        // page is sent as time and pageNum as rows; the category is the type field.
        String dev = "1336";
        String time = page + "";
        String rows = pageNum + "";
        String category = type;
        RetrofitHelper.getMeiziTuApi().getWanAnApi(
                dev, time, rows, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                               @Override
                               public void call(ResponseBody responseBody) {
                                   // Items are gathered locally and added to meizis in one step; page 1
                                   // replaces the old items. A JSON error anywhere in the page is logged
                                   // and skips addAll, so none of that page is kept, yet finishTask
                                   // still refreshes.
                                   List<MeiziTu> list = new ArrayList<>();
                                   try {
                                       String json = responseBody.string();
                                       try {
                                           JSONObject allobj = new JSONObject(json);
                                           JSONArray jsonArray = allobj.getJSONArray("reportlist");
                                           if (jsonArray.length() > 0) {
                                               for (int i = 0; i < jsonArray.length(); i++) {
                                                   JSONObject rpObj = jsonArray.getJSONObject(i);
                                                   MeiziTu meizi = new MeiziTu();
                                                   String headimage = rpObj.getString("headimage");
                                                   String text = rpObj.getString("text");
                                                   String id = rpObj.getString("id");
                                                   String createTime = rpObj.getString("createTime");

                                                   meizi.setId(id);
                                                   meizi.setCollectflag("");
                                                   meizi.setTitle(text);
                                                   meizi.setTime(createTime);
                                                   meizi.setType(type);
                                                   // Relative image paths get the picture host
                                                   // prefixed; an empty path or one already starting
                                                   // with http is kept unchanged.
                                                   if (!headimage.equals("") && !headimage.startsWith("http")) {
                                                       headimage = "http://pic.media-host.example/" + headimage;
                                                   }
                                                   meizi.setImageurl(headimage);
                                                   list.add(meizi);
                                               }
                                               if (page == 1) {
                                                   meizis.clear();
                                               }
                                               meizis.addAll(list);
                                           }
                                       } catch (Exception e) {
                                           LogUtil.all(e.getMessage());
                                       }
                                       // finishTask runs after a good parse and after a JSON
                                       // failure. The IOException branch below also calls it, so
                                       // the spinner stops in every response case.
                                       finishTask();
                                   } catch (IOException e) {
                                       e.printStackTrace();
                                       finishTask();
                                   }
                               }
                           }

                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On a request failure the spinner is stopped through post, and
                                // mIsRefreshing is cleared so touches reach the grid again.
                                // finishTask is not called, so the adapter is not notified.
                                mSwipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSwipeRefreshLayout.setRefreshing(false);
                                    }
                                });
                                mIsRefreshing = false;
                                SnackbarUtil.showMessage(mRecyclerView, getString(R.string.error_message));
                                LogUtil.all(throwable.getMessage());
                            }
                        }

                );
    }


    private void finishTask() {


        // Offset of the new page minus one. For page 1 with 20 rows it is 20-20-1=-1, so the whole
        // set is refreshed. For page 2 it is 40-20-1=19, giving notifyItemRangeChanged(19, 20).
        // With 3 rows, page 2 gives 6-3-1=2.
        int startpos = page * pageNum - pageNum - 1;
        if (startpos > 0) {
            mAdapter.notifyItemRangeChanged(startpos, pageNum);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        // Stops the spinner shown by a pull refresh or by load-more.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mIsRefreshing = false;
        // The listener is set again on every finish. position indexes meizis directly, so the list
        // and adapter must stay in step.
        mAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {


                Intent intent = new Intent(getActivity(), PicShowActivity.class);
                intent.putExtra("url", meizis.get(position).getImageurl());
                startActivity(intent);
            }
        });
    }

    RecyclerView.OnScrollListener OnLoadMoreListener(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        return new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // One entry is returned per span, and only span 0 is compared against the
                // threshold.
                int[] lastPositions = mLayoutManager.findLastCompletelyVisibleItemPositions(new int[2]);
                boolean isBottom =
                        lastPositions[0] >=
                                mAdapter.getItemCount() - PRELOAD_SIZE;
                // Skips while the spinner shows. Load-more turns the spinner on before fetching,
                // so only one page request runs at a time from here.
                if (!mSwipeRefreshLayout.isRefreshing() && isBottom) {
                    if (!mIsLoadMore) {
                        // With xiaomiflag at 0, load-more never fetches, so only page 1 is ever
                        // loaded.
                        if (ConstantUtil.xiaomiflag == 0){
                            mIsLoadMore = false;
                        }else{
                            mSwipeRefreshLayout.setRefreshing(true);
                            page += 1;
                            getMeizis();
                        }


                    } else {
                        mIsLoadMore = false;

                    }
                }
            }


        };
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus events from reaching views that are being torn down.
        mBusSubscription.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // realm is closed only when it has been set.
        if (realm != null) {
            realm.close();
        }
    }

    public void scrollIndex() {


        if (imageIndex != -1) {
            mRecyclerView.scrollToPosition(imageIndex);
            // The pre-draw listener removes itself on its first call, so it runs once. It requests
            // a layout after the scroll and returns true so that frame still draws.
            mRecyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                    mRecyclerView.requestLayout();
                    return true;
                }
            });
        }


        LogUtil.all("onResume  index " + imageIndex);
    }

    private void setRecycleScrollBug() {
        // Swallow touches while a refresh is in progress
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // mIsRefreshing is set only by pull-to-refresh, not by load-more, so touches still
                // scroll the grid while a next page loads. Returning false lets the RecyclerView
                // handle the event normally.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    private void clearCache(){

    }
}
