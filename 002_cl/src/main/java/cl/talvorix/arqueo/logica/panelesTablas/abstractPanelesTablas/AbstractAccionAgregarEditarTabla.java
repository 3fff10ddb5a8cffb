package cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas;

import cl.talvorix.arqueo.comun.UtilidadesPantalla;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.panelesTablas.dialogoAgregarEditar.DialogoAgregarEditar;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Acción de agregar y editar filas de una TablaAgregarEditar. Cada subclase abre su panel de
 * edición en un DialogoAgregarEditar y devuelve el elemento aceptado, o null si el usuario cancela.
 */
public abstract class AbstractAccionAgregarEditarTabla<T> {

    /**
     * Crea el diálogo modal con el tamaño y el título dados, centrado en la pantalla.
     */
    protected DialogoAgregarEditar configurarDialogo(int ancho, int alto, String titulo) {
        DialogoAgregarEditar dae = new DialogoAgregarEditar(Arqueo.getInstancia().getPantallaPrincipal(), true);
        Dimension tamano = new Dimension(ancho, alto);
        dae.setTitle(titulo);
        dae.setSize(tamano);
        dae.setPreferredSize(tamano);
        Dimension d = UtilidadesPantalla.getCentro(Toolkit.getDefaultToolkit().getScreenSize(), tamano);
        dae.setLocation(d.width, d.height);
        return dae;
    }

    /**
     * Pide un elemento nuevo. elementosActuales es el número de filas que ya tiene la tabla.
     */
    public abstract T agregar(int elementosActuales, String titulo, int ancho, int alto);

    /**
     * Pide los cambios de un elemento de la tabla.
     */
    public abstract T editar(String titulo, int ancho, int alto, T elemento);
}
