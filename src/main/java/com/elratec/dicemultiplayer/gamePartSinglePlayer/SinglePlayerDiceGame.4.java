/*
 * Scores a single-player dice game in which each round picks one of six categories from a roll and
 * then fills it over three rolls, updating score labels and a result image as it goes. applyRoll
 * reads the per-face counts held in the count fields. It first tests which category is already
 * closed to pick a branch, then uses phase to decide between choosing a category (phase 1), adding
 * to it (phase 2), or adding and closing it (phase 3). The chosen flags, phase and remainingDice
 * carry state from one call to the next, so calls only make sense in phase order 1, 2, 3, each
 * reading whatever the count fields hold at that moment. After phases 1 and 2 it calls
 * prepareRoll; after phase 3 it calls resetRound and sets stage to 3.
 */
package com.elratec.dicemultiplayer.gamePartSinglePlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratec.dicemultiplayer.R;

/**
 * Keeps the whole state of a game in instance fields, except phase, which is static. Because phase
 * is static, every instance of this class shares it. The class implements View.OnClickListener, so
 * an instance can be handed to a view as its click handler.
 */
public class SinglePlayerDiceGame implements View.OnClickListener {

    /**
     * Dice still available in the current round. It starts at six, and each scored roll subtracts
     * the dice that counted toward the chosen category, wild aces included. Example: two threes
     * plus one ace scored for jota leaves 6 - 3 = 3.
     */
    private int remainingDice = 6;

    /**
     * Roll number within a round, 1 to 3, which selects the path applyRoll takes. Being static,
     * its value outlives any single instance and is seen by all of them.
     */
    private static int phase = 1;

    // Conteos
    private int blackCount = 0;
    /**
     * Counts of the current roll per face, covering blackCount, count2 to count5 and asCount.
     * applyRoll only reads these and never writes them, so they must already describe the roll
     * being scored when it is called.
     */
    private int count2 = 0;
    private int count3 = 0;
    private int count4 = 0;
    private int count5 = 0;
    /**
     * Aces are wild. asCount is added to whichever of black, red, jota, cu or ka is chosen, and it
     * scores on its own only when the as category itself is picked.
     */
    private int asCount = 0;

    /**
     * Closed flags, one per category, set in phase 3 once that category has taken its three rolls.
     * applyRoll tests them in the order black, red, jota, cu, fives, as and follows only the first
     * true one. With all six false, as in the initial state, a call matches no branch and changes
     * nothing.
     */
    private boolean blackDone = false;
    private boolean redDone = false;
    private boolean jotaDone = false;
    private boolean cuDone = false;
    private boolean fivesDone = false;
    private boolean asDone = false;

    /**
     * Running totals per category. Phase 1 assigns the chosen total from its roll alone, and
     * phases 2 and 3 add to it. The multipliers are black 1, red 2, jota 3, cu 4, ka 5 and as 6.
     */
    private int blackScore2 = 0;
    private int redScore2 = 0;
    private int jotaScore2 = 0;
    private int cuScore = 0;
    private int kaScore2 = 0;
    private int asScore2 = 0;

    /**
     * Category picked in phase 1 of a round. Phases 2 and 3 test these flags in the same fixed
     * order to decide which total gets the roll. applyRoll only ever sets them to true.
     */
    private boolean blackChosen = false;
    private boolean category2Chosen = false;
    private boolean jotaChosen = false;
    private boolean cuChosen = false;
    private boolean kaChosen = false;
    private boolean asChosen = false;

    /**
     * Set to 3 by applyRoll each time a round's third roll is scored; it starts at 1, and no other
     * value is written to it in this class.
     */
    private int stage = 1;

    private LinearLayout topLayout;
    private LinearLayout middleLayout;
    private LinearLayout boardRow3;

    /**
     * Labels showing the category totals. Each is rewritten with String.valueOf of its total right
     * after that total changes. fivesScoreView shows kaScore2, and fivesDone is the closed flag
     * for that same ka category.
     */
    private TextView blackScoreView;
    private TextView redScoreView;
    private TextView jotaScoreText2;
    private TextView cuScoreText;
    private TextView fivesScoreView;
    private TextView asScoreText;

