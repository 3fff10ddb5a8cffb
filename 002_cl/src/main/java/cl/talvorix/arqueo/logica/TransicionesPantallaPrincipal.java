/*
 * Drives the main window's screen flow as a state machine. The field estadoActual records which
 * screen is showing, and cambiarA picks a branch from the pair of current and requested state. A
 * branch usually fetches the target panel from PantallaPrincipal, shows it, resizes the window,
 * records the new state and starts or stops the Autoguardado. The start menu, search and
 * evaluator-assignment states are handed to TransicionesMenuInicio, TransicionesBusqueda and
 * TransicionesAsignarEvaluadores, which receive this object so they can read or change the state.
 * A pair that reaches the final else of cambiarA throws, whereas the per-state helpers return
 * silently for targets they do not handle.
 */
package cl.talvorix.arqueo.logica;

import cl.talvorix.arqueo.acciones.autoguardado.Autoguardado;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.configuracion.Programa;
import cl.talvorix.arqueo.pantallas.administrarUsuarios.AdministracionUsuarios;
import cl.talvorix.arqueo.pantallas.administrarUsuarios.AgregarUsuario;
import cl.talvorix.arqueo.pantallas.administrarUsuarios.EliminarUsuario;
import cl.talvorix.arqueo.pantallas.administrarUsuarios.ModificarUsuario;
import cl.talvorix.arqueo.pantallas.administrarUsuarios.ModificarUsuarioSeleccionado;
import cl.talvorix.arqueo.pantallas.aplicacion.PanelArbol;
import cl.talvorix.arqueo.pantallas.aplicacion.PantallaPrincipal;
import cl.talvorix.arqueo.pantallas.asignarID.AsignarIdentificadorPanel;
import cl.talvorix.arqueo.pantallas.evaluarRegistro.ArqueologoPanel;
import cl.talvorix.arqueo.pantallas.evaluarRegistro.GeografoPanel;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.PantallaFichaPostulacion;
import cl.talvorix.arqueo.pantallas.flujo.AsignarEvaluadoresPanel;
import cl.talvorix.arqueo.pantallas.flujo.RegistrosRechazados;
import cl.talvorix.arqueo.pantallas.flujo.SeleccionarRegistroPanel;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.custom.pantallasIniciales.BuscarPlantilla;
import cl.talvorix.custom.pantallasIniciales.ImportacionPanelExcel;
import cl.talvorix.custom.pantallasIniciales.ImportacionPanelNormal;

import java.awt.Dimension;
import java.util.List;

/**
 * Each instance keeps its own estadoActual and Autoguardado, so the recorded state only matches
 * the visible panel if every screen change goes through the same instance.
 */
public class TransicionesPantallaPrincipal {

    /**
     * Estados posibles de la pantalla principal.
     */
    public static enum ESTADOS_PANTALLA_PRINCIPAL {

        /**
         * Initial value of estadoActual and the screen most branches return to, always paired with
         * the wizard window size.
         */
        MENU_INICIO,
        FICHA_POSTULACION,
        ENVIO,
        BUSQUEDA,
        TIPO_REGISTRO,
        BUSCAR_PLANTILLA,
        CARGAR_REGISTRO,
        EVALUAR_REGISTRO_ARQUEOLOGO,
        ASIGNAR_IDENTIFICADOR,
        ASIGNAR_EVALUADORES,
        SELECCIONAR_REGISTRO,
        EVALUAR_REGISTRO_GEOGRAFO,
        LISTA_RECHAZADOS,
        LISTA_TODOS_REGISTROS,
        VER_PUBLICADOS,
        ADMINISTRAR_USUARIOS,
        AGREGAR_USUARIO,
        MODIFICAR_USUARIO,
        ELIMINAR_USUARIO,
        MENU_IMPORTACION,
        IMPORTACION,
        IMPORTACION_EXCEL,
        MODIFICAR_USUARIO_SELECCIONADO
    }
    /**
     * Estado actual.
     */
    private ESTADOS_PANTALLA_PRINCIPAL estadoActual = ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO;
    /**
     * Created by the constructor and replaceable through setAutoguardado. Branches that open the
     * record form call iniciar on it, and nearly every other branch calls detener.
     */
    private  Autoguardado autoguardado;

