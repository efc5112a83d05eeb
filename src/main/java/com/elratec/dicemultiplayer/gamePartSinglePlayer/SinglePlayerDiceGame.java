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
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratec.dicemultiplayer.GameHelper;
import com.elratec.dicemultiplayer.R;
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
        bottomLayout =          (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitMaquinaNegros);
        // Each findViewById returns null if the current content view lacks that id, and the first
        // addView on that container would then throw a NullPointerException, so the activity must
        // set its layout before constructing this object.
        bottomLayout2 =         (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitMaquinaRojos);
        topLayout =             (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitMaquinaJotas);
        diceRow3 =              (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitMaquinaQus);
        diceRow4 =              (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitMaquinaKas);
        middleLayout =          (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitMaquinaAses);
        totalRow =              (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitMaquinaLabelAqueva);
        boardRow3 =             (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitMaquinaAqueDadova);
        bottomLayout3 =         (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitMaquinaNotificaciones);
        bottomDiceRow =         (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitAreaDeJuego);
        scoreRow =              (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitSeleccionDeDadoJugada);
        diceContainer =         (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitHumanoLabelTuturnoTotal);
        humanBlacksLayout =     (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitHumanoNegros);
        humanRedsLayout =        (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitHumanoRojos);
        humanJacksLayout =      (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitHumanoJotas);
        humanQueensLayout =     (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitHumanoQus);
        humanKingsLayout =      (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitHumanoKas);
        humanAcesLayout =       (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitHumanoAses);
        humanRollLayout =       (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitHumanoTirar);
        humanAqueDadoLayout =   (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitHumanoAqueDadova);
        choiceLayout =          (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitSeleccionDadoyLabelJugada);
        diceSelectLabelLayout = (LinearLayout) activity.findViewById(R.id.llSinglePlayerPortraitSeleccionDeDadoJugadaLabel);

        // Shared by all twelve icon and score views on both sides: one cell square with a sixth of
        // a cell on each side; with cellHeight 120 each view is 120x120 with 20 px left and right
        // margins, so an icon-plus-score pair spans 320 px.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(cellWidth, cellHeight);
        params1.setMargins(cellHeight/6, 0, cellHeight/6, 0);

        // --- MAQUINA ---
        machineBlacksIconAces = new ImageView(activity);
        machineBlacksIconAces.setLayoutParams(params1);
        machineBlacksIconAces.setBackgroundResource(R.drawable.negro);
        blackScoreView = new TextView(activity);
        blackScoreView.setLayoutParams(params1);
        blackScoreView.setTextColor(Color.WHITE);
        blackScoreView.setAllCaps(false);
        blackScoreView.setGravity(Gravity.CENTER);
        // Size in pixels is 0.6 of a cell, with both halves truncated by integer division before
        // the cast, then divided by density because setTextSize(float) takes scaled units;
        // cellHeight 125 gives 62+12=74 px, which at density 2.0 becomes 37.
        blackScoreView.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        // Every score label starts at "0", matching the score fields, which all initialize to 0.
        blackScoreView.setText("0");
        // Icon added before its score, so the icon comes first in the row's child order.
        bottomLayout.addView(machineBlacksIconAces);
        bottomLayout.addView(blackScoreView);

        // Same pattern for each remaining figure: an icon with that figure's drawable, a score
        // TextView styled identically, both appended to that figure's own machine-side container.
        machineRedsIcon = new ImageView(activity);
        machineRedsIcon.setLayoutParams(params1);
        machineRedsIcon.setBackgroundResource(R.drawable.rojo);
        redScoreView = new TextView(activity);
        redScoreView.setLayoutParams(params1);
        redScoreView.setTextColor(Color.WHITE);
        redScoreView.setAllCaps(false);
        redScoreView.setGravity(Gravity.CENTER);
        redScoreView.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        redScoreView.setText("0");
        bottomLayout2.addView(machineRedsIcon);
        bottomLayout2.addView(redScoreView);

        machineJacksIcon = new ImageView(activity);
        machineJacksIcon.setLayoutParams(params1);
        machineJacksIcon.setBackgroundResource(R.drawable.jota);
        jotaScoreText2 = new TextView(activity);
        jotaScoreText2.setLayoutParams(params1);
        jotaScoreText2.setTextColor(Color.WHITE);
        jotaScoreText2.setAllCaps(false);
        jotaScoreText2.setGravity(Gravity.CENTER);
        jotaScoreText2.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        jotaScoreText2.setText("0");
        topLayout.addView(machineJacksIcon);
        topLayout.addView(jotaScoreText2);

        machineQueensIcon = new ImageView(activity);
        machineQueensIcon.setLayoutParams(params1);
        machineQueensIcon.setBackgroundResource(R.drawable.cu);
        cuScoreText = new TextView(activity);
        cuScoreText.setLayoutParams(params1);
        cuScoreText.setTextColor(Color.WHITE);
        cuScoreText.setAllCaps(false);
        cuScoreText.setGravity(Gravity.CENTER);
        cuScoreText.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        cuScoreText.setText("0");
        diceRow3.addView(machineQueensIcon);
        diceRow3.addView(cuScoreText);

        machineKingsIcon = new ImageView(activity);
        machineKingsIcon.setLayoutParams(params1);
        machineKingsIcon.setBackgroundResource(R.drawable.ka);
        fivesScoreView = new TextView(activity);
        fivesScoreView.setLayoutParams(params1);
        fivesScoreView.setTextColor(Color.WHITE);
        fivesScoreView.setAllCaps(false);
        fivesScoreView.setGravity(Gravity.CENTER);
        fivesScoreView.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        fivesScoreView.setText("0");
        diceRow4.addView(machineKingsIcon);
        diceRow4.addView(fivesScoreView);

        machineAcesIcon = new ImageView(activity);
        machineAcesIcon.setLayoutParams(params1);
        machineAcesIcon.setBackgroundResource(R.drawable.as);
        asScoreText = new TextView(activity);
        asScoreText.setLayoutParams(params1);
        asScoreText.setTextColor(Color.WHITE);
        asScoreText.setAllCaps(false);
        asScoreText.setGravity(Gravity.CENTER);
        asScoreText.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        asScoreText.setText("0");
        middleLayout.addView(machineAcesIcon);
        middleLayout.addView(asScoreText);

        // --- JUGADOR ---
        humanBlacksIcon = new ImageView(activity);
        // Player side mirrors the machine side with the same params1, drawables and text styling,
        // added to the player-side containers in the same figure order.
        humanBlacksIcon.setLayoutParams(params1);
        humanBlacksIcon.setBackgroundResource(R.drawable.negro);
        blackScoreText = new TextView(activity);
        blackScoreText.setLayoutParams(params1);
        blackScoreText.setTextColor(Color.WHITE);
        blackScoreText.setAllCaps(false);
        blackScoreText.setGravity(Gravity.CENTER);
        blackScoreText.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        blackScoreText.setText("0");
        humanBlacksLayout.addView(humanBlacksIcon);
        humanBlacksLayout.addView(blackScoreText);

        humanRedsIcon = new ImageView(activity);
        humanRedsIcon.setLayoutParams(params1);
        humanRedsIcon.setBackgroundResource(R.drawable.rojo);
        redScoreText = new TextView(activity);
        redScoreText.setLayoutParams(params1);
        redScoreText.setTextColor(Color.WHITE);
        redScoreText.setAllCaps(false);
        redScoreText.setGravity(Gravity.CENTER);
        redScoreText.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        redScoreText.setText("0");
        humanRedsLayout.addView(humanRedsIcon);
        humanRedsLayout.addView(redScoreText);

        humanJacksIcon = new ImageView(activity);
        humanJacksIcon.setLayoutParams(params1);
        humanJacksIcon.setBackgroundResource(R.drawable.jota);
        jotaScoreText = new TextView(activity);
        jotaScoreText.setLayoutParams(params1);
        jotaScoreText.setTextColor(Color.WHITE);
        jotaScoreText.setAllCaps(false);
        jotaScoreText.setGravity(Gravity.CENTER);
        jotaScoreText.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        jotaScoreText.setText("0");
        humanJacksLayout.addView(humanJacksIcon);
        humanJacksLayout.addView(jotaScoreText);

        humanQueensIcon = new ImageView(activity);
        humanQueensIcon.setLayoutParams(params1);
        humanQueensIcon.setBackgroundResource(R.drawable.cu);
        qusDieText = new TextView(activity);
        qusDieText.setLayoutParams(params1);
        qusDieText.setTextColor(Color.WHITE);
        qusDieText.setAllCaps(false);
        qusDieText.setGravity(Gravity.CENTER);
        qusDieText.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        qusDieText.setText("0");
        humanQueensLayout.addView(humanQueensIcon);
        humanQueensLayout.addView(qusDieText);

        humanKingsIcon = new ImageView(activity);
        humanKingsIcon.setLayoutParams(params1);
        humanKingsIcon.setBackgroundResource(R.drawable.ka);
        kaScoreText = new TextView(activity);
        kaScoreText.setLayoutParams(params1);
        kaScoreText.setTextColor(Color.WHITE);
        kaScoreText.setAllCaps(false);
        kaScoreText.setGravity(Gravity.CENTER);
        kaScoreText.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        kaScoreText.setText("0");
        humanKingsLayout.addView(humanKingsIcon);
        humanKingsLayout.addView(kaScoreText);

        humanAcesIcon = new ImageView(activity);
        humanAcesIcon.setLayoutParams(params1);
        humanAcesIcon.setBackgroundResource(R.drawable.as);
        humanAcesScoreText = new TextView(activity);
        humanAcesScoreText.setLayoutParams(params1);
        humanAcesScoreText.setTextColor(Color.WHITE);
        humanAcesScoreText.setAllCaps(false);
        humanAcesScoreText.setGravity(Gravity.CENTER);
        humanAcesScoreText.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        humanAcesScoreText.setText("0");
        humanAcesLayout.addView(humanAcesIcon);
        humanAcesLayout.addView(humanAcesScoreText);

        // Full screen width and one and a half cells tall; cellHeight 120 gives a 180 px strip
        // spanning the screen.
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(GameHelper.screenWidth, cellHeight+(cellHeight/2));
        params5.setMargins(0,0,0,0);
        this.notificationText = new TextView(activity);
        this.notificationText.setLayoutParams(params5);
        this.notificationText.setTextColor(Color.WHITE);
        this.notificationText.setAllCaps(false);
        this.notificationText.setGravity(Gravity.CENTER);
        this.notificationText.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        // Empty at start; the strip still takes its full height, so the layout does not shift when
        // a message appears.
        this.notificationText.setText("");
        bottomLayout3.addView(this.notificationText);

        // One and a half cells each way; the negative left margin pulls the icon half a cell to
        // the left so it overlaps whatever precedes it; cellHeight 120 gives 180x180 shifted left
        // by 60 px.
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(cellWidth+cellWidth/2, cellHeight+cellHeight/2);
        params6.setMargins(-cellHeight/2, 0, 0, 0);
        humanAqueDadoIcon = new ImageView(activity);
        humanAqueDadoIcon.setLayoutParams(params6);
        humanAqueDadoIcon.setBackgroundResource(R.drawable.dadofiguraajugar);
        // Each side needs its own ImageView because a view can have only one parent; only the
        // LayoutParams object is shared between the two.
        machineAqueDadoIcon = new ImageView(activity);
        machineAqueDadoIcon.setLayoutParams(params6);
        machineAqueDadoIcon.setBackgroundResource(R.drawable.dadofiguraajugar);
        humanAqueDadoLayout.addView(humanAqueDadoIcon);
        boardRow3.addView(machineAqueDadoIcon);

        // Two and a half cells wide and four thirds of a cell tall, also shifted left by half a
        // cell; cellHeight 120 gives 300x160.
        LinearLayout.LayoutParams params8 =
                new LinearLayout.LayoutParams((cellWidth*2)+cellWidth/2, cellHeight+cellHeight/3);
        params8.setMargins(-cellHeight/2, 0, 0, 0);
        rollButton = new Button(activity);
        rollButton.setLayoutParams(params8);
        rollButton.setId(R.id.btnTirar);
        rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolluno);
        // Must be attached before the lookup on the next line: findViewById searches the
        // activity's view tree, so it finds R.id.btnTirar only once rollButton is inside
        // humanRollLayout, and the listener then lands on rollButton itself.
        humanRollLayout.addView(rollButton);
        ((Button) activity.findViewById(R.id.btnTirar)).setOnClickListener(this);

        // Choice buttons are a tenth of a cell larger than the board views, with the same
        // sixth-of-a-cell side margins; cellHeight 100 gives 110x110 buttons each taking
        // 110+16+16=142 px, so the row of seven requests 994 px.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(cellWidth+cellWidth/10, cellHeight+cellHeight/10);
        params2.setMargins(cellHeight/6, 0, cellHeight/6, 0);
        this.negrosButton = new Button(activity);
        this.negrosButton.setLayoutParams(params2);
        // Each button gets a resource id so that the registration block below can fetch it from
        // the activity once it is attached.
        this.negrosButton.setId(R.id.btnVoyaNegros);
        this.negrosButton.setBackgroundResource(R.drawable.negro);
        this.rojosButton = new Button(activity);
        this.rojosButton.setLayoutParams(params2);
        this.rojosButton.setId(R.id.btnVoyaRojos);
        this.rojosButton.setBackgroundResource(R.drawable.rojo);
        this.jotasButton = new Button(activity);
        this.jotasButton.setLayoutParams(params2);
        this.jotasButton.setId(R.id.btnVoyaJotas);
        this.jotasButton.setBackgroundResource(R.drawable.jota);
        this.qusButton = new Button(activity);
        this.qusButton.setLayoutParams(params2);
        this.qusButton.setId(R.id.btnVoyaQus);
        this.qusButton.setBackgroundResource(R.drawable.cu);
        this.kasButton = new Button(activity);
        this.kasButton.setLayoutParams(params2);
        this.kasButton.setId(R.id.btnVoyaKas);
        this.kasButton.setBackgroundResource(R.drawable.ka);
        this.asesButton = new Button(activity);
        this.asesButton.setLayoutParams(params2);
        this.asesButton.setId(R.id.btnVoyaAses);
        this.asesButton.setBackgroundResource(R.drawable.as);
        this.noVoyaNadaButton = new Button(activity);
        this.noVoyaNadaButton.setLayoutParams(params2);
        this.noVoyaNadaButton.setId(R.id.btnNoVoyaNada);
        // Seventh option, the one with no figure, giving one button per figure plus one for none.
        this.noVoyaNadaButton.setBackgroundResource(R.drawable.btn_novoyanada);
        // Order of addView fixes the order of the buttons in the row: the six figures first, the
        // no-figure button last.
        this.scoreRow.addView(this.negrosButton);
        this.scoreRow.addView(this.rojosButton);
        this.scoreRow.addView(this.jotasButton);
        this.scoreRow.addView(this.qusButton);
        this.scoreRow.addView(this.kasButton);
        this.scoreRow.addView(this.asesButton);
        this.scoreRow.addView(this.noVoyaNadaButton);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(GameHelper.screenWidth, cellHeight+(cellHeight/2));
        params3.setMargins(0,0,0,0);
        this.chooseGameText = new TextView(activity);
        this.chooseGameText.setLayoutParams(params3);
        this.chooseGameText.setTextColor(Color.WHITE);
        this.chooseGameText.setAllCaps(false);
        this.chooseGameText.setGravity(Gravity.CENTER);
        // Slightly smaller text than the score views: half a cell without the extra tenth.
        this.chooseGameText.setTextSize((float)(cellHeight/2)/ activity.getResources().getDisplayMetrics().density);
        this.chooseGameText.setText(R.string.eligeaqueJuegas);
        this.diceSelectLabelLayout.addView(this.chooseGameText);
        // INVISIBLE rather than GONE, so the choice area keeps its space and the rest of the board
        // does not move when it is shown again.
        this.choiceLayout.setVisibility(View.INVISIBLE);
        ((Button) activity.findViewById(R.id.btnVoyaNegros)).setOnClickListener(this);
        ((Button) activity.findViewById(R.id.btnVoyaRojos)).setOnClickListener(this);
        ((Button) activity.findViewById(R.id.btnVoyaJotas)).setOnClickListener(this);
        ((Button) activity.findViewById(R.id.btnVoyaQus)).setOnClickListener(this);
        ((Button) activity.findViewById(R.id.btnVoyaKas)).setOnClickListener(this);
        ((Button) activity.findViewById(R.id.btnVoyaAses)).setOnClickListener(this);
        ((Button) activity.findViewById(R.id.btnNoVoyaNada)).setOnClickListener(this);

        // Six cells wide with a half-cell left margin; cellHeight 120 gives 720 px plus a 60 px
        // margin, text left-aligned and vertically centered.
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(6*cellWidth, cellHeight);
        params7.setMargins(cellHeight/2, 0, 0, 0);
        this.turnLabel = new TextView(activity);
        this.turnLabel.setLayoutParams(params7);
        this.turnLabel.setTextColor(Color.WHITE);
        this.turnLabel.setAllCaps(false);
        this.turnLabel.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        this.turnLabel.setTextSize((float)(cellHeight/2)/ activity.getResources().getDisplayMetrics().density);
        this.turnLabel.setText(R.string.tuTurno);
        // Shared by both total labels: four cells wide, no margins.
        LinearLayout.LayoutParams params8b = new LinearLayout.LayoutParams(4*cellWidth, cellHeight);
        params8b.setMargins(0,0,0,0);
        this.totalText2 = new TextView(activity);
        this.totalText2.setLayoutParams(params8b);
        this.totalText2.setTextColor(Color.WHITE);
        this.totalText2.setAllCaps(false);
        this.totalText2.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        this.totalText2.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        // getString with an argument formats the R.string.total resource with 0, so the label
        // starts at zero like the score fields.
        this.totalText2.setText(activity.getString(R.string.total, 0));
        // turnLabel then totalText2 in one container; with cellHeight 120 that is 720+60 plus 480,
        // so 1260 px of width are requested.
        this.diceContainer.addView(this.turnLabel);
        this.diceContainer.addView(this.totalText2);
        // Second total label; unlike totalText2 it sets no gravity, so its text uses the TextView
        // default placement.
        this.totalText = new TextView(activity);
        this.totalText.setLayoutParams(params8b);
        this.totalText.setTextColor(Color.WHITE);
        this.totalText.setAllCaps(false);
        this.totalText.setTextSize((float)(cellHeight/2+cellHeight/10)/ activity.getResources().getDisplayMetrics().density);
        this.totalText.setText(activity.getString(R.string.total, 0));
        this.totalRow.addView(this.totalText);
    }

    // contenedores de la maquina y del area de juego
    private LinearLayout bottomLayout;
    /**
     * Machine-side containers, one per figure plus the total, dice-choice icon and notification
     * rows; each is filled once by the constructor.
     */
    private LinearLayout bottomLayout2;
    private LinearLayout topLayout;
    private LinearLayout diceRow3;
    private LinearLayout diceRow4;
    private LinearLayout middleLayout;
    private LinearLayout totalRow;
    private LinearLayout boardRow3;
    private LinearLayout bottomLayout3;
    private LinearLayout bottomDiceRow;
    private LinearLayout scoreRow;
    private LinearLayout diceContainer;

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
    private Button switchBlacksButton;
    private Button switchRedsButton;
    private Button switchJacksButton;
    private Button switchQueensButton;
    private Button switchKingsButton;
    private Button switchAcesButton;

    /**
     * Of each icon and score pair, only the TextView carries content that can change; the icon
     * keeps the drawable set in the constructor.
     */
    private ImageView machineBlacksIconAces;
    private TextView blackScoreView;
    private ImageView machineRedsIcon;
    private TextView redScoreView;
    private ImageView machineJacksIcon;
    private TextView jotaScoreText2;
    private ImageView machineQueensIcon;
    private TextView cuScoreText;
    private ImageView machineKingsIcon;
    private TextView fivesScoreView;
    private ImageView machineAcesIcon;
    private TextView asScoreText;

    private ImageView humanBlacksIcon;
    private TextView blackScoreText;
    private ImageView humanRedsIcon;
    private TextView redScoreText;
    private ImageView humanJacksIcon;
    private TextView jotaScoreText;
    private ImageView humanQueensIcon;
    private TextView qusDieText;
    private ImageView humanKingsIcon;
    private TextView kaScoreText;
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
    private TextView totalText2;
    private TextView totalText;

    /**
     * Every size in the constructor derives from these two, which the constructor sets to the same
     * value.
     */
    private int cellHeight, cellWidth;


    // DECLARACIONES GLOBALES (LOGICA)
    private int currentRound = 1;

    /**
     * Six sequences, all empty at start.
     */
    private LinkedList<Integer> dieSequence1 = new LinkedList<>();
    private LinkedList<Integer> dieSequence2 = new LinkedList<>();
    private LinkedList<Integer> dieSequence3 = new LinkedList<>();
    private LinkedList<Integer> dieSequence4 = new LinkedList<>();
    private LinkedList<Integer> dieSequence5 = new LinkedList<>();
    private LinkedList<Integer> dieSequence6 = new LinkedList<>();

    /**
     * First group of per-figure flags, declared next to gameOver, machinePlaying and cpuTotal; the
     * suffix is not uniform, since the cu flag is cuDone here while the other group uses cuDone2.
     */
    private boolean blackDone2 = false;
    private boolean redDone2 = false;
    private boolean jotaDone2 = false;
    private boolean cuDone = false;
    private boolean kaDone2 = false;
    private boolean asDone2 = false;
    private boolean gameOver = false;
    /**
     * True at start, so a roll is allowed as soon as the board exists.
     */
    private boolean canRoll = true;
    private boolean machinePlaying = false;
    /**
     * False at start: no choice is pending before the first roll.
     */
    private boolean waitingForChoice = false;

    /**
     * Scores paired with the first flag group, with the same suffix swap (cuScore here, cuScore2
     * in the second group); all start at 0, matching the "0" each score label shows.
     */
    private int blackScore2 = 0;
    private int redScore2 = 0;
    private int jotaScore2 = 0;
    private int cuScore = 0;
    private int kaScore2 = 0;
    private int asScore2 = 0;

    private int cpuTotal = 0;
    /**
     * Starts at 6, the same as the number of dice sequences above.
     */
    private int remainingDice = 6;

    // jugada elegida (seis figuras o ninguna)
    private boolean blackSelected = false;
    private boolean redSelected = false;
    private boolean jotaSelected = false;
    private boolean cuSelected = false;
    private boolean kaSelected = false;
    private boolean asSelected = false;
    /**
     * Covers the seventh choice, the button without a figure; all seven flags start false, so
     * nothing is chosen at start.
     */
    private boolean nothingSelected = false;

    /**
     * Empty at start.
     */
    private LinkedList<Integer> keptDice = new LinkedList<>();

    /**
     * Second set of per-figure scores, also zero at start; note cuScore2 belongs to this group.
     */
    private int blackScore = 0;
    private int redScore = 0;
    private int jotaScore = 0;
    private int cuScore2 = 0;
    private int kaScore = 0;
    private int asScore = 0;

    /**
     * Initial state is the player's turn with nothing rolled and no choice made.
     */
    private boolean humanTurn = true;
    private boolean rolled = false;
    private boolean choiceMade = false;
    private boolean blackDone = false;
    private boolean redDone = false;
    private boolean jotaDone = false;
    private boolean cuDone2 = false;
    private boolean kaDone = false;
    private boolean asDone = false;

    /**
     * Per-figure counters all start at 0; noneCount pairs with the no-figure option.
     */
    private int blackCount = 0;
    private int redCount = 0;
    private int jotaCount = 0;
    private int cuCount = 0;
    private int kaCount = 0;
    private int asCount = 0;
    private int noneCount = 0;

    /**
     * One lock flag per figure; none is locked at start.
     */
    private boolean blackLocked = false;
    private boolean redLocked = false;
    private boolean jotaLocked = false;
    private boolean cuLocked = false;
    private boolean kaLocked = false;
    private boolean asLocked = false;

    /**
     * Starts at 1, like currentRound and phase.
     */
    private int rollNumber = 1;
}