    /**
     * Background shows the drawable of the category picked in phase 1 (negro, rojo, jota, cu, ka
     * or as). Phases 2 and 3 never change it.
     */
    private ImageView resultImage;

    // Chooses a category on the first of three rolls (aces count as wild) and adds the
    // points of each roll to it; the branch taken depends on which category is already closed.
    private void applyRoll() {
        // The outer chain picks its branch from the first closed flag in a fixed order. Each
        // branch repeats the same three-phase logic and leaves out only its own closed category as
        // a candidate. That closed category's count still takes part in the majority comparisons.
        if (blackDone) {

            // Phase 1 picks in passes. First it looks for a count strictly above all five others,
            // then for the first count equal to 2, then for the first equal to 3. If none of these
            // match, it falls back to red.
            if (phase == 1) {

                // Each test needs a count strictly greater than all five others, blackCount
                // included, even though black cannot be picked in this branch. Example: blackCount
                // 3, count2 2, count5 1 gives no strict winner among the candidates. The pass
                // falls through, and count2 == 2 picks red.
                if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    jotaChosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    cuChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    kaChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    asChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count3 == 3) {
                    jotaChosen = true;
                } else if (count4 == 3) {
                    cuChosen = true;
                } else if (count5 == 3) {
                    kaChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (count2 == 1) {
                    category2Chosen = true;
                } else {
                    category2Chosen = true;
                }

                // Scores the phase 1 pick. It shows the category image, sets the total from this
                // roll alone, removes the counted dice from remainingDice and refreshes the label.
                // The earlier default pass always sets at least one flag, so one of these branches
                // runs.
                if (category2Chosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    // Red scores two per die, aces included. Example: count2 2 and asCount 1 give
                    // (2 + 1) * 2 = 6.
                    redScore2 = (count2 + asCount) * 2;
                    // Both the twos and the aces leave the pool, because the aces were counted as
                    // red. Example: from 6, that same roll leaves 3.
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.jota);
                    // Jota scores three per die, aces added. Example: count3 1 and asCount 2 give
                    // (1 + 2) * 3 = 9 and take three dice.
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.cu);
                    // Cu scores four per die. Example: count4 3 with asCount 0 gives 12 and leaves
                    // 3 dice.
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.ka);
                    // Ka scores five per die, and its total is shown in fivesScoreView. Example:
                    // count5 2 plus asCount 1 gives 15.
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.as);
                    // The as category uses the aces alone at six each, so two aces give 12 and
                    // only those two dice are removed.
                    asScore2 = (asCount) * 6;
                    remainingDice = remainingDice - asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // The next call adds to the same category instead of choosing again, because the
                // chosen flag set above is still true.
                phase = 2;
                // Runs only after the total, label and remainingDice are updated, so it sees the
                // values after this roll.
                prepareRoll();

            } else if (phase == 2) {

                // Phase 2 makes no new choice. The first chosen flag that is true, tested in the
                // same order as phase 1, gets this roll's points added with the same multiplier.
                if (category2Chosen) {
                    // Adds rather than assigns. Example: red at 6 after phase 1, plus a roll of
                    // count2 1 and asCount 1, gives 6 + (1 + 1) * 2 = 10.
                    redScore2 = redScore2 + ((count2 + asCount) * 2);
                    // The pool keeps shrinking across the round. Example: 6 minus 3 in phase 1
                    // leaves 3, and minus 2 here leaves 1.
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    // Jota keeps its phase 1 points and gains three per matching die. Example: 9
                    // plus a single three gives 12.
                    jotaScore2 = jotaScore2 + ((count3 + asCount) * 3);
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    // Cu gains four per die on top of its phase 1 total.
                    cuScore = cuScore + ((count4 + asCount) * 4);
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    // Ka gains five per die, with aces added.
                    kaScore2 = kaScore2 + ((count5 + asCount) * 5);
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    // The as category gains six per ace only.
                    asScore2 = asScore2 + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // The next call is the round's third and last roll.
                phase = 3;
                prepareRoll();

            } else if (phase == 3) {

                // Phase 3 scores exactly like phase 2 and also closes the chosen category.
                if (category2Chosen) {
                    redScore2 = redScore2 + ((count2 + asCount) * 2);
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    // redDone is set here, but blackDone is still tested first in the outer chain,
                    // so while it stays true this same branch runs again on the next call.
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 = jotaScore2 + ((count3 + asCount) * 3);
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    // Marks jota closed alongside its final total.
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore = cuScore + ((count4 + asCount) * 4);
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    // Marks cu closed after its third roll.
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 = kaScore2 + ((count5 + asCount) * 5);
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    // fivesDone is the closed flag for the ka total held in kaScore2.
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 = asScore2 + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    // Marks the as category closed after its third roll.
                    asDone = true;
                }
                // Called only after the final roll is scored and the closed flag set, so it runs
                // with the round's final totals in place.
                resetRound();
                // stage becomes 3 at the end of every round. phase is not set back to 1 anywhere
                // in this method.
                stage = 3;
            }

        } else if (redDone) {

            // Same three phases with red closed. Black takes red's place as a candidate and as the
            // fallback.
            if (phase == 1) {

                // Black now competes, and count2 stays in every comparison even though red cannot
                // be picked. Example: count2 4 and blackCount 2 give no strict winner among the
                // candidates, so blackCount == 2 picks black.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    blackChosen = true;
                } else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    jotaChosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    cuChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    kaChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (count3 == 3) {
                    jotaChosen = true;
                } else if (count4 == 3) {
                    cuChosen = true;
                } else if (count5 == 3) {
                    kaChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                if (blackChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.negro);
                    // Black scores one per die with no multiplier, aces included. Example:
                    // blackCount 2 and asCount 1 give 3 points and remove 3 dice.
                    blackScore2 = blackCount + asCount;
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (jotaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.jota);
                    // Same jota formula as in the black-closed branch. Example: count3 2 and
                    // asCount 0 give 6.
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.cu);
                    // Example: count4 1 and asCount 1 give (1 + 1) * 4 = 8.
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.ka);
                    // Example: count5 3 and asCount 0 give 15, shown in fivesScoreView.
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.as);
                    // Aces alone at six each. Example: three aces give 18 and leave 3 dice.
                    asScore2 = (asCount) * 6;
                    remainingDice = remainingDice - asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Next call takes phase 2 with the flag chosen above.
                phase = 2;
                prepareRoll();

            } else if (phase == 2) {

                // Phase 2 adds to the category flagged in phase 1, testing black first.
                if (blackChosen) {
                    // Example: black at 3 after phase 1, plus blackCount 1 and asCount 0, gives 4.
                    blackScore2 = blackScore2 + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (jotaChosen) {
                    jotaScore2 = jotaScore2 + ((count3 + asCount) * 3);
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore = cuScore + ((count4 + asCount) * 4);
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 = kaScore2 + ((count5 + asCount) * 5);
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 = asScore2 + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 3;
                prepareRoll();

            } else if (phase == 3) {

                // Third roll: add the points, close the category, then call resetRound and set
                // stage.
                if (blackChosen) {
                    blackScore2 = blackScore2 + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    // After blackDone is set, the outer chain's first test passes on the next
                    // call. The next round then runs the black-closed branch, where red can be
                    // chosen again.
                    blackDone = true;
                } else if (jotaChosen) {
                    jotaScore2 = jotaScore2 + ((count3 + asCount) * 3);
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    // With jotaDone set and blackDone still false, the next call still enters this
                    // red-closed branch, since redDone is tested before jotaDone.
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore = cuScore + ((count4 + asCount) * 4);
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 = kaScore2 + ((count5 + asCount) * 5);
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 = asScore2 + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }

                // The closing steps run in the same order as in every other branch.
                resetRound();
                stage = 3;
            }
        } else if (jotaDone) {

            // With jota closed, the candidates are black, red, cu, ka and as. count3 still takes
            // part in the majority comparisons, and black is the fallback.
            if (phase == 1) {

                // Example: count3 3, blackCount 2, asCount 1: no candidate beats count3, so the
                // pair pass runs. blackCount == 2 picks black and scores 2 + 1 = 3.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    blackChosen = true;
                } else if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    category2Chosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    cuChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    kaChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count4 == 3) {
                    cuChosen = true;
                } else if (count5 == 3) {
                    kaChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                if (blackChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.negro);
                    // The black total starts from this roll alone: blackCount + asCount.
                    blackScore2 = blackCount + asCount;
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    // Example: count2 3 and asCount 0 give 6 and remove three dice.
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (cuChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.cu);
                    // Example: count4 2 and asCount 1 give 12.
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.ka);
                    // Example: count5 1 and asCount 2 give 15.
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.as);
                    // Aces alone at six each.
                    asScore2 = (asCount) * 6;
                    remainingDice = remainingDice - asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Next call adds to the same category in phase 2.
                phase = 2;
                prepareRoll();

            } else if (phase == 2) {

                // The first true chosen flag in this order gets the roll, the same order used to
                // score phase 1.
                if (blackChosen) {
                    blackScore2 = blackScore2 + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    // Example: red at 6, plus count2 2 and asCount 0, gives 10.
                    redScore2 = redScore2 + ((count2 + asCount) * 2);
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (cuChosen) {
                    cuScore = cuScore + ((count4 + asCount) * 4);
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 = kaScore2 + ((count5 + asCount) * 5);
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 = asScore2 + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Next call is the third roll.
                phase = 3;
                prepareRoll();

            } else if (phase == 3) {
                // Closes the category flagged in phase 1. Black and red are tested ahead of jota
                // in the outer chain, so closing either of them sends later calls to that branch.
                if (blackChosen) {
                    blackScore2 = blackScore2 + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;

                } else if (category2Chosen) {
                    redScore2 = redScore2 + ((count2 + asCount) * 2);
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    // With redDone set and blackDone false, the next call enters the red-closed
                    // branch.
                    redDone = true;
                } else if (cuChosen) {
                    cuScore = cuScore + ((count4 + asCount) * 4);
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 = kaScore2 + ((count5 + asCount) * 5);
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 = asScore2 + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }

                // Ends the round in the same order as the other branches.
                resetRound();
                stage = 3;
            }
        } else if (cuDone) {

            // With cu closed, the candidates are black, red, jota, ka and as. count4 still
            // competes in the majority tests, and black is the fallback.
            if (phase == 1) {

                // Example: count4 2, count5 2, count2 2: no strict majority and black has no pair,
                // so count2 == 2 picks red and scores 4 with asCount 0.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    blackChosen = true;
                } else if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    jotaChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    kaChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count3 == 3) {
                    jotaChosen = true;
                } else if (count5 == 3) {
                    kaChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // Phase 1 scoring uses the same formulas: black x1, red x2, jota x3, ka x5 with
                // aces added, and as x6 on aces alone.
                if (blackChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.negro);
                    blackScore2 = blackCount + asCount;
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.ka);
                    // Example: count5 1 and asCount 1 give 10 and remove two dice.
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.as);
                    asScore2 = (asCount) * 6;
                    remainingDice = remainingDice - asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Next call adds to the chosen category.
                phase = 2;
                prepareRoll();

            } else if (phase == 2) {

                // Phase 2 adds to the flagged category, with cu absent from the choices.
                if (blackChosen) {
                    blackScore2 = blackScore2 + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    redScore2 = redScore2 + ((count2 + asCount) * 2);
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 = jotaScore2 + ((count3 + asCount) * 3);
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen) {
                    kaScore2 = kaScore2 + ((count5 + asCount) * 5);
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 = asScore2 + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Next call is the third roll.
                phase = 3;
                prepareRoll();

            } else if (phase == 3) {
                // Third roll: add the points and close the chosen category.
                if (blackChosen) {
                    blackScore2 = blackScore2 + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;

                } else if (category2Chosen) {
                    redScore2 = redScore2 + ((count2 + asCount) * 2);
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 = jotaScore2 + ((count3 + asCount) * 3);
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (kaChosen) {
                    kaScore2 = kaScore2 + ((count5 + asCount) * 5);
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 = asScore2 + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }

                // Ends the round.
                resetRound();
                stage = 3;
            }
        } else if (fivesDone) {

            // With ka closed, the candidates are black, red, jota, cu and as. count5 still
            // competes in the majority tests, and black is the fallback.
            if (phase == 1) {

                // Example: count5 3, asCount 2, blackCount 1: no candidate beats count5 and black,
                // red, jota and cu have no pair, so asCount == 2 picks as for 12 points.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    blackChosen = true;
                } else if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    jotaChosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    cuChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count3 == 3) {
                    jotaChosen = true;
                } else if (count4 == 3) {
                    cuChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // Scores the phase 1 pick with the usual multipliers; ka cannot be chosen here.
                if (blackChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.negro);
                    blackScore2 = blackCount + asCount;
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.cu);
                    // Example: count4 2 and asCount 2 give 16 and take four dice.
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (asChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.as);
                    asScore2 = (asCount) * 6;
                    remainingDice = remainingDice - asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Next call adds in phase 2.
                phase = 2;
                prepareRoll();

            } else if (phase == 2) {

                // Phase 2 adds to the category flagged in phase 1.
                if (blackChosen) {
                    blackScore2 = blackScore2 + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    redScore2 = redScore2 + ((count2 + asCount) * 2);
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 = jotaScore2 + ((count3 + asCount) * 3);
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore = cuScore + ((count4 + asCount) * 4);
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (asChosen) {
                    asScore2 = asScore2 + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Next call is the third roll.
                phase = 3;
                prepareRoll();

            } else if (phase == 3) {
                // Third roll: add the points and close the chosen category.
                if (blackChosen) {
                    blackScore2 = blackScore2 + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;

                } else if (category2Chosen) {
                    redScore2 = redScore2 + ((count2 + asCount) * 2);
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 = jotaScore2 + ((count3 + asCount) * 3);
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore = cuScore + ((count4 + asCount) * 4);
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (asChosen) {
                    asScore2 = asScore2 + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }

                // Ends the round.
                resetRound();
                stage = 3;
            }
        } else if (asDone) {

            // With aces closed, the as category is not offered, but aces stay wild and are added
            // to whatever is picked. asCount also still appears in every majority comparison.
            if (phase == 1) {

                // Example: asCount 3, count4 2, count2 1: no candidate beats asCount, black has no
                // pair and count2 is 1, so count4 == 2 picks cu and scores (2 + 3) * 4 = 20,
                // leaving 1 die.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    blackChosen = true;
                } else if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    jotaChosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    cuChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    kaChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count3 == 3) {
                    jotaChosen = true;
                } else if (count4 == 3) {
                    cuChosen = true;
                } else if (count5 == 3) {
                    kaChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // There is no as case here, so the image is one of negro, rojo, jota, cu or ka.
                if (blackChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.negro);
                    blackScore2 = blackCount + asCount;
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.cu);
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    resultImage.setBackgroundResource(R.drawable.ka);
                    // Example: count5 2 and asCount 1 give 15.
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }
                // Next call adds in phase 2.
                phase = 2;
                prepareRoll();

            } else if (phase == 2) {

                // Phase 2 adds to the flagged category, aces included.
                if (blackChosen) {
                    blackScore2 = blackScore2 + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    redScore2 = redScore2 + ((count2 + asCount) * 2);
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 = jotaScore2 + ((count3 + asCount) * 3);
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore = cuScore + ((count4 + asCount) * 4);
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 = kaScore2 + ((count5 + asCount) * 5);
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }
                // Next call is the third roll.
                phase = 3;
                prepareRoll();

            } else if (phase == 3) {
                // Third roll: add the points and close the chosen category.
                if (blackChosen) {
                    blackScore2 = blackScore2 + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;

                } else if (category2Chosen) {
                    redScore2 = redScore2 + ((count2 + asCount) * 2);
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 = jotaScore2 + ((count3 + asCount) * 3);
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore = cuScore + ((count4 + asCount) * 4);
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 = kaScore2 + ((count5 + asCount) * 5);
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    // fivesDone marks the ka total closed.
                    fivesDone = true;
                }

                // Ends the round in the same order as every other branch.
                resetRound();
                stage = 3;
            }
        }
    }
}
