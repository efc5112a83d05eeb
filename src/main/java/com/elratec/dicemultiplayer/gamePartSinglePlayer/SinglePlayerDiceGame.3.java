/*
 * Runs one player's side of a dice game against a computer total. A roll is scheduled with
 * prepareRoll, which after a delay plays a sound and prepares and shows the dice. countDiceFaces
 * then tallies the faces and hands off, through dispatchStage, to the scoring method chosen by
 * stage. scoreRoll keeps the shared phase counter moving through three rolls and adds matching
 * dice to one figure's score. After the third roll, resetRound returns the dice and controls to
 * their starting state. The category scores, their sum grandTotal and the view fields are shared
 * by all these methods.
 */
package com.elratec.dicemultiplayer.gamePartSinglePlayer;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elratec.dicemultiplayer.R;
import java.util.LinkedList;

/**
 * This class manages the dice game for single-player mode.
 * A user competes against a machine opponent.
 * It also handles score display and win/loss visuals.
 */

public class SinglePlayerDiceGame implements View.OnClickListener {
    /**
     * Static, so every instance shares this counter. It takes the values 1 to 3 for the roll
     * within a round, and resetRound sets it back to 1.
     */
    private static int phase = 1;
    private Activity activity = null;



    /**
     * countDiceFaces reads only index 0 of the first remainingDice lists, so each list it reads
     * must hold at least one value by then.
     */
    private LinkedList<Integer> dieSequence1 = new LinkedList<>();
    private LinkedList<Integer> dieSequence2 = new LinkedList<>();
    private LinkedList<Integer> dieSequence3 = new LinkedList<>();
    private LinkedList<Integer> dieSequence4 = new LinkedList<>();
    private LinkedList<Integer> dieSequence5 = new LinkedList<>();
    private LinkedList<Integer> dieSequence6 = new LinkedList<>();
    private boolean canRoll = true;
    private boolean opponentTurn=false;
    private int cpuTotal = 0;
    /**
     * Dice still free to roll in this round. Each scoring step subtracts the dice it keeps, and
     * prepareRoll and resetRound set it back to 6.
     */
    private int remainingDice = 6;
    private boolean gameOver = false;
    private LinkedList<Integer> currentRollValues = new LinkedList<>();
    /**
     * Public and static, so it is shared across instances. prepareRoll replaces it with a new
     * player on every roll.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * The six face counters hold how many ones, twos, threes, fours, fives and sixes were in the
     * latest roll. countDiceFaces zeroes them and refills them.
     */
    private int blackCount = 0;
    private int count2 = 0;
    private int count3 = 0;//es 3
    private int count4 = 0;
    private int count5 = 0;
    private int asCount = 0;
    private boolean blackDone = false;
    private boolean redDone = false;
    private boolean jotaDone = false;
    private boolean cuDone = false;
    private boolean fivesDone = false;
    private boolean asDone = false;
    /**
     * These per-figure totals build up over a round, except on the first roll, where each is
     * assigned with = and any earlier value is overwritten.
     */
    private int blackScore2 = 0;
    private int redScore2 = 0;
    private int jotaScore2 = 0;
    private int cuScore = 0;
    private int kaScore2 = 0;
    private int asScore2 = 0;
    private int grandTotal = 0;
    /**
     * Only one figure flag is set per round, by the first roll. resetRound clears all of them.
     */
    private boolean blackChosen = false;
    private boolean category2Chosen = false;
    private boolean jotaChosen = false;
    private boolean cuChosen = false;
    private boolean kaChosen = false;
    private boolean asChosen = false;
    /**
     * Selects which scoring method dispatchStage calls, for values 1 to 6. When resetRound's
     * delayed task finds the value 7, it shows the end-of-game image.
     */
    private int stage = 1;
    private LinearLayout topLayout, middleLayout, bottomLayout1, diceRow3, diceRow4,
            totalRow, boardRow3, bottomLayout2, bottomDiceRow,scoreRow,diceContainer;
    private int cellWidth,cellHeight;
    private ImageView resultImage;
    private Button rollButton;
    private TextView blackScoreView, redScoreView, jotaScoreText2, turnLabel, rollCountText, cuScoreText,
            fivesScoreView, asScoreText, kaScoreView, totalText;


