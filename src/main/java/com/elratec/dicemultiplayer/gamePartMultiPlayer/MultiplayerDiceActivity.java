/*
 * Runs one player's side of a two-player dice match, building every view at runtime from a single
 * unit size. The constructor stores the session, resets both score stores, loads the saved
 * counters, splits the participants into self and opponent, and starts one 75-second timer. Each
 * turn, roll-button clicks move rollStage from 1 to 4 through startRollAnimation, whose delayed
 * step calls shuffleDice and then showDiceButtons. The player picks one of six categories and taps
 * matching dice or aces, and useDie adds points and sends them to the other joined participants.
 * When the timer ends, showResults compares totals, updates the stored and leaderboard counters
 * and unlocks achievements.
 */
package com.elratec.dicemultiplayer.gamePartMultiPlayer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elratec.dicemultiplayer.GameHelper;
import com.elratec.dicemultiplayer.R;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.b_2;
import com.google.android.gms.games.c.m;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Acts as its own click listener: the constructor, showDiceButtons and showResults attach this to
 * every button they create, and onClick dispatches on the view id, so each new button id needs a
 * matching case there.
 */
public class MultiplayerDiceActivity extends MultiplayerActivity implements View.OnClickListener {


	/**
	 * The machine* icons and texts make up the opponent's row and the human* ones the local
	 * player's row. The constructor creates each category as an icon followed by a score TextView
	 * that starts at "0".
	 */
	private ImageView machineAceIcon;//icono maquina
	private ImageView machineBlackIcon;
	private ImageView machineRedIcon;
	private ImageView machineJackIcon;
	private ImageView machineQueenIcon;
	private ImageView machineKingIcon;
	private ImageView humanBlackIcon;// icono humano
	private ImageView humanRedIcon;
	private ImageView humanJackIcon;
	private ImageView humanQueenIcon;
	private ImageView humanKingIcon;
	private ImageView humanAceIcon;

    /**
     * Static, like rollButton, so each constructor call replaces the reference seen by every
     * instance. It holds only the current roll's die buttons; startRollAnimation, showDiceButtons,
     * useDie and onClick clear it or remove buttons from it.
     */
    public static LinearLayout diceArea;
	public LinearLayout machineBlackSlot, machineRedSlot, machineJackSlot, machineQueenSlot, machineKingSlot;//llenar el hueco con los icono-valor de maquina
	public LinearLayout machineAceSlot, machineLabelSlot, machineIconSlot, machineNotificationSlot;//llenar el hueco con los icono-valor de maquina
	public LinearLayout diceChoiceArea, humanTurnLabelArea;//llenar el hueco con los icono-valor de common
	public LinearLayout humanBlackArea, humanRedArea, humanJackArea, humanQueenArea, humanKingArea, humanAceArea;//llenar el hueco con los icono-valor de humano
	public LinearLayout humanRollArea, humanIconArea;//huecos de tirada y selección aquehagojugada
	/**
	 * choiceArea wraps the category buttons and their label. It stays hidden until the first roll
	 * of a turn finishes, and it is hidden again as soon as a category or the no-choice button is
	 * pressed.
	 */
	public LinearLayout choiceArea, choiceLabelArea, machineTotalArea, machineNameArea, machineTimerArea;
	public TextView machineBlackScoreText, machineRedScoreText, machineJackScoreText, machineQueenScoreText, machineKingScoreText;//valor de record con letra
	public TextView machineAceScoreText, opponentNameText, promptText, choiceLabelText, turnText, humanTotalText, machineTotalText;//valor de record con letra
	public TextView humanBlackScoreText, humanRedScoreText, humanJackScoreText, humanQueenScoreText, humanKingScoreText, humanAceScoreText;//valor de record del humano
	public TextView timerText;
	/**
	 * Created and started once, by startTurnTimer from the constructor, and cancelled only in the
	 * constructor's leave-room branches, so one countdown covers the whole match.
	 */
	public CountDownTimer turnTimer;//cronómetro
	/**
	 * Rewritten on every tick as whole minutes left: 74 s remaining gives 1, and anything under 60
	 * s gives 0.
	 */
	public int minutesLeft;// minutos restantes

	/**
	 * Shows the category picked for the current turn, or the no-choice image; the end-of-turn
	 * branch puts the neutral die image back.
	 */
	private ImageView selectedIcon;//icono de la jugada elegida
	/**
	 * opponentIconView and myIconView are created in showResults and filled by
	 * OpponentIconCallback and MyIconCallback, while participantIconView is created in the
	 * constructor and filled by ParticipantIconCallback or given a default background.
	 */
	private ImageView opponentIconView, myIconView, participantIconView;// iconos de oponente,jugador multi

	/**
	 * Looked up in showResults before the icon requests are issued, because the two result-icon
	 * callbacks write into these containers.
	 */
	private LinearLayout opponentIconContainer, myIconContainer;// selección de icono oponente, jugador multi
	/**
	 * showScreen walks this list, so a screen id missing from it is neither shown nor hidden by
	 * that method.
	 */
	static final int[] menuScreenIds = new int[] {//ids de pantallas
		R.id.screen_multiplayer_menu, R.id.screen_multiplayer_dosplayer, R.id.llinvitation_popup,R.id.screen_wait, R.id.screen_resultados
	};

	/**
	 * Static flags that showResults sets from its total comparison and clears at its end. A draw
	 * sets neither flag, so neither stored counter moves.
	 */
	private static boolean youWinFlag = false; //checkeo de flag para saber si has ganado o perdido
	private static boolean youLoseFlag = false;

	/* Contadores de marcadores */
	public static long cumulativeScore = -1;//puntuación acumulada
	/**
	 * Static counters that the constructor overwrites from storage; showResults increments one of
	 * them and writes it back, and their sum is the match count passed to checkMatchAchievements.
	 */
	public static long winCount = 0;// partidas ganadas
	public static long lossCount = 0;// partidas perdidas

	/**
	 * Holds the most recent sound player, either the roll sound from startRollAnimation or the
	 * error sound from onClick; the roll sound's prepared listener compares against this field.
	 */
	private MediaPlayer mediaPlayer;//mediaplayer para los sonidos

	private Activity activity = null;// actividad
	/**
	 * Reused by every sendMatchUpdate call: byte 0 receives the category letter, byte 1 that
	 * category's score and byte 2 the match total. All four bytes are sent to each recipient.
	 */
	private byte[] messageBuffer = new byte[4];// array de 4 bytes para transmitir en multijugador
	
	/**
	 * Walked in the constructor to separate self from opponent and in sendMatchUpdate to choose
	 * recipients; a null list makes the constructor call leaveRoom.
	 */
	private ArrayList<Participant> participants = null;//lista de participantes
	private String selfParticipantId = null;//id del participante propio
	private String matchId = null;//id de la sala
	/**
	 * Counts finished turns and is incremented at rollStage 4; when it reaches 6 the roll button
	 * is disabled for the rest of the match.
	 */
	private int turnsPlayed = 0;//turnos jugados
	/**
	 * A separate MultiplayerActivity instance that this class uses only to call leaveRoom.
	 */
	private MultiplayerActivity multiplayerHelper = new MultiplayerActivity();//instancia del multijugador
	/**
	 * Also stored in MultiplayerSession by the constructor; showResults uses this field for the
	 * leaderboard submission but passes the session's copy to the achievement checks.
	 */
	private com.google.android.gms.common.api.c apiClient;//cliente de la API de Google
	
	/**
	 * Roll phase of the current turn: 1 before the first roll, 2 and 3 before the second and
	 * third, and 4 after the third, when the next roll click ends the turn. Only
	 * startRollAnimation's delayed step increments it, and the end-of-turn branch sets it back to
	 * 1.
	 */
	private int rollStage = 1;//etapa de tirar iniciada
	/**
	 * One list per die position. shuffleDice fills the first diceLeft lists with a shuffled 1..6,
	 * and showDiceButtons reads only element 0 of each as that die's face.
	 */
	private LinkedList<Integer> die1Values = new LinkedList<Integer>();//valores enlazados del dado
	private LinkedList<Integer> die2Values = new LinkedList<Integer>();
	private LinkedList<Integer> die3Values = new LinkedList<Integer>();
	private LinkedList<Integer> die4Values = new LinkedList<Integer>();
	private LinkedList<Integer> die5Values = new LinkedList<Integer>();
	private LinkedList<Integer> die6Values = new LinkedList<Integer>();

	/**
	 * Set when a category is picked and never cleared in this class, so each category can be taken
	 * in one turn per match. Its choice button is removed at the next stage-1 setup, and clicking
	 * it before then plays the error sound.
	 */
	private boolean usedBlack = false;//black icon usado
	private boolean usedRed = false;
	private boolean usedJack = false;
	private boolean usedQueen = false;
	private boolean usedKing = false;
	private boolean usedAce = false;
	/**
	 * Set by the no-choice button. While it is true, die clicks are refused, and the next delayed
	 * roll step reopens the category choice and then clears the flag.
	 */
	private boolean skipRoll = false;// ronda saltada
	/**
	 * Becomes true when a category is picked and is cleared at the end of the turn; die clicks
	 * play the error sound until it is true.
	 */
	private boolean choiceMade = false;
	/**
	 * Set by the category buttons and all cleared at the end of a turn. useDie, broadcastScore and
	 * the stage-2/3 prompts test them in black, red, jack, queen, king, ace order, so the first
	 * true flag decides.
	 */
	private boolean blackChosen = false;//blackicon elegido
	private boolean redChosen = false;
	private boolean jackChosen = false;
	private boolean queenChosen = false;
	private boolean kingChosen = false;
	private boolean aceChosen = false;
	/**
	 * Unit size in pixels from GameHelper.computeBaseSize. Every width, height, margin and text
	 * size here is a multiple or integer fraction of it, and baseWidth is set equal to it.
	 */
	private int baseSize;// tamaño base
	private int baseWidth;//ancho base
	public static Button rollButton;//boton de turno
	private Button noChoiceButton;//boton de sin escoger jugada
	private Button dieButton1;//botones dado 1-6
	private Button dieButton2;
	private Button dieButton3;
	private Button dieButton4;
	private Button dieButton5;
	private Button dieButton6;
	/**
	 * Points per category: each matching die or ace adds 1 for black, 2 for red, 3 for jack, 4 for
	 * queen and 5 for king; aces add 6 only when ace is the chosen category.
	 */
	private int blackScore = 0;// puntuacion inicial 0 en cada icon
	private int redScore = 0;
	private int jackScore = 0;
	private int queenScore = 0;
	private int kingScore = 0;
	private int aceScore = 0;
	/**
	 * Recomputed in useDie as the sum of the six category scores, so it stays in step with them;
	 * showResults compares it with the opponent total and adds it to cumulativeScore.
	 */
	private int matchTotal = 0;//puntuacion total de la partida
	/**
	 * Dice still on the table for this roll. useDie decrements it for each scored die, the delayed
	 * roll step turns 0 back into 6, and the end of a turn sets it to 6.
	 */
	private int diceLeft = 6;//dados disponibles

	private Button choiceBlackButton;//botones de jugadas al elegir qué hago
	private Button choiceRedButton;
	private Button choiceJackButton;
	private Button choiceQueenButton;
	private Button choiceKingButton;
	private Button choiceAceButton;
	private GameHelper storageHelper = new GameHelper();//almacenamiento de marcadores

	private Uri opponentIconUri = null;
	private String selfName, opponentName;//nombres de jugador y oponente multi
	private Uri selfIconUri;

	/**
	 * Set true by each timer tick and false on finish; the constructor's leave branches check it
	 * before cancelling turnTimer.
	 */
	public boolean timerRunning = false;//timer en movimiento
	/**
	 * Kept between showResults calls, so if the percentage computation throws, the progress bar
	 * shows the previous value.
	 */
	private float winPercent;//porcentaje de victorias
	
