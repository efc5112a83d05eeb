/*
 * Builds the main menu in code and routes every button click. onCreate inflates
 * activity_main_portrait, initialises the Mobile Ads SDK and calls setupViews. setupViews applies
 * the stored music setting, sizes each view from the screen width, adds a header image and the
 * buttons to three containers, and registers this activity as their click listener. onClick then
 * opens the single-player, multiplayer or instructions screens, toggles music and saves that
 * choice, shares a text, exits, or handles the Google sign-in buttons. Music on/off and
 * sign-in/sign-out each form a pair, and every branch that touches a pair leaves exactly one of
 * its two buttons visible.
 */
package com.elratec.dicemultiplayer;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elratec.dicemultiplayer.gamePartMultiPlayer.MultiplayerActivity;
import com.elratec.dicemultiplayer.gamePartSinglePlayer.SinglePlayerActivity;
import com.google.android.gms.ads.MobileAds;

/**
 * The activity is also the click listener: every button is routed to onClick, which branches on
 * the view id.
 */
public class MainActivity extends com.google.a.a.a.a implements View.OnClickListener {

    private LinearLayout menuButtonsLayout, headerLayout, bottomButtonsLayout;
    private Button singlePlayerButton, multiplayerButton, instructionsButton, musicOnButton, musicOffButton, exitButton, shareButton, googleSignInButton, googleSignOutButton;
    /**
     * Reused by each navigation branch in onClick. It only holds the intent that was started most
     * recently.
     */
    private Intent launchIntent;

    /**
     * Shared by setupViews and onClick to read and write the stored Music value and to start or
     * release music.
     */
    private GameHelper settings = new GameHelper();

    /**
     * Both are derived from screen width alone. For a width of 1080, smallUnit is 1080 / 8 = 135
     * and bigUnit is (int) 486.0 = 486. The cast truncates any fraction.
     */
    private int smallUnit;
    private int bigUnit;

