/*
 * Robolectric tests that build the launcher menu and check its layout, what its buttons start or
 * finish, and what they store. Robolectric gives each test a fresh application, so every test
 * begins as a first run. A menu built again inside the same test reads the preferences the earlier
 * menu wrote, which is how these tests check that a choice survives a restart.
 */
package com.elratec.dicemultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.elratec.dicemultiplayer.gamePartMultiPlayer.MultiplayerActivity;
import com.elratec.dicemultiplayer.gamePartSinglePlayer.SinglePlayerActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity menu;

    @Before
    public void startMenu() {
        // Media is registered before the menu is built, because the menu's music and sounds play
        // through the shadowed MediaPlayer.
        Start.registerMedia();
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (menu.n()) {
            menu.p();
        }
    }

    private View button(int id) {
        return menu.findViewById(id);
    }

    /**
     * Returns the intent the click started, or null if it started none. getNextStartedActivity
     * also removes that intent, so a later call does not see it again.
     */
    private Intent clickAndGetStarted(int id) {
        button(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void startBuildsTheMenuWithItsButtons() {
        // Setup must already have initialised the ads SDK. The counts then pin the menu to one
        // header image, five centre buttons and four bottom buttons.
        assertTrue(MobileAds.isInitialized());
        assertEquals(1, ((LinearLayout) menu.findViewById(R.id.llcabeceraimg)).getChildCount());
        assertEquals(5, ((LinearLayout) menu.findViewById(R.id.llMainPortraitCentroBotones)).getChildCount());
        assertEquals(4, ((LinearLayout) menu.findViewById(R.id.llMainPortraitIBotonesAbajo)).getChildCount());
        // First run: music on, so the button that turns it off shows.
        assertEquals(View.VISIBLE, button(R.id.btnMusicOff).getVisibility());
        assertEquals(View.GONE, button(R.id.btnMusicOn).getVisibility());
    }

    @Test
    public void musicChoiceIsStoredAndKeptOnTheNextStart() {
        // Turning the music off swaps the two buttons. The menu built next must follow the stored
        // choice rather than the first-run default, and the same holds after turning it back on.
        button(R.id.btnMusicOff).performClick();
        assertEquals(View.VISIBLE, button(R.id.btnMusicOn).getVisibility());
        assertEquals(View.GONE, button(R.id.btnMusicOff).getVisibility());

        // The first-run default does not turn it on again.
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, button(R.id.btnMusicOn).getVisibility());

        button(R.id.btnMusicOn).performClick();
        assertEquals(View.VISIBLE, button(R.id.btnMusicOff).getVisibility());
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, button(R.id.btnMusicOff).getVisibility());
    }

    @Test
    public void shareOpensAChooserWithTheDownloadText() {
        // The share button wraps an ACTION_SEND plain-text intent in a chooser, so the download
        // text is found inside the chooser's EXTRA_INTENT.
        Intent chooser = clickAndGetStarted(R.id.btnShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(menu.getString(R.string.downloadfromgoogle), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitAndBackFinishTheMenu() {
        // Exit and Back are checked on separate menus, because after the click the first menu is
        // already finishing.
        button(R.id.btnExit).performClick();
        assertTrue(menu.isFinishing());

        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void signInAndOutSwapTheButtons() {
        // Signing in hides the sign-in button and shows the sign-out button; signing out at the
        // end reverses both.
        assertEquals(View.VISIBLE, button(R.id.btnGoogleIn).getVisibility());
        button(R.id.btnGoogleIn).performClick();
        assertEquals(View.GONE, button(R.id.btnGoogleIn).getVisibility());
        assertEquals(View.VISIBLE, button(R.id.btnGoogleOut).getVisibility());

        // The signed-in state is known to the next screen that starts.
        MainActivity another = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, another.findViewById(R.id.btnGoogleOut).getVisibility());

        button(R.id.btnGoogleOut).performClick();
        assertEquals(View.VISIBLE, button(R.id.btnGoogleIn).getVisibility());
        assertEquals(View.GONE, button(R.id.btnGoogleOut).getVisibility());
    }

    @Test
    public void multiplayerNeedsSignIn() {
        // While signed out the click starts nothing, so the helper returns null, and an alert with
        // the Play Games message shows instead. After signing in, the same click starts
        // MultiplayerActivity.
        assertEquals(null, clickAndGetStarted(R.id.btnMultiplayer));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(menu.getString(R.string.toastgoogleplaygames), shadowOf(alert).getMessage().toString());

        button(R.id.btnGoogleIn).performClick();
        assertEquals(MultiplayerActivity.class.getName(), clickAndGetStarted(R.id.btnMultiplayer).getComponent().getClassName());
    }

    @Test
    public void singlePlayerAndInstructionsOpenTheirScreens() {
        assertEquals(SinglePlayerActivity.class.getName(), clickAndGetStarted(R.id.btnSinglePlayer).getComponent().getClassName());
        Intent instructions = clickAndGetStarted(R.id.btnInstructions);
        assertEquals(InstruccionesActivity.class.getName(), instructions.getComponent().getClassName());

        // The instructions screen is built from the exact intent the menu started. It is then
        // checked at its title, its first paragraph, the four-child dice paragraph and its last
        // paragraph.
        InstruccionesActivity screen = Robolectric.buildActivity(InstruccionesActivity.class, instructions).setup().get();
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.title)).getChildCount());
        TextView first = (TextView) ((LinearLayout) screen.findViewById(R.id.unoparrafo)).getChildAt(0);
        assertEquals(screen.getString(R.string.unoparrafo), first.getText().toString());
        assertEquals(4, ((LinearLayout) screen.findViewById(R.id.dados3parrafo)).getChildCount());
        TextView last = (TextView) ((LinearLayout) screen.findViewById(R.id.catorceparrafo)).getChildAt(0);
        assertEquals(screen.getString(R.string.catorceparrafo), last.getText().toString());
    }

    @Test
    public void adsPolicyShowsOnlyOnce() {
        // The ads notice from the setup menu is showing. After reset clears the shadow's record, a
        // second menu in the same test finds the stored flag and shows no dialog, so the latest
        // dialog stays null.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.reset();
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void storedFlagsAndCountersSurviveANewHelper() {
        // A second GameHelper over the same preferences file reads back what the first one wrote,
        // and a key never written reads 0. Values written with apply are already visible to the
        // next reader in the same process.
        Context context = RuntimeEnvironment.getApplication();
        GameHelper helper = new GameHelper();
        helper.loadPreferences(context);
        assertEquals(0, helper.readScore("never written"));
        helper.writeScore("MilP", 1);
        helper.writeTimeX(3);
        helper.writeTimeL(2);
        helper.writeTimeH(1234);

        GameHelper again = new GameHelper();
        again.loadPreferences(context);
        assertEquals(1, again.readScore("MilP"));
        assertEquals(3, again.readTimeX());
        assertEquals(2, again.readTimeL());
        assertEquals(1234, again.readTimeH());
    }
}
