/*
 * Opens the PDF export dialog and fills it with the question panels from the side-menu tree. The
 * dialog must be initialized before any panel is added. Each node's screen is started so that its
 * controls hold their current state. Section nodes are started but not added to the dialog.
 */
package cl.talvorix.arqueo.acciones.exportacionPDF;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.menuLateral.ArbolPreguntasEmprende;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;

import javax.swing.JPanel;

public class ExportacionPDFConBarra {

    public void accion() {

        DialogoExportacionPDF dialogo = new DialogoExportacionPDF(Arqueo.getInstancia().getPantallaPrincipal(), true);

        dialogo.setLocation(300, 120);
        //debemos iniciar primero el componente.
        dialogo.init();
        ArbolPreguntasEmprende arbol = Arqueo.getInstancia().getMenuArbol().getArbolPreguntasEmprende();

        for (NodoMenu nodo : arbol.getNodos()) {
            JPanel panel = (JPanel) nodo.getPantallaPregunta();

            // `iniciar()` runs before the section check, so section screens are started too, even
            // though they are never added.
            nodo.getPantallaPregunta().iniciar();
            // las secciones no se agregan al dialogo
            if (nodo.isSeccion()) {
                continue;
            }
            dialogo.addComponent(panel);

        }

        dialogo.setVisible(true);

    }
}
