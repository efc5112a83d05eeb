package com.elratec.dicemultiplayer.gamePartMultiPlayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.elratec.dicemultiplayer.R;
import com.google.android.gms.games.b_2;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

/**
 * Multiplayer screen: its menu with the quick match, the wait screen while the room forms, the
 * match board and the results. MultiplayerDiceActivity, built on this screen once the room is
 * connected, plays the match; the opponent's messages fill its opponent side.
 */
public class MultiplayerActivity extends com.google.a.a.a.a {

    /**
     * The room being played and its match, static so that leaveRoom also reaches them from the
     * bare instance the match keeps as its helper.
     */
    private static String roomId;
    private static MultiplayerDiceActivity match;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplayer);
        findViewById(R.id.btnQuickMatch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQuickMatch();
            }
        });
    }

    /* Partida rápida contra un oponente */
    private void startQuickMatch() {
        for (int id : MultiplayerDiceActivity.menuScreenIds) {
            findViewById(id).setVisibility(id == R.id.screen_wait ? View.VISIBLE : View.GONE);
        }
        b_2.m.autoMatch(getApiClient(), new b_2.RealTimeMultiplayer.Listener() {
            @Override
            public void onRoomConnected(String connectedRoomId, ArrayList<Participant> participants, String selfId) {
                roomId = connectedRoomId;
                match = new MultiplayerDiceActivity(MultiplayerActivity.this, participants, selfId, roomId, getApiClient());
                match.showScreen(R.id.screen_multiplayer_dosplayer);
            }

            @Override
            public void onMessageReceived(byte[] data, String senderId) {
                applyOpponentMessage(data);
            }
        });
    }

    /**
     * The opponent's message, as sendMatchUpdate writes it: byte 0 the category letter, byte 1
     * that category's score, byte 2 the running total, each read back unsigned.
     */
    private void applyOpponentMessage(byte[] data) {
        int score = data[1] & 0xFF;
        int total = data[2] & 0xFF;
        SinglePlayerDiceGame opponent = SinglePlayerDiceGame.getInstance();
        switch ((char) data[0]) {
            case 'N':
                opponent.setBlackScore(score);
                match.machineBlackScoreText.setText(String.valueOf(score));
                break;
            case 'R':
                opponent.setRedScore(score);
                match.machineRedScoreText.setText(String.valueOf(score));
                break;
            case 'J':
                opponent.setJackScore(score);
                match.machineJackScoreText.setText(String.valueOf(score));
                break;
            case 'Q':
                opponent.setQueenScore(score);
                match.machineQueenScoreText.setText(String.valueOf(score));
                break;
            case 'K':
                opponent.setKingScore(score);
                match.machineKingScoreText.setText(String.valueOf(score));
                break;
            case 'A':
                opponent.setAceScore(score);
                match.machineAceScoreText.setText(String.valueOf(score));
                break;
        }
        opponent.setTotalScore(total);
        match.machineTotalText.setText(getString(R.string.total, total));
    }

    /* Abandona la sala y vuelve al menú */
    public void leaveRoom(Activity activity, com.google.android.gms.common.api.c client) {
        b_2.m.leave(client, roomId);
        activity.finish();
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
    }
}
