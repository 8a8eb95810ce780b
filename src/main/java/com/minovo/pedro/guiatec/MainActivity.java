/*
 * Loads two asset JSON files into strings when the screen is created, then hands one of them to
 * the concept list or the tutorial list as the "json" extra. onCreate must have run before the
 * click handlers are used, because they only forward what it stored. The about screen is opened
 * with no data.
 */
package com.minovo.pedro.guiatec;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MainActivity extends AppCompatActivity {



    /**
     * Both start empty and grow by concatenation; if reading fails partway, each keeps whatever
     * was read before the failure.
     */
    String json_conc = "";
    String json_tuto = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ///////////////////////// Tranformar arquivo json para uma string no java "json" /////////////////////////
        BufferedReader buff_json = null;
        try {
            buff_json = new BufferedReader(new InputStreamReader(getResources().getAssets().open("tutoriais.json")));
            String data = "";
            // The first pass appends the empty starting value, and each later pass appends the
            // line read on the pass before, so the null that ends the loop is never appended.
            // Because readLine drops line breaks, the lines "{" and "}" become "{}".
            do{
                json_tuto += data;
                data = buff_json.readLine();
            }while(data!=null);
            // The reader is closed here because the variable is reused next; the finally block
            // only closes whichever reader the variable holds last.
            buff_json.close();

            buff_json = new BufferedReader(new InputStreamReader(getResources().getAssets().open("conceitos.json")));
            data = "";
            do{
                json_conc += data;
                data = buff_json.readLine();
            }while(data!=null);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The null check covers a failure to open the first file, when no reader was ever
                // assigned.
                if (buff_json != null) buff_json.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The whole concepts JSON text goes to the list screen as one extra, which parses it there.
     */
    public void conceitos(View view){
        Intent intent = new Intent(this, conceitos.class);
        intent.putExtra("json", json_conc);
        startActivity(intent);
    }

    public void tutoriais(View view){

        Intent intent = new Intent(this, tutoriais.class);
        intent.putExtra("json", json_tuto);
        startActivity(intent);
    }

    public void sobre(View view){
        Intent intent = new Intent(this, sobre.class);
        startActivity(intent);
    }



}
