/*
 * Robolectric tests that walk the app from MainActivity through its screens. Each test starts the
 * main screen and clicks one of its three buttons. proxima then reads the Intent that screen
 * started from its shadow and builds the next activity with that same Intent. The tests check list
 * contents, titles, drawables and background colours on the resulting screens, and one test builds
 * conceitos directly with a hand-written JSON extra. The helpers find buttons by position, tap
 * list rows like a finger and read the resource id behind an ImageView's drawable.
 */
package com.minovo.pedro.guiatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.res.android.Registries;
import org.robolectric.util.ReflectionHelpers;

////////////////// TESTES DAS TELAS, ABERTAS A PARTIR DA TELA INICIAL //////////////////
@RunWith(RobolectricTestRunner.class)
public class TelasTest {

    // Abre a tela que a anterior pediu, com o Intent que ela mandou.
    private static <T extends Activity> T proxima(Activity anterior, Class<T> tela) {
        // Takes the next pending Intent from the previous screen's shadow, so each click's Intent
        // is read once. The class-name check fails the test if that screen opened a different
        // activity.
        Intent intent = shadowOf(anterior).getNextStartedActivity();
        assertEquals(tela.getName(), intent.getComponent().getClassName());
        // setup runs the create, start and resume steps so views can be found, and passing the
        // Intent gives the new screen the "json" extra the previous one sent.
        return Robolectric.buildActivity(tela, intent).setup().get();
    }

    private static Button botao(MainActivity inicio, int i) {
        ViewGroup tela = inicio.findViewById(android.R.id.content);
        // Assumes the root of MainActivity's layout is a ViewGroup whose children 0, 1 and 2 are
        // the three buttons in that order.
        return (Button) ((ViewGroup) tela.getChildAt(0)).getChildAt(i);
    }

