package cl.talvorix.arqueo.pantallas.aplicacion;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import cl.talvorix.arqueo.acciones.inicializacion.OpcionesSwing;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.ConfiguracionPersistencia;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.PantallaFichaPostulacion;
import cl.talvorix.arqueo.pantallas.panelesTablas.dialogoAgregarEditar.DialogoAgregarEditar;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.controles.mensajes.DialogoSiNo;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;
import cl.talvorix.controles.preguntaPequena.PanelPreguntaPequena;
import cl.talvorix.custom.managers.GenericManager;
import cl.talvorix.custom.pantallasIniciales.PantallaTipoRegistro;
import cl.talvorix.custom.paneles.TablaAgregarEditar;
import cl.talvorix.custom.searchers.CategoriaSearcher;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Test helper: starts the program in this process as its main does, creates and opens records as
 * PantallaTipoRegistro and the form do, and drives the window, side menu and modal dialogs as a
 * user would.
 */
public final class ProgramaEnPrueba {

    private ProgramaEnPrueba() {
    }

    public interface Accion {
        void run() throws Exception;
    }

    // ---- the program and its records ----

    /** The main screen; the first call starts the program as main does, without showing it. */
    public static PantallaPrincipal principal() throws Exception {
        return enEdt(() -> {
            if (Arqueo.getInstancia().getPantallaPrincipal() == null) {
                OpcionesSwing.definirOpcionesPorOmision();
                Arqueo.getInstancia().iniciarMantenedorUtil();
                new ConfiguracionPersistencia();
                new PantallaPrincipal();
            }
            return Arqueo.getInstancia().getPantallaPrincipal();
        });
    }

