/*
 * Base for transition classes. Subclasses first set the protected fields p, tp, nuevoEstado and
 * ea, then call irABusqueda, which reads p, tp and nuevoEstado. It also provides the state
 * comparison and the main-window size choice shared by the transition classes.
 */
package cl.talvorix.arqueo.logica;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.configuracion.Programa;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.arqueo.pantallas.aplicacion.PantallaPrincipal;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.util.RolUsuarioUtil;
import cl.talvorix.custom.pantallasIniciales.PantallaBusqueda;

import java.awt.Dimension;
import java.awt.Toolkit;

public class TransicionesComunes {

    /**
     * These stay null until a subclass assigns them, so irABusqueda must not run before that.
     */
    protected TransicionesPantallaPrincipal tp;
    protected ESTADOS_PANTALLA_PRINCIPAL nuevoEstado;
    protected PantallaPrincipal p;
    protected EntidadArqueologica ea;

    public boolean estadoEs(ESTADOS_PANTALLA_PRINCIPAL actual,
            ESTADOS_PANTALLA_PRINCIPAL otro) {
        return actual == otro;
    }
    
    public Dimension getTamanoPrincipal() {
        if (Ambiente.isAccesibilidadIncapacidadVisual()) {
            return Programa.TAMANO_PRINCIPAL_INCAPACIDAD;
        }
        return Programa.TAMANO_PRINCIPAL;
    }

    /**
     * vamos a ir a la pantalla de busqueda
     */
    public void irABusqueda() {

        // The search panel is started before the window is resized and switched.
        PantallaBusqueda pb = (PantallaBusqueda) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA);
        pb.iniciar();

        // Administrators and initiators get the larger search size only if the screen fits it in
        // both width and height. For example, with an ideal of 1400x900 a 1366x768 screen fails
        // the width check and the main size is used.
        if (RolUsuarioUtil.usuarioActualEsAdministrador()
                || RolUsuarioUtil.usuarioActualEsIniciador()) {
            Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension ideal = Programa.TAMANO_BUSQUEDA_ADMINISTRADOR;

            double pantallaAncho = pantalla.getWidth();
            double pantallaAlto = pantalla.getHeight();
            System.out.println("ancho " + pantallaAncho);
            System.out.println("alto " + pantallaAlto);
            double idealAncho = ideal.getWidth();
            double idealAlto = ideal.getHeight();
            System.out.println("ideal ancho " + idealAncho);
            System.out.println("ideal alto " + idealAlto);
            if (pantallaAncho >= idealAncho && pantallaAlto >= idealAlto) {
                System.out.println("pantalla es grande!!! usando " + idealAncho + " " + idealAlto);
                p.cambiarTamano(Programa.TAMANO_BUSQUEDA_ADMINISTRADOR);
            } else {
                System.out.println("pantalla es chica...");
                p.cambiarTamano(getTamanoPrincipal());
            }
        } else {
            p.cambiarTamano(getTamanoPrincipal());
        }
        // Uses the stored nuevoEstado rather than BUSQUEDA itself, so callers must set it to the
        // search state first.
        p.cambiarA(nuevoEstado);
        tp.setEstadoActual(nuevoEstado);
    }

}
