/*
 * Keeps the state of one single-player dice turn: per-face counts for the current roll, a done
 * flag, a chosen flag and a running score for each of six categories, plus the TextViews and
 * ImageView that show them. scoreTurn is the scoring step. Once at least two categories are marked
 * done, the first matching pair of done flags picks a branch. Phase 1 chooses one category from
 * the counts and writes its first score, and phases 2 and 3 add to that same category. Phase 3
 * also marks it done and calls resetRound, prepareRoll runs between phases, and the phase counter
 * is static, so every instance shares one turn position.
 */
package com.elratec.dicemultiplayer.gamePartSinglePlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratec.dicemultiplayer.R;

// Single-player dice game: scoring logic that decides which category a roll fills and advances the phase.
public class SinglePlayerDiceGame implements View.OnClickListener {
    /**
     * Turn position used by scoreTurn: 1 decides and scores, 2 adds, 3 adds and closes the
     * category. Because it is static, all instances of this class read and write the same value.
     * scoreTurn moves it from 1 to 2 to 3 and never writes a lower value itself.
     */
    private static int phase = 1;
    /**
     * Dice still available this turn, starting at 6. Each phase subtracts the dice it scored,
     * which is the chosen category's count plus asCount. For example, 2 threes and 1 as in phase 1
     * leave 6 - 3 = 3. scoreTurn only subtracts from this field and never adds back.
     */
    private int remainingDice = 6;

    /**
     * Per-face counts of the current roll. Every branch of scoreTurn reads them but never writes
     * them, so they must be filled before it runs. By the score fields they feed, blackCount,
     * count2, count3, count4, count5 and asCount match the black, red, jota, cu, fives and as
     * categories.
     */
    private int blackCount = 0;
    private int count2 = 0;
    private int count3 = 0;
    private int count4 = 0;
    private int count5 = 0;
    /**
     * asCount is added to whichever of the other five counts is scored, so as dice count toward
     * any category. Only the as category scores asCount on its own, at 6 points per die.
     */
    private int asCount = 0;
    /**
     * Done flags. scoreTurn only sets them, and only in phase 3, and at least two must be true
     * before any of its branches runs. The first pair in the else-if order wins, so with black,
     * red and jota all done the black-and-red branch is taken.
     */
    private boolean blackDone = false;
    private boolean redDone = false;
    private boolean jotaDone = false;
    private boolean cuDone = false;
    private boolean fivesDone = false;
    private boolean asDone = false;
    /**
     * Category scores. Phase 1 assigns with =, which drops any earlier value; phases 2 and 3 add
     * with +=. The multipliers are black 1, red 2, jota 3, cu 4, ka 5 and as 6, and every category
     * except as multiplies its own count plus asCount.
     */
    private int blackScore2 = 0;
    /**
     * redScore2 is filled only when category2Chosen is set, from count2 at 2 points per die plus
     * as dice.
     */
    private int redScore2 = 0;
    private int jotaScore2 = 0;
    private int cuScore = 0;
    /**
     * kaScore2 belongs to the fives category: fivesScoreView shows it, and the phase that finishes
     * it sets fivesDone.
     */
    private int kaScore2 = 0;
    private int asScore2 = 0;
    /**
     * Chosen flags record which category phase 1 picked, so phases 2 and 3 score the same one
     * without deciding again. scoreTurn only ever sets them to true. Each scoring chain tests them
     * in a fixed order and acts on the first true one.
     */
    private boolean blackChosen = false;
    /**
     * category2Chosen is the red category's flag. It scores count2 at 2 points, fills redScore2,
     * shows the rojo drawable in phase 1 and sets redDone in phase 3.
     */
    private boolean category2Chosen = false;
    private boolean jotaChosen = false;
    private boolean cuChosen = false;
    private boolean kaChosen = false;
    private boolean asChosen = false;
    /**
     * Starts at 1. scoreTurn only writes 4 to it, right after a category is closed in phase 3.
     */
    private int stage = 1;
    /**
     * Layout containers held by the class; scoreTurn reads none of them.
     */
    private LinearLayout containerLayout;
    private LinearLayout rowLayout;
    private LinearLayout panelLayout;
    /**
     * One score view per category. Each is rewritten with String.valueOf of its score right after
     * that score changes. jotaScoreText2 shows jotaScore2, and fivesScoreView shows kaScore2.
     */
    private TextView blackScoreView;
    private TextView redScoreView;
    private TextView jotaScoreText2;
    private TextView cuScoreText;
    private TextView fivesScoreView;
    private TextView asScoreText;
    /**
     * In phase 1 only, this gets the background drawable of the picked category (negro, rojo,
     * jota, cu, ka or as); phases 2 and 3 leave it as it is.
     */
    private ImageView resultImage;


