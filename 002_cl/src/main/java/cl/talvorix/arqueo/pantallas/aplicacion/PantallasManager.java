/*
 * Builds the start menu, form, search and record-type screens and keeps each in a map under its
 * screen state, like the lookup in PantallaPrincipal. There is no card container here, so nothing
 * in this class shows a panel.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.PantallaFichaPostulacion;

import java.util.HashMap;

public class PantallasManager {

    private HashMap<TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL, javax.swing.JPanel> panelParaEstado;

    public PantallasManager() {
        panelParaEstado = new HashMap<TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL, javax.swing.JPanel>();

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO, new cl.talvorix.custom.pantallasIniciales.PantallaMenuInicio());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION, new PantallaFichaPostulacion());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA, new cl.talvorix.custom.pantallasIniciales.PantallaBusqueda());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO, new cl.talvorix.custom.pantallasIniciales.PantallaTipoRegistro());

    }

    /**
     * put replaces any panel already stored for the same state; the panel is not added to any
     * component.
     */
    public void agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL e, javax.swing.JPanel panel) {
        panelParaEstado.put(e, panel);
    }

}
