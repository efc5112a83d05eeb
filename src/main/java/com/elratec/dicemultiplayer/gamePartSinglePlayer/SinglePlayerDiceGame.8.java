/*
 * Runs one dice-game screen: a player picks a category to bet on, rolls up to three times and taps
 * dice to score them, while a second, automatic side scores its rolls on the first category it has
 * not yet completed. onClick receives every button press and moves the player through betting,
 * rolling, die scoring and the hand-over of the turn. scoreOpponentRoll scores the automatic
 * side's rolls in order, using the static phase counter to know which of its three rolls is
 * current. Both paths share the per-category dice counts, remainingDice and canRoll. They also
 * call prepareRoll or startRoll to continue.
 */
package com.elratec.dicemultiplayer.gamePartSinglePlayer;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratec.dicemultiplayer.R;
import java.util.LinkedList;

/**
 * Keeps all game state in plain instance fields with no locking; Android calls onClick on the main
 * thread, so anything else that changes these fields should run there too.
 */
public class SinglePlayerDiceGame implements View.OnClickListener {

    // Activity context
    private Activity activity = null;

    // Roll sequencing
    private int rollIndex = 1;
    private LinkedList<Integer> dieSequence5 = new LinkedList<>();
    /**
     * One flag per category that records the player has bet on it. onClick only ever sets these
     * flags. Once a category is bet, pressing its button again plays the fallo sound, and the
     * first roll of a later turn removes that button from scoreRow.
     */
    private boolean negrosBet = false;
    private boolean rojosBet = false;
    private boolean jotasBet = false;
    private boolean qusBet = false;
    private boolean kasBet = false;
    private boolean asesBet = false;
    /**
     * Set by the no-voyage button; while it is true, every die button answers a tap with the fallo
     * sound instead of scoring.
     */
    private boolean noneChosen = false;
    private boolean canRoll = true; // true while it is the player's turn
    /**
     * Always flipped to the opposite of canRoll at the turn hand-over on rollIndex 4, so the two
     * flags stay opposite after every hand-over.
     */
    private boolean opponentTurn = false;
    /**
     * True once a category has been chosen this turn; cleared at the hand-over, and required
     * together with noneChosen being false before a die tap can score.
     */
    private boolean hasVoyage = false;
    /**
     * Starts at 6 and is reset to 6 at each hand-over. scoreOpponentRoll subtracts the dice it
     * counts toward the current category, including aces. For example, 2 matching dice plus 1 ace
     * take it from 6 to 3.
     */
    private int remainingDice = 6;

    // Selection flags
    private boolean blackActive = false;
    /**
     * With blackActive, these flags mark the category chosen for the current turn. On rolls 2 and
     * 3, the first true flag, checked in the order black, red, jota, qus, ka, as, picks the label
     * shown. All are cleared at rollIndex 4.
     */
    private boolean redActive = false;
    private boolean jotaActive = false;
    private boolean qusSelected = false;
    private boolean kaActive = false;
    private boolean asActive = false;

    // Game state
    private boolean gameOver = false;

    // Dice count per category
    private int blackCount = 0, count2 = 0, count3 = 0, count4 = 0, count5 = 0, asCount = 0;

    // Category completed flags
    private boolean blackDone = false, redDone = false, jotaDone = false, cuDone = false, fivesDone = false, asDone = false;
    // Total score per category
    private int blackScore2 = 0, redScore2 = 0, jotaScore2 = 0, cuScore = 0, kaScore2 = 0, asScore2 = 0;

    // Category chosen for the current turn
    private boolean blackChosen = false, category2Chosen = false, jotaChosen = false, cuChosen = false, kaChosen = false, asChosen = false;
    /**
     * Set to 7 at the end of every third-roll branch of scoreOpponentRoll, just before
     * endOpponentTurn.
     */
    private int stage = 1;

    // UI - phases
    private static int phase = 1;


