/*
 * Builds the instructions screen in code on top of the views inflated from activity_instrucciones.
 * onCreate sets the content view and then calls buildLayout, which looks up the container
 * LinearLayouts by id and fills them with a logo, white text paragraphs and three rows of die
 * icons with captions. Every size is derived from one base unit that GameHelper computes from the
 * measured screen, so the whole screen scales with the display. buildLayout depends on the
 * inflated layout, so it must run after setContentView. The remaining lifecycle overrides only
 * call through to the superclass.
 */
package com.elratec.dicemultiplayer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InstruccionesActivity extends Activity {

    /**
     * Used only in onCreate, to load preferences once the views are built.
     */
    private GameHelper settings = new GameHelper();

    /**
     * Base size in pixels, set in buildLayout. Every width, height, margin and text size below is
     * a multiple or fraction of it. Fractions use integer division, so unit / 10 is 0 when unit is
     * below 10.
     */
    private int unit;

    /**
     * Runs once, from onCreate, after setContentView. measureScreen is called before the static
     * screenWidth and screenHeight are read, so unit reflects the current display. Each addView
     * appends to a container without removing anything, so a second call on the same inflated
     * layout would show every logo, paragraph and die row twice.
     */
    private void buildLayout() {

        GameHelper.measureScreen(this);
        unit = GameHelper.computeBaseSize(GameHelper.screenWidth, GameHelper.screenHeight, this);

        // Each id must exist in activity_instrucciones. findViewById returns null for a missing
        // id, and the first call on that container then throws a NullPointerException.
        LinearLayout LL_ins_title = findViewById(R.id.title);
        LinearLayout LL_ins_unoparrafo = findViewById(R.id.unoparrafo);
        LinearLayout LL_ins_dosparrafo = findViewById(R.id.dosparrafo);

        LinearLayout LL_ins_choose = findViewById(R.id.choose);

        LinearLayout LL_ins_tresparrafo = findViewById(R.id.tresparrafo);
        LinearLayout LL_ins_dados1parafo = findViewById(R.id.dados1parrafo);
        LinearLayout LL_ins_dados2parafo = findViewById(R.id.dados2parrafo);
        LinearLayout LL_ins_dados3parafo = findViewById(R.id.dados3parrafo);
        LinearLayout LL_ins_diezparafo = findViewById(R.id.diezparrafo);
        LinearLayout LL_ins_onceparafo = findViewById(R.id.onceparrafo);
        LinearLayout LL_ins_doceparafo = findViewById(R.id.doceparrafo);
        LinearLayout LL_ins_treceparafo = findViewById(R.id.treceparrafo);
        LinearLayout LL_ins_catorceparafo = findViewById(R.id.catorceparrafo);


                    /*C O N T E N I D O*/

                    /*L O G O*/
        LinearLayout.LayoutParams params_logo = new LinearLayout.LayoutParams(unit * 9, unit * 3);
        // Title strip height. With unit 100 it is 300 + 50 + 10 = 360 px, room for the 300 px logo
        // plus its unit / 7 top margin of 14 px.
        LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, unit * 3 + unit / 2 + unit / 10);
        params_logo.setMargins(0, unit / 7, 0, 0);

        ImageView imgLogo = new ImageView(this);
        imgLogo.setLayoutParams(params_logo);
        // A background drawable is stretched to fill the view, so the image always takes exactly
        // the size set in params_logo.
        imgLogo.setBackgroundResource(R.drawable.titleins);

        LL_ins_title.setGravity(Gravity.CENTER);
        // Replaces whatever size the XML gave the title container with the computed strip height.
        LL_ins_title.setLayoutParams(params_title);
        LL_ins_title.addView(imgLogo);

        // Paragraph width is 9.5 units, 950 px at unit 100. All full-width paragraphs below repeat
        // this value, so change them together.
        LinearLayout.LayoutParams params_unoparrafo = new LinearLayout.LayoutParams(unit * 9 + unit / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        params_unoparrafo.setMargins(0, 0, 0, 0);

        TextView txt_unoparrafo = new TextView(this);
        txt_unoparrafo.setLayoutParams(params_unoparrafo);
        txt_unoparrafo.setTextColor(Color.WHITE);
        // Shows the string with the capitalisation it has in the resource.
        txt_unoparrafo.setAllCaps(false);
        txt_unoparrafo.setGravity(Gravity.LEFT);
        // The text size is 0.6 of a unit in pixels, divided by density to get dp. setTextSize
        // takes sp, so at font scale 1 the text is about unit * 0.6 px. With unit 100 and density
        // 2.0, (50 + 10) / 2.0 = 30 sp, which is 60 px. Every paragraph uses the same formula.
        txt_unoparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_unoparrafo.setText(R.string.unoparrafo);

        LL_ins_unoparrafo.addView(txt_unoparrafo);



        /* DOS PARRAFO */

        LinearLayout.LayoutParams params_dosparrafo = new LinearLayout.LayoutParams(unit * 9 + unit / 2, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txt_dosparrafo = new TextView(this);
        txt_dosparrafo.setLayoutParams(params_dosparrafo);
        txt_dosparrafo.setTextColor(Color.WHITE);
        txt_dosparrafo.setAllCaps(false);
        txt_dosparrafo.setGravity(Gravity.LEFT);
        txt_dosparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        // Only this paragraph passes its string through Html.fromHtml, which turns HTML tags in
        // the text into styling. The others pass the resource id to setText directly.
        txt_dosparrafo.setText(Html.fromHtml(getString(R.string.dosparrafo)));

        LL_ins_dosparrafo.addView(txt_dosparrafo);

                /* TRES PARRAFO */

        LinearLayout.LayoutParams params_tresparrafo = new LinearLayout.LayoutParams(unit * 9 + unit / 2, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txt_tresparrafo = new TextView(this);
        txt_tresparrafo.setLayoutParams(params_tresparrafo);
        txt_tresparrafo.setTextColor(Color.WHITE);
        txt_tresparrafo.setAllCaps(false);
        txt_tresparrafo.setGravity(Gravity.LEFT);
        txt_tresparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_tresparrafo.setText(R.string.tresparrafo);

        LL_ins_tresparrafo.addView(txt_tresparrafo);

                /*DADOS 1 PARRAFO*/

        LinearLayout.LayoutParams params_dado = new LinearLayout.LayoutParams(unit, unit);
        // Both params objects are shared: every die icon below uses params_dado and every caption
        // uses this one. Editing either changes all of them. Each row holds two icon-caption
        // pairs: 2 * (unit + 3 * unit + unit / 5) = 840 px at unit 100, inside the 950 px
        // paragraph width.
        LinearLayout.LayoutParams params_txt_dado = new LinearLayout.LayoutParams(unit * 3, unit + unit / 3);
        params_txt_dado.setMargins(unit / 5, 0, 0, 0);

        // First die row. Views are added left to right in call order: negro icon, its caption,
        // rojo icon, its caption. Reordering the addView calls reorders them on screen.
        ImageView imgNegro = new ImageView(this);
        imgNegro.setLayoutParams(params_dado);
        imgNegro.setBackgroundResource(R.drawable.negro);
        LL_ins_dados1parafo.addView(imgNegro);

        TextView txt_cuatroparrafo = new TextView(this);
        txt_cuatroparrafo.setLayoutParams(params_txt_dado);
        txt_cuatroparrafo.setTextColor(Color.WHITE);
        txt_cuatroparrafo.setAllCaps(false);
        // CENTER_VERTICAL centres the text within its own box, which is unit / 3 taller than the
        // icon beside it.
        txt_cuatroparrafo.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_cuatroparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_cuatroparrafo.setText(R.string.cuatroparrafo);

        LL_ins_dados1parafo.addView(txt_cuatroparrafo);

        ImageView imgRojo = new ImageView(this);
        imgRojo.setLayoutParams(params_dado);
        imgRojo.setBackgroundResource(R.drawable.rojo);
        LL_ins_dados1parafo.addView(imgRojo);

        TextView txt_cincoparrafo = new TextView(this);
        txt_cincoparrafo.setLayoutParams(params_txt_dado);
        txt_cincoparrafo.setTextColor(Color.WHITE);
        txt_cincoparrafo.setAllCaps(false);
        txt_cincoparrafo.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_cincoparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_cincoparrafo.setText(R.string.cincoparrafo);
        LL_ins_dados1parafo.addView(txt_cincoparrafo);

                /* DADOS 2 PARRAFO*/
        ImageView imgJota = new ImageView(this);
        // Second die row, built the same way with the jota and cu icons. Each caption is added
        // straight after its icon so that the pairs stay side by side.
        imgJota.setLayoutParams(params_dado);
        imgJota.setBackgroundResource(R.drawable.jota);
        LL_ins_dados2parafo.addView(imgJota);

        TextView txt_seisparrafo = new TextView(this);
        txt_seisparrafo.setLayoutParams(params_txt_dado);
        txt_seisparrafo.setTextColor(Color.WHITE);
        txt_seisparrafo.setAllCaps(false);
        txt_seisparrafo.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_seisparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_seisparrafo.setText(R.string.seisparrafo);
        LL_ins_dados2parafo.addView(txt_seisparrafo);

        ImageView imgCu = new ImageView(this);
        imgCu.setLayoutParams(params_dado);
        imgCu.setBackgroundResource(R.drawable.cu);
        LL_ins_dados2parafo.addView(imgCu);

        TextView txt_sieteparrafo = new TextView(this);
        txt_sieteparrafo.setLayoutParams(params_txt_dado);
        txt_sieteparrafo.setTextColor(Color.WHITE);
        txt_sieteparrafo.setAllCaps(false);
        txt_sieteparrafo.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_sieteparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_sieteparrafo.setText(R.string.sieteparrafo);
        LL_ins_dados2parafo.addView(txt_sieteparrafo);

                /*DADOS 3 PARRAFO*/

        ImageView imgKa = new ImageView(this);
        // Third die row, with the ka and as icons, following the same icon-then-caption order.
        imgKa.setLayoutParams(params_dado);
        imgKa.setBackgroundResource(R.drawable.ka);
        LL_ins_dados3parafo.addView(imgKa);

        TextView txt_ochoparrafo = new TextView(this);
        txt_ochoparrafo.setLayoutParams(params_txt_dado);
        txt_ochoparrafo.setTextColor(Color.WHITE);
        txt_ochoparrafo.setAllCaps(false);
        txt_ochoparrafo.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_ochoparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_ochoparrafo.setText(R.string.ochoparrafo);
        LL_ins_dados3parafo.addView(txt_ochoparrafo);

        ImageView imgAs = new ImageView(this);
        imgAs.setLayoutParams(params_dado);
        imgAs.setBackgroundResource(R.drawable.as);
        LL_ins_dados3parafo.addView(imgAs);

        TextView txt_nueveparrafo = new TextView(this);
        txt_nueveparrafo.setLayoutParams(params_txt_dado);
        txt_nueveparrafo.setTextColor(Color.WHITE);
        txt_nueveparrafo.setAllCaps(false);
        txt_nueveparrafo.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_nueveparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_nueveparrafo.setText(R.string.nueveparrafo);
        LL_ins_dados3parafo.addView(txt_nueveparrafo);

                /*DIEZ PARRAFO*/

        LinearLayout.LayoutParams params_diezparrafo = new LinearLayout.LayoutParams(unit * 9 + unit / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        params_diezparrafo.setMargins(0, 0, 0, 0);

        // The diez, once, doce and trece paragraphs repeat the first paragraph's recipe. Each gets
        // its own params object and its own container, so sizes can be changed per paragraph
        // without affecting the others.
        TextView txt_diezparrafo = new TextView(this);
        txt_diezparrafo.setLayoutParams(params_diezparrafo);
        txt_diezparrafo.setTextColor(Color.WHITE);
        txt_diezparrafo.setAllCaps(false);
        txt_diezparrafo.setGravity(Gravity.LEFT);
        txt_diezparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_diezparrafo.setText(R.string.diezparrafo);

        LL_ins_diezparafo.addView(txt_diezparrafo);

                /* ONCE PARRAFO */

        LinearLayout.LayoutParams params_onceparrafo = new LinearLayout.LayoutParams(unit * 9 + unit / 2, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txt_onceparrafo = new TextView(this);
        txt_onceparrafo.setLayoutParams(params_onceparrafo);
        txt_onceparrafo.setTextColor(Color.WHITE);
        txt_onceparrafo.setAllCaps(false);
        txt_onceparrafo.setGravity(Gravity.LEFT);
        txt_onceparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_onceparrafo.setText(R.string.onceparrafo);

        LL_ins_onceparafo.addView(txt_onceparrafo);

                /* DOCE PARRAFO */

        LinearLayout.LayoutParams params_doceparrafo = new LinearLayout.LayoutParams(unit * 9 + unit / 2, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txt_doceparrafo = new TextView(this);
        txt_doceparrafo.setLayoutParams(params_doceparrafo);
        txt_doceparrafo.setTextColor(Color.WHITE);
        txt_doceparrafo.setAllCaps(false);
        txt_doceparrafo.setGravity(Gravity.LEFT);
        txt_doceparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_doceparrafo.setText(R.string.doceparrafo);

        LL_ins_doceparafo.addView(txt_doceparrafo);

                /* TRECE PARRAFO */

        LinearLayout.LayoutParams params_treceparrafo = new LinearLayout.LayoutParams(unit * 9 + unit / 2, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txt_treceparrafo = new TextView(this);
        txt_treceparrafo.setLayoutParams(params_treceparrafo);
        txt_treceparrafo.setTextColor(Color.WHITE);
        txt_treceparrafo.setAllCaps(false);
        txt_treceparrafo.setGravity(Gravity.LEFT);
        txt_treceparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_treceparrafo.setText(R.string.treceparrafo);

        LL_ins_treceparafo.addView(txt_treceparrafo);

                /*CATORCE PARRAFO*/

        LinearLayout.LayoutParams params_catorceparrafo = new LinearLayout.LayoutParams(unit * 9 + unit / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        params_catorceparrafo.setMargins(0, 0, 0, 0);

        // Built like the paragraphs above, but it is added only after its container has been
        // resized.
        TextView txt_catorceparrafo = new TextView(this);
        txt_catorceparrafo.setLayoutParams(params_catorceparrafo);
        txt_catorceparrafo.setTextColor(Color.WHITE);
        txt_catorceparrafo.setAllCaps(false);
        txt_catorceparrafo.setGravity(Gravity.LEFT);
        txt_catorceparrafo.setTextSize((unit / 2 + unit / 10) / getResources().getDisplayMetrics().density);
        txt_catorceparrafo.setText(R.string.catorceparrafo);


        // The last container gets a fixed height of 2.5 units (250 px at unit 100) with its text
        // anchored at the top. Text taller than that is not shown past that height, and the
        // container does not grow.
        LinearLayout.LayoutParams parrafo_ins_catorce = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, unit * 2 + unit / 2);
        LL_ins_catorceparafo.setGravity(Gravity.TOP);
        LL_ins_catorceparafo.setLayoutParams(parrafo_ins_catorce);
        LL_ins_catorceparafo.addView(txt_catorceparrafo);
    }

    /**
     * Keeps the default back behaviour, which finishes this activity and returns to the screen
     * that started it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setContentView must come first because buildLayout looks up views from that layout.
     * Preferences are loaded afterwards, so nothing in buildLayout depends on stored settings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrucciones);

        buildLayout();

        // The loaded settings are not read anywhere else in this class.
        settings.loadPreferences(getApplicationContext());


    }


    /**
     * This override and the ones after it only call the superclass, so they add no behaviour of
     * their own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
