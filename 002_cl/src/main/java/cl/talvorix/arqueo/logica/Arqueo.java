/*
 * Holds the application's shared state in one lazily created instance: the screen transition
 * helpers, question panels keyed by menu title, the loaded configuration, the JPA EntityManager,
 * and the current user, record and selections. The constructor builds these in order while
 * reporting progress steps 5 to 10. It reads the configuration, opens an EntityManager from the
 * factory and runs a check query before returning. Other classes reach everything through
 * getInstancia() and the accessors. The main screen and menu tree are not built here, so
 * setPrincipal and setMenuArbol must be called before getPantallaPrincipal, getMenuArbol or
 * crearNuevoPlan can use them.
 */
package cl.talvorix.arqueo.logica;

import cl.talvorix.arqueo.acciones.planes.AccionGuardarFicha;
import cl.talvorix.arqueo.configuracion.ConfiguracionPersistencia;
import cl.talvorix.arqueo.configuracion.archivoConfiguracion.Configuracion;
import cl.talvorix.arqueo.configuracion.archivoConfiguracion.GuardaLeeConfiguracion;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.modelo.FichaPostulacion;
import cl.talvorix.arqueo.pantallas.aplicacion.DibujarProgreso;
import cl.talvorix.arqueo.pantallas.aplicacion.MenuArbol;
import cl.talvorix.arqueo.pantallas.aplicacion.PantallaPrincipal;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Estado;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.aspectos.dialogos.DialogoOcurrioUnError;
import cl.talvorix.custom.colors.Colors;
import cl.talvorix.custom.util.mantenedor.MantenedorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceException;
import javax.swing.JPanel;

/**
 * @arquitectura Esta clase sigue un patron Singleton Provee acceso a las
 * ultimas instancias de todos los valores y estados
 *
 */
public class Arqueo {

    /**
     * The single shared instance, created on the first getInstancia call and reused afterwards.
     */
    private static Arqueo instancia;

    private PantallaPrincipal principal;
    private TransicionesPantallaPrincipal transicionesPrincipal;

    private TransicionesFichaPostulacion transicionesFichaPostulacion;

    private TransicionesEnvio transicionesEnvio;

    private EventosUsuario eventosUsuario;

    /**
     * Filled by agregarPanel and read by getPanelPara, both keyed by the menu title text, so the
     * two titles must match exactly.
     */
    private HashMap<String, JPanel> panelesPreguntas;

    private EntidadArqueologica entidadArqueologica;

    private MenuArbol menuArbol;

    /**
     * Null means no file is selected; both the constructor and crearNuevoPlan reset it to null.
     */
    private String nombreArchivoSeleccionado;

    private Configuracion configuracion;

    private MantenedorUtil mantenedorUtil;

    private Colors colors;

    private boolean finPorEnvio;

    /**
     * Created once in the constructor from the factory, then shared through getEntityManager and
     * handed to MantenedorUtil by iniciarMantenedorUtil.
     */
    private final EntityManager entityManager;
    private final EntityManagerFactory entityManagerFactory;

    private Usuario usuario;
    private Estado estado;
    /**
     * Starts as an empty list so readers get no null before setEntidadesConEvaluadoresAsignados
     * replaces it.
     */
    private List<Integer> entidadesConEvaluadoresAsignados;
    /**
     * This field and idsRegistrosSeleccionados stay null until their setters are called.
     */
    private List<EntidadArqueologica> registrosSeleccionados;
    private List<Integer> idsRegistrosSeleccionados;

    public static int cuentaDelete = 0;
    public static int cuentaX = 0;

    public Arqueo() {

        System.out.println("== Iniciando Situs ==");
        System.out.println("Version: ");

        transicionesPrincipal = new TransicionesPantallaPrincipal();

        DibujarProgreso.dibujar(5, "Creando estados");
        transicionesFichaPostulacion = new TransicionesFichaPostulacion();
        transicionesEnvio = new TransicionesEnvio();
        eventosUsuario = new EventosUsuario();

        DibujarProgreso.dibujar(6, "Creando paneles");

        panelesPreguntas = new HashMap<>();

        // cargar configuracion
        DibujarProgreso.dibujar(7, "Leyendo configuración");
        configuracion = new Configuracion();

        // The Configuracion built just above is replaced by whatever leerConfiguracion returns.
        GuardaLeeConfiguracion glc = new GuardaLeeConfiguracion();
        configuracion = glc.leerConfiguracion();

        nombreArchivoSeleccionado = null;

        colors = new Colors();

        DibujarProgreso.dibujar(8, "Conectando a base de datos");
        mantenedorUtil = new MantenedorUtil();

        ConfiguracionPersistencia configuracionPersistencia = new ConfiguracionPersistencia();

        entityManagerFactory = configuracionPersistencia.getEntityManager();

        DibujarProgreso.dibujar(9, "Iniciando base de datos");
        // Opened only after the factory exists; the connection test below runs its query through
        // this manager.
        entityManager = entityManagerFactory.createEntityManager();
        System.out.println("el entityManager " + entityManager);

        DibujarProgreso.dibujar(10, "Buscando registros");
        System.out.println("> inicio test conexion a base de datos");
        // If the database cannot be reached, this call ends the process, so getInstancia never
        // returns an instance without a working connection.
        testConexionBD(entityManager);
        System.out.println("> fin test conexion bd \n");
        usuario = null;
        entidadesConEvaluadoresAsignados = new ArrayList<>();

        System.out.println("fin creando instancia!!!!3333");
    }

