/*
 * Builds the single-player dice board at runtime inside layouts that the given activity has
 * already inflated, and holds the game state for both sides. The constructor derives one square
 * cell size from GameHelper and sizes every width, height, margin and text size from it. It finds
 * the containers by id and fills the machine side with an icon-plus-score pair for each figure. It
 * gives the player side the same pairs plus a roll button, seven choice buttons, a notification
 * strip and turn and total labels. It registers this object as the click listener of those eight
 * buttons, so input returns to the same instance whose fields hold dice lists, scores, flags and
 * counters.
 */
package com.elratec.dicemultiplayer.gamePartSinglePlayer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratec.dicemultiplayer.GameHelper;
import com.elratec.dicemultiplayer.R;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Single-player game screen: builds the machine's and the player's board views
 * and handles their clicks.
 */
public class SinglePlayerDiceGame implements
        View.OnClickListener {
    /**
     * Static, so one MediaPlayer reference is shared by every instance and outlives any single
     * board; nothing in the constructor assigns it.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Static as well: it is set to 1 once, when the class is initialized, and keeps whatever value
     * it later holds across new instances instead of resetting on each construction.
     */
    private static int phase = 1;
    /**
     * Context for every view created below and the hierarchy in which every container and button
     * is looked up by id.
     */
    private Activity activity = null;

    private ProgressDialog loadingDialog;

    // CONSTRUCTORES
    public SinglePlayerDiceGame(Activity thisContext) {
        activity = thisContext;
        // Runs before any read of GameHelper.screenWidth and screenHeight below, which size the
        // cell and the full-width rows.
        GameHelper.measureScreen(activity);
        // The single cell size drives the whole board: widths, heights, margins and text sizes are
        // whole or fractional multiples of it, so changing the divisor rescales everything
        // together.
        this.cellHeight = GameHelper.computeBaseSize(GameHelper.screenWidth, GameHelper.screenHeight, activity);
        // Cells are square; the constructor mixes cellWidth and cellHeight freely (horizontal
        // margins use cellHeight), which gives the intended sizes only while the two stay equal.
        this.cellWidth = cellHeight;

        // Areas del juego
        machineBlacksLayout =          activity.findViewById(R.id.llSinglePlayerPortraitMaquinaNegros);
        // Each findViewById returns null if the current content view lacks that id, and the first
        // addView on that container would then throw a NullPointerException, so the activity must
        // set its layout before constructing this object.
        machineRedsLayout =         activity.findViewById(R.id.llSinglePlayerPortraitMaquinaRojos);
        machineJacksLayout =             activity.findViewById(R.id.llSinglePlayerPortraitMaquinaJotas);
        machineQueensLayout =              activity.findViewById(R.id.llSinglePlayerPortraitMaquinaQus);
        machineKingsLayout =              activity.findViewById(R.id.llSinglePlayerPortraitMaquinaKas);
        machineAcesLayout =          activity.findViewById(R.id.llSinglePlayerPortraitMaquinaAses);
        machineTotalLayout =              activity.findViewById(R.id.llSinglePlayerPortraitMaquinaLabelAqueva);
        machineAqueDadoLayout =             activity.findViewById(R.id.llSinglePlayerPortraitMaquinaAqueDadova);
        notificationLayout =         activity.findViewById(R.id.llSinglePlayerPortraitMaquinaNotificaciones);
        diceAreaLayout =         activity.findViewById(R.id.llSinglePlayerPortraitAreaDeJuego);
        choiceButtonsLayout =              activity.findViewById(R.id.llSinglePlayerPortraitSeleccionDeDadoJugada);
        humanTurnTotalLayout =         activity.findViewById(R.id.llSinglePlayerPortraitHumanoLabelTuturnoTotal);
        humanBlacksLayout =     activity.findViewById(R.id.llSinglePlayerPortraitHumanoNegros);
        humanRedsLayout =        activity.findViewById(R.id.llSinglePlayerPortraitHumanoRojos);
        humanJacksLayout =      activity.findViewById(R.id.llSinglePlayerPortraitHumanoJotas);
        humanQueensLayout =     activity.findViewById(R.id.llSinglePlayerPortraitHumanoQus);
        humanKingsLayout =      activity.findViewById(R.id.llSinglePlayerPortraitHumanoKas);
        humanAcesLayout =       activity.findViewById(R.id.llSinglePlayerPortraitHumanoAses);
        humanRollLayout =       activity.findViewById(R.id.llSinglePlayerPortraitHumanoTirar);
        humanAqueDadoLayout =   activity.findViewById(R.id.llSinglePlayerPortraitHumanoAqueDadova);
        choiceLayout =          activity.findViewById(R.id.llSinglePlayerPortraitSeleccionDadoyLabelJugada);
        diceSelectLabelLayout = activity.findViewById(R.id.llSinglePlayerPortraitSeleccionDeDadoJugadaLabel);

        // Shared by all twelve icon and score views on both sides: one cell square with a sixth of
        // a cell on each side; with cellHeight 120 each view is 120x120 with 20 px left and right
        // margins, so an icon-plus-score pair spans 320 px.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(cellWidth, cellHeight);
        iconParams.setMargins(cellHeight/6, 0, cellHeight/6, 0);

        // --- MAQUINA ---
        machineBlacksIcon = new ImageView(activity);
        machineBlacksIcon.setLayoutParams(iconParams);
        machineBlacksIcon.setBackgroundResource(R.drawable.negro);
        machineBlacksScoreText = new TextView(activity);
        machineBlacksScoreText.setLayoutParams(iconParams);
        machineBlacksScoreText.setTextColor(Color.WHITE);
        machineBlacksScoreText.setAllCaps(false);
        machineBlacksScoreText.setGravity(Gravity.CENTER);
        // Size in pixels is 0.6 of a cell, with both halves truncated by integer division first,
        // then divided by density because setTextSize(float) takes scaled units;
        // cellHeight 125 gives 62+12=74 px, which at density 2.0 becomes 37.
        machineBlacksScoreText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        // Every score label starts at "0", matching the score fields, which all initialize to 0.
        machineBlacksScoreText.setText("0");
        // Icon added before its score, so the icon comes first in the row's child order.
        machineBlacksLayout.addView(machineBlacksIcon);
        machineBlacksLayout.addView(machineBlacksScoreText);

        // Same pattern for each remaining figure: an icon with that figure's drawable, a score
        // TextView styled identically, both appended to that figure's own machine-side container.
        machineRedsIcon = new ImageView(activity);
        machineRedsIcon.setLayoutParams(iconParams);
        machineRedsIcon.setBackgroundResource(R.drawable.rojo);
        machineRedsScoreText = new TextView(activity);
        machineRedsScoreText.setLayoutParams(iconParams);
        machineRedsScoreText.setTextColor(Color.WHITE);
        machineRedsScoreText.setAllCaps(false);
        machineRedsScoreText.setGravity(Gravity.CENTER);
        machineRedsScoreText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        machineRedsScoreText.setText("0");
        machineRedsLayout.addView(machineRedsIcon);
        machineRedsLayout.addView(machineRedsScoreText);

        machineJacksIcon = new ImageView(activity);
        machineJacksIcon.setLayoutParams(iconParams);
        machineJacksIcon.setBackgroundResource(R.drawable.jota);
        machineJacksScoreText = new TextView(activity);
        machineJacksScoreText.setLayoutParams(iconParams);
        machineJacksScoreText.setTextColor(Color.WHITE);
        machineJacksScoreText.setAllCaps(false);
        machineJacksScoreText.setGravity(Gravity.CENTER);
        machineJacksScoreText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        machineJacksScoreText.setText("0");
        machineJacksLayout.addView(machineJacksIcon);
        machineJacksLayout.addView(machineJacksScoreText);

        machineQueensIcon = new ImageView(activity);
        machineQueensIcon.setLayoutParams(iconParams);
        machineQueensIcon.setBackgroundResource(R.drawable.cu);
        machineQueensScoreText = new TextView(activity);
        machineQueensScoreText.setLayoutParams(iconParams);
        machineQueensScoreText.setTextColor(Color.WHITE);
        machineQueensScoreText.setAllCaps(false);
        machineQueensScoreText.setGravity(Gravity.CENTER);
        machineQueensScoreText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        machineQueensScoreText.setText("0");
        machineQueensLayout.addView(machineQueensIcon);
        machineQueensLayout.addView(machineQueensScoreText);

        machineKingsIcon = new ImageView(activity);
        machineKingsIcon.setLayoutParams(iconParams);
        machineKingsIcon.setBackgroundResource(R.drawable.ka);
        machineKingsScoreText = new TextView(activity);
        machineKingsScoreText.setLayoutParams(iconParams);
        machineKingsScoreText.setTextColor(Color.WHITE);
        machineKingsScoreText.setAllCaps(false);
        machineKingsScoreText.setGravity(Gravity.CENTER);
        machineKingsScoreText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        machineKingsScoreText.setText("0");
        machineKingsLayout.addView(machineKingsIcon);
        machineKingsLayout.addView(machineKingsScoreText);

        machineAcesIcon = new ImageView(activity);
        machineAcesIcon.setLayoutParams(iconParams);
        machineAcesIcon.setBackgroundResource(R.drawable.as);
        machineAcesScoreText = new TextView(activity);
        machineAcesScoreText.setLayoutParams(iconParams);
        machineAcesScoreText.setTextColor(Color.WHITE);
        machineAcesScoreText.setAllCaps(false);
        machineAcesScoreText.setGravity(Gravity.CENTER);
        machineAcesScoreText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        machineAcesScoreText.setText("0");
        machineAcesLayout.addView(machineAcesIcon);
        machineAcesLayout.addView(machineAcesScoreText);

        // --- JUGADOR ---
        humanBlacksIcon = new ImageView(activity);
        // Player side mirrors the machine side with the same iconParams, drawables and text styling,
        // added to the player-side containers in the same figure order.
        humanBlacksIcon.setLayoutParams(iconParams);
        humanBlacksIcon.setBackgroundResource(R.drawable.negro);
        humanBlacksScoreText = new TextView(activity);
        humanBlacksScoreText.setLayoutParams(iconParams);
        humanBlacksScoreText.setTextColor(Color.WHITE);
        humanBlacksScoreText.setAllCaps(false);
        humanBlacksScoreText.setGravity(Gravity.CENTER);
        humanBlacksScoreText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        humanBlacksScoreText.setText("0");
        humanBlacksLayout.addView(humanBlacksIcon);
        humanBlacksLayout.addView(humanBlacksScoreText);

        humanRedsIcon = new ImageView(activity);
        humanRedsIcon.setLayoutParams(iconParams);
        humanRedsIcon.setBackgroundResource(R.drawable.rojo);
        humanRedsScoreText = new TextView(activity);
        humanRedsScoreText.setLayoutParams(iconParams);
        humanRedsScoreText.setTextColor(Color.WHITE);
        humanRedsScoreText.setAllCaps(false);
        humanRedsScoreText.setGravity(Gravity.CENTER);
        humanRedsScoreText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        humanRedsScoreText.setText("0");
        humanRedsLayout.addView(humanRedsIcon);
        humanRedsLayout.addView(humanRedsScoreText);

        humanJacksIcon = new ImageView(activity);
        humanJacksIcon.setLayoutParams(iconParams);
        humanJacksIcon.setBackgroundResource(R.drawable.jota);
        humanJacksScoreText = new TextView(activity);
        humanJacksScoreText.setLayoutParams(iconParams);
        humanJacksScoreText.setTextColor(Color.WHITE);
        humanJacksScoreText.setAllCaps(false);
        humanJacksScoreText.setGravity(Gravity.CENTER);
        humanJacksScoreText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        humanJacksScoreText.setText("0");
        humanJacksLayout.addView(humanJacksIcon);
        humanJacksLayout.addView(humanJacksScoreText);

        humanQueensIcon = new ImageView(activity);
        humanQueensIcon.setLayoutParams(iconParams);
        humanQueensIcon.setBackgroundResource(R.drawable.cu);
        humanQueensScoreText = new TextView(activity);
        humanQueensScoreText.setLayoutParams(iconParams);
        humanQueensScoreText.setTextColor(Color.WHITE);
        humanQueensScoreText.setAllCaps(false);
        humanQueensScoreText.setGravity(Gravity.CENTER);
        humanQueensScoreText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        humanQueensScoreText.setText("0");
        humanQueensLayout.addView(humanQueensIcon);
        humanQueensLayout.addView(humanQueensScoreText);

        humanKingsIcon = new ImageView(activity);
        humanKingsIcon.setLayoutParams(iconParams);
        humanKingsIcon.setBackgroundResource(R.drawable.ka);
        humanKingsScoreText = new TextView(activity);
        humanKingsScoreText.setLayoutParams(iconParams);
        humanKingsScoreText.setTextColor(Color.WHITE);
        humanKingsScoreText.setAllCaps(false);
        humanKingsScoreText.setGravity(Gravity.CENTER);
        humanKingsScoreText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        humanKingsScoreText.setText("0");
        humanKingsLayout.addView(humanKingsIcon);
        humanKingsLayout.addView(humanKingsScoreText);

        humanAcesIcon = new ImageView(activity);
        humanAcesIcon.setLayoutParams(iconParams);
        humanAcesIcon.setBackgroundResource(R.drawable.as);
        humanAcesScoreText = new TextView(activity);
        humanAcesScoreText.setLayoutParams(iconParams);
        humanAcesScoreText.setTextColor(Color.WHITE);
        humanAcesScoreText.setAllCaps(false);
        humanAcesScoreText.setGravity(Gravity.CENTER);
        humanAcesScoreText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        humanAcesScoreText.setText("0");
        humanAcesLayout.addView(humanAcesIcon);
        humanAcesLayout.addView(humanAcesScoreText);

        // Full screen width and one and a half cells tall; cellHeight 120 gives a 180 px strip
        // spanning the screen.
        LinearLayout.LayoutParams notificationParams = new LinearLayout.LayoutParams(GameHelper.screenWidth, cellHeight+(cellHeight/2));
        notificationParams.setMargins(0,0,0,0);
        this.notificationText = new TextView(activity);
        this.notificationText.setLayoutParams(notificationParams);
        this.notificationText.setTextColor(Color.WHITE);
        this.notificationText.setAllCaps(false);
        this.notificationText.setGravity(Gravity.CENTER);
        this.notificationText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        // Empty at start; the strip still takes its full height, so the layout does not shift when
        // a message appears.
        this.notificationText.setText("");
        notificationLayout.addView(this.notificationText);

        // One and a half cells each way; the negative left margin pulls the icon half a cell to
        // the left so it overlaps whatever precedes it; cellHeight 120 gives 180x180 shifted left
        // by 60 px.
        LinearLayout.LayoutParams aqueDadoParams = new LinearLayout.LayoutParams(cellWidth+cellWidth/2, cellHeight+cellHeight/2);
        aqueDadoParams.setMargins(-cellHeight/2, 0, 0, 0);
        humanAqueDadoIcon = new ImageView(activity);
        humanAqueDadoIcon.setLayoutParams(aqueDadoParams);
        humanAqueDadoIcon.setBackgroundResource(R.drawable.dadofiguraajugar);
        // Each side needs its own ImageView because a view can have only one parent; only the
        // LayoutParams object is shared between the two.
        machineAqueDadoIcon = new ImageView(activity);
        machineAqueDadoIcon.setLayoutParams(aqueDadoParams);
        machineAqueDadoIcon.setBackgroundResource(R.drawable.dadofiguraajugar);
        humanAqueDadoLayout.addView(humanAqueDadoIcon);
        machineAqueDadoLayout.addView(machineAqueDadoIcon);

        // Two and a half cells wide and four thirds of a cell tall, also shifted left by half a
        // cell; cellHeight 120 gives 300x160.
        LinearLayout.LayoutParams rollButtonParams =
                new LinearLayout.LayoutParams((cellWidth*2)+cellWidth/2, cellHeight+cellHeight/3);
        rollButtonParams.setMargins(-cellHeight/2, 0, 0, 0);
        rollButton = new Button(activity);
        rollButton.setLayoutParams(rollButtonParams);
        rollButton.setId(R.id.btnTirar);
        rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolluno);
        // Must be attached before the lookup on the next line: findViewById searches the
        // activity's view tree, so it finds R.id.btnTirar only once rollButton is inside
        // humanRollLayout, and the listener then lands on rollButton itself.
        humanRollLayout.addView(rollButton);
        activity.findViewById(R.id.btnTirar).setOnClickListener(this);

        // Choice buttons are a tenth of a cell larger than the board views, with the same
        // sixth-of-a-cell side margins; cellHeight 100 gives 110x110 buttons each taking
        // 110+16+16=142 px, so the row of seven requests 994 px.
        LinearLayout.LayoutParams choiceButtonParams = new LinearLayout.LayoutParams(cellWidth+cellWidth/10, cellHeight+cellHeight/10);
        choiceButtonParams.setMargins(cellHeight/6, 0, cellHeight/6, 0);
        this.negrosButton = new Button(activity);
        this.negrosButton.setLayoutParams(choiceButtonParams);
        // Each button gets a resource id so that the registration block below can fetch it from
        // the activity once it is attached.
        this.negrosButton.setId(R.id.btnVoyaNegros);
        this.negrosButton.setBackgroundResource(R.drawable.negro);
        this.rojosButton = new Button(activity);
        this.rojosButton.setLayoutParams(choiceButtonParams);
        this.rojosButton.setId(R.id.btnVoyaRojos);
        this.rojosButton.setBackgroundResource(R.drawable.rojo);
        this.jotasButton = new Button(activity);
        this.jotasButton.setLayoutParams(choiceButtonParams);
        this.jotasButton.setId(R.id.btnVoyaJotas);
        this.jotasButton.setBackgroundResource(R.drawable.jota);
        this.qusButton = new Button(activity);
        this.qusButton.setLayoutParams(choiceButtonParams);
        this.qusButton.setId(R.id.btnVoyaQus);
        this.qusButton.setBackgroundResource(R.drawable.cu);
        this.kasButton = new Button(activity);
        this.kasButton.setLayoutParams(choiceButtonParams);
        this.kasButton.setId(R.id.btnVoyaKas);
        this.kasButton.setBackgroundResource(R.drawable.ka);
        this.asesButton = new Button(activity);
        this.asesButton.setLayoutParams(choiceButtonParams);
        this.asesButton.setId(R.id.btnVoyaAses);
        this.asesButton.setBackgroundResource(R.drawable.as);
        this.noVoyaNadaButton = new Button(activity);
        this.noVoyaNadaButton.setLayoutParams(choiceButtonParams);
        this.noVoyaNadaButton.setId(R.id.btnNoVoyaNada);
        // Seventh option, the one with no figure, giving one button per figure plus one for none.
        this.noVoyaNadaButton.setBackgroundResource(R.drawable.btn_novoyanada);
        // Order of addView fixes the order of the buttons in the row: the six figures first, the
        // no-figure button last.
        this.choiceButtonsLayout.addView(this.negrosButton);
        this.choiceButtonsLayout.addView(this.rojosButton);
        this.choiceButtonsLayout.addView(this.jotasButton);
        this.choiceButtonsLayout.addView(this.qusButton);
        this.choiceButtonsLayout.addView(this.kasButton);
        this.choiceButtonsLayout.addView(this.asesButton);
        this.choiceButtonsLayout.addView(this.noVoyaNadaButton);
        LinearLayout.LayoutParams chooseLabelParams = new LinearLayout.LayoutParams(GameHelper.screenWidth, cellHeight+(cellHeight/2));
        chooseLabelParams.setMargins(0,0,0,0);
        this.chooseGameText = new TextView(activity);
        this.chooseGameText.setLayoutParams(chooseLabelParams);
        this.chooseGameText.setTextColor(Color.WHITE);
        this.chooseGameText.setAllCaps(false);
        this.chooseGameText.setGravity(Gravity.CENTER);
        // Slightly smaller text than the score views: half a cell without the extra tenth.
        this.chooseGameText.setTextSize((cellHeight/2)/ activity.getResources().getDisplayMetrics().density);
        this.chooseGameText.setText(R.string.eligeaqueJuegas);
        this.diceSelectLabelLayout.addView(this.chooseGameText);
        // INVISIBLE rather than GONE, so the choice area keeps its space and the rest of the board
        // does not move when it is shown again.
        this.choiceLayout.setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.btnVoyaNegros).setOnClickListener(this);
        activity.findViewById(R.id.btnVoyaRojos).setOnClickListener(this);
        activity.findViewById(R.id.btnVoyaJotas).setOnClickListener(this);
        activity.findViewById(R.id.btnVoyaQus).setOnClickListener(this);
        activity.findViewById(R.id.btnVoyaKas).setOnClickListener(this);
        activity.findViewById(R.id.btnVoyaAses).setOnClickListener(this);
        activity.findViewById(R.id.btnNoVoyaNada).setOnClickListener(this);

        // Six cells wide with a half-cell left margin; cellHeight 120 gives 720 px plus a 60 px
        // margin, text left-aligned and vertically centered.
        LinearLayout.LayoutParams turnLabelParams = new LinearLayout.LayoutParams(6*cellWidth, cellHeight);
        turnLabelParams.setMargins(cellHeight/2, 0, 0, 0);
        this.turnLabel = new TextView(activity);
        this.turnLabel.setLayoutParams(turnLabelParams);
        this.turnLabel.setTextColor(Color.WHITE);
        this.turnLabel.setAllCaps(false);
        this.turnLabel.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        this.turnLabel.setTextSize((cellHeight/2)/ activity.getResources().getDisplayMetrics().density);
        this.turnLabel.setText(R.string.tuTurno);
        // Shared by both total labels: four cells wide, no margins.
        LinearLayout.LayoutParams totalParams = new LinearLayout.LayoutParams(4*cellWidth, cellHeight);
        totalParams.setMargins(0,0,0,0);
        this.humanTotalText = new TextView(activity);
        this.humanTotalText.setLayoutParams(totalParams);
        this.humanTotalText.setTextColor(Color.WHITE);
        this.humanTotalText.setAllCaps(false);
        this.humanTotalText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        this.humanTotalText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        // getString with an argument formats the R.string.total resource with 0, so the label
        // starts at zero like the score fields.
        this.humanTotalText.setText(activity.getString(R.string.total, 0));
        // turnLabel then humanTotalText in one container; with cellHeight 120 that is 720+60 plus 480,
        // so 1260 px of width are requested.
        this.humanTurnTotalLayout.addView(this.turnLabel);
        this.humanTurnTotalLayout.addView(this.humanTotalText);
        // The machine's total label; unlike humanTotalText it sets no gravity, so its text uses the
        // TextView default placement.
        this.machineTotalText = new TextView(activity);
        this.machineTotalText.setLayoutParams(totalParams);
        this.machineTotalText.setTextColor(Color.WHITE);
        this.machineTotalText.setAllCaps(false);
        this.machineTotalText.setTextSize((cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        this.machineTotalText.setText(activity.getString(R.string.total, 0));
        this.machineTotalLayout.addView(this.machineTotalText);
    }

    // contenedores de la maquina y del area de juego
    private LinearLayout machineBlacksLayout;
    /**
     * Machine-side containers, one per figure plus the total, dice-choice icon and notification
     * rows; each is filled once by the constructor.
     */
    private LinearLayout machineRedsLayout;
    private LinearLayout machineJacksLayout;
    private LinearLayout machineQueensLayout;
    private LinearLayout machineKingsLayout;
    private LinearLayout machineAcesLayout;
    private LinearLayout machineTotalLayout;
    private LinearLayout machineAqueDadoLayout;
    private LinearLayout notificationLayout;
    private LinearLayout diceAreaLayout;
    private LinearLayout choiceButtonsLayout;
    private LinearLayout humanTurnTotalLayout;

    /**
     * Player-side containers in the same figure order as the machine side, plus the roll button
     * row and the dice-choice icon row.
     */
    private LinearLayout humanBlacksLayout;
    private LinearLayout humanRedsLayout;
    private LinearLayout humanJacksLayout;
    private LinearLayout humanQueensLayout;
    private LinearLayout humanKingsLayout;
    private LinearLayout humanAcesLayout;
    private LinearLayout humanRollLayout;
    private LinearLayout humanAqueDadoLayout;

    // seleccion de jugada
    private LinearLayout choiceLayout;
    private LinearLayout diceSelectLabelLayout;


    // DECLARACIONES GLOBALES (UI)
    /**
     * Of each icon and score pair, only the TextView carries content that can change; the icon
     * keeps the drawable set in the constructor.
     */
    private ImageView machineBlacksIcon;
    private TextView machineBlacksScoreText;
    private ImageView machineRedsIcon;
    private TextView machineRedsScoreText;
    private ImageView machineJacksIcon;
    private TextView machineJacksScoreText;
    private ImageView machineQueensIcon;
    private TextView machineQueensScoreText;
    private ImageView machineKingsIcon;
    private TextView machineKingsScoreText;
    private ImageView machineAcesIcon;
    private TextView machineAcesScoreText;

    private ImageView humanBlacksIcon;
    private TextView humanBlacksScoreText;
    private ImageView humanRedsIcon;
    private TextView humanRedsScoreText;
    private ImageView humanJacksIcon;
    private TextView humanJacksScoreText;
    private ImageView humanQueensIcon;
    private TextView humanQueensScoreText;
    private ImageView humanKingsIcon;
    private TextView humanKingsScoreText;
    private ImageView humanAcesIcon;
    private TextView humanAcesScoreText;
    /**
     * Full-width message strip, empty at start.
     */
    private TextView notificationText;
    private ImageView humanAqueDadoIcon;
    private ImageView machineAqueDadoIcon;
    private Button rollButton;
    /**
     * The seven choice buttons, kept as fields and also reached by id when their listeners are
     * attached.
     */
    private Button negrosButton;
    private Button rojosButton;
    private Button jotasButton;
    private Button qusButton;
    private Button kasButton;
    private Button asesButton;
    private Button noVoyaNadaButton;
    private TextView chooseGameText;

    private TextView turnLabel;
    private TextView humanTotalText;
    private TextView machineTotalText;

    /**
     * Every size in the constructor derives from these two, which the constructor sets to the same
     * value.
     */
    private int cellHeight, cellWidth;


    // DECLARACIONES GLOBALES (LOGICA)
    /**
     * Six sequences, all empty at start.
     */
    private LinkedList<Integer> dieSequence1 = new LinkedList<>();
    private LinkedList<Integer> dieSequence2 = new LinkedList<>();
    private LinkedList<Integer> dieSequence3 = new LinkedList<>();
    private LinkedList<Integer> dieSequence4 = new LinkedList<>();
    private LinkedList<Integer> dieSequence5 = new LinkedList<>();
    private LinkedList<Integer> dieSequence6 = new LinkedList<>();

    private boolean gameOver = false;
    /**
     * True at start, so a roll is allowed as soon as the board exists.
     */
    private boolean canRoll = true;

    /**
     * The machine's scores; all start at 0, matching the "0" each score label shows.
     */
    private int machineBlackScore = 0;
    private int machineRedScore = 0;
    private int machineJotaScore = 0;
    private int machineCuScore = 0;
    private int machineKaScore = 0;
    private int machineAsScore = 0;

    private int humanTotal = 0;
    /**
     * Starts at 6, the same as the number of dice sequences above.
     */
    private int remainingDice = 6;

    /**
     * The player's per-figure scores, also zero at start.
     */
    private int blackScore = 0;
    private int redScore = 0;
    private int jotaScore = 0;
    private int cuScore = 0;
    private int kaScore = 0;
    private int asScore = 0;

    /**
     * The machine's done flags: a category it has closed.
     */
    private boolean blackDone = false;
    private boolean redDone = false;
    private boolean jotaDone = false;
    private boolean cuDone = false;
    private boolean kaDone = false;
    private boolean asDone = false;

    /**
     * The face counts of the machine's latest roll, all 0 at start.
     */
    private int blackCount = 0;
    private int redCount = 0;
    private int jotaCount = 0;//es 3
    private int cuCount = 0;
    private int kaCount = 0;
    private int asCount = 0;


    /*
     * Runs one single-player dice round on an Android screen. startRoll plays a shake sound and, after
     * a delay, advances the roll counter, then calls prepareDice and showDice. prepareDice shuffles a
     * face list for each die still in play, and showDice turns the first entry of each list into a new
     * tagged Button, adds it to diceAreaLayout and routes its clicks to this object. applyDieScore
     * takes a tapped die out of play, adds its points to the active category and refreshes the total;
     * the lowered remainingDice then sets how many dice the next roll deals.
     */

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
	 * When true, the next delayed roll task shows the choice layout again and disables the roll
	 * button. The task then clears the flag, so it affects one roll only.
	 */
	private boolean noneChosen = false;
	/**
	 * Category selectors. applyDieScore checks them in a fixed order, black, red, jota, cu, ka,
	 * then as, so if several are true the earliest one wins.
	 */
	private boolean blackActive = false;
	private boolean redActive = false;
	private boolean jotaActive = false;
	private boolean cuActive = false;
	private boolean kaActive = false;
	private boolean asActive = false;
	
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
	 * points to scoreText. The wild as face always scores for whichever category is active, or for as
	 * itself. Each scored die leaves the row and lowers remainingDice. A die that matches nothing
	 * stays in the row, but the total is still refreshed.
	 */
	private void applyDieScore(Button die, TextView scoreText){
		 	// The tag comparisons depend on the exact strings showDice assigns. die must carry a
		 	// non-null tag, or getTag().equals throws.
		 	if (blackActive && die.getTag().equals("negro")){
		 		blackScore=blackScore+1;
		 		scoreText.setText(String.valueOf(blackScore));
		 		diceAreaLayout.removeView(die);
		 		remainingDice--;
		 	}
		 	else if (redActive && die.getTag().equals("rojo")){
		 		redScore=redScore+2;
		 		scoreText.setText(String.valueOf(redScore));
		 		diceAreaLayout.removeView(die);
		 		remainingDice--;
		 	}
		 	else if (jotaActive && die.getTag().equals("jota")){
		 		jotaScore=jotaScore+3;
		 		scoreText.setText(String.valueOf(jotaScore));
		 		diceAreaLayout.removeView(die);
		 		remainingDice--;
		 	}
		 	else if (cuActive && die.getTag().equals("quu")){
		 		cuScore=cuScore+4;
		 		scoreText.setText(String.valueOf(cuScore));
		 		diceAreaLayout.removeView(die);
		 		remainingDice--;
		 	}
		 	else if (kaActive && die.getTag().equals("ka")){
		 		kaScore=kaScore+5;
		 		diceAreaLayout.removeView(die);
		 		scoreText.setText(String.valueOf(kaScore));
		 		remainingDice--;
		 	}
		 	else if (die.getTag().equals("as")){
		 		if (blackActive) {
		 			blackScore=blackScore+1;
		 			humanBlacksScoreText.setText(String.valueOf(blackScore));
		 			}
		 			else if (redActive) {
		 			 redScore=redScore+2;
		 			humanRedsScoreText.setText(String.valueOf(redScore));
		 			}
		 			else if (jotaActive) {
		 			 jotaScore=jotaScore+3;
		 			humanJacksScoreText.setText(String.valueOf(jotaScore));
		 			}
		 			else if (cuActive) {
		 			 cuScore=cuScore+4;
		 			humanQueensScoreText.setText(String.valueOf(cuScore));
		 			}
		 			else if (kaActive) {
		 			 kaScore=kaScore+5;
		 			humanKingsScoreText.setText(String.valueOf(kaScore));
		 			}
		 			else if (asActive) {
		 			 asScore=asScore+6;
		 			humanAcesScoreText.setText(String.valueOf(asScore));
		 			}
		 			// The as die is removed and counted as used whether or not any score changed
		 			// above.
		 			diceAreaLayout.removeView(die);
			 		remainingDice--;
		 	}
		 	// Example: black 2, red 4 and the other categories 0 give a total of 6, formatted
		 	// through the total string resource.
		 	humanTotal = blackScore+redScore+jotaScore+cuScore+kaScore+asScore;
	 		humanTotalText.setText(activity.getString(R.string.total, humanTotal));
	}
	/**
	 * Starts one roll. It empties the dice row at once, plays the shake sound, and after 1500 ms
	 * updates the roll button, deals new faces and shows the new dice.
	 */
	private void startRoll()
	{
		// Clearing the row right away keeps old dice off the screen during the 1500 ms delay, so
		// they cannot be tapped while the sound plays.
		diceAreaLayout.removeAllViews();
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
			 notificationText.setText(activity.getText(R.string.tirada2));}
		else if (rollIndex==3){ notificationText.setText(activity.getText(R.string.tirada3));}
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
		diceAreaLayout.removeAllViews();
		// Adds exactly remainingDice buttons in order and routes their clicks to this object. For
		// example, with 4 dice, buttons 1 to 4 are added and found by ID.
		if (remainingDice == 6){
			diceAreaLayout.addView(dieButton1);
			diceAreaLayout.addView(dieButton2);
			diceAreaLayout.addView(dieButton3);
			diceAreaLayout.addView(dieButton4);
			diceAreaLayout.addView(dieButton5);
			diceAreaLayout.addView(dieButton6);
		// These lookups find the buttons just added, because they carry the fixed IDs and sit in
		// the activity's view tree. They return the same objects as dieButton1 to dieButton6.
		activity.findViewById(R.id.btnDado1).setOnClickListener(this);
		activity.findViewById(R.id.btnDado2).setOnClickListener(this);
		activity.findViewById(R.id.btnDado3).setOnClickListener(this);
		activity.findViewById(R.id.btnDado4).setOnClickListener(this);
		activity.findViewById(R.id.btnDado5).setOnClickListener(this);
		activity.findViewById(R.id.btnDado6).setOnClickListener(this);
		}
		else if (remainingDice == 5){
			diceAreaLayout.addView(dieButton1);
			diceAreaLayout.addView(dieButton2);
			diceAreaLayout.addView(dieButton3);
			diceAreaLayout.addView(dieButton4);
			diceAreaLayout.addView(dieButton5);
		activity.findViewById(R.id.btnDado1).setOnClickListener(this);
		activity.findViewById(R.id.btnDado2).setOnClickListener(this);
		activity.findViewById(R.id.btnDado3).setOnClickListener(this);
		activity.findViewById(R.id.btnDado4).setOnClickListener(this);
		activity.findViewById(R.id.btnDado5).setOnClickListener(this);
		}
		else if (remainingDice == 4){
			diceAreaLayout.addView(dieButton1);
			diceAreaLayout.addView(dieButton2);
			diceAreaLayout.addView(dieButton3);
			diceAreaLayout.addView(dieButton4);
		activity.findViewById(R.id.btnDado1).setOnClickListener(this);
		activity.findViewById(R.id.btnDado2).setOnClickListener(this);
		activity.findViewById(R.id.btnDado3).setOnClickListener(this);
		activity.findViewById(R.id.btnDado4).setOnClickListener(this);
		}
		else if (remainingDice == 3){
			diceAreaLayout.addView(dieButton1);
			diceAreaLayout.addView(dieButton2);
			diceAreaLayout.addView(dieButton3);
		activity.findViewById(R.id.btnDado1).setOnClickListener(this);
		activity.findViewById(R.id.btnDado2).setOnClickListener(this);
		activity.findViewById(R.id.btnDado3).setOnClickListener(this);
					}
		else if (remainingDice == 2){
			diceAreaLayout.addView(dieButton1);
			diceAreaLayout.addView(dieButton2);
		activity.findViewById(R.id.btnDado1).setOnClickListener(this);
		activity.findViewById(R.id.btnDado2).setOnClickListener(this);
					
		}
		else if (remainingDice == 1){
			diceAreaLayout.addView(dieButton1);
		   activity.findViewById(R.id.btnDado1).setOnClickListener(this);			
		}
	}

    /*
     * Runs the machine's side of the game against the player's total. A roll is scheduled with
     * prepareRoll, which after a delay plays a sound and prepares and shows the dice. countDiceFaces
     * then tallies the faces and hands off, through dispatchStage, to the scoring method chosen by
     * stage. scoreStage1 keeps the shared phase counter moving through three rolls and adds matching
     * dice to one figure's score. After the third roll, resetRound returns the dice and controls to
     * their starting state. The category scores, their sum machineTotal and the view fields are shared
     * by all these methods.
     */

    private boolean opponentTurn=false;
    private LinkedList<Integer> currentRollValues = new LinkedList<>();
    private int machineTotal = 0;
    /**
     * Only one figure flag is set per round, by the first roll. resetRound clears all of them.
     */
    private boolean blackChosen = false;
    private boolean redChosen = false;
    private boolean jotaChosen = false;
    private boolean cuChosen = false;
    private boolean kaChosen = false;
    private boolean asChosen = false;
    /**
     * Selects which scoring method dispatchStage calls, for values 1 to 6. When resetRound's
     * delayed task finds the value 7, it shows the end-of-game image.
     */
    private int stage = 1;


    private void prepareRoll() {
        // The running total is the plain sum of the six category scores, so it changes only when
        // one of those scores does.
        machineTotal = machineBlackScore + machineRedScore + machineJotaScore + machineCuScore + machineKaScore + machineAsScore;
        machineTotalText.setText(activity.getString(R.string.total, machineTotal));
        machineTotalLayout.removeAllViews();
        machineTotalLayout.addView(machineTotalText);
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
        redCount = 0;
        jotaCount = 0;
        cuCount = 0;
        kaCount = 0;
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
                redCount++;
            } else if (value == 3) {
                jotaCount++;
            } else if (value == 4) {
                cuCount++;
            } else if (value == 5) {
                kaCount++;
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
            scoreStage1();
        } else if (stage == 2) {
            scoreStage2();
        } else if (stage == 3) {
            scoreStage3();
        } else if (stage == 4) {
            scoreStage4();
        } else if (stage == 5) {
            scoreStage5();
        } else if (stage == 6) {
            scoreStage6();
        }
    }

    /**
     * Ends a round. It clears the figure choice so the next first roll picks again, resets phase
     * and dice, refreshes the total and hands the turn back to the player.
     */
    private void resetRound() {
        blackChosen = false;
        redChosen = false;
        jotaChosen = false;
        cuChosen = false;
        kaChosen = false;
        asChosen = false;
        phase = 1;
        remainingDice = 6;
        machineTotal = machineBlackScore + machineRedScore + machineJotaScore + machineCuScore + machineKaScore + machineAsScore;
        machineTotalText.setText(activity.getString(R.string.total, machineTotal));
        machineTotalLayout.removeAllViews();
        machineTotalLayout.addView(machineTotalText);
        // Once gameOver is set, the roll background is not restored, so the exit background set
        // below stays in place.
        if(!gameOver) {
            rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolluno);
        }
        rollButton.setEnabled(true);
        // This runs 1000 ms later, so it sees the stage that scoreStage1 assigns right after calling
        // resetRound, not the stage at call time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               if(stage==7){
                   diceAreaLayout.removeAllViews();
                   // The result image is four cells wide and one and a half cells high. For
                   // example, with cellWidth 80 and cellHeight 100 it is 320 by 150.
                   LinearLayout.LayoutParams resultParams=new LinearLayout.LayoutParams(cellWidth*4,cellHeight+cellHeight/2);
                   resultParams.setMargins(0,0,0,0);
                   ImageView winImg=new ImageView(activity);
                   winImg.setLayoutParams(resultParams);
                   // Chooses one of three images by comparing humanTotal with machineTotal: greater,
                   // smaller or equal.
                   if(humanTotal>machineTotal){
                       winImg.setBackgroundResource(R.drawable.youwin);
                   }else if(humanTotal<machineTotal){
                       winImg.setBackgroundResource(R.drawable.youlose);
                   }else{
                       winImg.setBackgroundResource(R.drawable.empates);
                   }
                   diceAreaLayout.addView(winImg);
                   rollButton.setBackgroundResource(R.drawable.efectoclickbotonexit);
                   gameOver=true;
               }else {
                   diceAreaLayout.removeAllViews();
                   machineAqueDadoIcon.setBackgroundResource(R.drawable.dadofiguraajugar);
               }
            }
        }, 1000);
        turnLabel.setText(R.string.tuTurno);
        notificationText.setText(activity.getText(R.string.tirada1));
        rollButton.setEnabled(true);
        canRoll = true;
        opponentTurn=false;
    }

    // Picks a figure on the first roll, then adds matching dice over three rolls; sixes count towards any figure.
    private void scoreStage1() {
        if (phase == 1) {
            // A figure wins outright only if its count is strictly greater than all five others.
            // Ties fall through to the checks for exactly two, then exactly three, in the order
            // ones, twos, threes, fours, fives, sixes.
            if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                blackChosen = true;
            } else if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                redChosen = true;
            } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                jotaChosen = true;
            } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                cuChosen = true;
            } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                kaChosen = true;
            } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                asChosen = true;
            } else if (blackCount == 2) {
                blackChosen = true;
            } else if (redCount == 2) {
                redChosen = true;
            } else if (jotaCount == 2) {
                jotaChosen = true;
            } else if (cuCount == 2) {
                cuChosen = true;
            } else if (kaCount == 2) {
                kaChosen = true;
            } else if (asCount == 2) {
                asChosen = true;
            } else if (blackCount == 3) {
                blackChosen = true;
            } else if (redCount == 3) {
                redChosen = true;
            } else if (jotaCount == 3) {
                jotaChosen = true;
            } else if (cuCount == 3) {
                cuChosen = true;
            } else if (kaCount == 3) {
                kaChosen = true;
            } else if (asCount == 3) {
                asChosen = true;
            } else if (blackCount == 1) {
                blackChosen = true;
            } else {
                blackChosen = true;
            }
            if (blackChosen) {
                machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                // Sixes count for the chosen figure. The roll 1,1,3,6,2,5 gives machineBlackScore = 2 +
                // 1 = 3 and leaves 6 - 3 = 3 dice.
                machineBlackScore = blackCount + asCount;
                remainingDice = remainingDice - (blackCount + asCount);
                machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
            } else if (redChosen) {
                machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                // Each matching die scores the figure's face value. Two twos and one six give (2 +
                // 1) * 2 = 6.
                machineRedScore = (redCount + asCount) * 2;
                remainingDice = remainingDice - (redCount + asCount);
                machineRedsScoreText.setText(String.valueOf(machineRedScore));

            } else if (jotaChosen) {
                machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                machineJotaScore = (jotaCount + asCount) * 3;
                remainingDice = remainingDice - (jotaCount + asCount);
                machineJacksScoreText.setText(String.valueOf(machineJotaScore));

            } else if (cuChosen) {
                machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                machineCuScore = (cuCount + asCount) * 4;
                remainingDice = remainingDice - (cuCount + asCount);
                machineQueensScoreText.setText(String.valueOf(machineCuScore));

            } else if (kaChosen) {
                machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                machineKaScore = (kaCount + asCount) * 5;
                remainingDice = remainingDice - (kaCount + asCount);
                machineKingsScoreText.setText(String.valueOf(machineKaScore));

            } else if (asChosen) {
                machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                // The sixes figure counts only sixes, so they are not added twice.
                machineAsScore = asCount * 6;
                remainingDice = remainingDice - asCount;
                machineAcesScoreText.setText(String.valueOf(machineAsScore));

            }
            // phase is advanced before prepareRoll is called, so the delay and the next scoring
            // branch use the new value.
            phase = 2;
            prepareRoll();
        } else if (phase == 2) {
            if (blackChosen) {
                // The second roll adds to the chosen figure with the same formula as the first,
                // rolling only the dice still left.
                machineBlackScore += blackCount + asCount;
                remainingDice = remainingDice - (blackCount + asCount);
                machineBlacksScoreText.setText(String.valueOf(machineBlackScore));

            } else if (redChosen) {
                machineRedScore += (redCount + asCount) * 2;
                remainingDice = remainingDice - (redCount + asCount);
                machineRedsScoreText.setText(String.valueOf(machineRedScore));

            } else if (jotaChosen) {
                machineJotaScore += (jotaCount + asCount) * 3;
                remainingDice = remainingDice - (jotaCount + asCount);
                machineJacksScoreText.setText(String.valueOf(machineJotaScore));

            } else if (cuChosen) {
                machineCuScore += (cuCount + asCount) * 4;
                remainingDice = remainingDice - (cuCount + asCount);
                machineQueensScoreText.setText(String.valueOf(machineCuScore));

            } else if (kaChosen) {
                machineKaScore += (kaCount + asCount) * 5;
                remainingDice = remainingDice - (kaCount + asCount);
                machineKingsScoreText.setText(String.valueOf(machineKaScore));

            } else if (asChosen) {
                machineAsScore += asCount * 6;
                remainingDice = remainingDice - asCount;
                machineAcesScoreText.setText(String.valueOf(machineAsScore));

            }

            phase = 3;
            prepareRoll();
        } else if (phase == 3) {
            // On the third roll, the chosen figure's done flag is also set after its score is
            // added.
            if (blackChosen) {
                machineBlackScore += blackCount + asCount;
                remainingDice = remainingDice - (blackCount + asCount);
                machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                blackDone = true;
            } else if (redChosen) {
                machineRedScore += (redCount + asCount) * 2;
                remainingDice = remainingDice - (redCount + asCount);
                machineRedsScoreText.setText(String.valueOf(machineRedScore));
                redDone = true;
            } else if (jotaChosen) {
                machineJotaScore += (jotaCount + asCount) * 3;
                remainingDice = remainingDice - (jotaCount + asCount);
                machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                jotaDone = true;
            } else if (cuChosen) {
                machineCuScore += (cuCount + asCount) * 4;
                remainingDice = remainingDice - (cuCount + asCount);
                machineQueensScoreText.setText(String.valueOf(machineCuScore));
                cuDone = true;
            } else if (kaChosen) {
                machineKaScore += (kaCount + asCount) * 5;
                remainingDice = remainingDice - (kaCount + asCount);
                machineKingsScoreText.setText(String.valueOf(machineKaScore));
                kaDone = true;
            } else if (asChosen) {
                machineAsScore += asCount * 6;
                remainingDice = remainingDice - asCount;
                machineAcesScoreText.setText(String.valueOf(machineAsScore));
                asDone = true;
            }
            // resetRound runs before stage is set to 2. Its delayed task still reads the new
            // stage, because that task runs later.
            resetRound();
            stage = 2;
        }
    }

    /*
     * Scores a single-player dice game in which each round picks one of six categories from a roll and
     * then fills it over three rolls, updating score labels and a result image as it goes. scoreStage2
     * reads the per-face counts held in the count fields. It first tests which category is already
     * closed to pick a branch, then uses phase to decide between choosing a category (phase 1), adding
     * to it (phase 2), or adding and closing it (phase 3). The chosen flags, phase and remainingDice
     * carry state from one call to the next, so calls only make sense in phase order 1, 2, 3, each
     * reading whatever the count fields hold at that moment. After phases 1 and 2 it calls
     * prepareRoll; after phase 3 it calls resetRound and sets stage to 3.
     */


    // Chooses a category on the first of three rolls (aces count as wild) and adds the
    // points of each roll to it; the branch taken depends on which category is already closed.
    private void scoreStage2() {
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
                // 3, redCount 2, kaCount 1 gives no strict winner among the candidates. The pass
                // falls through, and redCount == 2 picks red.
                if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    jotaChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    cuChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    kaChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    asChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (cuCount == 3) {
                    cuChosen = true;
                } else if (kaCount == 3) {
                    kaChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (redCount == 1) {
                    redChosen = true;
                } else {
                    redChosen = true;
                }

                // Scores the phase 1 pick. It shows the category image, sets the total from this
                // roll alone, removes the counted dice from remainingDice and refreshes the label.
                // The earlier default pass always sets at least one flag, so one of these branches
                // runs.
                if (redChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    // Red scores two per die, aces included. Example: redCount 2 and asCount 1 give
                    // (2 + 1) * 2 = 6.
                    machineRedScore = (redCount + asCount) * 2;
                    // Both the twos and the aces leave the pool, because the aces were counted as
                    // red. Example: from 6, that same roll leaves 3.
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    // Jota scores three per die, aces added. Example: jotaCount 1 and asCount 2 give
                    // (1 + 2) * 3 = 9 and take three dice.
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    // Cu scores four per die. Example: cuCount 3 with asCount 0 gives 12 and leaves
                    // 3 dice.
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    // Ka scores five per die, and its total is shown in machineKingsScoreText. Example:
                    // kaCount 2 plus asCount 1 gives 15.
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    // The as category uses the aces alone at six each, so two aces give 12 and
                    // only those two dice are removed.
                    machineAsScore = (asCount) * 6;
                    remainingDice = remainingDice - asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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
                if (redChosen) {
                    // Adds rather than assigns. Example: red at 6 after phase 1, plus a roll of
                    // redCount 1 and asCount 1, gives 6 + (1 + 1) * 2 = 10.
                    machineRedScore = machineRedScore + ((redCount + asCount) * 2);
                    // The pool keeps shrinking across the round. Example: 6 minus 3 in phase 1
                    // leaves 3, and minus 2 here leaves 1.
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    // Jota keeps its phase 1 points and gains three per matching die. Example: 9
                    // plus a single three gives 12.
                    machineJotaScore = machineJotaScore + ((jotaCount + asCount) * 3);
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    // Cu gains four per die on top of its phase 1 total.
                    machineCuScore = machineCuScore + ((cuCount + asCount) * 4);
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    // Ka gains five per die, with aces added.
                    machineKaScore = machineKaScore + ((kaCount + asCount) * 5);
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    // The as category gains six per ace only.
                    machineAsScore = machineAsScore + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // The next call is the round's third and last roll.
                phase = 3;
                prepareRoll();

            } else if (phase == 3) {

                // Phase 3 scores exactly like phase 2 and also closes the chosen category.
                if (redChosen) {
                    machineRedScore = machineRedScore + ((redCount + asCount) * 2);
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    // redDone is set here, but blackDone is still tested first in the outer chain,
                    // so while it stays true this same branch runs again on the next call.
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore = machineJotaScore + ((jotaCount + asCount) * 3);
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    // Marks jota closed alongside its final total.
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore = machineCuScore + ((cuCount + asCount) * 4);
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    // Marks cu closed after its third roll.
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore = machineKaScore + ((kaCount + asCount) * 5);
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    // kaDone is the closed flag for the ka total held in machineKaScore.
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore = machineAsScore + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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

                // Black now competes, and redCount stays in every comparison even though red cannot
                // be picked. Example: redCount 4 and blackCount 2 give no strict winner among the
                // candidates, so blackCount == 2 picks black.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    blackChosen = true;
                } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    jotaChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    cuChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    kaChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (cuCount == 3) {
                    cuChosen = true;
                } else if (kaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    // Black scores one per die with no multiplier, aces included. Example:
                    // blackCount 2 and asCount 1 give 3 points and remove 3 dice.
                    machineBlackScore = blackCount + asCount;
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (jotaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    // Same jota formula as in the black-closed branch. Example: jotaCount 2 and
                    // asCount 0 give 6.
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    // Example: cuCount 1 and asCount 1 give (1 + 1) * 4 = 8.
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    // Example: kaCount 3 and asCount 0 give 15, shown in machineKingsScoreText.
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    // Aces alone at six each. Example: three aces give 18 and leave 3 dice.
                    machineAsScore = (asCount) * 6;
                    remainingDice = remainingDice - asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Next call takes phase 2 with the flag chosen above.
                phase = 2;
                prepareRoll();

            } else if (phase == 2) {

                // Phase 2 adds to the category flagged in phase 1, testing black first.
                if (blackChosen) {
                    // Example: black at 3 after phase 1, plus blackCount 1 and asCount 0, gives 4.
                    machineBlackScore = machineBlackScore + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (jotaChosen) {
                    machineJotaScore = machineJotaScore + ((jotaCount + asCount) * 3);
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore = machineCuScore + ((cuCount + asCount) * 4);
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore = machineKaScore + ((kaCount + asCount) * 5);
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore = machineAsScore + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 3;
                prepareRoll();

            } else if (phase == 3) {

                // Third roll: add the points, close the category, then call resetRound and set
                // stage.
                if (blackChosen) {
                    machineBlackScore = machineBlackScore + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    // After blackDone is set, the outer chain's first test passes on the next
                    // call. The next round then runs the black-closed branch, where red can be
                    // chosen again.
                    blackDone = true;
                } else if (jotaChosen) {
                    machineJotaScore = machineJotaScore + ((jotaCount + asCount) * 3);
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    // With jotaDone set and blackDone still false, the next call still enters this
                    // red-closed branch, since redDone is tested before jotaDone.
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore = machineCuScore + ((cuCount + asCount) * 4);
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore = machineKaScore + ((kaCount + asCount) * 5);
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore = machineAsScore + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                    asDone = true;
                }

                // The closing steps run in the same order as in every other branch.
                resetRound();
                stage = 3;
            }
        } else if (jotaDone) {

            // With jota closed, the candidates are black, red, cu, ka and as. jotaCount still takes
            // part in the majority comparisons, and black is the fallback.
            if (phase == 1) {

                // Example: jotaCount 3, blackCount 2, asCount 1: no candidate beats jotaCount, so the
                // pair pass runs. blackCount == 2 picks black and scores 2 + 1 = 3.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    blackChosen = true;
                } else if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    redChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    cuChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    kaChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (cuCount == 3) {
                    cuChosen = true;
                } else if (kaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    // The black total starts from this roll alone: blackCount + asCount.
                    machineBlackScore = blackCount + asCount;
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    // Example: redCount 3 and asCount 0 give 6 and remove three dice.
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (cuChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    // Example: cuCount 2 and asCount 1 give 12.
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    // Example: kaCount 1 and asCount 2 give 15.
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    // Aces alone at six each.
                    machineAsScore = (asCount) * 6;
                    remainingDice = remainingDice - asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Next call adds to the same category in phase 2.
                phase = 2;
                prepareRoll();

            } else if (phase == 2) {

                // The first true chosen flag in this order gets the roll, the same order used to
                // score phase 1.
                if (blackChosen) {
                    machineBlackScore = machineBlackScore + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    // Example: red at 6, plus redCount 2 and asCount 0, gives 10.
                    machineRedScore = machineRedScore + ((redCount + asCount) * 2);
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (cuChosen) {
                    machineCuScore = machineCuScore + ((cuCount + asCount) * 4);
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore = machineKaScore + ((kaCount + asCount) * 5);
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore = machineAsScore + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Next call is the third roll.
                phase = 3;
                prepareRoll();

            } else if (phase == 3) {
                // Closes the category flagged in phase 1. Black and red are tested ahead of jota
                // in the outer chain, so closing either of them sends later calls to that branch.
                if (blackChosen) {
                    machineBlackScore = machineBlackScore + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;

                } else if (redChosen) {
                    machineRedScore = machineRedScore + ((redCount + asCount) * 2);
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    // With redDone set and blackDone false, the next call enters the red-closed
                    // branch.
                    redDone = true;
                } else if (cuChosen) {
                    machineCuScore = machineCuScore + ((cuCount + asCount) * 4);
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore = machineKaScore + ((kaCount + asCount) * 5);
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore = machineAsScore + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                    asDone = true;
                }

                // Ends the round in the same order as the other branches.
                resetRound();
                stage = 3;
            }
        } else if (cuDone) {

            // With cu closed, the candidates are black, red, jota, ka and as. cuCount still
            // competes in the majority tests, and black is the fallback.
            if (phase == 1) {

                // Example: cuCount 2, kaCount 2, redCount 2: no strict majority and black has no pair,
                // so redCount == 2 picks red and scores 4 with asCount 0.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    blackChosen = true;
                } else if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    jotaChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    kaChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (kaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    machineBlackScore = blackCount + asCount;
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    // Example: kaCount 1 and asCount 1 give 10 and remove two dice.
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    machineAsScore = (asCount) * 6;
                    remainingDice = remainingDice - asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Next call adds to the chosen category.
                phase = 2;
                prepareRoll();

            } else if (phase == 2) {

                // Phase 2 adds to the flagged category, with cu absent from the choices.
                if (blackChosen) {
                    machineBlackScore = machineBlackScore + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineRedScore = machineRedScore + ((redCount + asCount) * 2);
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore = machineJotaScore + ((jotaCount + asCount) * 3);
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen) {
                    machineKaScore = machineKaScore + ((kaCount + asCount) * 5);
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore = machineAsScore + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Next call is the third roll.
                phase = 3;
                prepareRoll();

            } else if (phase == 3) {
                // Third roll: add the points and close the chosen category.
                if (blackChosen) {
                    machineBlackScore = machineBlackScore + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;

                } else if (redChosen) {
                    machineRedScore = machineRedScore + ((redCount + asCount) * 2);
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore = machineJotaScore + ((jotaCount + asCount) * 3);
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (kaChosen) {
                    machineKaScore = machineKaScore + ((kaCount + asCount) * 5);
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore = machineAsScore + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                    asDone = true;
                }

                // Ends the round.
                resetRound();
                stage = 3;
            }
        } else if (kaDone) {

            // With ka closed, the candidates are black, red, jota, cu and as. kaCount still
            // competes in the majority tests, and black is the fallback.
            if (phase == 1) {

                // Example: kaCount 3, asCount 2, blackCount 1: no candidate beats kaCount and black,
                // red, jota and cu have no pair, so asCount == 2 picks as for 12 points.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    blackChosen = true;
                } else if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    jotaChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    cuChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (cuCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    machineBlackScore = blackCount + asCount;
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    // Example: cuCount 2 and asCount 2 give 16 and take four dice.
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (asChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    machineAsScore = (asCount) * 6;
                    remainingDice = remainingDice - asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Next call adds in phase 2.
                phase = 2;
                prepareRoll();

            } else if (phase == 2) {

                // Phase 2 adds to the category flagged in phase 1.
                if (blackChosen) {
                    machineBlackScore = machineBlackScore + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineRedScore = machineRedScore + ((redCount + asCount) * 2);
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore = machineJotaScore + ((jotaCount + asCount) * 3);
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore = machineCuScore + ((cuCount + asCount) * 4);
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (asChosen) {
                    machineAsScore = machineAsScore + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Next call is the third roll.
                phase = 3;
                prepareRoll();

            } else if (phase == 3) {
                // Third roll: add the points and close the chosen category.
                if (blackChosen) {
                    machineBlackScore = machineBlackScore + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;

                } else if (redChosen) {
                    machineRedScore = machineRedScore + ((redCount + asCount) * 2);
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore = machineJotaScore + ((jotaCount + asCount) * 3);
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore = machineCuScore + ((cuCount + asCount) * 4);
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (asChosen) {
                    machineAsScore = machineAsScore + ((asCount) * 6);
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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

                // Example: asCount 3, cuCount 2, redCount 1: no candidate beats asCount, black has no
                // pair and redCount is 1, so cuCount == 2 picks cu and scores (2 + 3) * 4 = 20,
                // leaving 1 die.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    blackChosen = true;
                } else if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    jotaChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    cuChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    kaChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (cuCount == 3) {
                    cuChosen = true;
                } else if (kaCount == 3) {
                    kaChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // There is no as case here, so the image is one of negro, rojo, jota, cu or ka.
                if (blackChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    machineBlackScore = blackCount + asCount;
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    //aqui se aplica a foto en la mesa a tantos dados me acumbre, y voy restgando del total.
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    // Example: kaCount 2 and asCount 1 give 15.
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }
                // Next call adds in phase 2.
                phase = 2;
                prepareRoll();

            } else if (phase == 2) {

                // Phase 2 adds to the flagged category, aces included.
                if (blackChosen) {
                    machineBlackScore = machineBlackScore + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineRedScore = machineRedScore + ((redCount + asCount) * 2);
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore = machineJotaScore + ((jotaCount + asCount) * 3);
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore = machineCuScore + ((cuCount + asCount) * 4);
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore = machineKaScore + ((kaCount + asCount) * 5);
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }
                // Next call is the third roll.
                phase = 3;
                prepareRoll();

            } else if (phase == 3) {
                // Third roll: add the points and close the chosen category.
                if (blackChosen) {
                    machineBlackScore = machineBlackScore + (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;

                } else if (redChosen) {
                    machineRedScore = machineRedScore + ((redCount + asCount) * 2);
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore = machineJotaScore + ((jotaCount + asCount) * 3);
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore = machineCuScore + ((cuCount + asCount) * 4);
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore = machineKaScore + ((kaCount + asCount) * 5);
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    // kaDone marks the ka total closed.
                    kaDone = true;
                }

                // Ends the round in the same order as every other branch.
                resetRound();
                stage = 3;
            }
        }
    }

    /*
     * Keeps the state of one single-player dice turn: per-face counts for the current roll, a done
     * flag, a chosen flag and a running score for each of six categories, plus the TextViews and
     * ImageView that show them. scoreStage3 is the scoring step. Once at least two categories are marked
     * done, the first matching pair of done flags picks a branch. Phase 1 chooses one category from
     * the counts and writes its first score, and phases 2 and 3 add to that same category. Phase 3
     * also marks it done and calls resetRound, prepareRoll runs between phases, and the phase counter
     * is static, so every instance shares one turn position.
     */


    // Picks the category for the current roll among those not yet completed (the pair of
    // completed categories selects the branch), adds the score and advances through three phases.
    private void scoreStage3() {
        // ===================================================
        // Negro y rojo completados
        // ===================================================
        if (blackDone && redDone) {
            // Black and red are done, so only jota, cu, ka or as can be picked here. Because this
            // branch is tested first, it also takes any call where black and red are done together
            // with further categories.
            if (phase == 1) {
                // First rung: a category is picked outright only if its count is strictly greater
                // than all five others, including blackCount and redCount of the done categories.
                // Example: jotaCount = 3, cuCount = 1, asCount = 1 gives jota. With blackCount = 3 and
                // jotaCount = 2 there is no strict maximum, so control falls through and the ==2 rung
                // picks jota.
                if (jotaCount > blackCount &&
                        jotaCount > redCount &&
                        jotaCount > cuCount &&
                        jotaCount > kaCount &&
                        jotaCount > asCount) {
                    jotaChosen = true;
                } else if (cuCount > blackCount &&
                        cuCount > redCount &&
                        cuCount > jotaCount &&
                        cuCount > kaCount &&
                        cuCount > asCount) {
                    cuChosen = true;
                } else if (kaCount > redCount &&
                        kaCount > jotaCount &&
                        kaCount > cuCount &&
                        kaCount > blackCount &&
                        kaCount > asCount) {
                    kaChosen = true;
                } else if (asCount > redCount &&
                        asCount > jotaCount &&
                        asCount > cuCount &&
                        asCount > kaCount &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (cuCount == 3) {
                    cuChosen = true;
                } else if (kaCount == 3) {
                    kaChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (jotaCount == 1) {
                    jotaChosen = true;
                } else {
                    jotaChosen = true;
                }

                // Scoring chain for phase 1, acting on the first true chosen flag in the order
                // jota, cu, ka, as. Scores are assigned with = here, so this is where a category's
                // turn total starts.
                if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    // Example: jotaCount = 2, asCount = 1 gives (2 + 1) * 3 = 9 points and uses 3
                    // dice, which takes remainingDice from 6 to 3.
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    // The as category counts only asCount, at 6 points per die: asCount = 2 gives
                    // 12 and uses 2 dice.
                    machineAsScore = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // phase is advanced before prepareRoll runs, so that call already sees phase 2,
                // and the next scoreStage3 call enters the phase 2 block.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 does not look at the counts to decide again. It reuses the chosen flag
                // from phase 1 and adds the new roll's count plus asCount with the same
                // multiplier. Example: jota at 9, new roll jotaCount = 1, asCount = 1 gives 9 + 6 =
                // 15.
                if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // As in phase 1, phase becomes 3 before prepareRoll is called.
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the last roll, then sets the chosen category's done flag, which
                // changes which pair branch the next call can match.
                if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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
            // Black and jota are done, so the candidates are red (through redChosen), cu, ka
            // and as. Red is both the first strict test and the fallback.
            if (phase == 1) {
                // Strict test for redCount against all five other counts. Example: redCount = 3,
                // asCount = 2, rest 0 gives red, and machineRedScore = (3 + 2) * 2 = 10 with 5 dice
                // used, leaving 1.
                if (redCount > blackCount &&
                        redCount > jotaCount &&
                        redCount > cuCount &&
                        redCount > kaCount &&
                        redCount > asCount) {
                    redChosen = true;
                } else if (cuCount > blackCount &&
                        cuCount > redCount &&
                        cuCount > jotaCount &&
                        cuCount > kaCount &&
                        cuCount > asCount) {
                    cuChosen = true;
                } else if (kaCount > redCount &&
                        kaCount > jotaCount &&
                        kaCount > cuCount &&
                        kaCount > blackCount &&
                        kaCount > asCount) {
                    kaChosen = true;
                } else if (asCount > redCount &&
                        asCount > jotaCount &&
                        asCount > cuCount &&
                        asCount > kaCount &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (cuCount == 3) {
                    cuChosen = true;
                } else if (kaCount == 3) {
                    kaChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (redCount == 1) {
                    redChosen = true;
                } else {
                    redChosen = true;
                }

                // This chain tests red first, then cu, ka and as. The red score goes to
                // machineRedsScoreText, and the rojo drawable is shown.
                if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    // machineAsScore = asCount * 6 starts the as total; asCount = 1 gives 6 and uses 1
                    // die.
                    machineAsScore = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Set before prepareRoll, so the next call enters phase 2 of this same branch as
                // long as the done flags are unchanged.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds to the category picked in phase 1. Example: machineRedScore = 10, new roll redCount
                // = 1, asCount = 0 gives 12 and removes 1 more die.
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // phase 3 is set before prepareRoll, as in the branch above.
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Last roll for the chosen category: its score is added and its done flag is set,
                // redDone for red here.
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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
                // Strict rung; blackCount and cuCount still take part in every comparison. Example:
                // redCount = 2, blackCount = 2, jotaCount = 1, asCount = 1 has no strict winner because
                // redCount only ties blackCount, so the ==2 rung then picks red.
                if (redCount > blackCount &&
                        redCount > jotaCount &&
                        redCount > cuCount &&
                        redCount > kaCount &&
                        redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount &&
                        jotaCount > redCount &&
                        jotaCount > cuCount &&
                        jotaCount > kaCount &&
                        jotaCount > asCount) {
                    jotaChosen = true;
                } else if (kaCount > redCount &&
                        kaCount > jotaCount &&
                        kaCount > cuCount &&
                        kaCount > blackCount &&
                        kaCount > asCount) {
                    kaChosen = true;
                } else if (asCount > redCount &&
                        asCount > jotaCount &&
                        asCount > cuCount &&
                        asCount > kaCount &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (kaCount == 3) {
                    kaChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (redCount == 1) {
                    redChosen = true;
                } else {
                    redChosen = true;
                }

                // Chain order red, jota, ka, as. Example for jota: jotaCount = 3, asCount = 1 gives
                // (3 + 1) * 3 = 12 points and uses 4 dice.
                if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    // Example: kaCount = 2, asCount = 0 gives 10, shown in machineKingsScoreText.
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    machineAsScore = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Moves this branch to phase 2 before the next roll is prepared.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Same four flags in the same order as phase 1. For as, machineAsScore = 6 plus asCount
                // = 1 gives 12.
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Closes whichever of red, jota, ka or as was picked by setting its done flag. The
                // next call then matches the first pair in the branch order among three done
                // flags.
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                    asDone = true;
                }
                // resetRound, then stage = 4, ending the black-and-cu branch.
                resetRound();
                stage = 4;
            }


            // ===================================================
            // Negro y cinco completados
            // ===================================================
        } else if (blackDone && kaDone) {
            // Black and ka are done, so the candidates are red, jota, cu and as, with red as
            // the fallback.
            if (phase == 1) {
                // Strict rung in the order red, jota, cu, as. Example: cuCount = 4, redCount = 1,
                // asCount = 1 gives cu, then machineCuScore = (4 + 1) * 4 = 20 with 5 dice used.
                if (redCount > blackCount &&
                        redCount > jotaCount &&
                        redCount > cuCount &&
                        redCount > kaCount &&
                        redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount &&
                        jotaCount > redCount &&
                        jotaCount > cuCount &&
                        jotaCount > kaCount &&
                        jotaCount > asCount) {
                    jotaChosen = true;
                } else if (cuCount > blackCount &&
                        cuCount > redCount &&
                        cuCount > jotaCount &&
                        cuCount > kaCount &&
                        cuCount > asCount) {
                    cuChosen = true;
                } else if (asCount > redCount &&
                        asCount > jotaCount &&
                        asCount > cuCount &&
                        asCount > kaCount &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (cuCount == 3) {
                    cuChosen = true;
                } else if (asCount == 3) {
                    asChosen = true;
                } else if (redCount == 1) {
                    redChosen = true;
                } else {
                    redChosen = true;
                }

                // Chain order red, jota, cu, as, matching the decision above.
                if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    // machineCuScore starts here; cuCount = 1, asCount = 1 gives 8 and uses 2 dice.
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    machineAsScore = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Phase 2 is set before prepareRoll, so the follow-up roll is scored by the block
                // below.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds to the same category. Example: machineCuScore = 20, new cuCount = 0,
                // asCount = 2 gives 28, so as dice alone still add to cu.
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the final roll and marks red, jota, cu or as done.
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                    asDone = true;
                }
                // Ends the black-and-ka branch with resetRound and stage = 4.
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
                // asCount still takes part in the strict comparisons. Example: redCount = 2, asCount
                // = 3 gives no strict winner; the ==2 rung then picks red and scores (2 + 3) * 2 =
                // 10.
                if (redCount > blackCount &&
                        redCount > jotaCount &&
                        redCount > cuCount &&
                        redCount > kaCount &&
                        redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount &&
                        jotaCount > redCount &&
                        jotaCount > cuCount &&
                        jotaCount > kaCount &&
                        jotaCount > asCount) {
                    jotaChosen = true;
                } else if (cuCount > blackCount &&
                        cuCount > redCount &&
                        cuCount > jotaCount &&
                        cuCount > kaCount &&
                        cuCount > asCount) {
                    cuChosen = true;
                } else if (kaCount > redCount &&
                        kaCount > jotaCount &&
                        kaCount > cuCount &&
                        kaCount > blackCount &&
                        kaCount > asCount) {
                    kaChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (cuCount == 3) {
                    cuChosen = true;
                } else if (kaCount == 3) {
                    kaChosen = true;
                } else if (redCount == 1) {
                    redChosen = true;
                } else {
                    redChosen = true;
                }

                // The decision above cannot set asChosen in this branch, and this chain has no as
                // entry.
                if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    // Example: kaCount = 1, asCount = 2 gives 15 points and uses 3 dice.
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }
                // Set before prepareRoll, as in the other branches.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds the new roll to the one category chosen in phase 1, using the same
                // formulas.
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 sets one of redDone, jotaDone, cuDone or kaDone, depending on the
                // flag chosen in phase 1.
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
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
                // Strict rung starting with black. Example: blackCount = 3, cuCount = 2, asCount =
                // 1 gives black, because 3 beats every other count.
                if (blackCount > redCount &&
                        blackCount > jotaCount &&
                        blackCount > cuCount &&
                        blackCount > kaCount &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (cuCount > blackCount &&
                        cuCount > redCount &&
                        cuCount > jotaCount &&
                        cuCount > kaCount &&
                        cuCount > asCount) {
                    cuChosen = true;
                } else if (kaCount > redCount &&
                        kaCount > jotaCount &&
                        kaCount > cuCount &&
                        kaCount > blackCount &&
                        kaCount > asCount) {
                    kaChosen = true;
                } else if (asCount > redCount &&
                        asCount > jotaCount &&
                        asCount > cuCount &&
                        asCount > kaCount &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (cuCount == 3) {
                    cuChosen = true;
                } else if (kaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    // Black has no multiplier: blackCount = 3, asCount = 1 gives 4 points and uses
                    // 4 dice.
                    machineBlackScore = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    machineAsScore = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // phase becomes 2 before prepareRoll runs.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Example: machineBlackScore = 4, new blackCount = 1, asCount = 0 gives 5.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the last roll and sets blackDone, cuDone, kaDone or asDone.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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
                // Strict rung. Example: jotaCount = 3, blackCount = 2, asCount = 1 gives jota, with
                // (3 + 1) * 3 = 12 points.
                if (blackCount > redCount &&
                        blackCount > jotaCount &&
                        blackCount > cuCount &&
                        blackCount > kaCount &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (jotaCount > blackCount &&
                        jotaCount > redCount &&
                        jotaCount > cuCount &&
                        jotaCount > kaCount &&
                        jotaCount > asCount) {
                    jotaChosen = true;
                } else if (kaCount > redCount &&
                        kaCount > jotaCount &&
                        kaCount > cuCount &&
                        kaCount > blackCount &&
                        kaCount > asCount) {
                    kaChosen = true;
                } else if (asCount > redCount &&
                        asCount > jotaCount &&
                        asCount > cuCount &&
                        asCount > kaCount &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (kaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    machineBlackScore = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    machineAsScore = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Advances to phase 2 before the next roll is prepared.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds to the chosen category. Example: jota at 12 plus jotaCount = 2, asCount = 0
                // gives 18.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 finishes the chosen category and sets its done flag.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                    asDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Rojo y cinco completados
        // ===================================================
        } else if (redDone && kaDone) {
            // Red and ka are done, so the decision picks among black, jota, cu and as, with
            // black as the fallback.
            if (phase == 1) {
                // Strict rung. Example: asCount = 3, blackCount = 1, jotaCount = 1, cuCount = 1 gives
                // as, scoring 3 * 6 = 18.
                if (blackCount > redCount &&
                        blackCount > jotaCount &&
                        blackCount > cuCount &&
                        blackCount > kaCount &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (jotaCount > blackCount &&
                        jotaCount > redCount &&
                        jotaCount > cuCount &&
                        jotaCount > kaCount &&
                        jotaCount > asCount) {
                    jotaChosen = true;
                } else if (cuCount > blackCount &&
                        cuCount > redCount &&
                        cuCount > jotaCount &&
                        cuCount > kaCount &&
                        cuCount > asCount) {
                    cuChosen = true;
                } else if (asCount > redCount &&
                        asCount > jotaCount &&
                        asCount > cuCount &&
                        asCount > kaCount &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (cuCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    machineBlackScore = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    machineAsScore = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Set before prepareRoll, so the next call runs the phase 2 block.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds the new roll with the same formula the category used in phase 1.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the last roll and sets the done flag of whichever category the
                // chain reaches.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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
                // asCount still competes in the strict rung. Example: kaCount = 2, asCount = 4 has
                // no strict winner; the ==2 rung picks ka, scoring (2 + 4) * 5 = 30 and using all
                // 6 dice.
                if (blackCount > redCount &&
                        blackCount > jotaCount &&
                        blackCount > cuCount &&
                        blackCount > kaCount &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (jotaCount > blackCount &&
                        jotaCount > redCount &&
                        jotaCount > cuCount &&
                        jotaCount > kaCount &&
                        jotaCount > asCount) {
                    jotaChosen = true;
                } else if (cuCount > blackCount &&
                        cuCount > redCount &&
                        cuCount > jotaCount &&
                        cuCount > kaCount &&
                        cuCount > asCount) {
                    cuChosen = true;
                } else if (kaCount > redCount &&
                        kaCount > jotaCount &&
                        kaCount > cuCount &&
                        kaCount > blackCount &&
                        kaCount > asCount) {
                    kaChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (cuCount == 3) {
                    cuChosen = true;
                } else if (kaCount == 3) {
                    kaChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // Chain order black, red, jota, cu, ka, as; the first true flag is scored.
                if (blackChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    machineBlackScore = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    machineAsScore = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // phase 2 is set before prepareRoll.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 keeps scoring the category chosen in phase 1, with the new roll's
                // counts.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 closes the chosen category by setting its done flag.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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
                // Strict rung. Example: redCount = 4, blackCount = 1, kaCount = 1 gives red, with (4
                // + 0) * 2 = 8 points and 4 dice used.
                if (blackCount > redCount &&
                        blackCount > jotaCount &&
                        blackCount > cuCount &&
                        blackCount > kaCount &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (redCount > blackCount &&
                        redCount > jotaCount &&
                        redCount > cuCount &&
                        redCount > kaCount &&
                        redCount > asCount) {
                    redChosen = true;
                } else if (kaCount > redCount &&
                        kaCount > jotaCount &&
                        kaCount > cuCount &&
                        kaCount > blackCount &&
                        kaCount > asCount) {
                    kaChosen = true;
                } else if (asCount > redCount &&
                        asCount > jotaCount &&
                        asCount > cuCount &&
                        asCount > kaCount &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (kaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    machineBlackScore = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    machineAsScore = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Advances to phase 2 before prepareRoll.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds to the category from phase 1. Example: machineRedScore = 8, new redCount = 1,
                // asCount = 1 gives 12.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the final roll and sets the matching done flag.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                    asDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Jota y cinco completados
        // ===================================================
        } else if (jotaDone && kaDone) {
            // Jota and ka are done, so the candidates are black, red, cu and as, with black as
            // the fallback.
            if (phase == 1) {
                // Strict rung. Example: cuCount = 2 with blackCount, redCount, jotaCount and asCount at
                // 1 each gives cu, with (2 + 1) * 4 = 12.
                if (blackCount > redCount &&
                        blackCount > jotaCount &&
                        blackCount > cuCount &&
                        blackCount > kaCount &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (redCount > blackCount &&
                        redCount > jotaCount &&
                        redCount > cuCount &&
                        redCount > kaCount &&
                        redCount > asCount) {
                    redChosen = true;
                } else if (cuCount > blackCount &&
                        cuCount > redCount &&
                        cuCount > jotaCount &&
                        cuCount > kaCount &&
                        cuCount > asCount) {
                    cuChosen = true;
                } else if (asCount > redCount &&
                        asCount > jotaCount &&
                        asCount > cuCount &&
                        asCount > kaCount &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (cuCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    machineBlackScore = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    machineAsScore = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // phase 2 is set before prepareRoll.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds with the same formulas as phase 1. Example: machineCuScore = 12 plus cuCount = 1,
                // asCount = 0 gives 16.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the last roll and sets the done flag.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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
                // Strict rung. Example: blackCount = 2 with jotaCount, cuCount, kaCount and asCount at
                // 1 each gives black, with 2 + 1 = 3 points.
                if (blackCount > redCount &&
                        blackCount > jotaCount &&
                        blackCount > cuCount &&
                        blackCount > kaCount &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (redCount > blackCount &&
                        redCount > jotaCount &&
                        redCount > cuCount &&
                        redCount > kaCount &&
                        redCount > asCount) {
                    redChosen = true;
                } else if (cuCount > blackCount &&
                        cuCount > redCount &&
                        cuCount > jotaCount &&
                        cuCount > kaCount &&
                        cuCount > asCount) {
                    cuChosen = true;
                } else if (kaCount > redCount &&
                        kaCount > jotaCount &&
                        kaCount > cuCount &&
                        kaCount > blackCount &&
                        kaCount > asCount) {
                    kaChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (cuCount == 3) {
                    cuChosen = true;
                } else if (kaCount == 3) {
                    kaChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // Chain order black, red, jota, cu, ka, as.
                if (blackChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    machineBlackScore = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    machineAsScore = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // Advances to phase 2.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds the new roll to the category chosen in phase 1.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 finishes the chosen category and sets its done flag.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                    asDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Cu y cinco completados
        // ===================================================
        } else if (cuDone && kaDone) {
            // Cu and ka are done, so the candidates are black, red, jota and as, with black as
            // the fallback.
            if (phase == 1) {
                // Strict rung. Example: jotaCount = 3, redCount = 2, asCount = 1 gives jota, with (3 +
                // 1) * 3 = 12 and 4 dice used.
                if (blackCount > redCount &&
                        blackCount > jotaCount &&
                        blackCount > cuCount &&
                        blackCount > kaCount &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (redCount > blackCount &&
                        redCount > jotaCount &&
                        redCount > cuCount &&
                        redCount > kaCount &&
                        redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount &&
                        jotaCount > redCount &&
                        jotaCount > cuCount &&
                        jotaCount > kaCount &&
                        jotaCount > asCount) {
                    jotaChosen = true;
                } else if (asCount > redCount &&
                        asCount > jotaCount &&
                        asCount > cuCount &&
                        asCount > kaCount &&
                        asCount > blackCount) {
                    asChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (asCount == 2) {
                    asChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (jotaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    machineBlackScore = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    machineAsScore = asCount * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                // phase 2 is set before prepareRoll.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Adds to the category chosen in phase 1, with its own multiplier.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds the last roll and sets the done flag.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore += (asCount) * 6;
                    remainingDice = remainingDice - (asCount);
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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
                // Strict rung. Example: blackCount = 4, kaCount = 2 gives black, with 4 points and
                // 4 dice used.
                if (blackCount > redCount &&
                        blackCount > jotaCount &&
                        blackCount > cuCount &&
                        blackCount > kaCount &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (redCount > blackCount &&
                        redCount > jotaCount &&
                        redCount > cuCount &&
                        redCount > kaCount &&
                        redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount &&
                        jotaCount > redCount &&
                        jotaCount > cuCount &&
                        jotaCount > kaCount &&
                        jotaCount > asCount) {
                    jotaChosen = true;
                } else if (kaCount > redCount &&
                        kaCount > jotaCount &&
                        kaCount > cuCount &&
                        kaCount > blackCount &&
                        kaCount > asCount) {
                    kaChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (kaCount == 2) {
                    kaChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (kaCount == 3) {
                    kaChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // This chain has only the four candidates: black, red, jota and ka.
                if (blackChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    machineBlackScore = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }
                // Advances to phase 2 before prepareRoll.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds to whichever of the four flags is set.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 sets one of blackDone, redDone, jotaDone or kaDone.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice = remainingDice - (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                }
                // resetRound, then stage = 4.
                resetRound();
                stage = 4;
            }


        // ===================================================
        // Cinco y as completados
        // ===================================================
        } else if (kaDone && asDone) {
            // Ka and as are done, so the candidates are black, red, jota and cu, with black as
            // the fallback.
            if (phase == 1) {
                // Strict rung. Example: redCount = 3, jotaCount = 2, cuCount = 1 gives red, with 6
                // points and 3 dice used.
                if (blackCount > redCount &&
                        blackCount > jotaCount &&
                        blackCount > cuCount &&
                        blackCount > kaCount &&
                        blackCount > asCount) {
                    blackChosen = true;
                } else if (redCount > blackCount &&
                        redCount > jotaCount &&
                        redCount > cuCount &&
                        redCount > kaCount &&
                        redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount &&
                        jotaCount > redCount &&
                        jotaCount > cuCount &&
                        jotaCount > kaCount &&
                        jotaCount > asCount) {
                    jotaChosen = true;
                } else if (cuCount > blackCount &&
                        cuCount > redCount &&
                        cuCount > jotaCount &&
                        cuCount > kaCount &&
                        cuCount > asCount) {
                    cuChosen = true;
                } else if (blackCount == 2) {
                    blackChosen = true;
                } else if (redCount == 2) {
                    redChosen = true;
                } else if (jotaCount == 2) {
                    jotaChosen = true;
                } else if (cuCount == 2) {
                    cuChosen = true;
                } else if (blackCount == 3) {
                    blackChosen = true;
                } else if (redCount == 3) {
                    redChosen = true;
                } else if (jotaCount == 3) {
                    jotaChosen = true;
                } else if (cuCount == 3) {
                    cuChosen = true;
                } else if (blackCount == 1) {
                    blackChosen = true;
                } else {
                    blackChosen = true;
                }

                // This chain has only the four candidates: black, red, jota and cu.
                if (blackChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    machineBlackScore = (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }
                // phase 2 is set before prepareRoll.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds the new roll to the category chosen in phase 1.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 sets one of blackDone, redDone, jotaDone or cuDone.
                if (blackChosen) {
                    machineBlackScore += (blackCount + asCount);
                    remainingDice = remainingDice - (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice = remainingDice - (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice = remainingDice - (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice = remainingDice - (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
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

    /*
     * Scores one single-player dice round in three passes, driven by the static phase counter and by
     * per-face tallies held in fields. On each call scoreStage4 finds the first combination of three
     * done categories that matches, and in phase 1 picks one of that combination's three other
     * categories from the current tallies. It then shows that category's image, writes its score and
     * subtracts the scored dice from remainingDice. Phases 2 and 3 add the newest tallies to the
     * category picked in phase 1, so the chosen flags must stay set between calls. Phases 1 and 2 end
     * by calling prepareRoll; phase 3 marks the category done, calls resetRound and sets stage to 5.
     */


    /**
     * Runs one pass for the current phase. Its input is the six tallies plus the done and chosen
     * flags; its output goes to the score fields, remainingDice, the views and phase. The twenty
     * combinations cover every way to choose three of the six done flags, so a state with at least
     * three done flags enters exactly one of them, the first in written order. With fewer than
     * three, no combination matches and the call changes nothing. Every combination repeats the
     * same pattern with its own three candidates: select, score, advance.
     */
    private void scoreStage4() {
        // Verificar si las opciones están marcadas y realizar los cálculos correspondientes

        if (blackDone == true && redDone == true && jotaDone == true) {

            // Entered when black, red and jota are done. Because this combination is tested first,
            // it is also taken when other flags are set alongside those three, so none of its
            // candidates is guaranteed to be open. Candidates are cu, ka and as, in ascending
            // value. An outright win needs a tally strictly above all five others, done categories
            // included.
            if (phase == 1) {
                // Example: black 1, 2s 0, 3s 1, 4s 3, 5s 1, aces 0. cuCount is 3, above every other
                // tally, so cu is chosen. A tie for the top, or a done category holding more dice,
                // sends the choice to the fallbacks below.
                if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    cuChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    // ka wins outright only when cuCount did not; for example kaCount 4 with every
                    // other tally at 1 or below.
                    kaChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    // as leads only if asCount beats all five face tallies; for example three aces
                    // against ones and zeros.
                    asChosen = true;
                } else {
                    // Fallback when no candidate leads outright: the first candidate with exactly
                    // two dice wins, in the order cu, ka, as. Example: cuCount 2 and kaCount 2 tie,
                    // neither leads, and cu is picked because it is tested first.
                    if (cuCount == 2) {
                        cuChosen = true;
                    } else if (kaCount == 2) {
                        kaChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Reached only when no candidate has exactly two, so a candidate with
                        // three loses to one with two. Example: blackCount 3, kaCount 3, cuCount 1.
                        // kaCount does not beat blackCount outright, no candidate has two, and
                        // kaCount equals 3, so ka is chosen.
                        if (cuCount == 3) {
                            cuChosen = true;
                        } else if (kaCount == 3) {
                            kaChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Last fallback: both arms set cuChosen, so cu is chosen whatever
                            // cuCount is, including zero.
                            if (cuCount == 1) {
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

                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    // Example: cuCount 2 and asCount 1 give (2 + 1) * 4 = 12. This is a plain
                    // assignment, so the category total starts from this pass.
                    machineCuScore = (cuCount + asCount) * 4; // Multiplica por 4
                    // The aces are removed with the fours because they were counted into the
                    // score. With the figures above, 3 dice go.
                    remainingDice -= cuCount + asCount;
                    // The view shows the category total; in phase 1 that equals this pass's
                    // points.
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: kaCount 3 and asCount 0 give 15, and three dice are subtracted next.
                    machineKaScore = (kaCount + asCount) * 5; // Multiplica por 5
                    // The dice removed match the dice scored, ka dice plus aces.
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Only the aces count here, with no second tally added: two aces give 12 and
                    // remove two dice.
                    machineAsScore = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }


                // phase moves on before prepareRoll runs. The next scoreStage4 call then enters
                // the phase 2 block of whichever combination matches, with this pass's chosen flag
                // still set.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // No new selection in phase 2: the flag set in phase 1 decides, and the tallies
                // read are whatever they hold at this call. Example: cu at 12, then cuCount 1 and
                // no aces adds 4, for 16.
                if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineCuScore += (cuCount + asCount) * 4;
                    // Keeps shrinking across passes. After removing 3 in phase 1 and 1 here, 2 of
                    // the starting 6 are left.
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineKaScore += (kaCount + asCount) * 5;
                    // Same ka formula as in phase 1, but added: 15 plus kaCount 1 and asCount 1
                    // gives 25.
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineAsScore += asCount * 6;
                    // The as total grows by 6 per ace in the newest tallies.
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // Advanced before prepareRoll, as in phase 1, so the third call takes the phase 3
                // block.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineCuScore += (cuCount + asCount) * 4;
                    // The phase 3 addition just above uses the same formula as phase 2. This is
                    // the last pass that scores the chosen category.
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));

                    // cu is marked done here, at the end of its third pass, before resetRound
                    // runs.
                    cuDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineKaScore += (kaCount + asCount) * 5;
                    // Final removal of the ka dice and aces scored for ka.
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));

                    // ka is closed through kaDone, the flag this class pairs with machineKaScore.
                    kaDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));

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
                // Example: jotaCount 4 with every other tally at 1 or below chooses jota.
                if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    jotaChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    // ka leads outright only when jota did not; the same strict comparison against
                    // all five other tallies is used.
                    kaChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    asChosen = true;
                } else {
                    // With no outright lead, exactly two dice decides, in the order jota, ka, as.
                    // Example: jotaCount 1, kaCount 2, asCount 2: the two pairs tie, nothing leads,
                    // and ka is picked because it is tested before as.
                    if (jotaCount == 2) {
                        jotaChosen = true;
                    } else if (kaCount == 2) {
                        kaChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples are checked next, in the same order. This is reached only when
                        // none of the three candidates has two.
                        if (jotaCount == 3) {
                            jotaChosen = true;
                        } else if (kaCount == 3) {
                            kaChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Last fallback: both arms choose jota, the first open candidate, as
                            // cu is done here.
                            if (jotaCount == 1) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: jotaCount 2 and asCount 1 give (2 + 1) * 3 = 9, assigned fresh.
                    machineJotaScore = (jotaCount + asCount) * 3; // Multiplica por 3
                    // Removes the same three dice that were scored.
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: kaCount 1 and asCount 1 give 10 and take 2 dice.
                    machineKaScore = (kaCount + asCount) * 5; // Multiplica por 5
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // asCount alone times 6; the face tallies play no part.
                    machineAsScore = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }


                // Moves to phase 2 before prepareRoll, keeping the chosen flag for the next call.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds the new tallies to the phase 1 total: 9 plus jotaCount 1 and asCount 0 gives
                // 12.
                if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineJotaScore += (jotaCount + asCount) * 3;
                    // Two passes of 3 and 1 dice leave 2 of 6.
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // The third and final addition comes on the next call.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineJotaScore += (jotaCount + asCount) * 3;
                    // Phase 3 subtracts the same way; for example jotaCount 0 and asCount 1 remove
                    // one die.
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));

                    // jota is marked done. On later calls with black, red, cu and jota done, the
                    // earlier black, red and jota combination matches first.
                    jotaDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));

                    // ka closes through kaDone.
                    kaDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));

                    // as closes, and resetRound and stage 5 follow for every choice.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && redDone == true && kaDone == true) {

            // Entered when black, red and ka are done. jota and cu must still be open, since each
            // would have completed an earlier combination with black and red. Candidates are jota,
            // cu and as.
            if (phase == 1) {
                // jota needs jotaCount above black, 2s, 4s, 5s and aces alike to win outright.
                if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    jotaChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    // cu wins outright only when jota did not; for example cuCount 3 with the rest
                    // at 1 or below.
                    cuChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    // as is the last outright test. asCount must also beat blackCount even though
                    // black is done.
                    asChosen = true;
                } else {
                    // Fallback order for exactly two dice is jota, cu, as. With jotaCount 2 and
                    // cuCount 2, jota wins by being tested first.
                    if (jotaCount == 2) {
                        jotaChosen = true;
                    } else if (cuCount == 2) {
                        cuChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples next. Example: jotaCount 1, cuCount 3, blackCount 3, no aces: there
                        // is no outright lead and no pair, so cu is chosen.
                        if (jotaCount == 3) {
                            jotaChosen = true;
                        } else if (cuCount == 3) {
                            cuChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Both arms choose jota, so jota is the default whatever jotaCount is.
                            if (jotaCount == 1) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: jotaCount 1 and asCount 2 give (1 + 2) * 3 = 9, with 3 dice removed.
                    machineJotaScore = (jotaCount + asCount) * 3; // Multiplica por 3
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: cuCount 2 and no aces give 8 and remove two dice.
                    machineCuScore = (cuCount + asCount) * 4; // Multiplica por 4
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: asCount 3 gives 18 and removes three dice.
                    machineAsScore = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }


                // Advance to phase 2; the chosen flag carries the decision forward.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds only for the category chosen in phase 1; tallies for the other categories
                // are ignored in this pass.
                if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // Advance to phase 3 before prepareRoll.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineJotaScore += (jotaCount + asCount) * 3;
                    // Final subtraction for jota in this combination.
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));

                    // jota is marked done. A later call with black, red and jota done then matches
                    // the first combination.
                    jotaDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));

                    // cu is marked done. A later call then matches the black, red and cu
                    // combination, because jota is still open.
                    cuDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));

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
                // asCount can block a lead. Example: jotaCount 2 and asCount 3 fails here, falls to
                // the exactly-two check, and jota then scores (2 + 3) * 3 = 15 while removing 5
                // dice.
                if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    jotaChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    // cu by outright lead; for example cuCount 4 against ones and zeros elsewhere.
                    cuChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    // ka by outright lead is tested last of the three.
                    kaChosen = true;
                } else {
                    // Pairs decide next, in the order jota, cu, ka.
                    if (jotaCount == 2) {
                        jotaChosen = true;
                    } else if (cuCount == 2) {
                        cuChosen = true;
                    } else if (kaCount == 2) {
                        kaChosen = true;
                    } else {
                        // Triples come after pairs, same order.
                        if (jotaCount == 3) {
                            jotaChosen = true;
                        } else if (cuCount == 3) {
                            cuChosen = true;
                        } else if (kaCount == 3) {
                            kaChosen = true;
                        } else {
                            // The default is jota in both arms.
                            if (jotaCount == 1) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // jota's phase 1 score, assigned rather than added.
                    machineJotaScore = (jotaCount + asCount) * 3; // Multiplica por 3
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: cuCount 1 and asCount 2 give (1 + 2) * 4 = 12.
                    machineCuScore = (cuCount + asCount) * 4; // Multiplica por 4
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: kaCount 2 and asCount 2 give 20, removing 4 dice.
                    machineKaScore = (kaCount + asCount) * 5; // Multiplica por 5
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds for jota, cu or ka; there is no as arm here because as is done.
                if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineJotaScore += (jotaCount + asCount) * 3;
                    // Last subtraction when jota was chosen.
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));

                    // jota is marked done, leaving cu and ka open.
                    jotaDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));

                    // cu is marked done, leaving jota and ka open.
                    cuDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));

                    // ka is marked done, leaving jota and cu open.
                    kaDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && jotaDone == true && cuDone == true) {

            // Entered when black, jota and cu are done. red must still be open, since every
            // earlier combination needed red together with black. Candidates are red (redCount,
            // redChosen, machineRedScore), ka and as.
            if (phase == 1) {
                // red wins outright when redCount strictly exceeds all five other tallies.
                if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    redChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    // ka wins outright only when red did not.
                    kaChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    asChosen = true;
                } else {
                    // Pairs beat triples. Example: blackCount 3, redCount 3, kaCount 2, no aces:
                    // nothing leads outright, pairs are checked first, so ka is chosen over red's
                    // three dice.
                    if (redCount == 2) {
                        redChosen = true;
                    } else if (kaCount == 2) {
                        kaChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples in the order red, ka, as, reached only without a candidate pair.
                        if (redCount == 3) {
                            redChosen = true;
                        } else if (kaCount == 3) {
                            kaChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Both arms choose red, so red is the default.
                            if (redCount == 1) {
                                redChosen = true;
                            } else {
                                redChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (redChosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: redCount 3 and asCount 1 give (3 + 1) * 2 = 8, removing 4 dice.
                    machineRedScore = (redCount + asCount) * 2; // Multiplica por 2
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: kaCount 2 with no aces gives 10.
                    machineKaScore = (kaCount + asCount) * 5; // Multiplica por 5
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: one ace gives 6.
                    machineAsScore = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }


                // Advance; redChosen, kaChosen or asChosen carries the choice.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds for red: 8 plus redCount 1 gives 10.
                if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineRedScore += (redCount + asCount) * 2;
                    // Final subtraction for red.
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));

                    // red is marked done through redDone.
                    redDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));

                    // ka is marked done.
                    kaDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));

                    // as is marked done.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && jotaDone == true && kaDone == true) {

            // Entered when black, jota and ka are done. red and cu must still be open, because
            // black, red, jota and black, jota, cu are tested earlier. Candidates are red, cu and
            // as.
            if (phase == 1) {
                // Example: redCount 3 with every other tally below 3 chooses red.
                if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    redChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    // cu wins outright only after red fails the strict test.
                    cuChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    // as wins outright only when asCount beats all five face tallies.
                    asChosen = true;
                } else {
                    // Pair order is red, cu, as.
                    if (redCount == 2) {
                        redChosen = true;
                    } else if (cuCount == 2) {
                        cuChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triple order is red, cu, as, reached only when no candidate has a pair.
                        if (redCount == 3) {
                            redChosen = true;
                        } else if (cuCount == 3) {
                            cuChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Default is red in both arms.
                            if (redCount == 1) {
                                redChosen = true;
                            } else {
                                redChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (redChosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: redCount 1 and asCount 1 give 4 and remove 2 dice.
                    machineRedScore = (redCount + asCount) * 2; // Multiplica por 2
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: cuCount 3 and asCount 1 give 16 and remove 4 dice.
                    machineCuScore = (cuCount + asCount) * 4; // Multiplica por 4
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: two aces give 12.
                    machineAsScore = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 adds to the phase 1 value; red at 4 plus redCount 2 gives 8.
                if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineRedScore += (redCount + asCount) * 2;
                    // Last red subtraction.
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));

                    // red is marked done.
                    redDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));

                    // cu is marked done.
                    cuDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));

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
                // red's outright test compares redCount against blackCount as well, even though
                // black is done.
                if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    redChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    // cu by outright lead.
                    cuChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    // ka by outright lead.
                    kaChosen = true;
                } else {
                    // Pair order is red, cu, ka.
                    if (redCount == 2) {
                        redChosen = true;
                    } else if (cuCount == 2) {
                        cuChosen = true;
                    } else if (kaCount == 2) {
                        kaChosen = true;
                    } else {
                        // Triple order is red, cu, ka.
                        if (redCount == 3) {
                            redChosen = true;
                        } else if (cuCount == 3) {
                            cuChosen = true;
                        } else if (kaCount == 3) {
                            kaChosen = true;
                        } else {
                            // Default is red in both arms.
                            if (redCount == 1) {
                                redChosen = true;
                            } else {
                                redChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (redChosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: redCount 2 and asCount 2 give 8 and remove 4 dice.
                    machineRedScore = (redCount + asCount) * 2; // Multiplica por 2
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: cuCount 2 with no aces gives 8.
                    machineCuScore = (cuCount + asCount) * 4; // Multiplica por 4
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: kaCount 3 and asCount 1 give 20.
                    machineKaScore = (kaCount + asCount) * 5; // Multiplica por 5
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // No as arm in phase 2 here; the chosen flag is one of red, cu or ka.
                if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineRedScore += (redCount + asCount) * 2;
                    // Final red removal.
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));

                    // red is marked done, leaving cu and ka open.
                    redDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));

                    // cu is marked done, leaving red and ka open.
                    cuDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));

                    // ka is marked done, leaving red and cu open.
                    kaDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && cuDone == true && kaDone == true) {

            // Entered when black, cu and ka are done. red and jota must be open, because black,
            // red, cu and black, jota, cu come earlier. Candidates are red, jota and as.
            if (phase == 1) {
                // red leads outright when redCount is strictly highest.
                if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    // jota leads outright only after red fails.
                    jotaChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    // as leads outright last.
                    asChosen = true;
                } else {
                    // Pair order is red, jota, as. Example: redCount 2 and jotaCount 2 tie, so red
                    // wins.
                    if (redCount == 2) {
                        redChosen = true;
                    } else if (jotaCount == 2) {
                        jotaChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples follow, same order.
                        if (redCount == 3) {
                            redChosen = true;
                        } else if (jotaCount == 3) {
                            jotaChosen = true;
                        } else if (asCount == 3) {
                            asChosen = true;
                        } else {
                            // Default is red in both arms.
                            if (redCount == 1) {
                                redChosen = true;
                            } else {
                                redChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (redChosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: redCount 2 with no aces gives 4.
                    machineRedScore = (redCount + asCount) * 2; // Multiplica por 2
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: jotaCount 3 and asCount 1 give 12.
                    machineJotaScore = (jotaCount + asCount) * 3; // Multiplica por 3
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: three aces give 18.
                    machineAsScore = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for red, jota or as only.
                if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineRedScore += (redCount + asCount) * 2;
                    // Last red subtraction.
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));

                    // red is marked done.
                    redDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));

                    // jota is marked done.
                    jotaDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));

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
                if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    // jota by outright lead.
                    jotaChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    // ka by outright lead.
                    kaChosen = true;
                } else {
                    // Pair order is red, jota, ka.
                    if (redCount == 2) {
                        redChosen = true;
                    } else if (jotaCount == 2) {
                        jotaChosen = true;
                    } else if (kaCount == 2) {
                        kaChosen = true;
                    } else {
                        // Triple order is red, jota, ka.
                        if (redCount == 3) {
                            redChosen = true;
                        } else if (jotaCount == 3) {
                            jotaChosen = true;
                        } else if (kaCount == 3) {
                            kaChosen = true;
                        } else {
                            // Default is red in both arms.
                            if (redCount == 1) {
                                redChosen = true;
                            } else {
                                redChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (redChosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: redCount 1 and asCount 3 give 8 and remove 4 dice.
                    machineRedScore = (redCount + asCount) * 2; // Multiplica por 2
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: jotaCount 2 with no aces gives 6.
                    machineJotaScore = (jotaCount + asCount) * 3; // Multiplica por 3
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: kaCount 2 and asCount 1 give 15.
                    machineKaScore = (kaCount + asCount) * 5; // Multiplica por 5
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for the chosen one of red, jota or ka.
                if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineRedScore += (redCount + asCount) * 2;
                    // Final red removal.
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));

                    // red is marked done.
                    redDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));

                    // jota is marked done.
                    jotaDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));

                    // ka is marked done.
                    kaDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (blackDone == true && kaDone == true && asDone == true) {

            // Entered only when black, ka and as are done and red, jota and cu are all open, so
            // exactly three flags are done. Candidates are red, jota and cu.
            if (phase == 1) {
                // red leads outright only with redCount strictly above kaCount and asCount too,
                // although both of those categories are done.
                if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    redChosen = true;
                } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    // jota by outright lead.
                    jotaChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    // cu by outright lead.
                    cuChosen = true;
                } else {
                    // Pair order is red, jota, cu.
                    if (redCount == 2) {
                        redChosen = true;
                    } else if (jotaCount == 2) {
                        jotaChosen = true;
                    } else if (cuCount == 2) {
                        cuChosen = true;
                    } else {
                        // Triple order is red, jota, cu.
                        if (redCount == 3) {
                            redChosen = true;
                        } else if (jotaCount == 3) {
                            jotaChosen = true;
                        } else if (cuCount == 3) {
                            cuChosen = true;
                        } else {
                            // Default is red in both arms.
                            if (redCount == 1) {
                                redChosen = true;
                            } else {
                                redChosen = true;
                            }
                        }
                    }
                }

                // Actualizar las puntuaciones o realizar cualquier otra acción necesaria
                if (redChosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: redCount 3 with no aces gives 6.
                    machineRedScore = (redCount + asCount) * 2; // Multiplica por 2
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: jotaCount 1 and asCount 1 give 6.
                    machineJotaScore = (jotaCount + asCount) * 3; // Multiplica por 3
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: cuCount 2 and asCount 1 give 12.
                    machineCuScore = (cuCount + asCount) * 4; // Multiplica por 4
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for red, jota or cu.
                if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineRedScore += (redCount + asCount) * 2;
                    // Last red removal.
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));

                    // red is marked done.
                    redDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));

                    // jota is marked done.
                    jotaDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));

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
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    // Example: blackCount 3 with every other tally at 1 or below chooses black.
                    blackChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    // ka by outright lead.
                    kaChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    // as by outright lead.
                    asChosen = true;
                } else {
                    // Pair order is black, ka, as.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (kaCount == 2) {
                        kaChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples follow, same order.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (kaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 2 and asCount 1 give 3 points and remove 3 dice; there
                    // is no multiplier.
                    machineBlackScore = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: kaCount 1 with no aces gives 5.
                    machineKaScore = (kaCount + asCount) * 5; // Multiplica por 5
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: one ace gives 6.
                    machineAsScore = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Phase 2 for black: 3 plus blackCount 1 gives 4.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineBlackScore += blackCount + asCount;
                    // Last black removal.
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));

                    // black is marked done.
                    blackDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));

                    // ka is marked done.
                    kaDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));

                    // as is marked done.
                    asDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (redDone == true && jotaDone == true && kaDone == true) {

            if (phase == 1) {
                // Entered when red, jota and ka are done. black and cu must be open, since black,
                // red, jota and red, jota, cu come earlier. Candidates are black, cu and as.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    // black leads outright when blackCount is strictly highest.
                    blackChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    // cu leads outright only after black fails.
                    cuChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    // as leads outright last.
                    asChosen = true;
                } else {
                    // Pair order is black, cu, as.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (cuCount == 2) {
                        cuChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triple order is black, cu, as.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (cuCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 1 and asCount 2 give 3 points.
                    machineBlackScore = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: cuCount 3 with no aces gives 12.
                    machineCuScore = (cuCount + asCount) * 4; // Multiplica por 4
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: two aces give 12.
                    machineAsScore = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, cu or as.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineBlackScore += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));

                    // black is marked done.
                    blackDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));

                    // cu is marked done.
                    cuDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));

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
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    blackChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    // cu by outright lead.
                    cuChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    // ka by outright lead.
                    kaChosen = true;
                } else {
                    // Pair order is black, cu, ka.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (cuCount == 2) {
                        cuChosen = true;
                    } else if (kaCount == 2) {
                        kaChosen = true;
                    } else {
                        // Triple order is black, cu, ka.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (cuCount == 3) {
                            cuChosen = true;
                        } else if (kaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 4 with no aces gives 4 points and removes 4 dice.
                    machineBlackScore = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: cuCount 1 and asCount 1 give 8.
                    machineCuScore = (cuCount + asCount) * 4; // Multiplica por 4
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: kaCount 2 with no aces gives 10.
                    machineKaScore = (kaCount + asCount) * 5; // Multiplica por 5
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, cu or ka.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineBlackScore += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));

                    // black is marked done.
                    blackDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));

                    // cu is marked done.
                    cuDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));

                    // ka is marked done.
                    kaDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (redDone == true && cuDone == true && kaDone == true) {

            if (phase == 1) {
                // Entered when red, cu and ka are done. black and jota must be open, since black,
                // red, cu and red, jota, cu come earlier. Candidates are black, jota and as.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    // jota by outright lead after black fails.
                    jotaChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    // as by outright lead last.
                    asChosen = true;
                } else {
                    // Pair order is black, jota, as.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (jotaCount == 2) {
                        jotaChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples follow, same order.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (jotaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 2 with no aces gives 2 points.
                    machineBlackScore = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: jotaCount 2 and asCount 2 give 12.
                    machineJotaScore = (jotaCount + asCount) * 3; // Multiplica por 3
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: one ace gives 6.
                    machineAsScore = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, jota or as.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineBlackScore += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));

                    // black is marked done.
                    blackDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));

                    // jota is marked done.
                    jotaDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));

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
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    // jota by outright lead.
                    jotaChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    // ka by outright lead.
                    kaChosen = true;
                } else {
                    // Pair order is black, jota, ka.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (jotaCount == 2) {
                        jotaChosen = true;
                    } else if (kaCount == 2) {
                        kaChosen = true;
                    } else {
                        // Triple order is black, jota, ka.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (jotaCount == 3) {
                            jotaChosen = true;
                        } else if (kaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 3 and asCount 1 give 4 points.
                    machineBlackScore = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: jotaCount 1 with no aces gives 3.
                    machineJotaScore = (jotaCount + asCount) * 3; // Multiplica por 3
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: kaCount 1 and asCount 2 give 15.
                    machineKaScore = (kaCount + asCount) * 5; // Multiplica por 5
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, jota or ka.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineBlackScore += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));

                    // black is marked done.
                    blackDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));

                    // jota is marked done.
                    jotaDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));

                    // ka is marked done.
                    kaDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (redDone == true && kaDone == true && asDone == true) {

            if (phase == 1) {
                // Entered only when red, ka and as are done and black, jota and cu are all open,
                // so exactly three flags are done. Candidates are black, jota and cu.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    // jota by outright lead.
                    jotaChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    // cu by outright lead.
                    cuChosen = true;
                } else {
                    // Pair order is black, jota, cu.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (jotaCount == 2) {
                        jotaChosen = true;
                    } else if (cuCount == 2) {
                        cuChosen = true;
                    } else {
                        // Triple order is black, jota, cu.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (jotaCount == 3) {
                            jotaChosen = true;
                        } else if (cuCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 1 with no aces gives 1 point.
                    machineBlackScore = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: jotaCount 3 with no aces gives 9.
                    machineJotaScore = (jotaCount + asCount) * 3; // Multiplica por 3
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: cuCount 2 and asCount 2 give 16 and remove 4 dice.
                    machineCuScore = (cuCount + asCount) * 4; // Multiplica por 4
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, jota or cu.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineBlackScore += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));

                    // black is marked done.
                    blackDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));

                    // jota is marked done.
                    jotaDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));

                    // cu is marked done.
                    cuDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (jotaDone == true && cuDone == true && kaDone == true) {

            if (phase == 1) {
                // Entered when jota, cu and ka are done. black and red must be open, since black,
                // jota, cu and red, jota, cu come earlier. Candidates are black, red and as.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    // red by outright lead after black fails.
                    redChosen = true;
                } else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount) {
                    // as by outright lead last.
                    asChosen = true;
                } else {
                    // Pair order is black, red, as. Example: blackCount 2 and redCount 2 tie, so
                    // black is chosen.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (redCount == 2) {
                        redChosen = true;
                    } else if (asCount == 2) {
                        asChosen = true;
                    } else {
                        // Triples follow, same order.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (redCount == 3) {
                            redChosen = true;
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 2 and asCount 2 give 4 points and remove 4 dice.
                    machineBlackScore = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: redCount 3 with no aces gives 6.
                    machineRedScore = (redCount + asCount) * 2; // Multiplica por 2
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (asChosen == true) {
                    // Mostrar as.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as); // Cambia el recurso de imagen
                    // Example: asCount 2 gives 12.
                    machineAsScore = asCount * 6; // Multiplica por 6
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, red or as.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineBlackScore += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));

                    // black is marked done.
                    blackDone = true;
                } else if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));

                    // red is marked done.
                    redDone = true;
                } else if (asChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));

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
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    // red by outright lead.
                    redChosen = true;
                } else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount) {
                    // ka by outright lead.
                    kaChosen = true;
                } else {
                    // Pair order is black, red, ka.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (redCount == 2) {
                        redChosen = true;
                    } else if (kaCount == 2) {
                        kaChosen = true;
                    } else {
                        // Triple order is black, red, ka.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (redCount == 3) {
                            redChosen = true;
                        } else if (kaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 1 and asCount 1 give 2 points.
                    machineBlackScore = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: redCount 2 and asCount 1 give 6.
                    machineRedScore = (redCount + asCount) * 2; // Multiplica por 2
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (kaChosen == true) {
                    // Mostrar ka.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka); // Cambia el recurso de imagen
                    // Example: kaCount 3 with no aces gives 15.
                    machineKaScore = (kaCount + asCount) * 5; // Multiplica por 5
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, red or ka.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineBlackScore += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));

                    // black is marked done.
                    blackDone = true;
                } else if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));

                    // red is marked done.
                    redDone = true;
                } else if (kaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));

                    // ka is marked done.
                    kaDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (jotaDone == true && kaDone == true && asDone == true) {

            if (phase == 1) {
                // Entered only when jota, ka and as are done and black, red and cu are all open,
                // so exactly three flags are done. Candidates are black, red and cu.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    // red by outright lead.
                    redChosen = true;
                } else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount) {
                    // cu by outright lead.
                    cuChosen = true;
                } else {
                    // Pair order is black, red, cu.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (redCount == 2) {
                        redChosen = true;
                    } else if (cuCount == 2) {
                        cuChosen = true;
                    } else {
                        // Triple order is black, red, cu.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (redCount == 3) {
                            redChosen = true;
                        } else if (cuCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 3 with no aces gives 3 points.
                    machineBlackScore = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: redCount 1 and asCount 1 give 4.
                    machineRedScore = (redCount + asCount) * 2; // Multiplica por 2
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (cuChosen == true) {
                    // Mostrar cu.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu); // Cambia el recurso de imagen
                    // Example: cuCount 3 and asCount 1 give 16.
                    machineCuScore = (cuCount + asCount) * 4; // Multiplica por 4
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, red or cu.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineBlackScore += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));

                    // black is marked done.
                    blackDone = true;
                } else if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));

                    // red is marked done.
                    redDone = true;
                } else if (cuChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));

                    // cu is marked done.
                    cuDone = true;
                }
                // Restablece el estado para la próxima tirada
                resetRound();
                // Cambiar al siguiente estado
                stage = 5;
            }
        } else if (cuDone == true && kaDone == true && asDone == true) {

            if (phase == 1) {
                // The last combination: cu, ka and as done, with black, red and jota all open,
                // since each would have matched an earlier combination. So exactly three flags are
                // done. Candidates are black, red and jota.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount) {
                    // black by outright lead.
                    blackChosen = true;
                } else if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount) {
                    // red by outright lead.
                    redChosen = true;
                } else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount) {
                    // jota by outright lead.
                    jotaChosen = true;
                } else {
                    // Pair order is black, red, jota.
                    if (blackCount == 2) {
                        blackChosen = true;
                    } else if (redCount == 2) {
                        redChosen = true;
                    } else if (jotaCount == 2) {
                        jotaChosen = true;
                    } else {
                        // Triple order is black, red, jota.
                        if (blackCount == 3) {
                            blackChosen = true;
                        } else if (redCount == 3) {
                            redChosen = true;
                        } else if (jotaCount == 3) {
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
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro); // Cambia el recurso de imagen
                    // Example: blackCount 2 with no aces gives 2 points.
                    machineBlackScore = blackCount + asCount; // Un punto por dado
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen == true) {
                    // Mostrar rojo.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo); // Cambia el recurso de imagen
                    // Example: redCount 2 and asCount 2 give 8.
                    machineRedScore = (redCount + asCount) * 2; // Multiplica por 2
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen == true) {
                    // Mostrar jota.png en la imagen de resultado
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota); // Cambia el recurso de imagen
                    // Example: jotaCount 2 and asCount 1 give 9.
                    machineJotaScore = (jotaCount + asCount) * 3; // Multiplica por 3
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                }


                // Advance to phase 2.
                phase = 2; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 2) {
                // Adds for black, red or jota.
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 2
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                }

                // Advance to phase 3.
                phase = 3; // Cambiar a la siguiente fase
                prepareRoll();
            } else if (phase == 3) {
                // Realiza las acciones de la fase 3
                if (blackChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineBlackScore += blackCount + asCount;
                    // Final black removal.
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));

                    // black is marked done.
                    blackDone = true;
                } else if (redChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));

                    // red is marked done.
                    redDone = true;
                } else if (jotaChosen == true) {
                    // Sumar puntos y restar dados en la fase 3
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));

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

    /*
     * Scores a solo dice game in which six columns (black, red, jota, cu, ka, as) pay 1 to 6 points
     * per die, and each column gets three throws, counted by phase 1 to 3. The face counts of the
     * latest throw sit in fields. scoreStage5 finds which two columns are still open from the done
     * flags. On phase 1 it picks one column from the counts; on every phase it adds that throw's
     * matching dice plus aces to the column and takes them off remainingDice, then advances phase and
     * calls prepareRoll. On phase 3 it marks the column done, calls resetRound and sets stage to 6.
     * Each score field and its TextView are updated together.
     */
  // shows the image of the chosen column


    // Scores the roll when exactly two columns are still open; aces count towards every column but black.
    private void scoreStage5() {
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
                if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount)
                    kaChosen = true;  // most kas
                else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount)
                    asChosen = true;  // most aces
                else if (kaCount == 2) kaChosen = true;
                else if (asCount == 2) asChosen = true;
                else if (kaCount == 3) kaChosen = true;
                else if (asCount == 3) asChosen = true;
                else if (kaCount == 1) kaChosen = true;
                else if (asCount == 1) asChosen = true;
                else kaChosen = true;  // default to ka

                // Ka keeps kas and aces at 5 each. Example: ka 2, as 1 scores (2 + 1) * 5 = 15 and
                // leaves 6 - 3 = 3 dice. When ka is reached only by the default, both counts are 0
                // and the column gets 0.
                if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    machineKaScore = (kaCount + asCount) * 5;  // 5 points per die
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    // Only aces score here, at 6 each, and kas are ignored. Example: as 2 gives 12
                    // and lowers remainingDice by 2.
                    machineAsScore = asCount * 6;  // 6 points per die
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // phase is advanced before prepareRoll is called, so anything prepareRoll reads
                // already sees the next throw number.
                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                // Adds to the column picked in phase 1, using whatever counts are now in the
                // fields. Example: ka 1, as 0 adds 5 to machineKaScore.
                if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                } else if (asChosen) {
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // Same order as after phase 1: phase becomes 3 first, then prepareRoll is called.
                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: adds the last points and sets the column's done flag. Setting a
                // done flag happens only at this step of each branch.
                if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                } else if (asChosen) {
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                    asDone = true;
                }

                // resetRound runs before stage becomes 6. phase is not touched here and is still 3
                // when scoreStage5 returns.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && redDone && jotaDone && kaDone) {
            // cu and as still open
            if (phase == 1) {
                // Same rule with cu first. Example: cu 2, black 2, as 1 gives no strict maximum,
                // so cu's count of 2 chooses cu.
                if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount)
                    cuChosen = true;  // most cus
                else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount)
                    asChosen = true;  // most aces
                else if (cuCount == 2) cuChosen = true;
                else if (asCount == 2) asChosen = true;
                else if (cuCount == 3) cuChosen = true;
                else if (asCount == 3) asChosen = true;
                else if (cuCount == 1) cuChosen = true;
                else if (asCount == 1) asChosen = true;
                else cuChosen = true;  // default to cu

                if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    // Example: cu 3, as 1 scores (3 + 1) * 4 = 16 and lowers remainingDice by 4.
                    machineCuScore = (cuCount + asCount) * 4;  // 4 points per die
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    // Assignment, so any earlier as total is replaced. Example: as 3 gives 18.
                    machineAsScore = asCount * 6;  // 6 points per die
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                phase = 2;

                // Called after phase is set to 2, as in every branch.
                prepareRoll();

            } else if (phase == 2) {
                if (cuChosen) {
                    // Aces still count toward cu on later throws. Example: cu 0, as 1 adds 4.
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (asChosen) {
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                if (cuChosen) {
                    // Last cu throw: adds the points, then cuDone is set and the round is closed
                    // below.
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (asChosen) {
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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
                if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount)
                    cuChosen = true;  // most cus
                else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount)
                    kaChosen = true;  // most kas
                else if (cuCount == 2) cuChosen = true;
                else if (kaCount == 2) kaChosen = true;
                else if (cuCount == 3) cuChosen = true;
                else if (kaCount == 3) kaChosen = true;
                else if (cuCount == 1) cuChosen = true;
                else if (kaCount == 1) kaChosen = true;
                else cuChosen = true;  // default to cu

                if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    // The same ace is worth 4 under cu or 5 under ka. Example: cu 2, as 1 scores
                    // 12 and removes 3 dice.
                    machineCuScore = (cuCount + asCount) * 4;  // 4 points per die
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    // Example: ka 3, as 0 scores 15 and leaves three fewer dice.
                    machineKaScore = (kaCount + asCount) * 5;  // 5 points per die
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (cuChosen) {
                    // Adds to machineCuScore: cu 1, as 1 adds 8.
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                } else if (kaChosen) {
                    // Adds to machineKaScore: ka 2, as 0 adds 10.
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw for cu or ka; only here does this branch set cuDone or kaDone.
                if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                }

                // resetRound, then stage 6, closing this pair's round.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && redDone && cuDone && kaDone) {
            // jota and as still open
            if (phase == 1) {
                // Jota is tried before as at every level. Example: black 4, jota 1, as 1 matches
                // none of the 2 or 3 checks, so jota's count of 1 wins.
                if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount)
                    jotaChosen = true;  // most jotas
                else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount)
                    asChosen = true;  // most aces
                else if (jotaCount == 2) jotaChosen = true;
                else if (asCount == 2) asChosen = true;
                else if (jotaCount == 3) jotaChosen = true;
                else if (asCount == 3) asChosen = true;
                else if (jotaCount == 1) jotaChosen = true;
                else if (asCount == 1) asChosen = true;
                else jotaChosen = true;  // default to jota

                if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    // Example: jota 1, as 1 scores (1 + 1) * 3 = 6 and lowers remainingDice by 2.
                    machineJotaScore = (jotaCount + asCount) * 3;  // 3 points per die
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    // Aces only. Example: as 1 gives 6 and removes one die.
                    machineAsScore = asCount * 6;  // 6 points per die
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                // phase must be 2 before prepareRoll, matching the other pair branches.
                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (jotaChosen) {
                    // Adds the new throw: jota 2, as 0 adds 6.
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (asChosen) {
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Last throw: the final add is followed by the done flag for jota or as.
                if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (asChosen) {
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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
                if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount)
                    jotaChosen = true;  // most jotas
                else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount)
                    kaChosen = true;  // most kas
                else if (jotaCount == 2) jotaChosen = true;
                else if (kaCount == 2) kaChosen = true;
                else if (jotaCount == 3) jotaChosen = true;
                else if (kaCount == 3) kaChosen = true;
                else if (jotaCount == 1) jotaChosen = true;
                else if (kaCount == 1) kaChosen = true;
                else jotaChosen = true;  // default to jota

                if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    // Example: jota 2, as 1 gives 9 and removes 3 dice.
                    machineJotaScore = (jotaCount + asCount) * 3;  // 3 points per die
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    // Example: ka 1, as 1 gives 10 and removes 2 dice.
                    machineKaScore = (kaCount + asCount) * 5;  // 5 points per die
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (jotaChosen) {
                    // Phase 2 adds to whichever of jota or ka was picked on phase 1.
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Phase 3 adds and then sets jotaDone or kaDone.
                if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                }

                // resetRound before stage 6, as in every branch.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && redDone && kaDone && asDone) {
            // jota and cu still open
            if (phase == 1) {
                // Example: jota 3, cu 3 gives no strict maximum and neither count is 2, so jota's
                // count of 3 is matched first.
                if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount)
                    jotaChosen = true;  // most jotas
                else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount)
                    cuChosen = true;  // most cus
                else if (jotaCount == 2) jotaChosen = true;
                else if (cuCount == 2) cuChosen = true;
                else if (jotaCount == 3) jotaChosen = true;
                else if (cuCount == 3) cuChosen = true;
                else if (jotaCount == 1) jotaChosen = true;
                else if (cuCount == 1) cuChosen = true;
                else jotaChosen = true;  // default to jota

                if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    // Example: jota 3, as 0 scores 9 and lowers remainingDice by 3.
                    machineJotaScore = (jotaCount + asCount) * 3;  // 3 points per die
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    // Example: cu 2, as 2 scores (2 + 2) * 4 = 16 and removes 4 dice.
                    machineCuScore = (cuCount + asCount) * 4;  // 4 points per die
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (jotaChosen) {
                    // Running total: the second throw's jota plus aces is added at 3 each.
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: adds, then sets jotaDone or cuDone.
                if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && jotaDone && cuDone && kaDone) {
            // red and as still open
            if (phase == 1) {
                // Red comes first at every level. Example: black 6 blocks both outright picks, red
                // and as are 0, so the default picks red and scores 0 with no dice removed.
                if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount)
                    redChosen = true;  // most reds
                else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount)
                    asChosen = true;  // most aces
                else if (redCount == 2) redChosen = true;
                else if (asCount == 2) asChosen = true;
                else if (redCount == 3) redChosen = true;
                else if (asCount == 3) asChosen = true;
                else if (redCount == 1) redChosen = true;
                else if (asCount == 1) asChosen = true;
                else redChosen = true;  // default to red

                if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    // Example: red 2, as 1 scores (2 + 1) * 2 = 6 and removes 3 dice.
                    machineRedScore = (redCount + asCount) * 2;  // 2 points per die
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    // Aces only, at 6 each, replacing any earlier as total.
                    machineAsScore = asCount * 6;  // 6 points per die
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                phase = 2;

                // phase is already 2 when prepareRoll is called.
                prepareRoll();

            } else if (phase == 2) {
                if (redChosen) {
                    // Adds the new throw's reds plus aces at 2 each.
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (asChosen) {
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Final throw: add, then redDone or asDone.
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (asChosen) {
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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
                if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount)
                    redChosen = true;  // most reds
                else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount)
                    kaChosen = true;  // most kas
                else if (redCount == 2) redChosen = true;
                else if (kaCount == 2) kaChosen = true;
                else if (redCount == 3) redChosen = true;
                else if (kaCount == 3) kaChosen = true;
                else if (redCount == 1) redChosen = true;
                else if (kaCount == 1) kaChosen = true;
                else redChosen = true;  // default to red

                if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    // Example: red 3, as 0 scores 6 and removes 3 dice.
                    machineRedScore = (redCount + asCount) * 2;  // 2 points per die
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    // Example: ka 1, as 2 scores (1 + 2) * 5 = 15 and removes 3 dice.
                    machineKaScore = (kaCount + asCount) * 5;  // 5 points per die
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (redChosen) {
                    // Second throw adds to the column chosen in phase 1.
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: add, then redDone or kaDone.
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && jotaDone && kaDone && asDone) {
            // red and cu still open
            if (phase == 1) {
                // Red before cu at each count level. Example: red 1, cu 1, black 3 falls through
                // to the count-1 check, where red comes first.
                if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount)
                    redChosen = true;  // most reds
                else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount)
                    cuChosen = true;  // most cus
                else if (redCount == 2) redChosen = true;
                else if (cuCount == 2) cuChosen = true;
                else if (redCount == 3) redChosen = true;
                else if (cuCount == 3) cuChosen = true;
                else if (redCount == 1) redChosen = true;
                else if (cuCount == 1) cuChosen = true;
                else redChosen = true;  // default to red

                if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    // Example: red 1, as 1 scores 4 and removes 2 dice.
                    machineRedScore = (redCount + asCount) * 2;  // 2 points per die
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    // Example: cu 4 is always a strict maximum among six dice and scores at least
                    // 16.
                    machineCuScore = (cuCount + asCount) * 4;  // 4 points per die
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (redChosen) {
                    // Adds reds plus aces at 2 each for the second throw.
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: add, then redDone or cuDone.
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (blackDone && cuDone && kaDone && asDone) {
            // red and jota still open
            if (phase == 1) {
                // Example: red 2, jota 2 has no strict maximum, and red's count of 2 is checked
                // first.
                if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount)
                    redChosen = true;  // most reds
                else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount)
                    jotaChosen = true;  // most jotas
                else if (redCount == 2) redChosen = true;
                else if (jotaCount == 2) jotaChosen = true;
                else if (redCount == 3) redChosen = true;
                else if (jotaCount == 3) jotaChosen = true;
                else if (redCount == 1) redChosen = true;
                else if (jotaCount == 1) jotaChosen = true;
                else redChosen = true;  // default to red

                if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    // Example: red 2, as 0 scores 4 and removes 2 dice.
                    machineRedScore = (redCount + asCount) * 2;  // 2 points per die
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    // Example: jota 2, as 1 scores 9 and removes 3 dice.
                    machineJotaScore = (jotaCount + asCount) * 3;  // 3 points per die
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (redChosen) {
                    // Adds the second throw to the chosen column.
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Final throw: add, then redDone or jotaDone.
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (redDone && jotaDone && cuDone && kaDone) {
            // black and as still open
            if (phase == 1) {
                // Black first at every level. Example: black 2, as 2 has no strict maximum, and
                // black's count of 2 is checked before as.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount)
                    blackChosen = true;  // most blacks
                else if (asCount > redCount && asCount > jotaCount && asCount > cuCount && asCount > kaCount && asCount > blackCount)
                    asChosen = true;  // most aces
                else if (blackCount == 2) blackChosen = true;
                else if (asCount == 2) asChosen = true;
                else if (blackCount == 3) blackChosen = true;
                else if (asCount == 3) asChosen = true;
                else if (blackCount == 1) blackChosen = true;
                else if (asCount == 1) asChosen = true;
                else blackChosen = true;  // default to black

                if (blackChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    // Black scores 1 per die and takes aces too. Example: black 3, as 1 gives 4
                    // and removes 4 dice.
                    machineBlackScore = blackCount + asCount;  // 1 point per die
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    // Example: as 2 scores 12 and removes 2 dice.
                    machineAsScore = asCount * 6;  // 6 points per die
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (blackChosen) {
                    // Adds blacks plus aces at 1 each.
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (asChosen) {
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Final throw: add, then blackDone or asDone.
                if (blackChosen) {
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (asChosen) {
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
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
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount)
                    blackChosen = true;  // most blacks
                else if (kaCount > redCount && kaCount > jotaCount && kaCount > cuCount && kaCount > blackCount && kaCount > asCount)
                    kaChosen = true;  // most kas
                else if (blackCount == 2) blackChosen = true;
                else if (kaCount == 2) kaChosen = true;
                else if (blackCount == 3) blackChosen = true;
                else if (kaCount == 3) kaChosen = true;
                else if (blackCount == 1) blackChosen = true;
                else if (kaCount == 1) kaChosen = true;
                else blackChosen = true;  // default to black

                if (blackChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    // Example: black 2, as 1 gives 3 and removes 3 dice.
                    machineBlackScore = blackCount + asCount;  // 1 point per die
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    // Example: ka 2, as 1 gives 15 and removes 3 dice.
                    machineKaScore = (kaCount + asCount) * 5;  // 5 points per die
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (blackChosen) {
                    // Adds this throw's blacks plus aces.
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: add, then blackDone or kaDone.
                if (blackChosen) {
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= (kaCount + asCount);
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (redDone && jotaDone && kaDone && asDone) {
            // black and cu still open
            if (phase == 1) {
                // Example: cu 3, black 1, as 1 makes cu the strict maximum, so cu is chosen
                // outright.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount)
                    blackChosen = true;  // most blacks
                else if (cuCount > blackCount && cuCount > redCount && cuCount > jotaCount && cuCount > kaCount && cuCount > asCount)
                    cuChosen = true;  // most cus
                else if (blackCount == 2) blackChosen = true;
                else if (cuCount == 2) cuChosen = true;
                else if (blackCount == 3) blackChosen = true;
                else if (cuCount == 3) cuChosen = true;
                else if (blackCount == 1) blackChosen = true;
                else if (cuCount == 1) cuChosen = true;
                else blackChosen = true;  // default to black

                if (blackChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    // Black's points equal the dice kept: black 1, as 2 gives 3.
                    machineBlackScore = blackCount + asCount;  // 1 point per die
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    // Example: cu 3, as 1 gives 16 and removes 4 dice.
                    machineCuScore = (cuCount + asCount) * 4;  // 4 points per die
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (blackChosen) {
                    // Second throw adds to black or cu.
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: add, then blackDone or cuDone.
                if (blackChosen) {
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= (cuCount + asCount);
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (redDone && cuDone && kaDone && asDone) {
            // black and jota still open
            if (phase == 1) {
                // Example: black 1, jota 1, cu 4 has no outright pick for the open columns and no
                // count of 2 or 3, so black's count of 1 wins.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount)
                    blackChosen = true;  // most blacks
                else if (jotaCount > blackCount && jotaCount > redCount && jotaCount > cuCount && jotaCount > kaCount && jotaCount > asCount)
                    jotaChosen = true;  // most jotas
                else if (blackCount == 2) blackChosen = true;
                else if (jotaCount == 2) jotaChosen = true;
                else if (blackCount == 3) blackChosen = true;
                else if (jotaCount == 3) jotaChosen = true;
                else if (blackCount == 1) blackChosen = true;
                else if (jotaCount == 1) jotaChosen = true;
                else blackChosen = true;  // default to black

                if (blackChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    // Example: black 1, as 0 gives 1 and removes one die.
                    machineBlackScore = blackCount + asCount;  // 1 point per die
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    // Example: jota 3, as 2 gives 15 and removes 5 dice.
                    machineJotaScore = (jotaCount + asCount) * 3;  // 3 points per die
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                if (blackChosen) {
                    // Second throw adds to black or jota.
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: add, then blackDone or jotaDone.
                if (blackChosen) {
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= (jotaCount + asCount);
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                }

                // resetRound, then stage 6.
                resetRound();
                stage = 6;
            }

        } else if (jotaDone && cuDone && kaDone && asDone) {
            // black and red still open
            if (phase == 1) {
                // Black versus red: on equal counts black is checked first. Example: black 2, red
                // 2 chooses black.
                if (blackCount > redCount && blackCount > jotaCount && blackCount > cuCount && blackCount > kaCount && blackCount > asCount)
                    blackChosen = true;  // most blacks
                else if (redCount > blackCount && redCount > jotaCount && redCount > cuCount && redCount > kaCount && redCount > asCount)
                    redChosen = true;  // most reds
                else if (blackCount == 2) blackChosen = true;
                else if (redCount == 2) redChosen = true;
                else if (blackCount == 3) blackChosen = true;
                else if (redCount == 3) redChosen = true;
                else if (blackCount == 1) blackChosen = true;
                else if (redCount == 1) redChosen = true;
                else blackChosen = true;  // default to black

                if (blackChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    // Example: black 2, as 2 gives 4 and removes 4 dice.
                    machineBlackScore = blackCount + asCount;  // 1 point per die
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    // Example: red 3, as 1 gives 8 and removes 4 dice.
                    machineRedScore = (redCount + asCount) * 2;  // 2 points per die
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                }

                phase = 2;

                prepareRoll();

            } else if (phase == 2) {
                // Second throw adds to black or red.
                if (blackChosen) {
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                }

                phase = 3;

                prepareRoll();
            } else if (phase == 3) {
                // Third throw: add, then blackDone or redDone.
                if (blackChosen) {
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= (blackCount + asCount);
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    blackDone = true;
                } else if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= (redCount + asCount);
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                }

                // resetRound, then stage 6, ending the last pair branch.
                resetRound();
                stage = 6;
            }
        }
    }

    /*
     * Runs one dice-game screen: a player picks a category to bet on, rolls up to three times and taps
     * dice to score them, while a second, automatic side scores its rolls on the first category it has
     * not yet completed. onClick receives every button press and moves the player through betting,
     * rolling, die scoring and the hand-over of the turn. scoreStage6 scores the automatic
     * side's rolls in order, using the static phase counter to know which of its three rolls is
     * current. Both paths share the per-category dice counts, remainingDice and canRoll. They also
     * call prepareRoll or startRoll to continue.
     */

    /**
     * One flag per category that records the player has bet on it. onClick only ever sets these
     * flags. Once a category is bet, pressing its button again plays the fallo sound, and the
     * first roll of a later turn removes that button from choiceButtonsLayout.
     */
    private boolean negrosBet = false;
    private boolean rojosBet = false;
    private boolean jotasBet = false;
    private boolean qusBet = false;
    private boolean kasBet = false;
    private boolean asesBet = false;
    /**
     * True once a category has been chosen this turn; cleared at the hand-over, and required
     * together with noneChosen being false before a die tap can score.
     */
    private boolean categoryChosen = false;

    // Scores the current roll on the first category not yet completed; the third roll ends the turn
    private void scoreStage6() {
        // Categories are tried in fixed order: black, red, jota, cu, ka, as. A category's done
        // flag is set only on the third roll, so all three rolls of one turn score the same
        // category, and the next turn moves to the next one. Because phase is static, its value is
        // shared by every instance of this class.
        if (!blackDone) {
            blackChosen = true;
            if (phase == 1) {
                if (blackChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    // Phase 1 assigns rather than adds, so any earlier total for this category is
                    // replaced. Aces count as wild: with blackCount 2 and asCount 1, the score is
                    // 3.
                    machineBlackScore = blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                }
                // Phases 1 and 2 only advance the counter and ask for another roll; the turn ends
                // only from phase 3.
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                if (blackChosen) {
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                if (blackChosen) {
                    machineBlackScore += blackCount + asCount;
                    remainingDice -= blackCount + asCount;
                    machineBlacksScoreText.setText(String.valueOf(machineBlackScore));
                    // Marking black done here means the next call that finds phase 1 falls through
                    // to red.
                    blackDone = true;
                }
                stage = 7;
                // phase is not reset in this method.
                resetRound();
            }
        } else if (!redDone) {
            redChosen = true;
            if (phase == 1) {
                if (redChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    // Each matching die or ace is worth 2. For example, redCount of 2 and asCount of
                    // 1 give (2+1)*2 = 6, and 3 dice leave remainingDice.
                    machineRedScore = (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                }
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                if (redChosen) {
                    // Later rolls add to the phase 1 total in the same way, so three rolls of 6
                    // points each end at 18.
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                if (redChosen) {
                    machineRedScore += (redCount + asCount) * 2;
                    remainingDice -= redCount + asCount;
                    machineRedsScoreText.setText(String.valueOf(machineRedScore));
                    redDone = true;
                }
                stage = 7;
                resetRound();
            }
        } else if (!jotaDone) {
            jotaChosen = true;
            if (phase == 1) {
                if (jotaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    // Matching dice and aces are worth 3 each: jotaCount of 1 and asCount of 2 give
                    // 9.
                    machineJotaScore = (jotaCount + asCount) * 3;
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                }
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                if (jotaChosen) {
                    machineJotaScore += (jotaCount + asCount) * 3;
                    remainingDice -= jotaCount + asCount;
                    machineJacksScoreText.setText(String.valueOf(machineJotaScore));
                    jotaDone = true;
                }
                stage = 7;
                resetRound();
            }
        } else if (!cuDone) {
            cuChosen = true;
            if (phase == 1) {
                if (cuChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    // Worth 4 each: cuCount of 2 with no aces gives 8, and 2 dice leave
                    // remainingDice.
                    machineCuScore = (cuCount + asCount) * 4;
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                if (cuChosen) {
                    machineCuScore += (cuCount + asCount) * 4;
                    remainingDice -= cuCount + asCount;
                    machineQueensScoreText.setText(String.valueOf(machineCuScore));
                    cuDone = true;
                }
                stage = 7;
                resetRound();
            }
        } else if (!kaDone) {
            kaChosen = true;
            if (phase == 1) {
                if (kaChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    // Worth 5 each: kaCount of 3 and asCount of 1 give 20.
                    machineKaScore = (kaCount + asCount) * 5;
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                if (kaChosen) {
                    machineKaScore += (kaCount + asCount) * 5;
                    remainingDice -= kaCount + asCount;
                    machineKingsScoreText.setText(String.valueOf(machineKaScore));
                    kaDone = true;
                }
                stage = 7;
                resetRound();
            }
        } else if (!asDone) {
            asChosen = true;
            if (phase == 1) {
                if (asChosen) {
                    machineAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    // In the aces category, aces are counted once, not also as wild dice. Each is
                    // worth 6, so 2 aces score 12 and remove 2 from remainingDice.
                    machineAsScore = asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 2;
                prepareRoll();
            } else if (phase == 2) {
                if (asChosen) {
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                }
                phase = 3;
                prepareRoll();
            } else if (phase == 3) {
                if (asChosen) {
                    machineAsScore += asCount * 6;
                    remainingDice -= asCount;
                    machineAcesScoreText.setText(String.valueOf(machineAsScore));
                    // Aces is the last category, so once asDone is set, every later call matches
                    // no branch and changes nothing.
                    asDone = true;
                }
                stage = 7;
                resetRound();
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
            // Choosing no category clears the dice row and enables rolling. Until the next roll
            // clears it, the set noneChosen blocks every die tap.
            case R.id.btnNoVoyaNada:
                choiceLayout.setVisibility(View.INVISIBLE);
                humanAqueDadoIcon.setBackgroundResource(R.drawable.btn_novoyanada);
                diceAreaLayout.removeAllViews();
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
                    humanAqueDadoIcon.setBackgroundResource(R.drawable.negro);
                    // Appends the category label to whatever roll text is already shown, so the
                    // choice reads after the roll number.
                    notificationText.setText(notificationText.getText() + " - " + activity.getText(R.string.vasaNegros));
                    negrosBet = true;
                    blackActive = true;
                    categoryChosen = true;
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
                    humanAqueDadoIcon.setBackgroundResource(R.drawable.rojo);
                    notificationText.setText(notificationText.getText() + " - " + activity.getText(R.string.vasaRojos));
                    rojosBet = true;
                    redActive = true;
                    categoryChosen = true;
                    rollButton.setEnabled(true);
                }
                break;

            case R.id.btnVoyaJotas:
                if (jotasBet) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                } else {
                    choiceLayout.setVisibility(View.INVISIBLE);
                    humanAqueDadoIcon.setBackgroundResource(R.drawable.jota);
                    notificationText.setText(notificationText.getText() + " - " + activity.getText(R.string.vasaJotas));
                    jotasBet = true;
                    jotaActive = true;
                    categoryChosen = true;
                    rollButton.setEnabled(true);
                }
                break;

            case R.id.btnVoyaQus:
                if (qusBet) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                } else {
                    choiceLayout.setVisibility(View.INVISIBLE);
                    humanAqueDadoIcon.setBackgroundResource(R.drawable.cu);
                    notificationText.setText(notificationText.getText() + " - " + activity.getText(R.string.vasaQus));
                    qusBet = true;
                    cuActive = true;
                    categoryChosen = true;
                    rollButton.setEnabled(true);
                }
                break;

            case R.id.btnVoyaKas:
                if (kasBet) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                } else {
                    choiceLayout.setVisibility(View.INVISIBLE);
                    humanAqueDadoIcon.setBackgroundResource(R.drawable.ka);
                    notificationText.setText(notificationText.getText() + " - " + activity.getText(R.string.vasaKas));
                    kasBet = true;
                    kaActive = true;
                    categoryChosen = true;
                    rollButton.setEnabled(true);
                }
                break;

            case R.id.btnVoyaAses:
                if (asesBet) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                } else {
                    choiceLayout.setVisibility(View.INVISIBLE);
                    humanAqueDadoIcon.setBackgroundResource(R.drawable.as);
                    notificationText.setText(notificationText.getText() + " - " + activity.getText(R.string.vasaAses));
                    asesBet = true;
                    asActive = true;
                    categoryChosen = true;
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
                    notificationText.setText(R.string.tirada1);
                    // Removes the button of every category bet so far, so it cannot be offered
                    // again in this or later turns.
                    if (negrosBet) choiceButtonsLayout.removeView(negrosButton);
                    if (rojosBet) choiceButtonsLayout.removeView(rojosButton);
                    if (jotasBet) choiceButtonsLayout.removeView(jotasButton);
                    if (qusBet) choiceButtonsLayout.removeView(qusButton);
                    if (kasBet) choiceButtonsLayout.removeView(kasButton);
                    if (asesBet) choiceButtonsLayout.removeView(asesButton);
                    startRoll();
                } else if (rollIndex == 2 && canRoll) {
                    rollButton.setEnabled(false);
                    // The label repeats the category flag set by the bet button; if no flag is
                    // set, the text keeps its previous value.
                    if (blackActive) notificationText.setText(activity.getText(R.string.tirada2) + " - " + activity.getText(R.string.vasaNegros));
                    else if (redActive) notificationText.setText(activity.getText(R.string.tirada2) + " - " + activity.getText(R.string.vasaRojos));
                    else if (jotaActive) notificationText.setText(activity.getText(R.string.tirada2) + " - " + activity.getText(R.string.vasaJotas));
                    else if (cuActive) notificationText.setText(activity.getText(R.string.tirada2) + " - " + activity.getText(R.string.vasaQus));
                    else if (kaActive) notificationText.setText(activity.getText(R.string.tirada2) + " - " + activity.getText(R.string.vasaKas));
                    else if (asActive) notificationText.setText(activity.getText(R.string.tirada2) + " - " + activity.getText(R.string.vasaAses));
                    startRoll();
                } else if (rollIndex == 3) {
                    rollButton.setEnabled(false);
                    if (blackActive) notificationText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vasaNegros));
                    else if (redActive) notificationText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vasaRojos));
                    else if (jotaActive) notificationText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vasaJotas));
                    else if (cuActive) notificationText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vasaQus));
                    else if (kaActive) notificationText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vasaKas));
                    else if (asActive) notificationText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vasaAses));
                    startRoll();
                } else if (rollIndex == 4) {
                    // The hand-over resets the per-turn state: the chosen category flags,
                    // rollIndex back to 1, six dice, the wait button and an empty dice row.
                    choiceLayout.setVisibility(View.INVISIBLE);
                    humanAqueDadoIcon.setBackgroundResource(R.drawable.dadofiguraajugar);
                    blackActive = redActive = jotaActive = cuActive = kaActive = asActive = false;
                    rollIndex = 1;
                    remainingDice = 6;
                    rollButton.setBackgroundResource(R.drawable.btn_wait);
                    rollButton.setEnabled(false);
                    diceAreaLayout.removeAllViews();
                    categoryChosen = false;
                    turnLabel.setText(R.string.turnoDeTuOponente);
                    notificationText.setText("");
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
                if (categoryChosen && !noneChosen) {
                    // The tag chooses the label passed to applyDieScore, so a die always scores
                    // under the face it shows, whichever category was bet.
                    if (dieButton1.getTag().equals("negro")) applyDieScore(dieButton1, humanBlacksScoreText);
                    else if (dieButton1.getTag().equals("rojo")) applyDieScore(dieButton1, humanRedsScoreText);
                    else if (dieButton1.getTag().equals("jota")) applyDieScore(dieButton1, humanJacksScoreText);
                    else if (dieButton1.getTag().equals("quu")) applyDieScore(dieButton1, humanQueensScoreText);
                    else if (dieButton1.getTag().equals("ka")) applyDieScore(dieButton1, humanKingsScoreText);
                    else if (dieButton1.getTag().equals("as")) applyDieScore(dieButton1, humanAcesScoreText);
                } else {
                    // The static mediaPlayer is overwritten with a fresh player on every rejected
                    // tap, so it always holds the most recent sound.
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                }
                break;

            case R.id.btnDado2:
                // Same gate and tag matching as the first die; only the button differs.
                if (categoryChosen && !noneChosen) {
                    if (dieButton2.getTag().equals("negro")) applyDieScore(dieButton2, humanBlacksScoreText);
                    else if (dieButton2.getTag().equals("rojo")) applyDieScore(dieButton2, humanRedsScoreText);
                    else if (dieButton2.getTag().equals("jota")) applyDieScore(dieButton2, humanJacksScoreText);
                    else if (dieButton2.getTag().equals("quu")) applyDieScore(dieButton2, humanQueensScoreText);
                    else if (dieButton2.getTag().equals("ka")) applyDieScore(dieButton2, humanKingsScoreText);
                    else if (dieButton2.getTag().equals("as")) applyDieScore(dieButton2, humanAcesScoreText);
                } else {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                }
                break;

            case R.id.btnDado3:
                // Same gate and tag matching as the first die, for the third button.
                if (categoryChosen && !noneChosen) {
                    if (dieButton3.getTag().equals("negro")) applyDieScore(dieButton3, humanBlacksScoreText);
                    else if (dieButton3.getTag().equals("rojo")) applyDieScore(dieButton3, humanRedsScoreText);
                    else if (dieButton3.getTag().equals("jota")) applyDieScore(dieButton3, humanJacksScoreText);
                    else if (dieButton3.getTag().equals("quu")) applyDieScore(dieButton3, humanQueensScoreText);
                    else if (dieButton3.getTag().equals("ka")) applyDieScore(dieButton3, humanKingsScoreText);
                    else if (dieButton3.getTag().equals("as")) applyDieScore(dieButton3, humanAcesScoreText);
                } else {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                }
                break;

            case R.id.btnDado4:
                // Same gate and tag matching as the first die, for the fourth button.
                if (categoryChosen && !noneChosen) {
                    if (dieButton4.getTag().equals("negro")) applyDieScore(dieButton4, humanBlacksScoreText);
                    else if (dieButton4.getTag().equals("rojo")) applyDieScore(dieButton4, humanRedsScoreText);
                    else if (dieButton4.getTag().equals("jota")) applyDieScore(dieButton4, humanJacksScoreText);
                    else if (dieButton4.getTag().equals("quu")) applyDieScore(dieButton4, humanQueensScoreText);
                    else if (dieButton4.getTag().equals("ka")) applyDieScore(dieButton4, humanKingsScoreText);
                    else if (dieButton4.getTag().equals("as")) applyDieScore(dieButton4, humanAcesScoreText);
                } else {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                }
                break;

            case R.id.btnDado5:
                // Same gate and tag matching as the first die, for the fifth button.
                if (categoryChosen && !noneChosen) {
                    if (dieButton5.getTag().equals("negro")) applyDieScore(dieButton5, humanBlacksScoreText);
                    else if (dieButton5.getTag().equals("rojo")) applyDieScore(dieButton5, humanRedsScoreText);
                    else if (dieButton5.getTag().equals("jota")) applyDieScore(dieButton5, humanJacksScoreText);
                    else if (dieButton5.getTag().equals("quu")) applyDieScore(dieButton5, humanQueensScoreText);
                    else if (dieButton5.getTag().equals("ka")) applyDieScore(dieButton5, humanKingsScoreText);
                    else if (dieButton5.getTag().equals("as")) applyDieScore(dieButton5, humanAcesScoreText);
                } else {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
                    mediaPlayer.start();
                }
                break;

            case R.id.btnDado6:
                // Same gate and tag matching as the first die, for the sixth button.
                if (categoryChosen && !noneChosen) {
                    if (dieButton6.getTag().equals("negro")) applyDieScore(dieButton6, humanBlacksScoreText);
                    else if (dieButton6.getTag().equals("rojo")) applyDieScore(dieButton6, humanRedsScoreText);
                    else if (dieButton6.getTag().equals("jota")) applyDieScore(dieButton6, humanJacksScoreText);
                    else if (dieButton6.getTag().equals("quu")) applyDieScore(dieButton6, humanQueensScoreText);
                    else if (dieButton6.getTag().equals("ka")) applyDieScore(dieButton6, humanKingsScoreText);
                    else if (dieButton6.getTag().equals("as")) applyDieScore(dieButton6, humanAcesScoreText);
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
