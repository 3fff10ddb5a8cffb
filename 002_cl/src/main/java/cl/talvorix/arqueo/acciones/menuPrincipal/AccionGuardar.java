/*
 * Saves the current plan through the shared Arqueo instance, then shows the user a confirmation
 * dialog owned by the main screen and centered on the display.
 */
package cl.talvorix.arqueo.acciones.menuPrincipal;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.controles.mensajes.DialogoCerrar;

public class AccionGuardar {

    public AccionGuardar() 
    {
        
    }

    public void accion() 
    {
        // The dialog is built only after this call returns, so an exception while saving leaves no
        // success message on screen.
        Arqueo.getInstancia().guardar();
                        
        DialogoCerrar cd =  new DialogoCerrar(
                                    Arqueo.getInstancia().getPantallaPrincipal(), 
                                    true, 
                                    "Informaci\u00f3n", 
                                    "Su plan emprende ha sido guardado.");
        
        cd.setLocationRelativeTo(null);
        cd.setVisible(true);
    }    
}
