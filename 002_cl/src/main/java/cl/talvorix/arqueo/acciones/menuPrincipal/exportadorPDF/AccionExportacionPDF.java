/*
 * Opens the PDF export dialog, owned by the main screen taken from the shared Arqueo instance.
 */
package cl.talvorix.arqueo.acciones.menuPrincipal.exportadorPDF;

import cl.talvorix.arqueo.acciones.exportacionPDF.DialogoExportacionPDF;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.aplicacion.PantallaPrincipal;

public class AccionExportacionPDF {

    public AccionExportacionPDF() 
    {

    }

    public void accion() 
    {
        PantallaPrincipal pp =  Arqueo.getInstancia().getPantallaPrincipal();
        
        DialogoExportacionPDF dep = new DialogoExportacionPDF(pp, true);
        // A null argument centers the dialog on the screen rather than on its owner window.
        dep.setLocationRelativeTo(null);
        dep.setVisible(true);
    }    
}
