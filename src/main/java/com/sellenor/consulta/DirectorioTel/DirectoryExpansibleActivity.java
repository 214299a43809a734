/*
 * Shows a fixed, built-in phone directory as expandable groups of organizations with their offices
 * and numbers, and calls a chosen number after the user confirms. onCreate first fills the data
 * with fillData and only then hands the same list and maps to MyExpandibleListAdapter, which reads
 * them whenever rows are drawn. A child tap resolves the group name, office and phone through
 * those collections into the underscore fields. call() then either requests the call permission,
 * coming back through onRequestPermissionsResult when it is granted, or shows a dialog whose
 * confirm button dials the stored number.
 */
package com.sellenor.consulta.DirectorioTel;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.sellenor.consulta.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectoryExpansibleActivity extends Activity {
    ExpandableListView expandableListView;
    ExpandableListAdapter listAdapter;
    /**
     * Group names in display order; each name is also the key into dependencia and telefono.
     */
    List<String> empresa;
    /**
     * For each group, its office names; the office at index i pairs with the phone at index i of
     * telefono's list for the same group.
     */
    Map<String,List<String>> dependencia;
    Map<String, List<String>> telefono;
    /**
     * Set on each child tap and read by call() and the dial button, so a permission grant that
     * arrives later still dials the last tapped entry.
     */
    public String _telefono;
    public String _dependencia;
    public String _empresa;
    private static final int PERMISSIONS_REQUEST_PHONE_CALL = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_expansible);

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // Must run before the adapter is built, since the adapter keeps these references and would
        // otherwise receive null collections.
        fillData();
        listAdapter = new MyExpandibleListAdapter(DirectoryExpansibleActivity.this, empresa,dependencia, telefono);
        expandableListView.setAdapter(listAdapter);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Worked path: groupPosition 1 and childPosition 2 take the second group name,
                // then the third element of both its phone list and its office list, so a group's
                // two lists must be in the same order.
                _telefono = telefono.get(empresa.get(groupPosition)).get(childPosition);
                _dependencia = dependencia.get(empresa.get(groupPosition)).get(childPosition);
                _empresa = empresa.get(groupPosition);
                call();
                // Returning false reports the click as not handled, leaving the list's default
                // child-click behavior in place.
                return false;
            }
        });
    }

    /**
     * Reassigns all three collections, so calling it again after onCreate would leave the adapter
     * reading the old objects.
     */
    public void fillData(){
        empresa = new ArrayList<String>();
        dependencia= new HashMap<String, List<String>>();
        telefono = new HashMap<String, List<String>>();
        // The order of these adds fixes the indexes 0 to 5 used by the put calls below, so
        // reordering names without updating those calls attaches the wrong lists to a group.
        empresa.add("Alcaldías Auxiliares");
        empresa.add("Bomberos Municipales");
        empresa.add("Emetra");
        empresa.add("Empagua");
        empresa.add("MiniMunis");
        empresa.add("Municipalidad de Guatemala");
        List<String> zonas = new ArrayList<String>();
        List<String> estaciones = new ArrayList<String>();
        List<String> plantasEmetra = new ArrayList<String>();
        List<String> plantaEmpagua = new ArrayList<String>();
        List<String> zonasMini = new ArrayList<String>();
        List<String> plantasMuni = new ArrayList<String>();
        List<String> telefonosZonas = new ArrayList<String>();
        List<String> telefonosEstaciones = new ArrayList<String>();
        List<String> telefonosEmetra = new ArrayList<String>();
        List<String> telefonoEmpagua = new ArrayList<String>();
        List<String> telefonosMini = new ArrayList<String>();
        List<String> telefonosMuni = new ArrayList<String>();

        // Each office add is followed at once by the add of its phone, keeping the two lists the
        // same length and aligned by index.
        estaciones.add("Bomberos Municipales (Principal)");
        telefonosEstaciones.add("123");
        estaciones.add("Estación UNO (3a. Av. 1-45 Zona 2)");
        telefonosEstaciones.add("22321211");
        estaciones.add("Estación DOS (Boulevard Liberación 11-20 Zona 12)");
        telefonosEstaciones.add("22755295");
        estaciones.add("Estación TRES (14 Avenida y 26 Calle Zona 5)");
        telefonosEstaciones.add("23615648");
        estaciones.add("Estación CUATRO (12 Avenida y 6 Calle Zona 19, La Florida)");
        telefonosEstaciones.add("24374079");
        estaciones.add("Estación CINCO (Ruta 7 y Vía 7 Zona 4)");
        telefonosEstaciones.add("23625212");
        estaciones.add("Estación SEIS (6 Avenida y 22 Calle Zona 12, Villa Lobos)");
        telefonosEstaciones.add("24772069");
        estaciones.add("Estación SIETE (Avenida Petapa y 53 Calle, Zona 12)");
        telefonosEstaciones.add("24777070");
        estaciones.add("Estación OCHO (Kilómetro 5.5 Ruta al Atlántico, Zona 17)");
        telefonosEstaciones.add("22563921");
        estaciones.add("Estación NUEVE (18 Calle 17-20, Zona 10)");
        telefonosEstaciones.add("23631037");
        estaciones.add("Estación DIEZ (Boulevard Entrada a CENMA Sur)");
        telefonosEstaciones.add("24797979");
        estaciones.add("Estación ONCE (Kilómetro 8.5 Ruta al Atlántico Centra Norte)");
        telefonosEstaciones.add("47047729");

        plantasEmetra.add("Planta EMETRA");
        telefonosEmetra.add("22858400");
        plantasEmetra.add("PMT");
        telefonosEmetra.add("23801000");

        plantaEmpagua.add("Planta EMPAGUA");
        telefonoEmpagua.add("22858700");

        plantasMuni.add("Oficina Central de IUSI");
        telefonosMuni.add("23885800");
        plantasMuni.add("Planta Catastro");
        telefonosMuni.add("22858600");
        plantasMuni.add("Planta Secretaría de Asuntos Sociales");
        telefonosMuni.add("22203394");
        plantasMuni.add("Planta Municipalidad");
        telefonosMuni.add("22858000");
        plantasMuni.add("Planta Centro Histórico");
        telefonosMuni.add("22858950");
        plantasMuni.add("Planta Ventanilla Única");
        telefonosMuni.add("22858500");
        plantasMuni.add("Plaza El Amate");
        telefonosMuni.add("22207200");

        zonasMini.add("Zona 7 - Galerías Primma");
        telefonosMini.add("24857540");
        zonasMini.add("Zona 9 - Plaza España");
        telefonosMini.add("22858905");
        zonasMini.add("Zona 11 - Galerías del Sur");
        telefonosMini.add("22858912");
        zonasMini.add("Zona 12 - Plaza Atanazio Tzul");
        telefonosMini.add("23834640");
        zonasMini.add("Zona 18 - Los Álamos Regencia Norte");
        telefonosMini.add("22582626");

        zonas.add("Zona 1");
        telefonosZonas.add("22850003");
        zonas.add("Zona 2");
        telefonosZonas.add("22530359");
        zonas.add("Zona 3");
        telefonosZonas.add("22516134");
        zonas.add("Zona 4");
        telefonosZonas.add("56913943");
        zonas.add("Zona 5");
        telefonosZonas.add("23393044");
        zonas.add("Zona 6");
        telefonosZonas.add("22885279");
        zonas.add("Zona 7 'A'");
        telefonosZonas.add("24403454");
        zonas.add("Zona 7 'B'");
        telefonosZonas.add("24316462");
        zonas.add("Zona 8");
        telefonosZonas.add("24407851");
        zonas.add("Zona 9");
        telefonosZonas.add("23617694");
        zonas.add("Zona 10");
        telefonosZonas.add("23858915");
        zonas.add("Zona 11");
        telefonosZonas.add("24745294");
        zonas.add("Zona 12");
        telefonosZonas.add("24850485");
        zonas.add("Zona 13");
        telefonosZonas.add("23858914");
        zonas.add("Zona 14 'A'");
        telefonosZonas.add("56334482");
        zonas.add("Zona 14 'B'");
        telefonosZonas.add("56334482");
        zonas.add("Zona 15");
        telefonosZonas.add("23857350");
        zonas.add("Zona 16");
        telefonosZonas.add("24938247");
        zonas.add("Zona 17");
        telefonosZonas.add("22563610");
        zonas.add("Zona 18");
        telefonosZonas.add("22585970");
        zonas.add("Zona 19");
        telefonosZonas.add("24374890");
        zonas.add("Zona 21");
        telefonosZonas.add("24488853");
        zonas.add("Zona 24");
        telefonosZonas.add("22562547");
        zonas.add("Zona 25");
        telefonosZonas.add("22615443");

        // Pairs group names with their lists through empresa's indexes; a group left out here
        // would make the adapter's child-count lookup fail on a null list.
        dependencia.put(empresa.get(0),zonas);
        telefono.put(empresa.get(0),telefonosZonas);

        dependencia.put(empresa.get(1),estaciones);
        telefono.put(empresa.get(1),telefonosEstaciones);

        dependencia.put(empresa.get(2),plantasEmetra);
        telefono.put(empresa.get(2),telefonosEmetra);

        dependencia.put(empresa.get(3),plantaEmpagua);
        telefono.put(empresa.get(3),telefonoEmpagua);

        dependencia.put(empresa.get(4),zonasMini);
        telefono.put(empresa.get(4),telefonosMini);

        dependencia.put(empresa.get(5),plantasMuni);
        telefono.put(empresa.get(5),telefonosMuni);

    }

    /**
     * Same permission-then-confirm flow as the flat directory screen, with the company name added
     * to the dialog title.
     */
    private void call(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // No dialog is shown on this path; after the user grants, onRequestPermissionsResult
            // calls back into this method.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_PHONE_CALL );
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(DirectoryExpansibleActivity.this);
            builder.setTitle("Llamar a "+_dependencia + " ("+_empresa +") ");
            builder.setMessage("Teléfono : "+_telefono);
            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //Llama al telefono
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + _telefono));

                    // Rechecked because the permission may be withdrawn while the dialog is
                    // visible; the confirm tap then does nothing.
                    if (ActivityCompat.checkSelfPermission(DirectoryExpansibleActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                }
            });

            // A null listener just dismisses the dialog.
            builder.setNegativeButton("Cancelar",null);
            builder.show();
        }
    }
    //Solicitar resultados
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        if (requestCode == PERMISSIONS_REQUEST_PHONE_CALL){
            // An empty result array comes from an interrupted request and is handled like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                call();
            } else{
                Toast.makeText(this, "Permiso denegado por el usuario...", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
