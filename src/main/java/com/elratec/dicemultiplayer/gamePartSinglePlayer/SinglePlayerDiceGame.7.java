/*
 * Scores a solo dice game in which six columns (black, red, jota, cu, ka, as) pay 1 to 6 points
 * per die, and each column gets three throws, counted by phase 1 to 3. The face counts of the
 * latest throw sit in fields. scoreRoll2 finds which two columns are still open from the done
 * flags. On phase 1 it picks one column from the counts; on every phase it adds that throw's
 * matching dice plus aces to the column and takes them off remainingDice, then advances phase and
 * calls prepareRoll. On phase 3 it marks the column done, calls resetRound and sets stage to 6.
 * Each score field and its TextView are updated together.
 */
package com.elratec.dicemultiplayer.gamePartSinglePlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratec.dicemultiplayer.R;

/**
 * Can be registered on views as their View.OnClickListener. All game state except phase is per
 * instance, so two instances keep separate counts, flags and totals but step through one shared
 * phase.
 */
public class SinglePlayerDiceGame implements View.OnClickListener  {

    /**
     * Static, so every instance shares it, and building a new instance does not set it back to 1.
     * scoreRoll2 moves it from 1 to 2 and from 2 to 3 and never lowers it. With any other value,
     * the matching pair branch of scoreRoll2 changes nothing.
     */
    private static int phase = 1;  // current roll round: 1, 2 or 3

    /**
     * scoreRoll2 lowers it on every throw by the dice it scores, and for every column except as
     * that includes aces. Example: ka chosen with two kas and one ace gives 6 - (2 + 1) = 3.
     * scoreRoll2 never raises it.
     */
    private int remainingDice = 6;  // dice still available

    /**
     * Counts of each face in the latest throw; scoreRoll2 only reads them. The phase 1 choice
     * compares all six counts, so a face whose column is already done can still stop an open face
     * from being the strict maximum.
     */
    private int blackCount = 0;  // black dice count in current roll
    private int count2     = 0;  // red dice count in current roll
    private int count3     = 0;  // jota dice count in current roll
    private int count4     = 0;  // cu dice count in current roll
    private int count5     = 0;  // ka dice count in current roll
    /**
     * Aces are added to the black, red, jota, cu and ka columns, while the as column scores
     * asCount alone at 6 per die. So one ace is worth 1 to 6 depending on the column chosen.
     */
    private int asCount    = 0;  // as dice count in current roll

    /**
     * scoreRoll2 picks its branch by testing groups of four of these flags in a fixed order, so
     * the first group that is all true decides. It only ever sets a flag to true, and only on
     * phase 3.
     */
    private boolean blackDone = false;  // true once black column is scored
    private boolean redDone   = false;  // true once red column is scored
    private boolean jotaDone  = false;  // true once jota column is scored
    private boolean cuDone    = false;  // true once cu column is scored
    private boolean fivesDone = false;  // true once ka column is scored
    private boolean asDone    = false;  // true once as column is scored

    /**
     * Phase 1 of scoreRoll2 assigns the chosen column's value, replacing whatever it held, and
     * phases 2 and 3 add to it. A column's total is therefore the sum of its three throws at 1
     * (black) up to 6 (as) points per die.
     */
    private int blackScore2 = 0;  // black column accumulated score
    private int redScore2   = 0;  // red column accumulated score
    private int jotaScore2  = 0;  // jota column accumulated score
    private int cuScore     = 0;  // cu column accumulated score
    private int kaScore2    = 0;  // ka column accumulated score
    private int asScore2    = 0;  // as column accumulated score

    /**
     * Set only in phase 1 of scoreRoll2; phases 2 and 3 read them to keep adding to the same
     * column. If neither flag of the open pair is set when phase 2 or 3 runs, no score or
     * remainingDice changes, but phase still advances.
     */
    private boolean blackChosen = false;  // black column chosen for the current round
    private boolean redChosen   = false;  // red column chosen for the current round
    private boolean jotaChosen  = false;  // jota column chosen for the current round
    private boolean cuChosen    = false;  // cu column chosen for the current round
    private boolean kaChosen    = false;  // ka column chosen for the current round
    private boolean asChosen    = false;  // as column chosen for the current round