    private void setupViews() {

        // Must run before the first readScore so that the stored values are available.
        settings.loadPreferences(getApplicationContext());
        // While InicializarMusic reads 0, Music is set to 1 and the marker to 1. The default is
        // therefore written once, and a later choice of 0 made in onClick is not overwritten on
        // the next start.
        if (settings.readScore("InicializarMusic") == 0) {
            settings.writeScore("Music", 1);
            settings.writeScore("InicializarMusic", 1);
        }

        if (settings.readScore("Music") == 1) {
            settings.playMusic(this);
        }

        GameHelper.measureScreen(this);
        smallUnit = GameHelper.screenWidth / 8;
        bigUnit = (int) (GameHelper.screenWidth * 0.45);

        menuButtonsLayout = findViewById(R.id.llMainPortraitCentroBotones);
        bottomButtonsLayout = findViewById(R.id.llMainPortraitIBotonesAbajo);
        headerLayout = findViewById(R.id.llcabeceraimg);

        // Header size at width 1080: 486 + 2 * (486 / 4) = 486 + 242 = 728 wide, and 405 + 67 =
        // 472 high.
        final LinearLayout.LayoutParams params_cabecera = new LinearLayout.LayoutParams(bigUnit + (bigUnit / 4) * 2, smallUnit * 3 + smallUnit / 2);

        ImageView imgTitulo = new ImageView(this);
        imgTitulo.setLayoutParams(params_cabecera);
        imgTitulo.setBackgroundResource(R.drawable.cabe);
        headerLayout.addView(imgTitulo);

               /* C O N T E N I D O*/

                /*B O T O N   S I N G L E P L A Y E R*/
        final LinearLayout.LayoutParams params_botones = new LinearLayout.LayoutParams(bigUnit, smallUnit);
        params_botones.setMargins(0, 0, 0, smallUnit / 5);

        singlePlayerButton = new Button(this);
        singlePlayerButton.setLayoutParams(params_botones);
        // The id lets the click listener below find this button and lets onClick recognise it.
        // R.id.btnSinglePlayer must be defined as an id resource.
        singlePlayerButton.setId(R.id.btnSinglePlayer);
        singlePlayerButton.setBackgroundResource(R.drawable.efectoclickbotonsingleplayer);

                /*B O T O N   M U L T I P L A Y E R*/

        multiplayerButton = new Button(this);
        multiplayerButton.setLayoutParams(params_botones);
        multiplayerButton.setId(R.id.btnMultiplayer);
        multiplayerButton.setBackgroundResource(R.drawable.efectoclickbotonmultiplayer);

                /*B O T O N   I N S T R U C C I O N S*/

        instructionsButton = new Button(this);
        instructionsButton.setLayoutParams(params_botones);
        instructionsButton.setId(R.id.btnInstructions);
        instructionsButton.setBackgroundResource(R.drawable.efectoclickbotoninstructions);

                /* B O T O N   M U S I C   O N*/

        musicOnButton = new Button(this);
        musicOnButton.setLayoutParams(params_botones);
        musicOnButton.setId(R.id.btnMusicOn);
        musicOnButton.setBackgroundResource(R.drawable.btn_musicon);

                /* B O T O N   M U S I C   O F F S*/

        musicOffButton = new Button(this);
        musicOffButton.setLayoutParams(params_botones);
        musicOffButton.setId(R.id.btnMusicOff);
        musicOffButton.setBackgroundResource(R.drawable.btn_musicoff);

        // Shows the button for the opposite action: when music is on, the off button is visible,
        // and the reverse.
        if (settings.readScore("Music") == 1) {
            musicOffButton.setVisibility(View.VISIBLE);
            musicOnButton.setVisibility(View.GONE);
        } else {
            musicOnButton.setVisibility(View.VISIBLE);
            musicOffButton.setVisibility(View.GONE);

        }

                /* B O T O N E S   SHARE - SALIR - LOGGING GOOGLE */

        final LinearLayout.LayoutParams params_botones_opciones = new LinearLayout.LayoutParams(bigUnit / 2 + smallUnit / 4, smallUnit);
        params_botones_opciones.setMargins(smallUnit / 4, 0, smallUnit / 4, 0);

                /*B O T O N   EXIT*/

        exitButton = new Button(this);
        exitButton.setLayoutParams(params_botones_opciones);
        exitButton.setId(R.id.btnExit);
        exitButton.setBackgroundResource(R.drawable.efectoclickbotonsalir);

                /* B O T O N   S H A R E */

        shareButton = new Button(this);
        shareButton.setLayoutParams(params_botones_opciones);
        shareButton.setId(R.id.btnShare);
        shareButton.setBackgroundResource(R.drawable.efectoclickbotonshare);

                /* B O T O N   GOOGLE SIGN IN*/

        googleSignInButton = new Button(this);
        googleSignInButton.setLayoutParams(params_botones_opciones);
        googleSignInButton.setId(R.id.btnGoogleIn);
        googleSignInButton.setBackgroundResource(R.drawable.efectoclickbotongooglein);

                /*B O T O N GOOGLE SIGN OUT*/

        googleSignOutButton = new Button(this);
        googleSignOutButton.setLayoutParams(params_botones_opciones);
        googleSignOutButton.setId(R.id.btnGoogleOut);
        googleSignOutButton.setBackgroundResource(R.drawable.efectoclickbotongoogleout);
        // Sign-out starts hidden. GONE takes no space, so the bottom row lays out only three
        // buttons.
        googleSignOutButton.setVisibility(View.GONE);

        // The addView order is the top-to-bottom order of the menu. Only one music button shows at
        // a time, because the other is GONE.
        menuButtonsLayout.addView(singlePlayerButton);
        menuButtonsLayout.addView(multiplayerButton);
        menuButtonsLayout.addView(instructionsButton);
        menuButtonsLayout.addView(musicOnButton);
        menuButtonsLayout.addView(musicOffButton);

        bottomButtonsLayout.addView(exitButton);
        bottomButtonsLayout.addView(shareButton);
        bottomButtonsLayout.addView(googleSignInButton);
        bottomButtonsLayout.addView(googleSignOutButton);

        // These lookups find the buttons through the ids set above, so the buttons must be added
        // to the content view before this point.
        findViewById(R.id.btnSinglePlayer).setOnClickListener(this);
        findViewById(R.id.btnMultiplayer).setOnClickListener(this);
        findViewById(R.id.btnInstructions).setOnClickListener(this);
        findViewById(R.id.btnMusicOn).setOnClickListener(this);
        findViewById(R.id.btnMusicOff).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.btnExit).setOnClickListener(this);
        findViewById(R.id.btnGoogleIn).setOnClickListener(this);
        findViewById(R.id.btnGoogleOut).setOnClickListener(this);
    }

    /**
     * A plain-text send intent carrying the downloadfromgoogle string. onClick wraps it in a
     * chooser so the user picks the target app.
     */
    private Intent createShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.downloadfromgoogle));
        return shareIntent;
    }

    /**
     * Shows the sign-in button and hides the sign-out one.
     */
    @Override
    public void f() {
        googleSignInButton.setVisibility(View.VISIBLE);
        googleSignOutButton.setVisibility(View.GONE);
    }

    /**
     * Shows the sign-out button and hides the sign-in one.
     */
    @Override
    public void g() {
        googleSignInButton.setVisibility(View.GONE);
        googleSignOutButton.setVisibility(View.VISIBLE);

    }

    /**
     * Skips the default back behaviour. It releases music, then finishAffinity closes this
     * activity and those below it in the task, so back from the menu leaves the app.
     */
    @Override
    public void onBackPressed() {
        settings.releaseMusic();
        ActivityCompat.finishAffinity(MainActivity.this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnSinglePlayer:
                launchIntent = new Intent(MainActivity.this, SinglePlayerActivity.class);
                startActivity(launchIntent);
                break;

            case R.id.btnMultiplayer:
                // The multiplayer screen opens only when n() returns true. Otherwise e is called
                // with the toastgoogleplaygames message.
                if (n()) {
                    launchIntent = new Intent(MainActivity.this, MultiplayerActivity.class);
                    startActivity(launchIntent);
                } else {
                    e(getString(R.string.toastgoogleplaygames));
                }
                break;

            case R.id.btnMusicOff:
                // The stored value is written before playback changes, so the next setupViews
                // restores the same choice.
                settings.writeScore("Music", 0);
                settings.releaseMusic();
                musicOnButton.setVisibility(View.VISIBLE);
                musicOffButton.setVisibility(View.GONE);
                break;

            case R.id.btnMusicOn:
                settings.writeScore("Music", 1);
                settings.playMusic(this);
                musicOnButton.setVisibility(View.GONE);
                musicOffButton.setVisibility(View.VISIBLE);
                break;

            case R.id.btnInstructions:
                launchIntent = new Intent(MainActivity.this, InstruccionesActivity.class);
                startActivity(launchIntent);
                break;
            case R.id.btnShare:
                startActivity(Intent.createChooser(createShareIntent(), getString(R.string.sharevia)));
                break;
            case R.id.btnExit:
                settings.releaseMusic();
                ActivityCompat.finishAffinity(MainActivity.this);
                break;
            case R.id.btnGoogleIn:
                // n() is checked straight after o(). The buttons swap here only when it already
                // returns true at that moment.
                o();
                if (n()) {
                    googleSignInButton.setVisibility(View.GONE);
                    googleSignOutButton.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnGoogleOut:
                if (n()) {
                    try {
                        p();
                    } catch (Exception e) {

                    }

                    googleSignInButton.setVisibility(View.VISIBLE);
                    googleSignOutButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Only calls the superclass. The menu is not rebuilt here, so the sizes computed in setupViews
     * stay as they were first measured.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_portrait);

        // Initialised with the application context before the menu is built.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        setupViews();
    }

    /**
     * This override and the following ones only call the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Runs on every resume, not only on the first start, and before the superclass onResume.
     */
    @Override
    public void onResume() {
        GameHelper.showAdsPolicy(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
