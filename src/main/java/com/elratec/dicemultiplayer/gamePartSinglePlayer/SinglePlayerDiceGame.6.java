/*
 * Scores one single-player dice round in three passes, driven by the static phase counter and by
 * per-face tallies held in fields. On each call evaluateRoll finds the first combination of three
 * done categories that matches, and in phase 1 picks one of that combination's three other
 * categories from the current tallies. It then shows that category's image, writes its score and
 * subtracts the scored dice from remainingDice. Phases 2 and 3 add the newest tallies to the
 * category picked in phase 1, so the chosen flags must stay set between calls. Phases 1 and 2 end
 * by calling prepareRoll; phase 3 marks the category done, calls resetRound and sets stage to 5.
 */
package com.elratec.dicemultiplayer.gamePartSinglePlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratec.dicemultiplayer.R;

/**
 * Implements View.OnClickListener, so an instance can be registered as a click handler on views.
 * All scoring state lives in the fields below and is changed in place by evaluateRoll, which
 * returns nothing.
 */
public class SinglePlayerDiceGame implements View.OnClickListener {

    /**
     * Static, so every instance of this class reads and advances the same counter. evaluateRoll
     * uses 1 to pick a category and 2 and 3 to keep adding to it, moving the value 1 to 2 to 3;
     * evaluateRoll itself never sets it back to 1.
     */
    private static int phase = 1;
    /**
     * Each scoring pass lowers this by the dice it counted: the face tally plus asCount, or
     * asCount alone for the as category. Example: cu with count4 2 and asCount 1 takes 3 dice, so
     * 6 becomes 3.
     */
    private int remainingDice = 6; // Comienza con 6 dados
    /**
     * Tally for the black category, worth one point per die. In phase 1 it is also one of the
     * values every candidate must strictly exceed to win outright, even when black is already
     * done.
     */
    private int blackCount = 0;
    /**
     * Tally for the category scored into redScore2, at 2 points per die plus asCount.
     */
    private int count2 = 0;
    /**
     * Tally for the jota category, at 3 points per die plus asCount.
     */
    private int count3 = 0;
    /**
     * Tally for the cu category, at 4 points per die. It also decides the last fallback in the
     * combination where black, red and cu are done.
     */
    private int count4 = 0;
    /**
     * Tally for the ka category, at 5 points per die; its total is shown through fivesScoreView.
     */
    private int count5 = 0;
    /**
     * Plays two roles. As its own category it scores 6 per die. For every other category it is
     * added to the face tally before the multiplier and is removed from remainingDice with it.
     */
    private int asCount = 0;

    /**
     * The six done flags choose the branch of evaluateRoll: the branch used is the first whose
     * three flags are all true, and its three candidates are the other categories. evaluateRoll
     * sets a flag true at the end of phase 3 for the category that was chosen.
     */
    private boolean blackDone = false;
    /**
     * Done flag for the category scored into redScore2 and redScoreView.
     */
    private boolean redDone = false;
    /**
     * Done flag for jota, set after jota's third pass.
     */
    private boolean jotaDone = false;
    /**
     * Done flag for cu, set after cu's third pass.
     */
    private boolean cuDone = false;
    /**
     * Set together with the final kaScore2 update, so this flag closes the ka category.
     */
    private boolean fivesDone = false; // Para rastrear si la categoría de 5's ha sido completada
    /**
     * Done flag for the as category. While it is true, asCount is still added to the other
     * categories' scores.
     */
    private boolean asDone = false;

    /**
     * One running total per category. Phase 1 assigns a fresh value, phases 2 and 3 add to it, and
     * every update is copied into the matching text view.
     */
    private int blackScore2 = 0;
    /**
     * Total for the red category, shown in redScoreView; two points per die counted.
     */
    private int redScore2 = 0;
    /**
     * Total for jota, shown in jotaScoreText2.
     */
    private int jotaScore2 = 0;
    /**
     * Total for cu, shown in cuScoreText. Example over three passes with count4 of 3, 1 and 0 and
     * no aces: 12, then 16, then 16.
     */
    private int cuScore = 0;
    /**
     * Total for ka, written to fivesScoreView.
     */
    private int kaScore2 = 0;
    /**
     * Total for as, counting only asCount at 6 per die.
     */
    private int asScore2 = 0;

    /**
     * The chosen flags record the category picked in phase 1. Phases 2 and 3 read them again
     * without selecting anew, so they must stay set across the three calls. The scoring chains
     * test them in a fixed order, so if more than one were true, the one tested first would be
     * scored.
     */
    private boolean blackChosen = false;
    /**
     * Chosen flag that sends scoring to redScore2, redScoreView and redDone.
     */
    private boolean category2Chosen = false;
    /**
     * Chosen flag for jota.
     */
    private boolean jotaChosen = false;
    /**
     * Chosen flag for cu. In one combination it can be set by the last fallback even though cu is
     * not a candidate there.
     */
    private boolean cuChosen = false;
    /**
     * Chosen flag for ka, paired with kaScore2 and fivesDone.
     */
    private boolean kaChosen = false;
    /**
     * Chosen flag for as, paired with asScore2 and asDone.
     */
    private boolean asChosen = false;

    /**
     * Starts at 1. evaluateRoll sets it to 5 after phase 3 of any combination.
     */
    private int stage = 1; // Variable para controlar el estado en el que estás

