package cl.talvorix.arqueo.pantallas.aplicacion;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import cl.talvorix.arqueo.acciones.inicializacion.OpcionesSwing;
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
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Para las pruebas: arranca el programa en este proceso como su main, crea y abre registros como
 * lo hacen PantallaTipoRegistro y la ficha, y maneja la ventana, el menú lateral y los diálogos
 * modales como un usuario.
 */
public final class ProgramaEnPrueba {

    private ProgramaEnPrueba() {
    }

    public interface Accion {
        void run() throws Exception;
    }

    // ---- el programa y sus registros ----

    /** La pantalla principal; la primera vez arranca el programa como su main, sin mostrarla. */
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
     * Arranca el programa (una vez por instancia de Arqueo), mostrando la ventana, y abre un
     * registro nuevo en la ficha como lo hace "Nuevo registro".
     */
    public static EntidadArqueologica abrirRegistroNuevo() throws Exception {
        enEdt(() -> {
            if (Arqueo.getInstancia().getPantallaPrincipal() == null) {
                principal().setSize(1000, 700);
                principal().setVisible(true);
            }
            // Vuelve al menú de inicio si la ficha está abierta (sin preguntar nada).
            if (Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual() != ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO) {
                cambiarA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
            }
            cambiarA(ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO);
            ((PantallaTipoRegistro) principal().getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO)).crearEntidad(false);
        });
        return Arqueo.getInstancia().getEntidadArqueologica();
    }

    /** Sin la ventana: crea y abre un registro nuevo de la categoría dada, con el menú lateral. */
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

    /** Crea y guarda un registro (o plantilla) de la categoría dada, con esos nombres. */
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

    /** Guarda el registro abierto, lo vuelve a leer de la base de datos y lo abre. */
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

    // ---- pantallas, ficha y menú lateral ----

    public static void cambiarA(ESTADOS_PANTALLA_PRINCIPAL estado) throws Exception {
        enEdt(() -> Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(estado));
    }

    /** Deja la pantalla principal en el estado dado, mostrando su panel, sin pasar por la transición. */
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

    /** El panel de pregunta del menú lateral que es de la clase dada, ya iniciado. */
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

    /** Clic del usuario en el menú lateral: primero en la sección (la abre) y luego en la pregunta. */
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

    // ---- el hilo de eventos y las esperas ----

    /** Ejecuta en el hilo de eventos (o directamente si ya se está en él) y devuelve el resultado. */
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

    /** Espera hasta 20 segundos a que se cumpla la condición; devuelve si se cumplió. */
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

    /** La primera ventana visible que cumple la condición, o null. */
    private static Window ventanaVisible(Predicate<Window> condicion) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && condicion.test(w)) {
                return w;
            }
        }
        return null;
    }

    /** La ventana visible que cumple la condición, esperándola hasta 20 segundos; null si no aparece. */
    private static Window aparecida(Predicate<Window> condicion) {
        AtomicReference<Window> w = new AtomicReference<>();
        hasta(() -> {
            w.set(ventanaVisible(condicion));
            return w.get() != null;
        });
        return w.get();
    }

    /** Espera la ventana visible de la clase dada (o que contenga un componente de esa clase). */
    public static Window esperarVentana(Class<?> clase) {
        Window w = aparecida(v -> !buscarTodos(v, clase).isEmpty());
        if (w == null) {
            fail("No apareció " + clase.getName());
        }
        return w;
    }

    /** Espera un diálogo visible que no esté entre los ya vistos. */
    public static JDialog esperarDialogo(Set<Window> vistos) {
        Window d = aparecida(w -> w instanceof JDialog && !vistos.contains(w));
        if (d == null) {
            fail("No apareció un diálogo");
        }
        return (JDialog) d;
    }

    /** Espera a que la ventana se cierre y a que la cola de eventos se vacíe. */
    public static void esperarCierre(Window w) throws Exception {
        hasta(() -> !w.isShowing());
        enEdt(() -> null);
        enEdt(() -> null);
    }

    /**
     * Espera (en otro hilo) a que se muestre una ventana del tipo dado y le aplica la acción en el
     * EDT; get() devuelve la ventana, o null si no apareció en 20 segundos.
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

    // ---- botones, cuadros y diálogos ----

    /** Pulsa el botón con ese texto; no espera a que termine (puede abrir un diálogo modal). */
    public static void pulsar(Container c, String texto) throws Exception {
        AbstractButton b = boton(c, texto);
        SwingUtilities.invokeLater(b::doClick);
        enEdt(() -> null);
    }

    /**
     * Presiona el botón y espera a que termine; cada manejador atiende, por turno, un diálogo modal
     * que abre el clic.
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

    /** Pulsa Agregar o Editar en la tabla y devuelve el diálogo de edición abierto. */
    public static Window abrirDialogo(TablaAgregarEditar<?> t, String boton) throws Exception {
        pulsar(t, boton);
        return esperarVentana(DialogoAgregarEditar.class);
    }

    public static void aceptar(Window dialogo) throws Exception {
        pulsar(dialogo, "Aceptar");
        esperarCierre(dialogo);
    }

    /** Cierra el mensaje (DialogoCerrar) que debe estar abierto. */
    public static void cerrarMensaje() throws Exception {
        Window m = esperarVentana(DialogoCerrar.class);
        pulsar(m, "Cerrar");
        esperarCierre(m);
    }

    public static void seleccionar(TablaAgregarEditar<?> t, int fila) throws Exception {
        enEdt(() -> t.getTabla().setRowSelectionInterval(fila, fila));
    }

    /** Elimina la fila dada, respondiendo Sí a la pregunta de confirmación. */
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

    /** Escribe en el n-ésimo cuadro con esa etiqueta y sale de él, como lo hace el usuario. */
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

    // ---- búsqueda de componentes ----

    public static AbstractButton boton(Container c, String texto) {
        return buscar(c, AbstractButton.class, texto);
    }

    /** Los botones visibles del contenedor (sin bajar a sus hijos), por su texto. */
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

    /** El componente de la clase dada cuyo texto (o etiqueta) es el dado; null = el primero. */
    public static <T> T buscar(Container c, Class<T> clase, String texto) {
        List<T> todos = buscarTodos(c, clase, texto);
        if (todos.isEmpty()) {
            fail("No se encontró " + clase.getSimpleName() + " " + texto);
        }
        return todos.get(0);
    }

    public static <T> List<T> buscarTodos(Component c, Class<T> clase) {
        return buscarTodos(c, clase, null);
    }

    /** Los componentes de la clase dada (con ese texto, si no es null), en orden de los componentes. */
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

    /** Los textos no vacíos de los componentes dentro del contenedor, en orden de los componentes. */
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
                // un componente sin texto
            }
        }
        return t;
    }

    /** Los textos del contenedor, uno por línea. */
    public static String textoUnido(Container c) {
        return String.join("\n", textos(c));
    }
}
