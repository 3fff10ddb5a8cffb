package cl.talvorix.arqueo.pantallas.flujo;

import javax.swing.JDialog;

/**
 * Panel donde el geógrafo escribe el motivo del rechazo de un registro: el mismo del arqueólogo,
 * con su propio título. Quien lo muestra lee isAceptar y getComentario después de que el diálogo
 * se cierra.
 */
public class ComentarioGeografoPanel extends ComentarioArqueologoPanel {

    public ComentarioGeografoPanel(JDialog dialogo, String etiqueta) {
        super(dialogo, etiqueta, "Comentario Geógrafo");
    }
}