    /**
     * Changes only the recorded state, with no panel switch, resize or autosave change. A caller
     * using it must make the visible panel agree, or the next cambiarA will choose branches for a
     * screen that is not shown.
     */
    public void setEstadoActual(ESTADOS_PANTALLA_PRINCIPAL estadoActual) {
        this.estadoActual = estadoActual;
    }

    public Autoguardado getAutoguardado() {
        return autoguardado;
    }

    /**
     * The replaced instance is not stopped here, so a running autosave should be stopped with
     * detener before swapping it out.
     */
    public void setAutoguardado(Autoguardado autoguardado) {
        this.autoguardado = autoguardado;
    }
  
    /**
     * The autosave is only constructed here, not started; the first iniciar call comes from a
     * transition into the record form.
     */
    public TransicionesPantallaPrincipal() {
        autoguardado = new Autoguardado();
        
    }

    /**
     * Cambio de panel hacia el nuevo estado especificado.
     *
     * @param nuevoEstado
     */
    public void cambiarA(ESTADOS_PANTALLA_PRINCIPAL nuevoEstado) {

        // The window is looked up from the Arqueo singleton on every call, so the cast throws
        // ClassCastException if that window is not a PantallaPrincipal.
        PantallaPrincipal p = (PantallaPrincipal) Arqueo.getInstancia().getPantallaPrincipal();

        // Only the branches that open an existing record read this entity, using its names to
        // build the form title.
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        // Every call logs both states before any branch runs, so the console shows the attempted
        // pair even when the transition later throws.
        System.out.println("Cambio de estado:");
        System.out.println("\testado actual es " + estadoActual.name());
        System.out.println("\tnuevo estado " + nuevoEstado.name());

        // Branches are tested top to bottom and the first match wins. For the source states tested
        // alone, with no target in the condition, the helper or delegate decides every target, and
        // no later branch is consulted.
        if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            transicionesInicio(nuevoEstado, p, ea);
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO)) {
            transicionesTipoRegistro(nuevoEstado, p);
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.BUSCAR_PLANTILLA)) {
            transicionesBuscarPlantilla(nuevoEstado, p);
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.MENU_IMPORTACION)) {
            transicionesMenuImportacion(nuevoEstado, p);
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION)) {
            transicionesImportacionSit(nuevoEstado, p);
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION_EXCEL)) {
            transicionesImportacionExcel(nuevoEstado, p);
        } else //Construir ficha de postulacion - FICHA_POSTULACION
        if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ENVIO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.ENVIO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION)) {
            // Only the recorded state changes here. The panel, window size and autosave are left
            // as they are, so showing the form again is up to the caller.
            estadoActual = nuevoEstado;
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA)) {
            System.out.println("trasiciones pantalla de busqueda!!!!!!!");
            TransicionesBusqueda transicionesBusqueda = new TransicionesBusqueda();
            transicionesBusqueda.cambiarA(estadoActual, nuevoEstado, this);
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO)) {
            transicionesSeleccionarRegistro(nuevoEstado, p, ea);
        } // fin seleccion registro
        else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;

            // The entity's name collection is cast to List, so a different Collection type throws
            // ClassCastException, and a null collection fails with NullPointerException in the
            // loop.
            List<Nombre> nombres = (List<Nombre>) ea.getNombreCollection();
            String nombreTitulo = "";
            for (Nombre nombre : nombres) {
                nombreTitulo += nombre.getNombre() + ", ";
            }
            // Trims the trailing separator. For names "A" and "B" the loop gives "A, B, " and this
            // yields "A, B". With no names the title stays empty and the length check skips
            // substring, which would otherwise be called with a negative end.
            if (nombreTitulo.length() >= 2) {
                nombreTitulo = nombreTitulo.substring(0, nombreTitulo.length() - 2);
            }

            // The panel registered for FICHA_POSTULACION is reused across visits, so iniciar runs
            // on every entry to refill it for the current entity.
            PantallaFichaPostulacion pfp = (PantallaFichaPostulacion) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
            pfp.setProyectNameLabel(nombreTitulo);
            pfp.getPanelFichaPostulacion().iniciar();
            pfp.iniciar();
            // A new PanelArbol replaces the side content on every entry instead of reusing the
            // previous tree.
            pfp.setContenidoLateral(new PanelArbol());

            autoguardado.iniciar();

        } // ver un registro y quiere comenzar a llenar
        else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;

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
            pfp.getPanelFichaPostulacion().iniciar();
            pfp.iniciar();
            pfp.setContenidoLateral(new PanelArbol());

            autoguardado.iniciar();

        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.VER_PUBLICADOS) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;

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
            pfp.getPanelFichaPostulacion().iniciar();
            pfp.iniciar();
            pfp.setContenidoLateral(new PanelArbol());
            autoguardado.iniciar();
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.CARGAR_REGISTRO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.CARGAR_REGISTRO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        }// volver de editar registro
        else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        } // cuando el geografo vuelve a listar registro asignado al visualizar un proyecto
        else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            GeografoPanel panel = (GeografoPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO)) {
            GeografoPanel panel = (GeografoPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO);
            panel.iniciar();

            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;
            autoguardado.detener();
        } // Asignar identificadores
        else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        } // Menu asignar identificacion a administracion de usuarios
        else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS)) {
            AdministracionUsuarios panel = (AdministracionUsuarios) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        }// volver de administracion de usuarios a la asignacion de identificacion 
        else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR)) {
            AsignarIdentificadorPanel panel = (AsignarIdentificadorPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;
            autoguardado.detener();
            // Agregar usuario
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.AGREGAR_USUARIO)) {
            AgregarUsuario panel = (AgregarUsuario) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.AGREGAR_USUARIO);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.AGREGAR_USUARIO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS)) {
            AdministracionUsuarios panel = (AdministracionUsuarios) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MODIFICAR_USUARIO)) {
            ModificarUsuario panel = (ModificarUsuario) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.MODIFICAR_USUARIO);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.MODIFICAR_USUARIO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ELIMINAR_USUARIO)) {
            EliminarUsuario panel = (EliminarUsuario) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.ELIMINAR_USUARIO);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.ELIMINAR_USUARIO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS)) {                        
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.LISTA_TODOS_REGISTROS) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.VER_PUBLICADOS) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();

            //Condicion propia para el caso de los arqueologos
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO)) {

            ArqueologoPanel panel = (ArqueologoPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR)) {

            AsignarIdentificadorPanel panel = (AsignarIdentificadorPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.LISTA_RECHAZADOS) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO)) {

            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;
            autoguardado.detener();
            System.out.println(">>>probando....");

        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {

            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES)) {

            AsignarEvaluadoresPanel panel = (AsignarEvaluadoresPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES);
            panel.iniciar();
            panel.fijarVolver(ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.LISTA_RECHAZADOS)) {

            RegistrosRechazados panel = (RegistrosRechazados) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.LISTA_RECHAZADOS);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.LISTA_RECHAZADOS) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO)) {

            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES)) {

            TransicionesAsignarEvaluadores tae = new TransicionesAsignarEvaluadores();
            tae.realizarTransiciones(nuevoEstado, this);
            

        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MODIFICAR_USUARIO_SELECCIONADO)) {
            
            ModificarUsuarioSeleccionado panel = (ModificarUsuarioSeleccionado) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.MODIFICAR_USUARIO_SELECCIONADO);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
            
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.MODIFICAR_USUARIO_SELECCIONADO) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS)) {  
               AdministracionUsuarios panel = (AdministracionUsuarios) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
                      
        } else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)&& estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS)) {  
               AdministracionUsuarios panel = (AdministracionUsuarios) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();
            
        }else if (estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS) && estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {  
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else {

            // For an unhandled pair, the message is logged and then thrown. estadoActual and the
            // visible panel are left unchanged, so the window stays on the current screen.
            String s = "Cambio de estado no implementado: " + estadoActual + " -> " + nuevoEstado;
            System.out.println(s);
            throw new RuntimeException(s);

        }

    } // fin cambiar a

    /**
     * Metodo auxiliar para verificar los estados.
     *
     * @param actual
     * @param otro
     * @return
     */
    public boolean estadoEs(ESTADOS_PANTALLA_PRINCIPAL actual, ESTADOS_PANTALLA_PRINCIPAL otro) {
        // Enum constants are singletons, so identity comparison is exact. A null argument does not
        // throw here: null against null gives true, and null against a constant gives false.
        return actual == otro;
    }

    /**
     * Se programaran todas las transiciones posibles de esta pantalla. Solo se
     * realizaran las transiciones desde el estado actual.
     *
     * @param nuevoEstado Estado al que se cambia.
     * @param p Pantalla contenedora con los paneles.
     */
    private void transicionesInicio(ESTADOS_PANTALLA_PRINCIPAL nuevoEstado, PantallaPrincipal p, EntidadArqueologica ea) {

        // iniciar para comenzar el Wizard - inicio
        TransicionesMenuInicio tmi=new TransicionesMenuInicio();
        // All start-menu transitions are decided by TransicionesMenuInicio, which receives only
        // the target and this object. The panel and entity passed into this helper are not
        // forwarded.
        tmi.transicionesInicio(nuevoEstado, this);
        
    }

    /**
     * Obtener estado actual.
     *
     * @return
     */
    public ESTADOS_PANTALLA_PRINCIPAL getEstadoActual() {
        // Delegates such as TransicionesMenuInicio can read the current screen through this
        // getter, since they receive only this object.
        return estadoActual;
    }

    /**
     * Se programaran todas las transiciones posibles de esta pantalla. Solo se
     * realizaran las trancicines desde el estado actual.
     *
     * @param nuevoEstado
     * @param p
     */
    private void transicionesTipoRegistro(ESTADOS_PANTALLA_PRINCIPAL nuevoEstado, PantallaPrincipal p) {

        // Guard that logs and returns without changes if the recorded state is not the record-type
        // screen.
        if (!estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO)) {
            System.out.println("precondicion no se cumple");
            return;
        }

        // Going back to the menu from the record-type screen does not touch autosave.
        if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
        } // Subir registro
        else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;

            PantallaFichaPostulacion pfp = (PantallaFichaPostulacion) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
            pfp.setContenidoLateral(new PanelArbol());

            autoguardado.iniciar();

        } //Buscar plantilla
        else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.BUSCAR_PLANTILLA)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            BuscarPlantilla panel = (BuscarPlantilla) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.BUSCAR_PLANTILLA);
            panel.iniciar();
            estadoActual = nuevoEstado;
        }

    }

    /**
     * Se programaran todas las transiciones posibles de esta pantalla. Solo se
     * realizaran las trancicines desde el estado actual.
     *
     * @param nuevoEstado
     * @param p
     */
    private void transicionesBuscarPlantilla(ESTADOS_PANTALLA_PRINCIPAL nuevoEstado, PantallaPrincipal p) {

        if (!estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.BUSCAR_PLANTILLA)) {
            System.out.println("precondicion no se cumple");
            return;
        }

        // Returning to the record-type screen uses the main window size, not the wizard size used
        // when that screen is reached from the menu.
        if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;
        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());

            PantallaFichaPostulacion pfp = (PantallaFichaPostulacion) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
            pfp.setContenidoLateral(new PanelArbol());

            autoguardado.iniciar();

            estadoActual = nuevoEstado;
        }

        // Logged whether or not a branch matched, so an ignored target still appears on the
        // console.
        System.out.println(">>> " + nuevoEstado);

    }

    /**
     * Desde el menu de importacion.
     *
     * @param nuevoEstado
     * @param p
     */
    private void transicionesMenuImportacion(ESTADOS_PANTALLA_PRINCIPAL nuevoEstado, PantallaPrincipal p) {

        // Guard that logs and returns without changes if the recorded state is not the import
        // menu.
        if (!estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.MENU_IMPORTACION)) {
            System.out.println("precondicion no se cumple");
            return;
        }

        if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION)) {
            // The import panel's setear runs before the panel is shown, so it is prepared when it
            // becomes visible; the Excel branch below follows the same order.
            ImportacionPanelNormal pn = (ImportacionPanelNormal) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION);
            pn.setear();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION_EXCEL)) {
            ImportacionPanelExcel pn = (ImportacionPanelExcel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION_EXCEL);
            pn.setear();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
        }

    } // fin importacion menu

    /**
     * Desde la pantalla de importacion.
     *
     * @param nuevoEstado
     * @param p
     */
    private void transicionesImportacionSit(ESTADOS_PANTALLA_PRINCIPAL nuevoEstado, PantallaPrincipal p) {

        // Guard that logs and returns without changes if the recorded state is not the plain
        // import screen.
        if (!estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION)) {
            System.out.println("precondicion no se cumple");
            return;
        }

        // From the plain import screen, only the import menu and the start menu are accepted;
        // other targets leave the state unchanged.
        if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_IMPORTACION)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            System.out.println("ahora estado actual es: " + nuevoEstado);
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;

        }

    }

    /**
     * Desde la pantalla de importacion Excel.
     *
     * @param nuevoEstado
     * @param p
     */
    private void transicionesImportacionExcel(ESTADOS_PANTALLA_PRINCIPAL nuevoEstado, PantallaPrincipal p) {

        // Guard that logs and returns without changes if the recorded state is not the Excel
        // import screen.
        if (!estadoEs(estadoActual, ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION_EXCEL)) {
            System.out.println("precondicion no se cumple");
            return;
        }

        // The Excel import screen can only go back to the import menu; any other target, including
        // the start menu, is ignored without error.
        if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_IMPORTACION)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
        }

    }

    /**
     * Handles all targets from record selection. Unlike the other helpers it has no state guard,
     * and an unmatched target only logs a message, leaving the state unchanged.
     */
    private void transicionesSeleccionarRegistro(ESTADOS_PANTALLA_PRINCIPAL nuevoEstado, PantallaPrincipal p, EntidadArqueologica ea) {
        // Same form-opening sequence as the evaluation branches: show, resize, record the state,
        // build the comma-separated title from the entity's names, initialise the form and tree,
        // then start autosave.
        if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;

            System.out.println("comienzo a seleccionar regisro!!!");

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
            pfp.getPanelFichaPostulacion().iniciar();
            pfp.iniciar();
            pfp.setContenidoLateral(new PanelArbol());
            System.out.println("antes de iniciar");

            autoguardado.iniciar();

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES)) {

            // After iniciar, the evaluator-assignment panel is given SELECCIONAR_REGISTRO through
            // fijarVolver, naming the state this transition comes from.
            AsignarEvaluadoresPanel panel = (AsignarEvaluadoresPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES);
            panel.iniciar();
            panel.fijarVolver(ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.LISTA_RECHAZADOS)) {
            RegistrosRechazados panel = (RegistrosRechazados) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.LISTA_RECHAZADOS);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO)) {
            SeleccionarRegistroPanel panel = (SeleccionarRegistroPanel) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
            panel.iniciar();
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(getTamanoPrincipal());
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else if (estadoEs(nuevoEstado, ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)) {
            p.cambiarA(nuevoEstado);
            p.cambiarTamano(Programa.TAMANO_WIZARD);
            estadoActual = nuevoEstado;
            autoguardado.detener();

        } else {
            System.out.println("cambio de estado no considerado!!!!" + nuevoEstado);
        }
    }
    
    public Dimension getTamanoPrincipal(){
        
        // The accessibility flag is read on every call, so a change in Ambiente affects the next
        // transition that sizes to the main screen. Wizard-sized screens ignore it and always use
        // TAMANO_WIZARD.
        if(Ambiente.isAccesibilidadIncapacidadVisual())
            return Programa.TAMANO_PRINCIPAL_INCAPACIDAD;
        
        return Programa.TAMANO_PRINCIPAL;
    }

}