	/**
	 * Builds the whole game screen for one match. The order matters: the session is set first,
	 * scores and counters are reset or loaded, baseSize is computed before any view is sized, and
	 * each slot is emptied with removeAllViews before its new view is added. Click listeners are
	 * attached through findViewById only after their buttons are in the activity's view tree, and
	 * the match timer is started last.
	 */
	public MultiplayerDiceActivity(Activity activity, ArrayList participants, String selfParticipantId, String matchId, com.google.android.gms.common.api.c apiClient) {//constructor
		/* Inicio configuración de la sesión */
		MultiplayerSession.setActivity(activity);//guarda la actividad en la sesión

        MultiplayerSession.setApiClient(apiClient);//guarda el cliente de la API en la sesión

		this.activity = activity;
		this.participants = participants;
		this.selfParticipantId = selfParticipantId;
		this.matchId = matchId;
		this.apiClient = apiClient;
		
		/* Inicialización de las puntuaciones del oponente */
		SinglePlayerDiceGame.getInstance().reset();

		// reset() is called on both score stores: on the SinglePlayerDiceGame instance, whose
		// getters showResults reads for the opponent's column and total, and on the session that
		// useDie writes into.
		MultiplayerSession.getInstance().reset();
		
		/* Carga de marcadores guardados */
		storageHelper.loadPreferences(activity.getApplicationContext());
		// Counters come from storage first. loadLeaderboardScore's callback may later replace
		// cumulativeScore with the leaderboard value.
		winCount = storageHelper.readTimeX();//valor de eventos ganados
		lossCount = storageHelper.readTimeL();//valor de eventos perdidos
		cumulativeScore = storageHelper.readTimeH();//puntuación acumulada
		
		/* Load Leaderboard score */
		this.loadLeaderboardScore(this.apiClient);//scoreboard con apiClient de leaderboard
		
		this.turnsPlayed = 0;
		
		// Runs before GameHelper.screenWidth and screenHeight are read, here for the unit size and
		// later for the full-width prompt and label.
		GameHelper.measureScreen(activity);
		this.baseSize = GameHelper.computeBaseSize(GameHelper.screenWidth, GameHelper.screenHeight, activity);//tamaño base de los elementos
		this.baseWidth = this.baseSize;//ancho base
		
		/* Huecos del layout de juego */
		this.machineBlackSlot = activity.findViewById(R.id.llSinglePlayerPortraitMaquinaNegros);
		this.machineRedSlot = activity.findViewById(R.id.llSinglePlayerPortraitMaquinaRojos);
		this.machineJackSlot = activity.findViewById(R.id.llSinglePlayerPortraitMaquinaJotas);
		this.machineQueenSlot = activity.findViewById(R.id.llSinglePlayerPortraitMaquinaQus);
		this.machineKingSlot = activity.findViewById(R.id.llSinglePlayerPortraitMaquinaKas);
		this.machineAceSlot = activity.findViewById(R.id.llSinglePlayerPortraitMaquinaAses);
		this.machineLabelSlot = activity.findViewById(R.id.llSinglePlayerPortraitMaquinaLabelAqueva);
		this.machineIconSlot = activity.findViewById(R.id.llSinglePlayerPortraitMaquinaAqueDadova);
		this.machineNotificationSlot = activity.findViewById(R.id.llSinglePlayerPortraitMaquinaNotificaciones);
		this.diceArea = activity.findViewById(R.id.llSinglePlayerPortraitAreaDeJuego);
		this.diceChoiceArea = activity.findViewById(R.id.llSinglePlayerPortraitSeleccionDeDadoJugada);
		this.humanTurnLabelArea = activity.findViewById(R.id.llSinglePlayerPortraitHumanoLabelTuturnoTotal);
		this.humanBlackArea = activity.findViewById(R.id.llSinglePlayerPortraitHumanoNegros);
		this.humanRedArea = activity.findViewById(R.id.llSinglePlayerPortraitHumanoRojos);
		this.humanJackArea = activity.findViewById(R.id.llSinglePlayerPortraitHumanoJotas);
		this.humanQueenArea = activity.findViewById(R.id.llSinglePlayerPortraitHumanoQus);
		this.humanKingArea = activity.findViewById(R.id.llSinglePlayerPortraitHumanoKas);
		this.humanAceArea = activity.findViewById(R.id.llSinglePlayerPortraitHumanoAses);
		this.humanRollArea = activity.findViewById(R.id.llSinglePlayerPortraitHumanoTirar);
		this.humanIconArea = activity.findViewById(R.id.llSinglePlayerPortraitHumanoAqueDadova);
		this.choiceArea = activity.findViewById(R.id.llSinglePlayerPortraitSeleccionDadoyLabelJugada);
		this.choiceLabelArea = activity.findViewById(R.id.llSinglePlayerPortraitSeleccionDeDadoJugadaLabel);
		this.machineTotalArea = activity.findViewById(R.id.llSinglePlayerPortraitMaquinaLabelTotal);
		this.machineNameArea = activity.findViewById(R.id.llSinglePlayerPortraitMaquinaLblNombreJugador);
		this.machineTimerArea = activity.findViewById(R.id.llSinglePlayerPortraitMaquinaNotificacionesCronometro);
		
		/* Puntuación y cronómetro iniciales*/
		diceArea.removeAllViews();//remover cualquier elemento en el sitio actual
		
	    LayoutParams parameters;
	    // Full width and one unit tall, used for the timer text only; parameters is rebuilt before
	    // each new group of views so that groups don't share sizes by accident.
	    parameters = new LayoutParams(LayoutParams.FILL_PARENT, this.baseSize);
	    
	    machineTimerArea.removeAllViews();//remover cualquier elemento en el sitio actual
		this.timerText = new TextView(activity);//constructor de textview
		this.timerText.setLayoutParams(parameters);//use parameters in format text
		this.timerText.setTextColor(Color.WHITE);//set the color format
		this.timerText.setAllCaps(false);//set all upper text off
		this.timerText.setGravity(Gravity.CENTER);//set text on the centered gravity
		//TypedValue.COMPLEX_UNIT_SP se usa para determinar el tamaño
		this.timerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));//set the size where text is written

		this.machineTimerArea.addView(this.timerText);//write the text
		// One unit square with a sixth-of-a-unit margin on each side, for example 100×100 px with
		// 16 px margins when baseSize is 100 (100/6 truncates). The same object is shared by every
		// icon and score view of both rows below.
		parameters = new LayoutParams(this.baseWidth, this.baseSize);//se usar el tamaño y el ancho de los iconos
		parameters.setMargins(this.baseSize / 6, 0, this.baseSize / 6, 0);//el margen se establece en el sitio donde se encuentran los iconos y su valor en números
		
	    this.machineBlackIcon = new ImageView(activity);
	    this.machineBlackIcon.setLayoutParams(parameters);
	    this.machineBlackIcon.setBackgroundResource(R.drawable.negro);

		this.machineBlackScoreText = new TextView(activity);
		this.machineBlackScoreText.setLayoutParams(parameters);
		this.machineBlackScoreText.setTextColor(Color.WHITE);
		this.machineBlackScoreText.setAllCaps(false);
		this.machineBlackScoreText.setGravity(Gravity.CENTER);
		// Text size is baseSize/2 + baseSize/10 pixels, turned into sp by dividing by density. For
		// baseSize 100 that is 50 + 10 = 60 px, and at density 2.0 it gives 30 sp, which renders
		// back at 60 px under the default font scale. Both halves use integer division, so
		// baseSize 25 gives 12 + 2 = 14 px.
		this.machineBlackScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.machineBlackScoreText.setText("0");
	    // Emptying the slot before adding keeps a second construction from stacking a new icon and
	    // text next to the old ones.
	    this.machineBlackSlot.removeAllViews();
	    
        this.machineBlackSlot.addView(this.machineBlackIcon);
		this.machineBlackSlot.addView(this.machineBlackScoreText);
		
		this.machineRedIcon = new ImageView(activity);//las siguientes modificaciones funcionan igual que las de arriba
		this.machineRedIcon.setLayoutParams(parameters);
		this.machineRedIcon.setBackgroundResource(R.drawable.rojo);
		this.machineRedScoreText = new TextView(activity);
		this.machineRedScoreText.setLayoutParams(parameters);
		this.machineRedScoreText.setTextColor(Color.WHITE);
		this.machineRedScoreText.setAllCaps(false);
		this.machineRedScoreText.setGravity(Gravity.CENTER);
		this.machineRedScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.machineRedScoreText.setText("0");
	    this.machineRedSlot.removeAllViews();
       
		this.machineRedSlot.addView(this.machineRedIcon);
		this.machineRedSlot.addView(this.machineRedScoreText);

		this.machineJackIcon = new ImageView(activity);
		this.machineJackIcon.setLayoutParams(parameters);
		this.machineJackIcon.setBackgroundResource(R.drawable.jota);
	    this.machineJackScoreText = new TextView(activity);
	    this.machineJackScoreText.setLayoutParams(parameters);
		this.machineJackScoreText.setTextColor(Color.WHITE);
		this.machineJackScoreText.setAllCaps(false);
		this.machineJackScoreText.setGravity(Gravity.CENTER);
		this.machineJackScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.machineJackScoreText.setText("0");
	    this.machineJackSlot.removeAllViews();
		
	    this.machineJackSlot.addView(this.machineJackIcon);
		this.machineJackSlot.addView(this.machineJackScoreText);
		


	    this.machineQueenIcon = new ImageView(activity);
	    this.machineQueenIcon.setLayoutParams(parameters);
	    this.machineQueenIcon.setBackgroundResource(R.drawable.cu);
        this.machineQueenScoreText = new TextView(activity);
        this.machineQueenScoreText.setLayoutParams(parameters);
		this.machineQueenScoreText.setTextColor(Color.WHITE);
		this.machineQueenScoreText.setAllCaps(false);
		this.machineQueenScoreText.setGravity(Gravity.CENTER);
		this.machineQueenScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.machineQueenScoreText.setText("0");
	    this.machineQueenSlot.removeAllViews();
	    
		
	    this.machineQueenSlot.addView(this.machineQueenIcon);
		this.machineQueenSlot.addView(this.machineQueenScoreText);

		this.machineKingIcon = new ImageView(activity);
		this.machineKingIcon.setLayoutParams(parameters);
		this.machineKingIcon.setBackgroundResource(R.drawable.ka);
		this.machineKingScoreText = new TextView(activity);
		this.machineKingScoreText.setLayoutParams(parameters);
		this.machineKingScoreText.setTextColor(Color.WHITE);
		this.machineKingScoreText.setAllCaps(false);
		this.machineKingScoreText.setGravity(Gravity.CENTER);
		this.machineKingScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.machineKingScoreText.setText("0");
	    this.machineKingSlot.removeAllViews();
	    
        this.machineKingSlot.addView(this.machineKingIcon);
		this.machineKingSlot.addView(this.machineKingScoreText);
		
		this.machineAceIcon = new ImageView(activity);
	    this.machineAceIcon.setLayoutParams(parameters);
	    this.machineAceIcon.setBackgroundResource(R.drawable.as);
        this.machineAceScoreText = new TextView(activity);
        this.machineAceScoreText.setLayoutParams(parameters);
		this.machineAceScoreText.setTextColor(Color.WHITE);
		this.machineAceScoreText.setAllCaps(false);
		this.machineAceScoreText.setGravity(Gravity.CENTER);
		this.machineAceScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.machineAceScoreText.setText("0");
	    this.machineAceSlot.removeAllViews();
	    
		
	    this.machineAceSlot.addView(this.machineAceIcon);
		this.machineAceSlot.addView(this.machineAceScoreText);
		
		// The human row repeats the opponent row's layout; its score texts are the ones that
		// useDie and the die clicks update during play.
		this.humanBlackIcon = new ImageView(activity);
	    this.humanBlackIcon.setLayoutParams(parameters);
	    this.humanBlackIcon.setBackgroundResource(R.drawable.negro);
        this.humanBlackScoreText = new TextView(activity);
        this.humanBlackScoreText.setLayoutParams(parameters);
		this.humanBlackScoreText.setTextColor(Color.WHITE);
		this.humanBlackScoreText.setAllCaps(false);
		this.humanBlackScoreText.setGravity(Gravity.CENTER);
		this.humanBlackScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.humanBlackScoreText.setText("0");
	    this.humanBlackArea.removeAllViews();
	    
		
	    this.humanBlackArea.addView(this.humanBlackIcon);
		this.humanBlackArea.addView(this.humanBlackScoreText);
		
		this.humanRedIcon = new ImageView(activity);
	    this.humanRedIcon.setLayoutParams(parameters);
	    this.humanRedIcon.setBackgroundResource(R.drawable.rojo);
        this.humanRedScoreText = new TextView(activity);
        this.humanRedScoreText.setLayoutParams(parameters);
		this.humanRedScoreText.setTextColor(Color.WHITE);
		this.humanRedScoreText.setAllCaps(false);
		this.humanRedScoreText.setGravity(Gravity.CENTER);
		this.humanRedScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.humanRedScoreText.setText("0");
	    this.humanRedArea.removeAllViews();
	    
		
	    this.humanRedArea.addView(this.humanRedIcon);
		this.humanRedArea.addView(this.humanRedScoreText);
		
		this.humanJackIcon = new ImageView(activity);
	    this.humanJackIcon.setLayoutParams(parameters);
	    this.humanJackIcon.setBackgroundResource(R.drawable.jota);
        this.humanJackScoreText = new TextView(activity);
        this.humanJackScoreText.setLayoutParams(parameters);
		this.humanJackScoreText.setTextColor(Color.WHITE);
		this.humanJackScoreText.setAllCaps(false);
		this.humanJackScoreText.setGravity(Gravity.CENTER);
		this.humanJackScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.humanJackScoreText.setText("0");
	    this.humanJackArea.removeAllViews();
	    
		
	    this.humanJackArea.addView(this.humanJackIcon);
		this.humanJackArea.addView(this.humanJackScoreText);
		
		this.humanQueenIcon = new ImageView(activity);
	    this.humanQueenIcon.setLayoutParams(parameters);
	    this.humanQueenIcon.setBackgroundResource(R.drawable.cu);
        this.humanQueenScoreText = new TextView(activity);
        this.humanQueenScoreText.setLayoutParams(parameters);
		this.humanQueenScoreText.setTextColor(Color.WHITE);
		this.humanQueenScoreText.setAllCaps(false);
		this.humanQueenScoreText.setGravity(Gravity.CENTER);
		this.humanQueenScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.humanQueenScoreText.setText("0");
	    this.humanQueenArea.removeAllViews();
	    
		
	    this.humanQueenArea.addView(this.humanQueenIcon);
		this.humanQueenArea.addView(this.humanQueenScoreText);
		
		this.humanKingIcon = new ImageView(activity);
	    this.humanKingIcon.setLayoutParams(parameters);
	    this.humanKingIcon.setBackgroundResource(R.drawable.ka);
        this.humanKingScoreText = new TextView(activity);
        this.humanKingScoreText.setLayoutParams(parameters);
		this.humanKingScoreText.setTextColor(Color.WHITE);
		this.humanKingScoreText.setAllCaps(false);
		this.humanKingScoreText.setGravity(Gravity.CENTER);
		this.humanKingScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.humanKingScoreText.setText("0");
	    this.humanKingArea.removeAllViews();
	    
		
	    this.humanKingArea.addView(this.humanKingIcon);
		this.humanKingArea.addView(this.humanKingScoreText);
		
		this.humanAceIcon = new ImageView(activity);
	    this.humanAceIcon.setLayoutParams(parameters);
	    this.humanAceIcon.setBackgroundResource(R.drawable.as);
        this.humanAceScoreText = new TextView(activity);
        this.humanAceScoreText.setLayoutParams(parameters);
		this.humanAceScoreText.setTextColor(Color.WHITE);
		this.humanAceScoreText.setAllCaps(false);
		this.humanAceScoreText.setGravity(Gravity.CENTER);
		this.humanAceScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.humanAceScoreText.setText("0");
	    this.humanAceArea.removeAllViews();
	    
		
	    this.humanAceArea.addView(this.humanAceIcon);
		this.humanAceArea.addView(this.humanAceScoreText);
		
		// Full screen width and one and a half units tall; this prompt shows the roll-stage
		// messages set by onClick, resetRollPhase and showRollPrompt.
		parameters = new LayoutParams(GameHelper.screenWidth, this.baseSize+(this.baseSize/2));
	    parameters.setMargins(0, 0, 0, 0);
	    this.promptText = new TextView(activity);
	    this.promptText.setLayoutParams(parameters);
		this.promptText.setTextColor(Color.WHITE);
		this.promptText.setAllCaps(false);
		this.promptText.setGravity(Gravity.CENTER);
		this.promptText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.promptText.setText("");
	    this.machineNotificationSlot.removeAllViews();
	    
		
		this.machineNotificationSlot.addView(this.promptText);

		// Two and a half units wide by one and a third units tall, for example 250×133 px for
		// baseSize 100.
		parameters = new LayoutParams((this.baseWidth * 2) + (this.baseWidth / 2), this.baseSize+(this.baseSize / 3));
		parameters.setMargins(0, 0, 0, 0);
		this.rollButton = new Button(activity);
		this.rollButton.setLayoutParams(parameters);
		// The id is set before the button is added so that the findViewById lookup below can find
		// it and attach this as the listener.
		this.rollButton.setId(R.id.btnTirar);
		this.rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolluno);
	    this.humanRollArea.removeAllViews();
	    
		
		this.humanRollArea.addView(this.rollButton);
		
		activity.findViewById(R.id.btnTirar).setOnClickListener(this);
		
		// The category buttons reuse the one-unit-square size with sixth-of-a-unit margins,
		// matching the score icons.
		parameters = new LayoutParams(this.baseWidth, this.baseSize);
		parameters.setMargins(this.baseSize / 6, 0, this.baseSize / 6, 0);
		this.choiceBlackButton = new Button(activity);
		this.choiceBlackButton.setLayoutParams(parameters);
		this.choiceBlackButton.setId(R.id.btnVoyaNegros);
		this.choiceBlackButton.setBackgroundResource(R.drawable.negro);
		this.choiceRedButton = new Button(activity);
		this.choiceRedButton.setLayoutParams(parameters);
		this.choiceRedButton.setId(R.id.btnVoyaRojos);
		this.choiceRedButton.setBackgroundResource(R.drawable.rojo);
		this.choiceJackButton = new Button(activity);
		this.choiceJackButton.setLayoutParams(parameters);
		this.choiceJackButton.setId(R.id.btnVoyaJotas);
		this.choiceJackButton.setBackgroundResource(R.drawable.jota);
		this.choiceQueenButton = new Button(activity);
		this.choiceQueenButton.setLayoutParams(parameters);
		this.choiceQueenButton.setId(R.id.btnVoyaQus);
		this.choiceQueenButton.setBackgroundResource(R.drawable.cu);
		this.choiceKingButton = new Button(activity);
		this.choiceKingButton.setLayoutParams(parameters);
		this.choiceKingButton.setId(R.id.btnVoyaKas);
		this.choiceKingButton.setBackgroundResource(R.drawable.ka);
		this.choiceAceButton = new Button(activity);
		this.choiceAceButton.setLayoutParams(parameters);
		this.choiceAceButton.setId(R.id.btnVoyaAses);
		this.choiceAceButton.setBackgroundResource(R.drawable.as);
		this.noChoiceButton = new Button(activity);
		this.noChoiceButton.setLayoutParams(parameters);
		this.noChoiceButton.setId(R.id.btnNoVoyaNada);
		this.noChoiceButton.setBackgroundResource(R.drawable.btn_novoyanada);
		// Filled in the order black, red, jack, queen, king, ace, then no-choice; used categories
		// are removed later by the stage-1 setup.
		this.diceChoiceArea.removeAllViews();
		
		this.diceChoiceArea.addView(this.choiceBlackButton);
		this.diceChoiceArea.addView(this.choiceRedButton);
		this.diceChoiceArea.addView(this.choiceJackButton);
		this.diceChoiceArea.addView(this.choiceQueenButton);
		this.diceChoiceArea.addView(this.choiceKingButton);
		this.diceChoiceArea.addView(this.choiceAceButton);
		this.diceChoiceArea.addView(this.noChoiceButton);
		
		parameters = new LayoutParams(GameHelper.screenWidth, this.baseSize+(this.baseSize/2));
		parameters.setMargins(0, 0, 0, 0);
		this.choiceLabelText = new TextView(activity);
		this.choiceLabelText.setLayoutParams(parameters);
		this.choiceLabelText.setTextColor(Color.WHITE);
		this.choiceLabelText.setAllCaps(false);
		this.choiceLabelText.setGravity(Gravity.CENTER);
		// Uses baseSize/2 alone, a tenth of a unit smaller than most texts, for example 50 px
		// instead of 60 px at baseSize 100.
		this.choiceLabelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2) / activity.getResources().getDisplayMetrics().density));
		this.choiceLabelText.setText(R.string.eligeaqueJuegas);
	    this.choiceLabelArea.removeAllViews();
		
		this.choiceLabelArea.addView(choiceLabelText);
		// INVISIBLE keeps the area's space in the layout; the first roll's delayed step makes it
		// VISIBLE.
		this.choiceArea.setVisibility(View.INVISIBLE);

		activity.findViewById(R.id.btnVoyaNegros).setOnClickListener(this);
		activity.findViewById(R.id.btnVoyaRojos).setOnClickListener(this);
		activity.findViewById(R.id.btnVoyaJotas).setOnClickListener(this);
		activity.findViewById(R.id.btnVoyaQus).setOnClickListener(this);
		activity.findViewById(R.id.btnVoyaKas).setOnClickListener(this);
		activity.findViewById(R.id.btnVoyaAses).setOnClickListener(this);
		activity.findViewById(R.id.btnNoVoyaNada).setOnClickListener(this);
		
		// Six units wide with a half-unit left margin so that the turn label sits before the
		// four-unit total beside it.
		parameters = new LayoutParams(this.baseWidth * 6, this.baseSize);
		parameters.setMargins(this.baseSize / 2, 0, 0, 0);
		this.turnText = new TextView(activity);
		this.turnText.setLayoutParams(parameters);
		this.turnText.setTextColor(Color.WHITE);
		this.turnText.setAllCaps(false);
		this.turnText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		this.turnText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2) / activity.getResources().getDisplayMetrics().density));
		this.turnText.setText(R.string.tuTurno);
	    
		
		parameters = new LayoutParams(this.baseWidth * 4, this.baseSize);
		parameters.setMargins(0, 0, 0, 0);
		this.humanTotalText = new TextView(activity);
		this.humanTotalText.setLayoutParams(parameters);
		this.humanTotalText.setTextColor(Color.WHITE);
		this.humanTotalText.setAllCaps(false);
		this.humanTotalText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		this.humanTotalText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		// R.string.total is formatted with the running total; useDie reformats this text after
		// every tap.
		this.humanTotalText.setText(activity.getString(R.string.total, 0));
	    this.humanTurnLabelArea.removeAllViews();
	    
		
		this.humanTurnLabelArea.addView(this.turnText);
		this.humanTurnLabelArea.addView(this.humanTotalText);
		
		parameters = new LayoutParams(this.baseWidth * 4, this.baseSize);
		parameters.setMargins(0, 0, 0, 0);
		this.machineTotalText = new TextView(activity);
		this.machineTotalText.setLayoutParams(parameters);
		this.machineTotalText.setTextColor(Color.WHITE);
		this.machineTotalText.setAllCaps(false);
		this.machineTotalText.setGravity(Gravity.CENTER);
		this.machineTotalText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		this.machineTotalText.setText(activity.getString(R.string.total, 0));
	    this.machineTotalArea.removeAllViews();
	    
		
		this.machineTotalArea.addView(this.machineTotalText);
		
		parameters = new LayoutParams(LayoutParams.FILL_PARENT, this.baseSize);
		parameters.setMargins(0, 0, 0, 0);
		// Filled with the opponent's name in the participant loop and placed in machineNameArea
		// only after the loop, so it appears even if no opponent was found.
		this.opponentNameText = new TextView(activity);
		this.opponentNameText.setLayoutParams(parameters);
		this.opponentNameText.setGravity(Gravity.CENTER);
		this.opponentNameText.setTextColor(Color.WHITE);
		this.opponentNameText.setAllCaps(false);
		this.opponentNameText.setGravity(Gravity.CENTER);
		this.opponentNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2)/activity.getResources().getDisplayMetrics().density));
		
		// One and a half units square, for example 150×150 px at baseSize 100, shared by
		// selectedIcon and participantIconView.
		parameters = new LayoutParams(this.baseWidth + (this.baseWidth / 2), this.baseSize + (this.baseSize / 2));
		parameters.setMargins(0, 0, 0, 0);
		this.selectedIcon = new ImageView(activity);
		this.selectedIcon.setLayoutParams(parameters);
		this.selectedIcon.setBackgroundResource(R.drawable.dadofiguraajugar);
	    this.humanIconArea.removeAllViews();
	    
		
		this.humanIconArea.addView(this.selectedIcon);
	    
		this.participantIconView = new ImageView(activity);
		this.participantIconView.setLayoutParams(parameters);
	
		// The entry whose i() equals selfParticipantId supplies selfName (from f()) and
		// selfIconUri (from g()). Every other entry overwrites the opponent fields, so with more
		// than one other participant the last one in the list is shown.
		if(this.participants != null) {
			
			for (Participant p : this.participants) {
				if (p.i().equals(this.selfParticipantId)) {
					/* datos del jugador propio */
					this.selfName = p.f().toString();
					this.selfIconUri = p.g();
					
					/* Guarda nombre e icono en la sesión */
					MultiplayerSession.getInstance().setPlayerName(this.selfName);
					MultiplayerSession.getInstance().setPlayerIconUri(this.selfIconUri);
					
				} else {
					this.opponentName = p.f().toString();
					this.opponentNameText.setText(this.opponentName);
					this.opponentIconUri = p.g();
					
					if (this.opponentIconUri != null) {
						// The picture is requested through ImageManager with a
						// ParticipantIconCallback, which places participantIconView in
						// machineIconSlot when it is called back.
						ImageManager.a(activity.getApplicationContext()).a(new ParticipantIconCallback(), this.opponentIconUri);
						
					} else {
						// Without a URI the default die image is shown at once, so the opponent
						// slot is never left empty.
						this.participantIconView.setBackgroundResource(R.drawable.dadofiguraajugar);
						this.machineIconSlot.removeAllViews();
						this.machineIconSlot.addView(participantIconView);						
					}
				}
			}
		
			/* Sin participantes, abandonar la sala */
		} else if(this.participants == null) {
			
			 // Construction continues after leaving the room: the remaining views are still filled
			 // and the timer is still started below.
			 this.multiplayerHelper.leaveRoom(activity, apiClient);	
			 /* Cancel turn timer on leaving */
  		if (this.timerRunning) {
  			this.turnTimer.cancel();
  			this.timerRunning = false;
  		}
			 
		} 
		// Checked independently of the participants test, so with both participants and matchId
		// null leaveRoom is called twice.
		if(this.matchId == null) {
				/* Sin id de sala, abandonar la sala */
				this.multiplayerHelper.leaveRoom(activity, apiClient);
				    /* Cancel turn timer on leaving */
      		if (this.timerRunning) {
      			this.turnTimer.cancel();
      			this.timerRunning = false;
      		}
			
		}
		
		this.machineNameArea.removeAllViews();
		this.machineNameArea.addView(this.opponentNameText);
		
		// Started last because onTick writes timerText, which must already exist.
		startTurnTimer();
	}
	
	
	/* Método que usa un dado y suma su puntuación */
	private void useDie(Button thisDie, TextView dieScoreText) {
		
		// Called from the die clicks with the score text for the die's own face. A die whose tag
		// matches the chosen category adds that category's step to its score, shows it in
		// dieScoreText and leaves the table; a die that neither matches nor is an ace changes
		// nothing.
		if (this.blackChosen && thisDie.getTag().equals("negro")) {			
			this.blackScore++;	
			dieScoreText.setText(String.valueOf(this.blackScore));
			this.diceArea.removeView(thisDie);
			this.diceLeft--;
			
		} else if (this.redChosen && thisDie.getTag().equals("rojo")) {			
			this.redScore += 2;
			dieScoreText.setText(String.valueOf(this.redScore));
			this.diceArea.removeView(thisDie);
			this.diceLeft--;
			
		} else if (this.jackChosen && thisDie.getTag().equals("jota")) {			
			this.jackScore += 3;
			dieScoreText.setText(String.valueOf(this.jackScore));
			this.diceArea.removeView(thisDie);

			this.diceLeft--;
			
		} else if (this.queenChosen && thisDie.getTag().equals("quu")) {			
			this.queenScore += 4;
			dieScoreText.setText(String.valueOf(this.queenScore));
			this.diceArea.removeView(thisDie);

			this.diceLeft--;
			
		} else if (this.kingChosen && thisDie.getTag().equals("ka")) {			
			this.kingScore += 5;
			this.diceArea.removeView(thisDie);
			dieScoreText.setText(String.valueOf(this.kingScore));

			this.diceLeft--;
			// Among the direct-match branches, only the king branch also writes its score to
			// MultiplayerSession; the ace branches below write whichever category they add to.
			MultiplayerSession.getInstance().setKingScore(this.kingScore);
			
		} else if (thisDie.getTag().equals("as")) {
			
			// Aces are wild: an ace adds the step of the chosen category and updates that
			// category's own human score text, not the ace text passed in. With aceChosen it adds
			// 6 to aceScore. Example: queenChosen and an ace tapped gives queenScore +4 and
			// diceLeft 5→4.
			if (this.blackChosen) {
				this.blackScore++;
				this.humanBlackScoreText.setText(String.valueOf(this.blackScore));
				MultiplayerSession.getInstance().setBlackScore(this.blackScore);
				
			} else if (this.redChosen) {
				this.redScore += 2;
				this.humanRedScoreText.setText(String.valueOf(this.redScore));
				MultiplayerSession.getInstance().setRedScore(this.redScore);
				
			} else if (this.jackChosen) {
				this.jackScore += 3;
				this.humanJackScoreText.setText(String.valueOf(this.jackScore));
				MultiplayerSession.getInstance().setJackScore(this.jackScore);
				
			} else if (this.queenChosen) {
				this.queenScore += 4;
				this.humanQueenScoreText.setText(String.valueOf(this.queenScore));
				MultiplayerSession.getInstance().setQueenScore(this.queenScore);
				
			} else if (this.kingChosen) {
				this.kingScore += 5;
				this.humanKingScoreText.setText(String.valueOf(this.kingScore));
				MultiplayerSession.getInstance().setKingScore(this.kingScore);
				
			} else if (this.aceChosen) {
				this.aceScore += 6;
				this.humanAceScoreText.setText(String.valueOf(this.aceScore));
				MultiplayerSession.getInstance().setAceScore(this.aceScore);
				
			}			
			this.diceArea.removeView(thisDie);
			this.diceLeft--;
			
		}
		// Recomputed on every call, even one that scored nothing. Example: black 3, red 4 and king
		// 10 give a total of 17.
		this.matchTotal = this.blackScore + this.redScore + this.jackScore + this.queenScore + this.kingScore + this.aceScore;	
		this.humanTotalText.setText(activity.getString(R.string.total, this.matchTotal));
		MultiplayerSession.getInstance().setTotalScore(this.matchTotal);

		// Sends after every tap that reaches useDie, so the opponent receives the chosen
		// category's current score and the total even when the tap changed neither.
		broadcastScore();
	}
	
	
	 /**
	  * Registered as the completion callback of the leaderboard submission in showResults; it
	  * tests result.b().f() against 0.
	  */
	 private class ScoreCallback implements h<m.c> {
		  //resultado del envío de la puntuación al leaderboard

	  		@Override
	  		public void a(m.c result) {
	  			
	  			if (result.b().f() == 0) {
	  			}
	  		}
	 }
	

	/* Carga la puntuación del jugador desde el leaderboard */
	private void loadLeaderboardScore(com.google.android.gms.common.api.c client){
		 
		// Issued from the constructor after the stored cumulativeScore was read. Whenever the
		// callback runs, it can replace that value, and showResults adds the match total to
		// whichever value is current at that moment.
		b_2.j.b(client, activity.getString(R.string.leaderboard_total_score), 2, 0).a(new h<m.b>() {
			    @Override
			    public void a(m.b loadScoreResult) {
			        // A null result leaves cumulativeScore unchanged. A result whose status value
			        // is not 0 sets it back to the value read from storage.
			        if (loadScoreResult != null) {
			            if (loadScoreResult.b().f() == 0) {
			                // Gets the user's score from the leaderboard data.
			            	if (loadScoreResult.c() != null) {
			            		// The value from c().e() is used only when c() is non-null;
			            		// otherwise the stored value read in the constructor stays.
			            		cumulativeScore = loadScoreResult.c().e();
			            		
			            	} 
			            } else {
			                // Sin puntuación o con error
			            	cumulativeScore = storageHelper.readTimeH();
			            
			            }
			        }
			    }
			});		 
	}
	
	 /**
	  * Places the loaded opponent picture in the match screen's machineIconSlot, replacing
	  * whatever was there; the constructor requests it only when opponentIconUri is non-null.
	  */
	 private class ParticipantIconCallback implements ImageManager.a {
		  /* Cargar icono de oponente */

	  		@Override
	  		public void a(Uri uri, Drawable drawable, boolean isRequestedDrawable) {
	  			
	  			participantIconView.setImageDrawable(drawable);
		        machineIconSlot.removeAllViews();
		        machineIconSlot.addView(participantIconView);										
	  		}
	 }
	
	 /**
	  * Depends on showResults having created myIconView and looked up myIconContainer before it
	  * issued the request that leads here.
	  */
	 private class MyIconCallback implements ImageManager.a {
		  /* Cargar icono de jugador */
		 
	  		@Override
	  		public void a(Uri uri, Drawable drawable, boolean isRequestedDrawable) {
	  			
			    myIconView.setImageDrawable(drawable);
			    myIconContainer.removeAllViews();
			    myIconContainer.addView(myIconView);										
	  		}
	 }

	 /**
	  * Like MyIconCallback, it relies on showResults having set opponentIconView and
	  * opponentIconContainer before the request was issued.
	  */
	 private class OpponentIconCallback implements ImageManager.a {
		  /* Cargar icono de oponente */
		 
	  		@Override
	  		public void a(Uri uri, Drawable drawable, boolean isRequestedDrawable) {
	  			
				opponentIconView.setImageDrawable(drawable);
			    opponentIconContainer.removeAllViews();
			    opponentIconContainer.addView(opponentIconView);
										
	  		}
		  
	 }
	

		/* Método de mezcla de dados */
		private void shuffleDice(int diceLeft) {
			
			// All six lists are cleared first, so positions beyond diceLeft end up empty and
			// showDiceButtons builds no buttons for them.
			this.die1Values.clear();
			this.die2Values.clear();
			this.die3Values.clear();
			this.die4Values.clear();
			this.die5Values.clear();
			this.die6Values.clear();
			
			// Adds faces 1 to 6 to the first diceLeft lists only; a count outside 1..6 leaves
			// every list empty. Example: diceLeft 3 fills die1 to die3 with 1..6 each and leaves
			// die4 to die6 empty.
			for (int i=1; i<7; i++) {	
				
				if (diceLeft == 6) {
					
					this.die1Values.add(i);
					this.die2Values.add(i);
					this.die3Values.add(i);
					this.die4Values.add(i);
					this.die5Values.add(i);
					this.die6Values.add(i);
					
				} else if (diceLeft == 5) {
					
					this.die1Values.add(i);
					this.die2Values.add(i);
					this.die3Values.add(i);
					this.die4Values.add(i);
					this.die5Values.add(i);
					
				} else if (diceLeft == 4) {
					
					this.die1Values.add(i);
					this.die2Values.add(i);
					this.die3Values.add(i);
					this.die4Values.add(i);
					
				} else if (diceLeft == 3) {
					
					this.die1Values.add(i);
					this.die2Values.add(i);
					this.die3Values.add(i);
					
				} else if (diceLeft == 2) {
					
					this.die1Values.add(i);
					this.die2Values.add(i);
					
				} else if (diceLeft == 1) {
					
					this.die1Values.add(i);
					
				}
			}	
			
			// Each list is shuffled on its own, so its element 0 is an independent face and two
			// dice may show the same one. Example: die1 shuffled to [4, 1, 6, 2, 5, 3] shows face
			// 4, tagged "quu".
			if (diceLeft == 6) {
				
				Collections.shuffle(this.die1Values);
				Collections.shuffle(this.die2Values);
				Collections.shuffle(this.die3Values);
				Collections.shuffle(this.die4Values);
				Collections.shuffle(this.die5Values);
				Collections.shuffle(this.die6Values);
				
			} else if (diceLeft == 5) {
				
				Collections.shuffle(this.die1Values);
				Collections.shuffle(this.die2Values);
				Collections.shuffle(this.die3Values);
				Collections.shuffle(this.die4Values);
				Collections.shuffle(this.die5Values);
				
			} else if (diceLeft == 4) {
				
				Collections.shuffle(this.die1Values);
				Collections.shuffle(this.die2Values);
				Collections.shuffle(this.die3Values);
				Collections.shuffle(this.die4Values);
				
			} else if (diceLeft == 3) {
				
				Collections.shuffle(this.die1Values);
				Collections.shuffle(this.die2Values);
				Collections.shuffle(this.die3Values);
				
			} else if (diceLeft == 2) {
				
				Collections.shuffle(this.die1Values);
				Collections.shuffle(this.die2Values);
				
			} else if (diceLeft == 1) {
				
				Collections.shuffle(this.die1Values);
				
			}
		}
	
	/* Método de cronómetro de turno */
	private void startTurnTimer() {
		
		// One countdown of 75 000 ms ticking every 1000 ms, that is 1 min 15 s; because only the
		// constructor calls this, it runs once for the whole match.
		this.turnTimer = new CountDownTimer(75000, 1000)
		{
		     @Override
		     public void onTick(long millisUntilFinished)
		     {
		         timerRunning = true;
		         // Whole seconds are split into minutes and seconds. Example: 74 500 ms left gives
		         // 74 s, minutes 1 and seconds 14, shown as "01:14".
		         int fullSeconds = (int)(millisUntilFinished/1000);
		         minutesLeft = (fullSeconds / 60);
		         int seconds = fullSeconds % 60;

		         timerText.setText(String.format("%02d", minutesLeft) + ":" + String.format("%02d", seconds));
		     }
		     @Override
		     public void onFinish()
		     {
		    	 timerRunning = false;
		         timerText.setText("00:00");
		         // Results are shown only for a match that has an id; within this class this is
		         // the only call to showResults.
		         if (matchId != null) {
		        	 showResults();
			         }
		     }
		};
		this.turnTimer.start();
	}
	
	/* Método de resetear la fase de tirada de dados */
	private void resetRollPhase() {	
		
		// Starts the next turn's first roll without a click. It is called from the end-of-turn
		// branch right after rollStage is set back to 1, repeats that branch's stage-1 setup and
		// then starts the roll. At any other stage it does nothing.
		if (this.rollStage == 1) {
			
			this.rollButton.setEnabled(false);
			this.rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolluno);
			this.promptText.setText(R.string.tirada1);
			
			// removeView on a button that is no longer a child leaves the area unchanged, so
			// categories removed in earlier turns are harmlessly removed again.
			if (this.usedBlack) {
				this.diceChoiceArea.removeView(this.choiceBlackButton);
			}	
			if (this.usedRed) {
				this.diceChoiceArea.removeView(this.choiceRedButton);
			}			
			if (this.usedJack) {
				this.diceChoiceArea.removeView(this.choiceJackButton);
			}
			if (this.usedQueen) {
				this.diceChoiceArea.removeView(this.choiceQueenButton);
			}		
			if (this.usedKing) {
				this.diceChoiceArea.removeView(this.choiceKingButton);
			}	
			if (this.usedAce) {
				this.diceChoiceArea.removeView(this.choiceAceButton);
			}
			
			startRollAnimation();
		}		
	}
	

	/* Método que genera los botones de dados con imagen */
	private void showDiceButtons() {
		
		// Dice are 1.2 units square with sixth-of-a-unit margins, for example 120×120 px with 16
		// px margins for baseSize 100.
		LayoutParams parameters = new LayoutParams(this.baseWidth + (this.baseWidth / 5), this.baseSize + (this.baseSize / 5));
		parameters.setMargins(this.baseSize / 6, 0, this.baseSize / 6, 0);
		
		// Button k is built only when diceLeft is at least k, and button 6 only at exactly 6. The
		// face maps 1→negro, 2→rojo, 3→jota, 4→cu with tag "quu", 5→ka and 6→as, and onClick and
		// useDie compare these exact tag strings. A matching shuffleDice call must come first, or
		// get(0) on an empty list throws IndexOutOfBoundsException.
		if (this.diceLeft >= 1) {
			this.dieButton1 = new Button(activity);
			// GameHelper.getDiceRotation is called once per button, so each die gets its own tilt.
			this.dieButton1.setRotation(GameHelper.getDiceRotation(activity.getApplicationContext()));
			this.dieButton1.setLayoutParams(parameters);
			// The same ids are reused on every roll; the old buttons leave the tree when diceArea
			// is cleared below, so each lookup finds the new one.
			this.dieButton1.setId(R.id.btnDado1);
			if(die1Values.get(0) == 1)
			{
				this.dieButton1.setBackgroundResource(R.drawable.negro);
				
				this.dieButton1.setTag("negro");
			} else if (this.die1Values.get(0) == 2) {
				this.dieButton1.setBackgroundResource(R.drawable.rojo);
				
				this.dieButton1.setTag("rojo");
			} else if (this.die1Values.get(0) == 3) {
				this.dieButton1.setBackgroundResource(R.drawable.jota);
				
				this.dieButton1.setTag("jota");
			} else if (this.die1Values.get(0) == 4) {
				this.dieButton1.setBackgroundResource(R.drawable.cu);
				
				this.dieButton1.setTag("quu");
			} else if (this.die1Values.get(0) == 5) {
				this.dieButton1.setBackgroundResource(R.drawable.ka);
				
				this.dieButton1.setTag("ka");
			} else if (this.die1Values.get(0) == 6) {
				this.dieButton1.setBackgroundResource(R.drawable.as);
				this.dieButton1.setTag("as");
				
			}
		}
		
		if (this.diceLeft >= 2) {
			this.dieButton2 = new Button(activity);
			this.dieButton2.setRotation(GameHelper.getDiceRotation(activity.getApplicationContext()));
			this.dieButton2.setLayoutParams(parameters);
			this.dieButton2.setId(R.id.btnDado2);
			
			if (this.die2Values.get(0) == 1) {
				this.dieButton2.setBackgroundResource(R.drawable.negro);
				this.dieButton2.setTag("negro");
			} else if (this.die2Values.get(0) == 2) {
				this.dieButton2.setBackgroundResource(R.drawable.rojo);
				this.dieButton2.setTag("rojo");
			} else if (this.die2Values.get(0) == 3) {
				this.dieButton2.setBackgroundResource(R.drawable.jota);
				this.dieButton2.setTag("jota");
			} else if (this.die2Values.get(0) == 4) {
				this.dieButton2.setBackgroundResource(R.drawable.cu);
				this.dieButton2.setTag("quu");
			} else if (this.die2Values.get(0) == 5) {
				this.dieButton2.setBackgroundResource(R.drawable.ka);
				this.dieButton2.setTag("ka");
			} else if (this.die2Values.get(0) == 6) {
				this.dieButton2.setBackgroundResource(R.drawable.as);
				this.dieButton2.setTag("as");
			}
		}
		
		if (this.diceLeft >= 3) {
			this.dieButton3 = new Button(activity);
			this.dieButton3.setRotation(GameHelper.getDiceRotation(activity.getApplicationContext()));
			this.dieButton3.setLayoutParams(parameters);
			this.dieButton3.setId(R.id.btnDado3);
			if (this.die3Values.get(0) == 1) {
				this.dieButton3.setBackgroundResource(R.drawable.negro);
				this.dieButton3.setTag("negro");
			} else if (this.die3Values.get(0) == 2) {
				this.dieButton3.setBackgroundResource(R.drawable.rojo);
				this.dieButton3.setTag("rojo");
			} else if (this.die3Values.get(0) == 3) {
				this.dieButton3.setBackgroundResource(R.drawable.jota);
				this.dieButton3.setTag("jota");
			} else if (this.die3Values.get(0) == 4) {
				this.dieButton3.setBackgroundResource(R.drawable.cu);
				this.dieButton3.setTag("quu");
			} else if (this.die3Values.get(0) == 5) {
				this.dieButton3.setBackgroundResource(R.drawable.ka);
				this.dieButton3.setTag("ka");
			} else if (this.die3Values.get(0) == 6) {
				this.dieButton3.setBackgroundResource(R.drawable.as);
				this.dieButton3.setTag("as");
			}	
		}
		
		if (this.diceLeft >= 4) {
			this.dieButton4 = new Button(activity);
			this.dieButton4.setRotation(GameHelper.getDiceRotation(activity.getApplicationContext()));
			this.dieButton4.setLayoutParams(parameters);
			this.dieButton4.setId(R.id.btnDado4);
			if (this.die4Values.get(0) == 1) {
				this.dieButton4.setBackgroundResource(R.drawable.negro);
				this.dieButton4.setTag("negro");
			} else if (this.die4Values.get(0) == 2) {
				this.dieButton4.setBackgroundResource(R.drawable.rojo);
				this.dieButton4.setTag("rojo");
			} else if (this.die4Values.get(0) == 3) {
				this.dieButton4.setBackgroundResource(R.drawable.jota);
				this.dieButton4.setTag("jota");
			} else if (this.die4Values.get(0) == 4) {
				this.dieButton4.setBackgroundResource(R.drawable.cu);
				this.dieButton4.setTag("quu");
			} else if (this.die4Values.get(0) == 5) {
				this.dieButton4.setBackgroundResource(R.drawable.ka);
				this.dieButton4.setTag("ka");
			} else if (this.die4Values.get(0) == 6) {
				this.dieButton4.setBackgroundResource(R.drawable.as);
				this.dieButton4.setTag("as");
			}
		}		
		
		if (this.diceLeft >= 5) {
			this.dieButton5 = new Button(activity);
			this.dieButton5.setRotation(GameHelper.getDiceRotation(activity.getApplicationContext()));
			this.dieButton5.setLayoutParams(parameters);
			this.dieButton5.setId(R.id.btnDado5);
			if (this.die5Values.get(0) == 1) {
				this.dieButton5.setBackgroundResource(R.drawable.negro);
				this.dieButton5.setTag("negro");
			} else if (this.die5Values.get(0) == 2) {
				this.dieButton5.setBackgroundResource(R.drawable.rojo);
				this.dieButton5.setTag("rojo");
			} else if (this.die5Values.get(0) == 3) {
				this.dieButton5.setBackgroundResource(R.drawable.jota);
				this.dieButton5.setTag("jota");
			} else if (this.die5Values.get(0) == 4) {
				this.dieButton5.setBackgroundResource(R.drawable.cu);
				this.dieButton5.setTag("quu");
			} else if (this.die5Values.get(0) == 5) {
				this.dieButton5.setBackgroundResource(R.drawable.ka);
				this.dieButton5.setTag("ka");
			} else if (this.die5Values.get(0) == 6) {
				this.dieButton5.setBackgroundResource(R.drawable.as);
				this.dieButton5.setTag("as");
			}
		}	
		
		if (this.diceLeft == 6) {
			this.dieButton6 = new Button(activity);
			this.dieButton6.setRotation(GameHelper.getDiceRotation(activity.getApplicationContext()));
			this.dieButton6.setLayoutParams(parameters);
			this.dieButton6.setId(R.id.btnDado6);
			if (this.die6Values.get(0) == 1) {
				this.dieButton6.setBackgroundResource(R.drawable.negro);
				this.dieButton6.setTag("negro");
			} else if (this.die6Values.get(0) == 2) {
				this.dieButton6.setBackgroundResource(R.drawable.rojo);
				this.dieButton6.setTag("rojo");
			} else if (this.die6Values.get(0) == 3) {
				this.dieButton6.setBackgroundResource(R.drawable.jota);
				this.dieButton6.setTag("jota");
			} else if (this.die6Values.get(0) == 4) {
				this.dieButton6.setBackgroundResource(R.drawable.cu);
				this.dieButton6.setTag("quu");
			} else if (this.die6Values.get(0) == 5) {
				this.dieButton6.setBackgroundResource(R.drawable.ka);
				this.dieButton6.setTag("ka");
			} else if (this.die6Values.get(0) == 6) {
				this.dieButton6.setBackgroundResource(R.drawable.as);
				this.dieButton6.setTag("as");
			}
		}	
		
		// Buttons for positions above diceLeft keep their objects from earlier rolls but are not
		// added back.
		this.diceArea.removeAllViews();
		
		// Listeners are attached through findViewById after addView, because the lookup finds the
		// buttons only once they are in the activity's view tree. Example: diceLeft 4 adds buttons
		// 1 to 4 and wires btnDado1 to btnDado4.
		if (this.diceLeft == 6) {
			 this.diceArea.addView(this.dieButton1);
			 this.diceArea.addView(this.dieButton2);
			 this.diceArea.addView(this.dieButton3);
			 this.diceArea.addView(this.dieButton4);
			 this.diceArea.addView(this.dieButton5);
			 this.diceArea.addView(this.dieButton6);

			 activity.findViewById(R.id.btnDado1).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado2).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado3).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado4).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado5).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado6).setOnClickListener(this);
			 
		 } else if (this.diceLeft == 5) {
			 this.diceArea.addView(this.dieButton1);
			 this.diceArea.addView(this.dieButton2);
			 this.diceArea.addView(this.dieButton3);
			 this.diceArea.addView(this.dieButton4);
			 this.diceArea.addView(this.dieButton5);

			 activity.findViewById(R.id.btnDado1).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado2).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado3).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado4).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado5).setOnClickListener(this);
			 
		 } else if (this.diceLeft == 4) {
			 this.diceArea.addView(this.dieButton1);
			 this.diceArea.addView(this.dieButton2);
			 this.diceArea.addView(this.dieButton3);
			 this.diceArea.addView(this.dieButton4);

			 activity.findViewById(R.id.btnDado1).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado2).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado3).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado4).setOnClickListener(this);
			 
		 } else if (this.diceLeft == 3) {
			 this.diceArea.addView(this.dieButton1);
			 this.diceArea.addView(this.dieButton2);
			 this.diceArea.addView(this.dieButton3);

			 activity.findViewById(R.id.btnDado1).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado2).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado3).setOnClickListener(this);
			 
		 } else if (this.diceLeft == 2) {
			 this.diceArea.addView(this.dieButton1);
			 this.diceArea.addView(this.dieButton2);

			 activity.findViewById(R.id.btnDado1).setOnClickListener(this);
			 activity.findViewById(R.id.btnDado2).setOnClickListener(this);
			 
		 } else if (this.diceLeft == 1) {
			 this.diceArea.addView(this.dieButton1);

			 activity.findViewById(R.id.btnDado1).setOnClickListener(this);
			 
		 }
	}
	
	
	/* Método de animación de tirada de dados */
	private void startRollAnimation() {
		
		// The table is emptied at once so that no die can be tapped during the 1.5 s delay.
		diceArea.removeAllViews();
		
		this.mediaPlayer = MediaPlayer.create(activity, R.raw.cubiletedados);
		this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
		    @Override
		    public void onPrepared(MediaPlayer mediaPlayer) {
		        // Playback starts only while this player is still the one held in mediaPlayer,
		        // which an error sound from onClick can overwrite.
		        if (mediaPlayer == MultiplayerDiceActivity.this.mediaPlayer) {
		            MultiplayerDiceActivity.this.mediaPlayer.start();
		        }
		    }
		});
		this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Each roll-sound player is released after it finishes playing.
				mp.release();
			}
		     
		});
		
		// The Handler is built on the calling thread's looper; its callers are onClick and
		// resetRollPhase, so the delayed step runs on the UI thread and may change views.
		Handler dieHandler = new Handler();
    	  dieHandler.postDelayed(new Runnable()
          	{

    		@Override
    		public void run() {
    			// rollStage still holds the stage that was clicked. After the first roll the
    			// choice area opens and the roll button stays disabled until a category or
    			// no-choice is picked; after the second roll it is re-enabled, and after the third
    			// it shows the repeat image so that the next click ends the turn.
    			if (rollStage == 1) {
    				rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolldos);
    				choiceArea.setVisibility(View.VISIBLE);
    			}
    			
    			if (rollStage == 2) {
    				rollButton.setEnabled(true);
    				rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolltres);
    			}
    			
    			if (rollStage == 3) {
    				rollButton.setEnabled(true);
    				rollButton.setBackgroundResource(R.drawable.efectoclickbtnrepeat);
    			}  
    			
    			// After no-choice, the choice area opens again and the roll button is disabled.
    			// Example: no-choice at stage 2, then a roll click, leads here with rollStage
    			// becoming 3 and a new category to pick.
    			if (skipRoll) {
    				choiceArea.setVisibility(View.VISIBLE);
    				rollButton.setEnabled(false);
    			}
    			
    			skipRoll = false;
    			rollStage++;
    			
    			// When every die was scored, the next roll brings six fresh dice. Example: the
    			// last die is scored after roll 2, so roll 3 shows six dice.
    			if (diceLeft <= 0) {
    				diceLeft = 6;
    			}
    			
				shuffleDice(diceLeft);
				showDiceButtons();
    		}
    		
    	}, 1500);   
    	    			
	}
	
	
	/* Método que muestra el prompt de las tiradas de dados */
	private void showRollPrompt() {
		// Used after the no-choice button, when rollStage is already past the roll just made, so
		// stage 2 shows the second-roll text; stages 1 and 4 leave the prompt as it is.
		if (this.rollStage == 2) {
			this.promptText.setText(activity.getText(R.string.tirada2) + " - "
					+ activity.getText(R.string.vuelveAtirarDados));
			
		} else if (this.rollStage == 3) {
			this.promptText.setText(activity.getText(R.string.tirada3) + " - " + activity.getText(R.string.vuelveAtirarDados));
		}
	}
	
	
	 @Override
	 public void onClick(View v) {
		// The view id selects the action: the roll button, the seven choice buttons, the six dice
		// or the exit button on the results screen.
		switch (v.getId()) {
		
		case R.id.btnTirar:
			
			// The first roll of the first turn: the same steps that resetRollPhase runs
			// automatically for later turns.
			if (this.rollStage == 1) {
				this.rollButton.setEnabled(false);
				this.rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolluno);
				this.promptText.setText(R.string.tirada1);
				
				if (this.usedBlack) {
					this.diceChoiceArea.removeView(this.choiceBlackButton);
				}
				if (this.usedRed) {
					this.diceChoiceArea.removeView(this.choiceRedButton);
				}
				if (this.usedJack) {
					this.diceChoiceArea.removeView(this.choiceJackButton);
				}
				if (this.usedQueen) {
					this.diceChoiceArea.removeView(this.choiceQueenButton);
				}				
				if (this.usedKing) {
					this.diceChoiceArea.removeView(this.choiceKingButton);
				}				
				if (this.usedAce) {
					this.diceChoiceArea.removeView(this.choiceAceButton);
				}
				
				startRollAnimation();				
			} else if (this.rollStage == 2) {
				// The button is disabled so that it can't be clicked again during the 1.5 s delay.
				// The prompt changes only when a category flag is set, so after no-choice the
				// showRollPrompt text stays.
				this.rollButton.setEnabled(false);
				
				if (this.blackChosen) {
					this.promptText.setText(activity.getText(R.string.tirada2));
					
				} else if (this.redChosen) {
					this.promptText.setText(activity.getText(R.string.tirada2));
					
				} else if (this.jackChosen) {
					this.promptText.setText(activity.getText(R.string.tirada2));
					
				} else if (this.queenChosen) {
					this.promptText.setText(activity.getText(R.string.tirada2));
					
				} else if (this.kingChosen) {
					this.promptText.setText(activity.getText(R.string.tirada2));
					
				} else if (this.aceChosen) {
					this.promptText.setText(activity.getText(R.string.tirada2));
					
				}			
				startRollAnimation();
			} else if (this.rollStage == 3) {
				this.rollButton.setEnabled(false);
				
				if (this.blackChosen) {
					this.promptText.setText(activity.getText(R.string.tirada3));
					
				} else if (this.redChosen) {
					this.promptText.setText(activity.getText(R.string.tirada3));
					
				} else if (this.jackChosen) {
					this.promptText.setText(activity.getText(R.string.tirada3));
					
				} else if (this.queenChosen) {
					this.promptText.setText(activity.getText(R.string.tirada3));
					
				} else if (this.kingChosen) {
					this.promptText.setText(activity.getText(R.string.tirada3));
					
				} else if (this.aceChosen) {
					this.promptText.setText(activity.getText(R.string.tirada3));
					
				}			
				startRollAnimation();
			} else if (this.rollStage == 4) {
				// The end of a turn after the third roll: the choice is hidden and the selected
				// icon goes back to the neutral image.
				this.choiceArea.setVisibility(View.INVISIBLE);
				this.selectedIcon.setBackgroundResource(R.drawable.dadofiguraajugar);
				this.turnsPlayed++;
				
				// After six turns the button is disabled and shows the wait image; this branch
				// does not call showResults, which is reached from the timer's onFinish.
				if (this.turnsPlayed == 6) {
					this.rollButton.setBackgroundResource(R.drawable.btn_wait);
					this.rollButton.setEnabled(false);
					diceArea.removeAllViews();
					this.promptText.setText(activity.getText(R.string.findejuego));
					
				} else {
					// Every per-turn state goes back to its start, but the used* flags stay set so
					// that categories taken earlier stay unavailable.
					this.rollButton.setBackgroundResource(R.drawable.efectoclickbtnrolluno);
					this.blackChosen = false;
					this.redChosen = false;
					this.jackChosen = false;
					this.queenChosen = false;
					this.kingChosen = false;
					this.aceChosen = false;
					this.rollStage = 1;
					this.diceLeft = 6;
					this.diceArea.removeAllViews();
					this.choiceMade = false;
					this.promptText.setText(activity.getText(R.string.tirada1));
					
					// Called with rollStage already 1, so the next turn's first roll starts
					// without another click.
					resetRollPhase();
				}
			}
			break;
			
		case R.id.btnVoyaNegros:
			// A category taken in an earlier turn or earlier in this turn only plays the error
			// sound. Otherwise it is marked used and chosen, dice become tappable through
			// choiceMade, and the roll button is enabled again, since the first roll's delayed
			// step left it disabled.
			if (this.usedBlack) {
				this.mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
				this.mediaPlayer.start();
			} else {
				this.choiceArea.setVisibility(View.INVISIBLE);
				this.selectedIcon.setBackgroundResource(R.drawable.negro);
				this.promptText.setText(this.promptText.getText());
				this.usedBlack = true;
				this.blackChosen = true;
				this.choiceMade = true;
				this.rollButton.setEnabled(true);
				
			}			
			break;
			
		case R.id.btnVoyaRojos:
			
			if (this.usedRed) {				
				this.mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
				this.mediaPlayer.start();
			} else {
				this.choiceArea.setVisibility(View.INVISIBLE);
				this.selectedIcon.setBackgroundResource(R.drawable.rojo);
				this.promptText.setText(this.promptText.getText());
				this.usedRed = true;
				this.redChosen = true;
				this.choiceMade = true;
				this.rollButton.setEnabled(true);
				
			}	
			break;
			
		case R.id.btnVoyaJotas:
			
			if (this.usedJack) {				
				this.mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
				this.mediaPlayer.start();
			} else {
				this.choiceArea.setVisibility(View.INVISIBLE);
				this.selectedIcon.setBackgroundResource(R.drawable.jota);
				this.promptText.setText(this.promptText.getText());
				this.usedJack = true;
				this.jackChosen = true;
				this.choiceMade = true;
				this.rollButton.setEnabled(true);
				
			}
			break;
			
		case R.id.btnVoyaQus:
			if (this.usedQueen) {
				this.mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
				this.mediaPlayer.start();
			} else {
				this.choiceArea.setVisibility(View.INVISIBLE);
				this.selectedIcon.setBackgroundResource(R.drawable.cu);
				this.promptText.setText(this.promptText.getText());
				this.usedQueen = true;
				this.queenChosen = true;
				this.choiceMade = true;
				this.rollButton.setEnabled(true);
				
			}	
			break;
			
		case R.id.btnVoyaKas:
			if (this.usedKing) {
				this.mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
				this.mediaPlayer.start();
			} else {
				this.choiceArea.setVisibility(View.INVISIBLE);
				this.selectedIcon.setBackgroundResource(R.drawable.ka);
				this.promptText.setText(this.promptText.getText());
				this.usedKing = true;
				this.kingChosen = true;
				this.choiceMade = true;
				this.rollButton.setEnabled(true);
				
			}	
			break;
			
		case R.id.btnVoyaAses:
			if (this.usedAce) {
				this.mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
				this.mediaPlayer.start();
			} else {
				this.choiceArea.setVisibility(View.INVISIBLE);
				this.selectedIcon.setBackgroundResource(R.drawable.as);
				this.promptText.setText(this.promptText.getText());
				this.usedAce = true;
				this.aceChosen = true;
				this.choiceMade = true;
				this.rollButton.setEnabled(true);
				
			}	
			break;

		// Skips scoring for now: the dice are cleared, skipRoll blocks die clicks, and the next
		// roll's delayed step reopens the category choice and clears skipRoll.
		case R.id.btnNoVoyaNada:
			
			this.choiceArea.setVisibility(View.INVISIBLE);
			this.selectedIcon.setBackgroundResource(R.drawable.btn_novoyanada);
			this.diceArea.removeAllViews();
			this.skipRoll = true;
			showRollPrompt();
			this.rollButton.setEnabled(true);
			break;
			
		case R.id.btnDado1:
			// Dice can't be used before a category is picked or while a skip is pending; both
			// cases only play the error sound.
			if (!this.choiceMade || this.skipRoll) {				
				this.mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
				this.mediaPlayer.start();
			} else {				
				// The score text passed in follows the die's face; for an ace it is the ace text,
				// but useDie's ace branch writes to the chosen category's text instead.
				if (this.dieButton1.getTag().equals("negro")) {
					useDie(this.dieButton1, this.humanBlackScoreText);
				} else if (this.dieButton1.getTag().equals("rojo")) {
					useDie(this.dieButton1, this.humanRedScoreText);
				} else if (this.dieButton1.getTag().equals("jota")) {
					useDie(this.dieButton1, this.humanJackScoreText);
				} else if (this.dieButton1.getTag().equals("quu")) {
					useDie(this.dieButton1, this.humanQueenScoreText);
				} else if (this.dieButton1.getTag().equals("ka")) {
					useDie(this.dieButton1, this.humanKingScoreText);
				} else if (this.dieButton1.getTag().equals("as")) {
					useDie(this.dieButton1, this.humanAceScoreText);
				}
			}	
			break;
			
		case R.id.btnDado2:
			if (!this.choiceMade || this.skipRoll) {				
				this.mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
				this.mediaPlayer.start();
			} else {				
				if (this.dieButton2.getTag().equals("negro")) {
					useDie(this.dieButton2, this.humanBlackScoreText);
				} else if (this.dieButton2.getTag().equals("rojo")) {
					useDie(this.dieButton2, this.humanRedScoreText);
				} else if (this.dieButton2.getTag().equals("jota")) {
					useDie(this.dieButton2, this.humanJackScoreText);
				} else if (this.dieButton2.getTag().equals("quu")) {
					useDie(this.dieButton2, this.humanQueenScoreText);
				} else if (this.dieButton2.getTag().equals("ka")) {
					useDie(this.dieButton2, this.humanKingScoreText);
				} else if (this.dieButton2.getTag().equals("as")) {
					useDie(this.dieButton2, this.humanAceScoreText);
				}
			}	
			break;
			
		case R.id.btnDado3:
			if (!choiceMade || skipRoll) {
				
				this.mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
				this.mediaPlayer.start();
			}
			else
			{
				
				if (dieButton3.getTag().equals("negro")) {
					useDie(dieButton3, this.humanBlackScoreText);
				} else if (dieButton3.getTag().equals("rojo")) {
					useDie(dieButton3, this.humanRedScoreText);
				} else if (dieButton3.getTag().equals("jota")) {
					useDie(dieButton3, this.humanJackScoreText);
				} else if (dieButton3.getTag().equals("quu")) {
					useDie(dieButton3, this.humanQueenScoreText);
				} else if (dieButton3.getTag().equals("ka")) {
					useDie(dieButton3, this.humanKingScoreText);
				} else if (dieButton3.getTag().equals("as")) {
					useDie(dieButton3, this.humanAceScoreText);
				}
			}	
			break;
			
		case R.id.btnDado4:
			if (!choiceMade || skipRoll) {
				
				this.mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
				this.mediaPlayer.start();
			} else {
				
				if (dieButton4.getTag().equals("negro")) {
					useDie(dieButton4, this.humanBlackScoreText);
				} else if (dieButton4.getTag().equals("rojo")) {
					useDie(dieButton4, this.humanRedScoreText);
				} else if (dieButton4.getTag().equals("jota")) {
					useDie(dieButton4, this.humanJackScoreText);
				} else if (dieButton4.getTag().equals("quu")) {
					useDie(dieButton4, this.humanQueenScoreText);
				} else if (dieButton4.getTag().equals("ka")) {
					useDie(dieButton4, this.humanKingScoreText);
				} else if (dieButton4.getTag().equals("as")) {
					useDie(dieButton4, this.humanAceScoreText);
				}
			}	
			break;
			
		case R.id.btnDado5:
			if (!choiceMade || skipRoll) {
				
				this.mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
				this.mediaPlayer.start();
			}
			else
			{
				
				if (dieButton5.getTag().equals("negro")) {
					useDie(dieButton5, this.humanBlackScoreText);
				} else if (dieButton5.getTag().equals("rojo")) {
					useDie(dieButton5, this.humanRedScoreText);
				} else if (dieButton5.getTag().equals("jota")) {
					useDie(dieButton5, this.humanJackScoreText);
				} else if (dieButton5.getTag().equals("quu")) {
					useDie(dieButton5, this.humanQueenScoreText);
				} else if (dieButton5.getTag().equals("ka")) {
					useDie(dieButton5, this.humanKingScoreText);
				} else if (dieButton5.getTag().equals("as")) {
					useDie(dieButton5, this.humanAceScoreText);
				}
			}	
			break;
			
		case R.id.btnDado6:
			if (!choiceMade || skipRoll) {
				
				this.mediaPlayer = MediaPlayer.create(activity, R.raw.fallo);
				this.mediaPlayer.start();
			}
			else
			{
				
				if (dieButton6.getTag().equals("negro")) {
					useDie(dieButton6, this.humanBlackScoreText);
				} else if (dieButton6.getTag().equals("rojo")) {
					useDie(dieButton6, this.humanRedScoreText);
				} else if (dieButton6.getTag().equals("jota")) {
					useDie(dieButton6, this.humanJackScoreText);
				} else if (dieButton6.getTag().equals("quu")) {
					useDie(dieButton6, this.humanQueenScoreText);
				} else if (dieButton6.getTag().equals("ka")) {
					useDie(dieButton6, this.humanKingScoreText);
				} else if (dieButton6.getTag().equals("as")) {
					useDie(dieButton6, this.humanAceScoreText);
				}
			}	
			break;

		case R.id.btnSalirResumenPartida:
			
			// The exit button is created by showResults, which also registers this listener for
			// it.
			multiplayerHelper.leaveRoom(activity, apiClient);
			break;
		}
	}
	 
		/* Desbloquea logros por puntos acumulados */
		public void checkPointAchievements(long achievementPoints, com.google.android.gms.common.api.c apiClient, Activity activity) {
			
			// Each threshold is tested on its own, and a storage flag set to 1 marks an
			// achievement as done. Example: 7500 points with no flags set unlocks the 1000, 4000
			// and 7000 achievements in one call, and later calls skip all three.
			if (achievementPoints >= 1000 && this.storageHelper.readScore("MilP") == 0) {
	    			b_2.g.a(apiClient, activity.getString(R.string.achievement_1000_points));
	    			storageHelper.writeScore("MilP", 1);
			} 
			
			if (achievementPoints >= 4000 && this.storageHelper.readScore("DosMilP") == 0) {
	    			b_2.g.a(apiClient, activity.getString(R.string.achievement_4000_points));
	    			storageHelper.writeScore("DosMilP", 1);
			} 
			
			if (achievementPoints >= 7000 && this.storageHelper.readScore("TresMilP") == 0) {
					b_2.g.a(apiClient, activity.getString(R.string.achievement_7000_points));
					storageHelper.writeScore("TresMilP", 1);
			} 
			
			if (achievementPoints >= 10000 && this.storageHelper.readScore("CuatroMilP") == 0) {
					b_2.g.a(apiClient, activity.getString(R.string.achievement_10000_points));
					storageHelper.writeScore("CuatroMilP", 1);
			} 
			
			if (achievementPoints >= 15000 && this.storageHelper.readScore("CincoMilP") == 0) {
					b_2.g.a(apiClient, activity.getString(R.string.achievement_15000_points));
					storageHelper.writeScore("CincoMilP", 1);
			} 
	    }
	 
		/* Desbloquea logros por partidas jugadas */
		 public void checkMatchAchievements(long numberPlayed,com.google.android.gms.common.api.c apiClient, Activity activity) {
			
			// numberPlayed comes from showResults as wins plus losses, so draws don't move these
			// thresholds; each threshold is again independent and recorded once in storage.
			if (numberPlayed >= 20 && this.storageHelper.readScore("veintePart") == 0) {
	    			b_2.g.a(apiClient, activity.getString(R.string.achievement_20_matchs));
	    			storageHelper.writeScore("veintePart", 1);
			} 
			if (numberPlayed >= 50 && this.storageHelper.readScore("cuarenPart") == 0) {
	    			b_2.g.a(apiClient, activity.getString(R.string.achievement_50_matchs));
	    			storageHelper.writeScore("cuarenPart", 1);
			} 
			if (numberPlayed >= 100 && this.storageHelper.readScore("sesentPart") == 0) {
	    			b_2.g.a(apiClient, activity.getString(R.string.achievement_100_matchs));
	    			storageHelper.writeScore("sesentPart", 1);
			} 
			if (numberPlayed >= 150 && this.storageHelper.readScore("ochenPart") == 0) {
	    			b_2.g.a(apiClient, activity.getString(R.string.achievement_150_matchs));
	    			storageHelper.writeScore("ochenPart", 1);
			} 
			if (numberPlayed >= 200 && this.storageHelper.readScore("cienPart") == 0) {
	    			b_2.g.a(apiClient, activity.getString(R.string.achievement_200_matchs));
	    			storageHelper.writeScore("cienPart", 1);
			} 
	    }
	 
		/*
		 * Enviar resultados a los demás participantes.
		 * 
		 * char N = Blacks
		 * char R = Red
		 * char J = Jacks
		 * char Q = Queens
		 * char K = Kings
		 * char A = Aces
		 * 
		 */
		 void sendMatchUpdate(boolean last, char statType, int statValue, int total) {
			  // The byte cast keeps only the low 8 bits: values from 128 to 255 arrive as negative
			  // signed bytes, and larger values wrap, for example 300 is sent as 44.
			  messageBuffer[0] = (byte)statType;//Informar scores en el byte
			  messageBuffer[1] = (byte)statValue;
			  messageBuffer[2] = (byte)total;
			   // participants must be non-null here. The loop skips the local player by comparing
			   // p.i() with selfParticipantId, and it sends only to entries whose p.b() is STATUS_JOINED.
			   for (Participant p : participants) {//for each participant
			   // Send real-time message to each participant (uno a uno)
			     if (!p.i().equals(selfParticipantId)) {
			      if(p.b() == Participant.STATUS_JOINED) {//enviar los datos al multijugador (participante unido)
			       // The same shared buffer goes to every other participant whose p.b() equals
			       // STATUS_JOINED, together with apiClient and matchId.
			       b_2.m.a(apiClient, null, messageBuffer, matchId, p.i());
			      }
			     }
			   }
		}

		 private void broadcastScore() {
			 
			 // The first chosen category in this order decides the letter and score sent. Example:
			 // kingChosen with kingScore 10 and total 25 sends 'K', 10, 25. With no category
			 // chosen, nothing is sent.
			 if (this.blackChosen) {
				 sendMatchUpdate(false, 'N', this.blackScore, this.matchTotal);
			 } else if (this.redChosen) {
				 sendMatchUpdate(false, 'R', this.redScore, this.matchTotal);
			 } else if (this.jackChosen) {
				 sendMatchUpdate(false, 'J', this.jackScore, this.matchTotal);
			 } else if (this.queenChosen) {
				 sendMatchUpdate(false, 'Q', this.queenScore, this.matchTotal);
			 } else if (this.kingChosen) {
				 sendMatchUpdate(false, 'K', this.kingScore, this.matchTotal);
			 } else if (this.aceChosen) {
				 sendMatchUpdate(false, 'A', this.aceScore, this.matchTotal);
			 }
		 }

		/* Muestra la pantalla pedida */
		 public void showScreen(int screenId) {
		    // make the requested screen visible; hide all others.
		    for (int id : menuScreenIds) {
		    	 // Exactly the matching id becomes VISIBLE and every other listed screen GONE; an
		    	 // id not in menuScreenIds hides them all.
		    	 activity.findViewById(id).setVisibility((screenId == id) ?
		                        View.VISIBLE : View.GONE);
		    }
		    MultiplayerSession.getInstance().setCurrentScreen(screenId);	     
		}

		 
		 /* Método de pantalla de resultados 1 vs 1 */
		 public void showResults() {
			 
		    // make the requested screen visible; hide all others.
			showScreen(R.id.screen_resultados);
			
			// Slots of the results layout, looked up each time the results are shown; each is
			// emptied before it is filled, so showing the results twice doesn't duplicate views.
			LinearLayout llresultadoLoseWin = this.activity.findViewById(R.id.llresultadoLoseWin);
			LinearLayout llresultadoYoNombre = this.activity.findViewById(R.id.llresultadoYoNombre);
			this.myIconContainer = activity.findViewById(R.id.llresultadoYoIcon);
			LinearLayout llresultadoYoNegrosRojos = this.activity.findViewById(R.id.llresultadoYoNegrosRojos);
			LinearLayout llresultadoYoJotasQus = this.activity.findViewById(R.id.llresultadoYoJotasQus);
			LinearLayout llresultadoYoKasAses = this.activity.findViewById(R.id.llresultadoYoKasAses);
			LinearLayout llresultadoYoTotalPartida = this.activity.findViewById(R.id.llresultadoYoTotalPartida);
			LinearLayout llresultadoOponenteNombre = this.activity.findViewById(R.id.llresultadoOponenteNombre);
			this.opponentIconContainer = activity.findViewById(R.id.llresultadoOponenteIcon);
			LinearLayout llresultadoOponenteNegrosRojos = this.activity.findViewById(R.id.llresultadoOponenteNegrosRojos);
			LinearLayout llresultadoOponenteJotasQus = this.activity.findViewById(R.id.llresultadoOponenteJotasQus);
			LinearLayout llresultadoOponenteKasAses = this.activity.findViewById(R.id.llresultadoOponenteKasAses);
			LinearLayout llresultadoOponenteTotalPartida = this.activity.findViewById(R.id.llresultadoOponenteTotalPartida);
			LinearLayout llresultadoPartidasGanadas = this.activity.findViewById(R.id.llresultadoPartidasGanadas);
			LinearLayout llResultadoPartidasPerdidas = this.activity.findViewById(R.id.llResultadoPartidasPerdidas);
			LinearLayout llresultadoBarraProgreso = this.activity.findViewById(R.id.llresultadoBarraProgreso);
			LinearLayout llresultadoPuntosTotales = this.activity.findViewById(R.id.llresultadoPuntosTotales);
			LinearLayout llResultadoBtnExit = this.activity.findViewById(R.id.llResultadoBtnExit);
			
			// The outcome image is four units wide and one and a half units tall, for example
			// 400×150 px at baseSize 100.
			LayoutParams parameters = new LayoutParams(this.baseWidth * 4, this.baseSize + (this.baseSize / 2));
		    parameters.setMargins(0, 0, 0, 0);
		    ImageView resultadoLabelIcon = new ImageView(activity);
		    resultadoLabelIcon.setLayoutParams(parameters);
		    // The local total is compared with the total from the SinglePlayerDiceGame instance,
		    // which the constructor reset. Higher wins and lower loses; equal shows the draw image
		    // and sets neither flag.
		    if (this.matchTotal > SinglePlayerDiceGame.getInstance().getTotalScore()) {
		    	youWinFlag = true;
		    	resultadoLabelIcon.setBackgroundResource(R.drawable.youwin);
		    }
		    else if (this.matchTotal < SinglePlayerDiceGame.getInstance().getTotalScore()) {
		    	youLoseFlag = true;
		    	resultadoLabelIcon.setBackgroundResource(R.drawable.youlose);
		    }
		    else {
		    	resultadoLabelIcon.setBackgroundResource(R.drawable.empates);
		    }

		    llresultadoLoseWin.removeAllViews();
			llresultadoLoseWin.addView(resultadoLabelIcon);
			
			parameters = new LayoutParams(LayoutParams.FILL_PARENT, this.baseSize);
		    parameters.setMargins(0, 0, 0, 0);
		    TextView resultadoLabelNombreJugador = new TextView(activity);
		    resultadoLabelNombreJugador.setLayoutParams(parameters);
		    resultadoLabelNombreJugador.setTextColor(Color.WHITE);
		    resultadoLabelNombreJugador.setAllCaps(false);
		    resultadoLabelNombreJugador.setGravity(Gravity.CENTER);
		    resultadoLabelNombreJugador.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		    resultadoLabelNombreJugador.setText(this.selfName);
		    llresultadoYoNombre.removeAllViews();
			llresultadoYoNombre.addView(resultadoLabelNombreJugador);	
			
			LayoutParams iconParameters = new LayoutParams(this.baseWidth * 2, this.baseSize * 2);
		    iconParameters.setMargins(0, 0, 0, 0);
			    	
	    	// The player's picture is loaded through MyIconCallback when a URI exists; otherwise
	    	// the default die image goes in at once.
	    	myIconView = new ImageView(activity);
	    	myIconView.setLayoutParams(iconParameters);
	    	if (selfIconUri != null) {
					
	        	ImageManager.a(activity.getApplicationContext()).a(new MyIconCallback(), selfIconUri);
	        	
	        } else {
	        	myIconView.setBackgroundResource(R.drawable.dadofiguraajugar);
	            myIconContainer.removeAllViews();
	            myIconContainer.addView(myIconView);
	        }
	    	
			// resultIconParameters sizes the result icons and resultScoreParameters the result
			// score texts, both one unit square.
			LayoutParams resultIconParameters = new LayoutParams(
			        this.baseWidth, this.baseSize);
		    iconParameters.setMargins(0, 0, 0, 0);

		    LayoutParams resultScoreParameters = new LayoutParams(
			        this.baseWidth, this.baseSize);
		    iconParameters.setMargins(0, 0, 0, 0);
			// The player's column is built from this instance's six category fields, in pairs:
			// black and red, jack and queen, king and ace.
			ImageView humanBlackIcon = new ImageView(activity);
		    humanBlackIcon.setLayoutParams(resultIconParameters);
		    humanBlackIcon.setBackgroundResource(R.drawable.negro);
			TextView humanBlackScoreText = new TextView(activity);
			humanBlackScoreText.setLayoutParams(resultScoreParameters);
			humanBlackScoreText.setTextColor(Color.WHITE);
			humanBlackScoreText.setAllCaps(false);
			humanBlackScoreText.setGravity(Gravity.CENTER);
			humanBlackScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
			humanBlackScoreText.setText(String.valueOf(this.blackScore));
			
			ImageView humanRedIcon = new ImageView(activity);
			humanRedIcon.setLayoutParams(resultIconParameters);
			humanRedIcon.setBackgroundResource(R.drawable.rojo);
			
			TextView humanRedScoreText = new TextView(activity);
			humanRedScoreText.setLayoutParams(resultScoreParameters);
			humanRedScoreText.setTextColor(Color.WHITE);
			humanRedScoreText.setAllCaps(false);
			humanRedScoreText.setGravity(Gravity.CENTER);
			humanRedScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
			humanRedScoreText.setText(String.valueOf(this.redScore));
			llresultadoYoNegrosRojos.removeAllViews();
			
			llresultadoYoNegrosRojos.addView(humanBlackIcon);
			llresultadoYoNegrosRojos.addView(humanBlackScoreText);
			llresultadoYoNegrosRojos.addView(humanRedIcon);
			llresultadoYoNegrosRojos.addView(humanRedScoreText);
			
		    ImageView humanJackIcon = new ImageView(activity);
	 	    humanJackIcon.setLayoutParams(resultIconParameters);
	 	    humanJackIcon.setBackgroundResource(R.drawable.jota);
		
	 		TextView humanJackScoreText = new TextView(activity);
	 		humanJackScoreText.setLayoutParams(resultScoreParameters);
	 		humanJackScoreText.setTextColor(Color.WHITE);
	 		humanJackScoreText.setAllCaps(false);
	 		humanJackScoreText.setGravity(Gravity.CENTER);
	 		humanJackScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
	 		humanJackScoreText.setText(String.valueOf(this.jackScore));
	 		
	 		ImageView humanQueenIcon = new ImageView(activity);
	 		humanQueenIcon.setLayoutParams(resultIconParameters);
	 		humanQueenIcon.setBackgroundResource(R.drawable.cu);
		
	 		TextView humanQueenScoreText = new TextView(activity);
	 		humanQueenScoreText.setLayoutParams(resultScoreParameters);
	 		humanQueenScoreText.setTextColor(Color.WHITE);
	 		humanQueenScoreText.setAllCaps(false);
	 		humanQueenScoreText.setGravity(Gravity.CENTER);
	 		humanQueenScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
	 		humanQueenScoreText.setText(String.valueOf(this.queenScore));
	 		llresultadoYoJotasQus.removeAllViews();
			
	 		llresultadoYoJotasQus.addView(humanJackIcon);
	 		llresultadoYoJotasQus.addView(humanJackScoreText);
	 		llresultadoYoJotasQus.addView(humanQueenIcon);
	 		llresultadoYoJotasQus.addView(humanQueenScoreText);
		
	 		ImageView humanKingIcon = new ImageView(activity);
	 		humanKingIcon.setLayoutParams(resultIconParameters);
	 		humanKingIcon.setBackgroundResource(R.drawable.ka);
		
	 		TextView humanKingScoreText = new TextView(activity);
	 		humanKingScoreText.setLayoutParams(resultScoreParameters);
	 		humanKingScoreText.setTextColor(Color.WHITE);
	 		humanKingScoreText.setAllCaps(false);
	 		humanKingScoreText.setGravity(Gravity.CENTER);
	 		humanKingScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
	 		humanKingScoreText.setText(String.valueOf(this.kingScore));
		
	 		ImageView humanAceIcon = new ImageView(activity);
	 		humanAceIcon.setLayoutParams(resultIconParameters);
	 		humanAceIcon.setBackgroundResource(R.drawable.as);
		
	 		TextView humanAceScoreText = new TextView(activity);
	 		humanAceScoreText.setLayoutParams(resultScoreParameters);
	 		humanAceScoreText.setTextColor(Color.WHITE);
	 		humanAceScoreText.setAllCaps(false);
	 		humanAceScoreText.setGravity(Gravity.CENTER);
	 		humanAceScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
	 		humanAceScoreText.setText(String.valueOf(this.aceScore));
		
	 		llresultadoYoKasAses.removeAllViews();
	 		
	 		llresultadoYoKasAses.addView(humanKingIcon);
	 		llresultadoYoKasAses.addView(humanKingScoreText);
	 		llresultadoYoKasAses.addView(humanAceIcon);
	 		llresultadoYoKasAses.addView(humanAceScoreText);
	 		
	 		parameters = new LayoutParams(LayoutParams.FILL_PARENT, this.baseSize);
		    parameters.setMargins(0, 0, 0, 0);
		    TextView resultadoLabelTotalJugador = new TextView(activity);
		    resultadoLabelTotalJugador.setLayoutParams(parameters);
		    resultadoLabelTotalJugador.setTextColor(Color.WHITE);
		    resultadoLabelTotalJugador.setAllCaps(false);
		    resultadoLabelTotalJugador.setGravity(Gravity.CENTER);
		    resultadoLabelTotalJugador.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		    resultadoLabelTotalJugador.setText(activity.getString(R.string.total, this.matchTotal));
			llresultadoYoTotalPartida.removeAllViews();
			llresultadoYoTotalPartida.addView(resultadoLabelTotalJugador);	
		    
		    parameters = new LayoutParams(LayoutParams.FILL_PARENT, this.baseSize);
		    parameters.setMargins(0, 0, 0, 0);
		    TextView resultadoLabelNombreMaquina = new TextView(activity);
		    resultadoLabelNombreMaquina.setLayoutParams(parameters);
		    resultadoLabelNombreMaquina.setTextColor(Color.WHITE);
		    resultadoLabelNombreMaquina.setAllCaps(false);
		    resultadoLabelNombreMaquina.setGravity(Gravity.CENTER);
		    resultadoLabelNombreMaquina.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		    resultadoLabelNombreMaquina.setText(this.opponentName);
		    llresultadoOponenteNombre.removeAllViews();
			llresultadoOponenteNombre.addView(resultadoLabelNombreMaquina);	
		    
			// The opponent's picture follows the same path as the player's, through
			// OpponentIconCallback.
			opponentIconView = new ImageView(activity);
			opponentIconView.setLayoutParams(iconParameters);
			if (opponentIconUri != null) {
				
	        	ImageManager.a(activity.getApplicationContext()).a(new OpponentIconCallback(), opponentIconUri);
	        	
	        } else {
	        	opponentIconView.setBackgroundResource(R.drawable.dadofiguraajugar);
	        	opponentIconContainer.removeAllViews();
	        	opponentIconContainer.addView(opponentIconView);
	        }
		    	
		    // The opponent's column is filled from the SinglePlayerDiceGame getters, not from the
		    // machine* fields used during play.
		    ImageView machineBlackIcon = new ImageView(activity);
		    machineBlackIcon.setLayoutParams(resultIconParameters);
		    machineBlackIcon.setBackgroundResource(R.drawable.negro);
		    TextView machineBlackScoreText = new TextView(activity);
		    machineBlackScoreText.setLayoutParams(resultScoreParameters);
	 		machineBlackScoreText.setTextColor(Color.WHITE);
	 		machineBlackScoreText.setAllCaps(false);
	 		machineBlackScoreText.setGravity(Gravity.CENTER);
	 		machineBlackScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
	 		machineBlackScoreText.setText(String.valueOf(SinglePlayerDiceGame.getInstance().getBlackScore()));
	 		
	 		ImageView machineRedIcon = new ImageView(activity);
	 		machineRedIcon.setLayoutParams(resultIconParameters);
	 		machineRedIcon.setBackgroundResource(R.drawable.rojo);
			
			TextView machineRedScoreText = new TextView(activity);
			machineRedScoreText.setLayoutParams(resultScoreParameters);
	 		machineRedScoreText.setTextColor(Color.WHITE);
	 		machineRedScoreText.setAllCaps(false);
	 		machineRedScoreText.setGravity(Gravity.CENTER);
	 		machineRedScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
	 		machineRedScoreText.setText(String.valueOf(SinglePlayerDiceGame.getInstance().getRedScore()));

	 		llresultadoOponenteNegrosRojos.removeAllViews();
			
			llresultadoOponenteNegrosRojos.addView(machineBlackIcon);
			llresultadoOponenteNegrosRojos.addView(machineBlackScoreText);
			llresultadoOponenteNegrosRojos.addView(machineRedIcon);
			llresultadoOponenteNegrosRojos.addView(machineRedScoreText);
			
			ImageView machineJackIcon = new ImageView(activity);
			machineJackIcon.setLayoutParams(resultIconParameters);
			machineJackIcon.setBackgroundResource(R.drawable.jota);
			
			TextView machineJackScoreText = new TextView(activity);
			machineJackScoreText.setLayoutParams(resultScoreParameters);
			machineJackScoreText.setTextColor(Color.WHITE);
			machineJackScoreText.setAllCaps(false);
			machineJackScoreText.setGravity(Gravity.CENTER);
			machineJackScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
			machineJackScoreText.setText(String.valueOf(SinglePlayerDiceGame.getInstance().getJackScore()));
		
	 		ImageView machineQueenIcon = new ImageView(activity);
			machineQueenIcon.setLayoutParams(resultIconParameters);
			machineQueenIcon.setBackgroundResource(R.drawable.cu);
			
			TextView machineQueenScoreText = new TextView(activity);
			machineQueenScoreText.setLayoutParams(resultScoreParameters);
			machineQueenScoreText.setTextColor(Color.WHITE);
			machineQueenScoreText.setAllCaps(false);
			machineQueenScoreText.setGravity(Gravity.CENTER);
			machineQueenScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
			machineQueenScoreText.setText(String.valueOf(SinglePlayerDiceGame.getInstance().getQueenScore()));
			llresultadoOponenteJotasQus.removeAllViews();
			
			llresultadoOponenteJotasQus.addView(machineJackIcon);
			llresultadoOponenteJotasQus.addView(machineJackScoreText);
	 		llresultadoOponenteJotasQus.addView(machineQueenIcon);
	 		llresultadoOponenteJotasQus.addView(machineQueenScoreText);
	 		
	 		ImageView machineKingIcon = new ImageView(activity);
	 		machineKingIcon.setLayoutParams(resultIconParameters);
	 		machineKingIcon.setBackgroundResource(R.drawable.ka);
			
			TextView machineKingScoreText = new TextView(activity);
			machineKingScoreText.setLayoutParams(resultScoreParameters);
			machineKingScoreText.setTextColor(Color.WHITE);
			machineKingScoreText.setAllCaps(false);
			machineKingScoreText.setGravity(Gravity.CENTER);
			machineKingScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
			machineKingScoreText.setText(String.valueOf(SinglePlayerDiceGame.getInstance().getKingScore()));
		
	 		ImageView machineAceIcon = new ImageView(activity);
	 		machineAceIcon.setLayoutParams(resultIconParameters);
	 		machineAceIcon.setBackgroundResource(R.drawable.as);
			
			TextView machineAceScoreText = new TextView(activity);
			machineAceScoreText.setLayoutParams(resultScoreParameters);
			machineAceScoreText.setTextColor(Color.WHITE);
			machineAceScoreText.setAllCaps(false);
			machineAceScoreText.setGravity(Gravity.CENTER);
			machineAceScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
			machineAceScoreText.setText(String.valueOf(SinglePlayerDiceGame.getInstance().getAceScore()));
			llresultadoOponenteKasAses.removeAllViews();
			
		 		llresultadoOponenteKasAses.addView(machineKingIcon);
		 		llresultadoOponenteKasAses.addView(machineKingScoreText);
		 		llresultadoOponenteKasAses.addView(machineAceIcon);
		 		llresultadoOponenteKasAses.addView(machineAceScoreText);
	 		
	 		parameters = new LayoutParams(LayoutParams.FILL_PARENT, this.baseSize);
		    parameters.setMargins(0, 0, 0, 0);
		    TextView resultadoLabelTotalMaquina = new TextView(activity);
		    resultadoLabelTotalMaquina.setLayoutParams(parameters);
		    resultadoLabelTotalMaquina.setTextColor(Color.WHITE);
		    resultadoLabelTotalMaquina.setAllCaps(false);
		    resultadoLabelTotalMaquina.setGravity(Gravity.CENTER);
		    resultadoLabelTotalMaquina.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
		    resultadoLabelTotalMaquina.setText(activity.getString(R.string.total, SinglePlayerDiceGame.getInstance().getTotalScore()));
			llresultadoOponenteTotalPartida.removeAllViews();
			llresultadoOponenteTotalPartida.addView(resultadoLabelTotalMaquina);	
	 		
			// The match total is added to the leaderboard value or stored value held now. Example:
			// 1200 plus 85 gives 1285.
			cumulativeScore += matchTotal;
			
			// The new total is submitted only when apiClient.d() is true; storage is written
			// either way on the next line.
			if (apiClient.d()) {        	  
	        	 b_2.j.a(apiClient, activity.getString(R.string.leaderboard_total_score), cumulativeScore).a(new ScoreCallback());       
	        	
			} 
			
			storageHelper.writeTimeH(cumulativeScore);
	        // The achievement checks receive the client and activity stored in MultiplayerSession
	        // by the constructor.
	        checkPointAchievements(cumulativeScore, MultiplayerSession.getInstance().getApiClient(), MultiplayerSession.getInstance().getActivity());
	        
	        // A draw increments neither counter, so it is missing from numPlayed below.
	        if (youWinFlag) {
		    	  winCount++;
		    	  storageHelper.writeTimeX(winCount);
		    	      } else if (youLoseFlag){
		    	    	  lossCount++;
		    	    	  storageHelper.writeTimeL(lossCount);
		    	      }
		     long numPlayed = winCount + lossCount;
	        checkMatchAchievements(numPlayed, MultiplayerSession.getInstance().getApiClient(), MultiplayerSession.getInstance().getActivity());
	        
	        // The flags are static, so they are cleared here to keep them from carrying into
	        // another results screen.
	        youWinFlag = false;
	        youLoseFlag = false;

			parameters = new LayoutParams(LayoutParams.FILL_PARENT, this.baseSize);
			parameters.setMargins(0, 0, 0, 0);
			TextView resultadoPartidasGanadas = new TextView(activity);
			resultadoPartidasGanadas.setLayoutParams(parameters);
			resultadoPartidasGanadas.setTextColor(Color.WHITE);
			resultadoPartidasGanadas.setAllCaps(false);
			resultadoPartidasGanadas.setGravity(Gravity.CENTER);
			resultadoPartidasGanadas.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
			resultadoPartidasGanadas.setText(activity.getString(R.string.ganadas, winCount));
			llresultadoPartidasGanadas.removeAllViews();
			llresultadoPartidasGanadas.addView(resultadoPartidasGanadas);	
			
			TextView resultadoPartidasPerdidas = new TextView(activity);
			resultadoPartidasPerdidas.setLayoutParams(parameters);
			resultadoPartidasPerdidas.setTextColor(Color.WHITE);
			resultadoPartidasPerdidas.setAllCaps(false);
			resultadoPartidasPerdidas.setGravity(Gravity.CENTER);
			resultadoPartidasPerdidas.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
			resultadoPartidasPerdidas.setText(activity.getString(R.string.perdidas, lossCount));
			llResultadoPartidasPerdidas.removeAllViews();
			llResultadoPartidasPerdidas.addView(resultadoPartidasPerdidas);	
	        
		    try {
		    // With no games the percentage is 0 and with no losses it is 100. Otherwise it is wins
		    // times 100 over all games, using the counters read back from storage. Example: 3 wins
		    // and 1 loss give 100/4 × 3 = 75.0.
		    if (winCount == 0 && lossCount == 0) {
		    	this.winPercent = 0.0f;
		    		
		    }  else if (lossCount == 0) {
		    	this.winPercent = 100.0f;
		    		
		    	} else if (storageHelper.readTimeX() == 0 && storageHelper.readTimeL() == 0){
		    		this.winPercent = 0.0f;
		    		
		    	} else if (storageHelper.readTimeL() == 0){
		    		this.winPercent = 100.0f;
		    		
		    	}
		    	else {
		    		this.winPercent = 100.0f/(storageHelper.readTimeX()+storageHelper.readTimeL())*storageHelper.readTimeX();
		    		
		    	}
		    } 
		    catch (ArithmeticException e) {
		    	// se conserva el porcentaje anterior
		     }
		    catch (Exception e) {
		    	// se conserva el porcentaje anterior
	     }
			
			// The bar is nine units wide and three quarters of a unit tall, for example 900×75 px
			// at baseSize 100.
			parameters = new LayoutParams(this.baseSize*9, this.baseSize/2+this.baseSize/4);
	        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
	        progressBar.setLayoutParams(parameters);
	        // From API 21 getDrawable is given the application theme; older versions use the
	        // overload without a theme.
	        if (Build.VERSION.SDK_INT >= 21) {
	        progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progressbar, activity.getApplicationContext().getTheme()));
	        }
	        else { progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progressbar));

	        }
	        // The cast truncates, so 75.9 % shows as 75 on a bar whose default maximum is 100.
	        progressBar.setProgress((int)this.winPercent);
	        llresultadoBarraProgreso.removeAllViews();
	        llresultadoBarraProgreso.addView(progressBar);
	        
	        parameters = new LayoutParams(LayoutParams.FILL_PARENT, this.baseSize);
			parameters.setMargins(0, 0, 0, 0);
			TextView resultadoPuntuacionTotal = new TextView(activity);
			resultadoPuntuacionTotal.setLayoutParams(parameters);
			resultadoPuntuacionTotal.setTextColor(Color.WHITE);
			resultadoPuntuacionTotal.setAllCaps(false);
			resultadoPuntuacionTotal.setGravity(Gravity.CENTER);
			resultadoPuntuacionTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((this.baseSize / 2 + this.baseSize / 10) / activity.getResources().getDisplayMetrics().density));
			// Shows the cumulative score just saved, formatted with R.string.puntuaciontotalgpg.
			resultadoPuntuacionTotal.setText(activity.getString(R.string.puntuaciontotalgpg, cumulativeScore));
			llresultadoPuntosTotales.removeAllViews();
			llresultadoPuntosTotales.addView(resultadoPuntuacionTotal);	
	        
	 		// The exit button gets the roll button's 2.5 × 1⅓ unit size and the id that onClick
	 		// handles by leaving the room.
	 		parameters = new LayoutParams(this.baseWidth * 2 + (this.baseWidth / 2), this.baseSize + (this.baseSize / 3));
			parameters.setMargins(0, 0, 0, 0);
			Button resultadoSalirPartidaButton = new Button(activity);
			resultadoSalirPartidaButton.setLayoutParams(parameters);
			resultadoSalirPartidaButton.setId(R.id.btnSalirResumenPartida);
			resultadoSalirPartidaButton.setBackgroundResource(R.drawable.efectoclickbotonexit);
		    llResultadoBtnExit.removeAllViews();
		    llResultadoBtnExit.addView(resultadoSalirPartidaButton);
			
			// Attached only after the button is in the view tree, so that findViewById can find
			// it.
			activity.findViewById(R.id.btnSalirResumenPartida).setOnClickListener(this);
		}
}
