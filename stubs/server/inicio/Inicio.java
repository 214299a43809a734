// The start run: starts the app from its launcher screen, MainActivity, under Robolectric (the
// host here, no device), with the portal stand-in in place of the city's servers, and prints what
// each section of the main menu shows. Run: mvn test -Dtest=Inicio (see README).
package inicio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellenor.consulta.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class Inicio {

    @Test
    public void inicio() throws Exception {
        PortalServer portal = PortalServer.start();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewGroup menu = (ViewGroup) main.findViewById(android.R.id.content);
            System.out.println("== " + main.getTitle() + ": " + textos(menu));
            ViewGroup botones = (ViewGroup) menu.getChildAt(0);
            for (int i = 0; i < botones.getChildCount(); i++) {
                TextView boton = (TextView) botones.getChildAt(i);
                boton.performClick();
                Intent intent = shadowOf(main).getNextStartedActivity();
                Activity seccion = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                esperarCarga();
                System.out.println("== " + boton.getText() + " -> " + seccion.getLocalClassName() + ": "
                        + textos(seccion.getWindow().getDecorView()));
            }
        } finally {
            portal.stop();
        }
    }

    /** Gives the sections' downloads time to arrive and be shown. */
    private static void esperarCarga() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that a person sees on the screen, in order. */
    private static String textos(View vista) {
        if (vista.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (vista instanceof TextView) {
            CharSequence texto = ((TextView) vista).getText();
            return texto.length() == 0 ? "" : "[" + texto.toString().trim() + "] ";
        }
        StringBuilder sb = new StringBuilder();
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                sb.append(textos(((ViewGroup) vista).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
