package com.qualatro.moequest;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.qualatro.moequest.module.commonality.MainActivity;
import com.qualatro.moequest.module.pictorial.PictorialActivity;
import com.qualatro.moequest.module.qingxu.PicShowActivity;
import com.qualatro.moequest.rx.RxBus;
import com.solvalor.qingxu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PicturesTest extends AppTest {

    private GridView openPictureTab() {
        MainActivity main = startMain();
        ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        return main.findViewById(R.id.gridview);
    }

    @Test
    public void pictureTabFillsTheGridAndOpensAPicture() throws Exception {
        answers.put("/api/list", list("晨光", "海边", "森林"));
        GridView grid = openPictureTab();
        waitFor(() -> grid.getAdapter().getCount() == 3);
        assertTrue(requests.contains("/api/list?dev=1336&time=1&rows=20&category=1"));
        grid.performItemClick(null, 1, 1);
        Intent show = nextStarted();
        assertEquals(PicShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(server.url("/img/1.png").toString(), show.getStringExtra("url"));
    }

    @Test
    public void failedOrBadAnswerLeavesTheGridEmpty() throws Exception {
        GridView failed = openPictureTab();
        waitFor(() -> requests.size() == 2);
        answers.put("/api/list", "{\"reportlist\":[{\"id\":\"1\"}]}");
        GridView bad = openPictureTab();
        waitFor(() -> requests.size() == 4);
        ShadowLooper.idleMainLooper();
        assertEquals(0, failed.getAdapter().getCount());
        assertEquals(0, bad.getAdapter().getCount());
    }

    @Test
    public void pictureShowsFullscreenAndBackCloses() throws Exception {
        Intent intent = new Intent(app, PicShowActivity.class).putExtra("url", server.url("/img/0.png").toString());
        PicShowActivity show = start(PicShowActivity.class, intent);
        ImageView image = show.findViewById(R.id.show_iv);
        waitFor(() -> image.getDrawable() != null);
        show.findViewById(R.id.back_iv).performClick();
        assertTrue(show.isFinishing());
    }

    @Test
    public void pictorialListsPagesAndOpensAPicture() throws Exception {
        String[] titles = new String[20];
        java.util.Arrays.fill(titles, "图");
        answers.put("/api/list", list(titles));
        PictorialActivity pictorial = start(PictorialActivity.class, null);
        RecyclerView recycler = pictorial.findViewById(R.id.recycle);
        waitFor(() -> recycler.getAdapter().getItemCount() == 20);
        recycler.scrollToPosition(16);
        ShadowLooper.idleMainLooper();
        recycler.scrollBy(0, 10);
        waitFor(() -> recycler.getAdapter().getItemCount() == 40);
        assertTrue(requests.contains("/api/list?dev=1336&time=2&rows=20&category=1"));
        recycler.findViewHolderForAdapterPosition(recycler.getChildAdapterPosition(recycler.getChildAt(0)))
                .itemView.performClick();
        assertEquals(PicShowActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPageAndClosingLeavesTheBus() throws Exception {
        Field field = RxBus.class.getDeclaredField("bus");
        field.setAccessible(true);
        PublishSubject<Object> bus = PublishSubject.create();
        field.set(RxBus.getInstance(), bus);
        String[] titles = new String[20];
        java.util.Arrays.fill(titles, "图");
        answers.put("/api/list", list(titles));
        ActivityController<PictorialActivity> controller = Robolectric.buildActivity(PictorialActivity.class).setup();
        RecyclerView recycler = controller.get().findViewById(R.id.recycle);
        waitFor(() -> recycler.getAdapter().getItemCount() == 20);
        SwipeRefreshLayout swipe = controller.get().findViewById(R.id.swipe_refresh);
        // A pull turns the spinner on, then the layout calls its refresh listener.
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> requests.stream().filter(r -> r.contains("time=1&")).count() == 2 && !swipe.isRefreshing());
        assertEquals(20, recycler.getAdapter().getItemCount());
        assertTrue(bus.hasObservers());
        controller.pause().stop().destroy();
        assertFalse(bus.hasObservers());
    }
}