    /**
     * Runs a JPQL COUNT over EntidadArqueologica only to force a database round trip and discards
     * the result. On a PersistenceException it prints the trace, shows the error dialog centred on
     * screen and ends the process with System.exit(0). Other exception types propagate to the
     * caller.
     */
    public void testConexionBD(EntityManager em) {
        try {

            String q = "SELECT COUNT(e.idEntidadArqueologica) FROM EntidadArqueologica e ";

            em.createQuery(q).getSingleResult();
        } catch (PersistenceException pe) {
            pe.printStackTrace();
            DialogoOcurrioUnError dialogo = new DialogoOcurrioUnError(null, true, "No se puede obtener conexión a la base de datos. \n\n" + "Por favor revise su conexión de red.");

            dialogo.setLocationRelativeTo(null);
            dialogo.setVisible(true);
            System.exit(0);
        }
    }

    /**
     * Must be called explicitly, because the constructor creates MantenedorUtil without giving it
     * the EntityManager.
     */
    public void iniciarMantenedorUtil() {
        mantenedorUtil.iniciar(entityManager);
    }

    /**
     * Closes the factory and the shared manager; later calls that reach getEntityManager get a
     * closed manager.
     */
    public void cerrarDBConnection() {
        entityManagerFactory.close();
        entityManager.close();
    }

    /**
     * The first call runs the whole constructor, including the database check, so it can block for
     * a while or end the process.
     */
    public static Arqueo getInstancia() {
        if (instancia == null) {

            instancia = new Arqueo();
        }

        return instancia;
    }

    /**
     * Registering a second panel under the same title replaces the first.
     */
    public void agregarPanel(String tituloMenu, JPanel jPanelFor) {
        panelesPreguntas.put(tituloMenu, jPanelFor);
    }

    /**
     * Clears the selected file name and resets the menu tree; it needs a menu tree already given
     * through setMenuArbol.
     */
    public void crearNuevoPlan() {
        nombreArchivoSeleccionado = null;
        menuArbol.reiniciar();
    }

    public MenuArbol getMenuArbol() {
        return menuArbol;
    }

    /**
     * Saving is delegated to a new AccionGuardarFicha on each call.
     */
    public void guardar() {
        AccionGuardarFicha accion = new AccionGuardarFicha();
        accion.guardar();
    }

    public void guardarComo(String nombreArchivo) {
    }

    public void setFinPorEnvio(boolean fin) {
        finPorEnvio = fin;
    }

    public void setMenuArbol(MenuArbol menuArbol) {
        this.menuArbol = menuArbol;
    }

    public void setPrincipal(PantallaPrincipal principal) {
        this.principal = principal;
    }

    public PantallaPrincipal getPantallaPrincipal() {
        return principal;
    }

    public TransicionesPantallaPrincipal getTransicionesPrincipal() {
        return transicionesPrincipal;
    }

    public EventosUsuario getEventosUsuario() {
        return eventosUsuario;
    }

    public TransicionesFichaPostulacion getTransicionesFichaPostulacion() {
        return transicionesFichaPostulacion;
    }

    /**
     * devuelve el panel para un nodo
     */
    public JPanel getPanelPara(NodoMenu nodo) {
        // Looks up by the title in the node's XML and returns null when no panel was registered
        // under that title.
        return panelesPreguntas.get(nodo.getNodoMenuXml().getTitulo());
    }

    public FichaPostulacion getFichaPostulacion() {
        return null;
    }

    public void setFichaPostulacion(FichaPostulacion fichaPostulacion) {
    }

    public String getNombreArchivoSeleccionado() {
        return nombreArchivoSeleccionado;
    }

    public void setNombreArchivoSeleccionado(String nombreArchivoSeleccionado) {
        this.nombreArchivoSeleccionado = nombreArchivoSeleccionado;
    }

    public TransicionesEnvio getTransicionesEnvio() {
        return transicionesEnvio;
    }

    public Configuracion getConfiguracion() {
        return configuracion;
    }

    public void setConfiguracion(Configuracion configuracion) {
        this.configuracion = configuracion;
    }

    public boolean isFinPorEnvio() {
        return finPorEnvio;
    }

    public Colors getColors() {
        return colors;
    }

    public MantenedorUtil getMantenedorUtil() {
        return mantenedorUtil;
    }

    public void setMantenedorUtil(MantenedorUtil mantenedorUtil) {
        this.mantenedorUtil = mantenedorUtil;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    public EntidadArqueologica getEntidadArqueologica() {
        return entidadArqueologica;
    }

    /**
     * Sets the record returned by getEntidadArqueologica, which the transition classes read when
     * changing screens.
     */
    public void setRegistroInvestigacion(EntidadArqueologica ri) {
        this.entidadArqueologica = ri;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public Estado getEstado() {
        return estado;
    }

    public void setEstado(Estado estado) {
        this.estado = estado;
    }

    public List<Integer> getEntidadesConEvaluadoresAsignados() {
        return entidadesConEvaluadoresAsignados;
    }

    public void setEntidadesConEvaluadoresAsignados(List<Integer> entidadesConEvaluadoresAsignados) {
        this.entidadesConEvaluadoresAsignados = entidadesConEvaluadoresAsignados;
    }

    public List<EntidadArqueologica> getRegistrosSeleccionados() {
        return registrosSeleccionados;
    }

    public void setRegistrosSeleccionados(List<EntidadArqueologica> registrosSeleccionados) {
        this.registrosSeleccionados = registrosSeleccionados;
    }

    public void setIdsRegistrosSeleccionados(List<Integer> seleccionados) {
        this.idsRegistrosSeleccionados = seleccionados;
    }

    public List<Integer> getIdsRegistrosSeleccionados() {
        return idsRegistrosSeleccionados;
    }

}