    /**
     * Labels that player die taps update through applyDieScore, chosen by the die's tag, plus the
     * roll-progress text and the turn label.
     */
    private TextView blackScoreText, redScoreText, jotaScoreText, qusDieText, kaScoreText, asDieText, rollCountText, turnLabel;
    /**
     * choiceImage shows the category the player bet on; resultImage shows the category the
     * automatic side is scoring.
     */
    private ImageView choiceImage, resultImage;
    /**
     * rollButton is the btnTirar case in onClick; the six category buttons sit in scoreRow until
     * their category has been bet.
     */
    private Button rollButton, negrosButton, rojosButton, jotasButton, qusButton, kasButton, asesButton;
    /**
     * choiceLayout holds the bet choices and is hidden once one is taken; bottomDiceRow is emptied
     * when the turn passes or nothing is bet.
     */
    private LinearLayout topLayout, middleLayout, bottomLayout, bottomDiceRow, scoreRow, diceContainer, choiceLayout;

    /**
     * Score labels written only by scoreOpponentRoll, separate from the labels the player's die
     * taps update.
     */
    private TextView blackScoreView, redScoreView, jotaScoreText2, cuScoreText, fivesScoreView, asScoreText;
    /**
     * Each die button's tag must hold one of the strings negro, rojo, jota, quu, ka or as. A tag
     * with any other value makes a tap do nothing, and a null tag throws NullPointerException at
     * equals.
     */
    private Button dieButton1, dieButton2, dieButton3, dieButton4, dieButton5, dieButton6;

    // MediaPlayer
    public static MediaPlayer mediaPlayer;

