/*
 * Runs one single-player dice round on an Android screen. startRoll plays a shake sound and, after
 * a delay, advances the roll counter, then calls prepareDice and showDice. prepareDice shuffles a
 * face list for each die still in play, and showDice turns the first entry of each list into a new
 * tagged Button, adds it to bottomDiceRow and routes its clicks to this object. applyDieScore
 * takes a tapped die out of play, adds its points to the active category and refreshes the total;
 * the lowered remainingDice then sets how many dice the next roll deals.
 */
package com.elratec.dicemultiplayer.gamePartSinglePlayer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratec.dicemultiplayer.GameHelper;
import com.elratec.dicemultiplayer.R;

import java.util.Collections;
import java.util.LinkedList;

/**
 * Keeps all round state in instance fields. The per-die buttons, face lists, category scores and
 * active flags are read and written by several methods in turn, so they must stay consistent
 * between calls.
 */
public class SinglePlayerDiceGame implements View.OnClickListener{
	private Activity activity = null;
	/**
	 * startRoll's onPrepared callback compares its player against this static reference, so only
	 * the most recently created player is started.
	 */
	public static MediaPlayer mediaPlayer;
	private Button rollButton;
	private Button dieButton1;
	private Button dieButton2;
	private Button dieButton3;
	private Button dieButton4;
	private Button dieButton5;
	private Button dieButton6;
	/**
	 * Roll number of the current turn, starting at 1. The delayed task in startRoll reads it to
	 * choose the roll button's next look, then increments it, so it is one ahead once the dice are
	 * shown.
	 */
	private int rollIndex = 1;
	/**
	 * Each list holds faces 1 to 6 in shuffled order, and showDice reads only element 0. Lists for
	 * dice not in play are left empty, so showDice must never read a list beyond remainingDice.
	 */
	private LinkedList<Integer> dieSequence1 = new LinkedList<Integer>();
	private LinkedList<Integer> dieSequence2 = new LinkedList<Integer>();
	private LinkedList<Integer> dieSequence3 = new LinkedList<Integer>();
	private LinkedList<Integer> dieSequence4 = new LinkedList<Integer>();
	private LinkedList<Integer> dieSequence5 = new LinkedList<Integer>();
	private LinkedList<Integer> dieSequence6 = new LinkedList<Integer>();
	/**
	 * When true, the next delayed roll task shows the choice layout again and disables the roll
	 * button. The task then clears the flag, so it affects one roll only.
	 */
	private boolean noneChosen = false;
	/**
	 * Gates the roll-button updates for rolls 1 and 2 in startRoll. The third-roll branch ignores
	 * it.
	 */
	private boolean canRoll = true;   
	/**
	 * Category scores grow by fixed steps in applyDieScore: black 1, red 2, jota 3, quu 4, ka 5
	 * and as 6 per scored die.
	 */
	private int blackScore = 0;
	private int redScore = 0;
	private int jotaScore = 0;
	private int quuScore = 0;
	private int kaScore = 0;
	private int asScore = 0;
	/**
	 * Recomputed from scratch as the sum of the six category scores after every applyDieScore
	 * call, never incremented.
	 */
	private int cpuTotal = 0;
	private TextView blackScoreText;
	private TextView redScoreText;
	private TextView jotaScoreText;
	private TextView qusDieText;
	private TextView kaScoreText;
	private TextView asScoreText;
	private TextView rollCountText;
	private TextView totalText2;
	/**
	 * Number of dice still in play, from 6 down. applyDieScore decrements it per scored die, and
	 * startRoll resets it to 6 once it reaches 0 or below.
	 */
	private int remainingDice = 6;
	private LinearLayout bottomDiceRow;
	private LinearLayout bottomLayout;
	private LinearLayout bottomLayout2;
	/**
	 * Category selectors. applyDieScore checks them in a fixed order, black, red, jota, quu, ka,
	 * then as, so if several are true the earliest one wins.
	 */
	private boolean blackActive = false;
	private boolean redActive = false;
	private boolean jotaActive = false;
	private boolean qusSelected = false;
	private boolean kaActive = false;
	private boolean asActive = false;
	private LinearLayout choiceLayout;
	/**
	 * Base size of one die cell in pixels. showDice enlarges it by a fifth and derives margins
	 * from the height.
	 */
	private int cellHeight;
	private int cellWidth;	
	private ProgressDialog loadingDialog;
	
