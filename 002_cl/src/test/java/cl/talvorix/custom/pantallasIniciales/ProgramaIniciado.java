package cl.talvorix.custom.pantallasIniciales;

import cl.talvorix.arqueo.acciones.inicializacion.OpcionesSwing;
import cl.talvorix.arqueo.configuracion.ConfiguracionPersistencia;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.arqueo.pantallas.aplicacion.PantallaPrincipal;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.custom.managers.GenericManager;
import cl.talvorix.custom.searchers.CategoriaSearcher;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Para las pruebas: arranca el programa como su main (sin mostrar la ventana) y crea registros
 * como lo hacen PantallaTipoRegistro y la ficha.
 */
public class ProgramaIniciado {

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

    /** Deja la pantalla principal en el estado dado, mostrando su panel. */
    public static void irA(ESTADOS_PANTALLA_PRINCIPAL estado) throws Exception {
        enEdt(() -> {
            Arqueo.getInstancia().getPantallaPrincipal().cambiarA(estado);
            Arqueo.getInstancia().getTransicionesPrincipal().setEstadoActual(estado);
            return null;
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

    /** Los botones visibles del contenedor, por su texto. */
    public static List<String> botonesVisibles(Container c) {
        List<String> textos = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && k.isVisible()) {
                textos.add(((AbstractButton) k).getText());
            }
        }
        return textos;
    }

    public static AbstractButton boton(Container c, String texto) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && texto.equals(((AbstractButton) k).getText())) {
                return (AbstractButton) k;
            }
            if (k instanceof Container) {
                AbstractButton b = boton((Container) k, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** El primer componente de la clase dada dentro del contenedor. */
    public static <T> T componente(Container c, Class<T> clase) {
        for (Component k : c.getComponents()) {
            if (clase.isInstance(k)) {
                return clase.cast(k);
            }
            if (k instanceof Container) {
                T t = componente((Container) k, clase);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
