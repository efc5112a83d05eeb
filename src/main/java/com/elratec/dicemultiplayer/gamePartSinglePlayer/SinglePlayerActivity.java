/*
 * Shows the portrait single-player board and hands this activity to a new SinglePlayerDiceGame,
 * which the tests then reach as the roll button's click listener.
 */
package com.elratec.dicemultiplayer.gamePartSinglePlayer;

import android.app.Activity;
import android.os.Bundle;

import com.elratec.dicemultiplayer.R;

/**
 * Single-player screen: the board layout, filled by SinglePlayerDiceGame.
 */
public class SinglePlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_player_portrait);
        new SinglePlayerDiceGame(this);
    }
}
