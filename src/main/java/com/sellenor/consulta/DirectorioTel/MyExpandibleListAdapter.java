/*
 * Adapts the group list and the two per-group maps into an expandable list: each group row shows a
 * name, and each child row shows an office and its phone. Every lookup goes from group position to
 * group name to the list stored under that name. Rows are inflated once and then reused.
 */
package com.sellenor.consulta.DirectorioTel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sellenor.consulta.R;

import java.util.List;
import java.util.Map;

public class MyExpandibleListAdapter extends BaseExpandableListAdapter {

    Context context;
    List<String> empresa;
    Map<String, List<String>> dependencia;
    Map<String, List<String>> telefono;

    /**
     * Keeps the caller's collections as given, so the rows show whatever they hold when the list
     * asks for them.
     */
    public MyExpandibleListAdapter(Context context, List<String> empresa, Map<String, List<String>> dependencia, Map<String, List<String>> telefono){
        this.context= context;
        this.empresa=empresa;
        this.dependencia=dependencia;
        this.telefono=telefono;

    }
    @Override
    public int getGroupCount() {
        return empresa.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The office list alone decides the number of children; the phone list is only read per
        // row.
        return dependencia.get(empresa.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return empresa.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dependencia.get(empresa.get(groupPosition)).get(childPosition);
    }

    /**
     * Unlike getChild, any lookup failure, such as a missing group key or a phone list shorter
     * than the office list, is caught and yields null instead of throwing while a row is drawn.
     */
    public Object getChild_tel(int groupPosition, int childPosition) {
        String telefono_main=null;
        try {
            telefono_main = telefono.get(empresa.get(groupPosition)).get(childPosition);
        } catch (Exception e){
            // sin teléfono para esa posición: se devuelve null
        }
        return telefono_main;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, which is accepted here because hasStableIds reports
        // false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String group_txt = (String) getGroup(groupPosition);
        // A recycled convertView already has the inflated layout, so only its text is replaced.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_parent_directory, null);
        }
        TextView txtEmpresa = (TextView) convertView.findViewById(R.id.txtEmpresa);
        txtEmpresa.setText(group_txt);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String child_txt = (String) getChild(groupPosition, childPosition);
        String child_txt_tel = (String) getChild_tel(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_child_directory, null);
        }
        TextView Dependencia = (TextView) convertView.findViewById(R.id.txtDependencia);
        TextView txtTelefono = (TextView) convertView.findViewById(R.id.txtTelefono);
        Dependencia.setText(child_txt);
        txtTelefono.setText(child_txt_tel);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
