package cl.talvorix.arqueo.pantallas.fichaPostulacion;

import cl.talvorix.arqueo.acciones.inicializacion.OpcionesSwing;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.pantallas.aplicacion.MenuArbol;
import cl.talvorix.arqueo.pantallas.aplicacion.PantallaPrincipal;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.custom.pantallasIniciales.PantallaTipoRegistro;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Para las pruebas: arranca el programa como su main (sin mostrar la ventana de inicio) y abre un
 * registro nuevo como lo hace "Nuevo registro"; da acceso a la ficha y simula al usuario.
 */
public class FichaAbierta {

    private static PantallaPrincipal principal;
    private static Arqueo arqueoUsado;

    /**
     * Arranca el programa (una vez por instancia de Arqueo) y abre un registro nuevo en la ficha.
     */
    public static EntidadArqueologica abrirRegistroNuevo() throws Exception {
        enEdt(() -> {
            if (principal == null || arqueoUsado != Arqueo.getInstancia()) {
                OpcionesSwing.definirOpcionesPorOmision();
                Arqueo.getInstancia().iniciarMantenedorUtil();
                principal = new PantallaPrincipal();
                arqueoUsado = Arqueo.getInstancia();
                principal.setSize(1000, 700);
                principal.setVisible(true);
            }
            ir(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO);
            PantallaTipoRegistro ptr = (PantallaTipoRegistro) principal.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO);
            ptr.crearEntidad(false);
        });
        return Arqueo.getInstancia().getEntidadArqueologica();
    }

    /**
     * Vuelve al menú de inicio si la ficha está abierta (sin preguntar nada).
     */
    private static void ir(ESTADOS_PANTALLA_PRINCIPAL estado) {
        if (Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual() != estado) {
            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(estado);
        }
    }

    public static PantallaPrincipal principal() {
        return principal;
    }

    public static PantallaFichaPostulacion ficha() {
        return (PantallaFichaPostulacion) principal.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
    }

    public static MenuArbol menu() {
        return Arqueo.getInstancia().getMenuArbol();
    }

    public static NodoMenu nodo(String titulo) {
        for (NodoMenu n : menu().getArbolPreguntasEmprende().getNodos()) {
            if (n.getNodoMenuXml().getTitulo().equals(titulo)) {
                return n;
            }
        }
        throw new IllegalArgumentException("No hay nodo " + titulo);
    }

    /**
     * Clic del usuario en el menú lateral: primero en la sección (la abre) y luego en la pregunta.
     */
    public static void clic(String titulo) throws Exception {
        NodoMenu n = nodo(titulo);
        NodoMenu seccion = n.isSeccion() ? n : (NodoMenu) n.getParent();
        enEdt(() -> {
            MenuArbol mt = menu();
            TreePath ruta = new TreePath(seccion.getPath());
            if (!mt.isExpanded(ruta)) {
                presionar(mt, ruta);
            }
            if (n != seccion) {
                presionar(mt, new TreePath(n.getPath()));
            }
        });
    }

    private static void presionar(MenuArbol mt, TreePath ruta) {
        Rectangle r = mt.getPathBounds(ruta);
        MouseEvent e = new MouseEvent(mt, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON1_DOWN_MASK, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1);
        mt.dispatchEvent(e);
        mt.dispatchEvent(new MouseEvent(mt, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
                0, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Presiona en el EDT el botón con ese texto dentro del contenedor.
     */
    public static void presionarBoton(Container c, String texto) throws Exception {
        AbstractButton b = boton(c, texto);
        if (b == null) {
            throw new IllegalArgumentException("No hay botón " + texto);
        }
        enEdt(b::doClick);
    }

    public static AbstractButton boton(Container c, String texto) {
        for (Component hijo : c.getComponents()) {
            if (hijo instanceof AbstractButton && texto.equals(((AbstractButton) hijo).getText())) {
                return (AbstractButton) hijo;
            }
            if (hijo instanceof Container) {
                AbstractButton b = boton((Container) hijo, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Espera (en otro hilo) a que se muestre una ventana del tipo dado y le aplica la acción en el
     * EDT; get() devuelve la ventana, o null si no apareció en 20 segundos.
     */
    public static <T extends Window> AtomicReference<T> alAparecer(Class<T> tipo, java.util.function.Consumer<T> accion) {
        AtomicReference<T> vista = new AtomicReference<T>();
        Thread t = new Thread(() -> {
            long fin = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < fin) {
                for (Window w : Window.getWindows()) {
                    if (tipo.isInstance(w) && w.isShowing()) {
                        T encontrada = tipo.cast(w);
                        vista.set(encontrada);
                        SwingUtilities.invokeLater(() -> accion.accept(encontrada));
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
        return vista;
    }

    public interface Accion {
        void run() throws Exception;
    }

    public static void enEdt(Accion a) throws Exception {
        AtomicReference<Exception> error = new AtomicReference<Exception>();
        Runnable r = () -> {
            try {
                a.run();
            } catch (Exception e) {
                error.set(e);
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            SwingUtilities.invokeAndWait(r);
        }
        if (error.get() != null) {
            throw error.get();
        }
    }
}
