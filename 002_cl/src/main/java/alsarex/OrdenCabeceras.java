/*
 * Defines a fixed, ordered list of spreadsheet columns, each pairing a source map key with header
 * text and a value type tag. The constructor fills listaCabeceras once, and insertion order is the
 * order handed back to callers. getStrings checks that every key a caller has is known and then
 * returns the whole list; getInformacionCabecera looks up a single column by key. The list is
 * public and returned by reference, so changes made through it are seen by every later call on the
 * same instance.
 */
package alsarex;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OrdenCabeceras {

    /**
     * Type tags stored in InformacionCabecera.tipo; every entry the constructor adds uses one of
     * these three.
     */
    public static String TIPO_STRING = "string";
    public static String TIPO_INT = "int";
    public static String TIPO_DOUBLE = "double";
    /**
     * Built per instance by the constructor; its order is the column order, and lookups walk it
     * from the start.
     */
    public List<InformacionCabecera> listaCabeceras = new ArrayList<InformacionCabecera>();

    public OrdenCabeceras() {
        // Entries are appended in column order starting with codigosubdere; moving a line here
        // changes the order getStrings returns.
        listaCabeceras.add(new InformacionCabecera("codigosubdere", "Codigo_Subdere", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("correlativo", "Correlativo", TIPO_INT));
        listaCabeceras.add(new InformacionCabecera("nombre", "Nombres", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("estado", "Estado", TIPO_STRING));
        // The header text here is the digit string "1"; tipologia, emplazamiento,
        // cubiertacobertura, usosuelo, inmuebles and muebles carry "1" to "6" in that order
        // instead of a descriptive name.
        listaCabeceras.add(new InformacionCabecera("tipologia", "1", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("obsFunContext", "Observaciones_Funcionalidad", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("tipodeposito", "Tipo_Deposito", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("componentes", "Componentes_Culturales", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("periodo", "Periodo", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("adscripcionCultural", "Adscripcion_Cultural", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("cronologia", "Cronologia", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("periodoEspecifico", "Periodo_Especifico", TIPO_STRING));
        // correlativo, the two surface areas and altitud are the int columns; the two centroids,
        // radio and metros are the only double columns.
        listaCabeceras.add(new InformacionCabecera("supertotal", "Superficie_Total", TIPO_INT));
        listaCabeceras.add(new InformacionCabecera("superexcavada", "Superficie_Excavada", TIPO_INT));
        listaCabeceras.add(new InformacionCabecera("emplazamiento", "2", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("altitud", "Altitud", TIPO_INT));
        listaCabeceras.add(new InformacionCabecera("instrumento", "Obtencion_Altitud", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("microforma", "Microforma", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("mesoforma", "Mesoforma", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("macroforma", "Macroforma", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("obsgeoforma", "Observaciones_Geoforma", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("cubiertacobertura", "3", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("pendiente", "Pendiente", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("suelo", "Descripcion_Suelo", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("obssuelo", "Observaciones_Suelo", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("usosuelo", "4", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("alteraciones", "Tipos_Alteraciones", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("obsalteraciones", "Observaciones_Alteraciones", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("monumento", "Monumento_Historico", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("decreto", "Decreto_Monumento", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("areaprotegida", "Area_Protegida", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("proteccion", "Instrumento_Proteccion", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("otraproteccion", "Otra_Proteccion", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("nombrearea", "Nombre_Area", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("inmuebles", "5", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("obsinmuebles", "Observaciones_Inmuebles", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("muebles", "6", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("obsmuebles", "Observaciones_Muebles", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("coleccion", "Pertenece_Coleccion", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("entidad", "Entidad_Depositaria", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("descripcioncolec", "Descripcion_Coleccion", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("region", "Region", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("provincia", "Provincia", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("comuna", "Comuna", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("ciudad", "Ciudad", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("locRelativa", "Localizacion_Relativa", TIPO_STRING));

        listaCabeceras.add(new InformacionCabecera("rol", "Rol_Propiedad", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("nombrevia", "Nombre_Via", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("via", "Via", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("numeracion", "Numeracion", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("coordenadas", "Coordenadas", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("utm", "Huso UTM", TIPO_STRING));
        // criteriosSelec and criteriosdelradio are separate keys with near-identical header texts,
        // Criterio_Seleccion_Radio and Criterios_Seleccion_Radio.
        listaCabeceras.add(new InformacionCabecera("criteriosSelec", "Criterio_Seleccion_Radio", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("centroideE", "Centroide_E", TIPO_DOUBLE));
        listaCabeceras.add(new InformacionCabecera("centroideN", "Centroide_N", TIPO_DOUBLE));
        listaCabeceras.add(new InformacionCabecera("radio", "Radio_Amortiguacion", TIPO_DOUBLE));
        listaCabeceras.add(new InformacionCabecera("criteriosdelradio", "Criterios_Seleccion_Radio", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("registro", "Condicion_Registro", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("medio", "Medio_Obtencion_Coordenadas", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("otromedio", "Otro_Medio_Obtencion_Coordenadas", TIPO_STRING));

        listaCabeceras.add(new InformacionCabecera("datum", "Transformacion_Datum", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("caracteristicas", "Caracteristicas_Coordenadas", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("modalidad", "Modalidad_Precision", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("metros", "Metros", TIPO_DOUBLE));
        listaCabeceras.add(new InformacionCabecera("intervenciones", "Intervenciones_Cientificas", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("otras", "Otras_Actividades", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("registrofuentes", "Registro_Fuentes", TIPO_STRING));
        // The key tipoPoligono is added twice; getInformacionCabecera returns the first of the
        // two, while getStrings returns both.
        listaCabeceras.add(new InformacionCabecera("tipoPoligono", "Tipo_Geometria", TIPO_STRING));
        listaCabeceras.add(new InformacionCabecera("tipoPoligono", "Tipo_Geometria", TIPO_STRING));



    }

    /**
     * Validates rather than filters: each key must equal some claveMapOriginal, otherwise the
     * first unknown key is printed and a RuntimeException is thrown. On success the full list
     * comes back whatever keys were given, e.g. keys {nombre, altitud} still return every column,
     * and an empty set does too. The check costs keys times columns comparisons.
     */
    public List<InformacionCabecera> getStrings(Set<String> keys) {
        for (String k : keys) {
            boolean encontrado = false;
            for (InformacionCabecera informacion : listaCabeceras) {
                // Comparison is exact and case-sensitive, so Nombre does not match nombre.
                if (informacion.getClaveMapOriginal().equals(k)) {
                    encontrado = true;
                    break;
                }
            }

            if (!encontrado) {
                System.out.println("No se encuentra clave " + k);
                throw new RuntimeException("No se encuentra clave");
            }
        }
        // This is the field itself, not a copy, so a caller that edits the returned list edits
        // this instance's columns.
        return listaCabeceras;
    }

    /**
     * Linear search returning the first entry whose key equals key exactly, or null when none
     * does; with the entries the constructor adds, a null key matches nothing and also returns
     * null.
     */
    public InformacionCabecera getInformacionCabecera(String key) {
        for (InformacionCabecera informacion : listaCabeceras) {
            if (!informacion.getClaveMapOriginal().equals(key)) {
                continue;
            } else {
                return informacion;
            }

        }
        return null;
    }
}