    /**
     * scoreRoll2 assigns 6 right after calling resetRound, so 6 is what remains after a column is
     * finished, whatever resetRound does to stage.
     */
    private int stage = 1;  // set to 6 once the current round is scored

    private LinearLayout topLayout;
    private LinearLayout middleLayout;
    private LinearLayout scoreRow;

    /**
     * Each is set with String.valueOf of its score field right after that field changes, so a
     * label shows the running column total, not the points of one throw.
     */
    private TextView blackScoreView;      // black column total
    private TextView redScoreView;        // red column total
    private TextView jotaScoreText2;      // jota column total
    private TextView cuScoreText;         // cu column total
    private TextView fivesScoreView;      // ka column total
    private TextView asScoreText;         // as column total

    /**
     * Its background is switched to the chosen column's drawable only in phase 1; phases 2 and 3
     * leave the picture as it is.
     */
    private ImageView resultImage;  // shows the image of the chosen column


    // Scores the roll when exactly two columns are still open; aces count towards every column but black.
    private void scoreRoll2() {
        // The branches test four done flags each and never check the other two. Within a branch,
        // phase 1 chooses between the two open columns, phases 2 and 3 add to the choice, and
        // phase 3 closes it.
        if (blackDone && redDone && jotaDone && cuDone) {
            // ka and as still open
            if (phase == 1) {
                // A face wins outright only when its count is strictly above each of the other
                // five counts. Otherwise exact counts decide in the order 2, then 3, then 1, ka
                // before as at each level, and ka if nothing matches. Example: black 3, as 3 has
                // no strict maximum, neither ka nor as shows 2, ka is not 3, and as is 3, so as is
                // chosen.
                if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount)
                    kaChosen = true;  // most kas
                else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount)
                    asChosen = true;  // most aces
                else if (count5 == 2) kaChosen = true;
                else if (asCount == 2) asChosen = true;
                else if (count5 == 3) kaChosen = true;
                else if (asCount == 3) asChosen = true;
                else if (count5 == 1) kaChosen = true;
                else if (asCount == 1) asChosen = true;
                else kaChosen = true;  // default to ka

                // Ka keeps kas and aces at 5 each. Example: ka 2, as 1 scores (2 + 1) * 5 = 15 and
                // leaves 6 - 3 = 3 dice. When ka is reached only by the default, both counts are 0
                // and the column gets 0.
                if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    kaScore2 = (count5 + asCount) * 5;  // 5 points per die
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    // Only aces score here, at 6 each, and kas are ignored. Example: as 2 gives 12
                    // and lowers remainingDice by 2.
                    asScore2 = asCount * 6;  // 6 points per die
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // phase is advanced before prepareRoll is called, so anything prepareRoll reads
                // already sees the next throw number.
                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                // Adds to the column picked in phase 1, using whatever counts are now in the
                // fields. Example: ka 1, as 0 adds 5 to kaScore2.
                if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen) {
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // Same order as after phase 1: phase becomes 3 first, then prepareRoll is called.
                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: adds the last points and sets the column's done flag. Setting a
                // done flag happens only at this step of each branch.
                if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                } else if (asChosen) {
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }

                // resetRound runs before stage becomes 6. phase is not touched here and is still 3
                // when scoreRoll2 returns.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && redDone && jotaDone && fivesDone) {
            // cu and as still open
            if (phase == 1) {
                // Same rule with cu first. Example: cu 2, black 2, as 1 gives no strict maximum,
                // so cu's count of 2 chooses cu.
                if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount)
                    cuChosen = true;  // most cus
                else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount)
                    asChosen = true;  // most aces
                else if (count4 == 2) cuChosen = true;
                else if (asCount == 2) asChosen = true;
                else if (count4 == 3) cuChosen = true;
                else if (asCount == 3) asChosen = true;
                else if (count4 == 1) cuChosen = true;
                else if (asCount == 1) asChosen = true;
                else cuChosen = true;  // default to cu

                if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    // Example: cu 3, as 1 scores (3 + 1) * 4 = 16 and lowers remainingDice by 4.
                    cuScore = (count4 + asCount) * 4;  // 4 points per die
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    // Assignment, so any earlier as total is replaced. Example: as 3 gives 18.
                    asScore2 = asCount * 6;  // 6 points per die
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                phase = 2;

                // Called after phase is set to 2, as in every branch.
                prepareRoll();

            } else if (phase == 2) {
                if (cuChosen) {
                    // Aces still count toward cu on later throws. Example: cu 0, as 1 adds 4.
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (asChosen) {
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                if (cuChosen) {
                    // Last cu throw: adds the points, then cuDone is set and the round is closed
                    // below.
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (asChosen) {
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }

                // Ends like every pair: resetRound, then stage set to 6.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && redDone && jotaDone && asDone) {
            // cu and ka still open
            if (phase == 1) {
                // Both open columns take aces, so aces affect only the strict-maximum tests here.
                // Example: cu 2, ka 1, as 3 blocks both outright picks, and cu's count of 2 wins.
                if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount)
                    cuChosen = true;  // most cus
                else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount)
                    kaChosen = true;  // most kas
                else if (count4 == 2) cuChosen = true;
                else if (count5 == 2) kaChosen = true;
                else if (count4 == 3) cuChosen = true;
                else if (count5 == 3) kaChosen = true;
                else if (count4 == 1) cuChosen = true;
                else if (count5 == 1) kaChosen = true;
                else cuChosen = true;  // default to cu

                if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    // The same ace is worth 4 under cu or 5 under ka. Example: cu 2, as 1 scores
                    // 12 and removes 3 dice.
                    cuScore = (count4 + asCount) * 4;  // 4 points per die
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    // Example: ka 3, as 0 scores 15 and leaves three fewer dice.
                    kaScore2 = (count5 + asCount) * 5;  // 5 points per die
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (cuChosen) {
                    // Adds to cuScore: cu 1, as 1 adds 8.
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen) {
                    // Adds to kaScore2: ka 2, as 0 adds 10.
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw for cu or ka; only here does this branch set cuDone or fivesDone.
                if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                }

                // resetRound, then stage 6, closing this pair's round.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && redDone && cuDone && fivesDone) {
            // jota and as still open
            if (phase == 1) {
                // Jota is tried before as at every level. Example: black 4, jota 1, as 1 matches
                // none of the 2 or 3 checks, so jota's count of 1 wins.
                if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount)
                    jotaChosen = true;  // most jotas
                else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount)
                    asChosen = true;  // most aces
                else if (count3 == 2) jotaChosen = true;
                else if (asCount == 2) asChosen = true;
                else if (count3 == 3) jotaChosen = true;
                else if (asCount == 3) asChosen = true;
                else if (count3 == 1) jotaChosen = true;
                else if (asCount == 1) asChosen = true;
                else jotaChosen = true;  // default to jota

                if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    // Example: jota 1, as 1 scores (1 + 1) * 3 = 6 and lowers remainingDice by 2.
                    jotaScore2 = (count3 + asCount) * 3;  // 3 points per die
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    // Aces only. Example: as 1 gives 6 and removes one die.
                    asScore2 = asCount * 6;  // 6 points per die
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // phase must be 2 before prepareRoll, matching the other pair branches.
                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (jotaChosen) {
                    // Adds the new throw: jota 2, as 0 adds 6.
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (asChosen) {
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Last throw: the final add is followed by the done flag for jota or as.
                if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (asChosen) {
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }

                // Closes the round: resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && redDone && cuDone && asDone) {
            // jota and ka still open
            if (phase == 1) {
                // Jota is preferred on equal counts even though ka pays more. Example: jota 2, ka
                // 2 has no strict maximum, and jota's count of 2 is checked first.
                if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount)
                    jotaChosen = true;  // most jotas
                else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount)
                    kaChosen = true;  // most kas
                else if (count3 == 2) jotaChosen = true;
                else if (count5 == 2) kaChosen = true;
                else if (count3 == 3) jotaChosen = true;
                else if (count5 == 3) kaChosen = true;
                else if (count3 == 1) jotaChosen = true;
                else if (count5 == 1) kaChosen = true;
                else jotaChosen = true;  // default to jota

                if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    // Example: jota 2, as 1 gives 9 and removes 3 dice.
                    jotaScore2 = (count3 + asCount) * 3;  // 3 points per die
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    // Example: ka 1, as 1 gives 10 and removes 2 dice.
                    kaScore2 = (count5 + asCount) * 5;  // 5 points per die
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (jotaChosen) {
                    // Phase 2 adds to whichever of jota or ka was picked on phase 1.
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds and then sets jotaDone or fivesDone.
                if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                }

                // resetRound before stage 6, as in every branch.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && redDone && fivesDone && asDone) {
            // jota and cu still open
            if (phase == 1) {
                // Example: jota 3, cu 3 gives no strict maximum and neither count is 2, so jota's
                // count of 3 is matched first.
                if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount)
                    jotaChosen = true;  // most jotas
                else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount)
                    cuChosen = true;  // most cus
                else if (count3 == 2) jotaChosen = true;
                else if (count4 == 2) cuChosen = true;
                else if (count3 == 3) jotaChosen = true;
                else if (count4 == 3) cuChosen = true;
                else if (count3 == 1) jotaChosen = true;
                else if (count4 == 1) cuChosen = true;
                else jotaChosen = true;  // default to jota

                if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    // Example: jota 3, as 0 scores 9 and lowers remainingDice by 3.
                    jotaScore2 = (count3 + asCount) * 3;  // 3 points per die
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    // Example: cu 2, as 2 scores (2 + 2) * 4 = 16 and removes 4 dice.
                    cuScore = (count4 + asCount) * 4;  // 4 points per die
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (jotaChosen) {
                    // Running total: the second throw's jota plus aces is added at 3 each.
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: adds, then sets jotaDone or cuDone.
                if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && jotaDone && cuDone && fivesDone) {
            // red and as still open
            if (phase == 1) {
                // Red comes first at every level. Example: black 6 blocks both outright picks, red
                // and as are 0, so the default picks red and scores 0 with no dice removed.
                if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount)
                    redChosen = true;  // most reds
                else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount)
                    asChosen = true;  // most aces
                else if (count2 == 2) redChosen = true;
                else if (asCount == 2) asChosen = true;
                else if (count2 == 3) redChosen = true;
                else if (asCount == 3) asChosen = true;
                else if (count2 == 1) redChosen = true;
                else if (asCount == 1) asChosen = true;
                else redChosen = true;  // default to red

                if (redChosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    // Example: red 2, as 1 scores (2 + 1) * 2 = 6 and removes 3 dice.
                    redScore2 = (count2 + asCount) * 2;  // 2 points per die
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    // Aces only, at 6 each, replacing any earlier as total.
                    asScore2 = asCount * 6;  // 6 points per die
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                phase = 2;

                // phase is already 2 when prepareRoll is called.
                prepareRoll();

            } else if (phase == 2) {
                if (redChosen) {
                    // Adds the new throw's reds plus aces at 2 each.
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (asChosen) {
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Final throw: add, then redDone or asDone.
                if (redChosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (asChosen) {
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && jotaDone && cuDone && asDone) {
            // red and ka still open
            if (phase == 1) {
                // Example: black 3, ka 1, as 2 has no strict maximum, and neither red nor ka shows
                // 2 or 3, red is 0, so ka's count of 1 chooses ka.
                if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount)
                    redChosen = true;  // most reds
                else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount)
                    kaChosen = true;  // most kas
                else if (count2 == 2) redChosen = true;
                else if (count5 == 2) kaChosen = true;
                else if (count2 == 3) redChosen = true;
                else if (count5 == 3) kaChosen = true;
                else if (count2 == 1) redChosen = true;
                else if (count5 == 1) kaChosen = true;
                else redChosen = true;  // default to red

                if (redChosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    // Example: red 3, as 0 scores 6 and removes 3 dice.
                    redScore2 = (count2 + asCount) * 2;  // 2 points per die
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    // Example: ka 1, as 2 scores (1 + 2) * 5 = 15 and removes 3 dice.
                    kaScore2 = (count5 + asCount) * 5;  // 5 points per die
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (redChosen) {
                    // Second throw adds to the column chosen in phase 1.
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: add, then redDone or fivesDone.
                if (redChosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && jotaDone && fivesDone && asDone) {
            // red and cu still open
            if (phase == 1) {
                // Red before cu at each count level. Example: red 1, cu 1, black 3 falls through
                // to the count-1 check, where red comes first.
                if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount)
                    redChosen = true;  // most reds
                else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount)
                    cuChosen = true;  // most cus
                else if (count2 == 2) redChosen = true;
                else if (count4 == 2) cuChosen = true;
                else if (count2 == 3) redChosen = true;
                else if (count4 == 3) cuChosen = true;
                else if (count2 == 1) redChosen = true;
                else if (count4 == 1) cuChosen = true;
                else redChosen = true;  // default to red

                if (redChosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    // Example: red 1, as 1 scores 4 and removes 2 dice.
                    redScore2 = (count2 + asCount) * 2;  // 2 points per die
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    // Example: cu 4 is always a strict maximum among six dice and scores at least
                    // 16.
                    cuScore = (count4 + asCount) * 4;  // 4 points per die
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (redChosen) {
                    // Adds reds plus aces at 2 each for the second throw.
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: add, then redDone or cuDone.
                if (redChosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && cuDone && fivesDone && asDone) {
            // red and jota still open
            if (phase == 1) {
                // Example: red 2, jota 2 has no strict maximum, and red's count of 2 is checked
                // first.
                if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount)
                    redChosen = true;  // most reds
                else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount)
                    jotaChosen = true;  // most jotas
                else if (count2 == 2) redChosen = true;
                else if (count3 == 2) jotaChosen = true;
                else if (count2 == 3) redChosen = true;
                else if (count3 == 3) jotaChosen = true;
                else if (count2 == 1) redChosen = true;
                else if (count3 == 1) jotaChosen = true;
                else redChosen = true;  // default to red

                if (redChosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    // Example: red 2, as 0 scores 4 and removes 2 dice.
                    redScore2 = (count2 + asCount) * 2;  // 2 points per die
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    // Example: jota 2, as 1 scores 9 and removes 3 dice.
                    jotaScore2 = (count3 + asCount) * 3;  // 3 points per die
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (redChosen) {
                    // Adds the second throw to the chosen column.
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Final throw: add, then redDone or jotaDone.
                if (redChosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (redDone && jotaDone && cuDone && fivesDone) {
            // black and as still open
            if (phase == 1) {
                // Black first at every level. Example: black 2, as 2 has no strict maximum, and
                // black's count of 2 is checked before as.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount)
                    blackChosen = true;  // most blacks
                else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount)
                    asChosen = true;  // most aces
                else if (blackCount == 2) blackChosen = true;
                else if (asCount == 2) asChosen = true;
                else if (blackCount == 3) blackChosen = true;
                else if (asCount == 3) asChosen = true;
                else if (blackCount == 1) blackChosen = true;
                else if (asCount == 1) asChosen = true;
                else blackChosen = true;  // default to black

                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    // Black scores 1 per die and takes aces too. Example: black 3, as 1 gives 4
                    // and removes 4 dice.
                    blackScore2 = blackCount + asCount;  // 1 point per die
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (asChosen) {
                    resultImage.setBackgroundResource(R.drawable.as);
                    // Example: as 2 scores 12 and removes 2 dice.
                    asScore2 = asCount * 6;  // 6 points per die
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (blackChosen) {
                    // Adds blacks plus aces at 1 each.
                    blackScore2 += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (asChosen) {
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Final throw: add, then blackDone or asDone.
                if (blackChosen) {
                    blackScore2 += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (asChosen) {
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                    asDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (redDone && jotaDone && cuDone && asDone) {
            // black and ka still open
            if (phase == 1) {
                // Black wins ties against ka despite paying 1 per die. Example: black 2, ka 2
                // chooses black.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount)
                    blackChosen = true;  // most blacks
                else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount)
                    kaChosen = true;  // most kas
                else if (blackCount == 2) blackChosen = true;
                else if (count5 == 2) kaChosen = true;
                else if (blackCount == 3) blackChosen = true;
                else if (count5 == 3) kaChosen = true;
                else if (blackCount == 1) blackChosen = true;
                else if (count5 == 1) kaChosen = true;
                else blackChosen = true;  // default to black

                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    // Example: black 2, as 1 gives 3 and removes 3 dice.
                    blackScore2 = blackCount + asCount;  // 1 point per die
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (kaChosen) {
                    resultImage.setBackgroundResource(R.drawable.ka);
                    // Example: ka 2, as 1 gives 15 and removes 3 dice.
                    kaScore2 = (count5 + asCount) * 5;  // 5 points per die
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (blackChosen) {
                    // Adds this throw's blacks plus aces.
                    blackScore2 += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: add, then blackDone or fivesDone.
                if (blackChosen) {
                    blackScore2 += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (kaChosen) {
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));
                    fivesDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (redDone && jotaDone && fivesDone && asDone) {
            // black and cu still open
            if (phase == 1) {
                // Example: cu 3, black 1, as 1 makes cu the strict maximum, so cu is chosen
                // outright.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount)
                    blackChosen = true;  // most blacks
                else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount)
                    cuChosen = true;  // most cus
                else if (blackCount == 2) blackChosen = true;
                else if (count4 == 2) cuChosen = true;
                else if (blackCount == 3) blackChosen = true;
                else if (count4 == 3) cuChosen = true;
                else if (blackCount == 1) blackChosen = true;
                else if (count4 == 1) cuChosen = true;
                else blackChosen = true;  // default to black

                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    // Black's points equal the dice kept: black 1, as 2 gives 3.
                    blackScore2 = blackCount + asCount;  // 1 point per die
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (cuChosen) {
                    resultImage.setBackgroundResource(R.drawable.cu);
                    // Example: cu 3, as 1 gives 16 and removes 4 dice.
                    cuScore = (count4 + asCount) * 4;  // 4 points per die
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (blackChosen) {
                    // Second throw adds to black or cu.
                    blackScore2 += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: add, then blackDone or cuDone.
                if (blackChosen) {
                    blackScore2 += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (cuChosen) {
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));
                    cuDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (redDone && cuDone && fivesDone && asDone) {
            // black and jota still open
            if (phase == 1) {
                // Example: black 1, jota 1, cu 4 has no outright pick for the open columns and no
                // count of 2 or 3, so black's count of 1 wins.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount)
                    blackChosen = true;  // most blacks
                else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount)
                    jotaChosen = true;  // most jotas
                else if (blackCount == 2) blackChosen = true;
                else if (count3 == 2) jotaChosen = true;
                else if (blackCount == 3) blackChosen = true;
                else if (count3 == 3) jotaChosen = true;
                else if (blackCount == 1) blackChosen = true;
                else if (count3 == 1) jotaChosen = true;
                else blackChosen = true;  // default to black

                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    // Example: black 1, as 0 gives 1 and removes one die.
                    blackScore2 = blackCount + asCount;  // 1 point per die
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (jotaChosen) {
                    resultImage.setBackgroundResource(R.drawable.jota);
                    // Example: jota 3, as 2 gives 15 and removes 5 dice.
                    jotaScore2 = (count3 + asCount) * 3;  // 3 points per die
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (blackChosen) {
                    // Second throw adds to black or jota.
                    blackScore2 += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: add, then blackDone or jotaDone.
                if (blackChosen) {
                    blackScore2 += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (jotaChosen) {
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                    jotaDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (jotaDone && cuDone && fivesDone && asDone) {
            // black and red still open
            if (phase == 1) {
                // Black versus red: on equal counts black is checked first. Example: black 2, red
                // 2 chooses black.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount)
                    blackChosen = true;  // most blacks
                else if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount)
                    redChosen = true;  // most reds
                else if (blackCount == 2) blackChosen = true;
                else if (count2 == 2) redChosen = true;
                else if (blackCount == 3) blackChosen = true;
                else if (count2 == 3) redChosen = true;
                else if (blackCount == 1) blackChosen = true;
                else if (count2 == 1) redChosen = true;
                else blackChosen = true;  // default to black

                if (blackChosen) {
                    resultImage.setBackgroundResource(R.drawable.negro);
                    // Example: black 2, as 2 gives 4 and removes 4 dice.
                    blackScore2 = blackCount + asCount;  // 1 point per die
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (redChosen) {
                    resultImage.setBackgroundResource(R.drawable.rojo);
                    // Example: red 3, as 1 gives 8 and removes 4 dice.
                    redScore2 = (count2 + asCount) * 2;  // 2 points per die
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                // Second throw adds to black or red.
                if (blackChosen) {
                    blackScore2 += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (redChosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: add, then blackDone or redDone.
                if (blackChosen) {
                    blackScore2 += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));
                    blackDone = true;
                } else if (redChosen) {
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));
                    redDone = true;
                }

                // resetRound, then stage 6, ending the last pair branch.
                resetRound();
                stage = 6;
            }
        }
    }

}