    private LinearLayout topLayout;
    private LinearLayout middleLayout;
    private LinearLayout bottomDiceRow;
    /**
     * Score views: each gets String.valueOf of its category total after every pass. fivesScoreView
     * shows kaScore2, and asScoreText shows asScore2.
     */
    private TextView blackScoreView;
    private TextView redScoreView;
    /**
     * Receives jotaScore2.
     */
    private TextView jotaScoreText2;
    /**
     * Receives cuScore.
     */
    private TextView cuScoreText;
    private TextView fivesScoreView;
    private TextView asScoreText;

    /**
     * Its background resource is switched to the chosen category's drawable in phase 1. Phases 2
     * and 3 leave it unchanged.
     */
    private ImageView resultImage;

    /**
     * Runs one pass for the current phase. Its input is the six tallies plus the done and chosen
     * flags; its output goes to the score fields, remainingDice, the views and phase. The twenty
     * combinations cover every way to choose three of the six done flags, so a state with at least
     * three done flags enters exactly one of them, the first in written order. With fewer than
     * three, no combination matches and the call changes nothing. Every combination repeats the
     * same pattern with its own three candidates: select, score, advance.
     */
    private void evaluateRoll() {
        // Verificar si las opciones están marcadas y realizar los cálculos correspondientes

        if (blackDone == true && redDone == true && jotaDone == true) {

            // Entered when black, red and jota are done. Because this combination is tested first,
            // it is also taken when other flags are set alongside those three, so none of its
            // candidates is guaranteed to be open. Candidates are cu, ka and as, in ascending
            // value. An outright win needs a tally strictly above all five others, done categories
            // included.
            if (phase == 1) {
                // Example: black 1, 2s 0, 3s 1, 4s 3, 5s 1, aces 0. count4 is 3, above every other
                // tally, so cu is chosen. A tie for the top, or a done category holding more dice,
                // sends the choice to the fallbacks below.
                if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    cuChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    // ka wins outright only when count4 did not; for example count5 4 with every
                    // other tally at 1 or below.
                    kaChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    // as leads only if asCount beats all five face tallies; for example three aces
                    // against ones and zeros.
                    asChosen = true;
                } else {
                    // Fallback when no candidate leads outright: the first candidate with exactly
                    // two dice wins, in the order cu, ka, as. Example: count4 2 and count5 2 tie,
                    // neither leads, and cu is picked because it is tested first.
                    if (count4 == 2) {
                        cuChosen = true;
                    } else if (count5 == 2) {
                        kaChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Reached only when no candidate has exactly two, so a candidate with
                        // three loses to one with two. Example: blackCount 3, count5 3, count4 1.
                        // count5 does not beat blackCount outright, no candidate has two, and
                        // count5 equals 3, so ka is chosen.
                        if (count4 == 3) {
                            cuChosen = true;
                        } else if (count5 == 3) {
                            kaChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Last fallback: both arms set cuChosen, so cu is chosen whatever
                            // count4 is, including zero.
                            if (count4 == 1) {
                                cuChosen = true;
                            } else {
                                cuChosen = true;
                            }
                        }
                    }
                }
                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria

                if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado

                    resultImage.setBackgroundResource(R.drawable.cu);
                    // Example: count4 2 and asCount 1 give (2 + 1) * 4 = 12. This is a plain
                    // assignment, so the category total starts from this pass.
                    cuScore = (count4 + asCount) * 4; // Multiplica por 4
                    // The aces are removed with the fours because they were counted into the
                    // score. With the figures above, 3 dice go.
                    remainingDice -= count4 + asCount;
                    // The view shows the category total; in phase 1 that equals this pass's
                    // points.
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: count5 3 and asCount 0 give 15, and three dice are subtracted next.
                    kaScore2 = (count5 + asCount) * 5; // Multiplica por 5
                    // The dice removed match the dice scored, fives plus aces.
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Only the aces count here, with no second tally added: two aces give 12 and
                    // remove two dice.
                    asScore2 = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }


                // phase moves on before prepareRoll runs. The next evaluateRoll call then enters
                // the phase 2 block of whichever combination matches, with this pass's chosen flag
                // still set.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // No new selection in phase 2: the flag set in phase 1 decides, and the tallies
                // read are whatever they hold at this call. Example: cu at 12, then count4 1 and
                // no aces adds 4, for 16.
                if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    cuScore += (count4 + asCount) * 4;
                    // Keeps shrinking across passes. After removing 3 in phase 1 and 1 here, 2 of
                    // the starting 6 are left.
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    kaScore2 += (count5 + asCount) * 5;
                    // Same ka formula as in phase 1, but added: 15 plus count5 1 and asCount 1
                    // gives 25.
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    asScore2 += asCount * 6;
                    // The as total grows by 6 per ace in the newest tallies.
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // Advanced before prepareRoll, as in phase 1, so the third call takes the phase 3
                // block.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    cuScore += (count4 + asCount) * 4;
                    // The phase 3 addition just above uses the same formula as phase 2. This is
                    // the last pass that scores the chosen category.
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));

                    // cu is marked done here, at the end of its third pass, before resetRound
                    // runs.
                    cuDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    kaScore2 += (count5 + asCount) * 5;
                    // Final removal of the fives and aces scored for ka.
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));

                    // ka is closed through fivesDone, the flag this class pairs with kaScore2.
                    fivesDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));

                    // Closing flag for as. resetRound and stage 5 run after the if chain, so
                    // whichever done flag was set is already in place when they run.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && redDone == true && cuDone == true) {

            // Entered when black, red and cu are done. jota must still be open, because the black,
            // red and jota combination is tested earlier. Candidates are jota, ka and as, each
            // tested for an outright lead against all six tallies.
            if (phase == 1) {
                // Example: count3 4 with every other tally at 1 or below chooses jota.
                if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    jotaChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    // ka leads outright only when jota did not; the same strict comparison against
                    // all five other tallies is used.
                    kaChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    asChosen = true;
                } else {
                    // With no outright lead, exactly two dice decides, in the order jota, ka, as.
                    // Example: count3 1, count5 2, asCount 2: the two pairs tie, nothing leads,
                    // and ka is picked because it is tested before as.
                    if (count3 == 2) {
                        jotaChosen = true;
                    } else if (count5 == 2) {
                        kaChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples are checked next, in the same order. This is reached only when
                        // none of the three candidates has two.
                        if (count3 == 3) {
                            jotaChosen = true;
                        } else if (count5 == 3) {
                            kaChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Last fallback: a count4 of exactly 1 sets cuChosen, and any other
                            // count4 sets jotaChosen.
                            if (count4 == 1) {
                                cuChosen = true;
                            } else {
                                jotaChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: count3 2 and asCount 1 give (2 + 1) * 3 = 9, assigned fresh.
                    jotaScore2 = (count3 + asCount) * 3; // Multiplica por 3
                    // Removes the same three dice that were scored.
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: count5 1 and asCount 1 give 10 and take 2 dice.
                    kaScore2 = (count5 + asCount) * 5; // Multiplica por 5
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // asCount alone times 6; the face tallies play no part.
                    asScore2 = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }


                // Moves to phase 2 before prepareRoll, keeping the chosen flag for the next call.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds the new tallies to the phase 1 total: 9 plus count3 1 and asCount 0 gives
                // 12.
                if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    jotaScore2 += (count3 + asCount) * 3;
                    // Two passes of 3 and 1 dice leave 2 of 6.
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // The third and final addition comes on the next call.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    jotaScore2 += (count3 + asCount) * 3;
                    // Phase 3 subtracts the same way; for example count3 0 and asCount 1 remove
                    // one die.
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));

                    // jota is marked done. On later calls with black, red, cu and jota done, the
                    // earlier black, red and jota combination matches first.
                    jotaDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));

                    // ka closes through fivesDone.
                    fivesDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));

                    // as closes, and resetRound and stage 5 follow for every choice.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && redDone == true && fivesDone == true) {

            // Entered when black, red and ka are done. jota and cu must still be open, since each
            // would have completed an earlier combination with black and red. Candidates are jota,
            // cu and as.
            if (phase == 1) {
                // jota needs count3 above black, 2s, 4s, 5s and aces alike to win outright.
                if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    jotaChosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    // cu wins outright only when jota did not; for example count4 3 with the rest
                    // at 1 or below.
                    cuChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    // as is the last outright test. asCount must also beat blackCount even though
                    // black is done.
                    asChosen = true;
                } else {
                    // Fallback order for exactly two dice is jota, cu, as. With count3 2 and
                    // count4 2, jota wins by being tested first.
                    if (count3 == 2) {
                        jotaChosen = true;
                    } else if (count4 == 2) {
                        cuChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples next. Example: count3 1, count4 3, blackCount 3, no aces: there
                        // is no outright lead and no pair, so cu is chosen.
                        if (count3 == 3) {
                            jotaChosen = true;
                        } else if (count4 == 3) {
                            cuChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Both arms choose jota, so jota is the default whatever count3 is.
                            if (count3 == 1) {
                                jotaChosen = true;
                            } else {
                                jotaChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: count3 1 and asCount 2 give (1 + 2) * 3 = 9, with 3 dice removed.
                    jotaScore2 = (count3 + asCount) * 3; // Multiplica por 3
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: count4 2 and no aces give 8 and remove two dice.
                    cuScore = (count4 + asCount) * 4; // Multiplica por 4
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: asCount 3 gives 18 and removes three dice.
                    asScore2 = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }


                // Advance to phase 2; the chosen flag carries the decision forward.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds only for the category chosen in phase 1; tallies for the other categories
                // are ignored in this pass.
                if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // Advance to phase 3 before prepareRoll.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    jotaScore2 += (count3 + asCount) * 3;
                    // Final subtraction for jota in this combination.
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));

                    // jota is marked done. A later call with black, red and jota done then matches
                    // the first combination.
                    jotaDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));

                    // cu is marked done. A later call then matches the black, red and cu
                    // combination, because jota is still open.
                    cuDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));

                    // as is marked done at the end of its third pass.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && redDone == true && asDone == true) {

            // Entered only when black, red and as are done and jota, cu and ka are all open, since
            // any of them would have completed an earlier combination. So exactly three flags are
            // done here. as is not a candidate, yet asCount still takes part in the lead test and
            // is added to whichever category wins.
            if (phase == 1) {
                // asCount can block a lead. Example: count3 2 and asCount 3 fails here, falls to
                // the exactly-two check, and jota then scores (2 + 3) * 3 = 15 while removing 5
                // dice.
                if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    jotaChosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    // cu by outright lead; for example count4 4 against ones and zeros elsewhere.
                    cuChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    // ka by outright lead is tested last of the three.
                    kaChosen = true;
                } else {
                    // Pairs decide next, in the order jota, cu, ka.
                    if (count3 == 2) {
                        jotaChosen = true;
                    } else if (count4 == 2) {
                        cuChosen = true;
                    } else if (count5 == 2) {
                        kaChosen = true;
                    } else {
                        // Triples come after pairs, same order.
                        if (count3 == 3) {
                            jotaChosen = true;
                        } else if (count4 == 3) {
                            cuChosen = true;
                        } else if (count5 == 3) {
                            kaChosen = true;
                        } else {
                            // The default is jota in both arms.
                            if (count3 == 1) {
                                jotaChosen = true;
                            } else {
                                jotaChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // jota's phase 1 score, assigned rather than added.
                    jotaScore2 = (count3 + asCount) * 3; // Multiplica por 3
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: count4 1 and asCount 2 give (1 + 2) * 4 = 12.
                    cuScore = (count4 + asCount) * 4; // Multiplica por 4
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: count5 2 and asCount 2 give 20, removing 4 dice.
                    kaScore2 = (count5 + asCount) * 5; // Multiplica por 5
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds for jota, cu or ka; there is no as arm here because as is done.
                if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    jotaScore2 += (count3 + asCount) * 3;
                    // Last subtraction when jota was chosen.
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));

                    // jota is marked done, leaving cu and ka open.
                    jotaDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));

                    // cu is marked done, leaving jota and ka open.
                    cuDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));

                    // ka is marked done, leaving jota and cu open.
                    fivesDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && jotaDone == true && cuDone == true) {

            // Entered when black, jota and cu are done. red must still be open, since every
            // earlier combination needed red together with black. Candidates are red (count2,
            // category2Chosen, redScore2), ka and as.
            if (phase == 1) {
                // red wins outright when count2 strictly exceeds all five other tallies.
                if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    category2Chosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    // ka wins outright only when red did not.
                    kaChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    asChosen = true;
                } else {
                    // Pairs beat triples. Example: blackCount 3, count2 3, count5 2, no aces:
                    // nothing leads outright, pairs are checked first, so ka is chosen over red's
                    // three dice.
                    if (count2 == 2) {
                        category2Chosen = true;
                    } else if (count5 == 2) {
                        kaChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples in the order red, ka, as, reached only without a candidate pair.
                        if (count2 == 3) {
                            category2Chosen = true;
                        } else if (count5 == 3) {
                            kaChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Both arms choose red, so red is the default.
                            if (count2 == 1) {
                                category2Chosen = true;
                            } else {
                                category2Chosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (category2Chosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: count2 3 and asCount 1 give (3 + 1) * 2 = 8, removing 4 dice.
                    redScore2 = (count2 + asCount) * 2; // Multiplica por 2
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: count5 2 with no aces gives 10.
                    kaScore2 = (count5 + asCount) * 5; // Multiplica por 5
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: one ace gives 6.
                    asScore2 = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }


                // Advance; category2Chosen, kaChosen or asChosen carries the choice.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds for red: 8 plus count2 1 gives 10.
                if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    redScore2 += (count2 + asCount) * 2;
                    // Final subtraction for red.
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));

                    // red is marked done through redDone.
                    redDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));

                    // ka is marked done.
                    fivesDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));

                    // as is marked done.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && jotaDone == true && fivesDone == true) {

            // Entered when black, jota and ka are done. red and cu must still be open, because
            // black, red, jota and black, jota, cu are tested earlier. Candidates are red, cu and
            // as.
            if (phase == 1) {
                // Example: count2 3 with every other tally below 3 chooses red.
                if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    category2Chosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    // cu wins outright only after red fails the strict test.
                    cuChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    // as wins outright only when asCount beats all five face tallies.
                    asChosen = true;
                } else {
                    // Pair order is red, cu, as.
                    if (count2 == 2) {
                        category2Chosen = true;
                    } else if (count4 == 2) {
                        cuChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triple order is red, cu, as, reached only when no candidate has a pair.
                        if (count2 == 3) {
                            category2Chosen = true;
                        } else if (count4 == 3) {
                            cuChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Default is red in both arms.
                            if (count2 == 1) {
                                category2Chosen = true;
                            } else {
                                category2Chosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (category2Chosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: count2 1 and asCount 1 give 4 and remove 2 dice.
                    redScore2 = (count2 + asCount) * 2; // Multiplica por 2
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: count4 3 and asCount 1 give 16 and remove 4 dice.
                    cuScore = (count4 + asCount) * 4; // Multiplica por 4
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: two aces give 12.
                    asScore2 = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds to the phase 1 value; red at 4 plus count2 2 gives 8.
                if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    redScore2 += (count2 + asCount) * 2;
                    // Last red subtraction.
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));

                    // red is marked done.
                    redDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));

                    // cu is marked done.
                    cuDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));

                    // as is marked done.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && jotaDone == true && asDone == true) {

            // Entered only when black, jota and as are done and red, cu and ka are all open, so
            // exactly three flags are done. Candidates are red, cu and ka; asCount still counts
            // toward each of them.
            if (phase == 1) {
                // red's outright test compares count2 against blackCount as well, even though
                // black is done.
                if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    category2Chosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    // cu by outright lead.
                    cuChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    // ka by outright lead.
                    kaChosen = true;
                } else {
                    // Pair order is red, cu, ka.
                    if (count2 == 2) {
                        category2Chosen = true;
                    } else if (count4 == 2) {
                        cuChosen = true;
                    } else if (count5 == 2) {
                        kaChosen = true;
                    } else {
                        // Triple order is red, cu, ka.
                        if (count2 == 3) {
                            category2Chosen = true;
                        } else if (count4 == 3) {
                            cuChosen = true;
                        } else if (count5 == 3) {
                            kaChosen = true;
                        } else {
                            // Default is red in both arms.
                            if (count2 == 1) {
                                category2Chosen = true;
                            } else {
                                category2Chosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (category2Chosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: count2 2 and asCount 2 give 8 and remove 4 dice.
                    redScore2 = (count2 + asCount) * 2; // Multiplica por 2
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: count4 2 with no aces gives 8.
                    cuScore = (count4 + asCount) * 4; // Multiplica por 4
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: count5 3 and asCount 1 give 20.
                    kaScore2 = (count5 + asCount) * 5; // Multiplica por 5
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // No as arm in phase 2 here; the chosen flag is one of red, cu or ka.
                if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    redScore2 += (count2 + asCount) * 2;
                    // Final red removal.
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));

                    // red is marked done, leaving cu and ka open.
                    redDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));

                    // cu is marked done, leaving red and ka open.
                    cuDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));

                    // ka is marked done, leaving red and cu open.
                    fivesDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && cuDone == true && fivesDone == true) {

            // Entered when black, cu and ka are done. red and jota must be open, because black,
            // red, cu and black, jota, cu come earlier. Candidates are red, jota and as.
            if (phase == 1) {
                // red leads outright when count2 is strictly highest.
                if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    // jota leads outright only after red fails.
                    jotaChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    // as leads outright last.
                    asChosen = true;
                } else {
                    // Pair order is red, jota, as. Example: count2 2 and count3 2 tie, so red
                    // wins.
                    if (count2 == 2) {
                        category2Chosen = true;
                    } else if (count3 == 2) {
                        jotaChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples follow, same order.
                        if (count2 == 3) {
                            category2Chosen = true;
                        } else if (count3 == 3) {
                            jotaChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Default is red in both arms.
                            if (count2 == 1) {
                                category2Chosen = true;
                            } else {
                                category2Chosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (category2Chosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: count2 2 with no aces gives 4.
                    redScore2 = (count2 + asCount) * 2; // Multiplica por 2
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: count3 3 and asCount 1 give 12.
                    jotaScore2 = (count3 + asCount) * 3; // Multiplica por 3
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: three aces give 18.
                    asScore2 = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for red, jota or as only.
                if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    redScore2 += (count2 + asCount) * 2;
                    // Last red subtraction.
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));

                    // red is marked done.
                    redDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));

                    // jota is marked done.
                    jotaDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));

                    // as is marked done.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && cuDone == true && asDone == true) {

            // Entered only when black, cu and as are done and red, jota and ka are all open, so
            // exactly three flags are done. Candidates are red, jota and ka.
            if (phase == 1) {
                // red's outright test; a large asCount can still block it, because as is among the
                // compared tallies.
                if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    // jota by outright lead.
                    jotaChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    // ka by outright lead.
                    kaChosen = true;
                } else {
                    // Pair order is red, jota, ka.
                    if (count2 == 2) {
                        category2Chosen = true;
                    } else if (count3 == 2) {
                        jotaChosen = true;
                    } else if (count5 == 2) {
                        kaChosen = true;
                    } else {
                        // Triple order is red, jota, ka.
                        if (count2 == 3) {
                            category2Chosen = true;
                        } else if (count3 == 3) {
                            jotaChosen = true;
                        } else if (count5 == 3) {
                            kaChosen = true;
                        } else {
                            // Default is red in both arms.
                            if (count2 == 1) {
                                category2Chosen = true;
                            } else {
                                category2Chosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (category2Chosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: count2 1 and asCount 3 give 8 and remove 4 dice.
                    redScore2 = (count2 + asCount) * 2; // Multiplica por 2
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: count3 2 with no aces gives 6.
                    jotaScore2 = (count3 + asCount) * 3; // Multiplica por 3
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: count5 2 and asCount 1 give 15.
                    kaScore2 = (count5 + asCount) * 5; // Multiplica por 5
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for the chosen one of red, jota or ka.
                if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    redScore2 += (count2 + asCount) * 2;
                    // Final red removal.
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));

                    // red is marked done.
                    redDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));

                    // jota is marked done.
                    jotaDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));

                    // ka is marked done.
                    fivesDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && fivesDone == true && asDone == true) {

            // Entered only when black, ka and as are done and red, jota and cu are all open, so
            // exactly three flags are done. Candidates are red, jota and cu.
            if (phase == 1) {
                // red leads outright only with count2 strictly above count5 and asCount too,
                // although both of those categories are done.
                if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    category2Chosen = true;
                } else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    // jota by outright lead.
                    jotaChosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    // cu by outright lead.
                    cuChosen = true;
                } else {
                    // Pair order is red, jota, cu.
                    if (count2 == 2) {
                        category2Chosen = true;
                    } else if (count3 == 2) {
                        jotaChosen = true;
                    } else if (count4 == 2) {
                        cuChosen = true;
                    } else {
                        // Triple order is red, jota, cu.
                        if (count2 == 3) {
                            category2Chosen = true;
                        } else if (count3 == 3) {
                            jotaChosen = true;
                        } else if (count4 == 3) {
                            cuChosen = true;
                        } else {
                            // Default is red in both arms.
                            if (count2 == 1) {
                                category2Chosen = true;
                            } else {
                                category2Chosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (category2Chosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: count2 3 with no aces gives 6.
                    redScore2 = (count2 + asCount) * 2; // Multiplica por 2
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: count3 1 and asCount 1 give 6.
                    jotaScore2 = (count3 + asCount) * 3; // Multiplica por 3
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: count4 2 and asCount 1 give 12.
                    cuScore = (count4 + asCount) * 4; // Multiplica por 4
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for red, jota or cu.
                if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    redScore2 += (count2 + asCount) * 2;
                    // Last red removal.
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));

                    // red is marked done.
                    redDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));

                    // jota is marked done.
                    jotaDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));

                    // cu is marked done.
                    cuDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (redDone == true && jotaDone == true && cuDone == true) {

            if (phase == 1) {
                // Entered when red, jota and cu are done. black must be open, since black, red and
                // jota is tested first. Candidates are black, ka and as; black scores one point
                // per die.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    // Example: blackCount 3 with every other tally at 1 or below chooses black.
                    blackChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    // ka by outright lead.
                    kaChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    // as by outright lead.
                    asChosen = true;
                } else {
                    // Pair order is black, ka, as.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (count5 == 2) {
                        kaChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples follow, same order.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (count5 == 3) {
                            kaChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Both arms choose black, so black is the default.
                            if (blackCount == 1) {
                                blackChosen = true;
                            } else {
                                blackChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (blackChosen == true) {
                    // Mostrar negro.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 2 and asCount 1 give 3 points and remove 3 dice; there
                    // is no multiplier.
                    blackScore2 = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: count5 1 with no aces gives 5.
                    kaScore2 = (count5 + asCount) * 5; // Multiplica por 5
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: one ace gives 6.
                    asScore2 = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 for black: 3 plus blackCount 1 gives 4.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    blackScore2 += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    blackScore2 += blackCount + asCount;
                    // Last black removal.
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));

                    // black is marked done.
                    blackDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));

                    // ka is marked done.
                    fivesDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));

                    // as is marked done.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (redDone == true && jotaDone == true && fivesDone == true) {

            if (phase == 1) {
                // Entered when red, jota and ka are done. black and cu must be open, since black,
                // red, jota and red, jota, cu come earlier. Candidates are black, cu and as.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    // black leads outright when blackCount is strictly highest.
                    blackChosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    // cu leads outright only after black fails.
                    cuChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    // as leads outright last.
                    asChosen = true;
                } else {
                    // Pair order is black, cu, as.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (count4 == 2) {
                        cuChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triple order is black, cu, as.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (count4 == 3) {
                            cuChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Default is black in both arms.
                            if (blackCount == 1) {
                                blackChosen = true;
                            } else {
                                blackChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (blackChosen == true) {
                    // Mostrar negro.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 1 and asCount 2 give 3 points.
                    blackScore2 = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: count4 3 with no aces gives 12.
                    cuScore = (count4 + asCount) * 4; // Multiplica por 4
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: two aces give 12.
                    asScore2 = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, cu or as.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    blackScore2 += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    blackScore2 += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));

                    // black is marked done.
                    blackDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));

                    // cu is marked done.
                    cuDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));

                    // as is marked done.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (redDone == true && jotaDone == true && asDone == true) {

            // Entered only when red, jota and as are done and black, cu and ka are all open, so
            // exactly three flags are done. Candidates are black, cu and ka.
            if (phase == 1) {
                // blackCount must beat asCount too, even though as is done.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    blackChosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    // cu by outright lead.
                    cuChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    // ka by outright lead.
                    kaChosen = true;
                } else {
                    // Pair order is black, cu, ka.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (count4 == 2) {
                        cuChosen = true;
                    } else if (count5 == 2) {
                        kaChosen = true;
                    } else {
                        // Triple order is black, cu, ka.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (count4 == 3) {
                            cuChosen = true;
                        } else if (count5 == 3) {
                            kaChosen = true;
                        } else {
                            // Default is black in both arms.
                            if (blackCount == 1) {
                                blackChosen = true;
                            } else {
                                blackChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (blackChosen == true) {
                    // Mostrar negro.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 4 with no aces gives 4 points and removes 4 dice.
                    blackScore2 = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: count4 1 and asCount 1 give 8.
                    cuScore = (count4 + asCount) * 4; // Multiplica por 4
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: count5 2 with no aces gives 10.
                    kaScore2 = (count5 + asCount) * 5; // Multiplica por 5
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, cu or ka.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    blackScore2 += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    blackScore2 += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));

                    // black is marked done.
                    blackDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));

                    // cu is marked done.
                    cuDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));

                    // ka is marked done.
                    fivesDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (redDone == true && cuDone == true && fivesDone == true) {

            if (phase == 1) {
                // Entered when red, cu and ka are done. black and jota must be open, since black,
                // red, cu and red, jota, cu come earlier. Candidates are black, jota and as.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    // jota by outright lead after black fails.
                    jotaChosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    // as by outright lead last.
                    asChosen = true;
                } else {
                    // Pair order is black, jota, as.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (count3 == 2) {
                        jotaChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples follow, same order.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (count3 == 3) {
                            jotaChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Default is black in both arms.
                            if (blackCount == 1) {
                                blackChosen = true;
                            } else {
                                blackChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (blackChosen == true) {
                    // Mostrar negro.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 2 with no aces gives 2 points.
                    blackScore2 = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: count3 2 and asCount 2 give 12.
                    jotaScore2 = (count3 + asCount) * 3; // Multiplica por 3
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: one ace gives 6.
                    asScore2 = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, jota or as.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    blackScore2 += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    blackScore2 += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));

                    // black is marked done.
                    blackDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));

                    // jota is marked done.
                    jotaDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));

                    // as is marked done.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (redDone == true && cuDone == true && asDone == true) {

            if (phase == 1) {
                // Entered only when red, cu and as are done and black, jota and ka are all open,
                // so exactly three flags are done. Candidates are black, jota and ka.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    // jota by outright lead.
                    jotaChosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    // ka by outright lead.
                    kaChosen = true;
                } else {
                    // Pair order is black, jota, ka.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (count3 == 2) {
                        jotaChosen = true;
                    } else if (count5 == 2) {
                        kaChosen = true;
                    } else {
                        // Triple order is black, jota, ka.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (count3 == 3) {
                            jotaChosen = true;
                        } else if (count5 == 3) {
                            kaChosen = true;
                        } else {
                            // Default is black in both arms.
                            if (blackCount == 1) {
                                blackChosen = true;
                            } else {
                                blackChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (blackChosen == true) {
                    // Mostrar negro.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 3 and asCount 1 give 4 points.
                    blackScore2 = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: count3 1 with no aces gives 3.
                    jotaScore2 = (count3 + asCount) * 3; // Multiplica por 3
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: count5 1 and asCount 2 give 15.
                    kaScore2 = (count5 + asCount) * 5; // Multiplica por 5
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, jota or ka.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    blackScore2 += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    blackScore2 += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));

                    // black is marked done.
                    blackDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));

                    // jota is marked done.
                    jotaDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));

                    // ka is marked done.
                    fivesDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (redDone == true && fivesDone == true && asDone == true) {

            if (phase == 1) {
                // Entered only when red, ka and as are done and black, jota and cu are all open,
                // so exactly three flags are done. Candidates are black, jota and cu.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    // jota by outright lead.
                    jotaChosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    // cu by outright lead.
                    cuChosen = true;
                } else {
                    // Pair order is black, jota, cu.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (count3 == 2) {
                        jotaChosen = true;
                    } else if (count4 == 2) {
                        cuChosen = true;
                    } else {
                        // Triple order is black, jota, cu.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (count3 == 3) {
                            jotaChosen = true;
                        } else if (count4 == 3) {
                            cuChosen = true;
                        } else {
                            // Default is black in both arms.
                            if (blackCount == 1) {
                                blackChosen = true;
                            } else {
                                blackChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (blackChosen == true) {
                    // Mostrar negro.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 1 with no aces gives 1 point.
                    blackScore2 = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: count3 3 with no aces gives 9.
                    jotaScore2 = (count3 + asCount) * 3; // Multiplica por 3
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: count4 2 and asCount 2 give 16 and remove 4 dice.
                    cuScore = (count4 + asCount) * 4; // Multiplica por 4
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, jota or cu.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    blackScore2 += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    blackScore2 += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));

                    // black is marked done.
                    blackDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));

                    // jota is marked done.
                    jotaDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));

                    // cu is marked done.
                    cuDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (jotaDone == true && cuDone == true && fivesDone == true) {

            if (phase == 1) {
                // Entered when jota, cu and ka are done. black and red must be open, since black,
                // jota, cu and red, jota, cu come earlier. Candidates are black, red and as.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    // red by outright lead after black fails.
                    category2Chosen = true;
                } else if (asCount > count2 && asCount > count3 && asCount > count4 && asCount > count5 && asCount > blackCount) {
                    // as by outright lead last.
                    asChosen = true;
                } else {
                    // Pair order is black, red, as. Example: blackCount 2 and count2 2 tie, so
                    // black is chosen.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (count2 == 2) {
                        category2Chosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples follow, same order.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (count2 == 3) {
                            category2Chosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Default is black in both arms.
                            if (blackCount == 1) {
                                blackChosen = true;
                            } else {
                                blackChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (blackChosen == true) {
                    // Mostrar negro.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 2 and asCount 2 give 4 points and remove 4 dice.
                    blackScore2 = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: count2 3 with no aces gives 6.
                    redScore2 = (count2 + asCount) * 2; // Multiplica por 2
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: asCount 2 gives 12.
                    asScore2 = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, red or as.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    blackScore2 += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    blackScore2 += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));

                    // black is marked done.
                    blackDone = true;
                } else if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));

                    // red is marked done.
                    redDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    asScore2 += asCount * 6;
                    remainingDice -= asCount;
                    asScoreText.setText(String.valueOf(asScore2));

                    // as is marked done.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (jotaDone == true && cuDone == true && asDone == true) {

            if (phase == 1) {
                // Entered only when jota, cu and as are done and black, red and ka are all open,
                // so exactly three flags are done. Candidates are black, red and ka.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    // red by outright lead.
                    category2Chosen = true;
                } else if (count5 > count2 && count5 > count3 && count5 > count4 && count5 > blackCount && count5 > asCount) {
                    // ka by outright lead.
                    kaChosen = true;
                } else {
                    // Pair order is black, red, ka.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (count2 == 2) {
                        category2Chosen = true;
                    } else if (count5 == 2) {
                        kaChosen = true;
                    } else {
                        // Triple order is black, red, ka.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (count2 == 3) {
                            category2Chosen = true;
                        } else if (count5 == 3) {
                            kaChosen = true;
                        } else {
                            // Default is black in both arms.
                            if (blackCount == 1) {
                                blackChosen = true;
                            } else {
                                blackChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (blackChosen == true) {
                    // Mostrar negro.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 1 and asCount 1 give 2 points.
                    blackScore2 = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: count2 2 and asCount 1 give 6.
                    redScore2 = (count2 + asCount) * 2; // Multiplica por 2
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: count5 3 with no aces gives 15.
                    kaScore2 = (count5 + asCount) * 5; // Multiplica por 5
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, red or ka.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    blackScore2 += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= count5 + asCount;
                    fivesScoreView.setText(String.valueOf(kaScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    blackScore2 += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));

                    // black is marked done.
                    blackDone = true;
                } else if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));

                    // red is marked done.
                    redDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    kaScore2 += (count5 + asCount) * 5;
                    remainingDice -= (count5 + asCount);
                    fivesScoreView.setText(String.valueOf(kaScore2));

                    // ka is marked done.
                    fivesDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (jotaDone == true && fivesDone == true && asDone == true) {

            if (phase == 1) {
                // Entered only when jota, ka and as are done and black, red and cu are all open,
                // so exactly three flags are done. Candidates are black, red and cu.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    // red by outright lead.
                    category2Chosen = true;
                } else if (count4 > blackCount && count4 > count2 && count4 > count3 && count4 > count5 && count4 > asCount) {
                    // cu by outright lead.
                    cuChosen = true;
                } else {
                    // Pair order is black, red, cu.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (count2 == 2) {
                        category2Chosen = true;
                    } else if (count4 == 2) {
                        cuChosen = true;
                    } else {
                        // Triple order is black, red, cu.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (count2 == 3) {
                            category2Chosen = true;
                        } else if (count4 == 3) {
                            cuChosen = true;
                        } else {
                            // Default is black in both arms.
                            if (blackCount == 1) {
                                blackChosen = true;
                            } else {
                                blackChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (blackChosen == true) {
                    // Mostrar negro.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 3 with no aces gives 3 points.
                    blackScore2 = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: count2 1 and asCount 1 give 4.
                    redScore2 = (count2 + asCount) * 2; // Multiplica por 2
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: count4 3 and asCount 1 give 16.
                    cuScore = (count4 + asCount) * 4; // Multiplica por 4
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, red or cu.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    blackScore2 += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= count4 + asCount;
                    cuScoreText.setText(String.valueOf(cuScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    blackScore2 += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));

                    // black is marked done.
                    blackDone = true;
                } else if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));

                    // red is marked done.
                    redDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    cuScore += (count4 + asCount) * 4;
                    remainingDice -= (count4 + asCount);
                    cuScoreText.setText(String.valueOf(cuScore));

                    // cu is marked done.
                    cuDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (cuDone == true && fivesDone == true && asDone == true) {

            if (phase == 1) {
                // The last combination: cu, ka and as done, with black, red and jota all open,
                // since each would have matched an earlier combination. So exactly three flags are
                // done. Candidates are black, red and jota.
                if (blackCount > count2 && blackCount > count3 && blackCount > count4 && blackCount > count5 && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (count2 > blackCount && count2 > count3 && count2 > count4 && count2 > count5 && count2 > asCount) {
                    // red by outright lead.
                    category2Chosen = true;
                } else if (count3 > blackCount && count3 > count2 && count3 > count4 && count3 > count5 && count3 > asCount) {
                    // jota by outright lead.
                    jotaChosen = true;
                } else {
                    // Pair order is black, red, jota.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (count2 == 2) {
                        category2Chosen = true;
                    } else if (count3 == 2) {
                        jotaChosen = true;
                    } else {
                        // Triple order is black, red, jota.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (count2 == 3) {
                            category2Chosen = true;
                        } else if (count3 == 3) {
                            jotaChosen = true;
                        } else {
                            // Default is black in both arms.
                            if (blackCount == 1) {
                                blackChosen = true;
                            } else {
                                blackChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (blackChosen == true) {
                    // Mostrar negro.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 2 with no aces gives 2 points.
                    blackScore2 = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: count2 2 and asCount 2 give 8.
                    redScore2 = (count2 + asCount) * 2; // Multiplica por 2
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    resultImage.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: count3 2 and asCount 1 give 9.
                    jotaScore2 = (count3 + asCount) * 3; // Multiplica por 3
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, red or jota.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    blackScore2 += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    blackScoreView.setText(String.valueOf(blackScore2));
                } else if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= count2 + asCount;
                    redScoreView.setText(String.valueOf(redScore2));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= count3 + asCount;
                    jotaScoreText2.setText(String.valueOf(jotaScore2));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    blackScore2 += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    blackScoreView.setText(String.valueOf(blackScore2));

                    // black is marked done.
                    blackDone = true;
                } else if (category2Chosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    redScore2 += (count2 + asCount) * 2;
                    remainingDice -= (count2 + asCount);
                    redScoreView.setText(String.valueOf(redScore2));

                    // red is marked done.
                    redDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    jotaScore2 += (count3 + asCount) * 3;
                    remainingDice -= (count3 + asCount);
                    jotaScoreText2.setText(String.valueOf(jotaScore2));

                    // jota is marked done.
                    jotaDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        }
    }


}
