/*
 * Tests MainActivity's startup flow and controls: switching between four fragments by tab, the
 * first-open consent dialog, the once-a-day reward offer, pressing back twice to exit, the version
 * check and its two update paths, and the daily reminder alarm. The sp_first_open and
 * sp_first_shipad preferences carry state from one launch to the next, so tests start the activity
 * several times and check which dialog shows last.
 */
package com.qualatro.moequest;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatro.moequest.module.commonality.MainActivity;
import com.qualatro.moequest.module.feed.LetterFragment;
import com.qualatro.moequest.module.qingxu.HomeFragment;
import com.qualatro.moequest.module.qingxu.PicFragment2;
import com.qualatro.moequest.module.user.UserFragment;
import com.qualatro.moequest.module.user.WebActivity;
import com.qualatro.moequest.utils.AlarmReceiver;
import com.qualatro.moequest.utils.ConstantUtil;
import com.qualatro.moequest.utils.SPUtil;
import com.solvalor.qingxu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {

    /**
     * Returns the first visible fragment, or null when none is visible.
     */
    private Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void tabsShowTheirFragmentAndHideTheLast() {
        MainActivity main = startMain();
        ViewGroup tabs = main.findViewById(R.id.bottom_tab);
        assertTrue(shown(main) instanceof HomeFragment);
        Class<?>[] expected = {HomeFragment.class, PicFragment2.class, LetterFragment.class, UserFragment.class};
        // Visits tabs 1, 2 and 3, then returns to 0, with expected indexed by tab; exactly one
        // visible fragment each time shows that the previous one was hidden.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(expected[i], shown(main).getClass());
            assertEquals(1, countVisible(main));
        }
    }

    private int countVisible(MainActivity main) {
        int n = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            n += fragment.isVisible() ? 1 : 0;
        }
        return n;
    }

    @Test
    public void firstOpenAsksForConsent() {
        // No preferences are set, so the consent dialog appears first.
        MainActivity refused = start(MainActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.policy_info2).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals("http://docs.example/hybrid/html/privacy_policy.html", web.getStringExtra("url"));
        // Refusing finishes the activity without storing consent, so the next start shows the
        // dialog again.
        dialog.findViewById(R.id.dialog_cancel_tv).performClick();
        assertTrue(refused.isFinishing());

        start(MainActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        // Accepting dismisses the dialog and stores "1" under sp_first_open. It then leads
        // straight into the reward offer, whose confirm button shows the watch text.
        consent.findViewById(R.id.dialog_next_tv).performClick();
        assertFalse(consent.isShowing());
        assertEquals("1", SPUtil.get(app, "sp_first_open", "0"));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(app.getString(R.string.watch), ((TextView) offer.findViewById(R.id.dialog_next_tv)).getText());

        start(MainActivity.class, null);
        // On the third start the latest dialog is the offer, which lacks the consent layout's
        // view, so consent is not asked for again.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.policy_info1));
    }

    @Test
    public void rewardAdOfferedOncePerDay() {
        SPUtil.put(app, "sp_first_open", "1");
        start(MainActivity.class, null);
        Dialog offer = ShadowDialog.getLatestDialog();
        // Declining stores nothing: the offer date keeps its "0" default, so the next start makes
        // the offer again.
        offer.findViewById(R.id.dialog_cancel_tv).performClick();
        assertFalse(offer.isShowing());
        assertEquals("0", SPUtil.get(app, "sp_first_shipad", "0"));

        start(MainActivity.class, null);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != offer && again.isShowing());
        again.findViewById(R.id.dialog_next_tv).performClick();
        // Accepting stores today's date, after which a start on the same day creates no dialog and
        // the previous one stays the latest.
        assertEquals(today(), SPUtil.get(app, "sp_first_shipad", "0"));

        start(MainActivity.class, null);
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesAndOtherKeysPassOn() {
        MainActivity main = startMain();
        // Keys other than back return false, so the system handles them.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        // The first back press only shows the exit hint in the window. The second, with no looper
        // time passed, finishes the activity.
        assertTrue(texts(main.getWindow().getDecorView()).contains(main.getString(R.string.back_message)));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOffersTheDownload() throws Exception {
        // updateInfo holds a message, a URL and a download type separated by semicolons.
        // versionNum 2 brings up the dialog, while 1 in the test below does not.
        answers.put("/api/version", "{\"result\":1,\"versionNum\":2,\"updateInfo\":\"修复问题;http://127.0.0.1/new.apk;1\"}");
        startMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Here the negative button starts the update.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Cursor download = ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        // Type 1 queues the download with this title and the URL from updateInfo.
        assertEquals("正在下载更新晚安自己", download.getString(download.getColumnIndex(DownloadManager.COLUMN_TITLE)));
        assertEquals("http://127.0.0.1/new.apk", download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
        long id = download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID));
        // Simulates the completion broadcast for the queued id, after which the receiver starts
        // the installer with the apk MIME type.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
    }

    @Test
    public void otherDownloadTypeOpensTheUrlAndReviewPhraseShortensLists() throws Exception {
        answers.put("/api/version", "{\"result\":1,\"versionNum\":2,\"updateInfo\":\"您的每一条独白我们都会认真回复;http://127.0.0.1/page;2\"}");
        startMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // This message text makes the version check set xiaomiflag to 0. The static field is reset
        // so the change doesn't carry into later tests in the same JVM.
        assertEquals(0, ConstantUtil.xiaomiflag);
        ConstantUtil.xiaomiflag = 1;
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Type 2 opens the URL with a plain VIEW intent instead of downloading it.
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/page", view.getDataString());
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        answers.put("/api/version", "{\"result\":1,\"versionNum\":1,\"updateInfo\":\"x;http://127.0.0.1/a.apk;1\"}");
        startMain();
        // Waiting for the single request and then idling lets the response be handled before the
        // check that no dialog appeared.
        waitFor(() -> requests.size() == 1);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dailyReminderPostsANotificationThatOpensTheApp() {
        startMain();
        // Starting twice still leaves one alarm, so scheduling replaces the alarm rather than
        // adding a second one.
        startMain();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The receiver is called directly with the intent saved in the alarm's pending intent.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver().onReceive(app, fired);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The tap target must be the splash screen, so opening the app from the reminder goes
        // through the normal launch path.
        assertEquals("com.qualatro.moequest.module.commonality.AppSplashActivity",
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
