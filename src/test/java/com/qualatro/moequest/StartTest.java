package com.qualatro.moequest;

import android.content.Intent;
import android.os.SystemClock;

import com.qualatro.moequest.module.commonality.AppSplashActivity;
import com.qualatro.moequest.module.commonality.MainActivity;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void splashOpensMainAndFinishes() {
        AppSplashActivity splash = start(AppSplashActivity.class, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainShowsFourTabsAndHome() {
        MainActivity main = startMain();
        String shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.contains("白噪音|美图|树洞|设置|"));
    }
}
