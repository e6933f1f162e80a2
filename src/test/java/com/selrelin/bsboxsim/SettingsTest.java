/*
 * Drives MainActivity through settings and the small dialogs reached from settings or from home.
 * These are the sound and music switches, release of the sound player, language choice, feedback,
 * exit on back, rating and the disclaimer. Before each test the open count is set to 1. The back
 * helper calls onKeyDown directly with a back key-down event, and musicPlays treats a null player
 * as silent.
 */
package com.selrelin.bsboxsim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrelin.bsboxsim.support.SoundRetriever;
import com.selrelin.bsboxsim.support.TextRetriever;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SettingsTest extends AppTest {

    @Before
    public void secondOpen() {
        preferences().edit().putInt(MainActivity.APP_OPEN_COUNT_PREF, 1).commit();
    }

    private static String text(MainActivity activity, String tag, int viewId) {
        return ((TextView) fragment(activity, tag).getView().findViewById(viewId)).getText().toString();
    }

    private static void back(MainActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static boolean musicPlays(MainActivity activity) {
        return activity.musicPlayer != null && activity.musicPlayer.isPlaying();
    }

    @Test
    public void soundAndMusicSwitchesAreSavedAndStopOrPlayMusic() {
        // Robolectric's media player needs media info for each data source it plays. This provider
        // gives default info for any source, so music can start.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        MainActivity activity = start();
        assertTrue(musicPlays(activity));

        tap(activity, "TopBarFragment", R.id.btn_settings);
        // Both switches start on, so one tap on each turns music and sound off.
        tap(activity, "SettingsFragment", R.id.btn_music);
        tap(activity, "SettingsFragment", R.id.btn_sound);
        assertFalse(musicPlays(activity));
        // The language starts as English, so the music label ends with the English word for off.
        assertTrue(text(activity, "SettingsFragment", R.id.btn_music).endsWith(TextRetriever.getString_Off("English")));
        // Back from settings closes only that screen and does not ask whether to exit.
        back(activity);
        assertNull(fragment(activity, "SettingsFragment"));
        assertNull(fragment(activity, "ExitConfirmationFragment"));

        MainActivity restarted = start();
        assertFalse(restarted.isPlayMusic);
        assertFalse(restarted.isPlaySound);
        assertFalse(musicPlays(restarted));
        // Both switches were saved; turning music back on starts it at once and saves true.
        tap(restarted, "TopBarFragment", R.id.btn_settings);
        tap(restarted, "SettingsFragment", R.id.btn_music);
        assertTrue(musicPlays(restarted));
        assertTrue(preferences().getBoolean(MainActivity.IS_PLAY_MUSIC_PREF, false));
    }

    @Test
    public void aFinishedSoundIsReleasedWhenTheNextOnePlays() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        MainActivity activity = start();
        activity.playSound(SoundRetriever.getSound("MusicMenu"));
        idle();
        // The first sound is taken as finished once idle() has run.
        MediaPlayer finished = activity.soundPlayer;

        activity.playSound(SoundRetriever.getSound("MusicMenu"));

        // The second playSound must release the earlier player, which puts its shadow in the END
        // state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(finished).getState());
    }

    @Test
    public void choosingALanguageChangesHomeAndSettingsAndSurvivesARestart() {
        MainActivity activity = start();
        tap(activity, "TopBarFragment", R.id.btn_settings);
        tap(activity, "SettingsFragment", R.id.btn_language);
        ViewGroup languages = fragment(activity, "LanguageSelectionFragment").getView().findViewById(R.id.ll_languages);
        // The language list has a fixed order: child 4 is German, which TextRetriever knows by the
        // name German.
        assertEquals("Deutsch", ((TextView) languages.getChildAt(4)).getText().toString());
        languages.getChildAt(4).performClick();
        idle();

        assertNull(fragment(activity, "LanguageSelectionFragment"));
        // Choosing a language closes the list and relabels home and settings at once, and a
        // restart keeps the choice.
        assertTrue(text(activity, "ProfileFragment", R.id.btn_play).startsWith(TextRetriever.getString_Play("German")));
        tap(activity, "TopBarFragment", R.id.btn_settings);
        assertEquals(TextRetriever.getString_Language("German"), text(activity, "SettingsFragment", R.id.btn_language));

        MainActivity restarted = start();
        assertTrue(text(restarted, "ProfileFragment", R.id.btn_play).startsWith(TextRetriever.getString_Play("German")));
    }

    @Test
    public void newModeLanguageChoiceGoesOnToTheName() {
        MainActivity activity = start();
        // In New mode, choosing a language leads on to the name prompt; child 7 sets Chinese.
        activity.showLanguageSelectionFragment("New");
        idle();
        ViewGroup languages = fragment(activity, "LanguageSelectionFragment").getView().findViewById(R.id.ll_languages);
        languages.getChildAt(7).performClick();
        idle();
        assertEquals("Chinese", activity.language);
        assertNotNull(fragment(activity, "EditNameFragment"));
        assertNull(fragment(activity, "LanguageSelectionFragment"));
    }

    @Test
    public void feedbackWithoutMailAppShowsTheNotification() {
        // No activity resolves the mail intent, so starting it throws and the app shows the
        // no-email-client notification instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = start();
        tap(activity, "TopBarFragment", R.id.btn_settings);
        tap(activity, "SettingsFragment", R.id.btn_feedback);
        assertEquals(TextRetriever.getString_ThereAreNoEmailClientInstalled("English"), text(activity, "NotificationFragment", R.id.tv_text));
    }

    @Test
    public void backOnHomeAsksToExitAndNoStaysYesFinishes() {
        MainActivity activity = start();
        // Back on home opens the exit prompt. No closes it and leaves the activity running, while
        // Yes marks the activity as exiting and finishes it.
        back(activity);
        tap(activity, "ExitConfirmationFragment", R.id.btn_no);
        assertNull(fragment(activity, "ExitConfirmationFragment"));
        assertFalse(activity.isFinishing());

        back(activity);
        tap(activity, "ExitConfirmationFragment", R.id.btn_yes);
        assertTrue(activity.isExiting);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateIsRememberedAndOpensTheStoreAndDisclaimerCloses() {
        MainActivity activity = start();
        // Both are shown before idle(), so the two fragments are on screen together and closing
        // one leaves the other.
        activity.showRatingRequestFragment();
        activity.showDisclaimerFragment();
        idle();
        tap(activity, "RatingRequestFragment", R.id.btn_rate);
        assertNull(fragment(activity, "RatingRequestFragment"));
        // Rating turns off future rating requests and opens the store page for the app's package.
        assertFalse(preferences().getBoolean(MainActivity.IS_RATING_REQUEST_DISPLAY_AVAILABLE_PREF, true));
        assertEquals("market://details?id=com.selrelin.bsboxsim", shadowOf(activity).getNextStartedActivity().getData().toString());

        tap(activity, "DisclaimerFragment", R.id.btn_ok);
        assertNull(fragment(activity, "DisclaimerFragment"));
    }
}
