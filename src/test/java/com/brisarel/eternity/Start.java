/*
 * Launches the app the way a launcher would and prints its start screen to standard output instead
 * of asserting anything. It resolves the launcher activity through the package manager, builds
 * that class with the same intent, and drains the main looper so start-up posts and toasts have
 * run. It then walks the direct children of R.id.lol and prints each visible TextView, using the
 * hint when the text is empty and flattening newlines to " / ".
 */
package com.brisarel.eternity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as a launcher does, with Robolectric standing in for the phone, and prints the
 * start screen: the title, each visible text and the last toast. Run it with
 * mvn test -Dtest=Start (it is left out of the default test run).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The phone's media player knows the app's music; Robolectric's stand-in has to be told.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.brisarel.eternity/" + R.raw._happy),
                new ShadowMediaPlayer.MediaInfo(2000, 0));

        // Limiting the query to this package makes get(0) the app's own launcher activity. An app
        // without one throws here.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // Naming the resolved class makes the intent explicit, as a launcher's would be.
        launcher.setClassName(found.activityInfo.packageName, found.activityInfo.name);
        @SuppressWarnings("unchecked")
        ActivityController<MainActivity> app = Robolectric.buildActivity(
                (Class<MainActivity>) Class.forName(found.activityInfo.name), launcher).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        MainActivity screen = app.get();
        System.out.println("title: " + screen.getTitle());
        ViewGroup root = screen.findViewById(R.id.lol);
        // Only direct children are visited, so text views nested in inner layouts are not printed.
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            // Buttons and EditTexts extend TextView, so they are printed too.
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
                TextView t = (TextView) v;
                String text = t.getText().length() > 0 ? t.getText().toString() : "hint: " + t.getHint();
                // getResourceEntryName needs a real id, so every visible text child is expected to
                // have one.
                System.out.println(screen.getResources().getResourceEntryName(v.getId()) + ": " + text.replace("\n", " / "));
            }
        }
        // The player is non-null here only because setup() resumed the activity.
        System.out.println("music playing: " + screen.playerWinter.isPlaying());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        app.pause().stop().destroy();
    }
}