	// Shows a loading dialog for three seconds, then leaves the screen
	private void showLoadingAndExit() {
		// ProgressDialog.show already displays the dialog and returns it, with indeterminate
		// progress and no title.
		loadingDialog = ProgressDialog.show(activity, "", "Loading ads...", true);
		loadingDialog.show();		
		// A Handler created without a Looper argument binds to the calling thread's looper. The
		// method must therefore run on a thread that has one, such as the UI thread, and the
		// callback runs there too.
		Handler pdCanceller = new Handler();
		pdCanceller.postDelayed(new Runnable(){
		public void run(){
		// The dialog is dismissed before the back press so it does not outlive the screen it
		// belongs to.
		loadingDialog.dismiss();
		activity.onBackPressed();
		}
   }, 3000);
}
	// Fills and shuffles one list of faces for each die still in play
	private void prepareDice(int diceRemaining){
		
		// All six lists are cleared first so faces from the previous roll never stay at index 0. A
		// list for a die that is no longer dealt ends up empty.
		dieSequence1.clear();
		dieSequence2.clear();
		dieSequence3.clear();
		dieSequence4.clear();
		dieSequence5.clear();
		dieSequence6.clear();
		// Adds faces 1 through 6 once to each list in play. For example, diceRemaining 3 fills
		// only lists 1 to 3, six entries each. A value outside 1 to 6 fills nothing.
		for (int i = 1; i < 7; i++){ 
			if (diceRemaining == 6){
				dieSequence1.add(i);
				dieSequence2.add(i);
				dieSequence3.add(i);
				dieSequence4.add(i);
				dieSequence5.add(i);
				dieSequence6.add(i);
			}
			else if (diceRemaining == 5){
				dieSequence1.add(i);
				dieSequence2.add(i);
				dieSequence3.add(i);
				dieSequence4.add(i);
				dieSequence5.add(i);
			}
			else if (diceRemaining == 4){
				dieSequence1.add(i);
				dieSequence2.add(i);
				dieSequence3.add(i);
				dieSequence4.add(i);
			}
			else if (diceRemaining == 3){
				dieSequence1.add(i);
				dieSequence2.add(i);
				dieSequence3.add(i);
			}
			else if (diceRemaining == 2){
				dieSequence1.add(i);
				dieSequence2.add(i);
			}
			else if (diceRemaining == 1){
				dieSequence1.add(i);
			}
		}
		// Shuffling only the filled lists turns element 0 of each into an independent, uniformly
		// random face for that die.
		if (diceRemaining == 6){
			Collections.shuffle(dieSequence1);
			Collections.shuffle(dieSequence2);
			Collections.shuffle(dieSequence3);
			Collections.shuffle(dieSequence4);
			Collections.shuffle(dieSequence5);
			Collections.shuffle(dieSequence6);
		}
		  else if (diceRemaining == 5){
			Collections.shuffle(dieSequence1);
			Collections.shuffle(dieSequence2);
			Collections.shuffle(dieSequence3);
			Collections.shuffle(dieSequence4);
			Collections.shuffle(dieSequence5);
		} 
		else if (diceRemaining == 4){
			Collections.shuffle(dieSequence1);
			Collections.shuffle(dieSequence2);
			Collections.shuffle(dieSequence3);
			Collections.shuffle(dieSequence4);
		}
		else if (diceRemaining == 3){
			Collections.shuffle(dieSequence1);
			Collections.shuffle(dieSequence2);
			Collections.shuffle(dieSequence3);
		}
		else if (diceRemaining == 2){
				Collections.shuffle(dieSequence1);
				Collections.shuffle(dieSequence2);
		}
		else if (diceRemaining == 1){
				Collections.shuffle(dieSequence1);
			} 
			
	}
	/**
	 * Scores one tapped die. A die whose tag matches the active category adds that category's
	 * points to sc. The wild as face always scores for whichever category is active, or for as
	 * itself. Each scored die leaves the row and lowers remainingDice. A die that matches nothing
	 * stays in the row, but the total is still refreshed.
	 */
	private void applyDieScore(Button d, TextView sc){
		 	// The tag comparisons depend on the exact strings showDice assigns. d must carry a
		 	// non-null tag, or getTag().equals throws.
		 	if (blackActive && d.getTag().equals("negro")){
		 		blackScore=blackScore+1;
		 		sc.setText(String.valueOf(blackScore));
		 		bottomDiceRow.removeView(d);
		 		remainingDice--;
		 	}
		 	else if (redActive && d.getTag().equals("rojo")){
		 		redScore=redScore+2;
		 		sc.setText(String.valueOf(redScore));
		 		bottomDiceRow.removeView(d);
		 		remainingDice--;
		 	}
		 	else if (jotaActive && d.getTag().equals("jota")){
		 		jotaScore=jotaScore+3;
		 		sc.setText(String.valueOf(jotaScore));
		 		bottomDiceRow.removeView(d);
		 		remainingDice--;
		 	}
		 	else if (qusSelected && d.getTag().equals("quu")){
		 		quuScore=quuScore+4;
		 		sc.setText(String.valueOf(quuScore));
		 		bottomDiceRow.removeView(d);
		 		remainingDice--;
		 	}
		 	else if (kaActive && d.getTag().equals("ka")){
		 		kaScore=kaScore+5;
		 		bottomDiceRow.removeView(d);
		 		sc.setText(String.valueOf(kaScore));
		 		remainingDice--;
		 	}
		 	else if (d.getTag().equals("as")){
		 		if (blackActive) {
		 			blackScore=blackScore+1;
		 			blackScoreText.setText(String.valueOf(blackScore));
		 			}
		 			else if (redActive) {
		 			 redScore=redScore+2;
		 			redScoreText.setText(String.valueOf(redScore));
		 			}
		 			else if (jotaActive) {
		 			 jotaScore=jotaScore+3;
		 			jotaScoreText.setText(String.valueOf(jotaScore));
		 			}
		 			else if (qusSelected) {
		 			 quuScore=quuScore+4;
		 			qusDieText.setText(String.valueOf(quuScore));
		 			}
		 			else if (kaActive) {
		 			 kaScore=kaScore+5;
		 			kaScoreText.setText(String.valueOf(kaScore));
		 			}
		 			else if (asActive) {
		 			 asScore=asScore+6;
		 			asScoreText.setText(String.valueOf(asScore));
		 			}
		 			// The as die is removed and counted as used whether or not any score changed
		 			// above.
		 			bottomDiceRow.removeView(d);
			 		remainingDice--;
		 	}
		 	// Example: black 2, red 4 and the other categories 0 give a total of 6, formatted
		 	// through the total string resource.
		 	cpuTotal = blackScore+redScore+jotaScore+quuScore+kaScore+asScore;
	 		totalText2.setText(activity.getString(R.string.total, cpuTotal));
	}
	/**
	 * Starts one roll. It empties the dice row at once, plays the shake sound, and after 1500 ms
	 * updates the roll button, deals new faces and shows the new dice.
	 */
	private void startRoll()
	{
		// Clearing the row right away keeps old dice off the screen during the 1500 ms delay, so
		// they cannot be tapped while the sound plays.
		bottomDiceRow.removeAllViews();
		// A new player is created on every roll and assigned to the static field, replacing the
		// reference to any earlier one.
		mediaPlayer = MediaPlayer.create(activity, R.raw.cubiletedados);
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {
		// Starting only when mp is the current static player keeps a callback from an older player
		// from starting stale playback.
		if (mp == SinglePlayerDiceGame.mediaPlayer)
			SinglePlayerDiceGame.mediaPlayer.start();
		}
		});

		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
		// Each player releases itself when its sound finishes, so no other code needs to free it.
		mp.release();

		}
		});
		// The Handler is tied to the calling thread's looper, so the roll runs on that thread 1500
		// ms later. Any state changed in that window, such as remainingDice or noneChosen, is what
		// the task sees.
		Handler delayRoll = new Handler();
		delayRoll.postDelayed(new Runnable(){
		public void run(){
		// rollIndex is still the number of the roll being made here. For example, on the first
		// roll it is 1, the button gets its second-roll look and the choice layout appears, and
		// the value becomes 2 below.
		if (rollIndex==1 && canRoll) {
			rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolldos);
			choiceLayout.setVisibility(View.VISIBLE);
			}
		if (rollIndex==2 && canRoll) {
			rollButton.setEnabled(true);
			rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolltres);
			}
		// On the third roll the button turns into the pass-turn control whatever canRoll holds.
		if (rollIndex==3) {
			rollButton.setEnabled(true);
			rollButton.setBackgroundResource(R.drawable.efectoclickbtnpasarturno);
		}
		// When noneChosen is set, the choice layout is shown and the roll button disabled even if
		// a branch above had just enabled it, because this check runs last.
		if (noneChosen)	{
			choiceLayout.setVisibility(View.VISIBLE);
			rollButton.setEnabled(false);
		}
		noneChosen=false;
		// Incremented after the button updates, so the checks above always compare against the
		// roll being made now.
		rollIndex++;
		// A fully used set of dice deals all six again. This also keeps prepareDice and showDice
		// from being called with 0, which would show no dice at all.
		if (remainingDice<=0) {
			remainingDice=6;
		}
		// prepareDice must run before showDice, since showDice reads index 0 of the lists that
		// prepareDice has just filled.
		prepareDice(remainingDice);
		showDice();
		}
		},1500);
	}
	/**
	 * Sets the roll label only for roll numbers 2 and 3. Any other value leaves the text
	 * unchanged.
	 */
	private void updateRollText() {
		if (rollIndex==2) {
			 rollCountText.setText(activity.getText(R.string.tirada2));}
		else if (rollIndex==3){ rollCountText.setText(activity.getText(R.string.tirada3));}
		}
	private void showDice() {
		// Each die is a fifth larger than a cell, using integer division. For example, a 100 by 50
		// cell gives a 120 by 60 die.
		LinearLayout.LayoutParams diceParams = new LinearLayout.LayoutParams(cellWidth+cellWidth/5 , cellHeight + cellHeight/5);
		// Only horizontal margins are set, each a sixth of the cell height. For example, a height
		// of 50 gives 8 pixels on each side.
		diceParams.setMargins(cellHeight/6, 0, cellHeight/6, 0);
		
		// Builds die 1 whenever at least one die is in play. Each higher die needs a larger
		// remainingDice, which matches how many lists prepareDice filled.
		if (remainingDice>=1){
			 
			dieButton1 = new Button(activity);
			
			// Each new die gets its own rotation from GameHelper.getDiceRotation, so dice are drawn at
			// different angles.
			dieButton1.setRotation(GameHelper.getDiceRotation(activity.getApplicationContext()));
			dieButton1.setLayoutParams(diceParams);
			// Fixed IDs let the findViewById calls below find these buttons once they are attached
			// to the row.
			dieButton1.setId(R.id.btnDado1);
			// Face value maps to drawable and tag as 1 negro, 2 rojo, 3 jota, 4 cu with tag quu, 5
			// ka and 6 as. applyDieScore depends on these tags.
			if (dieSequence1.get(0)==1){
					dieButton1.setBackgroundResource(R.drawable.negro);
					dieButton1.setTag("negro");
				}
			else if (dieSequence1.get(0)==2){
				dieButton1.setBackgroundResource(R.drawable.rojo);
				dieButton1.setTag("rojo");
				}
			else if (dieSequence1.get(0)==3){
				dieButton1.setBackgroundResource(R.drawable.jota);
				dieButton1.setTag("jota");
				}
			else if (dieSequence1.get(0)==4){
				dieButton1.setBackgroundResource(R.drawable.cu);
				dieButton1.setTag("quu");
				}
			else if (dieSequence1.get(0)==5){
				dieButton1.setBackgroundResource(R.drawable.ka);
				dieButton1.setTag("ka");
				}
			else if (dieSequence1.get(0)==6){
				dieButton1.setBackgroundResource(R.drawable.as);
				dieButton1.setTag("as");
				}
			}
			 
		if (remainingDice>=2){
			 
			dieButton2 = new Button(activity);
			
			dieButton2.setRotation(GameHelper.getDiceRotation(activity.getApplicationContext()));
			dieButton2.setLayoutParams(diceParams);
			dieButton2.setId(R.id.btnDado2);
			if (dieSequence2.get(0)==1){
				dieButton2.setBackgroundResource(R.drawable.negro);
				dieButton2.setTag("negro");
				}
			else if (dieSequence2.get(0)==2){
				dieButton2.setBackgroundResource(R.drawable.rojo);
				dieButton2.setTag("rojo");
				}
			else if (dieSequence2.get(0)==3){
				dieButton2.setBackgroundResource(R.drawable.jota);
				dieButton2.setTag("jota");
				}
			else if (dieSequence2.get(0)==4){
				dieButton2.setBackgroundResource(R.drawable.cu);
				dieButton2.setTag("quu");
				}
			else if (dieSequence2.get(0)==5){
				dieButton2.setBackgroundResource(R.drawable.ka);
				dieButton2.setTag("ka");
				}
			else if (dieSequence2.get(0)==6){
				dieButton2.setBackgroundResource(R.drawable.as);
				dieButton2.setTag("as");
				}
			}
		 
		if (remainingDice>=3){
			 
			dieButton3 = new Button(activity);
			
			dieButton3.setRotation(GameHelper.getDiceRotation(activity.getApplicationContext()));
			dieButton3.setLayoutParams(diceParams);
			dieButton3.setId(R.id.btnDado3);
			if (dieSequence3.get(0)==1){
				dieButton3.setBackgroundResource(R.drawable.negro);
				dieButton3.setTag("negro");
				}
			else if (dieSequence3.get(0)==2){
				dieButton3.setBackgroundResource(R.drawable.rojo);
				dieButton3.setTag("rojo");
				}
			else if (dieSequence3.get(0)==3){
				dieButton3.setBackgroundResource(R.drawable.jota);
				dieButton3.setTag("jota");
				}
			else if (dieSequence3.get(0)==4){
				dieButton3.setBackgroundResource(R.drawable.cu);
				dieButton3.setTag("quu");
				}
			else if (dieSequence3.get(0)==5){
				dieButton3.setBackgroundResource(R.drawable.ka);
				dieButton3.setTag("ka");
				}
			else if (dieSequence3.get(0)==6){
				dieButton3.setBackgroundResource(R.drawable.as);
				dieButton3.setTag("as");
				}
			}
		 
		if (remainingDice>=4){
			 
			dieButton4 = new Button(activity);
			
			dieButton4.setRotation(GameHelper.getDiceRotation(activity.getApplicationContext()));
			dieButton4.setLayoutParams(diceParams);
			dieButton4.setId(R.id.btnDado4);
			if (dieSequence4.get(0)==1){
				dieButton4.setBackgroundResource(R.drawable.negro);
				dieButton4.setTag("negro");
				}
			else if (dieSequence4.get(0)==2){
				dieButton4.setBackgroundResource(R.drawable.rojo);
				dieButton4.setTag("rojo");
				}
			else if (dieSequence4.get(0)==3){
				dieButton4.setBackgroundResource(R.drawable.jota);
				dieButton4.setTag("jota");
				}
			else if (dieSequence4.get(0)==4){
				dieButton4.setBackgroundResource(R.drawable.cu);
				dieButton4.setTag("quu");
				}
			else if (dieSequence4.get(0)==5){
				dieButton4.setBackgroundResource(R.drawable.ka);
				dieButton4.setTag("ka");
				}
			else if (dieSequence4.get(0)==6){
				dieButton4.setBackgroundResource(R.drawable.as);
				dieButton4.setTag("as");
				}
			}
		 
		if (remainingDice>=5){
			 
			dieButton5 = new Button(activity);
			
			dieButton5.setRotation(GameHelper.getDiceRotation(activity.getApplicationContext()));
			dieButton5.setLayoutParams(diceParams);
			dieButton5.setId(R.id.btnDado5);
			if (dieSequence5.get(0)==1){
				dieButton5.setBackgroundResource(R.drawable.negro);
				dieButton5.setTag("negro");
				}
			else if (dieSequence5.get(0)==2){
				dieButton5.setBackgroundResource(R.drawable.rojo);
				dieButton5.setTag("rojo");
				}
			else if (dieSequence5.get(0)==3){
				dieButton5.setBackgroundResource(R.drawable.jota);
				dieButton5.setTag("jota");
				}
			else if (dieSequence5.get(0)==4){
				dieButton5.setBackgroundResource(R.drawable.cu);
				dieButton5.setTag("quu");
				}
			else if (dieSequence5.get(0)==5){
				dieButton5.setBackgroundResource(R.drawable.ka);
				dieButton5.setTag("ka");
				}
			else if (dieSequence5.get(0)==6){
				dieButton5.setBackgroundResource(R.drawable.as);
				dieButton5.setTag("as");
				}
			}
		// Only die 6 tests for equality, since 6 is the largest count prepareDice fills.
		if (remainingDice==6){
			 
			dieButton6 = new Button(activity);
			
			dieButton6.setRotation(GameHelper.getDiceRotation(activity.getApplicationContext()));
			dieButton6.setLayoutParams(diceParams);
			dieButton6.setId(R.id.btnDado6);
			if (dieSequence6.get(0)==1){
				dieButton6.setBackgroundResource(R.drawable.negro);
				dieButton6.setTag("negro");
				}
			else if (dieSequence6.get(0)==2){
				dieButton6.setBackgroundResource(R.drawable.rojo);
				dieButton6.setTag("rojo");
				}
			else if (dieSequence6.get(0)==3){
				dieButton6.setBackgroundResource(R.drawable.jota);
				dieButton6.setTag("jota");
				}
			else if (dieSequence6.get(0)==4){
				dieButton6.setBackgroundResource(R.drawable.cu);
				dieButton6.setTag("quu");
				}
			else if (dieSequence6.get(0)==5){
				dieButton6.setBackgroundResource(R.drawable.ka);
				dieButton6.setTag("ka");
				}
			else if (dieSequence6.get(0)==6){
				dieButton6.setBackgroundResource(R.drawable.as);
				dieButton6.setTag("as");
				}
			}
		// The row is cleared again because buttons could have been added between startRoll's clear
		// and this delayed call.
		bottomDiceRow.removeAllViews();
		// Adds exactly remainingDice buttons in order and routes their clicks to this object. For
		// example, with 4 dice, buttons 1 to 4 are added and found by ID.
		if (remainingDice == 6){
			bottomDiceRow.addView(dieButton1);
			bottomDiceRow.addView(dieButton2);
			bottomDiceRow.addView(dieButton3);
			bottomDiceRow.addView(dieButton4);
			bottomDiceRow.addView(dieButton5);
			bottomDiceRow.addView(dieButton6);
		// These lookups find the buttons just added, because they carry the fixed IDs and sit in
		// the activity's view tree. They return the same objects as dieButton1 to dieButton6.
		Button die1 = (Button)activity.findViewById(R.id.btnDado1);
		Button die2 = (Button)activity.findViewById(R.id.btnDado2);
		Button die3 = (Button)activity.findViewById(R.id.btnDado3);
		Button die4 = (Button)activity.findViewById(R.id.btnDado4);
		Button die5 = (Button)activity.findViewById(R.id.btnDado5);
		Button die6 = (Button)activity.findViewById(R.id.btnDado6);
		die1.setOnClickListener(this);
		die2.setOnClickListener(this);
		die3.setOnClickListener(this);
		die4.setOnClickListener(this);
		die5.setOnClickListener(this);
		die6.setOnClickListener(this);
		}
		else if (remainingDice == 5){
			bottomDiceRow.addView(dieButton1);
			bottomDiceRow.addView(dieButton2);
			bottomDiceRow.addView(dieButton3);
			bottomDiceRow.addView(dieButton4);
			bottomDiceRow.addView(dieButton5);
		Button die1 = (Button)activity.findViewById(R.id.btnDado1);
		Button die2 = (Button)activity.findViewById(R.id.btnDado2);
		Button die3 = (Button)activity.findViewById(R.id.btnDado3);
		Button die4 = (Button)activity.findViewById(R.id.btnDado4);
		Button die5 = (Button)activity.findViewById(R.id.btnDado5);
		die1.setOnClickListener(this);
		die2.setOnClickListener(this);
		die3.setOnClickListener(this);
		die4.setOnClickListener(this);
		die5.setOnClickListener(this);
		}
		else if (remainingDice == 4){
			bottomDiceRow.addView(dieButton1);
			bottomDiceRow.addView(dieButton2);
			bottomDiceRow.addView(dieButton3);
			bottomDiceRow.addView(dieButton4);
		Button die1 = (Button)activity.findViewById(R.id.btnDado1);
		Button die2 = (Button)activity.findViewById(R.id.btnDado2);
		Button die3 = (Button)activity.findViewById(R.id.btnDado3);
		Button die4 = (Button)activity.findViewById(R.id.btnDado4);
		die1.setOnClickListener(this);
		die2.setOnClickListener(this);
		die3.setOnClickListener(this);
		die4.setOnClickListener(this);
		}
		else if (remainingDice == 3){
			bottomDiceRow.addView(dieButton1);
			bottomDiceRow.addView(dieButton2);
			bottomDiceRow.addView(dieButton3);
		Button die1 = (Button)activity.findViewById(R.id.btnDado1);
		Button die2 = (Button)activity.findViewById(R.id.btnDado2);
		Button die3 = (Button)activity.findViewById(R.id.btnDado3);
		die1.setOnClickListener(this);
		die2.setOnClickListener(this);
		die3.setOnClickListener(this);
					}
		else if (remainingDice == 2){
			bottomDiceRow.addView(dieButton1);
			bottomDiceRow.addView(dieButton2);
		Button die1 = (Button)activity.findViewById(R.id.btnDado1);
		Button die2 = (Button)activity.findViewById(R.id.btnDado2);
		die1.setOnClickListener(this);
		die2.setOnClickListener(this);
					
		}
		else if (remainingDice == 1){
			bottomDiceRow.addView(dieButton1);
		    Button die1 = (Button)activity.findViewById(R.id.btnDado1);
		   die1.setOnClickListener(this);			
		}
	}

}