    // Picks the category for the current roll among those not yet completed (the pair of
    // completed categories selects the branch), adds the score and advances through three phases.
    private void scoreTurn() {
        // ===================================================
        // Negro y rojo completados
        // ===================================================
        if (blackDone && redDone) {
            // Black and red are done, so only jota, cu, ka or as can be picked here. Because this
            // branch is tested first, it also takes any call where black and red are done together
            // with further categories.
            if (phase == 1) {
                // First rung: a category is picked outright only if its count is strictly greater
                // than all five others, including blackCount and count2 of the done categories.
                // Example: count3 = 3, count4 = 1, asCount = 1 gives jota. With blackCount = 3 and
                // count3 = 2 there is no strict maximum, so control falls through and the ==2 rung
                // picks jota.
                if (count3 > blackCount &&
                        count3 > count2 &&
                        count3 > count4 &&
                        count3 > count5 &&
                        count3 > asCount) {
                    jotaChosen = true;
                } else if (count4 > blackCount &&
                        count4 > count2 &&
                        count4 > count3 &&
                        count4 > count5 &&
                        count4 > asCount) {
                    cuChosen = true;
                } else if (count5 > count2 &&
                        count5 > count3 &&
                        count5 > count4 &&
                        count5 > blackCount &&
                        count5 > asCount) {
                    kaChosen = true;
                } else if (asCount > count2 &&
                        asCount > count3 &&
                        asCount > count4 &&
                        asCount > count5 &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (count3 == 3) {
                    jotaChosen = true;
                } else if (count4 == 3) {
                    cuChosen = true;
                } else if (count5 == 3) {
                    kaChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (count3 == 1) {
                    jotaChosen = true;
                } else {
                    jotaChosen = true;
                }

                // Scoring chain for phase 1, acting on the first true chosen flag in the order
                // jota, cu, ka, as. Scores are assigned with = here, so this is where a category's
                // turn total starts.
                if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    // Example: count3 = 2, asCount = 1 gives (2 + 1) * 3 = 9 points and uses 3
                    // dice, which takes remainingDice from 6 to 3.
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    // The as category counts only asCount, at 6 points per die: asCount = 2 gives
                    // 12 and uses 2 dice.
                    asScore2 = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // phase is advanced before prepareRoll runs, so that call already sees phase 2,
                // and the next scoreTurn call enters the phase 2 block.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 does not look at the counts to decide again. It reuses the chosen flag
                // from phase 1 and adds the new roll's count plus asCount with the same
                // multiplier. Example: jota at 9, new roll count3 = 1, asCount = 1 gives 9 + 6 =
                // 15.
                if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // As in phase 1, phase becomes 3 before prepareRoll is called.
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the last roll, then sets the chosen category's done flag, which
                // changes which pair branch the next call can match.
                if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }
                // resetRound runs after the score and done flag are written, so it sees the
                // category already closed, and stage is set to 4 afterwards. This block itself
                // does not move phase off 3.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Negro y jota completados
        // ===================================================
        } else if (blackDone && jotaDone) {
            // Black and jota are done, so the candidates are red (through category2Chosen), cu, ka
            // and as. Red is both the first strict test and the fallback.
            if (phase == 1) {
                // Strict test for count2 against all five other counts. Example: count2 = 3,
                // asCount = 2, rest 0 gives red, and redScore2 = (3 + 2) * 2 = 10 with 5 dice
                // used, leaving 1.
                if (count2 > blackCount &&
                        count2 > count3 &&
                        count2 > count4 &&
                        count2 > count5 &&
                        count2 > asCount) {
                    category2Chosen = true;
                } else if (count4 > blackCount &&
                        count4 > count2 &&
                        count4 > count3 &&
                        count4 > count5 &&
                        count4 > asCount) {
                    cuChosen = true;
                } else if (count5 > count2 &&
                        count5 > count3 &&
                        count5 > count4 &&
                        count5 > blackCount &&
                        count5 > asCount) {
                    kaChosen = true;
                } else if (asCount > count2 &&
                        asCount > count3 &&
                        asCount > count4 &&
                        asCount > count5 &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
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

                // This chain tests red first, then cu, ka and as. The red score goes to
                // redScoreView, and the rojo drawable is shown.
                if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    // asScore2 = asCount * 6 starts the as total; asCount = 1 gives 6 and uses 1
                    // die.
                    asScore2 = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Set before prepareRoll, so the next call enters phase 2 of this same branch as
                // long as the done flags are unchanged.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds to the category picked in phase 1. Example: redScore2 = 10, new roll count2
                // = 1, asCount = 0 gives 12 and removes 1 more die.
                if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // phase 3 is set before prepareRoll, as in the branch above.
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Last roll for the chosen category: its score is added and its done flag is set,
                // redDone for red here.
                if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }
                // After resetRound, stage goes to 4; phase stays at 3 as far as this block is
                // concerned.
                resetRound();
                stage = 4;
            }

            // ===================================================
            // Negro y cu completados
            // ===================================================
        } else if (blackDone && cuDone) {
            // Black and cu are done, so the candidates are red, jota, ka and as, with red as the
            // fallback.
            if (phase == 1) {
                // Strict rung; blackCount and count4 still take part in every comparison. Example:
                // count2 = 2, blackCount = 2, count3 = 1, asCount = 1 has no strict winner because
                // count2 only ties blackCount, so the ==2 rung then picks red.
                if (count2 > blackCount &&
                        count2 > count3 &&
                        count2 > count4 &&
                        count2 > count5 &&
                        count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount &&
                        count3 > count2 &&
                        count3 > count4 &&
                        count3 > count5 &&
                        count3 > asCount) {
                    jotaChosen = true;
                } else if (count5 > count2 &&
                        count5 > count3 &&
                        count5 > count4 &&
                        count5 > blackCount &&
                        count5 > asCount) {
                    kaChosen = true;
                } else if (asCount > count2 &&
                        asCount > count3 &&
                        asCount > count4 &&
                        asCount > count5 &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count3 == 3) {
                    jotaChosen = true;
                } else if (count5 == 3) {
                    kaChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (count2 == 1) {
                    category2Chosen = true;
                } else {
                    category2Chosen = true;
                }

                // Chain order red, jota, ka, as. Example for jota: count3 = 3, asCount = 1 gives
                // (3 + 1) * 3 = 12 points and uses 4 dice.
                if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    // Example: count5 = 2, asCount = 0 gives 10, shown in fivesScoreView.
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    asScore2 = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Moves this branch to phase 2 before the next roll is prepared.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Same four flags in the same order as phase 1. For as, asScore2 = 6 plus asCount
                // = 1 gives 12.
                if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Closes whichever of red, jota, ka or as was picked by setting its done flag. The
                // next call then matches the first pair in the branch order among three done
                // flags.
                if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }
                // resetRound, then stage = 4, ending the black-and-cu branch.
                resetRound();
                stage = 4;
            }


            // ===================================================
            // Negro y cinco completados
            // ===================================================
        } else if (blackDone && fivesDone) {
            // Black and fives are done, so the candidates are red, jota, cu and as, with red as
            // the fallback.
            if (phase == 1) {
                // Strict rung in the order red, jota, cu, as. Example: count4 = 4, count2 = 1,
                // asCount = 1 gives cu, then cuScore = (4 + 1) * 4 = 20 with 5 dice used.
                if (count2 > blackCount &&
                        count2 > count3 &&
                        count2 > count4 &&
                        count2 > count5 &&
                        count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount &&
                        count3 > count2 &&
                        count3 > count4 &&
                        count3 > count5 &&
                        count3 > asCount) {
                    jotaChosen = true;
                } else if (count4 > blackCount &&
                        count4 > count2 &&
                        count4 > count3 &&
                        count4 > count5 &&
                        count4 > asCount) {
                    cuChosen = true;
                } else if (asCount > count2 &&
                        asCount > count3 &&
                        asCount > count4 &&
                        asCount > count5 &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count3 == 3) {
                    jotaChosen = true;
                } else if (count4 == 3) {
                    cuChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (count2 == 1) {
                    category2Chosen = true;
                } else {
                    category2Chosen = true;
                }

                // Chain order red, jota, cu, as, matching the decision above.
                if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    // cuScore starts here; count4 = 1, asCount = 1 gives 8 and uses 2 dice.
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    asScore2 = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Phase 2 is set before prepareRoll, so the follow-up roll is scored by the block
                // below.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds to the same category. Example: cuScore = 20, new count4 = 0,
                // asCount = 2 gives 28, so as dice alone still add to cu.
                if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the final roll and marks red, jota, cu or as done.
                if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }
                // Ends the black-and-fives branch with resetRound and stage = 4.
                resetRound();
                stage = 4;
            }


            // ===================================================
            // Negro y as completados
            // ===================================================
        } else if (blackDone && asDone) {
            // Black and as are done, so the candidates are red, jota, cu and ka, with red as the
            // fallback. as dice are still added to whichever category is picked.
            if (phase == 1) {
                // asCount still takes part in the strict comparisons. Example: count2 = 2, asCount
                // = 3 gives no strict winner; the ==2 rung then picks red and scores (2 + 3) * 2 =
                // 10.
                if (count2 > blackCount &&
                        count2 > count3 &&
                        count2 > count4 &&
                        count2 > count5 &&
                        count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount &&
                        count3 > count2 &&
                        count3 > count4 &&
                        count3 > count5 &&
                        count3 > asCount) {
                    jotaChosen = true;
                } else if (count4 > blackCount &&
                        count4 > count2 &&
                        count4 > count3 &&
                        count4 > count5 &&
                        count4 > asCount) {
                    cuChosen = true;
                } else if (count5 > count2 &&
                        count5 > count3 &&
                        count5 > count4 &&
                        count5 > blackCount &&
                        count5 > asCount) {
                    kaChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count3 == 3) {
                    jotaChosen = true;
                } else if (count4 == 3) {
                    cuChosen = true;
                } else if (count5 == 3) {
                    kaChosen = true;
                } else if (count2 == 1) {
                    category2Chosen = true;
                } else {
                    category2Chosen = true;
                }

                // The decision above cannot set asChosen in this branch, and this chain has no as
                // entry.
                if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    // Example: count5 = 1, asCount = 2 gives 15 points and uses 3 dice.
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }
                // Set before prepareRoll, as in the other branches.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds the new roll to the one category chosen in phase 1, using the same
                // formulas.
                if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 sets one of redDone, jotaDone, cuDone or fivesDone, depending on the
                // flag chosen in phase 1.
                if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


            // ===================================================
            // Rojo y jota completados
            // ===================================================
        } else if (redDone && jotaDone) {
            // Red and jota are done, so the candidates are black, cu, ka and as, with black as the
            // fallback.
            if (phase == 1) {
                // Strict rung starting with black. Example: blackCount = 3, count4 = 2, asCount =
                // 1 gives black, because 3 beats every other count.
                if (blackCount > count2 &&
                        blackCount > count3 &&
                        blackCount > count4 &&
                        blackCount > count5 &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (count4 > blackCount &&
                        count4 > count2 &&
                        count4 > count3 &&
                        count4 > count5 &&
                        count4 > asCount) {
                    cuChosen = true;
                } else if (count5 > count2 &&
                        count5 > count3 &&
                        count5 > count4 &&
                        count5 > blackCount &&
                        count5 > asCount) {
                    kaChosen = true;
                } else if (asCount > count2 &&
                        asCount > count3 &&
                        asCount > count4 &&
                        asCount > count5 &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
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

                // Chain order black, cu, ka, as; black shows the negro drawable.
                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    // Black has no multiplier: blackCount = 3, asCount = 1 gives 4 points and uses
                    // 4 dice.
                    blackScore2 = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    asScore2 = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // phase becomes 2 before prepareRoll runs.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Example: blackScore2 = 4, new blackCount = 1, asCount = 0 gives 5.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the last roll and sets blackDone, cuDone, fivesDone or asDone.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }
                // resetRound, then stage = 4, ending the red-and-jota branch.
                resetRound();
                stage = 4;
            }

            // ===================================================
            // Rojo y cu completados
            // ===================================================
        } else if (redDone && cuDone) {
            // Red and cu are done, so the candidates are black, jota, ka and as, with black as the
            // fallback.
            if (phase == 1) {
                // Strict rung. Example: count3 = 3, blackCount = 2, asCount = 1 gives jota, with
                // (3 + 1) * 3 = 12 points.
                if (blackCount > count2 &&
                        blackCount > count3 &&
                        blackCount > count4 &&
                        blackCount > count5 &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (count3 > blackCount &&
                        count3 > count2 &&
                        count3 > count4 &&
                        count3 > count5 &&
                        count3 > asCount) {
                    jotaChosen = true;
                } else if (count5 > count2 &&
                        count5 > count3 &&
                        count5 > count4 &&
                        count5 > blackCount &&
                        count5 > asCount) {
                    kaChosen = true;
                } else if (asCount > count2 &&
                        asCount > count3 &&
                        asCount > count4 &&
                        asCount > count5 &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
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

                // Chain order black, jota, ka, as.
                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    blackScore2 = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    asScore2 = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Advances to phase 2 before the next roll is prepared.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds to the chosen category. Example: jota at 12 plus count3 = 2, asCount = 0
                // gives 18.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 finishes the chosen category and sets its done flag.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Rojo y cinco completados
        // ===================================================
        } else if (redDone && fivesDone) {
            // Red and fives are done, so the decision picks among black, jota, cu and as, with
            // black as the fallback.
            if (phase == 1) {
                // Strict rung. Example: asCount = 3, blackCount = 1, count3 = 1, count4 = 1 gives
                // as, scoring 3 * 6 = 18.
                if (blackCount > count2 &&
                        blackCount > count3 &&
                        blackCount > count4 &&
                        blackCount > count5 &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (count3 > blackCount &&
                        count3 > count2 &&
                        count3 > count4 &&
                        count3 > count5 &&
                        count3 > asCount) {
                    jotaChosen = true;
                } else if (count4 > blackCount &&
                        count4 > count2 &&
                        count4 > count3 &&
                        count4 > count5 &&
                        count4 > asCount) {
                    cuChosen = true;
                } else if (asCount > count2 &&
                        asCount > count3 &&
                        asCount > count4 &&
                        asCount > count5 &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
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

                // This chain tests six flags in the order black, red, jota, cu, ka, as and acts on
                // the first true one.
                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    blackScore2 = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    asScore2 = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Set before prepareRoll, so the next call runs the phase 2 block.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds the new roll with the same formula the category used in phase 1.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the last roll and sets the done flag of whichever category the
                // chain reaches.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Rojo y as completados
        // ===================================================
        } else if (redDone && asDone) {
            // Red and as are done, so the candidates are black, jota, cu and ka, with black as the
            // fallback.
            if (phase == 1) {
                // asCount still competes in the strict rung. Example: count5 = 2, asCount = 4 has
                // no strict winner; the ==2 rung picks ka, scoring (2 + 4) * 5 = 30 and using all
                // 6 dice.
                if (blackCount > count2 &&
                        blackCount > count3 &&
                        blackCount > count4 &&
                        blackCount > count5 &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (count3 > blackCount &&
                        count3 > count2 &&
                        count3 > count4 &&
                        count3 > count5 &&
                        count3 > asCount) {
                    jotaChosen = true;
                } else if (count4 > blackCount &&
                        count4 > count2 &&
                        count4 > count3 &&
                        count4 > count5 &&
                        count4 > asCount) {
                    cuChosen = true;
                } else if (count5 > count2 &&
                        count5 > count3 &&
                        count5 > count4 &&
                        count5 > blackCount &&
                        count5 > asCount) {
                    kaChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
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

                // Chain order black, red, jota, cu, ka, as; the first true flag is scored.
                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    blackScore2 = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    asScore2 = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // phase 2 is set before prepareRoll.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 keeps scoring the category chosen in phase 1, with the new roll's
                // counts.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 closes the chosen category by setting its done flag.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Jota y cu completados
        // ===================================================
        } else if (jotaDone && cuDone) {
            // Jota and cu are done, so the candidates are black, red, ka and as, with black as the
            // fallback.
            if (phase == 1) {
                // Strict rung. Example: count2 = 4, blackCount = 1, count5 = 1 gives red, with (4
                // + 0) * 2 = 8 points and 4 dice used.
                if (blackCount > count2 &&
                        blackCount > count3 &&
                        blackCount > count4 &&
                        blackCount > count5 &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (count2 > blackCount &&
                        count2 > count3 &&
                        count2 > count4 &&
                        count2 > count5 &&
                        count2 > asCount) {
                    category2Chosen = true;
                } else if (count5 > count2 &&
                        count5 > count3 &&
                        count5 > count4 &&
                        count5 > blackCount &&
                        count5 > asCount) {
                    kaChosen = true;
                } else if (asCount > count2 &&
                        asCount > count3 &&
                        asCount > count4 &&
                        asCount > count5 &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count5 == 3) {
                    kaChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // Chain order black, red, jota, cu, ka, as.
                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    blackScore2 = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    asScore2 = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Advances to phase 2 before prepareRoll.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds to the category from phase 1. Example: redScore2 = 8, new count2 = 1,
                // asCount = 1 gives 12.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the final roll and sets the matching done flag.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Jota y cinco completados
        // ===================================================
        } else if (jotaDone && fivesDone) {
            // Jota and fives are done, so the candidates are black, red, cu and as, with black as
            // the fallback.
            if (phase == 1) {
                // Strict rung. Example: count4 = 2 with blackCount, count2, count3 and asCount at
                // 1 each gives cu, with (2 + 1) * 4 = 12.
                if (blackCount > count2 &&
                        blackCount > count3 &&
                        blackCount > count4 &&
                        blackCount > count5 &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (count2 > blackCount &&
                        count2 > count3 &&
                        count2 > count4 &&
                        count2 > count5 &&
                        count2 > asCount) {
                    category2Chosen = true;
                } else if (count4 > blackCount &&
                        count4 > count2 &&
                        count4 > count3 &&
                        count4 > count5 &&
                        count4 > asCount) {
                    cuChosen = true;
                } else if (asCount > count2 &&
                        asCount > count3 &&
                        asCount > count4 &&
                        asCount > count5 &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count4 == 3) {
                    cuChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // Chain order black, red, jota, cu, ka, as.
                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    blackScore2 = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    asScore2 = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // phase 2 is set before prepareRoll.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds with the same formulas as phase 1. Example: cuScore = 12 plus count4 = 1,
                // asCount = 0 gives 16.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the last roll and sets the done flag.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Jota y as completados
        // ===================================================
        } else if (jotaDone && asDone) {
            // Jota and as are done, so the candidates are black, red, cu and ka, with black as the
            // fallback.
            if (phase == 1) {
                // Strict rung. Example: blackCount = 2 with count3, count4, count5 and asCount at
                // 1 each gives black, with 2 + 1 = 3 points.
                if (blackCount > count2 &&
                        blackCount > count3 &&
                        blackCount > count4 &&
                        blackCount > count5 &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (count2 > blackCount &&
                        count2 > count3 &&
                        count2 > count4 &&
                        count2 > count5 &&
                        count2 > asCount) {
                    category2Chosen = true;
                } else if (count4 > blackCount &&
                        count4 > count2 &&
                        count4 > count3 &&
                        count4 > count5 &&
                        count4 > asCount) {
                    cuChosen = true;
                } else if (count5 > count2 &&
                        count5 > count3 &&
                        count5 > count4 &&
                        count5 > blackCount &&
                        count5 > asCount) {
                    kaChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count4 == 3) {
                    cuChosen = true;
                } else if (count5 == 3) {
                    kaChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // Chain order black, red, jota, cu, ka, as.
                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    blackScore2 = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    asScore2 = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // Advances to phase 2.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds the new roll to the category chosen in phase 1.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 finishes the chosen category and sets its done flag.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Cu y cinco completados
        // ===================================================
        } else if (cuDone && fivesDone) {
            // Cu and fives are done, so the candidates are black, red, jota and as, with black as
            // the fallback.
            if (phase == 1) {
                // Strict rung. Example: count3 = 3, count2 = 2, asCount = 1 gives jota, with (3 +
                // 1) * 3 = 12 and 4 dice used.
                if (blackCount > count2 &&
                        blackCount > count3 &&
                        blackCount > count4 &&
                        blackCount > count5 &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (count2 > blackCount &&
                        count2 > count3 &&
                        count2 > count4 &&
                        count2 > count5 &&
                        count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount &&
                        count3 > count2 &&
                        count3 > count4 &&
                        count3 > count5 &&
                        count3 > asCount) {
                    jotaChosen = true;
                } else if (asCount > count2 &&
                        asCount > count3 &&
                        asCount > count4 &&
                        asCount > count5 &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count3 == 3) {
                    jotaChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // Chain order black, red, jota, cu, ka, as.
                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    blackScore2 = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    asScore2 = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                // phase 2 is set before prepareRoll.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds to the category chosen in phase 1, with its own multiplier.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the last roll and sets the done flag.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Cu y as completados
        // ===================================================
        } else if (cuDone && asDone) {
            // Cu and as are done, so the candidates are black, red, jota and ka, with black as the
            // fallback.
            if (phase == 1) {
                // Strict rung. Example: blackCount = 4, count5 = 2 gives black, with 4 points and
                // 4 dice used.
                if (blackCount > count2 &&
                        blackCount > count3 &&
                        blackCount > count4 &&
                        blackCount > count5 &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (count2 > blackCount &&
                        count2 > count3 &&
                        count2 > count4 &&
                        count2 > count5 &&
                        count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount &&
                        count3 > count2 &&
                        count3 > count4 &&
                        count3 > count5 &&
                        count3 > asCount) {
                    jotaChosen = true;
                } else if (count5 > count2 &&
                        count5 > count3 &&
                        count5 > count4 &&
                        count5 > blackCount &&
                        count5 > asCount) {
                    kaChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count5 == 2) {
                    kaChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count3 == 3) {
                    jotaChosen = true;
                } else if (count5 == 3) {
                    kaChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // This chain has only the four candidates: black, red, jota and ka.
                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    blackScore2 = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    kaScore2 = (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }
                // Advances to phase 2 before prepareRoll.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds to whichever of the four flags is set.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 sets one of blackDone, redDone, jotaDone or fivesDone.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice = remainingDice - (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Cinco y as completados
        // ===================================================
        } else if (fivesDone && asDone) {
            // Fives and as are done, so the candidates are black, red, jota and cu, with black as
            // the fallback.
            if (phase == 1) {
                // Strict rung. Example: count2 = 3, count3 = 2, count4 = 1 gives red, with 6
                // points and 3 dice used.
                if (blackCount > count2 &&
                        blackCount > count3 &&
                        blackCount > count4 &&
                        blackCount > count5 &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (count2 > blackCount &&
                        count2 > count3 &&
                        count2 > count4 &&
                        count2 > count5 &&
                        count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount &&
                        count3 > count2 &&
                        count3 > count4 &&
                        count3 > count5 &&
                        count3 > asCount) {
                    jotaChosen = true;
                } else if (count4 > blackCount &&
                        count4 > count2 &&
                        count4 > count3 &&
                        count4 > count5 &&
                        count4 > asCount) {
                    cuChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (count2 == 2) {
                    category2Chosen = true;
                } else if (count3 == 2) {
                    jotaChosen = true;
                } else if (count4 == 2) {
                    cuChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (count2 == 3) {
                    category2Chosen = true;
                } else if (count3 == 3) {
                    jotaChosen = true;
                } else if (count4 == 3) {
                    cuChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // This chain has only the four candidates: black, red, jota and cu.
                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    blackScore2 = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    redScore2 = (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    jotaScore2 = (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    cuScore = (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                }
                // phase 2 is set before prepareRoll.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds the new roll to the category chosen in phase 1.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 sets one of blackDone, redDone, jotaDone or cuDone.
                if (blackChosen) {
                    blackScore2 += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (category2Chosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice = remainingDice - (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice = remainingDice - (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice = remainingDice - (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                }
                // resetRound, then stage = 4. The outer if chain has no final else, so a call with
                // fewer than two done flags matches none of the fifteen pairs and returns with
                // state and views unchanged.
                resetRound();
                stage = 4;
            }
        }
    }
}
