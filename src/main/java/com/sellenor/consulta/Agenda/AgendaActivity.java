/*
 * Screen where the user picks an activity category and a month, types search text, and then opens
 * SegundoAgendaActi with those choices. onCreate asks for storage permissions and closes with a
 * toast when verificaConexion finds no connected network. Otherwise it fills two pairs of parallel
 * lists (objects and their display names) before initSpinner binds them to spinners. The spinner
 * listeners copy the chosen ids into static fields, and the button's click handler reads those
 * fields into the Intent extras "id" and "idm", with the search text as "bsc". initSpinner must
 * run after the lists are filled, because each adapter wraps its list as it stands.
 */
package com.sellenor.consulta.Agenda;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.sellenor.consulta.R;
import com.sellenor.consulta.Users;

import java.util.ArrayList;

public class AgendaActivity extends AppCompatActivity {
    /**
     * Category objects in the same order as user_spinner_string. A spinner position indexes both
     * lists, so an entry added to one must be added to the other at the same place.
     */
    ArrayList<Users> users;
    /**
     * Display names handed to the category spinner's adapter.
     */
    ArrayList<String> user_spinner_string;
    /**
     * Month objects, kept index-aligned with meses_spinner_string in the same way.
     */
    ArrayList<Meses> meses;
    ArrayList<String> meses_spinner_string;
    /**
     * Static, so these values are shared by every instance of the screen and outlive it being
     * recreated. Each holds null until its spinner listener first runs.
     */
    private static String nomact;
    private static String nomactme;
    private static String ids;
    private static String idm;
    /**
     * Search field whose text is read when the button is clicked, not on each keystroke.
     */
    private EditText searchEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission request is asynchronous, so the layout and lists below are built without
        // waiting for the user's answer.
        verifyStoragePermissions(this);
        setContentView(R.layout.activity_agenda);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_muni);
        // With no connected network the screen closes before any view lookup or list building, so
        // nothing in the else branch runs.
        if(!verificaConexion(this)) {
            Toast.makeText(getBaseContext(),"Compruebe conexión a Internet.",
                    Toast.LENGTH_LONG).show();
            finish();
        } else {
            searchEdit = (EditText) findViewById(R.id.bsc);
            //Inicializa la lista de actividades
            users = new ArrayList<Users>();
            user_spinner_string = new ArrayList<String>();
            //Llena la lista de meses
            meses = new ArrayList<Meses>();
            meses_spinner_string = new ArrayList<String>();
            // Months are added in calendar order, so each idm is its spinner position plus one:
            // position 0 gives "1" and position 11 gives "12".
            final Meses me = new Meses();
            me.setIdm("1");
            me.setMesag("Enero");
            meses.add(me);
            meses_spinner_string.add("Enero");
            final Meses me1 = new Meses();
            me1.setIdm("2");
            me1.setMesag("Febrero");
            meses.add(me1);
            meses_spinner_string.add("Febrero");
            final Meses me2 = new Meses();
            me2.setIdm("3");
            me2.setMesag("Marzo");
            meses.add(me2);
            meses_spinner_string.add("Marzo");
            final Meses me3 = new Meses();
            me3.setIdm("4");
            me3.setMesag("Abril");
            meses.add(me3);
            meses_spinner_string.add("Abril");
            final Meses me4 = new Meses();
            me4.setIdm("5");
            me4.setMesag("Mayo");
            meses.add(me4);
            meses_spinner_string.add("Mayo");
            final Meses me5 = new Meses();
            me5.setIdm("6");
            me5.setMesag("Junio");
            meses.add(me5);
            meses_spinner_string.add("Junio");
            final Meses me6 = new Meses();
            me6.setIdm("7");
            me6.setMesag("Julio");
            meses.add(me6);
            meses_spinner_string.add("Julio");
            final Meses me7 = new Meses();
            me7.setIdm("8");
            me7.setMesag("Agosto");
            meses.add(me7);
            meses_spinner_string.add("Agosto");
            final Meses me8 = new Meses();
            me8.setIdm("9");
            me8.setMesag("Septiembre");
            meses.add(me8);
            meses_spinner_string.add("Septiembre");
            final Meses me9 = new Meses();
            me9.setIdm("10");
            me9.setMesag("Octubre");
            meses.add(me9);
            meses_spinner_string.add("Octubre");
            final Meses me10 = new Meses();
            me10.setIdm("11");
            me10.setMesag("Noviembre");
            meses.add(me10);
            meses_spinner_string.add("Noviembre");
            final Meses me11 = new Meses();
            me11.setIdm("12");
            me11.setMesag("Diciembre");
            meses.add(me11);
            meses_spinner_string.add("Diciembre");

            //Añade pares de id-actividad
            // Entries here are sorted by display name, not by id, so the spinner position is not
            // the id. For example, position 1 is "Ambiente" with id "7".
            final Users u0 = new Users();
            // Position 0, the spinner's initial selection, sends id "99" to the next screen.
            u0.setId("99");
            u0.setName("Todas las actividades");
            users.add(u0);
            user_spinner_string.add("Todas las actividades");
            final Users u1 = new Users();
            u1.setId("7");
            u1.setName("Ambiente");
            users.add(u1);
            user_spinner_string.add("Ambiente");
            final Users u2 = new Users();
            u2.setId("8");
            u2.setName("Artes Escenicas");
            users.add(u2);
            user_spinner_string.add("Artes Escenicas");
            final Users u3 = new Users();
            u3.setId("3");
            u3.setName("Artes Visuales");
            users.add(u3);
            user_spinner_string.add("Artes Visuales");
            final Users u4 = new Users();
            u4.setId("5");
            u4.setName("Cine");
            users.add(u4);
            user_spinner_string.add("Cine");
            final Users u5 = new Users();
            u5.setId("1");
            u5.setName("Danza");
            users.add(u5);
            user_spinner_string.add("Danza");
            final Users u6 = new Users();
            u6.setId("10");
            u6.setName("Deportes");
            users.add(u6);
            user_spinner_string.add("Deportes");
            final Users u7 = new Users();
            u7.setId("2");
            u7.setName("Estudios Sociales");
            users.add(u7);
            user_spinner_string.add("Estudios Sociales");
            final Users u8 = new Users();
            u8.setId("9");
            u8.setName("Literatura");
            users.add(u8);
            user_spinner_string.add("Literatura");
            final Users u9 = new Users();
            u9.setId("6");
            u9.setName("Música");
            users.add(u9);
            user_spinner_string.add("Música");
            final Users u10 = new Users();
            u10.setId("12");
            u10.setName("Niños");
            users.add(u10);
            user_spinner_string.add("Niños");
            final Users u11 = new Users();
            u11.setId("4");
            u11.setName("Tradiciones");
            users.add(u11);
            user_spinner_string.add("Tradiciones");
            final Users u12 = new Users();
            u12.setId("11");
            u12.setName("Turismo");
            users.add(u12);
            user_spinner_string.add("Turismo");

            // Called last, so both adapters see the complete lists.
            initSpinner();
        }
    }

    /**
     * Binds the two lists to their spinners and wires three listeners: each spinner writes its
     * selection into the static fields, and the button reads them. Both adapters use the dropdown
     * row layout for the closed view as well.
     */
    public void initSpinner() {
        //Llena el spinner de las actividades
        final Spinner my_spinner = (Spinner) findViewById(R.id.my_spinner);
        my_spinner.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, user_spinner_string));
        //Llena el spinner de los meses
        final Spinner mi_spinner_mes = (Spinner) findViewById(R.id.mi_spinner_mes);
        mi_spinner_mes.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, meses_spinner_string));
        //Listener de selección de actividad
        my_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                final TextView idView = (TextView) findViewById(R.id.id);
                final TextView nameView = (TextView) findViewById(R.id.name);
                //Guarda el id y el nombre de la actividad
                ids = users.get(position).getId();
                nomact = users.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mi_spinner_mes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                final TextView idmView = (TextView) findViewById(R.id.idm);
                final TextView mesView = (TextView) findViewById(R.id.MesAgenda);
                //Guarda el id y el nombre del mes
                idm = meses.get(position).getIdm();
                nomactme = meses.get(position).getMesag();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Abre la consulta con la actividad, el mes y el texto de búsqueda

        final Button button = (Button) findViewById(R.id.button);

        // At click time ids and idm hold the latest selections. The search text is read now, so an
        // empty field sends "".
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(AgendaActivity.this.getBaseContext(),
                        SegundoAgendaActi.class);
                homeIntent.putExtra("id", ids);
                homeIntent.putExtra("idm", idm);
                homeIntent.putExtra("bsc", searchEdit.getText().toString());
                startActivity(homeIntent);

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled without doing anything more; every
            // other item goes to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true if either of the first two network entries is CONNECTED. Only indexes 0 and 1
     * are checked: with three entries where only the third is connected, it returns false. An
     * empty array also gives false.
     */
    public static boolean verificaConexion(Context ctx) {
        boolean bConectado = false;
        ConnectivityManager connec = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No sólo wifi, también GPRS
        NetworkInfo[] redes = connec.getAllNetworkInfo();
        // The i < redes.length test keeps the loop in bounds when fewer than two entries exist.
        for (int i = 0; i < 2 && i < redes.length; i++) {
            // ¿Tenemos conexión? ponemos a true
            if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
                bConectado = true;
            }
        }

        return bConectado;
    }

    // Permisos para escritura
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together, and the request code identifies this request in the
     * result callback.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Asks for read and write storage access together whenever either is missing, and does nothing
     * when both are granted. It returns at once without waiting for the user's answer.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
}
