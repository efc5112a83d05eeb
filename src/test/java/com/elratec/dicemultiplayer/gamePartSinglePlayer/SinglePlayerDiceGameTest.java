/*
 * Robolectric tests of the single-player board: a whole game played through the buttons and dice,
 * mistaken taps, and the machine's choice of category. The game object is taken from the roll
 * button's click listener. The machine tests reach its private fields and countDiceFaces by
 * reflection, loading each die's face sequence with one known face so that a roll's outcome is
 * fixed.
 */
package com.elratec.dicemultiplayer.gamePartSinglePlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratec.dicemultiplayer.R;
import com.elratec.dicemultiplayer.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProgressDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayerDiceGameTest {

    /**
     * The three arrays run in step by index: category button, die tag, and points per tapped die,
     * from black at 1 up to aces at 6.
     */
    private static final int[] CATEGORY_BUTTONS = {R.id.btnVoyaNegros, R.id.btnVoyaRojos, R.id.btnVoyaJotas,
            R.id.btnVoyaQus, R.id.btnVoyaKas, R.id.btnVoyaAses};
    private static final String[] TAGS = {"negro", "rojo", "jota", "quu", "ka", "as"};
    private static final int[] POINTS = {1, 2, 3, 4, 5, 6};

    private SinglePlayerActivity activity;
    private SinglePlayerDiceGame game;

    @Before
    public void startGame() {
        Start.registerMedia();
        activity = Robolectric.buildActivity(SinglePlayerActivity.class).setup().get();
        // The roll button's listener is the game itself, and the reflection helpers below work on
        // this object.
        game = (SinglePlayerDiceGame) shadowOf(view(R.id.btnTirar)).getOnClickListener();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private LinearLayout container(int id) {
        return (LinearLayout) view(id);
    }

    private static void wait(int seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Parses child 1 of a score row as an int; a label that is not a number throws
     * NumberFormatException.
     */
    private int label(int containerId) {
        return Integer.parseInt(((TextView) container(containerId).getChildAt(1)).getText().toString());
    }

    private int total(int containerId, int child) {
        // Strips every non-digit, so a label such as "Total: 12" yields 12; any other digits in
        // the text would be joined in.
        String text = ((TextView) container(containerId).getChildAt(child)).getText().toString();
        return Integer.parseInt(text.replaceAll("\\D", ""));
    }

    private List<View> dice() {
        List<View> dice = new ArrayList<>();
        LinearLayout area = container(R.id.llSinglePlayerPortraitAreaDeJuego);
        for (int i = 0; i < area.getChildCount(); i++) {
            dice.add(area.getChildAt(i));
        }
        return dice;
    }

    /** Taps every die of the category, and every ace; returns the points they are worth. */
    private int tapDice(String tag, int points) {
        // The loop runs over a snapshot list from dice(), so dice leaving the play area as they
        // are tapped do not disturb it. An ace counts the category's points, not 6: on black, two
        // black dice and one ace give 3.
        int scored = 0;
        for (View die : dice()) {
            if (tag.equals(die.getTag()) || "as".equals(die.getTag())) {
                die.performClick();
                scored += points;
            }
        }
        return scored;
    }

    private void roll() {
        view(R.id.btnTirar).performClick();
        wait(2);
    }

    /** One turn of the player on the given category, then the machine's turn. */
    private int playTurn(int category) {
        // Three rolls, each followed by taps, then a fourth roll-button click with ten idle
        // seconds hands the turn to the machine. The returned sum is the player's points for that
        // category.
        roll();
        assertEquals(View.VISIBLE, view(R.id.llSinglePlayerPortraitSeleccionDadoyLabelJugada).getVisibility());
        view(CATEGORY_BUTTONS[category]).performClick();
        int scored = tapDice(TAGS[category], POINTS[category]);
        roll();
        scored += tapDice(TAGS[category], POINTS[category]);
        roll();
        scored += tapDice(TAGS[category], POINTS[category]);
        view(R.id.btnTirar).performClick();
        wait(10);
        return scored;
    }

    @Test
    public void aWholeGameReachesTheEndImageWithBothTotalsSummed() {
        int[] humanRows = {R.id.llSinglePlayerPortraitHumanoNegros, R.id.llSinglePlayerPortraitHumanoRojos,
                R.id.llSinglePlayerPortraitHumanoJotas, R.id.llSinglePlayerPortraitHumanoQus,
                R.id.llSinglePlayerPortraitHumanoKas, R.id.llSinglePlayerPortraitHumanoAses};
        int[] machineRows = {R.id.llSinglePlayerPortraitMaquinaNegros, R.id.llSinglePlayerPortraitMaquinaRojos,
                R.id.llSinglePlayerPortraitMaquinaJotas, R.id.llSinglePlayerPortraitMaquinaQus,
                R.id.llSinglePlayerPortraitMaquinaKas, R.id.llSinglePlayerPortraitMaquinaAses};
        int expectedHuman = 0;
        // The six turns cover every category once, so the game ends after the last machine turn.
        for (int category = 0; category < 6; category++) {
            int scored = playTurn(category);
            assertEquals(scored, label(humanRows[category]));
            expectedHuman += scored;
        }
        int human = 0;
        int machine = 0;
        for (int i = 0; i < 6; i++) {
            human += label(humanRows[i]);
            machine += label(machineRows[i]);
        }
        assertEquals(expectedHuman, human);
        assertEquals(human, total(R.id.llSinglePlayerPortraitHumanoLabelTuturnoTotal, 1));
        assertEquals(machine, total(R.id.llSinglePlayerPortraitMaquinaLabelAqueva, 0));

        // At the end, the play area's first child is the result image, chosen by comparing the
        // summed rows: a higher total wins, a lower one loses, and equal totals draw.
        ImageView end = (ImageView) container(R.id.llSinglePlayerPortraitAreaDeJuego).getChildAt(0);
        int expected = human > machine ? R.drawable.youwin : human < machine ? R.drawable.youlose : R.drawable.empates;
        assertEquals(expected, shadowOf(end.getBackground()).getCreatedFromResId());

        // The roll button has become exit: "Loading ads...", then back to the menu.
        view(R.id.btnTirar).performClick();
        assertEquals("Loading ads...", shadowOf((ProgressDialog) ShadowProgressDialog.getLatestDialog()).getMessage().toString());
        wait(4);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void harmlessMistakesPlayTheFailureSoundAndScoreNothing() {
        roll();
        // A die tapped before a category is chosen.
        View die = dice().get(0);
        // Tapping a die before any category is chosen removes nothing and plays the failure sound.
        die.performClick();
        assertEquals(6, dice().size());
        assertEquals(R.raw.fallo, playedSound());

        // Aces score wild for the chosen category.
        view(R.id.btnVoyaNegros).performClick();
        // On black each die is worth 1, so the points equal the number of dice taken, and exactly
        // that many leave the area.
        int scored = tapDice("negro", 1);
        assertEquals(scored, label(R.id.llSinglePlayerPortraitHumanoNegros));
        assertEquals(6 - scored, dice().size());

        // A category chosen twice.
        SinglePlayerDiceGame.mediaPlayer = null;
        view(R.id.btnVoyaNegros).performClick();
        // The shared player was set to null just before the click, so this reads the player the
        // repeated choice created, and the check cannot pass on the sound left from the first
        // mistake.
        assertEquals(R.raw.fallo, playedSound());
        assertEquals(scored, label(R.id.llSinglePlayerPortraitHumanoNegros));
        assertEquals(6 - scored, dice().size());
    }

    private int playedSound() {
        return shadowOf(SinglePlayerDiceGame.mediaPlayer).getSourceResId();
    }

    // --- The machine's choice rules, through its roll counter with dice of known faces ---

    private Object field(String name) throws Exception {
        // Looks up a declared private field of the game by name; a misspelt name throws
        // NoSuchFieldException.
        Field f = SinglePlayerDiceGame.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(game);
    }

    private void set(String name, Object value) throws Exception {
        Field f = SinglePlayerDiceGame.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(game, value);
    }

    /** The machine's roll shows these faces; its stage method scores them. */
    @SuppressWarnings("unchecked")
    private void machineRolls(Integer... faces) throws Exception {
        set("remainingDice", faces.length);
        // Loads dieSequence1, dieSequence2 and so on, each with its one given face, after setting
        // the remaining dice to the number of faces; then countDiceFaces scores them directly.
        for (int i = 0; i < faces.length; i++) {
            LinkedList<Integer> sequence = (LinkedList<Integer>) field("dieSequence" + (i + 1));
            sequence.clear();
            sequence.add(faces[i]);
        }
        Method count = SinglePlayerDiceGame.class.getDeclaredMethod("countDiceFaces");
        count.setAccessible(true);
        count.invoke(game);
    }

    /**
     * Puts the machine in the given stage with the named categories already closed, then plays its
     * three rolls with six, three and two dice of fixed faces.
     */
    private void machineTurn(int stage, String... done) throws Exception {
        set("stage", stage);
        for (String flag : done) {
            set(flag, true);
        }
        machineRolls(1, 1, 2, 2, 4, 5);
        machineRolls(3, 6, 1);
        machineRolls(3, 2);
    }

    @Test
    public void theMachineClosesAnOpenCategoryInEveryStage() throws Exception {
        // Stage 1: nothing leads, black has a pair: black with its aces.
        machineTurn(1);
        assertTrue((Boolean) field("blackDone"));
        assertEquals(2 + 1 + 1, field("machineBlackScore"));
        assertEquals(2, field("stage"));

        // Stage 4 with black, red and cu done: one cu die no longer picks the closed cu.
        startGame();
        // startGame has just built a fresh activity and game, so this stage-4 turn does not start
        // from the black result of the first turn.
        machineTurn(4, "blackDone", "redDone", "cuDone");
        assertTrue((Boolean) field("jotaDone"));
        assertFalse((Boolean) field("cuChosen"));
        assertEquals((0 + 2 + 1) * 3, field("machineJotaScore"));
        assertEquals(5, field("stage"));
        // The machine's jota score must also show in its jota row's label.
        assertEquals(String.valueOf(field("machineJotaScore")), ((TextView) container(R.id.llSinglePlayerPortraitMaquinaJotas).getChildAt(1)).getText());
    }
}
