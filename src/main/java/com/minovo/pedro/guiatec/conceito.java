/*
 * Shows one concept: a picture chosen by the "selected" index, the "titulo" text, and one styled
 * text box for each string in the "conteudo" JSON array. The concept list screen supplies these
 * three extras from the row the user tapped, so the row order has to match the order of ids.
 */
package com.minovo.pedro.guiatec;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

////////////////// Tela Conceitos //////////////////
public class conceito extends AppCompatActivity {

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conceito);

        this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Both views come from the concept layout and are filled only after the content parses.
        ImageView image = findViewById(R.id.image_src_page);
        TextView title = findViewById(R.id.titulo);

        // ASSOCIANDO IMAGENS COM O RESPISTIVO TEMA
        int[] ids = {R.drawable.gabinete, R.drawable.placa_mae, R.drawable.processador,
                    R.drawable.memoria_ram, R.drawable.hd, R.drawable.pci, R.drawable.pci_e,
                    R.drawable.placa_de_video, R.drawable.fonte, R.drawable.drive_otico,
                    R.drawable.os, R.drawable.bios, R.drawable.rca, R.drawable.video_comp,
                    R.drawable.vga, R.drawable.dvi, R.drawable.hdmi, R.drawable.display_port};


        try {
            // A malformed "conteudo" jumps straight to the catch, so the title, image and text
            // boxes all stay unset.
            JSONArray obj = new JSONArray(getIntent().getExtras().getString("conteudo"));
            title.setText(getIntent().getExtras().getString("titulo"));
            // getInt returns 0 when the extra is absent, which selects the first image. The value
            // must lie between 0 and 17, because ids holds 18 entries. For example, row 2 shows
            // processador.
            int selected = getIntent().getExtras().getInt("selected");

            // SUBSTITUINDO A IMAGEM PELA CORRESPONDENTE AO TEMA
            image.setImageResource(ids[selected]);

            // PREENCHE A LISTA COM "conteudo"
            LinearLayout ll = findViewById(R.id.texts);
            // A single params object is shared by every text box, so each gets the same full
            // width, wrapped height and 5 px margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5,5,5,5);
            // Boxes are added in array order, so an array of three strings gives three stacked
            // boxes; an empty array leaves only the title and image.
            for(int i = 0; i < obj.length(); i++){
                TextView tv = new TextView(this);
                tv.setLayoutParams(params);
                tv.setBackgroundColor(getResources().getColor(R.color.tema));
                tv.setPadding(20,20,20,20);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
                tv.setText(obj.getString(i));
                ll.addView(tv);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
