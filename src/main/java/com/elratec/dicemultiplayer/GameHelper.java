package com.elratec.dicemultiplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;

import java.util.Random;

/**
 * Shared helpers of every screen: stored flags and counters, the menu music, the screen size and
 * the size unit the boards are built from, the dice tilt and the ads policy notice.
 */
public class GameHelper {

    private static final String PREFS_NAME = "DiceMultiplayerPrefs";
    private static final Random random = new Random();

    /**
     * Screen size in pixels, set by measureScreen.
     */
    public static int screenWidth;
    public static int screenHeight;

    private SharedPreferences prefs;
    private MediaPlayer music;

    public static void measureScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Size unit in pixels: the widest rows (seven choice buttons, turn label plus total) take about
     * 10.5 units, and the multiplayer board about 16.5 units of height below the action bar, so
     * both fit the screen.
     */
    public static int computeBaseSize(int width, int height, Activity activity) {
        return (int) Math.min(width / 10.5f, height / 19f);
    }

    /**
     * A random tilt in degrees for a die, so the dice do not lie in a grid.
     */
    public static float getDiceRotation(Context context) {
        return random.nextInt(41) - 20;
    }

    /**
     * Shows the ads policy once; the first showing is remembered.
     */
    public static void showAdsPolicy(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!prefs.getBoolean("AdsPolicyShown", false)) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.adspolicy)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            prefs.edit().putBoolean("AdsPolicyShown", true).apply();
        }
    }

    public void loadPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * An int flag or count by key; a key never written reads 0.
     */
    public int readScore(String key) {
        return prefs.getInt(key, 0);
    }

    public void writeScore(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /* Partidas ganadas, perdidas y puntuación acumulada */
    public long readTimeX() {
        return prefs.getLong("TimeX", 0);
    }

    public long readTimeL() {
        return prefs.getLong("TimeL", 0);
    }

    public long readTimeH() {
        return prefs.getLong("TimeH", 0);
    }

    public void writeTimeX(long value) {
        prefs.edit().putLong("TimeX", value).apply();
    }

    public void writeTimeL(long value) {
        prefs.edit().putLong("TimeL", value).apply();
    }

    public void writeTimeH(long value) {
        prefs.edit().putLong("TimeH", value).apply();
    }

    public void playMusic(Context context) {
        music = MediaPlayer.create(context, R.raw.musica);
        music.setLooping(true);
        music.start();
    }

    public void releaseMusic() {
        if (music != null) {
            music.release();
            music = null;
        }
    }
}
