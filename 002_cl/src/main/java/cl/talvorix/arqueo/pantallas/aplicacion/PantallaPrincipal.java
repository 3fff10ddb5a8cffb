/*
 * Main window that holds every screen as a card in one CardLayout panel and switches between them
 * by screen state. agregarPanel stores each panel both as a card named after the state's toString
 * and in a map. cambiarA shows a card by that name, while getPanelParaEstado returns the panel
 * itself, as MenuArbol uses for the form screen. The constructor builds all screens while
 * reporting startup progress, registers the window with Arqueo and, in administrator mode, asks
 * for a login. main sets look-and-feel options, then builds and centres the window on the event
 * thread, and window closing goes through formWindowClosing.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import cl.talvorix.arqueo.acciones.inicializacion.OpcionesGenerales;
import cl.talvorix.arqueo.acciones.inicializacion.OpcionesSwing;
import cl.talvorix.arqueo.comun.HebraCambiaTamano;
import cl.talvorix.arqueo.comun.UtilidadesPantalla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.configuracion.ConfiguracionPersistencia;
import cl.talvorix.arqueo.configuracion.Programa;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.modelo.Version;
import cl.talvorix.arqueo.pantallas.administrarUsuarios.AdministracionUsuarios;
import cl.talvorix.arqueo.pantallas.administrarUsuarios.AgregarUsuario;
import cl.talvorix.arqueo.pantallas.administrarUsuarios.EliminarUsuario;
import cl.talvorix.arqueo.pantallas.administrarUsuarios.ModificarUsuario;
import cl.talvorix.arqueo.pantallas.administrarUsuarios.ModificarUsuarioSeleccionado;
import cl.talvorix.arqueo.pantallas.asignarID.AsignarIdentificadorPanel;
import cl.talvorix.arqueo.pantallas.cargarRegistro.CambiarRegistroPanel;
import cl.talvorix.arqueo.pantallas.evaluarRegistro.ArqueologoPanel;
import cl.talvorix.arqueo.pantallas.evaluarRegistro.GeografoPanel;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.PantallaFichaPostulacion;
import cl.talvorix.arqueo.pantallas.flujo.AsignarEvaluadoresPanel;
import cl.talvorix.arqueo.pantallas.flujo.RegistrosRechazados;
import cl.talvorix.arqueo.pantallas.flujo.SeleccionarRegistroPanel;
import cl.talvorix.arqueo.pantallas.importacion.SeleccionImportacion;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.custom.pantallasIniciales.BuscarPlantilla;
import cl.talvorix.custom.pantallasIniciales.ImportacionPanel;
import cl.talvorix.custom.pantallasIniciales.ImportacionPanelExcel;
import cl.talvorix.custom.pantallasIniciales.ImportacionPanelNormal;
import cl.talvorix.custom.pantallasIniciales.PantallaBusqueda;
import cl.talvorix.custom.pantallasIniciales.PantallaMenuInicio;
import cl.talvorix.custom.pantallasIniciales.PantallaTipoRegistro;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

public class PantallaPrincipal extends javax.swing.JFrame implements ActionListener {

    /**
     * Uses the same keys as the card names, so a state has a card exactly when it has an entry
     * here.
     */
    private HashMap<TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL, javax.swing.JPanel> panelParaEstado;
    private ModeloTablaVector<Usuario> modeloArqueologos;
    private ModeloTablaVector<Usuario> modelosGeografos;

    /**
     * PantallaMenuInicio is added first and is read back at the end for the import check.
     */
    public PantallaPrincipal() {
        initComponents();

        // Replaces the EXIT_ON_CLOSE set in initComponents, so the close button only triggers
        // formWindowClosing, which decides whether to exit.
        this.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);

        this.setIconImage(new javax.swing.ImageIcon(getClass().getResource("/cl/talvorix/recursos/logoVentana.png")).getImage());
        panelParaEstado = new HashMap<TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL, javax.swing.JPanel>();

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO, new PantallaMenuInicio());

        // Progress steps continue from main, which reports 1 and 2 before this constructor and 13
        // after it.
        DibujarProgreso.dibujar(3, "Creando GUI principal");

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION, new PantallaFichaPostulacion());

        DibujarProgreso.dibujar(4, "Creando GUI busqueda");

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA, new PantallaBusqueda());


        DibujarProgreso.dibujar(11, "Creando GUI tipo registro");

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO, new PantallaTipoRegistro());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.CARGAR_REGISTRO, new CambiarRegistroPanel());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO, new ArqueologoPanel());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO, new GeografoPanel());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR, new AsignarIdentificadorPanel());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES, new AsignarEvaluadoresPanel());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO, new SeleccionarRegistroPanel());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.LISTA_RECHAZADOS, new RegistrosRechazados());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.LISTA_TODOS_REGISTROS, new SupervisorPanel());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.VER_PUBLICADOS, new LectorPanel());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS, new AdministracionUsuarios());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.AGREGAR_USUARIO, new AgregarUsuario());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MODIFICAR_USUARIO, new ModificarUsuario());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MODIFICAR_USUARIO_SELECCIONADO, new ModificarUsuarioSeleccionado());

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ELIMINAR_USUARIO, new EliminarUsuario());


        // In administrator mode only one import panel is added, under IMPORTACION.
        // MENU_IMPORTACION and IMPORTACION_EXCEL then have no card, so getPanelParaEstado returns
        // null for them and cambiarA leaves the current card showing.
        if(Ambiente.isSitusAdministrador()) {
            agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION, new ImportacionPanel());
        } else {

            agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_IMPORTACION, new SeleccionImportacion());

            agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION, new ImportacionPanelNormal());

            agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION_EXCEL, new ImportacionPanelExcel());
        }

        agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.BUSCAR_PLANTILLA, new BuscarPlantilla());


        // The title is the program name followed by v and the major, minor and build numbers; for
        // example, 2, 1 and 7 give v2.1.7.
        Version version = new Version();
        if (Ambiente.isPrueba()) {
         setTitle(""+ Programa.getNombre() +" v" + version.getMajor() + "." + version.getMinor() + "." + version.getBuild()+"");
        } else {
         setTitle(Programa.getNombre() +" v" + version.getMajor() + "." + version.getMinor() + "." + version.getBuild());
        }
        // Registered before the login and the import check, which run later in this constructor.
        Arqueo.getInstancia().setPrincipal(this);

        // The login dialog opens only in administrator mode, and only when no user is set yet (see
        // mostrarLogin).
        if(Ambiente.isSitusAdministrador())  mostrarLogin();

        // The cast holds because MENU_INICIO was registered with a PantallaMenuInicio above.
        cl.talvorix.custom.pantallasIniciales.PantallaMenuInicio pantallaMenuInicio = (cl.talvorix.custom.pantallasIniciales.PantallaMenuInicio) getPanelParaEstado(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        pantallaMenuInicio.verificarImportacion();
    }

    /**
     * Does nothing once Arqueo has a user, so calling it again after login opens no second dialog.
     */
    public void mostrarLogin() {
        // verificar autentificacion
        if (Arqueo.getInstancia().getUsuario() == null) {

            DialogoAutentificacion dialogo = new DialogoAutentificacion(this, true);

            dialogo.setVisible(true);
        }
    }


    public void actionPerformed(ActionEvent e) {

    }

    /**
     * The card name and the map key must come from the same state, since cambiarA finds the card
     * by toString alone.
     */
    private void agregarPanel(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL e, javax.swing.JPanel panel) {
        panelContenido.add(e.toString(), panel);
        panelParaEstado.put(e, panel);
    }

    /**
     * Resizing runs on a separate HebraCambiaTamano thread, so this returns at once.
     */
    public void cambiarTamano(Dimension dimension) {
        HebraCambiaTamano rt = new HebraCambiaTamano(this, dimension);
        rt.start();
    }

    /**
     * Relies on panelContenido using the CardLayout set in initComponents; a state with no card
     * leaves the view unchanged.
     */
    public void cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL nuevoEstado) {
        java.awt.CardLayout cl = (java.awt.CardLayout) panelContenido.getLayout();
        cl.show(panelContenido, nuevoEstado.toString());
    }

    /**
     * Returns null for states that were never registered.
     */
    public javax.swing.JPanel getPanelParaEstado(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL e) {
        return this.panelParaEstado.get(e);
    }

    private javax.swing.JPanel panelContenido;

    private void initComponents() {

        panelContenido = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The card panel is the only child of the content pane.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        panelContenido.setLayout(new java.awt.CardLayout());
        // Each screen takes the window's size, not the widest screen's minimum.
        panelContenido.setMinimumSize(new java.awt.Dimension(0, 0));
        getContentPane().add(panelContenido);

        // Sizes the frame to its preferred size; main later sets a fixed size.
        pack();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {

        // Outside the form screen the program exits at once; on the form screen, the finishing
        // actions run first.
        if (Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual() != TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION) {
            System.exit(0);
        } else {

        cl.talvorix.arqueo.acciones.finalizacion.AccionesFinalizacion.ejecutar(this);
        if(Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual() == TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION) {
        // After the finishing actions, if the form screen is still current, the program exits only
        // when Yes or No was clicked in their message; if neither was clicked, the window stays
        // open.
        if(!cl.talvorix.arqueo.acciones.finalizacion.AccionesFinalizacion.msn.isClickEnOpcionSi() && ! cl.talvorix.arqueo.acciones.finalizacion.AccionesFinalizacion.msn.isClickEnOpcionNo()) {
            return;
        }

        System.exit(0);

        }else {
            System.exit(0);

        }
        }
    }


    /**
     * Sends System.out, but not System.err, to a fixed log file; if the file cannot be opened, the
     * trace is printed and output stays where it was.
     */
    public static void redirigirSalida() {

        File file=new File("/tmp/arqueo.log");
        PrintStream printStream=null;
        try {
            printStream = new PrintStream(new FileOutputStream(file));
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        }
        if(printStream!=null) {
            System.setOut(printStream);
        }
    }


    /**
     * Options are set on the main thread; everything that creates Swing components runs later on
     * the event dispatch thread.
     */
    public static void main(String[] args) {

        com.jpackages.jflashplayer.FlashPanel.setRegistrationKey("XXXX-XXXX-XXXX-XXXX-XXXX-XXXX");

        DibujarProgreso.dibujar(1, "Definiendo opciones");

        // Accessibility mode for visual impairment swaps in a different set of general and Swing
        // defaults.
        if (Ambiente.isAccesibilidadIncapacidadVisual()) {
            OpcionesGenerales.definirOpcionesGeneralesAccesibilidad();
            OpcionesSwing.definirOpcionesPorOmisionAccesibilidad();
        } else {
            OpcionesGenerales.definirOpcionesGenerales();
            OpcionesSwing.definirOpcionesPorOmision();
        }



        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Arqueo, its helper and the persistence configuration are prepared before the
                // window, whose constructor already uses Arqueo.
                Arqueo.getInstancia();
                Arqueo.getInstancia().iniciarMantenedorUtil();
                new ConfiguracionPersistencia();
                DibujarProgreso.dibujar(2, "Creando GUI");

                cl.talvorix.arqueo.pantallas.aplicacion.PantallaPrincipal mf = new cl.talvorix.arqueo.pantallas.aplicacion.PantallaPrincipal();

                // Size and preferred size are both set to TAMANO_WIZARD, overriding the packed
                // size.
                mf.setSize(Programa.TAMANO_WIZARD);
                mf.setPreferredSize(Programa.TAMANO_WIZARD);

                java.awt.Toolkit toolkit2 = java.awt.Toolkit.getDefaultToolkit();

                java.awt.Dimension screenSize2 = toolkit2.getScreenSize();
                // The width and height returned by getCentro serve as the x and y of the window's
                // top-left corner.
                java.awt.Dimension centro = UtilidadesPantalla.getCentro(screenSize2, cl.talvorix.arqueo.configuracion.Programa.TAMANO_WIZARD);
                mf.setLocation(centro.width,centro.height);
                // The window stays at the fixed wizard size.
                mf.setResizable(false);
                mf.setVisible(true);

                DibujarProgreso.dibujar(13, "Iniciando");

            }
        });
    }
}
