/*
 * Tests the essay list, the letters tab, essay detail, the settings rows and the web page screen
 * against stored server answers. List tests wait for the two items from list() to load, tap the
 * first one, and check the detail intent and the query the app sent. Detail tests check HTML
 * rendering and the error path, and the settings test reads the intent each row starts.
 */
package com.qualatro.moequest;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualatro.moequest.module.commonality.AppAboutActivity;
import com.qualatro.moequest.module.commonality.MainActivity;
import com.qualatro.moequest.module.essay.EssayActivity;
import com.qualatro.moequest.module.essay.EssayDetailActivity;
import com.qualatro.moequest.module.user.WebActivity;
import com.solvalor.qingxu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EssayTest extends AppTest {

    private void tapFirstTitle(ListView list, String title) throws Exception {
        // Two items means the answer from list() has loaded, and the first item carries id "1"
        // from list()'s numbering.
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals(EssayDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals(title, detail.getStringExtra("summary"));
    }

    /**
     * Clicks the bottom tab's child at the given index and drains the looper so the fragment
     * switch completes.
     */
    private MainActivity openTab(int index) {
        MainActivity main = startMain();
        ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void essaysAreListedAndOpen() throws Exception {
        // The list answer is stored for the path alone, so it is served whatever category is
        // requested.
        answers.put("/api/list", list("独处", "温柔"));
        EssayActivity essays = start(EssayActivity.class, null);
        tapFirstTitle((ListView) essays.findViewById(R.id.essay_list), "独处");
        // requests keeps the query string, so this checks page size 20 and category 2 for the
        // essay screen; the letters tab below sends category 3.
        assertTrue(requests.contains("/api/list?dev=1336&time=1&rows=20&category=2"));
    }

    @Test
    public void lettersTabListsLetters() throws Exception {
        answers.put("/api/list", list("写给你们的信", "给未来的自己"));
        MainActivity main = openTab(2);
        tapFirstTitle((ListView) main.findViewById(R.id.essay_list), "写给你们的信");
        assertTrue(requests.contains("/api/list?dev=1336&time=1&rows=20&category=3"));
    }

    @Test
    public void essayShowsItsHtmlTextAndBackCloses() throws Exception {
        answers.put("/api/essay", "{\"id\":\"7\",\"title\":\"t\",\"text\":\"<p>安静 <b>地</b></p>\"}");
        Intent intent = new Intent(app, EssayDetailActivity.class).putExtra("id", "7").putExtra("summary", "独处");
        EssayDetailActivity detail = start(EssayDetailActivity.class, intent);
        TextView content = detail.findViewById(R.id.essay_content_tv);
        // The text is trimmed because HTML conversion leaves line breaks after the paragraph, and
        // the bold tag's markup must be gone.
        waitFor(() -> content.getText().toString().trim().equals("安静 地"));
        assertTrue(requests.contains("/api/essay?id=7"));
        assertEquals("独处", ((TextView) detail.findViewById(R.id.title_tv)).getText());
        detail.findViewById(R.id.ivLeftIv).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void failedEssayFetchShowsTheError() throws Exception {
        Intent intent = new Intent(app, EssayDetailActivity.class).putExtra("id", "8");
        EssayDetailActivity detail = start(EssayDetailActivity.class, intent);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.error_message)));
    }

    @Test
    public void settingsRowsOpenPoliciesShareAndAbout() {
        MainActivity main = openTab(3);
        main.findViewById(R.id.user_agreement_tv).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The agreement and policy rows open the same web screen with different title and URL
        // extras.
        assertEquals("用户协议", web.getStringExtra("title"));
        assertEquals("http://docs.example/hybrid/html/user_agreement.html", web.getStringExtra("url"));
        main.findViewById(R.id.privacy_policy_tv).performClick();
        assertEquals("http://docs.example/hybrid/html/privacy_policy.html", nextStarted().getStringExtra("url"));
        main.findViewById(R.id.share_tv).performClick();
        // The share row starts a chooser, and the actual send intent is carried in its
        // EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(R.string.project_link)));
        main.findViewById(R.id.about_tv).performClick();
        Intent about = nextStarted();
        assertEquals(AppAboutActivity.class.getName(), about.getComponent().getClassName());
        String shown = texts(start(AppAboutActivity.class, about).getWindow().getDecorView());
        // The about screen must show the app name and a version containing 1.0.
        assertTrue(shown.contains(main.getString(R.string.app_name)) && shown.contains("1.0"));
    }

    @Test
    public void webPageShowsTitleAndUrlAndBackCloses() {
        Intent intent = new Intent(app, WebActivity.class).putExtra("title", "隐私政策").putExtra("url", "http://docs.example/p.html");
        WebActivity web = start(WebActivity.class, intent);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.title_tv)).getText());
        // The WebView shadow records the URL passed to loadUrl.
        assertEquals("http://docs.example/p.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        web.findViewById(R.id.ivLeftIv).performClick();
        assertTrue(web.isFinishing());
    }
}
