/*
 * Drives MainActivity under Robolectric through whole playthroughs and checks the screen texts,
 * toasts, window title and the "mysettings" preferences after each step. Each test calls start(),
 * which runs the activity to resumed and drains the main looper, and close() tears it down
 * afterwards. press() and pressUntil() find whichever of the five phrase buttons is shown, so the
 * tests do not depend on which slot the game moves the phrase to. keep() or a direct preferences
 * edit before start() seeds endings already earned. Several tests destroy and restart the activity
 * to check what survives in preferences.
 */
package com.brisarel.eternity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Plays the game as a player does: presses what is shown, reads the screen, toasts and title. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The buttons a phrase can appear on. The order decides which one shownSlot() reports first,
     * and button is the slot that shows the phrase on the start screen.
     */
    private static final int[] SLOTS = {R.id.button, R.id.button3, R.id.button5, R.id.button2, R.id.button4};

    /**
     * Stays null until start() runs, so close() skips tests that never launched. Tests that
     * restart destroy the old controller themselves before start() replaces it.
     */
    private ActivityController<MainActivity> app;

    @Before
    public void phone() {
        // Registers a 60000 ms track that prepares with no delay, so the shadow player can play
        // the music resource. The three seconds idled in startScreenMusicAndTimerFollowTheApp
        // never reach its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.brisarel.eternity/" + R.raw._happy),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A phone with a larger heap: smooth() recreates the activity instead of ending the process.
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(128);
    }

    @After
    public void close() {
        // Only the latest controller is closed here, because restarts reassign app.
        if (app != null) {
            app.pause().stop().destroy();
        }
    }

    private MainActivity start() {
        // setup() takes the activity through create, start, resume and visible. idle() then runs
        // whatever it posted during start-up, such as the first toast.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return app.get();
    }

    private void idle() {
        // Runs every main-looper task due at the current fake time without moving the clock.
        // idleFor in the music test is what advances time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        // This is the preferences file the activity reads and writes its progress in. Each test
        // gets a fresh application, so the file is empty unless keep() or a direct edit seeds it
        // first.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
    }

    private View view(int id) {
        return app.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean shown(int id) {
        return view(id).isShown();
    }

    /** Presses a view as a finger does: only one that is shown and clickable. */
    private void click(int id) {
        // performClick() would also fire on a hidden or disabled view, so this check keeps the
        // tests to what a player could press. isShown() also requires every ancestor to be
        // visible.
        assertTrue("pressable", shown(id) && view(id).isClickable());
        view(id).performClick();
        // Idles so the work the click posts has run before the test reads the screen.
        idle();
    }

    private int shownSlot() {
        for (int id : SLOTS) {
            if (shown(id)) {
                return id;
            }
        }
        // 0 means no phrase button is visible, as after an ending.
        return 0;
    }

    /** Presses the phrase button that is shown, and says which one shows the next phrase. */
    private int press() {
        assertNotEquals("a phrase button is shown", 0, shownSlot());
        click(shownSlot());
        // Returns the slot visible after the click, because the game may move the phrase to
        // another button. The old-age test checks that it never stays on the same one.
        return shownSlot();
    }

    private void pressUntil(int years) {
        // The leading space keeps 8 from matching 18 or 28. The cap of 40 presses covers the
        // 2-year steps from 0 to 80, so a game that stops counting fails the assert below instead
        // of looping forever.
        for (int n = 0; n < 40 && !text(R.id.button7).endsWith(" " + years); n++) {
            press();
        }
        assertTrue(text(R.id.button7).endsWith(" " + years));
    }

    private void keep(String... endings) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String ending : endings) {
            // Marks each given key with 1, the same value the tests expect the game to write on
            // reaching an ending. commit() writes synchronously, so the values exist before
            // onCreate reads them.
            editor.putInt(ending, 1);
        }
        editor.commit();
    }

    private void sleep() {
        try {
            // This is a real wall-clock wait, because the tests expect MoveTick to advance during
            // it. The idle() below then runs whatever the timer posted.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interruption becomes a test failure, so callers need no checked exception.
            throw new AssertionError(e);
        }
        idle();
    }

    private String toast() {
        // Returns only the newest toast, or null when none has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    private void go(String code) {
        ((EditText) view(R.id.EtCode)).setText(code);
        // click() asserts that the Go button is shown, so go() only works on screens that offer
        // travel.
        click(R.id.Adventure);
    }

    @Test
    public void firstPressPassesTwoYears() {
        start();
        click(R.id.button);
        // One press adds two years and cuts the progress text to its first letter.
        assertEquals("Passed years: 2", text(R.id.button7));
        assertEquals("N", text(R.id.textView2));
    }

    @Test
    public void startScreenMusicAndTimerFollowTheApp() {
        MainActivity a = start();
        assertEquals("Press the buttons", text(R.id.textView));
        assertEquals("Click me to start", text(R.id.button));
        assertEquals("I do not need\nHAPPINESS", text(R.id.button2));
        assertEquals("I give up and leave", text(R.id.button6));
        assertEquals("Passed years:", text(R.id.button7));
        assertEquals("Now you are happy!", text(R.id.textView2));
        assertEquals("Here you will see your progress", text(R.id.textView2a));
        assertEquals("Enter the travel code =)", ((EditText) view(R.id.EtCode)).getHint().toString());
        assertFalse(shown(R.id.button3) || shown(R.id.button4) || shown(R.id.button5) || shown(R.id.timeline));

        // MoveTick is read directly from the activity; a running timer must raise it during
        // sleep().
        int tick = a.MoveTick;
        sleep();
        assertTrue("the stars' timer runs", a.MoveTick > tick);

        ShadowMediaPlayer music = shadowOf(a.playerWinter);
        assertTrue(a.playerWinter.isPlaying() && a.playerWinter.isLooping());
        // Advancing the fake clock by 3 s counts as playback time for the shadow player, so the
        // position becomes positive.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        int position = a.playerWinter.getCurrentPosition();
        assertTrue(position > 0);

        // After pause the player must be released and nulled, and the timer must stand still.
        // After resume a new player must continue from the saved position.
        app.pause();
        assertEquals(null, a.playerWinter);
        assertEquals(ShadowMediaPlayer.State.END, music.getState());
        tick = a.MoveTick;
        sleep();
        assertEquals(tick, a.MoveTick);
        app.resume();
        idle();
        assertTrue(a.playerWinter.isPlaying());
        assertEquals(position, a.playerWinter.getCurrentPosition());
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianPhoneKeepsTheLayoutTexts() {
        // The "ru" qualifier selects Russian resources, and the first press still cuts the
        // progress text to one letter.
        start();
        assertEquals("Мне не нужно\nСЧАСТЬЕ!", text(R.id.button2));
        assertEquals("Я сдаюсь и ухожу", text(R.id.button6));
        click(R.id.button);
        assertEquals("Прошло лет: 2", text(R.id.button7));
        assertEquals("Т", text(R.id.textView2));
    }

    @Test
    public void playingToOldAgeGivesTheBadEnding() {
        MainActivity a = start();
        int slot = R.id.button2;
        CharSequence title = a.getTitle();
        // Makes 39 presses from 2 to 78 years. Each press must move the phrase to a new slot and
        // change the title. The second progress line must hold exactly one character per year, and
        // the first line must stay a prefix of the start phrase shorter than 18 characters.
        for (int years = 2; years < 80; years += 2) {
            int pressed = press();
            assertNotEquals(slot, pressed);
            slot = pressed;
            assertEquals("Passed years: " + years, text(R.id.button7));
            assertEquals(years, text(R.id.textView2a).length());
            assertTrue("Now you are happy!".startsWith(text(R.id.textView2)));
            assertTrue(text(R.id.textView2).length() < 18);
            assertNotEquals(title, a.getTitle());
            title = a.getTitle();
        }
        // The 40th press reaches 80 years, the bad ending. Every phrase button is hidden and the
        // title is fixed.
        press();
        assertTrue(text(R.id.textView2).startsWith("All your life you have been engaged\n"));
        assertEquals("_eternity (▰˘◡˘▰)", a.getTitle().toString());
        for (int id : SLOTS) {
            assertFalse(shown(id));
        }
    }

    @Test
    public void refusingHappinessLeadsToTheRegimeAndTheKitten() {
        start();
        // Refusing happiness also counts two years and hides the refusing button.
        click(R.id.button2);
        assertEquals("Passed years: 2", text(R.id.button7));
        assertEquals("Everyone needs HAPPINESS!\nPLAY ME!", text(R.id.button));
        assertFalse(shown(R.id.button2));
        assertEquals("You are taken to the note", toast());

        click(R.id.button6);
        assertEquals("No way out", text(R.id.button6));
        assertEquals("Are you trying to go against the regime!?", toast());
        // After the give-up button is answered it stops being clickable, so the regime path cannot
        // be left.
        assertFalse(view(R.id.button6).isClickable());

        // Makes 28 presses after the first 2 years: 2 + 28 × 2 = 58. The fourth one shows the
        // loyalty phrase.
        for (int n = 1; n < 29; n++) {
            int slot = press();
            if (n == 4) {
                assertEquals("BE LOYAL TO THE\nREGIME", text(slot));
            }
        }
        assertEquals("Passed years: 58", text(R.id.button7));
        press();
        assertTrue(text(R.id.textView2).startsWith("You walked leisurely along the night street..."));
        // Ending04 stores 40 under "da". Other tests pin the value each path writes (10, 20, 30,
        // 50, 100).
        assertEquals(40, prefs().getInt("da", 0));
        assertEquals(1, prefs().getInt("Ending04", 0));
    }

    @Test
    public void givingUpOpensTheShopAndGivingUpAgainIsTheGoodEnding() {
        start();
        press();
        // Giving up after one press opens the shop screen with credits and a purchase button.
        click(R.id.button6);
        assertTrue(shown(R.id.textCredits));
        assertEquals(" Buy good ending\nPrice: 1$ ", text(R.id.button4));
        assertTrue(text(R.id.button3).startsWith("But... the game is short!"));
        // Giving up a second time from the shop is Ending01.
        click(R.id.button6);
        assertTrue(text(R.id.textView2).startsWith("Congratulations!\nYou got out of virtual imprisonment!"));
        assertEquals(1, prefs().getInt("Ending01", 0));
    }

    @Test
    public void buyingTheGoodEndingChargesTheTravelCode() {
        start();
        // At 12 years the shop shows a different plea text.
        pressUntil(12);
        click(R.id.button6);
        assertTrue(text(R.id.button3).startsWith(" You almost completed the game!"));
        // Buying creates a 14-digit SecretCode and names it as the charged account.
        click(R.id.button4);
        String code = prefs().getString("SecretCode", "");
        assertEquals(14, code.length());
        assertTrue(text(R.id.textView2).contains("Your account " + code + " was charged 5000$"));
        assertEquals(30, prefs().getInt("da", 0));
    }

    @Test
    public void thePleaGoesBackToTheGameAndALaterGiveUpIsTheGoodEnding() {
        start();
        press();
        click(R.id.button6);
        // The plea returns to the game and itself counts two more years, 2 + 2 = 4.
        click(R.id.button3);
        assertEquals("Passed years: 4", text(R.id.button7));
        // && binds tighter than ||, so this fails if credits are shown or if button4 is shown with
        // a purchase label.
        assertFalse(shown(R.id.textCredits) || shown(R.id.button4) && text(R.id.button4).contains("Buy"));
        press();
        click(R.id.button6);
        assertTrue(text(R.id.textView2).startsWith("Congratulations!"));
        assertEquals(10, prefs().getInt("da", 0));
    }

    @Test
    public void theRevolutionIsPreparedFor48YearsAndEndsAt78() {
        start();
        // At 20 years the give-up button becomes a call for change. Preparing the revolution then
        // adds only two years, 20 to 22, despite its label.
        pressUntil(20);
        assertEquals("I will change everything!", text(R.id.button6));
        click(R.id.button6);
        assertEquals("To prepare the revolution for the next 48 years", text(R.id.button4));
        click(R.id.button4);
        assertEquals("Passed years: 22", text(R.id.button7));
        assertEquals("I give up and leave", text(R.id.button6));
        // By 68 years the give-up label ends with "?", and pressing it starts the rebellion.
        pressUntil(68);
        assertEquals("I give up and leave?", text(R.id.button6));
        click(R.id.button6);
        assertEquals("The rebellion began", toast());
        // Each of the four rebellion phrases is shown in turn, and the last press lands at 78
        // years.
        for (String phrase : new String[] {"War", "First Victory", "Forces are growing", "A little more..."}) {
            assertEquals(phrase, text(shownSlot()));
            press();
        }
        assertEquals("Passed years: 78", text(R.id.button7));
        assertTrue(text(R.id.textView2).startsWith("You led the revolution."));
        assertEquals(1, prefs().getInt("Ending06", 0));
    }

    @Test
    public void anEndingIsKeptWithItsTimelineAndShownAgainOnTheNextStart() {
        // The seeded endings appear as "Cleared" for 113 and 117. Ending02, earned here, appears
        // as "CLEARED!!!" for 343, and every ending not reached shows "WARNING".
        keep("Ending01", "Ending04");
        start();
        pressUntil(80);
        String code = prefs().getString("SecretCode", "");
        assertEquals("___timeline 113 ___Cleared\n"
                + "___timeline 343 ___CLEARED!!!\n"
                + "___timeline 777 ___WARNING\n"
                + "___timeline 117 ___Cleared\n"
                + "___timeline 003 ___WARNING\n"
                + "___timeline 007 ___WARNING\n"
                + "___timeline 037 ___WARNING\n"
                + "_code: " + code + "\n"
                + "butterfly effect: 0.0005000", text(R.id.timeline));
        // After an ending the travel field and Go button appear with their own hint.
        assertTrue(shown(R.id.EtCode) && shown(R.id.Adventure));
        assertEquals("Go!", text(R.id.Adventure));
        assertEquals("May be jump to the future?", ((EditText) view(R.id.EtCode)).getHint().toString());
        assertEquals(1, prefs().getInt("Ending02", 0));
        assertEquals(20, prefs().getInt("da", 0));

        // A fresh activity must rebuild the ending screen and timeline from preferences and keep
        // the start button hidden.
        app.pause().stop().destroy();
        start();
        assertTrue(text(R.id.textView2).startsWith("All your life"));
        assertTrue(text(R.id.timeline).contains("___timeline 343 ___CLEARED!!!\n"));
        assertFalse(shown(R.id.button));
    }

    @Test
    public void travelCodesAnswerEachMistake() {
        start();
        pressUntil(80);
        // Each row holds an input and its expected toast: empty, not digits, wrong length, month
        // 13, day 32, hour 24, and a valid stamp earlier than the saved code.
        String[][] answers = {
                {"", "Human! I do not see the code!"},
                {"2026a", "Human! I understand only the numbers!"},
                {"2026", "Human! The numbers are many, few, but definitely not as needed!"},
                {"20261301000000", "Human! With such code I'm not friends!"},
                {"20260132000000", "Human! With such code I'm not friends!"},
                {"20261201240000", "Human! With such code I'm not friends!"},
                {"20000101000000", "Human! I do not keep such a temporary record!"},
        };
        for (String[] answer : answers) {
            go(answer[0]);
            // The input is the assert message, so a failing row names itself.
            assertEquals(answer[0], answer[1], toast());
        }
        // No rejected code changes "da", and the hint returns to the start-screen text.
        assertEquals(20, prefs().getInt("da", 0));
        assertTrue(text(R.id.timeline).endsWith("\nbutterfly effect: 0.0000000"));
        assertEquals("Enter the travel code =)", ((EditText) view(R.id.EtCode)).getHint().toString());
    }

    @Test
    public void theSavedCodeIsARebirth() {
        start();
        pressUntil(80);
        // Entering exactly the saved code is a rebirth. Reborn becomes 1, "da" drops to 0, the
        // stars image changes, and the game restarts from the start button with the field cleared.
        go(prefs().getString("SecretCode", ""));
        assertEquals(1, prefs().getInt("Reborn", 0));
        assertEquals(0, prefs().getInt("da", -1));
        assertEquals(R.drawable.stars_eh1000,
                shadowOf(((android.widget.ImageView) view(R.id.starsEH)).getDrawable()).getCreatedFromResId());
        assertTrue(shown(R.id.button) && !shown(R.id.timeline));
        assertEquals("", ((EditText) view(R.id.EtCode)).getText().toString());
        click(R.id.button);
        assertEquals("Passed years: 2", text(R.id.button7));
        // The stored stage is 0 again, so leaving and coming back keeps the shop that is open.
        click(R.id.button6);
        // A pause and resume without recreating the activity must leave the shop open.
        app.pause().resume();
        click(R.id.button6);
        assertTrue(text(R.id.textView2).startsWith("Congratulations!"));
    }

    @Test
    public void aLaterStampIsTheTimeEnding() {
        start();
        pressUntil(80);
        // A stamp later than the saved code gives Ending05, the time ending, and warns that the
        // jump was not kept. Timeline 003 becomes "CLEARED!!!".
        go("20991231235959");
        assertTrue(text(R.id.textView2).startsWith("\nThe machine tensed, grunted"));
        assertTrue(toast().startsWith("WARNING! The last jump was not saved."));
        assertEquals(1, prefs().getInt("Ending05", 0));
        assertTrue(text(R.id.timeline).contains("___timeline 003 ___CLEARED!!!\n"));
    }

    @Test
    public void sixEndingsMakeAnotherPersonWhoseEndingIsTheSeventh() {
        // With six endings seeded, the start shows Russian texts even without the "ru" qualifier,
        // and a toast announces the new person.
        keep("Ending01", "Ending02", "Ending03", "Ending04", "Ending05", "Ending06");
        start();
        assertEquals("You were born another person!", toast());
        assertEquals("Нажимайте на кнопки", text(R.id.textView));
        assertEquals("Мне не нужно\nСЧАСТЬЕ!", text(R.id.button2));
        pressUntil(80);
        assertTrue(text(R.id.textView2).startsWith("Всю жизнь"));
        assertEquals(1, prefs().getInt("Ending07", 0));
        String code = prefs().getString("SecretCode", "");
        // This person's code starts with 2015, and its ending clears timeline 037.
        assertTrue(code.startsWith("2015"));
        assertTrue(text(R.id.timeline).contains("___timeline 037 ___CLEARED!!!\n_code: " + code + "\n"));
        assertTrue(text(R.id.timeline).endsWith("butterfly effect: 0.0500000"));
        // Entering that code relabels the start button as "PRESS".
        go(code);
        assertEquals("PRESS", text(R.id.button));
    }

    @Test
    public void allSevenEndingsBreakTimeAtYear22() {
        // With all seven endings seeded, the start screen is replaced by a glitch background and
        // new labels, and the activity's period field must be 100.
        keep("Ending01", "Ending02", "Ending03", "Ending04", "Ending05", "Ending06", "Ending07");
        MainActivity a = start();
        assertEquals(R.drawable.eternity_glitch, shadowOf(view(R.id.lol).getBackground()).getCreatedFromResId());
        assertEquals("NOT READY", text(R.id.button6));
        assertEquals("TIME", text(R.id.button7));
        assertEquals("PRESS", text(R.id.button));
        assertEquals("BUTTON #113", text(R.id.button2));
        assertEquals("Alpha v. 0.001. First prototype. First jump!", toast());
        assertEquals(100, a.period);
        // Pressing "NOT READY" leaves the game visible and does not open the middle ending.
        click(R.id.button6);
        assertTrue(shown(R.id.button) && !shown(R.id.middle_ending00));

        press();
        // The second press shows "Nonsense?". The loop adds eight more presses, ending at 20
        // years.
        assertEquals("Nonsense?", text(press()));
        for (int years = 6; years <= 20; years += 2) {
            press();
        }
        assertEquals("Everything went exactly according to plan...", text(shownSlot()));
        // The 11th press, at 22 years, breaks time.
        press();
        assertTrue(text(R.id.textView2).startsWith("Finally time is broken!"));
        assertTrue(text(R.id.timeline).startsWith("___timeline 113 ___BROKEN\n___timeline 343 ___BROKEN\n"));
        assertTrue(text(R.id.timeline).contains("_code from another world: J777113\n"));
        // This ending offers no travel field, and every timeline reads BROKEN.
        assertFalse(shown(R.id.EtCode) || shown(R.id.Adventure));
        assertEquals(100, prefs().getInt("da", 0));

        app.pause().stop().destroy();
        // Clearing old toasts lets the null check below prove that the restart shows none.
        ShadowToast.reset();
        start();
        assertTrue(text(R.id.textView2).startsWith("Finally time is broken!"));
        assertEquals(null, toast());
    }

    @Test
    public void aTravelCodeIsLaterOnlyFieldByFieldFromYearToSecond() {
        // Seeds a saved code for 2026-06-15 12:30:30 with "da" at 20, which is enough for start()
        // to offer the travel field.
        prefs().edit().putString("SecretCode", "20260615123030").putInt("da", 20).commit();
        start();
        // Rejects any stamp earlier in the first field that differs, even when later fields are
        // bigger, for example an earlier year with a later month.
        for (String code : new String[] {"20250615123030", "20250715123030", "20260614235959", "20260615123029"}) {
            go(code);
            assertEquals(code, "Human! I do not keep such a temporary record!", toast());
        }
        // Day 00, minute 60 and second 61 are refused as malformed.
        for (String code : new String[] {"20260600123030", "20260615126030", "20260615123061"}) {
            go(code);
            assertEquals(code, "Human! With such code I'm not friends!", toast());
        }
        // Accepts codes later by year, by hour, or by one second, and second 60 is still accepted.
        // Each jump sets "da" to 50, which is reset to 20 for the next code.
        for (String code : new String[] {"20270101000000", "20260615130000", "20260615123031", "20260615123060"}) {
            ShadowToast.reset();
            go(code);
            assertTrue(code, toast().startsWith("WARNING!"));
            assertEquals(50, prefs().getInt("da", 0));
            prefs().edit().putInt("da", 20).commit();
        }
    }
}
