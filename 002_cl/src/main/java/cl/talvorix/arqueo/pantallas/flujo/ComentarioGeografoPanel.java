package cl.talvorix.arqueo.pantallas.flujo;

import javax.swing.JDialog;

/**
 * The archaeologist's rejection comment panel with the geographer's title. The caller reads
 * isAceptar and getComentario after the dialog closes.
 */
public class ComentarioGeografoPanel extends ComentarioArqueologoPanel {

    public ComentarioGeografoPanel(JDialog dialogo, String etiqueta) {
        super(dialogo, etiqueta, "Comentario Geógrafo");
    }
}
