package com.minovo.pedro.guiatec;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

////////////////// TELA DE LISTAGEM DE CONCEITOS //////////////////

public class conceitos extends AppCompatActivity {


    ListView lista; // lista de botoes com os titulos dos conceitos

    JSONArray json_titulos; // Array com Strings correspondentes aos titulos presentes no array "json_titulo"
    JSONArray json_conteudos; // Array de "json_titulos" correspondente aos conteudos dos temas.


    /**
     * Lists concept titles. Tapping one opens conceito with that title, its paragraphs and its
     * position.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conceitos);

        this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        lista = findViewById(R.id.lista);

        try {
            JSONObject a = new JSONObject(getIntent().getExtras().getString("json"));
            json_titulos = a.getJSONArray("titulo");
            // Parallel arrays: entry i of "conteudo" is the paragraph array for title i. If either
            // key is missing, this throws and the list stays empty.
            json_conteudos = a.getJSONArray("conteudo");



            // PREENCHE O ARRAY DE STRING "sa" PARA SER USADA NO ADAPTADOR
            String[] sa = new String[json_titulos.length()];
            for(int i = 0; i < json_titulos.length(); i++)
                sa[i] = json_titulos.getString(i);

            // PREENCHE A LISTA COM "sa"
            ArrayAdapter<String> adp = new ArrayAdapter<String>(this, R.layout.conceitos_button, R.id.mostar_titulo, sa);

            // List positions equal array indices, so the clicked position maps straight into both
            // arrays.
            lista.setAdapter( adp);

            // DEFINE FUNÇÃO DA LISTA
            lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                    Intent intent = new Intent(conceitos.this, conceito.class);

                    // PASSA A INFORMACAO SOBRE QUAL TEMA FOI CLICADO
                    Log.i("userdebug", "select " + i);
                    // conceito uses this position to choose its image, so the asset's title order
                    // fixes which image appears.
                    intent.putExtra("selected", i);

                    // ACESSA OS JSON COM PROPRIO AO TEMA E PASSA PARA SER LIDO PELA SE GUINTE
                    try {
                        intent.putExtra("titulo", json_titulos.getString(i));
                        // Sent as JSON text because an Intent extra cannot hold a JSONArray.
                        // conceito parses it again.
                        intent.putExtra("conteudo", json_conteudos.getJSONArray(i).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This runs even if the lookup above failed, in which case conceito starts
                    // without those extras.
                    startActivity(intent);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
