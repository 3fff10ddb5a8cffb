/*
 * Moves the main window away from the MENU_INICIO screen to the screen the caller requests.
 * transicionesInicio first stores the main screen, the archaeological entity, the
 * TransicionesPantallaPrincipal and the target state in the inherited fields p, ea, tp and
 * nuevoEstado. It then does nothing unless tp's current state is MENU_INICIO. Most branches fetch
 * the target panel, call iniciar on it, switch the visible panel with cambiarA, resize the window,
 * record the state in tp and stop tp's autosave. Several branches skip one or more of these steps.
 * irASeleccionarRegistro reads the stored fields, so it relies on transicionesInicio having set
 * them first.
 */
package cl.talvorix.arqueo.logica;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.configuracion.Programa;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.arqueo.pantallas.administrarUsuarios.AdministracionUsuarios;
import cl.talvorix.arqueo.pantallas.aplicacion.LectorPanel;
import cl.talvorix.arqueo.pantallas.aplicacion.SupervisorPanel;
import cl.talvorix.arqueo.pantallas.asignarID.AsignarIdentificadorPanel;
import cl.talvorix.arqueo.pantallas.evaluarRegistro.ArqueologoPanel;
import cl.talvorix.arqueo.pantallas.evaluarRegistro.GeografoPanel;
import cl.talvorix.arqueo.pantallas.flujo.SeleccionarRegistroPanel;
import cl.talvorix.arqueo.pantallas.importacion.SeleccionImportacion;
import cl.talvorix.arqueo.util.RolUsuarioUtil;
import cl.talvorix.custom.pantallasIniciales.ImportacionPanel;
import cl.talvorix.custom.pantallasIniciales.PantallaMenuInicio;
import cl.talvorix.custom.pantallasIniciales.PantallaTipoRegistro;

import java.awt.Dimension;
import java.awt.Toolkit;

public class TransicionesMenuInicio extends TransicionesComunes {