    /**
     * Starts the program (once per Arqueo instance), showing the window, and opens a new record in
     * the form as "Nuevo registro" does.
     */
    public static EntidadArqueologica abrirRegistroNuevo() throws Exception {
        enEdt(() -> {
            if (Arqueo.getInstancia().getPantallaPrincipal() == null) {
                principal().setSize(1000, 700);
                principal().setVisible(true);
            }
            // Back to the start menu if the form is open, without asking anything.
            if (Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual() != ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO) {
                cambiarA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
            }
            cambiarA(ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO);
            ((PantallaTipoRegistro) principal().getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO)).crearEntidad(false);
        });
        return Arqueo.getInstancia().getEntidadArqueologica();
    }

    /** Creates and opens a new record of the category, with the side menu but no window. */
    public static EntidadArqueologica nuevoRegistro(String categoria) throws Exception {
        return enEdt(() -> {
            Arqueo arqueo = Arqueo.getInstancia();
            if (arqueo.getMenuArbol() == null) {
                arqueo.iniciarMantenedorUtil();
            }
            EntidadArqueologica ea = registro(categoria, false);
            arqueo.setRegistroInvestigacion(ea);
            if (arqueo.getMenuArbol() == null) {
                arqueo.setMenuArbol(new MenuArbol());
            }
            return ea;
        });
    }

    /** Creates and saves a record (or template) of the category, with these names. */
    public static EntidadArqueologica registro(String categoria, boolean plantilla, String... nombres) throws Exception {
        return enEdt(() -> {
            EntidadArqueologica ea = new EntidadArqueologicaUtil().crearEntidadArquelogica(new CategoriaSearcher().search(categoria));
            ea.setPlantilla(plantilla);
            for (String n : nombres) {
                ea.getNombreCollection().add(new Nombre(n, ea));
            }
            return new GenericManager<EntidadArqueologica>().merge(ea);
        });
    }

    public static void guardar(EntidadArqueologica ea) throws Exception {
        enEdt(() -> new GenericManager<EntidadArqueologica>().merge(ea));
    }

    /** Saves the open record, reads it back from the database and opens it. */
    public static EntidadArqueologica guardarYReabrir() throws Exception {
        return enEdt(() -> {
            Arqueo.getInstancia().guardar();
            Integer id = Arqueo.getInstancia().getEntidadArqueologica().getIdEntidadArqueologica();
            Arqueo.getInstancia().getEntityManager().clear();
            EntidadArqueologica ea = Arqueo.getInstancia().getEntityManager().find(EntidadArqueologica.class, id);
            Arqueo.getInstancia().setRegistroInvestigacion(ea);
            return ea;
        });
    }

    // ---- screens, form and side menu ----

    public static void cambiarA(ESTADOS_PANTALLA_PRINCIPAL estado) throws Exception {
        enEdt(() -> Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(estado));
    }

    /** Puts the main screen in the given state and shows its panel, skipping the transition. */
    public static void irA(ESTADOS_PANTALLA_PRINCIPAL estado) throws Exception {
        enEdt(() -> {
            Arqueo.getInstancia().getPantallaPrincipal().cambiarA(estado);
            Arqueo.getInstancia().getTransicionesPrincipal().setEstadoActual(estado);
        });
    }

    public static PantallaFichaPostulacion ficha() throws Exception {
        return (PantallaFichaPostulacion) principal().getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
    }

    public static NodoMenu nodo(String titulo) {
        for (NodoMenu n : Arqueo.getInstancia().getMenuArbol().getArbolPreguntasEmprende().getNodos()) {
            if (n.getNodoMenuXml().getTitulo().equals(titulo)) {
                return n;
            }
        }
        throw new IllegalArgumentException("No hay nodo " + titulo);
    }

    /** The side menu's question panel of the given class, already started. */
    public static <T> T panel(Class<T> clase) throws Exception {
        for (NodoMenu n : Arqueo.getInstancia().getMenuArbol().getArbolPreguntasEmprende().getNodos()) {
            if (clase.isInstance(n.getPantallaPregunta())) {
                enEdt(() -> n.getPantallaPregunta().iniciar());
                return clase.cast(n.getPantallaPregunta());
            }
        }
        fail("El menú no tiene " + clase.getName());
        return null;
    }

    /** Clicks in the side menu as a user does: the section if closed, then the question. */
    public static void clic(String titulo) throws Exception {
        NodoMenu n = nodo(titulo);
        NodoMenu seccion = n.isSeccion() ? n : (NodoMenu) n.getParent();
        enEdt(() -> {
            MenuArbol mt = Arqueo.getInstancia().getMenuArbol();
            TreePath ruta = new TreePath(seccion.getPath());
            if (!mt.isExpanded(ruta)) {
                clicEnRuta(mt, ruta);
            }
            if (n != seccion) {
                clicEnRuta(mt, new TreePath(n.getPath()));
            }
        });
    }

    private static void clicEnRuta(MenuArbol mt, TreePath ruta) {
        Rectangle r = mt.getPathBounds(ruta);
        for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
            mt.dispatchEvent(new MouseEvent(mt, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0,
                    r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
        }
    }

    // ---- the event thread and waiting ----

    /** Runs on the event thread (directly if already on it) and returns the result. */
    public static <T> T enEdt(Callable<T> c) throws Exception {
        AtomicReference<T> r = new AtomicReference<>();
        AtomicReference<Exception> e = new AtomicReference<>();
        Runnable tarea = () -> {
            try {
                r.set(c.call());
            } catch (Exception ex) {
                e.set(ex);
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            tarea.run();
        } else {
            SwingUtilities.invokeAndWait(tarea);
        }
        if (e.get() != null) {
            throw e.get();
        }
        return r.get();
    }

    public static void enEdt(Accion a) throws Exception {
        enEdt(() -> {
            a.run();
            return null;
        });
    }

    /** Waits up to 20 seconds for the condition; returns whether it was met. */
    public static boolean hasta(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 20000;
        while (!condicion.getAsBoolean()) {
            if (System.currentTimeMillis() >= fin) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    public static void esperar(BooleanSupplier condicion) {
        assertTrue(hasta(condicion), "se acabó el tiempo de espera");
    }

    public static Set<Window> visibles() {
        Set<Window> s = new HashSet<>();
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                s.add(w);
            }
        }
        return s;
    }

    /** The first visible window that meets the condition, or null. */
    static Window ventanaVisible(Predicate<Window> condicion) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && condicion.test(w)) {
                return w;
            }
        }
        return null;
    }

    /** Waits up to 20 seconds for a visible window meeting the condition; null if none shows. */
    private static Window aparecida(Predicate<Window> condicion) {
        AtomicReference<Window> w = new AtomicReference<>();
        hasta(() -> {
            w.set(ventanaVisible(condicion));
            return w.get() != null;
        });
        return w.get();
    }

    /** Waits for a visible window of the given class (or holding a component of that class). */
    public static Window esperarVentana(Class<?> clase) {
        Window w = aparecida(v -> !buscarTodos(v, clase).isEmpty());
        if (w == null) {
            fail("No apareció " + clase.getName());
        }
        return w;
    }

    /** Waits for a visible dialog not among those already seen. */
    public static JDialog esperarDialogo(Set<Window> vistos) {
        Window d = aparecida(w -> w instanceof JDialog && !vistos.contains(w));
        if (d == null) {
            fail("No apareció un diálogo");
        }
        return (JDialog) d;
    }

    /** Waits for the window to close and the event queue to drain. */
    public static void esperarCierre(Window w) throws Exception {
        hasta(() -> !w.isShowing());
        enEdt(() -> null);
        enEdt(() -> null);
    }

    /**
     * Waits (on another thread) for a window of the given type and applies the action to it on the
     * EDT; get() returns the window, or null if none showed within 20 seconds.
     */
    public static <T extends Window> AtomicReference<T> alAparecer(Class<T> tipo, Consumer<T> accion) {
        AtomicReference<T> vista = new AtomicReference<T>();
        Thread t = new Thread(() -> {
            T encontrada = tipo.cast(aparecida(tipo::isInstance));
            if (encontrada != null) {
                vista.set(encontrada);
                SwingUtilities.invokeLater(() -> accion.accept(encontrada));
            }
        });
        t.setDaemon(true);
        t.start();
        return vista;
    }

    // ---- buttons, text boxes and dialogs ----

    /** Clicks the named button without waiting for it to finish (it may open a modal dialog). */
    public static void pulsar(Container c, String texto) throws Exception {
        AbstractButton b = boton(c, texto);
        SwingUtilities.invokeLater(b::doClick);
        enEdt(() -> null);
    }

    /**
     * Clicks the button and waits for it to finish; each handler in turn deals with one modal
     * dialog the click opens.
     */
    @SafeVarargs
    public static void presionar(Container c, String texto, Consumer<JDialog>... manejadores) throws Exception {
        AbstractButton b = boton(c, texto);
        assertTrue(b.isEnabled(), texto + " está deshabilitado");
        Set<Window> vistos = visibles();
        Thread ayudante = new Thread(() -> {
            for (Consumer<JDialog> m : manejadores) {
                JDialog d = esperarDialogo(vistos);
                vistos.add(d);
                try {
                    EventQueue.invokeAndWait(() -> m.accept(d));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        ayudante.start();
        enEdt(() -> b.doClick());
        ayudante.join(20000);
        assertFalse(ayudante.isAlive(), "no llegó un diálogo esperado tras " + texto);
    }

    /** Clicks Agregar or Editar in the table and returns the edit dialog it opens. */
    public static Window abrirDialogo(TablaAgregarEditar<?> t, String boton) throws Exception {
        pulsar(t, boton);
        return esperarVentana(DialogoAgregarEditar.class);
    }

    public static void aceptar(Window dialogo) throws Exception {
        pulsar(dialogo, "Aceptar");
        esperarCierre(dialogo);
    }

    /** Closes the message (DialogoCerrar), which must be open, and returns its texts. */
    public static String cerrarMensaje() throws Exception {
        Window m = esperarVentana(DialogoCerrar.class);
        String texto = textoUnido(m);
        pulsar(m, "Cerrar");
        esperarCierre(m);
        return texto;
    }

    public static void seleccionar(TablaAgregarEditar<?> t, int fila) throws Exception {
        enEdt(() -> t.getTabla().setRowSelectionInterval(fila, fila));
    }

    /** Deletes the given row, answering Sí to the confirmation. */
    public static void eliminar(TablaAgregarEditar<?> t, int fila) throws Exception {
        seleccionar(t, fila);
        pulsar(t, "Eliminar");
        Window s = esperarVentana(DialogoSiNo.class);
        pulsar(s, "Sí");
        esperarCierre(s);
    }

    public static void escribir(Container c, String etiqueta, String texto) throws Exception {
        escribir(c, etiqueta, 0, texto);
    }

    /** Types into the n-th text box with this label and leaves it, as a user does. */
    public static void escribir(Container c, String etiqueta, int n, String texto) throws Exception {
        CuadroTextoPreguntaPequena ct = buscarTodos(c, CuadroTextoPreguntaPequena.class, etiqueta).get(n);
        enEdt(() -> {
            JTextField tf = ct.getCuadroTexto();
            tf.setText(texto);
            for (FocusListener l : tf.getFocusListeners()) {
                l.focusLost(new FocusEvent(tf, FocusEvent.FOCUS_LOST));
            }
        });
    }

    public static void elegir(Container c, String etiqueta, int indice) throws Exception {
        ComboGenericoPreguntaPequena cg = buscar(c, ComboGenericoPreguntaPequena.class, etiqueta);
        enEdt(() -> cg.getCombobox().setSelectedIndex(indice));
    }

    // ---- finding components ----

    public static AbstractButton boton(Container c, String texto) {
        return buscar(c, AbstractButton.class, texto);
    }

    /** Texts of the visible buttons directly in the container (not in nested ones). */
    public static List<String> botonesVisibles(Container c) {
        List<String> textos = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && k.isVisible()) {
                textos.add(((AbstractButton) k).getText());
            }
        }
        return textos;
    }

    public static <T> T buscar(Container c, Class<T> clase) {
        return buscar(c, clase, null);
    }

    /** The component of the class with this text (or label); a null text takes the first. */
    public static <T> T buscar(Container c, Class<T> clase, String texto) {
        List<T> todos = buscarTodos(c, clase, texto);
        if (todos.isEmpty()) {
            fail("No se encontró " + clase.getSimpleName() + " " + texto);
        }
        return todos.get(0);
    }

    /** The rows of the first table in the container, as its ModeloTablaVector holds them. */
    public static <T> List<T> filas(Container c) {
        return ((ModeloTablaVector<T>) buscar(c, JTable.class).getModel()).getElements();
    }

    public static <T> List<T> buscarTodos(Component c, Class<T> clase) {
        return buscarTodos(c, clase, null);
    }

    /** Components of the given class (with this text, unless null), in component order. */
    public static <T> List<T> buscarTodos(Component c, Class<T> clase, String texto) {
        List<T> todos = new ArrayList<>();
        if (clase.isInstance(c) && (texto == null || texto.equals(textoDe(c)))) {
            todos.add(clase.cast(c));
        }
        if (c instanceof Container) {
            for (Component h : ((Container) c).getComponents()) {
                todos.addAll(buscarTodos(h, clase, texto));
            }
        }
        return todos;
    }

    private static String textoDe(Component x) {
        if (x instanceof AbstractButton) {
            String t = ((AbstractButton) x).getText();
            return t == null ? null : t.trim();
        }
        if (x instanceof PanelPreguntaPequena) {
            return ((PanelPreguntaPequena) x).getText();
        }
        return null;
    }

    /** Non-empty texts of the components inside the container, in component order. */
    public static List<String> textos(Container c) {
        List<String> t = new ArrayList<>();
        for (Component k : buscarTodos(c, Component.class)) {
            if (k == c) {
                continue;
            }
            try {
                Object texto = k.getClass().getMethod("getText").invoke(k);
                if (texto instanceof String && !((String) texto).isEmpty()) {
                    t.add((String) texto);
                }
            } catch (ReflectiveOperationException e) {
                // a component without text
            }
        }
        return t;
    }

    /** The container's texts, one per line. */
    public static String textoUnido(Container c) {
        return String.join("\n", textos(c));
    }
}
