package cl.talvorix.arqueo.acciones.exportacionPDF;

import cl.talvorix.arqueo.persistencia.Nombre;

import com.lowagie.text.Document;

import javax.swing.ListModel;

/**
 * Dibuja en el PDF una lista de nombres: la etiqueta como pregunta y cada nombre como respuesta.
 */
public class DibujaPdf {

    public static void dibujarNombres(String etiqueta, ListModel modelo, Document documento) {
        if (etiqueta != null) {
            ItextUtil.dibujarPregunta(etiqueta, documento);
        }
        if (modelo == null) {
            return;
        }
        for (int i = 0; i < modelo.getSize(); i++) {
            Object elemento = modelo.getElementAt(i);
            String nombre = elemento instanceof Nombre ? ((Nombre) elemento).getNombre() : String.valueOf(elemento);
            ItextUtil.dibujarRespuesta(nombre, documento);
        }
    }
}
