package cl.talvorix.custom.paneles;

import static org.junit.jupiter.api.Assertions.fail;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.pantallas.aplicacion.MenuArbol;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.arqueo.pantallas.panelesTablas.dialogoAgregarEditar.DialogoAgregarEditar;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.controles.mensajes.DialogoSiNo;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;
import cl.talvorix.custom.managers.GenericManager;
import cl.talvorix.custom.searchers.CategoriaSearcher;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Apoyo de las pruebas de la ficha: arranca Arqueo con la base de datos y el menú lateral, crea un
 * registro como lo hace PantallaTipoRegistro y maneja los diálogos modales como un usuario.
 */
public final class PruebasFicha {

    private PruebasFicha() {
    }

    /** Crea y abre un registro nuevo de la categoría dada. */
    public static EntidadArqueologica nuevoRegistro(String categoria) throws Exception {
        return enEdt(() -> {
            Arqueo arqueo = Arqueo.getInstancia();
            if (arqueo.getMenuArbol() == null) {
                arqueo.iniciarMantenedorUtil();
            }
            EntidadArqueologica ea = new EntidadArqueologicaUtil().crearEntidadArquelogica(new CategoriaSearcher().search(categoria));
            ea.setPlantilla(false);
            ea = new GenericManager<EntidadArqueologica>().merge(ea);
            arqueo.setRegistroInvestigacion(ea);
            if (arqueo.getMenuArbol() == null) {
                arqueo.setMenuArbol(new MenuArbol());
            }
            return ea;
        });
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

    /** El panel de pregunta del menú lateral que es de la clase dada, ya iniciado. */
    public static <T> T panel(Class<T> clase) throws Exception {
        for (NodoMenu n : Arqueo.getInstancia().getMenuArbol().getArbolPreguntasEmprende().getNodos()) {
            if (clase.isInstance(n.getPantallaPregunta())) {
                T p = clase.cast(n.getPantallaPregunta());
                enEdt(() -> {
                    n.getPantallaPregunta().iniciar();
                    return null;
                });
                return p;
            }
        }
        fail("El menú no tiene " + clase.getName());
        return null;
    }

    public static <T> T enEdt(Callable<T> c) throws Exception {
        AtomicReference<T> r = new AtomicReference<>();
        AtomicReference<Exception> e = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                r.set(c.call());
            } catch (Exception ex) {
                e.set(ex);
            }
        });
        if (e.get() != null) {
            throw e.get();
        }
        return r.get();
    }

    /** Pulsa el botón con ese texto; no espera a que termine (puede abrir un diálogo modal). */
    public static void pulsar(Container c, String texto) throws Exception {
        AbstractButton b = buscar(c, AbstractButton.class, texto);
        SwingUtilities.invokeLater(b::doClick);
        enEdt(() -> null);
    }

    /** Espera la ventana visible de la clase dada (o que contenga un componente de esa clase). */
    public static Window esperarVentana(Class<?> clase) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && (clase.isInstance(w) || buscarOpcional(w, clase, null) != null)) {
                    return w;
                }
            }
            Thread.sleep(50);
        }
        fail("No apareció " + clase.getName());
        return null;
    }

    /** Espera a que no quede ninguna ventana modal abierta y a que la cola de eventos se vacíe. */
    public static void esperarCierre(Window w) throws Exception {
        for (int i = 0; i < 200 && w.isShowing(); i++) {
            Thread.sleep(50);
        }
        enEdt(() -> null);
        enEdt(() -> null);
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
        enEdt(() -> {
            t.getTabla().setRowSelectionInterval(fila, fila);
            return null;
        });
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
            return null;
        });
    }

    public static void elegir(Container c, String etiqueta, int indice) throws Exception {
        ComboGenericoPreguntaPequena cg = buscar(c, ComboGenericoPreguntaPequena.class, etiqueta);
        enEdt(() -> {
            cg.getCombobox().setSelectedIndex(indice);
            return null;
        });
    }

    /** El componente de la clase dada cuyo texto (o etiqueta) es el dado; null = el primero. */
    public static <T> T buscar(Container c, Class<T> clase, String texto) {
        T t = buscarOpcional(c, clase, texto);
        if (t == null) {
            fail("No se encontró " + clase.getSimpleName() + " " + texto);
        }
        return t;
    }

    private static <T> T buscarOpcional(Container c, Class<T> clase, String texto) {
        List<T> todos = buscarTodos(c, clase, texto);
        return todos.isEmpty() ? null : todos.get(0);
    }

    private static <T> List<T> buscarTodos(Container c, Class<T> clase, String texto) {
        List<T> todos = new ArrayList<>();
        List<Component> pendientes = new ArrayList<>();
        pendientes.add(c);
        while (!pendientes.isEmpty()) {
            Component x = pendientes.remove(0);
            if (clase.isInstance(x) && (texto == null || texto.equals(textoDe(x)))) {
                todos.add(clase.cast(x));
            }
            if (x instanceof Container) {
                for (Component h : ((Container) x).getComponents()) {
                    pendientes.add(h);
                }
            }
        }
        return todos;
    }

    private static String textoDe(Component x) {
        if (x instanceof AbstractButton) {
            return ((AbstractButton) x).getText();
        }
        if (x instanceof cl.talvorix.controles.preguntaPequena.PanelPreguntaPequena) {
            return ((cl.talvorix.controles.preguntaPequena.PanelPreguntaPequena) x).getText();
        }
        return null;
    }
}
