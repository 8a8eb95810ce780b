/*
 * Builds one tutorial page from the "titulo" and "conteudo" extras sent by the tutorial list. Each
 * string in the content array becomes one view, added in order. A leading ':' gives an image, a
 * leading '~' gives a heading, and anything else gives body text.
 */
package com.minovo.pedro.guiatec;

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

////////////////// TELA Tutoriais //////////////////
public class tutorial extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial);

        this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView texto = findViewById(R.id.titulo);


        try {
            // If parsing fails, the catch is reached before the title is set, so the page stays
            // empty.
            JSONArray obj = new JSONArray(getIntent().getExtras().getString("conteudo"));
            texto.setText(getIntent().getExtras().getString("titulo"));

            // PREENCHE A LISTA COM "conteudo"
            LinearLayout ll = findViewById(R.id.conteudo);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5,5,5,5);
            for(int i = 0; i < obj.length(); i++){
                // indexOf equal to 0 means the string starts with the marker. An empty string
                // matches neither marker and becomes an empty body box.
                if(obj.getString(i).indexOf(":") == 0){
                    // ITEM INICIADO POR ":" -> CARREGA IMAGEM DO DRAWABLE
                    ImageView iv = new ImageView(this);
                    // ":hd" becomes "@drawable/hd". Because getIdentifier is passed a null type,
                    // the type has to be written in the name. The name must match a drawable in
                    // this package.
                    String r = "@drawable/"+obj.getString(i).substring(1);
                    iv.setLayoutParams(params);
                    // With a full-width layout, this lets the image height follow its aspect ratio
                    // instead of leaving blank space.
                    iv.setAdjustViewBounds(true);
                    iv.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(r, null,  getPackageName())));
                    ll.addView(iv);
                }else{
                TextView tv = new TextView(this);
                tv.setLayoutParams(params);
                // This is the default for body text; headings replace it a few lines below.
                tv.setBackgroundColor(getResources().getColor(R.color.tema));
                tv.setPadding(20,20,20,20);

                // "~Passo 1" shows as "Passo 1" at 25 dip with the colours swapped: a dark
                // background and text in the normal background colour.
                if(obj.getString(i).indexOf("~") == 0){
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
                    tv.setBackgroundColor(getResources().getColor(R.color.tema_escuro));
                    tv.setText(obj.getString(i).substring(1));
                    tv.setTextColor(getResources().getColor(R.color.tema));
                }else{
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
                    tv.setText(obj.getString(i));
                }
                ll.addView(tv);
            }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
