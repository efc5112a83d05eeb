package com.elratec.dicemultiplayer.gamePartMultiPlayer;

import android.os.Bundle;

import com.elratec.dicemultiplayer.R;

/**
 * Multiplayer screen: its menu, the wait screen, the match board and the results.
 */
public class MultiplayerActivity extends com.google.a.a.a.a {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplayer);
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
    }
}