    // Scores the current roll on the first category not yet completed; the third roll ends the turn
    private void scoreOpponentRoll() {
        // Categories are tried in fixed order: black, red, jota, cu, ka, as. A category's done
        // flag is set only on the third roll, so all three rolls of one turn score the same
        // category, and the next turn moves to the next one. Because phase is static, its value is
        // shared by every instance of this class.
        if (!blackDone) {
            blackChosen = true;
            if (phase == 1) {
                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    // Phase 1 assigns rather than adds, so any earlier total for this category is
                    // replaced. Aces count as wild: with blackCount 2 and asCount 1, the score is
                    // 3.
                    blackScore2 = blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                }
                // Phases 1 and 2 only advance the counter and ask for another roll; the turn ends
                // only from phase 3.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                if (blackChosen) {
                    blackScore2 += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                if (blackChosen) {
                    blackScore2 += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                    // Marking black done here means the next call that finds phase 1 falls through
                    // to red.
                    blackDone = true;
                }
                stage = 7;
                // phase is not reset in this method.
                endOpponentTurn();
            }
        } else if (!redDone) {
            category2Chosen = true;
            if (phase == 1) {
                if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    // Each matching die or ace is worth 2. For example, count2 of 2 and asCount of
                    // 1 give (2+1)*2 = 6, and 3 dice leave remainingDice.
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                }
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                if (category2Chosen) {
                    // Later rolls add to the phase 1 total in the same way, so three rolls of 6
                    // points each end at 18.
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                }
                stage = 7;
                endOpponentTurn();
            }
        } else if (!jotaDone) {
            jotaChosen = true;
            if (phase == 1) {
                if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    // Matching dice and aces are worth 3 each: count3 of 1 and asCount of 2 give
                    // 9.
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                }
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                }
                stage = 7;
                endOpponentTurn();
            }
        } else if (!cuDone) {
            cuChosen = true;
            if (phase == 1) {
                if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    // Worth 4 each: count4 of 2 with no aces gives 8, and 2 dice leave
                    // remainingDice.
                    cuScore = (count4 + asCount) * 4;
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                }
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                }
                stage = 7;
                endOpponentTurn();
            }
        } else if (!fivesDone) {
            kaChosen = true;
            if (phase == 1) {
                if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    // Worth 5 each: count5 of 3 and asCount of 1 give 20.
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                }
                stage = 7;
                endOpponentTurn();
            }
        } else if (!asDone) {
            asChosen = true;
            if (phase == 1) {
                if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    // In the aces category, aces are counted once, not also as wild dice. Each is
                    // worth 6, so 2 aces score 12 and remove 2 from remainingDice.
                    asScore2 = asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                if (asChosen) {
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                if (asChosen) {
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                    // Aces is the last category, so once asDone is set, every later call matches
                    // no branch and changes nothing.
                    asDone = true;
                }
                stage = 7;
                endOpponentTurn();
            }
        }
    }

    /**
     * One listener serves every button. The view id selects the case, and ids not listed reach
     * default and are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Choosing no category clears the dice row and enables rolling. From then on, the set
            // noneChosen blocks every die tap.
            case R.id.btnNoVoyaNada:
                choiceLayout.setVisibility(View.INVISIBLE);
                choiceImage.setBackgroundResource(R.drawable.btn_novoyanada);
                bottomDiceRow.removeAllViews();
                noneChosen = true;
                updateRollText();
                rollButton.setEnabled(true);
                break;

            case R.id.btnVoyaNegros:
                // A category already bet only plays the fallo sound and leaves the layout and roll
                // button as they are.
                if (negrosBet) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                } else {
                    choiceLayout.setVisibility(View.INVISIBLE);
                    choiceImage.setBackgroundResource(R.drawable.negro);
                    // Appends the category label to whatever roll text is already shown, so the
                    // choice reads after the roll number.
                    rollCountText.setText(rollCountText.getText() + " - " + activity.getText(R.string.vasaNegros));
                    negrosBet = true;
                    blackActive = true;
                    hasVoyage = true;
                    // The roll button becomes usable only after a choice is made here or through
                    // the no-voyage button.
                    rollButton.setEnabled(true);
                }
                break;

            case R.id.btnVoyaRojos:
                if (rojosBet) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                } else {
                    choiceLayout.setVisibility(View.INVISIBLE);
                    choiceImage.setBackgroundResource(R.drawable.rojo);
                    rollCountText.setText(rollCountText.getText() + " - " + activity.getText(R.string.vasaRojos));
                    rojosBet = true;
                    redActive = true;
                    hasVoyage = true;
                    rollButton.setEnabled(true);
                }
                break;

            case R.id.btnVoyaJotas:
                if (jotasBet) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                } else {
                    choiceLayout.setVisibility(View.INVISIBLE);
                    choiceImage.setBackgroundResource(R.drawable.jota);
                    rollCountText.setText(rollCountText.getText() + " - " + activity.getText(R.string.vasaJotas));
                    jotasBet = true;
                    jotaActive = true;
                    hasVoyage = true;
                    rollButton.setEnabled(true);
                }
                break;

            case R.id.btnVoyaQus:
                if (qusBet) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                } else {
                    choiceLayout.setVisibility(View.INVISIBLE);
                    choiceImage.setBackgroundResource(R.drawable.cu);
                    rollCountText.setText(rollCountText.getText() + " - " + activity.getText(R.string.vasaQus));
                    qusBet = true;
                    qusSelected = true;
                    hasVoyage = true;
                    rollButton.setEnabled(true);
                }
                break;

            case R.id.btnVoyaKas:
                if (kasBet) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                } else {
                    choiceLayout.setVisibility(View.INVISIBLE);
                    choiceImage.setBackgroundResource(R.drawable.ka);
                    rollCountText.setText(rollCountText.getText() + " - " + activity.getText(R.string.vasaKas));
                    kasBet = true;
                    kaActive = true;
                    hasVoyage = true;
                    rollButton.setEnabled(true);
                }
                break;

            case R.id.btnVoyaAses:
                if (asesBet) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                } else {
                    choiceLayout.setVisibility(View.INVISIBLE);
                    choiceImage.setBackgroundResource(R.drawable.as);
                    rollCountText.setText(rollCountText.getText() + " - " + activity.getText(R.string.vasaAses));
                    asesBet = true;
                    asActive = true;
                    hasVoyage = true;
                    rollButton.setEnabled(true);
                }
                break;

            case R.id.btnTirar:
                // Once gameOver is set, the roll button only calls showLoadingAndExit; no roll or
                // turn change happens.
                if (gameOver) {
                    showLoadingAndExit();
                    break;
                }
                // Rolls 1 and 2 need canRoll, so they cannot start while the turn belongs to the
                // other side; roll 3 and the hand-over at 4 do not check it. This method never
                // advances rollIndex; it only sets it back to 1 at the hand-over.
                if (rollIndex == 1 && canRoll) {
                    rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolluno);
                    rollButton.setEnabled(false);
                    rollCountText.setText(R.string.tirada1);
                    // Removes the button of every category bet so far, so it cannot be offered
                    // again in this or later turns.
                    if (negrosBet) scoreRow.removeView(negrosButton);
                    if (rojosBet) scoreRow.removeView(rojosButton);
                    if (jotasBet) scoreRow.removeView(jotasButton);
                    if (qusBet) scoreRow.removeView(qusButton);
                    if (kasBet) scoreRow.removeView(kasButton);
                    if (asesBet) scoreRow.removeView(asesButton);
                    startRoll();
                } else if (rollIndex == 2 && canRoll) {
                    rollButton.setEnabled(false);
                    // The label repeats the category flag set by the bet button; if no flag is
                    // set, the text keeps its previous value.
                    if (blackActive) rollCountText.setText(activity.getText(R.string.tirada2) + " - " + activity.getText(R.string.vasaNegros));
                    else if (redActive) rollCountText.setText(activity.getText(R.string.tirada2) + " - " + activity.getText(R.string.vasaRojos));
                    else if (jotaActive) rollCountText.setText(activity.getText(R.string.tirada2) + " - " + activity.getText(R.string.vasaJotas));
                    else if (qusSelected) rollCountText.setText(activity.getText(R.string.tirada2) + " - " + activity.getText(R.string.vasaQus));
                    else if (kaActive) rollCountText.setText(activity.getText(R.string.tirada2) + " - " + activity.getText(R.string.vasaKas));
                    else if (asActive) rollCountText.setText(activity.getText(R.string.tirada2) + " - " + activity.getText(R.string.vasaAses));
                    startRoll();
                } else if (rollIndex == 3) {
                    rollButton.setEnabled(false);
                    if (blackActive) rollCountText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vasaNegros));
                    else if (redActive) rollCountText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vasaRojos));
                    else if (jotaActive) rollCountText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vasaJotas));
                    else if (qusSelected) rollCountText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vasaQus));
                    else if (kaActive) rollCountText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vasaKas));
                    else if (asActive) rollCountText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vasaAses));
                    startRoll();
                } else if (rollIndex == 4) {
                    // The hand-over resets the per-turn state: the chosen category flags,
                    // rollIndex back to 1, six dice, the wait button and an empty dice row.
                    choiceLayout.setVisibility(View.INVISIBLE);
                    choiceImage.setBackgroundResource(R.drawable.dadofiguraajugar);
                    blackActive = redActive = jotaActive = qusSelected = kaActive = asActive = false;
                    rollIndex = 1;
                    remainingDice = 6;
                    rollButton.setBackgroundResource(R.drawable.btn_wait);
                    rollButton.setEnabled(false);
                    bottomDiceRow.removeAllViews();
                    hasVoyage = false;
                    turnLabel.setText(R.string.turnoDeTuOponente);
                    rollCountText.setText("");
                    // Swaps the turn. For example, canRoll true becomes false with opponentTurn
                    // true, and the next hand-over swaps them back.
                    if (canRoll) {
                        canRoll = false;
                        opponentTurn = true;
                    } else {
                        canRoll = true;
                        opponentTurn = false;
                    }
                    // prepareRoll runs after both resets and the swap, so it sees the new turn's
                    // state whichever side plays next.
                    prepareRoll();
                }
                break;

            case R.id.btnDado1:
                // A die scores only after a category has been chosen and the no-voyage option was
                // not taken; otherwise the tap plays the fallo sound.
                if (hasVoyage && !noneChosen) {
                    // The tag chooses the label passed to applyDieScore, so a die always scores
                    // under the face it shows, whichever category was bet.
                    if (dieButton1.getTag().equals("negro")) applyDieScore(dieButton1, blackScoreText);
                    else if (dieButton1.getTag().equals("rojo")) applyDieScore(dieButton1, redScoreText);
                    else if (dieButton1.getTag().equals("jota")) applyDieScore(dieButton1, jotaScoreText);
                    else if (dieButton1.getTag().equals("quu")) applyDieScore(dieButton1, qusDieText);
                    else if (dieButton1.getTag().equals("ka")) applyDieScore(dieButton1, kaScoreText);
                    else if (dieButton1.getTag().equals("as")) applyDieScore(dieButton1, asDieText);
                } else {
                    // The static mediaPlayer is overwritten with a fresh player on every rejected
                    // tap, so it always holds the most recent sound.
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                }
                break;

            case R.id.btnDado2:
                // Same gate and tag matching as the first die; only the button differs.
                if (hasVoyage && !noneChosen) {
                    if (dieButton2.getTag().equals("negro")) applyDieScore(dieButton2, blackScoreText);
                    else if (dieButton2.getTag().equals("rojo")) applyDieScore(dieButton2, redScoreText);
                    else if (dieButton2.getTag().equals("jota")) applyDieScore(dieButton2, jotaScoreText);
                    else if (dieButton2.getTag().equals("quu")) applyDieScore(dieButton2, qusDieText);
                    else if (dieButton2.getTag().equals("ka")) applyDieScore(dieButton2, kaScoreText);
                    else if (dieButton2.getTag().equals("as")) applyDieScore(dieButton2, asDieText);
                } else {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                }
                break;

            case R.id.btnDado3:
                // Same gate and tag matching as the first die, for the third button.
                if (hasVoyage && !noneChosen) {
                    if (dieButton3.getTag().equals("negro")) applyDieScore(dieButton3, blackScoreText);
                    else if (dieButton3.getTag().equals("rojo")) applyDieScore(dieButton3, redScoreText);
                    else if (dieButton3.getTag().equals("jota")) applyDieScore(dieButton3, jotaScoreText);
                    else if (dieButton3.getTag().equals("quu")) applyDieScore(dieButton3, qusDieText);
                    else if (dieButton3.getTag().equals("ka")) applyDieScore(dieButton3, kaScoreText);
                    else if (dieButton3.getTag().equals("as")) applyDieScore(dieButton3, asDieText);
                } else {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                }
                break;

            case R.id.btnDado4:
                // Same gate and tag matching as the first die, for the fourth button.
                if (hasVoyage && !noneChosen) {
                    if (dieButton4.getTag().equals("negro")) applyDieScore(dieButton4, blackScoreText);
                    else if (dieButton4.getTag().equals("rojo")) applyDieScore(dieButton4, redScoreText);
                    else if (dieButton4.getTag().equals("jota")) applyDieScore(dieButton4, jotaScoreText);
                    else if (dieButton4.getTag().equals("quu")) applyDieScore(dieButton4, qusDieText);
                    else if (dieButton4.getTag().equals("ka")) applyDieScore(dieButton4, kaScoreText);
                    else if (dieButton4.getTag().equals("as")) applyDieScore(dieButton4, asDieText);
                } else {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                }
                break;

            case R.id.btnDado5:
                // Same gate and tag matching as the first die, for the fifth button.
                if (hasVoyage && !noneChosen) {
                    if (dieButton5.getTag().equals("negro")) applyDieScore(dieButton5, blackScoreText);
                    else if (dieButton5.getTag().equals("rojo")) applyDieScore(dieButton5, redScoreText);
                    else if (dieButton5.getTag().equals("jota")) applyDieScore(dieButton5, jotaScoreText);
                    else if (dieButton5.getTag().equals("quu")) applyDieScore(dieButton5, qusDieText);
                    else if (dieButton5.getTag().equals("ka")) applyDieScore(dieButton5, kaScoreText);
                    else if (dieButton5.getTag().equals("as")) applyDieScore(dieButton5, asDieText);
                } else {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                }
                break;

            case R.id.btnDado6:
                // Same gate and tag matching as the first die, for the sixth button.
                if (hasVoyage && !noneChosen) {
                    if (dieButton6.getTag().equals("negro")) applyDieScore(dieButton6, blackScoreText);
                    else if (dieButton6.getTag().equals("rojo")) applyDieScore(dieButton6, redScoreText);
                    else if (dieButton6.getTag().equals("jota")) applyDieScore(dieButton6, jotaScoreText);
                    else if (dieButton6.getTag().equals("quu")) applyDieScore(dieButton6, qusDieText);
                    else if (dieButton6.getTag().equals("ka")) applyDieScore(dieButton6, kaScoreText);
                    else if (dieButton6.getTag().equals("as")) applyDieScore(dieButton6, asDieText);
                } else {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                }
                break;

            // Clicks from views with no listed id reach here and change nothing.
            default:
                break;
        }
    }

}