    public void transicionesInicio(ESTADOS_PANTALLA_PRINCIPAL nuevoEstado, TransicionesPantallaPrincipal tp) {
        // These fields are overwritten on every call, so helper methods always see the values from
        // the latest call.
        p = Arqueo.getInstancia().getPantallaPrincipal();
        ea = Arqueo.getInstancia().getEntidadArqueologica();
        this.tp = tp;
        this.nuevoEstado = nuevoEstado;

        // verificando si la transición es adecuada desde esta pantalla
        if (!estadoEs(tp.getEstadoActual(), ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            // A call from any other state only prints this message: no panel, size or state
            // changes, and no exception is thrown.
            System.out.println("transicion incorrecta en menu inico...");
            return;
        }

        // The branches are checked in order, and only the first one that matches the target runs.
        if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO)) {
            irASeleccionarRegistro();
        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES)) {
            // This branch switches panels without calling iniciar and applies the wizard size
            // instead of the main size.
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            tp.setEstadoActual(nuevoEstado);
            tp.getAutoguardado().detener();
        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.VER_PUBLICADOS)) {
            LectorPanel panel = (LectorPanel)
                    p.getPanelParaEstado
                            (ESTADOS_PANTALLA_PRINCIPAL.VER_PUBLICADOS);
            // iniciar runs before cambiarA, so the panel is prepared before it becomes visible.
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            tp.setEstadoActual(nuevoEstado);
            tp.getAutoguardado().detener();

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.LISTA_TODOS_REGISTROS)) {
            SupervisorPanel panel = (SupervisorPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.LISTA_TODOS_REGISTROS);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            tp.setEstadoActual(nuevoEstado);
            tp.getAutoguardado().detener();

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR)) {
            AsignarIdentificadorPanel panel = (AsignarIdentificadorPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            tp.setEstadoActual(nuevoEstado);
            tp.getAutoguardado().detener();


        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO)) {
            // Unlike most branches, this one resizes before switching, calls iniciar only after
            // the state is recorded, and leaves autosave running.
            p.cambiarTamano(Programa.TAMANO_TIPO_REGISTRO);
            p.cambiarA(nuevoEstado);
            tp.setEstadoActual(nuevoEstado);
            // iniciando la pantalla
            PantallaTipoRegistro pfp = (PantallaTipoRegistro)
                    p.getPanelParaEstado
                            (ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO);
            pfp.iniciar();
        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA)) {
            // All handling for BUSQUEDA, including size and state, is delegated to irABusqueda.
            irABusqueda();

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.CARGAR_REGISTRO)) {
            // This branch shows the panel with the main size and calls no iniciar on it.
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            tp.setEstadoActual(nuevoEstado);
            tp.getAutoguardado().detener();

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO)) {
        	
			GeografoPanel panel = (GeografoPanel) p.getPanelParaEstado
				(ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO);
			panel.iniciar();
			
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            tp.setEstadoActual(nuevoEstado);
            tp.getAutoguardado().detener();

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO)) {
        	
        	ArqueologoPanel panel = (ArqueologoPanel) p.getPanelParaEstado
				(ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO);
			panel.iniciar();
        	
			p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            tp.setEstadoActual(nuevoEstado);
            tp.getAutoguardado().detener();

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.CARGAR_REGISTRO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            tp.setEstadoActual(nuevoEstado);
            tp.getAutoguardado().detener();

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_IMPORTACION)) {
            // Administrators are sent to the IMPORTACION panel instead of the requested
            // MENU_IMPORTACION. tp records IMPORTACION, so later transitions start from that
            // state. Neither path stops autosave.
            if (Ambiente.isSitusAdministrador()) {
            	System.out.println("aca!!!!!!!!!!");
            	
            	ImportacionPanel importacionPanel = (ImportacionPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION);
            	System.out.println("el panel " + importacionPanel);
            	importacionPanel.iniciar();
                p.cambiarA(ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION);
                p.cambiarTamano(Programa.TAMANO_IMPORTACION_ADMIN);
                System.out.println("el nuevo estado " + nuevoEstado);
                tp.setEstadoActual(ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION);
                System.out.println("fin!!!!!!!!!!");
            } else {
            	SeleccionImportacion seleccionImportacion = (SeleccionImportacion) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.MENU_IMPORTACION);
                // For other users the wizard size is applied before the MENU_IMPORTACION panel is
                // shown. No iniciar is called on that panel here.
                p.cambiarTamano(Programa.TAMANO_WIZARD);
                p.cambiarA(nuevoEstado);
                tp.setEstadoActual(nuevoEstado);
            }


        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS)) {
            // User administration keeps the current window size and leaves autosave running.
            AdministracionUsuarios administrarUsuarios = (AdministracionUsuarios)
                    p.getPanelParaEstado
                            (ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
            administrarUsuarios.iniciar();
            p.cambiarA(nuevoEstado);
            tp.setEstadoActual(nuevoEstado);

        } else {
            // For any other target, the menu panel runs verificarImportacion first. The requested
            // state is then shown at the current size, and autosave is not stopped.
            PantallaMenuInicio pantallaMenuInicio = (PantallaMenuInicio)
                    Arqueo.getInstancia().getPantallaPrincipal()
                            .getPanelParaEstado
                                    (ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
            pantallaMenuInicio.verificarImportacion();
            p.cambiarA(nuevoEstado);
            tp.setEstadoActual(nuevoEstado);


        }

    }


    /**
     * Prepares and shows the SELECCIONAR_REGISTRO panel. It then picks a window size from the
     * user's role and the screen size, records the state in tp and stops autosave. It uses p, tp
     * and nuevoEstado as stored by transicionesInicio.
     */
    public void irASeleccionarRegistro() {
        SeleccionarRegistroPanel panel = (SeleccionarRegistroPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
        panel.iniciar();
        p.cambiarA(nuevoEstado);

        // el  tamaño lo tengo que modificar dependiendo de la resolución... a veces es diferente el tamaño
        if (!RolUsuarioUtil.usuarioActualEsAdministrador() && !RolUsuarioUtil.usuarioActualEsIniciador()) {
            System.out.println("tamano tipo registro ");
            p.cambiarTamano(Programa.TAMANO_TIPO_REGISTRO);

        } else {
            // Administrators and initiators get the larger search size only if the screen can hold
            // it. Example: if the ideal were 1200x800 on a 1366x768 screen, the height check (768
            // < 800) fails and the main size is used instead.
            Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension ideal = Programa.TAMANO_BUSQUEDA_ADMINISTRADOR;

            double pantallaAncho = pantalla.getWidth();
            double pantallaAlto = pantalla.getHeight();
            double idealAncho = ideal.getWidth();
            double idealAlto = ideal.getHeight();

            // Equal sides count as fitting, because only a strictly smaller width or height
            // rejects the ideal size.
            if (!(pantallaAncho < idealAncho || pantallaAlto < idealAlto)) {
                System.out.println("tamano administrador ");
                p.cambiarTamano(Programa.TAMANO_BUSQUEDA_ADMINISTRADOR);
            } else {
                p.cambiarTamano(getTamanoPrincipal());
                System.out.println("tamano tipo registro ");
            }
        }
        // The state is recorded and autosave stopped only after the size has been chosen and
        // applied.
        tp.setEstadoActual(nuevoEstado);
        tp.getAutoguardado().detener();
    }


}
