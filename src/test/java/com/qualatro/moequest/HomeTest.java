/*
 * Tests the home screen's six horizontal rows and four banners, which work with no server answers
 * set, by clicking items and reading the intents they start.
 */
package com.qualatro.moequest;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.qualatro.moequest.module.commonality.MainActivity;
import com.qualatro.moequest.module.essay.EssayActivity;
import com.qualatro.moequest.module.essay.EssayDetailActivity;
import com.qualatro.moequest.module.pictorial.PictorialActivity;
import com.qualatro.moequest.module.qingxu.AudioActivity;
import com.qualatro.moequest.module.qingxu.VideoActivity;
import com.solvalor.qingxu.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition returns null for positions that are not laid out, so only
     * visible positions can be tapped.
     */
    private void tapItem(MainActivity main, int row, int position) {
        RecyclerView list = main.findViewById(row);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void homeHasSixRowsOfFive() {
        MainActivity main = startMain();
        for (int row : new int[]{R.id.home_recycle1, R.id.home_recycle2, R.id.home_recycle3,
                R.id.home_recycle4, R.id.home_recycle5, R.id.home_recycle6}) {
            // No answer is stored, so every API request would get 404; the five items in each row
            // cannot come from the test server.
            assertEquals(5, ((RecyclerView) main.findViewById(row)).getAdapter().getItemCount());
        }
    }

    @Test
    public void soundItemsOpenTheAudioScreen() {
        MainActivity main = startMain();
        tapItem(main, R.id.home_recycle3, 1);
        Intent audio = nextStarted();
        assertEquals(AudioActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("风声", audio.getStringExtra("title"));
        // A sound item passes its title, media URL, multi-line text, background image and a type
        // into the audio screen.
        assertEquals("http://media.example/jianya/feng.mp3", audio.getStringExtra("url"));
        assertEquals("听风声划过流年\n悄然遗失\n不带走一丝岁月", audio.getStringExtra("content"));
        assertEquals("http://203.0.113.10/bg_login.jpg", audio.getStringExtra("imgbg"));
        // The type follows the row: 3 for the third row here, and 5 for the first item of the
        // fifth row below.
        assertEquals(3, audio.getIntExtra("type", 0));
        tapItem(main, R.id.home_recycle5, 0);
        assertEquals(5, nextStarted().getIntExtra("type", 0));
    }

    @Test
    public void essayRowOpensTheEssay() {
        MainActivity main = startMain();
        tapItem(main, R.id.home_recycle6, 2);
        Intent essay = nextStarted();
        assertEquals(EssayDetailActivity.class.getName(), essay.getComponent().getClassName());
        // The third essay item carries this id, with its title as the summary extra.
        assertEquals("135467", essay.getStringExtra("id"));
        assertEquals("治愈又温柔", essay.getStringExtra("summary"));
    }

    @Test
    public void bannersOpenTheirScreens() {
        MainActivity main = startMain();
        int[] banners = {R.id.home_banner0, R.id.home_banner1, R.id.home_banner2, R.id.home_banner3};
        Class<?>[] screens = {VideoActivity.class, PictorialActivity.class, EssayActivity.class, EssayDetailActivity.class};
        // Banners and screens pair by index, and only the fourth banner's intent carries an essay
        // id, which is checked.
        for (int i = 0; i < banners.length; i++) {
            main.findViewById(banners[i]).performClick();
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i == 3) {
                assertEquals("135476", next.getStringExtra("id"));
            }
        }
    }
}
