package com.brisarel.eternity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> app;

    @Before
    public void music() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.brisarel.eternity/" + R.raw._happy),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void close() {
        if (app != null) {
            app.pause().stop().destroy();
        }
    }

    private MainActivity start() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return app.get();
    }

    private String text(int id) {
        return ((TextView) app.get().findViewById(id)).getText().toString();
    }

    @Test
    public void firstPressPassesTwoYears() {
        MainActivity a = start();
        a.findViewById(R.id.button).performClick();
        assertEquals("Passed years: 2", text(R.id.button7));
        assertEquals("N", text(R.id.textView2));
    }
}
