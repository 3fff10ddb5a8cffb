/*
 * Before the main window closes, asks the user whether to save. Only on a yes does it save the
 * shared Arqueo instance and then close its database connection.
 */
package cl.talvorix.arqueo.acciones.finalizacion;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.controles.mensajes.DialogoSiNoCancelar;

import javax.swing.JFrame;

public class AccionesFinalizacion {
    /**
     * Holds the dialog most recently shown; each call replaces it.
     */
    public static DialogoSiNoCancelar msn;
    public static void ejecutar(JFrame form){
        //muestro un mensaje para preguntar si se desea guardar antes de salir
        String s=java.util.ResourceBundle.getBundle("cl/talvorix/recursos/textos/textosInterfaz").getString("mensajeGuardarAntesSalir.texto");
        msn=new DialogoSiNoCancelar(form,true, java.util.ResourceBundle.getBundle("cl/talvorix/recursos/textos/textosInterfaz").getString("mensajeGuardarAntesSalir.titulo"),s);
        msn.setVisible(true);
        // The answer is read straight after setVisible, so this depends on the dialog blocking
        // until it is closed. On No or Cancel nothing is saved and the connection is not closed
        // here.
        if (msn.isClickEnOpcionSi()){
            //guardar arqueo
           Arqueo.getInstancia().guardar();
           Arqueo.getInstancia().cerrarDBConnection(); 
        }
    }
}