    private void prepareRoll() {
        // The running total is the plain sum of the six category scores, so it changes only when
        // one of those scores does.
        grandTotal = blackScore2 + redScore2 + jotaScore2 + cuScore + kaScore2 + asScore2;
        totalText.setText(activity.getString(R.string.total, grandTotal));
        totalRow.removeAllViews();
        totalRow.addView(totalText);
        // The first roll of a round waits 1000 ms, and later rolls wait 1700 ms.
        int delay = phase == 1 ? 1000 : 1700;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The new player is stored in the static field before its listeners are set, so
                // later rolls overwrite it.
                mediaPlayer = MediaPlayer.create(activity, R.raw.directdice);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // The listener's parameter shadows the static field, so the
                        // class-qualified name is needed to check that this player is still the
                        // current one before starting it.
                        if (mediaPlayer == SinglePlayerDiceGame.mediaPlayer) {
                            SinglePlayerDiceGame.mediaPlayer.start();
                        }
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Each player releases itself when its sound finishes, so no other cleanup
                        // is needed.
                        mediaPlayer.release();
                    }
                });
                // If every die was kept (for example, all six matched the figure), remainingDice
                // reaches 0. The next roll then gets all six dice back instead of an empty roll.
                if (remainingDice <= 0) {
                    remainingDice = 6;
                }

                // Dice preparation, display and counting run in this order on the delayed task, so
                // the counts always reflect the dice just shown.
                prepareDice(remainingDice);
                showDice();
                countDiceFaces();
            }
        }, delay);
    }

    /**
     * Builds currentRollValues from the head of the first remainingDice sequences. If
     * remainingDice is 4, for example, only dieSequence1 to dieSequence4 are read. If
     * remainingDice is outside 1 to 6, the list stays empty and every count stays 0.
     */
    private void countDiceFaces() {
        currentRollValues.clear();
        blackCount = 0;
        count2 = 0;
        count3 = 0;
        count4 = 0;
        count5 = 0;
        asCount = 0;

        if (remainingDice == 6) {
            currentRollValues.add(dieSequence1.get(0));
            currentRollValues.add(dieSequence2.get(0));
            currentRollValues.add(dieSequence3.get(0));
            currentRollValues.add(dieSequence4.get(0));
            currentRollValues.add(dieSequence5.get(0));
            currentRollValues.add(dieSequence6.get(0));
        } else if (remainingDice == 5) {
            currentRollValues.add(dieSequence1.get(0));
            currentRollValues.add(dieSequence2.get(0));
            currentRollValues.add(dieSequence3.get(0));
            currentRollValues.add(dieSequence4.get(0));
            currentRollValues.add(dieSequence5.get(0));
        } else if (remainingDice == 4) {
            currentRollValues.add(dieSequence1.get(0));
            currentRollValues.add(dieSequence2.get(0));
            currentRollValues.add(dieSequence3.get(0));
            currentRollValues.add(dieSequence4.get(0));
        } else if (remainingDice == 3) {
            currentRollValues.add(dieSequence1.get(0));
            currentRollValues.add(dieSequence2.get(0));
            currentRollValues.add(dieSequence3.get(0));
        } else if (remainingDice == 2) {
            currentRollValues.add(dieSequence1.get(0));
            currentRollValues.add(dieSequence2.get(0));
        } else if (remainingDice == 1) {
            currentRollValues.add(dieSequence1.get(0));
        }

        // Values outside 1 to 6 are not counted by any branch.
        for (Integer value : currentRollValues) {
            if (value == 1) {
                blackCount++;
            } else if (value == 2) {
                count2++;
            } else if (value == 3) {
                count3++;
            } else if (value == 4) {
                count4++;
            } else if (value == 5) {
                count5++;
            } else if (value == 6) {
                asCount++;
            }
        }
        dispatchStage();
    }

    /**
     * Stage values other than 1 to 6, such as 7, call nothing. That halts play until something
     * else acts on the stage.
     */
    private void dispatchStage() {
        if (stage == 1) {
            scoreRoll();
        } else if (stage == 2) {
            applyRoll();
        } else if (stage == 3) {
            scoreTurn();
        } else if (stage == 4) {
            evaluateRoll();
        } else if (stage == 5) {
            scoreRoll2();
        } else if (stage == 6) {
            scoreDice();
        }
    }

    /**
     * Ends a round. It clears the figure choice so the next first roll picks again, resets phase
     * and dice, refreshes the total and hands the turn back to the player.
     */
    private void resetRound() {
        blackChosen = false;
        category2Chosen = false;
        jotaChosen = false;
        cuChosen = false;
        kaChosen = false;
        asChosen = false;
        phase = 1;
        remainingDice = 6;
        grandTotal = blackScore2 + redScore2 + jotaScore2 + cuScore + kaScore2 + asScore2;
        totalText.setText(activity.getString(R.string.total, grandTotal));
        totalRow.removeAllViews();
        totalRow.addView(totalText);
        // Once gameOver is set, the roll background is not restored, so the exit background set
        // below stays in place.
        if(!gameOver) {
            rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolluno);
        }
        rollButton.setEnabled(true);
        // This runs 1000 ms later, so it sees the stage that scoreRoll assigns right after calling
        // resetRound, not the stage at call time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               if(stage==7){
                   bottomDiceRow.removeAllViews();
                   // The result image is four cells wide and one and a half cells high. For
                   // example, with cellWidth 80 and cellHeight 100 it is 320 by 150.
                   LinearLayout.LayoutParams Parames=new LinearLayout.LayoutParams(cellWidth*4,cellHeight+cellHeight/2);
                   Parames.setMargins(0,0,0,0);
                   ImageView winImg=new ImageView(activity);
                   winImg.setLayoutParams(Parames);
                   // Chooses one of three images by comparing cpuTotal with grandTotal: greater,
                   // smaller or equal.
                   if(cpuTotal>grandTotal){
                       winImg.setBackgroundResource(R.drawable.youwin);
                   }else if(cpuTotal<grandTotal){
                       winImg.setBackgroundResource(R.drawable.youlose);
                   }else{
                       winImg.setBackgroundResource(R.drawable.empates);
                   }
                   bottomDiceRow.addView(winImg);
                   rollButton.setBackgroundResource(R.drawable.efectoclickbotonexit);
                   gameOver=true;
               }else {
                   bottomDiceRow.removeAllViews();
                   resultImage.setBackgroundResource(R.drawable.dadofiguraajugar);
               }
            }
        }, 1000);
        turnLabel.setText(R.string.tuTurno);
        rollCountText.setText(activity.getText(R.string.tirada1));
        rollButton.setEnabled(true);
        canRoll = true;
        opponentTurn=false;
    }

    // Picks a figure on the first roll, then adds matching dice over three rolls; sixes count towards any figure.
    private void scoreRoll() {
        if (phase == 1) {
            // A figure wins outright only if its count is strictly greater than all five others.
            // Ties fall through to the checks for exactly two, then exactly three, in the order
            // ones, twos, threes, fours, fives, sixes.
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
                resultImage.setBackgroundResource(R.drawable.negro);
                // Sixes count for the chosen figure. The roll 1,1,3,6,2,5 gives blackScore2 = 2 +
                // 1 = 3 and leaves 6 - 3 = 3 dice.
                blackScore2 = blackCount + asCount;
                remainingDice = remainingDice - (blackCount + asCount);
                blackScoreView.setText(String.valueOf(blackScore2));
            } else if (category2Chosen) {
                resultImage.setBackgroundResource(R.drawable.rojo);
                // Each matching die scores the figure's face value. Two twos and one six give (2 +
                // 1) * 2 = 6.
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
                // The sixes figure counts only sixes, so they are not added twice.
                asScore2 = asCount * 6;
                remainingDice = remainingDice - asCount;
                asScoreText.setText(String.valueOf(asScore2));

            }
            // phase is advanced before prepareRoll is called, so the delay and the next scoring
            // branch use the new value.
            phase = 2;
            prepareRoll();
        } else if (phase == 2) {
            if (blackChosen) {
                // The second roll adds to the chosen figure with the same formula as the first,
                // rolling only the dice still left.
                blackScore2 += blackCount + asCount;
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
                asScore2 += asCount * 6;
                remainingDice = remainingDice - asCount;
                asScoreText.setText(String.valueOf(asScore2));

            }

            phase = 3;
            prepareRoll();
        } else if (phase == 3) {
            // On the third roll, the chosen figure's done flag is also set after its score is
            // added.
            if (blackChosen) {
                blackScore2 += blackCount + asCount;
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
                asScore2 += asCount * 6;
                remainingDice = remainingDice - asCount;
                asScoreText.setText(String.valueOf(asScore2));
                asDone = true;
            }
            // resetRound runs before stage is set to 2. Its delayed task still reads the new
            // stage, because that task runs later.
            resetRound();
            stage = 2;
        }
    }
}
