package cl.talvorix.arqueo.logica;

import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.arqueo.pantallas.flujo.SeleccionarRegistroPanel;

public class TransicionesAsignarEvaluadores extends TransicionesComunes {

    /**
     * realiza transiciones
     *
     * @param nuevoEstado el nuevo estado de la pantalla principal
     * @param tp las transiciones de la pantalla principal
     */
    public void realizarTransiciones(ESTADOS_PANTALLA_PRINCIPAL nuevoEstado, TransicionesPantallaPrincipal tp) {

        // The protected fields of TransicionesComunes are refreshed on every call, because
        // irABusqueda reads p, tp and nuevoEstado from them.
        p = Arqueo.getInstancia().getPantallaPrincipal();
        ea = Arqueo.getInstancia().getEntidadArqueologica();
        this.tp = tp;
        this.nuevoEstado = nuevoEstado;

        // NUEVO ESTADO ES SELECCIONAR REGISTRO
        if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO)) {
            SeleccionarRegistroPanel panel = (SeleccionarRegistroPanel) 
                    p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
            // The panel is initialised before it is shown, and autosave stops while a record is
            // being selected. Any other target state is silently ignored.
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            tp.setEstadoActual(nuevoEstado);
            tp.getAutoguardado().detener();
        } // NUEVO ESTADO ES BUSQUEDA
        else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA)) {
            super.irABusqueda();
        }

    }

}
