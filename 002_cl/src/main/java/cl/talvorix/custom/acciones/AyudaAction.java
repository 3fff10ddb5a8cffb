/*
 * Swing action that shows the ayudaLlenar help text of the current NodoMenu, after
 * PanelIntroduccionUtil processes it, in a modal dialog over the main screen.
 */
package cl.talvorix.custom.acciones;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.custom.paneles.panelInformacion.PanelInformacion;
import cl.talvorix.custom.util.PanelIntroduccionUtil;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

public class AyudaAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
// obtengo el nodo actual del menu
        NodoMenu nm = Arqueo.getInstancia().getTransicionesFichaPostulacion().getNodoActual();
        String texto;
        // Nothing is shown when there is no current node or node XML, or when the processed help
        // text is null or empty.
        if (nm != null && nm.getNodoMenuXml() != null) {
            texto = nm.getNodoMenuXml().getAyudaLlenar();
            texto = PanelIntroduccionUtil.procesarString(texto);
            if (texto != null && !texto.isEmpty()) {
                JDialog jd = new JDialog(Arqueo.getInstancia().getPantallaPrincipal(), true);
                jd.setIconImage(null);

                if (nm == null) {
                    return;
                }

                PanelInformacion pi = new PanelInformacion();
                pi.setTitulo(nm.getNodoMenuXml().getTitulo());
                pi.setTextoInformacion(texto);
                jd.add(pi);

                // The background follows the accessibility mode: white in normal mode, black
                // otherwise.
                if (Ambiente.isAccesibilidadNormal()) {
                    jd.getContentPane().setBackground(Color.WHITE);
                } else {
                    jd.getContentPane().setBackground(Color.BLACK);
                }

                // The node's ancho and alto replace the 600 by 220 default only when they are
                // non-zero, so a node with ancho 800 and alto 0 gets an 800 by 220 dialog.
                int ancho = 600;
                int alto = 220;
                if (nm.getNodoMenuXml().getAncho() != 0) {
                    ancho = nm.getNodoMenuXml().getAncho();
                }
                if (nm.getNodoMenuXml().getAlto() != 0) {
                    alto = nm.getNodoMenuXml().getAlto();
                }

                jd.setSize(ancho, alto);
                // A null argument centres the dialog on the screen; because the dialog is modal,
                // setVisible blocks until it is closed.
                jd.setLocationRelativeTo(null);

                jd.setResizable(false);
                jd.setTitle("Ayuda");
                jd.setVisible(true);

            }
        }

    }
}
