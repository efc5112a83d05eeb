/*
 * Robolectric tests that run a quick match from the menu through to the results screen, with the
 * test itself playing the second device through the opponent field and its own listener. The
 * player signs in and turns the music off once; then startMatch opens the multiplayer screen and
 * starts the quick match, and the opponent joins. Each test then plays or sends scores, lets the
 * match time run out, and checks the results screen, the stored counters, the leaderboard or the
 * achievements.
 */
package com.elratec.dicemultiplayer.gamePartMultiPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratec.dicemultiplayer.GameHelper;
import com.elratec.dicemultiplayer.MainActivity;
import com.elratec.dicemultiplayer.R;
import com.elratec.dicemultiplayer.Start;
import com.google.android.gms.common.api.c;
import com.google.android.gms.common.api.h;
import com.google.android.gms.games.b_2;
import com.google.android.gms.games.c.m;
import com.google.android.gms.games.multiplayer.Participant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerMatchTest {

    /** The other device: a second client of the stand-in server, played by the test. */
    private final c opponent = new c("Opponent");
    /**
     * Every message that reaches the opponent's listener, in arrival order. startMatch clears it,
     * so the last entry is the latest one the player sent.
     */
    private final List<byte[]> received = new ArrayList<>();
    /**
     * Both are set when the opponent's room connects: the room to send in, and the participant
     * whose p.i() differs from the opponent's selfId, which is the one opponentSends targets.
     */
    private String roomId;
    private String playerId;

    private MultiplayerActivity screen;
    private c client;
    private final GameHelper stored = new GameHelper();

    @Before
    public void signIn() {
        Start.registerMedia();
        stored.loadPreferences(RuntimeEnvironment.getApplication());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btnGoogleIn).performClick();
        // Music off: the host's looping player would keep the main looper busy while the match runs.
        menu.findViewById(R.id.btnMusicOff).performClick();
        client = menu.getApiClient();
    }

    /** Quick match from the menu; offline, the connection drops while the player waits. */
    private void startMatch(boolean online) {
        // A fresh menu is built for each match. Its multiplayer click's intent starts the screen,
        // and the quick-match button shows the wait screen before any opponent is present.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btnMultiplayer).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        screen = Robolectric.buildActivity(MultiplayerActivity.class, intent).setup().get();
        screen.findViewById(R.id.btnQuickMatch).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.screen_wait).getVisibility());

        if (!online) {
            client.disconnect();
        }
        // Cleared before the opponent joins, so messages left from an earlier match in the same
        // test are not read as this match's messages.
        received.clear();
        b_2.m.autoMatch(opponent, new b_2.RealTimeMultiplayer.Listener() {
            @Override
            public void onRoomConnected(String connectedRoomId, ArrayList<Participant> participants, String selfId) {
                roomId = connectedRoomId;
                for (Participant p : participants) {
                    if (!p.i().equals(selfId)) {
                        playerId = p.i();
                    }
                }
            }

            @Override
            public void onMessageReceived(byte[] data, String senderId) {
                received.add(data);
            }
        });
        // The opponent's join completes the room, so the player's board shows straight away,
        // without idling the looper.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.screen_multiplayer_dosplayer).getVisibility());
    }

    /**
     * Builds the same 4-byte shape the player sends: category letter, score, total, then 0. Values
     * over 127 wrap in the byte cast (200 becomes -56), and the receiver's & 0xFF turns them back
     * into 200. The tests expect 0 while the room is joined and -1 after the player has left it.
     */
    private int opponentSends(char category, int score, int total) {
        return b_2.m.a(opponent, null, new byte[] {(byte) category, (byte) score, (byte) total, 0}, roomId, playerId);
    }

    private String text(int containerId, int child) {
        return ((TextView) ((LinearLayout) screen.findViewById(containerId)).getChildAt(child)).getText().toString();
    }

    private long leaderboard() {
        // A one-element array lets the anonymous callback store its result. The value is only
        // picked up if the callback has run before the method returns, and a null result counts as
        // 0.
        final long[] score = {0};
        b_2.j.b(client, RuntimeEnvironment.getApplication().getString(R.string.leaderboard_total_score), 2, 0).a(new h<m.b>() {
            @Override
            public void a(m.b result) {
                score[0] = result.c() == null ? 0 : result.c().e();
            }
        });
        return score[0];
    }

    private void roll() {
        screen.findViewById(R.id.btnTirar).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Plays black, then red, ... until a tapped die of the category or an ace scores. */
    private void playUntilADieScores() {
        int[] categories = {R.id.btnVoyaNegros, R.id.btnVoyaRojos, R.id.btnVoyaJotas, R.id.btnVoyaQus, R.id.btnVoyaKas};
        String[] tags = {"negro", "rojo", "jota", "quu", "ka"};
        // Aces are never chosen as a category, only matched as wild dice. The first turn rolls
        // before choosing; each later turn picks its category right after the previous turn's last
        // roll. The search returns at the first matching die, so exactly one die is tapped.
        for (int turn = 0; turn < categories.length; turn++) {
            if (turn == 0) {
                roll();
            }
            screen.findViewById(categories[turn]).performClick();
            for (int rollNumber = 1; rollNumber <= 3; rollNumber++) {
                LinearLayout dice = screen.findViewById(R.id.llSinglePlayerPortraitAreaDeJuego);
                for (int i = 0; i < dice.getChildCount(); i++) {
                    View die = dice.getChildAt(i);
                    if (tags[turn].equals(die.getTag()) || "as".equals(die.getTag())) {
                        die.performClick();
                        return;
                    }
                }
                roll();
            }
        }
        throw new AssertionError("no die scored in five turns");
    }

    private void endMatch() {
        // Advancing 76 simulated seconds is enough for the match to end and the results screen to
        // show.
        ShadowLooper.idleMainLooper(76, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.screen_resultados).getVisibility());
    }

    /**
     * Returns the resource id the result image's background was created from; these tests expect
     * youlose or empates.
     */
    private int resultImage() {
        ImageView image = (ImageView) ((LinearLayout) screen.findViewById(R.id.llresultadoLoseWin)).getChildAt(0);
        return shadowOf(image.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aMatchRunsFromTheMenuToTheResults() {
        // Points already on the leaderboard before the match. The match must add exactly the
        // player's total to both the stored points and the leaderboard.
        long pointsBefore = leaderboard();
        startMatch(true);
        assertEquals("Opponent", text(R.id.llSinglePlayerPortraitMaquinaLblNombreJugador, 0));

        // A scored die reaches the other device as the 4-byte message.
        playUntilADieScores();
        byte[] message = received.get(received.size() - 1);
        assertEquals(4, message.length);
        assertTrue("NRJQK".indexOf((char) message[0]) >= 0);
        int total = message[2];
        assertTrue(message[1] > 0 && total >= message[1]);
        assertEquals(screen.getString(R.string.total, total), text(R.id.llSinglePlayerPortraitHumanoLabelTuturnoTotal, 1));

        // The other device's messages fill the opponent's side; a byte above 127 reads as its value.
        assertEquals(0, opponentSends('K', 200, 200));
        assertEquals("200", text(R.id.llSinglePlayerPortraitMaquinaKas, 1));
        assertEquals(screen.getString(R.string.total, 200), text(R.id.llSinglePlayerPortraitMaquinaLabelTotal, 0));

        // Against the opponent's 200, the player's single die loses. So losses go to 1, wins stay
        // at 0, and the results screen shows the opponent's 200.
        endMatch();
        assertEquals(R.drawable.youlose, resultImage());
        assertEquals("200", text(R.id.llresultadoOponenteKasAses, 1));
        assertEquals(1, stored.readTimeL());
        assertEquals(0, stored.readTimeX());
        assertEquals(screen.getString(R.string.perdidas, 1), text(R.id.llResultadoPartidasPerdidas, 0));
        assertEquals(pointsBefore + total, stored.readTimeH());
        assertEquals(pointsBefore + total, leaderboard());
        assertEquals(screen.getString(R.string.puntuaciontotalgpg, pointsBefore + total), text(R.id.llresultadoPuntosTotales, 0));

        // Exit leaves the room and closes the screen.
        ((LinearLayout) screen.findViewById(R.id.llResultadoBtnExit)).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
        // Once the player has left the room, the opponent's next send returns -1.
        assertEquals(-1, opponentSends('N', 1, 1));
    }

    @Test
    public void drawsCountNeitherWayAndAchievementsUnlockOnce() {
        // The test starts with 1000 leaderboard points and 19 losses. An untouched first match
        // ends 0 to 0, a draw that changes neither counter and unlocks only the 1000-point
        // achievement. The second match, lost 0 to 3, brings losses to 20 and unlocks the 20-match
        // achievement. The list fetched at the start is read again after each match, so the test
        // relies on it showing later unlocks.
        b_2.j.a(client, RuntimeEnvironment.getApplication().getString(R.string.leaderboard_total_score), 1000);
        stored.writeTimeL(19);
        List<String> unlocked = b_2.g.unlocked(client);
        int before = unlocked.size();

        startMatch(true);
        endMatch();
        assertEquals(R.drawable.empates, resultImage());
        assertEquals(0, stored.readTimeX());
        assertEquals(19, stored.readTimeL());
        assertEquals(1, unlocked.size() - before);
        assertEquals(screen.getString(R.string.achievement_1000_points), unlocked.get(before));

        startMatch(true);
        opponentSends('N', 3, 3);
        endMatch();
        assertEquals(R.drawable.youlose, resultImage());
        assertEquals(20, stored.readTimeL());
        assertEquals(2, unlocked.size() - before);
        assertEquals(screen.getString(R.string.achievement_20_matchs), unlocked.get(before + 1));
    }

    @Test
    public void aLeaderboardLoadThatFailsKeepsTheStoredPoints() {
        // With the connection dropped, the leaderboard load at the end fails, and the stored 850
        // points are kept and shown instead of being replaced.
        stored.writeTimeH(850);
        startMatch(false);
        endMatch();
        assertEquals(850, stored.readTimeH());
        assertEquals(screen.getString(R.string.puntuaciontotalgpg, 850), text(R.id.llresultadoPuntosTotales, 0));
    }
}