    // Toca no meio da linha como um dedo, para que seja a lista que ouve o toque.
    private static void toca(ListView lista, int linha) {
        View v = lista.getChildAt(linha);
        // x is the row's horizontal centre, and y is the row's top within the list plus half its
        // height. A row at top 100 with height 48 gives y 124.
        float x = v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart at the same point reach the list as a tap.
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper for a second runs the click handling the list queues after the
        // tap, so the next screen has been started before proxima reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int imagem(ImageView v) {
        // The resource id the drawable was loaded from, comparable with R.drawable constants.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    // Quantos arquivos de assets estão abertos agora no AssetManager do Robolectric.
    private static int assetsAbertos() {
        // Reads Robolectric's private map of native asset objects by reflection. Its size is the
        // number of open asset handles.
        Map<?, ?> abertos = ReflectionHelpers.getField(Registries.NATIVE_ASSET_REGISTRY, "nativeObjToIdMap");
        return abertos.size();
    }

    @Test
    public void inicioAbreAsTresTelas() {
        // Counted before MainActivity starts, so any difference afterwards comes from assets its
        // startup left open.
        int antes = assetsAbertos();
        MainActivity inicio = Robolectric.setupActivity(MainActivity.class);
        // os dois JSON foram lidos e fechados
        assertEquals(antes, assetsAbertos());
        assertNotNull(inicio.getSupportActionBar());
        assertEquals("Conceitos", botao(inicio, 0).getText().toString());
        assertEquals("Tutoriais", botao(inicio, 1).getText().toString());
        assertEquals("Sobre", botao(inicio, 2).getText().toString());

        botao(inicio, 0).performClick();
        // The Conceitos and Tutoriais Intents are only inspected, not launched. Their "json" extra
        // must contain an entry name from the file each button passes on.
        Intent conceitos = shadowOf(inicio).getNextStartedActivity();
        assertEquals(conceitos.class.getName(), conceitos.getComponent().getClassName());
        assertTrue(conceitos.getStringExtra("json").contains("\"Gabinete\""));

        botao(inicio, 1).performClick();
        Intent tutoriais = shadowOf(inicio).getNextStartedActivity();
        assertEquals(tutoriais.class.getName(), tutoriais.getComponent().getClassName());
        assertTrue(tutoriais.getStringExtra("json").contains("\"Ligar um monitor\""));

        botao(inicio, 2).performClick();
        sobre sobre = proxima(inicio, sobre.class);
        ViewGroup tela = (ViewGroup) ((ViewGroup) sobre.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("GuiaTec", ((TextView) tela.getChildAt(0)).getText().toString());
        assertNotNull(sobre.getSupportActionBar());
    }

    @Test
    public void conceitoTocadoMostraTituloTextosEImagemDaPosicao() {
        MainActivity inicio = Robolectric.setupActivity(MainActivity.class);
        botao(inicio, 0).performClick();
        ListView lista = proxima(inicio, conceitos.class).findViewById(R.id.lista);
        // 18 rows from the JSON the main screen sent: index 0 is "Gabinete" and index 17 is
        // "DisplayPort".
        assertEquals(18, lista.getAdapter().getCount());
        assertEquals("Gabinete", lista.getAdapter().getItem(0));
        assertEquals("DisplayPort", lista.getAdapter().getItem(17));

        toca(lista, 3);
        // The list's context is the conceitos activity, whose shadow holds the Intent started by
        // tapping row 3.
        conceito pagina = proxima((Activity) lista.getContext(), conceito.class);
        assertEquals("Memória RAM", ((TextView) pagina.findViewById(R.id.titulo)).getText().toString());
        assertEquals(R.drawable.memoria_ram, imagem((ImageView) pagina.findViewById(R.id.image_src_page)));
        LinearLayout textos = pagina.findViewById(R.id.texts);
        // a imagem e o título vêm antes dos dois parágrafos
        assertEquals(4, textos.getChildCount());
        assertTrue(((TextView) textos.getChildAt(3)).getText().toString().startsWith("É volátil"));
    }

    @Test
    public void tutorialDesenhaTituloImagemETextoPeloPrimeiroCaractere() {
        MainActivity inicio = Robolectric.setupActivity(MainActivity.class);
        botao(inicio, 1).performClick();
        ListView lista = proxima(inicio, tutoriais.class).findViewById(R.id.lista);
        assertEquals(2, lista.getAdapter().getCount());

        toca(lista, 0);
        tutorial pagina = proxima((Activity) lista.getContext(), tutorial.class);
        assertEquals("Instalar um pente de memória RAM",
                ((TextView) pagina.findViewById(R.id.titulo)).getText().toString());
        LinearLayout conteudo = pagina.findViewById(R.id.conteudo);
        // Child 1 of conteudo must be the first section header and child 2 its text.
        TextView titulo = (TextView) conteudo.getChildAt(1);
        assertEquals("Antes de começar", titulo.getText().toString());
        // The header must carry the dark theme colour as a plain colour background, while the body
        // text below uses the normal theme colour.
        assertEquals(pagina.getResources().getColor(R.color.tema_escuro),
                ((ColorDrawable) titulo.getBackground()).getColor());
        TextView texto = (TextView) conteudo.getChildAt(2);
        assertTrue(texto.getText().toString().startsWith("Desligue"));
        assertEquals(pagina.getResources().getColor(R.color.tema),
                ((ColorDrawable) texto.getBackground()).getColor());
        assertEquals(R.drawable.memoria_ram, imagem((ImageView) conteudo.getChildAt(3)));
    }

    @Test
    public void jsonSemConteudoDeixaAListaVazia() {
        // The JSON has only a "titulo" array, so no content list is present.
        Intent intent = new Intent().putExtra("json", "{\"titulo\": [\"Gabinete\"]}");
        conceitos tela = Robolectric.buildActivity(conceitos.class, intent).setup().get();
        // With that input no adapter is set at all, not even an empty one.
        assertNull(((ListView) tela.findViewById(R.id.lista)).getAdapter());
    }
}
