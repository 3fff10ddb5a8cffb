/*
 * Moves the main screen out of the search state to the application form, the start menu or
 * evaluator assignment, keeping TransicionesPantallaPrincipal's current state in step. cambiarA
 * reads the main screen and current record from the Arqueo singleton and refuses any move whose
 * current state is not BUSQUEDA. For each allowed target it switches the screen, resizes the
 * window and records the new state. It owns an Autoguardado that starts on entering the form and
 * stops on entering evaluator assignment.
 */
package cl.talvorix.arqueo.logica;

import cl.talvorix.arqueo.acciones.autoguardado.Autoguardado;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.configuracion.Programa;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.arqueo.pantallas.aplicacion.PanelArbol;
import cl.talvorix.arqueo.pantallas.aplicacion.PantallaPrincipal;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.PantallaFichaPostulacion;
import cl.talvorix.arqueo.pantallas.flujo.AsignarEvaluadoresPanel;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Nombre;

import java.awt.Dimension;
import java.util.List;

public class TransicionesBusqueda {

    private Autoguardado autoguardado;

    public TransicionesBusqueda() {
        autoguardado = new Autoguardado();

    }

    /**
     * realizar el cambio de estado
     */
    public void cambiarA(ESTADOS_PANTALLA_PRINCIPAL estadoActual,
            ESTADOS_PANTALLA_PRINCIPAL nuevoEstado,
            TransicionesPantallaPrincipal transicionesPrincipal) {

        PantallaPrincipal p = Arqueo.getInstancia().getPantallaPrincipal();
        // The record is used only on the form branch, where it must be set and have a name
        // collection.
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        System.out.println("se quiere cambiar a " + nuevoEstado);

        // VERIFICAMOS ESTADO ACTUAL
        if (!estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA)) {
            System.out.println("cambio de estado incorrecto...");
            return;
        }

        if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            transicionesPrincipal.setEstadoActual(nuevoEstado);

            // Joins the names with ", ", for example "Alero" and "Cueva" accumulate to "Alero,
            // Cueva, " and the substring drops the last two characters to give "Alero, Cueva".
            // With no names the string stays empty and the length check skips trimming.
            List<Nombre> nombres = (List<Nombre>) ea.getNombreCollection();
            String nombreTitulo = "";
            for (Nombre nombre : nombres) {
                nombreTitulo += nombre.getNombre() + ", ";
            }
            if (nombreTitulo.length() >= 2) {
                nombreTitulo = nombreTitulo.substring(0, nombreTitulo.length() - 2);
            }
            PantallaFichaPostulacion pfp = (PantallaFichaPostulacion) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
            pfp.setProyectNameLabel(nombreTitulo);
            // The inner form panel is started before the screen itself, and the side tree is
            // attached before autosave begins.
            pfp.getPanelFichaPostulacion().iniciar();
            pfp.iniciar();
            pfp.setContenidoLateral(new PanelArbol());
            autoguardado.iniciar();

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            transicionesPrincipal.setEstadoActual(nuevoEstado);

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES)) {
            p.cambiarA(nuevoEstado);
            AsignarEvaluadoresPanel panel = (AsignarEvaluadoresPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES);
            panel.iniciar();
            // Passes BUSQUEDA to the panel as the state to return to.
            panel.fijarVolver(ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA);
            // no permitir autoguardar si se esta en pantalla de asignar evaluadores
            autoguardado.detener();
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            transicionesPrincipal.setEstadoActual(nuevoEstado);

        }

    }

    public boolean estadoEs(ESTADOS_PANTALLA_PRINCIPAL actual,
            ESTADOS_PANTALLA_PRINCIPAL otro) {
        return actual == otro;
    }

    /**
     * Returns the larger accessibility size when Ambiente reports visual-impairment mode,
     * otherwise the normal main size.
     */
    public Dimension getTamanoPrincipal() {
        if (Ambiente.isAccesibilidadIncapacidadVisual()) {
            return Programa.TAMANO_PRINCIPAL_INCAPACIDAD;
        }
        return Programa.TAMANO_PRINCIPAL;
    }
}
