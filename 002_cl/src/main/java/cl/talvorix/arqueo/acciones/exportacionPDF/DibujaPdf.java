package cl.talvorix.arqueo.acciones.exportacionPDF;

import cl.talvorix.arqueo.persistencia.Nombre;

import com.lowagie.text.Document;

import javax.swing.ListModel;

/**
 * Draws a list of names in the PDF: the label as a question and each name as an answer.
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
