/*
 * Holds the own player's side of a multiplayer match in one shared object reached through
 * getInstance. The activity and API client are static fields with static setters but instance
 * getters, so every caller sees the same pair, whichever object it asks. reset clears only the
 * per-match fields and leaves that pair in place.
 */
package com.elratec.dicemultiplayer.gamePartMultiPlayer;

import android.app.Activity;
import android.net.Uri;

/**
 * The own player's side of the current match: name, icon, category scores, total and the screen
 * shown, plus the activity and API client the match runs in.
 */
public class MultiplayerSession {

    /**
     * Created when the class loads and never reassigned, so getInstance never returns null and all
     * callers share one set of scores.
     */
    private static final MultiplayerSession instance = new MultiplayerSession();
    private static Activity activity;
    private static com.google.android.gms.common.api.c apiClient;

    private String playerName;
    private Uri playerIconUri;
    /**
     * The category scores and the total start at 0, and reset sets them back to 0.
     */
    private int blackScore, redScore, jackScore, queenScore, kingScore, aceScore, totalScore;
    private int currentScreen;

    public static MultiplayerSession getInstance() {
        return instance;
    }

    public static void setActivity(Activity activity) {
        MultiplayerSession.activity = activity;
    }

    public static void setApiClient(com.google.android.gms.common.api.c apiClient) {
        MultiplayerSession.apiClient = apiClient;
    }

    /**
     * Reads the static field, so this is null until setActivity has run, and it is the same for
     * any instance.
     */
    public Activity getActivity() {
        return activity;
    }

    public com.google.android.gms.common.api.c getApiClient() {
        return apiClient;
    }

    /** Clears the per-match values; the activity and client stay. */
    public void reset() {
        playerName = null;
        playerIconUri = null;
        // One chained assignment sets all seven scores to 0; currentScreen also goes back to 0
        // below.
        blackScore = redScore = jackScore = queenScore = kingScore = aceScore = totalScore = 0;
        currentScreen = 0;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerIconUri(Uri playerIconUri) {
        this.playerIconUri = playerIconUri;
    }

    public void setBlackScore(int blackScore) {
        this.blackScore = blackScore;
    }

    public void setRedScore(int redScore) {
        this.redScore = redScore;
    }

    public void setJackScore(int jackScore) {
        this.jackScore = jackScore;
    }

    public void setQueenScore(int queenScore) {
        this.queenScore = queenScore;
    }

    public void setKingScore(int kingScore) {
        this.kingScore = kingScore;
    }

    public void setAceScore(int aceScore) {
        this.aceScore = aceScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setCurrentScreen(int currentScreen) {
        this.currentScreen = currentScreen;
    }
}
